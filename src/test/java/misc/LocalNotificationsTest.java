/*
 * Checks the local reminders. Stopping MainActivity schedules three alarms, and firing one posts a
 * notification with a text from the notif_messages array. Tapping that notification brings
 * MainActivity back and logs a "LocalNotification" analytics event. A second test calls
 * scheduleLocalNotifications twice and checks that the three alarms are replaced, not added. It
 * also checks each alarm's weekday, hour window, minute range and distance ahead, by the
 * "sequence" extra on its intent. Alarms and notifications are read through Robolectric's shadows.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.screens.InboxScreenTest;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import pes.vres.MainActivity;
import pes.vres.R;

/** Reminders: scheduled when the app stops, shown when one fires, logged when tapped. */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationsTest {

    @After
    public void end() throws InterruptedException {
        // Closes what startOffline opened, so each test starts fresh.
        InboxScreenTest.close();
    }

    /**
     * 24 × 3,600,000 ms = 86,400,000 ms in a day.
     */
    private static final long DAY = 24 * 3600_000L;

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void stoppingSchedulesRemindersAndAFiredOneIsShownAndLoggedWhenTapped() throws Exception {
        ActivityController<MainActivity> controller = InboxScreenTest.startOffline();
        // No reminders exist while the activity runs.
        assertEquals(0, alarms().getScheduledAlarms().size());
        controller.pause().stop();
        // Stopping the activity schedules the three reminders.
        assertEquals(3, alarms().getScheduledAlarms().size());

        alarms().fireAlarm(alarms().getScheduledAlarms().get(0));
        // Idling lets the fired alarm's broadcast run and post its notification.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        String text = shadowOf(shown.get(0)).getContentText().toString();
        assertTrue(text, Arrays.asList(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.notif_messages)).contains(text));

        // The notification's tap intent must open MainActivity.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Cleared so that only events caused by the tap are checked.
        FirebaseAnalytics.loggedEvents.clear();
        // Brings the stopped activity back and hands it the tap intent, as the system does for a
        // notification tap.
        controller.restart().resume().newIntent(tap);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FirebaseAnalytics.loggedEvents.contains("LocalNotification"));
    }

    @Test
    public void eachStopReplacesTheRemindersWithFridayEveningAndSaturdayOnesTwoToThreeWeeksAhead() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Scheduling twice must still leave three alarms. now is taken between the calls, so it is
        // no later than the second call's own time.
        LocalNotificationsHandler.scheduleLocalNotifications(app);
        long now = System.currentTimeMillis();
        LocalNotificationsHandler.scheduleLocalNotifications(app);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(3, scheduled.size());

        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            int sequence = Integer.parseInt(shadowOf(alarm.operation).getSavedIntent().getStringExtra("sequence"));
            // Sequence 3 is about three weeks ahead and the others about two. Sequence 1 falls on
            // Friday and the others on Saturday.
            int weeks = sequence == 3 ? 3 : 2;
            int day = sequence == 1 ? Calendar.FRIDAY : Calendar.SATURDAY;
            GregorianCalendar at = new GregorianCalendar();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            assertEquals(day, at.get(Calendar.DAY_OF_WEEK));
            int hour = at.get(Calendar.HOUR_OF_DAY);
            // Friday reminders fall between 19 and 22 o'clock, Saturday ones between 12 and 19.
            assertTrue("hour " + hour, sequence == 1 ? hour >= 19 && hour <= 22 : hour >= 12 && hour <= 19);
            assertTrue(at.get(Calendar.MINUTE) >= 5 && at.get(Calendar.MINUTE) <= 50);
            // Whole days ahead, truncated. For two weeks the allowed range is 7 to 20 days, for
            // three weeks 14 to 27.
            long daysAhead = (alarm.getTriggerAtMs() - now) / DAY;
            assertTrue("days " + daysAhead, daysAhead >= 7 * weeks - 7 && daysAhead <= 7 * weeks + 6);
        }
    }
}
