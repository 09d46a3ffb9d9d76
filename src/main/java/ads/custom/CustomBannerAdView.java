/*
 * Banner version of the API ad view. Each time it is attached to a window it sets its height from
 * a dimension resource, keeping the width of any existing layout params. It reports the banner
 * type whatever the ad says.
 */
package ads.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import api.models.ApiAdType;

import pes.vres.R;

public class CustomBannerAdView extends ApiAdContainerView {
    private void applyBannerHeight() {
        ViewGroup.LayoutParams layout = getLayoutParams();
        if (layout == null) {
            // With no params yet, the width is MATCH_PARENT and the height WRAP_CONTENT, and the
            // height is then replaced by the resource value.
            layout = new ViewGroup.LayoutParams(-1, -2);
        }
        layout.height = (int)(getContext().getResources().getDimension(R.dimen.ads_banner_height));
        setLayoutParams(layout);
    }

    public CustomBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onViewAttached(View view) {
        applyBannerHeight();
    }

    @Override
    public ApiAdType getAdType() {
        return ApiAdType.banner;
    }
}
