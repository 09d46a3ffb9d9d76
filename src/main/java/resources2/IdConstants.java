/*
 * Holds one fixed integer, exposed as value, for other code.
 */
package resources2;

public final class IdConstants {
    public static final int value = 2130968672;
}
