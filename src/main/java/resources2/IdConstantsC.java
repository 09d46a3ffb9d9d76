/*
 * Holds one fixed integer, exposed as value, for other code.
 */
package resources2;

public final class IdConstantsC {
    public static final int value = 2131820708;
}
