/*
 * Full-screen custom ad view. It asks its registered listener to dismiss it, and the hosting
 * activity fills that role. Its type is interstitial unless setAdType sets another one. Attaching
 * it to a window does nothing here.
 */
package ads.custom;

import android.content.Context;
import android.view.View;

import api.models.ApiAdType;

public class InterstitialAdView extends ApiAdContainerView {

    public interface DismissRequestedListener {
        void onDismissRequested();
    }

    private ApiAdType adType;
    private DismissRequestedListener dismissListener;

    public void dismiss() {
        // With no listener registered, for example after the activity is destroyed, dismiss does
        // nothing.
        if (dismissListener != null) {
            dismissListener.onDismissRequested();
        }
    }

    public InterstitialAdView(Context context) {
        super(context);
    }

    @Override
    protected void onViewAttached(View v) {

    }

    @Override
    public ApiAdType getAdType() {
        // Returns interstitial while no type has been set, for example when a null type was
        // passed.
        return adType == null ? ApiAdType.interstitial : adType;
    }

    public void setAdType(ApiAdType type) {
        adType = type;
    }

    public void setOnDismissRequestedListener(DismissRequestedListener listener) {
        dismissListener = listener;
    }
}
