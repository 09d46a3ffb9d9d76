package ads;

import android.content.Context;

import app.utils.ResultCallback;
import controls.ActionClickListener;
import pes.vres.AlertView;
import pes.vres.R;

/**
 * The ads options offered with the terms: an alert that lets the user choose personalised or
 * non-personalised ads, starting from the current choice. The callback gets the new
 * personalAdsDisabled value; cancelling keeps the current one.
 */
public class AdsConsentRequest {
    private final Context context;
    private final boolean personalAdsDisabled;

    public AdsConsentRequest(Context context, boolean personalAdsDisabled) {
        this.context = context;
        this.personalAdsDisabled = personalAdsDisabled;
    }

    public void show(ResultCallback<Boolean> callback) {
        // Index 0 = personalised, 1 = not personalised (personal ads disabled).
        String[] labels = context.getResources().getStringArray(R.array.personal_ads_segments);
        new AlertView.Builder(context)
                .setTitle(R.string.personal_ads_title)
                .setMessageText(context.getString(R.string.ads_consent_msg, labels[personalAdsDisabled ? 1 : 0]))
                .addButton(labels[0], choice(callback, false))
                .addButton(labels[1], choice(callback, true))
                .setOnCancel(choice(callback, personalAdsDisabled))
                .show();
    }

    private static ActionClickListener<Object> choice(ResultCallback<Boolean> callback, boolean disabled) {
        return new ActionClickListener<Object>() {
            @Override
            public void onAction(Object data) {
                callback.onCallback(disabled);
            }
        };
    }
}
