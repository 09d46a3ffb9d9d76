/*
 * Describes a single post attachment by its title and the URL read back from unshimmed_url.
 */
package facebook.models;

public class FacebookAttachment {
    private String title;
    private String unshimmed_url;

    public String getTitle() {
        return title;
    }

    public String getUnshimmed_url() {
        return unshimmed_url;
    }
}
