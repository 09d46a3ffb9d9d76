/*
 * Non-instantiable holder class: final, with only a private constructor.
 */
package app.contrib;

@SuppressWarnings("WeakerAccess")
public final class StaticUtils {
	private StaticUtils() { }
}
