package api.models;

/**
 * Parameters of an inbox or coupon action: the url it opens and whether it opens inside the app.
 */
public class ActionParams
{
    private String url;

    private boolean internal;

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public boolean isInternal()
    {
        return internal;
    }
}
