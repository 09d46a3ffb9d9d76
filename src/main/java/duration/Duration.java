package duration;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.ranges.LongRange;

/**
 * A duration kept as a raw long value. The lowest bit tells the unit of the remaining bits:
 * 0 for nanoseconds, 1 for milliseconds.
 */
public final class Duration implements Comparable<Duration> {
    public static final Companion Companion = new Companion(null);
    private static final long ZERO = fromRawValue(0L);
    /**
     * 4611686018427387903 is Long.MAX_VALUE >> 1, so (v << 1) + 1 gives a raw value of exactly
     * Long.MAX_VALUE.
     */
    private static final long MAX_VALUE = DurationKt.ofMillis(4611686018427387903L);
    private static final long MIN_VALUE = DurationKt.ofMillis(-4611686018427387903L);

    // Checks the range of the raw value when duration assertions are enabled.
    public static long fromRawValue(long rawValue) {
        if (kotlin.time.DurationJvmKt.getDurationAssertionsEnabled()) {
            if (isInNanos(rawValue)) {
                if (!new LongRange(-4611686018426999999L, 4611686018426999999L).contains(getValue(rawValue))) {
                    throw new AssertionError(getValue(rawValue) + " ns is out of nanoseconds range");
                }
            } else {
                if (!new LongRange(-4611686018427387903L, 4611686018427387903L).contains(getValue(rawValue))) {
                    throw new AssertionError(getValue(rawValue) + " ms is out of milliseconds range");
                }
                // Millisecond values within ±4611686018426 also fit the nanosecond range, so they
                // must be stored as nanoseconds.
                if (new LongRange(-4611686018426L, 4611686018426L).contains(getValue(rawValue))) {
                    throw new AssertionError(getValue(rawValue) + " ms is denormalized");
                }
            }
        }
        return rawValue;
    }

    private static final long getValue(long rawValue) {
        // The arithmetic shift keeps the sign: raw 11 gives 5 ms, and raw -10 gives -5 ns.
        return rawValue >> 1;
    }

    private static final boolean isInNanos(long rawValue) {
        // The int cast keeps the lowest bit, which is all that is tested here.
        return ((int) rawValue & 1) == 0;
    }

    // Instances hold no value, so all of them compare equal.
    @Override
    public int compareTo(Duration other) {
        return 0;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
