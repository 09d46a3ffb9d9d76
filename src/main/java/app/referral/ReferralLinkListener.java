/*
 * Receives the outcome of generating a referral link. On success it hands on to database
 * registration with a ShareLinkCallback, sharing the loader and shared state of its
 * ReferralManager.
 */
package app.referral;

import android.content.Context;
import android.net.Uri;

import api.interfaces.OnReferralLinkReadyListener;

import n1.RealtimeDatabaseManager;

import pes.vres.MainActivity;
import pes.vres.R;

class ReferralLinkListener implements OnReferralLinkReadyListener {
    final ReferralManager manager;
    final String referralId;
    final Context context;

    @Override
    public void onFailure(Exception exception) {
        MainActivity.hideLoader(manager.loader );
        // Clearing loader lets startCreatingReferral run again, since it returns early while
        // loader is set.
        manager.loader = null;
        if (exception != null) manager.log("Creating referral failed %s", exception.getMessage());
        manager.showError(context, context.getString(R.string.creating_referral_error_generic));
    }

    @Override
    public void onSuccess(Uri uri) {
        manager.log("Created referral link %s", uri.toString());
        // Resets the once-only guard so ShareLinkCallback can share this new link a single time.
        manager.shared = false;
        RealtimeDatabaseManager.getInstance().registerOpenReferral(referralId, new ShareLinkCallback(this, uri));
    }

    ReferralLinkListener(ReferralManager manager, String referralId, Context context) {
        this.manager = manager;
        this.referralId = referralId;
        this.context = context;
    }
}
