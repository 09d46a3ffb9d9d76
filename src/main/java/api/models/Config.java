/*
 * Server configuration with defaults of Firebase disabled, no category ads and minimum version
 * "1.0.0"; createDefault returns exactly these, and getCategoriesAds hands out the live list.
 */
package api.models;

import java.util.ArrayList;
import java.util.List;

public class Config extends BaseObject
{

    public static Config createDefault()
    {
        return new Config();
    }

    private boolean firebase_enabled;

    private List<CategoryAd> categoriesAds = new ArrayList<>();

    private String minimum_version = "1.0.0";

    public List<CategoryAd> getCategoriesAds()
    {
        return categoriesAds;
    }

    public String getMinimumVersion()
    {
        return minimum_version;
    }

    public boolean isFirebaseEnabled()
    {
        return firebase_enabled;
    }
}
