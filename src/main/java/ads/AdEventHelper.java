/*
 * Static hook that reports an ad impression, with its time, to an AdEventListener.
 */
package ads;

import ads.custom.BaseAd;

public final class AdEventHelper<T extends BaseAd> {

    public static void reportImpression(AdEventListener listener, BaseAd ad, long time) {
    }

}
