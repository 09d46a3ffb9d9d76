/*
 * Wraps the list of attachments so it sits under a data field.
 */
package facebook.models;

import java.util.List;

public class FacebookAttachments {
    private List<FacebookAttachment> data;

    public List<FacebookAttachment> getData() {
        return data;
    }
}
