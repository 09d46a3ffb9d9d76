/*
 * Starts MainActivity under Robolectric with no network and checks what a user first meets: the
 * Play Services error screen, the menu, the loader fragment, alert overlays, the rules and about
 * screens, and how back moves between them. Views are found by walking the shown view tree:
 * findText for exact text, findAnyText for all text together, and tap for the nearest clickable
 * view; other tests reuse these helpers. Posted work on the main looper runs by idling it for a
 * set time after each action. After each test Play Services availability is reset to 0, and
 * billing threads left by the starts are interrupted and joined.
 */
package pes.vres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;

import app.utils.PreferenceHelper;

import controls.ActionClickListener;

import fragments.CustomLoaderFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start (MainActivity): what it shows first, its loader and alerts, and back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    private static MainActivity start() {
        // A start without a network: the default config, no terms to accept. The remove-ads offer is
        // not due on this start (it is asked on the first three starts).
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        PreferenceHelper.setPreference(RuntimeEnvironment.getApplication(), "ask4Valid_v2", "numAsked_v2", 4);
        // setup takes the activity through its whole start lifecycle, and the idle that follows
        // lets posted work build the first screen before the caller looks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms and runs what falls due in that time; screen
        // changes further down idle for 2 s instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @After
    public void restorePlayServices() {
        // availability is static, so a test that sets it to 1 would otherwise leave every later
        // start on the error screen.
        GooglePlayServicesUtil.availability = 0;
    }

    @After
    public void endBilling() throws InterruptedException {
        endBillingThreads();
    }

    /**
     * Ends the billing threads that this test's starts of MainActivity left sleeping (they post the
     * remove-ads offer 3 s after the connection), so their post lands in this test's looper, which
     * Robolectric clears, and not in a later test's set-up. Interrupted, they post at once.
     */
    public static void endBillingThreads() throws InterruptedException {
        // Checks every live thread and matches it by class name; join waits until each interrupted
        // thread has posted and ended.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("app.billing.DelayedCallbackThread")) {
                thread.interrupt();
                thread.join();
            }
        }
    }

    /**
     * Depth-first search of the shown views for a TextView whose trimmed text equals text exactly;
     * the first match in child order is returned, and null when nothing matches.
     */
    public static TextView findText(View v, String text) {
        // A view that is not shown stops the search of its whole subtree, as isShown is false
        // whenever any ancestor is hidden.
        if (v == null || !v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void withoutPlayServicesTheErrorScreenShowsInsteadOfTheApp() {
        // With availability 1 the start puts up the error message and builds no fragment
        // container.
        GooglePlayServicesUtil.availability = 1;
        MainActivity activity = start();
        assertNotNull(findText(activity.getWindow().getDecorView(), activity.getString(R.string.please_gps)));
        assertNull(activity.findViewById(R.id.all_fragments_container));
    }

    @Test
    public void theLoaderCallsItsDelegateOnceEvenWhenItsViewIsRecreated() {
        MainActivity activity = start();
        final List<CustomLoaderFragment> ready = new ArrayList<>();
        // The delegate appends the loader to ready, so ready's size counts how often it was
        // called.
        CustomLoaderFragment loader = MainActivity.showLoader(true, "Loading", ready::add);
        idle();
        assertEquals(1, ready.size());
        // While the loader is up the container does not report itself ready.
        assertFalse(MainActivity.isFragmentContainerReady(activity.findViewById(R.id.all_fragments_container)));

        // Detaching and attaching again rebuilds the loader's view; the delegate count must stay
        // at 1.
        activity.getSupportFragmentManager().beginTransaction().detach(loader).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(loader).commitNow();
        idle();
        assertEquals(1, ready.size());

        // Hiding removes the loader fragment, after which the container reports ready again.
        MainActivity.hideLoader(loader);
        idle();
        assertFalse(loader.isAdded());
        assertTrue(MainActivity.isFragmentContainerReady(activity.findViewById(R.id.all_fragments_container)));
    }

    @Test
    public void anAlertButtonClosesTheAlertAndRunsItsAction() {
        MainActivity activity = start();
        final List<String> ran = new ArrayList<>();
        AlertView.builder(activity)
                .setTitle("Saved games")
                .setMessage("Start a new game?")
                .addButton("New game", new ActionClickListener<Object>() {
                    @Override
                    public void onAction(Object data) {
                        ran.add("new");
                    }
                })
                .show();
        idle();
        ViewGroup overlays = activity.findViewById(R.id.all_fragments_container);
        assertNotNull(findText(overlays, "Saved games"));
        assertNotNull(findText(overlays, "Start a new game?"));

        // One click must both run the action and remove the alert, so its title can no longer be
        // found.
        findText(overlays, "New game").performClick();
        idle();
        assertEquals(1, ran.size());
        assertNull(findText(overlays, "Saved games"));
    }

    @Test
    public void backCancelsAnAlertFirstAndThenLeavesTheApp() {
        MainActivity activity = start();
        final List<String> cancelled = new ArrayList<>();
        AlertView.builder(activity)
                .setTitle("Saved games")
                .addButton("New game", AlertView.noOpAction)
                .setOnCancel(new ActionClickListener<Object>() {
                    @Override
                    public void onAction(Object data) {
                        cancelled.add("cancel");
                    }
                })
                .show();
        idle();

        // The first back goes to the open alert: its cancel action runs once and the activity
        // keeps running.
        activity.onBackPressed();
        idle();
        assertEquals(1, cancelled.size());
        assertNull(findText(activity.findViewById(R.id.all_fragments_container), "Saved games"));
        assertFalse(activity.isFinishing());

        // With no alert left, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
    @Test
    public void theMenuIsTheFirstScreen() {
        MainActivity activity = start();
        View root = activity.getWindow().getDecorView();
        // Each menu label must be on screen; the label is the assertion message, so a failure
        // names the missing entry.
        for (String label : new String[] {"Play", "Rules", "Settings", "Profile", "Inbox", "Contribute", "About"}) {
            assertNotNull(label, findText(root, label));
        }
    }

    @Test
    public void rulesShowTheRulesTextAndBackReturnsToTheMenu() {
        MainActivity activity = start();
        View root = activity.getWindow().getDecorView();
        tap(findText(root, "Rules"));
        // Idles for 2 s, longer than idle, so the change to the rules screen can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The rules string holds _b_, _/b_ and _br_ markers; each is replaced by a space and
        // whitespace is collapsed, so it can be compared with the shown text.
        String rules = activity.getString(R.string.RULE_TEXT).replaceAll("_/?b_|_br_", " ").replaceAll("\\s+", " ").trim();
        // Only the first 30 characters are compared, which needs the cleaned rules text to be at
        // least 30 characters long or substring throws.
        assertTrue(findAnyText(root).replaceAll("\\s+", " ").contains(rules.substring(0, 30)));
        // The menu's Play label is gone while the rules screen is shown.
        assertNull(findText(root, "Play"));

        activity.onBackPressed();
        idle();
        assertNotNull(findText(root, "Play"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aboutOpensAPopupWhoseFeedbackOffersAMailChooserAndBackClosesIt() {
        MainActivity activity = start();
        View root = activity.getWindow().getDecorView();
        tap(findText(root, "About"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView feedback = findText(root, activity.getString(R.string.bind_about_feedback));
        assertNotNull(feedback);

        ((View) feedback.getParent()).performClick();
        // The mail offer arrives as a chooser wrapping an ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The first back closes the popup and leaves the activity running; the second back
        // finishes it.
        activity.onBackPressed();
        idle();
        assertNull(findText(root, activity.getString(R.string.bind_about_feedback)));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Taps a label the way a person does: the nearest view around it that takes taps (its cell's icon). */
    static void tap(View label) {
        // Walks up from the label: at each level the view itself is used if clickable, otherwise
        // the first shown clickable view inside it, and the first hit is clicked. If nothing is
        // found up to the root, no click happens.
        for (View v = label; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View target = v.isClickable() ? v : clickableInside(v);
            if (target != null) {
                target.performClick();
                return;
            }
        }
    }

    private static View clickableInside(View v) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                // A hidden child is skipped with everything under it; a clickable child is taken
                // before its own children are searched.
                View found = !c.isShown() ? null : c.isClickable() ? c : clickableInside(c);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Joins the text of every shown TextView in depth-first order, one per line, so a caller can
     * search the screen's text as a whole; a null or hidden view adds nothing.
     */
    static String findAnyText(View v) {
        StringBuilder sb = new StringBuilder();
        if (v != null && v.isShown()) {
            if (v instanceof TextView) {
                sb.append(((TextView) v).getText()).append('\n');
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    sb.append(findAnyText(((ViewGroup) v).getChildAt(i)));
                }
            }
        }
        return sb.toString();
    }
}
