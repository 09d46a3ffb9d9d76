/*
 * Holds the paging cursors, with a null check for the after cursor.
 */
package facebook.models;

public class FacebookCursors {
    private String before;
    private String after;

    public String getAfter() {
        return after;
    }

    public boolean hasAfter() {
        return after != null;
    }
}
