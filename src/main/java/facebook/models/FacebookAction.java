/*
 * Holds one action offered on a post, as an action type and a link string, exposed through getters
 * only.
 */
package facebook.models;

public class FacebookAction {
    private FacebookActionType name;
    private String link;

    public FacebookActionType getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
