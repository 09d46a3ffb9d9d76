/*
 * Holds one action: an identifier, its ActionParams and an ActionType chosen from redirect, open,
 * issue or unreserve, all exposed through plain getters and setters.
 */
package api.models;

public class Action
{
    private String identifier;

    private ActionParams params;

    private ActionType type;

    public String getIdentifier()
    {
        return identifier;
    }

    public ActionParams getParams()
    {
        return params;
    }

    public ActionType getType()
    {
        return type;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public void setParams(ActionParams params)
    {
        this.params = params;
    }

    public void setType(ActionType type)
    {
        this.type = type;
    }

    /**
     * Constant names are lowercase, so name() and valueOf use these exact spellings.
     */
    public enum ActionType
    {
        redirect,
        open,
        issue,
        unreserve
    }
}
