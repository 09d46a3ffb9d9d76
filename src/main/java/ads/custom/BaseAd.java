/*
 * Abstract parcelable ad model. Subclasses supply the ID, URL, load-timeout settings and refresh
 * settings that BaseAdView reads. The type stored here decides how BaseAdView hides the ad and
 * whether it is treated as a banner or a fullscreen ad.
 */
package ads.custom;

import android.os.Parcelable;

import api.models.ApiAdType;
import api.models.BaseObject;

public abstract class BaseAd extends BaseObject implements Parcelable {
    private static final String TAG = "BaseAd";

    private ApiAdType type;

    public abstract String getUniqueID();
    public abstract String getUrl();

    public abstract boolean hasLoadTimeout();
    public abstract long getLoadTimeout();

    public abstract boolean hasAutomaticRefresh();
    public abstract long getAutomaticRefreshRate();

    public abstract Object getRewardItem();

    private void debug(String format, Object... args) {
    }

    public ApiAdType getType() {
        return type;
    }

    public void setType(ApiAdType type) {
        this.type = type;
    }
}
