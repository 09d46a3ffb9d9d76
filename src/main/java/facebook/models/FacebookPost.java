/*
 * Models one feed post, adding its time, author, picture, text, attachments, status type and
 * actions to the inherited id. Besides plain getters and null checks, two methods pick display
 * values with fallbacks. The first attachment comes first, then other fields, then values from
 * Android string resources.
 */
package facebook.models;

import android.content.Context;

import java.util.Locale;

import pes.vres.R;

public class FacebookPost extends FacebookBaseObject {
    private String created_time;
    private FacebookFrom from;
    private String full_picture;
    private String message;
    private String name;
    private FacebookAttachments attachments;
    private FacebookPostStatusType status_type;
    private String link;
    private FacebookAction[] actions;

    /**
     * Prefers the first attachment's unshimmed_url; a missing list, an empty list or a null URL
     * all fall through to the built link.
     */
    public String link(Context context) {
        String link = null;

        if (attachments != null && attachments.getData() != null && attachments.getData().size() > 0) {
            link = attachments.getData().get(0).getUnshimmed_url();
        }

        if (link == null) {
            link = String.format(Locale.US, "fb://page/%s/%s", context.getString(R.string.facebook_page_id), id);
        }

        return link;
    }

    /**
     * If attachments exist, the author is never consulted, so a first attachment with a null title
     * yields the app name rather than the author's name.
     */
    public String title(Context context) {
        String title = null;

        if (attachments != null && attachments.getData() != null && attachments.getData().size() > 0) {
            title = attachments.getData().get(0).getTitle();
        } else if (hasFrom()) {
            title = getFrom().getName();
        }

        if (title == null) {
            title = context.getString(R.string.app_name);
        }

        return title;
    }

    public FacebookAction[] getActions() {
        return actions;
    }

    public FacebookAttachments getAttachments() {
        return attachments;
    }

    public String getCreated_time() {
        return created_time;
    }

    public FacebookFrom getFrom() {
        return from;
    }

    public String getFull_picture() {
        return full_picture;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public FacebookPostStatusType getStatus_type() {
        return status_type;
    }

    public boolean hasActions() {
        return actions != null && actions.length > 0;
    }

    public boolean hasFrom() {
        return from != null;
    }

    public boolean hasName() {
        return name != null;
    }
}
