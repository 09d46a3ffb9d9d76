/*
 * Declares create, list and update calls for device apps. Create and update both take a DeviceApp
 * payload and share CreateDeviceAppResponse as the result type.
 */
package api.services;

import api.comms.Client;
import api.comms.REQUEST;
import api.contracts.deviceApp.CreateDeviceAppResponse;
import api.contracts.deviceApp.RetrieveDeviceAppResponse;
import api.misc.UrlPath;
import api.models.DeviceApp;

public interface DeviceAppService {

    @REQUEST(endpoint = "/device_apps", RequestMethod = "POST", ResponseType = CreateDeviceAppResponse.class)
    void createDeviceApp(DeviceApp deviceApp,
                         Client.ExecutionListener<CreateDeviceAppResponse> callback);

    /**
     * Sets no RequestMethod, so the annotation's default applies. appIdentifierId is an int, not
     * the AppIdentifier enum that DeviceApp holds.
     */
    @REQUEST(endpoint = "/devices/{id}/device_apps?appIdentifier={appIdentifier}&include=device", ResponseType = RetrieveDeviceAppResponse.class)
    void retrieveDeviceApps(@UrlPath(ParameterName = "id") int deviceId,
                            @UrlPath(ParameterName = "appIdentifier") int appIdentifierId,
                            Client.ExecutionListener<RetrieveDeviceAppResponse> callback);

    /**
     * Sends the whole DeviceApp for the given id, and include=device is fixed in the endpoint as
     * on retrieveDeviceApps.
     */
    @REQUEST(endpoint = "/device_apps/{id}?include=device", RequestMethod = "PUT", ResponseType = CreateDeviceAppResponse.class)
    void updateDeviceApp(@UrlPath(ParameterName = "id") int deviceAppId,
                         DeviceApp deviceApp,
                         Client.ExecutionListener<CreateDeviceAppResponse> callback);
}
