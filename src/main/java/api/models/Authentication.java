package api.models;

/**
 * Holds an access token, its type, expires_in and a caller-set receipt time; getTimeout returns
 * expires_in widened to long, in whatever units were received.
 */
public class Authentication extends BaseObject
{
    private String access_token;
    private String token_type;
    private int expires_in;
    private long date_received;

    public long getDate_received()
    {
        return date_received;
    }

    public long getTimeout()
    {
        return expires_in;
    }

    public String getToken()
    {
        return access_token;
    }

    public String getToken_type()
    {
        return token_type;
    }

    public void setDate_received(long date_received)
    {
        this.date_received = date_received;
    }
}
