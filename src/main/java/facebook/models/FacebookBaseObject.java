/*
 * Gives models a public string id plus one shared date pattern for timestamps.
 */
package facebook.models;

import java.text.SimpleDateFormat;

@SuppressWarnings("WeakerAccess")
public class FacebookBaseObject {
    /**
     * The pattern reads values such as 2020-01-31T12:00:00+0000, where Z matches a numeric zone
     * offset.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

    public String id;

}
