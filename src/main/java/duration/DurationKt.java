/*
 * Builds raw duration values whose lowest bit marks the unit. Values within the nanosecond range
 * become nanoseconds shifted left with that bit clear, and larger ones become milliseconds with it
 * set. Each result passes through Duration.fromRawValue.
 */
package duration;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;
import kotlin.time.DurationUnit;

public final class DurationKt {
    // Uses nanoseconds when the value fits their range, else milliseconds clamped to the millisecond range.
    public static final long toDuration(long value, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        DurationUnit nanoseconds = DurationUnit.NANOSECONDS;
        long maxNanosInUnit = UnitConversionKt.convertUnitAlt(4611686018426999999L, nanoseconds, unit);
        // The limit is converted into the caller's unit first, so value is range-checked before it
        // is converted itself.
        if (new LongRange(-maxNanosInUnit, maxNanosInUnit).contains(value)) {
            return durationOfNanos(UnitConversionKt.convertUnitAlt(value, unit, nanoseconds));
        }
        return durationOfMillis(RangesKt.coerceIn(UnitConversionKt.convertUnit(value, unit, DurationUnit.MILLISECONDS), -4611686018427387903L, 4611686018427387903L));
    }

    public static final long ofMillis(long millis) {
        return durationOfMillis(millis);
    }

    private static final long durationOfMillis(long millis) {
        // Example: 5 ms gives (5 << 1) + 1 = 11, an odd raw value.
        return Duration.fromRawValue((millis << 1) + 1L);
    }

    private static final long durationOfNanos(long nanos) {
        return Duration.fromRawValue(nanos << 1);
    }
}
