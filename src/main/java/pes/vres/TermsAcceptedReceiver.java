/*
 * Handles the terms-accepted broadcast. If the personalized-ads extra is present, it stores and
 * saves that flag and builds an analytics bundle. It then posts a TermsAcceptedRunnable to the
 * activity's UI thread with the context and that bundle.
 */
package pes.vres;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import vres.coredata.CoreDataHelper;
import vres.coredata.GameRepository;

class TermsAcceptedReceiver extends BroadcastReceiver
{
    final MainActivity activity;

    TermsAcceptedReceiver(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The action is compared ignoring case, and any other action is ignored.
        if ("gr.pesvres.ON_TERMS_ACCEPTED_ACTION".equalsIgnoreCase(intent.getAction()))
        {
            // This stays null when the extra is absent, which makes the runnable skip the
            // personal_ads_disabled event.
            Bundle extras = null;
            if (intent.hasExtra("gr.pesvres.PERSONALIZED_ADS_DISABLED_EXTRA"))
            {
                CoreDataHelper.getInstance().getSettings().setPersonalAdsDisabled(intent.getBooleanExtra("gr.pesvres.PERSONALIZED_ADS_DISABLED_EXTRA", false));
                GameRepository.getInstance().save(CoreDataHelper.getInstance().getSettings());

                //personal ads setting has changed
                extras = new Bundle();
                extras.putString("source", "terms");
                // The flag is read back from the settings after saving, so the event reports the
                // stored value.
                extras.putBoolean("personal_ads_disabled", CoreDataHelper.getInstance().getSettings().getPersonalAdsDisabled());
            }

            activity.runOnUiThread(new TermsAcceptedRunnable(this, context, extras));
        }
    }
}
