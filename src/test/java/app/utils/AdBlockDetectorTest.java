/*
 * Checks that AdBlockDetector, run asynchronously, reports an installed blocker app as enabled,
 * found by app name, with the package name as the value. The test registers a fake package with
 * Robolectric's package manager and starts detection with a listener that records every callback.
 * It then pumps the main looper until the first callback arrives.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad-blocker check the start runs: an installed blocker app is reported with its name. */
@RunWith(RobolectricTestRunner.class)
public class AdBlockDetectorTest {

    @Test
    public void anInstalledBlockerAppIsReported() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo blocker = new PackageInfo();
        blocker.packageName = "org.adaway";
        blocker.applicationInfo = new ApplicationInfo();
        blocker.applicationInfo.packageName = "org.adaway";
        // The detector can only find the app through the shadow package manager, so the package
        // must be installed before detectAsync runs.
        shadowOf(context.getPackageManager()).installPackage(blocker);

        final List<Boolean> found = new ArrayList<>();
        final List<AdBlockDetector.DetectionResult> results = new ArrayList<>();
        // Each callback appends to both lists, so index 0 always pairs the first enabled flag with
        // its result.
        AdBlockDetector.DetectionListener listener = (enabled, result) -> {
            found.add(enabled);
            results.add(result);
        };
        new AdBlockDetector(context).detectAsync(listener);
        // Waits at most about 5 seconds (500 rounds of 10 ms). Idling the main looper runs
        // anything posted there, and the sleep gives background work time to finish.
        for (int i = 0; i < 500 && found.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // If the listener never fired, found.get(0) throws instead of failing an assertion.
        assertTrue(found.get(0));
        assertEquals(AdBlockDetector.DetectionMethod.BY_APP_NAME, results.get(0).method);
        assertEquals("org.adaway", results.get(0).value);
    }
}
