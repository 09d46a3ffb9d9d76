package pes.vres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @After
    public void restorePlayServices() {
        GooglePlayServicesUtil.availability = 0;
    }

    static TextView findText(View v, String text) {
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
        GooglePlayServicesUtil.availability = 1;
        MainActivity activity = start();
        assertNotNull(findText(activity.getWindow().getDecorView(), activity.getString(R.string.please_gps)));
        assertNull(activity.findViewById(R.id.all_fragments_container));
    }

    @Test
    public void theLoaderCallsItsDelegateOnceEvenWhenItsViewIsRecreated() {
        MainActivity activity = start();
        final List<CustomLoaderFragment> ready = new ArrayList<>();
        CustomLoaderFragment loader = MainActivity.showLoader(true, "Loading", ready::add);
        idle();
        assertEquals(1, ready.size());
        assertFalse(MainActivity.isFragmentContainerReady(activity.findViewById(R.id.all_fragments_container)));

        activity.getSupportFragmentManager().beginTransaction().detach(loader).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(loader).commitNow();
        idle();
        assertEquals(1, ready.size());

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

        activity.onBackPressed();
        idle();
        assertEquals(1, cancelled.size());
        assertNull(findText(activity.findViewById(R.id.all_fragments_container), "Saved games"));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
