/*
 * Runtime-retained method annotation that describes one API call: the response class to parse into
 * and the endpoint, with defaults for HTTP method, content type and nullability.
 */
package api.comms;

import api.contracts.BaseResponse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface REQUEST {
    Class<? extends BaseResponse> ResponseType();
    String endpoint();
    String RequestMethod() default "GET";
    String ContentType() default "application/json";
    boolean nullable() default false;
}
