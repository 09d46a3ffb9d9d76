package app.referral;

import android.app.Activity;
import android.net.Uri;

/**
 * Reads the deep link the app was opened with (the launch intent's data) and hands it to
 * ReferralManager; the listener hears whether it was handled. No link: nothing is reported.
 */
public class DeepLinkHandler {

    public interface Listener {
        void onError(String errorMessage);

        void onDeepLink(Uri uri, boolean handled);
    }

    public void handle(Activity activity, Listener listener) {
        Uri uri = activity.getIntent() == null ? null : activity.getIntent().getData();
        if (uri == null) {
            return;
        }
        if (ReferralManager.getInstance() == null) {
            listener.onError("Referrals are not ready");
            return;
        }
        listener.onDeepLink(uri, ReferralManager.getInstance().handleDeepLink(uri));
    }
}
