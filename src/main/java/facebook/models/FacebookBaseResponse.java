/*
 * Generic page of results, holding a list of items and optional paging details.
 */
package facebook.models;

import java.util.List;

public class FacebookBaseResponse<T> {
    private List<T> data;
    private FacebookPaging paging;

    public List<T> getData() {
        return data;
    }

    public FacebookPaging getPaging() {
        return paging;
    }

    /**
     * Returns false both when data is absent and when the list is empty.
     */
    public boolean hasData() {
        return data != null && data.size() > 0;
    }

    /**
     * Only checks that paging exists; its cursors may still be missing.
     */
    public boolean hasPaging() {
        return paging != null;
    }
}
