package l1;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import api.interfaces.OnReferralLinkReadyListener;

/**
 * Makes the link a referral is shared with. The long link (referral id, action and version in its
 * query) is handed back as it is: no link-shortening service is served here. The answer comes on
 * the main thread, after the caller has returned, as the shortening service's would.
 */
public class ReferralLinkGenerator {

    public void createLink(Context context, String longLink, final OnReferralLinkReadyListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Uri link;
            try {
                link = Uri.parse(longLink);
            } catch (RuntimeException e) {
                listener.onFailure(e);
                return;
            }
            listener.onSuccess(link);
        });
    }
}
