/*
 * Report on a user card. The constructor creates the content up front, so getContent is never null
 * and callers fill it in place.
 */
package api.models;

public class UserCardReport {

    private ReportType type;
    private UserCardReportContent content;

    public UserCardReport() {
        this.content = new UserCardReportContent();
    }

    public UserCardReportContent getContent() {
        return content;
    }

    public void setType(ReportType type) {
        this.type = type;
    }
}
