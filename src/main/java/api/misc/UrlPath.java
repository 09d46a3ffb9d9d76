package api.misc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method parameter whose value fills the named part of a URL path.
 */
@Target(ElementType.PARAMETER) @Retention(RetentionPolicy.RUNTIME)
public @interface UrlPath{
    /**
     * Name of the path placeholder that this parameter's value fills.
     */
    String ParameterName();
}
