/*
 * Checks AppUtils.getMonthsLabel on fixed pairs of dates against English labels, which can only
 * match if the app's string resources load under Robolectric.
 */
package pes.vres;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.utils.AppUtils;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The aapt-linked resources load, and project code reads its labels from them. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Calendar months are zero-based and clear() zeroes the time fields, so date(2024, 3, 1) is
     * midnight on 1 April 2024; the calendar is lenient, so date(2024, 2, 31) is 31 March.
     */
    private static Date date(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c.getTime();
    }

    @Test
    public void monthsLabelComesFromTheAppStrings() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("This month", AppUtils.getMonthsLabel(context, date(2024, 3, 1), date(2024, 3, 30)));
        // 31 March to 1 April is one day apart but gives "1 month ago", so the expected labels
        // count calendar months, not elapsed days.
        assertEquals("1 month ago", AppUtils.getMonthsLabel(context, date(2024, 2, 31), date(2024, 3, 1)));
        assertEquals("5 months ago", AppUtils.getMonthsLabel(context, date(2024, 0, 10), date(2024, 5, 1)));
        assertEquals("1 year ago", AppUtils.getMonthsLabel(context, date(2023, 0, 10), date(2024, 5, 1)));
        assertEquals("3 years ago", AppUtils.getMonthsLabel(context, date(2021, 0, 10), date(2024, 5, 1)));
    }
}
