/*
 * Wraps the cursors and next value that come with one page of results.
 */
package facebook.models;

public class FacebookPaging {
    private FacebookCursors cursors;
    private String next;

    public FacebookCursors getCursors() {
        return cursors;
    }

    public boolean hasCursors() {
        return cursors != null;
    }
}
