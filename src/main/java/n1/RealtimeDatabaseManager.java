package n1;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import cache.CloudCache;

import pes.vres.MainActivity;

/**
 * The app's use of the realtime database: referrals under /referrals/&lt;id&gt;. The referrer
 * registers an open referral; the referred device marks it completed with its build version,
 * and the referrer's device is then told (gr.pesvres.REFERRAL_COMPLETED_ACTION).
 */
public class RealtimeDatabaseManager {
    private static final String TAG = "RealtimeDatabase";
    private static RealtimeDatabaseManager instance;

    private final DatabaseReference referrals = FirebaseDatabase.getInstance().getReference("referrals");

    public static synchronized RealtimeDatabaseManager getInstance() {
        if (instance == null) {
            instance = new RealtimeDatabaseManager();
        }
        return instance;
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /** The database can be reached (the in-process database always can). */
    public boolean isAvailable() {
        return true;
    }

    /**
     * Writes the referral as open and reports it to the listener (onValue), or the failure
     * (onChildValue). Completion of the referral is then broadcast on this device.
     */
    public void registerOpenReferral(String referralId, ValueListener listener) {
        if (referralId == null || referralId.isEmpty() || !isAvailable()) {
            listener.onChildValue(referralId, "status", "Referral database not available");
            return;
        }
        DatabaseReference referral = referrals.child(referralId);
        Map<String, Object> value = new HashMap<>();
        value.put("status", "open");
        value.put("created", System.currentTimeMillis());
        referral.setValue(value);
        listener.onValue(referral.getKey(), "open");
        final boolean[] told = {false};
        referral.child("completed").addValueEventListener(snapshot -> {
            if (snapshot.exists() && !told[0] && MainActivity.getInstance() != null) {
                told[0] = true;
                LocalBroadcastManager.getInstance(MainActivity.getInstance())
                        .sendBroadcast(new Intent("gr.pesvres.REFERRAL_COMPLETED_ACTION"));
            }
        });
    }

    /** Keeps the referral from a deep link until the database takes it, then marks it completed. */
    public void addCachedReferral(String referralId, String buildVersion) {
        CloudCache.putReferral(referralId, buildVersion);
        if (isAvailable()) {
            for (Map.Entry<String, String> pending : CloudCache.takeReferrals().entrySet()) {
                referrals.child(pending.getKey()).child("completed").setValue(pending.getValue());
            }
        }
    }
}
