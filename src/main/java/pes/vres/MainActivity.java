package pes.vres;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ads.AdManager;

import analytics.FirebaseLogger;

import api.ApiHandler;
import api.comms.ClientImpl;

import app.billing.AdRemovalManager;
import app.contrib.AppStorage;
import app.contrib.SoundPlayer;
import app.referral.DeepLinkHandler;
import app.referral.ReferralManager;
import app.rewards.RewardManager;
import app.screens.BaseScreen;
import app.screens.MenuScreen;
import app.screens.ScoreboardController;
import app.screens.ScreenNavigator;
import app.social.SocialHandler;
import app.utils.ActivityLauncher;
import app.utils.AdBlockManager;
import app.utils.RunnableDispatcher;

import com.facebook.CallbackManager;

import controls.BitmapUtils;
import controls.TermsWebView;
import controls.WebViewBase;

import database.StatsUploader;

import fragments.CustomLoaderFragment;

import java.util.List;

import lorvivio.PlayServicesErrorScreen;

import misc.LocalNotificationsHandler;

import objects.Game;
import objects.InboxItem;
import objects.Round;
import objects.Score;

import receivers.ActionReceiver;

import scenarios.ScenarioManager;

import vres.coredata.CoreDataHelper;

/**
 * The program's start (launcher activity). It hosts the screens (ScreenNavigator over one
 * ViewSwitcher), the overlays in all_fragments_container (popups, alerts, loaders, web views) and the
 * banner, and it starts the stores and services the screens use.
 */
public class MainActivity extends FragmentActivity implements ScreenNavigator.TransitionListener,
        WebViewBase.WebViewContainerProvider,
        CardDatabase.TaskRunner,
        RunnableDispatcher, ActivityLauncher {

    private static final String TAG = "MainActivity";

    private static MainActivity instance;
    private static boolean tablet;
    /** The app context code set when the terms are settled; nothing reads it. */
    private static int appContext;

    /** Offer a tie-break round when the game ends in a tie. */
    public static boolean deathMatchEnabled = true;
    /** In a tie-break, teams that are not among the leaders get a zero score at once. */
    public static boolean deathMatchEliminationEnabled = true;

    /** The terms view on screen, and the one it replaced (TermsAcceptedRunnable frees both). */
    TermsWebView termsView;
    TermsWebView previousTermsView;
    /** True while the activity is in the foreground (between onResume and onPause). */
    boolean inForeground;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CallbackManager callbackManager;
    private boolean started;
    private MenuScreen menuScreen;

    private final BroadcastReceiver termsAcceptedReceiver = new TermsAcceptedReceiver(this);

    private final BroadcastReceiver showTermsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            previousTermsView = termsView;
            termsView = new TermsWebView(MainActivity.this, intent.getStringExtra(ApiHandler.TERMS_URL_EXTRA),
                    intent.getBooleanExtra(ApiHandler.FORCE_ACCEPT_EXTRA, false));
            termsView.addWebView(MainActivity.this);
            termsView.loadURL();
        }
    };

    private final BroadcastReceiver requiredUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AlertView.builder(MainActivity.this)
                    .setTitle(R.string.update_required_ttl)
                    .setMessage(R.string.update_required_msg)
                    .setCancelable(false)
                    .addButton(R.string.OK, new controls.ActionClickListener<Object>() {
                        @Override
                        public void onAction(Object data) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                    })
                    .show();
        }
    };

    // ---------------------------------------------------------------- static helpers the app calls

    /** The running activity; null before onCreate and after onDestroy. */
    public static MainActivity getInstance() {
        return instance;
    }

    public static String getLocalizedString(int resId) {
        return instance.getString(resId);
    }

    /** Tablet layout: smallest screen width of 600dp or more. Set in onCreate before the first screen. */
    public static boolean isTablet() {
        return tablet;
    }

    public static boolean isPhone() {
        return !tablet;
    }

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Shows a loader over everything. The delegate runs once the loader has been laid out, so work
     * started there runs while the loader is visible.
     */
    public static CustomLoaderFragment showLoader(boolean indeterminate, String text, CustomLoaderFragment.LoaderDelegate delegate) {
        CustomLoaderFragment fragment = new CustomLoaderFragment();
        Bundle args = new Bundle();
        args.putBoolean("indeterminate", indeterminate);
        args.putString("text", text);
        fragment.setArguments(args);
        fragment.setDelegate(delegate);
        instance.getSupportFragmentManager().beginTransaction()
                .add(R.id.all_fragments_container, fragment)
                .commitAllowingStateLoss();
        return fragment;
    }

    public static CustomLoaderFragment showLoader(boolean indeterminate, String text) {
        return showLoader(indeterminate, text, null);
    }

    /** Removes a loader; null is ignored, and any thread may call it. */
    public static void hideLoader(final CustomLoaderFragment fragment) {
        final MainActivity activity = instance;
        if (fragment == null || activity == null) {
            return;
        }
        activity.runOnUiThread(() -> activity.removeFragment(fragment));
    }

    /**
     * True when a popup, share dialog or loader may open in the container now: the container is on
     * screen and no loader is up (this stops double taps from opening two).
     */
    public static boolean isFragmentContainerReady(ViewGroup container) {
        if (container == null || !container.isAttachedToWindow() || instance == null) {
            return false;
        }
        for (Fragment f : instance.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomLoaderFragment) {
                return false;
            }
        }
        return true;
    }

    /** Runs after a text-entry popup closed: the soft keyboard goes away with it. */
    public static void onPopupClosed() {
        hideKeyboard();
    }

    /** Runs right before a game starts from the team settings: the team-name keyboard goes away. */
    public static void prepareGameStart() {
        hideKeyboard();
    }

    private static void hideKeyboard() {
        MainActivity activity = instance;
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm != null) {
            imm.hideSoftInputFromWindow((focus != null ? focus : activity.getWindow().getDecorView()).getWindowToken(), 0);
        }
    }

    public static void vibrate(long ms) {
        MainActivity activity = instance;
        if (activity == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(ms);
        }
    }

    public static void logEvent(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void setAppContext(int context) {
        appContext = context;
    }

    public static Drawable createStateDrawable(Drawable normal, Drawable pressed) {
        return BitmapUtils.createPressedStateDrawable(normal, pressed);
    }

    public static Drawable createEnabledStateDrawable(Drawable enabled, Drawable disabled) {
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[]{android.R.attr.state_enabled}, enabled);
        d.addState(new int[]{}, disabled);
        return d;
    }

    public static void showToast(Context context, boolean longDuration, String text) {
        Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** The score to resume a game from: the last score of its last round; null when there is none. */
    public static Score getScore(Game game) {
        Round round = game.chooseLastRound();
        if (round == null || round.getScores().isEmpty()) {
            return null;
        }
        List<Score> scores = round.getScores();
        return scores.get(scores.size() - 1);
    }

    // ---------------------------------------------------------------- navigation

    public void addFragment(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    /** Opens a fragment over the screens; one that handles back is asked first on back presses. */
    public void showFragment(Fragment fragment) {
        addFragment(fragment, R.id.all_fragments_container);
        if (fragment instanceof AdBlockManager.AdBlockChecker) {
            AdBlockManager.getInstance(this).addDetector((AdBlockManager.AdBlockChecker) fragment);
        }
    }

    public void removeFragment(Fragment fragment) {
        if (fragment instanceof AdBlockManager.AdBlockChecker) {
            AdBlockManager.getInstance(this).removeDetector((AdBlockManager.AdBlockChecker) fragment);
        }
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    public void pushScreen(ScreenNavigator.NavigableScreen screen) {
        ScreenNavigator.getInstance().addScreen(screen);
        ScreenNavigator.getInstance().pushDefault();
        // A scoreboard saves its round and shows its buttons once its rows have animated.
        if (screen instanceof ScoreboardController) {
            ((ScoreboardController) screen).scheduleAnimation();
        }
    }

    public void navigateBack() {
        ScreenNavigator.getInstance().popDefault();
    }

    public void returnToMenu() {
        ScreenNavigator.getInstance().popAnimated(null);
    }

    /** Opens a page in the app's web overlay; close and back remove it. */
    public void openInternalUrl(final String url) {
        WebViewBase view = new WebViewBase(this) {
            @Override
            protected boolean shouldWebViewOverrideUrlLoading(WebView view, String u) {
                return false;
            }

            @Override
            protected String urlToLoad() {
                return url;
            }

            @Override
            protected int closeButtonTitle() {
                return R.string.close;
            }

            @Override
            protected boolean onBackPressed() {
                onCloseButtonClick();
                return true;
            }

            @Override
            protected void onCloseButtonClick() {
                removeWebView();
            }
        };
        view.addWebView(this);
        view.loadURL(null);
    }

    public boolean isInboxItemVisible(InboxItem item) {
        return ScreenNavigator.getInstance() != null
                && ScreenNavigator.getInstance().getTopScreenType() == BaseScreen.ScreenType.INBOX.getValue();
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    // ---------------------------------------------------------------- terms plumbing

    void removeTermsView() {
        if (termsView != null) {
            termsView.removeWebView();
        }
    }

    /** Detaches a view and frees its web view; null is ignored. */
    void freeView(View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        destroyWebViews(view);
    }

    private static void destroyWebViews(View view) {
        if (view instanceof WebView) {
            ((WebView) view).destroy();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                destroyWebViews(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    void clearAlerts() {
        AlertView.dismissAll();
    }

    // ---------------------------------------------------------------- interfaces

    @Override
    public ViewGroup getWebViewContainer() {
        return findViewById(R.id.all_fragments_container);
    }

    @Override
    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Ready to show a loader: the main layout is up and the activity is not finishing. */
    @Override
    public boolean isReady() {
        return findViewById(R.id.all_fragments_container) != null && !isFinishing();
    }

    @Override
    public void onScreenShown(ScreenNavigator.NavigableScreen screen) {
    }

    @Override
    public void onScreenHidden(ScreenNavigator.NavigableScreen screen) {
    }

    // ---------------------------------------------------------------- lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        tablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;

        PlayServicesErrorScreen playServices = new PlayServicesErrorScreen(this);
        if (playServices.isPlayServicesMissing()) {
            playServices.show();
            return;
        }
        started = true;

        // Before the layout: the server's banner view (ads.custom.CustomBannerAdView) registers with the ads.
        AdManager.init(this);
        setContentView(R.layout.activity_main);

        AppStorage.init(this);
        CoreDataHelper.initialize(this, this);
        SoundPlayer.init(this);
        callbackManager = CallbackManager.Factory.create();
        SocialHandler.initialize(this);
        RewardManager.init(this);
        ScenarioManager.init(this);
        ReferralManager.init(this, this, this);
        AdRemovalManager.init(this);
        // Analytics starts here, so taps on the menu can log before the terms are settled.
        FirebaseLogger.initialize(this, () -> { });

        ScreenNavigator.init(findViewById(R.id.screenSwitcher), this, this);
        menuScreen = new MenuScreen(this);
        ScreenNavigator.getInstance().addScreen(menuScreen);
        ScreenNavigator.getInstance().reattachTop();

        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        lbm.registerReceiver(termsAcceptedReceiver, new IntentFilter("gr.pesvres.ON_TERMS_ACCEPTED_ACTION"));
        lbm.registerReceiver(showTermsReceiver, new IntentFilter(ApiHandler.SHOW_TERMS_ACTION));
        lbm.registerReceiver(requiredUpdateReceiver, new IntentFilter(ApiHandler.REQUIRED_UPDATE_ACTION));

        AdManager.getInstance().onContextCreated(this);
        new ClientImpl(this);
        ApiHandler.sharedInstance().initialize(getApplicationContext());
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
        LocalNotificationsHandler.handleLocalNotificationIntent(this, intent);
        if (started) {
            // A link tapped while the app runs (singleTask) comes here, not through a start.
            new DeepLinkHandler().handle(this, TermsAcceptedRunnable.deepLinkListener);
        }
    }

    /**
     * A push opened while the phone was locked (ActionReceiver). A tapped notification that starts
     * the app is handled once the terms are settled (TermsAcceptedRunnable); one that reaches the
     * running app, in onNewIntent.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getBooleanExtra("IS_PUSH_ACTION_KEY", false)) {
            startActivity(ActionReceiver.createOpenIntent(this, intent.getStringExtra("URL_KEY"),
                    intent.getStringExtra("PUSH_URL_KEY")));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!started) return;
        AdManager.getInstance().onContextStarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        inForeground = true;
        if (!started) return;
        ApiHandler.sharedInstance().onResume(this);
        if (FirebaseLogger.getInstance() != null) {
            FirebaseLogger.getInstance().onForeground(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        inForeground = false;
        if (!started) return;
        ApiHandler.sharedInstance().onPause(this);
        if (FirebaseLogger.getInstance() != null) {
            FirebaseLogger.getInstance().onBackground(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!started) return;
        LocalNotificationsHandler.scheduleLocalNotifications(this);
    }

    @Override
    protected void onDestroy() {
        if (started) {
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
            lbm.unregisterReceiver(termsAcceptedReceiver);
            lbm.unregisterReceiver(showTermsReceiver);
            lbm.unregisterReceiver(requiredUpdateReceiver);
            StatsUploader.getInstance().unregisterReceiver();
            SocialHandler.getInstance().stopTracking();
            ReferralManager.getInstance().unregister();
            AdManager.getInstance().onContextDetached(this);
            menuScreen.onViewDidDisappear();
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Back goes first to whatever stands over the screens (popups, alerts, web views, dialogs:
     * the AdBlockManager handler stack), then pops one screen; at the menu it leaves the app.
     */
    @Override
    public void onBackPressed() {
        if (AdBlockManager.getInstance(this).hasAdBlocker()) {
            return;
        }
        ScreenNavigator navigator = ScreenNavigator.getInstance();
        if (started && navigator != null && navigator.getScreenCount() > 1) {
            navigator.popDefault();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!started) return;
        callbackManager.onActivityResult(requestCode, resultCode, data);
        ReferralManager.getInstance().handleActivityResult(requestCode, resultCode, data);
        AdRemovalManager.getInstance().onActivityResult(requestCode, resultCode, data);
        SocialHandler.getInstance().onActivityResult(requestCode, resultCode, data);

        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        Intent result = new Intent("gr.pesvres.ACTIVITY_RESULT_ACTION");
        result.putExtra("gr.pesvres.REQUEST_CODE", requestCode);
        result.putExtra("gr.pesvres.RESULT_CODE", resultCode);
        result.putExtra("gr.pesvres.RESULT_DATA", data);
        lbm.sendBroadcast(result);
        if (requestCode == 19203) {
            Intent twitter = new Intent("TWITTER_CALLBACK_ACTION");
            twitter.putExtra("gr.pesvres.RESULT_CODE", resultCode);
            lbm.sendBroadcast(twitter);
        }
    }
}
