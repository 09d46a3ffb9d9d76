/*
 * Empty base type that the request body classes here extend.
 */
package api.contracts;

public class BaseRequest {

}
