/*
 * Checks that the first start of MainActivity attaches termsView to the window. It taps that
 * view's close button and waits until both the ON_DEVICE_APP_READY_ACTION local broadcast has
 * arrived and termsView is back to null. A second start against the same server must then send the
 * ready broadcast while termsView stays null. Both starts run in one test, so app data written by
 * the first start is still there for the second.
 */
package pes.vres;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.ApiHandler;
import api.ApiStartChainTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** The first start shows the server's terms over the menu; accepting removes them, and the next start skips them. */
@RunWith(RobolectricTestRunner.class)
public class TermsOverlayTest {

    /**
     * Shared by the class; it is started in startServer and stopped in stopServer.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void termsShowOnTheFirstStartOnly() throws Exception {
        ApiStartChainTest.newStart(server.baseUrl());
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        ApiStartChainTest.waitFor(() -> first.termsView != null);
        assertNotNull(first.termsView);
        assertTrue(first.termsView.isAttachedToWindow());

        // A one-element array, because the anonymous receiver can only capture effectively final
        // locals but still needs to set the flag.
        final boolean[] ready = {false};
        // The receiver is never unregistered, so it also hears the second start's broadcast below.
        LocalBroadcastManager.getInstance(first).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ready[0] = true;
            }
        }, new IntentFilter(ApiHandler.ON_DEVICE_APP_READY_ACTION));
        first.termsView.findViewById(R.id.webViewBaseCloseButton).performClick();
        ApiStartChainTest.waitFor(() -> ready[0] && first.termsView == null);
        assertNull(first.termsView);
        assertTrue(ready[0]);

        // Cleared here so that the wait below can only end on a broadcast sent by the second
        // start.
        ready[0] = false;
        ApiStartChainTest.newStart(server.baseUrl());
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        ApiStartChainTest.waitFor(() -> ready[0]);
        assertTrue(ready[0]);
        // On the first start the ready broadcast only came once the terms were closed; here it
        // arrives while termsView is null.
        assertNull(second.termsView);
    }
}
