/*
 * Base view that drives one custom ad's lifecycle. setAd stores the ad and the handler, then
 * reports the ad as requested. Load start arms a timeout on that handler, and a successful load
 * cancels it and may schedule an automatic refresh. That refresh is timed on a scheduler thread
 * shared by all views and then posted back to the handler. Every event goes first to the view's
 * own AdEventListener methods, which pass it to each registered listener in order. Detaching the
 * view, or setting a new ad, cancels any pending timeout and refresh.
 */
package ads.custom;

import ads.AdEventHelper;
import ads.AdEventListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import api.models.ApiAdType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.utils.AppUtils;

public abstract class BaseAdView<T extends BaseAd> extends RelativeLayout implements AdStateListener<T>, AdEventListener<T> {

    /**
     * Static, so all instances share one scheduler thread. It only measures the refresh delay; the
     * work itself is posted to the handler.
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private static final Object lock = new Object();
    private T ad = null;
    private boolean adReady;
    private final ArrayList<AdEventListener<T>> listeners = new ArrayList<>();
    /**
     * The handler passed to setAd, held weakly. Timeout and refresh callbacks are posted to it.
     */
    private WeakReference<Handler> handlerRef = new WeakReference<>(null);
    /**
     * Tags timeout posts so cancelTimeout removes only those callbacks from the handler.
     */
    private final RemovalToken timeoutToken = new RemovalToken();
    /**
     * Points at this view, so every event goes through this class's AdEventListener methods and
     * from there to the listeners.
     */
    private AdEventListener<T> listener = this;
    private final Runnable timeoutRunnable = this::onTimeout;
    private ScheduledFuture<?> refreshFuture;

    public BaseAdView(Context context) {
        super(context);
        init();
    }

    private void onTimeout() {
        log("Ad timeout fired!");
        // The timeout fails the load only while the ad is still invalid. If the content became
        // valid, nothing is reported.
        if (isAdInvalid()) {
            failLoad(ad, System.currentTimeMillis(), new AdTimeoutException(ad.getLoadTimeout()));
        }
    }

    private void onRefreshFired(String tag) {
        log("refresh ad fired " + tag + " for " + getAdType().name());
        // The refresh is reported only while the view still has a parent.
        if (getParent() != null) {
            notifyRefresh(ad, System.currentTimeMillis());
        }
    }

    private void scheduleRefresh() {
        synchronized (lock) {
            // The previous refresh is cancelled first, so at most one stays pending per view. For
            // example, a refresh rate of 30000 calls postRefresh about 30 seconds later on the
            // scheduler thread.
            cancelRefresh();
            String tag = UUID.randomUUID().toString();
            log("Schedule ad refresh " + tag + " for " + getAdType().name());
            refreshFuture = scheduler.schedule(() -> postRefresh(tag), ad.getAutomaticRefreshRate(), TimeUnit.MILLISECONDS);
        }
    }

    private void postRefresh(String tag) {
        // Moves from the scheduler thread to the handler's thread before notifying.
        handlerRef.get().post(() -> onRefreshFired(tag));
    }

    private void hideAd(T ad) {
        ApiAdType adType = ad.getType();
        // Interstitial and rewarded ads ask the view to dismiss itself, which needs this view to
        // be an InterstitialAdView. A banner is removed from its parent, and any other type is
        // left as is.
        if (adType == ApiAdType.interstitial || adType == ApiAdType.rewarded) {
            InterstitialAdView ad2 = (InterstitialAdView) this;
            ad2.dismiss();
        } else if (adType == ApiAdType.banner) {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        setBackgroundColor(0xFF000000);
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onViewAttached(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onViewDetached(v);
            }
        });
        // This runs inside the constructor, before subclass field initialisers. A subclass field
        // given an initialiser would overwrite what initView set.
        initView();
    }

    private void cancelRefresh() {
        if (refreshFuture != null && !refreshFuture.isDone() && !refreshFuture.isCancelled()) {
            // cancel(true) may interrupt a refresh that is running at that moment.
            refreshFuture.cancel(true);
        }
    }

    private void cancelTimeout() {
        if (handlerRef.get() != null) {
            handlerRef.get().removeCallbacks(timeoutRunnable, timeoutToken);
        }
    }

    protected abstract void initView();
    protected abstract boolean isAdInvalid();

    protected T getAd() {
        return ad;
    }

    public ApiAdType getAdType() {
        return ad.getType();
    }

    public void addListener(AdEventListener<T> listener) {
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }

    public void onAdRequested(T ad, long ts) {
        // Readiness is set here, and it is the flag isAdReady and reset read.
        adReady = true;
        listener.onAdLoaded(ad, ts);
    }

    public void setAd(Handler handler, T newAd) {
        // The previous ad's refresh and timeout are cancelled before the swap, so they can't fire
        // for the new ad. A null ad only clears state and requests nothing.
        cancelRefresh();
        cancelTimeout();
        ad = newAd;
        adReady = false;
        handlerRef = new WeakReference<>(handler);
        if (newAd != null) {
            onAdRequested(newAd, System.currentTimeMillis());
        }
    }

    protected void onViewAttached(View v) {

    }

    protected void onViewDetached(View v) {
        // A view that is off-window keeps no pending timeout or refresh.
        cancelRefresh();
        cancelTimeout();
    }

    @Override
    public void onAdLoadFailed(T ad) {
        // The ad is hidden, and the failure is reported as InvalidAdContentException.
        hideAd(ad);
        listener.onAdFailed(ad, new InvalidAdContentException());
    }

    @Override
    public void onAdLoaded2(T ad, long ts) {
        // This is the only place a refresh gets scheduled, and only for ads that enable automatic
        // refresh.
        cancelTimeout();
        listener.onAdShown(ad, ts);
        if (ad.hasAutomaticRefresh()) {
            scheduleRefresh();
        }
    }

    @Override
    public void onAdShown2(T ad, long ts) {
        // Hides the ad, then reports it as closed.
        hideAd(ad);
        listener.onAdClosed(ad, ts);
    }

    @Override
    public void onAdClicked(T ad, long ts) {
        // A click is reported as an impression, and through this view's own onAdImpression it
        // reaches AdEventHelper.
        listener.onAdImpression(ad, ts);
    }

    public void notifyRefresh(T ad, long ts) {
        listener.onAdRefreshRequested(ad, ts);
    }

    @Override
    public void onAdLoadStarted(T ad, long ts) {
        // Reports completion to the listeners, then arms the timeout if the ad defines one.
        listener.onAdCompleted(ad, ts);
        if (ad.hasLoadTimeout()) {
            startTimeout();
        }
    }

    @Override
    public void onAdOpenUrl(T ad, String url, long ts) {
        // Opens the URL through AppUtils, then reports it as opened with external set to false.
        AppUtils.openUrl(getContext(), url);
        listener.onAdOpened(ad, false, ts);
    }

    @Override
    public void onAdUrlLoaded(T ad, String url, long ts) {
        listener.onAdOpened(ad, true, ts);
    }

    @Override
    public void onAdRefreshRequested(T ad, long ts) {
        // Each event method in this block passes the event to the registered listeners in the
        // order they were added.
        for (AdEventListener<T> listener : listeners) {
            listener.onAdRefreshRequested(ad, ts);
        }
    }

    @Override
    public void onAdShown(T ad, long ts) {
        for (AdEventListener<T> listener : listeners) {
            listener.onAdShown(ad, ts);
        }
    }

    ////////////////////////////////////////////////////
    //
    //   AdEventListener
    //
    ////////////////////////////////////////////////////
    @Override
    public void onAdLoaded(T ad, long ts) {
        for (AdEventListener<T> listener : listeners) {
            listener.onAdLoaded(ad, ts);
        }
    }

    @Override
    public void onAdFailed(T ad, Exception e) {
        for (AdEventListener<T> listener : listeners) {
            listener.onAdFailed(ad, e);
        }
    }

    @Override
    public void onAdOpened(T ad, boolean external, long ts) {
        for (AdEventListener<T> listener : listeners) {
            listener.onAdOpened(ad, external, ts);
        }
    }

    @Override
    public void onAdImpression(BaseAd ad, long ts) {
        // Unlike the other events, an impression goes to AdEventHelper and not to the listeners.
        AdEventHelper.reportImpression(this, ad, ts);
    }

    @Override
    public void onAdCompleted(T ad, long ts) {
        for (AdEventListener<T> listener : listeners) {
            listener.onAdCompleted(ad, ts);
        }
    }

    @Override
    public void onAdClosed(T ad, long ts) {
        for (AdEventListener<T> listener : listeners) {
            listener.onAdClosed(ad, ts);
        }
    }

    public void failLoad(T ad, long ts, Exception e) {
        // The timeout is cancelled before reporting, so a later timeout can't report a second
        // failure.
        cancelTimeout();
        listener.onAdFailed(ad, e);
    }

    /**
     * Private marker type, so no outside code can create a matching token.
     */
    private static class RemovalToken { }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private static void log(String format, Object... args) {
    }

    private void startTimeout() {
        // The callback runs at current uptime plus the ad's load timeout. For example, at uptime
        // 100000 with a 5000 timeout it runs at 105000 unless it is removed first. This needs the
        // handler set by setAd.
        handlerRef.get().postAtTime(timeoutRunnable, timeoutToken, SystemClock.uptimeMillis() + ad.getLoadTimeout());
    }

    public boolean isAdReady() {
        return adReady;
    }

    public void reset() {
        // Clears only the ready flag. The ad, the handler and any scheduled work are kept.
        adReady = false;
    }
}
