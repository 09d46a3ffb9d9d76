/*
 * Ad formats; ApiAd writes these names to parcels and reads them back with valueOf.
 */
package api.models;

public enum ApiAdType
{
    banner,
    rewarded,
    interstitial,
    category1,
}
