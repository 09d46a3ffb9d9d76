package api.models;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Dates sent to the server are written in UTC, hours 00 to 23. */
public class ApiDateFormatTest {

    @Test
    public void halfAnHourAfterMidnightIsWrittenAsHourZero() {
        assertEquals("1970-01-02 00:30:00", new ApiDate(24 * 3600_000L + 30 * 60_000L).toDateString());
    }
}
