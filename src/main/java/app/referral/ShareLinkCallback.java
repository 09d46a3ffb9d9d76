/*
 * Handles the result of registering a referral id and opens the system share chooser with the
 * generated link. It reaches all state through its ReferralLinkListener: the manager's loader,
 * shared flag and activity launcher, and the listener's context.
 */
package app.referral;

import android.content.Intent;
import android.net.Uri;

import n1.ValueListener;

import pes.vres.MainActivity;
import pes.vres.R;

class ShareLinkCallback implements ValueListener {
    final Uri uri;
    final ReferralLinkListener listener;

    @Override
    public void onChildValue(String key, String childKey, String error) {
        MainActivity.hideLoader(listener.manager.loader);
        listener.manager.loader = null;
        listener.manager.log("Creating referral failed %s", error);
        listener.manager.showError(listener.context, listener.context.getString(R.string.creating_referral_error_generic));
    }

    @Override
    public void onValue(String key, String child) {
        //make sure we are only triggered once
        if (listener.manager.shared) return;
        // The flag is set before the loader is hidden, and only ReferralLinkListener.onSuccess
        // resets it, for a new link.
        listener.manager.shared = true;
        //trigger share via intent
        MainActivity.hideLoader(listener.manager.loader);
        listener.manager.loader = null;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, listener.context.getString(R.string.referral_text_plain, uri.toString()));
        // Without an app that accepts plain-text ACTION_SEND, no chooser is opened and an error is
        // shown instead.
        if (shareIntent.resolveActivity(listener.context.getPackageManager()) != null) {
            // ReferralManager.handleActivityResult matches request code 19206 to show the
            // explanation dialog.
            listener.manager.activityRef.get().startActivityForResult(Intent.createChooser(shareIntent, listener.context.getString(R.string.referral_title)), 19206);
        }
        else {
            listener.manager.log("No app found to handle intent");
            listener.manager.showError(listener.context, listener.context.getString(R.string.creating_referral_error_no_intent));
        }
    }

    ShareLinkCallback(ReferralLinkListener listener, Uri uri) {
        this.listener = listener;
        this.uri = uri;
    }
}
