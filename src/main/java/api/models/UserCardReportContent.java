package api.models;

/**
 * The free text of one card report.
 */
public class UserCardReportContent
{
    private String text;

    public void setText(String text)
    {
        this.text = text;
    }
}
