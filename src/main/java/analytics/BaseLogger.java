/*
 * Base for analytics loggers that turn event calls into a payload of a subclass-defined type R.
 * Every public logging path first checks the enabled flag, which the constructor seeds from the
 * statistics setting, and then asks isReadyToLog. When ready, it sanitizes the name and builds the
 * payload through the abstract factory methods. Otherwise it only writes a debug line under
 * getTag(). Exceptions from these steps are caught and printed, so a failing event does not throw
 * out of the logging methods.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;

import vres.coredata.CoreDataHelper;

public abstract class BaseLogger<R> {

    private final WeakReference<Context> contextRef;
    private final InitCallback callback;
    /**
     * Starts true and stays true if reading the statistics setting in the constructor throws;
     * setEnabled can change it later.
     */
    private boolean enabled = true;

    public BaseLogger(Context context, InitCallback callback) {
        this.contextRef = new WeakReference<>(context);
        this.callback = callback;
        try {
            // If the settings lookup throws, the exception is printed and logging stays enabled.
            setEnabled(CoreDataHelper.getInstance().getSettings().getStatistics());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void sendRawEvent(String eventName) {
        if (!enabled) return;
        try {
            // Skips isReadyToLog and payload building; the sanitized name goes straight to the
            // subclass hook.
            onEvent(sanitizeEventName(eventName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void logEvent(String eventName) {
        if (!enabled) return;
        try {
            if (isReadyToLog()) {
                // The payload is built from the sanitized name, while sendToAnalytics receives the
                // name exactly as passed in.
                R eventPayload = createEventPayload(sanitizeEventName(eventName));
                sendToAnalytics(eventName, eventPayload);
            } else {
                // When not ready, the event is only written to the debug log; it is not queued or
                // retried.
                Log.d(getTag(), String.format(Locale.US, "Logging event %s", eventName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void onEvent(String eventName);

    public void logEventWithParams(String eventName, Bundle params, boolean includeTopics) {
        if (!enabled) return;
        try {
            if (isReadyToLog()) {
                // A null or key-less bundle takes the plain-event path, so includeTopics only
                // matters when there are parameters.
                R eventPayload = params == null || params.keySet().isEmpty() ?
                        createEventPayload(sanitizeEventName(eventName)) :
                        createEventPayloadWithParams(sanitizeEventName(eventName), params, includeTopics);
                sendToAnalytics(eventName, eventPayload);
            } else {
                Log.d(getTag(), String.format(Locale.US, "Logging event %s with params %s", eventName, params == null ? "[]" : params));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected String sanitizeEventName(String eventName) {
        // String concatenation turns a null name into the text "null" instead of throwing; other
        // names pass through unchanged unless a subclass overrides this.
        return "" + eventName;
    }

    private void sendToAnalytics(String eventName, R eventPayload) {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public abstract String getTag();

    public void logEventWithBundle(String eventName, Bundle params) {
        logEventWithParams(eventName, params, false);
    }

    public void logEventWithMapParams(String eventName, Map<String, String> params) {
        logEventWithMap(eventName, params, false);
    }

    @Deprecated
    public void logEventWithMap(String eventName, Map<String, String> params, boolean includeTopics) {
        if (!enabled) return;
        try {
            if (isReadyToLog()) {
                // Unlike logEventWithParams, there is no empty check here; a null map makes
                // toBundle throw, and the catch below prints it.
                R eventPayload = createEventPayloadWithParams(sanitizeEventName(eventName), toBundle(params), includeTopics);
                sendToAnalytics(eventName, eventPayload);
            } else {
                Log.d(getTag(), String.format(Locale.US, "Logging event %s with params %s", eventName, params == null ? "[]" : params));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclasses can override this; a false result sends events to the debug log only.
     */
    protected boolean isReadyToLog() {
        return true;
    }

    /**
     * Copies each entry as a string extra; a null map throws NullPointerException, and an empty
     * map yields an empty bundle.
     */
    public static Bundle toBundle(Map<String, String> params) {
        Bundle bundle = new Bundle();
        for (String item : params.keySet()) {
            bundle.putString(item, params.get(item));
        }
        return bundle;
    }

    public interface InitCallback {
        void onInitialized();
    }


    /**
     * Builds the payload for an event without parameters; it is always called with the already
     * sanitized name.
     */
    protected abstract R createEventPayload(String eventName);

    protected abstract R createEventPayloadWithParams(String eventName, Bundle params, boolean includeTopics);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
