/*
 * Declares the device calls: create, fetch by id, update, look up by identifier string, delete and
 * list. Each asks for JSON, and every path except createDevice includes include=appUser.
 * retrieveDevices is overloaded. One form filters by identifier and yields RetrieveDeviceResponse,
 * and the other takes only a listener and yields RetrieveDevicesResponse.
 */
package api.services;

import api.comms.Client;
import api.comms.REQUEST;
import api.contracts.device.CreateDeviceResponse;
import api.contracts.device.DeleteDeviceResponse;
import api.contracts.device.RetrieveDeviceResponse;
import api.contracts.device.RetrieveDevicesResponse;
import api.misc.UrlPath;
import api.models.Device;

public interface DeviceService {

    /**
     * Its result type, CreateDeviceResponse, is reused by the updateDevice PUT.
     */
    @REQUEST(endpoint = "/devices", RequestMethod = "POST", ResponseType = CreateDeviceResponse.class, ContentType = "application/json")
    void createDevice(Device device,
                      Client.ExecutionListener<CreateDeviceResponse> callback);

    /**
     * Fetches by numeric id, with the app user included through the fixed query.
     */
    @REQUEST(endpoint = "/devices/{id}?include=appUser", RequestMethod = "GET", ResponseType = RetrieveDeviceResponse.class, ContentType = "application/json")
    void retrieveDevice(@UrlPath(ParameterName = "id") int deviceId,
                        Client.ExecutionListener<RetrieveDeviceResponse> callback);

    @REQUEST(endpoint = "/devices/{id}?include=appUser", RequestMethod = "PUT", ResponseType = CreateDeviceResponse.class, ContentType = "application/json")
    void updateDevice(@UrlPath(ParameterName = "id") int deviceId,
                        Device device,
                        Client.ExecutionListener<CreateDeviceResponse> callback);

    /**
     * Shares retrieveDevice's response type even though the lookup is by identifier string instead
     * of numeric id.
     */
    @REQUEST(endpoint = "/devices?deviceIdentifier={deviceIdentifier}&include=appUser", RequestMethod = "GET", ResponseType = RetrieveDeviceResponse.class, ContentType = "application/json")
    void retrieveDevices(@UrlPath(ParameterName = "deviceIdentifier") String identifier,
                         Client.ExecutionListener<RetrieveDeviceResponse> callback);

    @REQUEST(endpoint = "/devices?deviceIdentifier={deviceIdentifier}&include=appUser", RequestMethod = "DELETE", ResponseType = DeleteDeviceResponse.class, ContentType = "application/json")
    void deleteDevice(int deviceId,
                      Client.ExecutionListener<DeleteDeviceResponse> callback);

    /**
     * The overload with no filter; the listener is its only parameter.
     */
    @REQUEST(endpoint = "/devices?include=appUser", RequestMethod = "GET", ResponseType = RetrieveDevicesResponse.class, ContentType = "application/json")
    void retrieveDevices(Client.ExecutionListener<RetrieveDevicesResponse> callback);
}
