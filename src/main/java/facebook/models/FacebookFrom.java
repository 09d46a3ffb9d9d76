/*
 * Identifies who made a post, as an id and a display name.
 */
package facebook.models;

public class FacebookFrom {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
