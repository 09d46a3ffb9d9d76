/*
 * Callback reporting either a ready referral link Uri or the failure.
 */
package api.interfaces;

import android.net.Uri;

public interface OnReferralLinkReadyListener
{
    void onSuccess(Uri referralLink);

    void onFailure(Exception e);
}
