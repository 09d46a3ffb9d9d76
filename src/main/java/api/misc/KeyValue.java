package api.misc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method parameter as a key-value entry under the given key.
 */
@Target(ElementType.PARAMETER) @Retention(RetentionPolicy.RUNTIME)
public @interface KeyValue{
    /**
     * Kept at runtime so the key can be read by reflection.
     */
    String Key();
}
