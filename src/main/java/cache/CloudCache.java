package cache;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cloud writes waiting until the realtime database can take them: completed referrals (referral id
 * to the referred app's build version).
 */
public class CloudCache {
    private static final Map<String, String> pendingReferrals = new LinkedHashMap<>();

    public static synchronized void putReferral(String referralId, String buildVersion) {
        pendingReferrals.put(referralId, buildVersion);
    }

    /** Hands out the waiting referrals and forgets them. */
    public static synchronized Map<String, String> takeReferrals() {
        Map<String, String> taken = new LinkedHashMap<>(pendingReferrals);
        pendingReferrals.clear();
        return taken;
    }

    public static synchronized void clear(Context context) {
        pendingReferrals.clear();
    }
}
