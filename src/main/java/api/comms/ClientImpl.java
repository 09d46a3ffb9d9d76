/*
 * Concrete client that passes a base URL to the parent and gives both request and response hooks
 * empty bodies, so neither callback does anything.
 */
package api.comms;

import android.app.Activity;

public class ClientImpl extends Client {

    public ClientImpl(Activity activity) {
        // The api.base.url system property, when set, replaces the built-in default address.
        super(activity, System.getProperty("api.base.url", "https://api.service.example"));
    }

    @Override
    protected void onClientRequest(final String descName, final String requestType, final REQUEST attribute) {

    }

    @Override
    protected void onClientResponse(final String descName, final String requestType, final REQUEST attribute, final int responseCode) {

    }

}
