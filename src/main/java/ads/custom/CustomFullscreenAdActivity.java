/*
 * Activity that shows a shared interstitial or rewarded ad view from CustomAdManager full screen.
 * createIntent stores the type name. onCreate uses that name to pick the view, moves it into this
 * activity's container and registers the activity as its dismiss listener. A dismiss request
 * resets the view and finishes the activity. onDestroy takes the view back out of the container.
 */
package ads.custom;

import ads.CustomAdManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import api.models.ApiAdType;

import controls.CloseButton;

import pes.vres.R;

import app.utils.AdBlockManager;

public class CustomFullscreenAdActivity extends Activity implements InterstitialAdView.DismissRequestedListener {
    private InterstitialAdView adView;
    private CloseButton closeButton;
    private ApiAdType adType;

    /**
     * The type travels as its enum name, and onCreate parses it with valueOf, so the name must
     * match an ApiAdType constant.
     */
    public static Intent createIntent(Context context, ApiAdType type) {
        Intent intent = new Intent(context, CustomFullscreenAdActivity.class);
        intent.putExtra("gr.pesvres.AD_TYPE_EXTRA", type.name());
        return intent;
    }

    @Override
    public void onDismissRequested() {
        // Reset clears the shared view's ready flag before the activity closes.
        adView.reset();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while an ad blocker is detected, so a dismiss request is then the only
        // way out.
        if (AdBlockManager.getInstance(adView.getContext()).hasAdBlocker()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The shared view outlives this activity, so drop its references to it unless another
        // instance has already taken the view over.
        if (adView != null && adView.getParent() == findViewById(R.id.customAdsContainer)) {
            adView.setOnDismissRequestedListener(null);
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is shared through CustomAdManager. Only the interstitial and rewarded types pick a
        // view; any other type leaves adView null.
        if (adView == null) {
            adType = ApiAdType.valueOf(getIntent().getStringExtra("gr.pesvres.AD_TYPE_EXTRA"));
            if (adType == ApiAdType.interstitial) {
                adView = CustomAdManager.getInstance().getInterstitialAd();
            } else if (adType == ApiAdType.rewarded) {
                adView = CustomAdManager.getInstance().getRewardedAd();
            }
            // A view can have only one parent. It must be detached from its previous container
            // before addView, or addView throws.
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
            }
            adView.setOnDismissRequestedListener(this);
        }
        setContentView(R.layout.custom_ads_container);

        RelativeLayout container = findViewById(R.id.customAdsContainer);
        container.addView(adView, new RelativeLayout.LayoutParams(-1, -1));

        closeButton = findViewById(R.id.customAdsCancelButton);
        // The close button is hidden from the start.
        closeButton.setVisibility(View.GONE);
    }
}
