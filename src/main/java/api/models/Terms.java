package api.models;

/**
 * The terms the server currently asks the user to accept: their version, the page that shows them
 * and whether they must be accepted to go on. Version -1 means no terms were received.
 */
public class Terms
{
    private int version = -1;

    private String url = "";

    private boolean force_accept;

    public int getVersion()
    {
        return version;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public boolean isForce_accept()
    {
        return force_accept;
    }
}
