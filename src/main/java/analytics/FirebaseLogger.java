/*
 * Connects BaseLogger to Firebase Analytics through a single static instance that initialize
 * creates and getInstance returns. The event is sent to Firebase while the payload is being built,
 * so the payload factories return null as their Void result.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseLogger extends BaseLogger<Void> {

    private final FirebaseAnalytics firebaseAnalytics;
    /**
     * Null until initialize runs; each initialize call replaces it with a new logger.
     */
    private static FirebaseLogger instance;

    private FirebaseLogger(Context context, InitCallback callback) {
        super(context, callback);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }


    public static void initialize(Context context, InitCallback callback) {
        instance = new FirebaseLogger(context, callback);
        // Runs synchronously after the instance is stored, so getInstance already returns the new
        // logger inside the callback.
        callback.onInitialized();
    }

    @Override
    protected void onEvent(String eventName) {

    }

    public void onForeground(Context context) {

    }

    public void onBackground(Context context) {

    }

    public static FirebaseLogger getInstance() {
        return instance;
    }

    @Override
    public String getTag() {
        return "Analytics";
    }

    @Override
    public Void createEventPayload(String eventName) {
        firebaseAnalytics.logEvent(eventName, new Bundle());
        return null;
    }

    @Override
    protected Void createEventPayloadWithParams(String eventName, Bundle params, boolean includeTopics) {
        firebaseAnalytics.logEvent(eventName, params);
        return null;
    }
}
