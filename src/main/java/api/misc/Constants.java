/*
 * Declares an empty public class with no constants or methods.
 */
package api.misc;

public class Constants
{
}
