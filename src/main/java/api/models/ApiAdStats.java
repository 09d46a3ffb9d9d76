/*
 * Records one ad event (which ad and uuid, what event and when) plus the database row id required
 * by RowRecord.
 */
package api.models;

import database.RowRecord;

public class ApiAdStats extends BaseObject implements RowRecord
{
    public ApiAdStats(final int ad_id, final String uuid, final ApiAdEvent event, final long timestamp)
    {
        // The ad id doubles as the BaseObject id, so getId and getAd_id agree after this
        // constructor.
        setId(ad_id);
        this.ad_id = ad_id;
        this.uuid = uuid;
        this.event = event;
        // timestamp is taken as epoch milliseconds, as Date expects, e.g. 0 maps to 1970-01-01
        // 00:00:00 UTC.
        this.event_at = new ApiDate(timestamp);
    }

    public ApiAdStats()
    {
    }

    private int ad_id;

    private String uuid;

    private ApiAdEvent event;

    private ApiDate event_at;

    /**
     * Stays 0 until setRowID assigns the stored row's id.
     */
    private long _rowID;

    public int getAd_id()
    {
        return ad_id;
    }

    public ApiAdEvent getEvent()
    {
        return event;
    }

    public ApiDate getEvent_at()
    {
        return event_at;
    }

    @Override
    public long getRowID()
    {
        return _rowID;
    }

    public String getUuid()
    {
        return uuid;
    }

    public void setAd_id(int ad_id)
    {
        this.ad_id = ad_id;
    }

    public void setEvent(ApiAdEvent event)
    {
        this.event = event;
    }

    public void setEvent_at(ApiDate event_at)
    {
        this.event_at = event_at;
    }

    @Override
    public void setRowID(long rowID)
    {
        _rowID = rowID;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }
}
