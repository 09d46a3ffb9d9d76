package pes.vres;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.screens.RealViewAnimator;
import server.ApiServer;

/**
 * The start command: runs the program (MainActivity) under Robolectric.
 *
 * <pre>mvn -q test -Dtest=StartApp [-Dsteps="tap:Rules;wait:1;back"] [-Dqualifiers=sw600dp]</pre>
 *
 * It starts the server stand-in on a free local port and points the app's base URL (system
 * property api.base.url) at it. Steps, ';'-separated: tap:&lt;id name&gt;[#n], tap:&lt;visible text&gt;, type:&lt;id name&gt;=&lt;text&gt;, back,
 * wait:&lt;seconds&gt;, restart (a second start). After the start and after each step it prints the window's visible texts and
 * any activity or chooser started, and writes target/screens/&lt;n&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RealViewAnimator.class)
public class StartApp {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private final Map<WebView, String> finished = new WeakHashMap<>();

    @Test
    public void start() throws Exception {
        // The game's server stand-in on a free local port; the app's base-URL setting points at it.
        ApiServer server = ApiServer.start();
        System.setProperty("api.base.url", server.baseUrl());
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        String qualifiers = System.getProperty("qualifiers", "");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        // As on a phone where the app was just installed: its notifications allowed (Robolectric's default is 0).
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .setImportance(NotificationManager.IMPORTANCE_DEFAULT);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        report(0, "start");

        String steps = System.getProperty("steps", "");
        int n = 0;
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            n++;
            step(step);
            idle();
            report(n, step);
        }
    }

    private void idle() {
        // Replies of the server stand-in arrive on a worker thread: give them time to land.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            java.util.concurrent.locks.LockSupport.parkNanos(25_000_000L);
        }
        shadowOf(Looper.getMainLooper()).idle();
        finishPages();
        finishStartedForResult();
        // Screen transitions play as the clock moves: let a running one end, as a user waits for it.
        for (int frame = 0; frame < 200 && animating(activity.getWindow().getDecorView()); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static boolean animating(View v) {
        if (v.getAnimation() != null && v.getAnimation().hasStarted() && !v.getAnimation().hasEnded()) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (animating(g.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The host's part of a web view: Robolectric's WebView loads no page, so tell each shown web
     * view's client that its last URL has finished, once per URL, as a real WebView would.
     */
    private void finishPages() {
        for (View root : roots()) {
            List<View> views = new ArrayList<>();
            collectAll(root, views);
            for (View v : views) {
                if (!(v instanceof WebView) || !v.isShown()) {
                    continue;
                }
                WebView web = (WebView) v;
                String url = shadowOf(web).getLastLoadedUrl();
                WebViewClient client = shadowOf(web).getWebViewClient();
                if (url != null && client != null && !url.equals(finished.get(web))) {
                    finished.put(web, url);
                    client.onPageFinished(web, url);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        }
    }

    /**
     * The host's part of an activity of the app started for a result (the tweet composer): it runs,
     * and when it ends at once its result comes back to MainActivity, as on a device.
     */
    private void finishStartedForResult() {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (started.intent.getComponent() == null) {
                continue;
            }
            try {
                Activity other = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                        .asSubclass(Activity.class), started.intent).create().get();
                if (other.isFinishing()) {
                    shadowOf(activity).receiveResult(started.intent, shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
                    shadowOf(Looper.getMainLooper()).idle();
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void collectAll(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectAll(g.getChildAt(i), out);
            }
        }
    }

    private void step(String step) {
        if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.equals("restart")) {
            // A second start of the program: the activity ends and is launched anew; its data stays.
            controller.pause().stop().destroy();
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            activity = controller.get();
        } else if (step.startsWith("wait:")) {
            // The clock moves in frames, so that animations play and end as on a device, and real
            // time passes alongside for the program's own timer threads (the turn's timer).
            long millis = (long) (Double.parseDouble(step.substring(5)) * 1000);
            long begin = System.nanoTime();
            for (long t = 0; t < millis; t += 16) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - t)));
                long ahead = t * 1_000_000L - (System.nanoTime() - begin);
                if (ahead > 0) {
                    java.util.concurrent.locks.LockSupport.parkNanos(ahead);
                }
            }
        } else if (step.startsWith("type:")) {
            String[] parts = step.substring(5).split("=", 2);
            View v = findById(parts[0]);
            if (!(v instanceof EditText)) {
                throw new IllegalArgumentException("no text field with id " + parts[0]);
            }
            ((EditText) v).setText(parts.length > 1 ? parts[1] : "");
        } else if (step.startsWith("tap:")) {
            String target = step.substring(4);
            View v = findById(target);
            if (v == null) {
                v = findByText(target);
            }
            if (v == null) {
                throw new IllegalArgumentException("nothing to tap: " + target);
            }
            tap(v, target);
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /**
     * Taps the view if it takes taps; otherwise the nearest view around it that does: an enclosing
     * view that takes taps, or one in the same cell (a label's icon). A disabled view takes no tap.
     */
    private static void tap(View v, String target) {
        // A row of a list that takes no taps itself: the list's item click, as a finger on the row gives.
        for (View a = v; a != null && a.getParent() instanceof View && !a.isClickable(); a = (View) a.getParent()) {
            if (a.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) a.getParent();
                int position = list.getPositionForView(a);
                list.performItemClick(a, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        for (View a = v; a != null; a = a.getParent() instanceof View ? (View) a.getParent() : null) {
            if (a.isClickable()) {
                click(a, target);
                return;
            }
            View inner = clickableInside(a);
            if (inner != null) {
                click(inner, target);
                return;
            }
        }
        click(v, target);
    }

    private static void click(View v, String target) {
        if (!v.isEnabled()) {
            throw new IllegalArgumentException("disabled, nothing to tap: " + target);
        }
        v.performClick();
    }

    private static View clickableInside(View v) {
        if (!(v instanceof ViewGroup)) {
            return null;
        }
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (!c.isShown()) {
                continue;
            }
            if (c.isClickable()) {
                return c;
            }
            View inner = clickableInside(c);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    private View findById(String name) {
        int nth = 0;
        if (name.contains("#")) {
            nth = Integer.parseInt(name.substring(name.indexOf('#') + 1));
            name = name.substring(0, name.indexOf('#'));
        }
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (id == 0) {
            return null;
        }
        View found = null;
        for (View root : roots()) {
            List<View> views = new ArrayList<>();
            collectAll(root, views);
            for (View v : views) {
                if (v.getId() == id && v.isShown()) {
                    found = v;
                    if (--nth == 0) {
                        return v;
                    }
                }
            }
        }
        return found;
    }

    private View findByText(String text) {
        List<TextView> views = new ArrayList<>();
        for (View root : roots()) {
            collect(root, views);
        }
        View found = null;
        for (TextView tv : views) {
            if (tv.getText().toString().trim().equalsIgnoreCase(text.trim())) {
                found = tv;
            }
        }
        return found;
    }

    private static void collect(View v, List<TextView> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    private void report(int n, String step) throws Exception {
        System.out.println("=== " + n + ": " + step);
        if (activity.isFinishing()) {
            System.out.println("(the activity has finished)");
        }
        List<TextView> texts = new ArrayList<>();
        for (View root : roots()) {
            collect(root, texts);
        }
        for (TextView tv : texts) {
            System.out.println("  text: " + tv.getText().toString().replace('\n', ' '));
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        printStarted(shadowOf(activity).getNextStartedActivity());
        printStarted(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        writePng(n);
    }

    private void printStarted(Intent intent) {
        while (intent != null) {
            if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("  chooser: " + intent.getStringExtra(Intent.EXTRA_TITLE) + " for " + inner);
                if (inner != null && inner.getExtras() != null) {
                    for (String key : inner.getExtras().keySet()) {
                        System.out.println("    " + key + " = " + describe(inner.getExtras().get(key)));
                    }
                }
            } else {
                System.out.println("  activity started: " + intent);
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static String describe(Object value) {
        return value instanceof String[] ? String.join(", ", (String[]) value) : String.valueOf(value);
    }

    private void writePng(int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, n + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screen: target/screens/" + n + ".png");
    }
}
