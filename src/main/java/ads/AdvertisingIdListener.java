/*
 * Receives a fetched advertising id with its limit-tracking flag, or a failure message.
 */
package ads;

public interface AdvertisingIdListener {

    void advertisingIdFetched(String advertisingId, boolean limitTrack);

    void advertisingIdFailed(String message);
}
