/*
 * Ad description that BaseAd consumers read for its URL, unique id, refresh rate and load timeout,
 * and that can be written to and rebuilt from a Parcel. writeToParcel and the private Parcel
 * constructor must keep the same field order, and prepare sets the type that parceling needs.
 */
package api.models;

import ads.custom.BaseAd;

import android.os.Parcel;
import android.os.Parcelable;

public class ApiAd extends BaseAd
{
    public static final Parcelable.Creator<ApiAd> CREATOR = new Parcelable.Creator<ApiAd>()
    {
        @Override
        public ApiAd createFromParcel(Parcel in)
        {
            return new ApiAd(in);
        }

        @Override
        public ApiAd[] newArray(int size)
        {
            return new ApiAd[size];
        }
    };

    private String uuid;

    private String url;

    private int refresh_rate;

    private int loaded_timeout;

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Field order here must match the private constructor; the id is cast to int, and
        // getType() must be non-null because name() is called on it.
        dest.writeInt((int) getId());
        dest.writeString(getType().name());
        dest.writeString(getUuid());
        dest.writeString(getUrl());
        dest.writeInt(refresh_rate);
        dest.writeInt(loaded_timeout);
    }

    public ApiAd()
    {
    }

    private ApiAd(Parcel in)
    {
        setId(in.readInt());
        setType(ApiAdType.valueOf(in.readString()));
        setUuid(in.readString());
        setUrl(in.readString());
        refresh_rate = in.readInt();
        loaded_timeout = in.readInt();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public long getAutomaticRefreshRate()
    {
        // The stored value is scaled by 1000: refresh_rate 30 gives 30000, and 0 makes
        // hasAutomaticRefresh false.
        return refresh_rate * 1000;
    }

    @Override
    public long getLoadTimeout()
    {
        return loaded_timeout * 1000L;
    }

    @Override
    public Object getRewardItem()
    {
        // No reward item is attached to this ad type, so callers get null.
        return null;
    }

    @Override
    public String getUniqueID()
    {
        return getUuid();
    }

    @Override
    public String getUrl()
    {
        return url;
    }

    public String getUuid()
    {
        return uuid;
    }

    @Override
    public boolean hasAutomaticRefresh()
    {
        return getAutomaticRefreshRate() > 0;
    }

    @Override
    public boolean hasLoadTimeout()
    {
        return getLoadTimeout() > 0;
    }

    public void prepare(ApiAdType type)
    {
        setType(type);
    }

    /**
     * Takes the raw value that getLoadTimeout later multiplies by 1000, e.g. 5 becomes 5000.
     */
    public void setLoadedTimeout(int timeout)
    {
        loaded_timeout = timeout;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }
}
