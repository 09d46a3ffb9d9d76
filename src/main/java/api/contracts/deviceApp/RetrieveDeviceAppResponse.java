/*
 * Device app list reply; getDeviceApps returns the stored payload array as it is.
 */
package api.contracts.deviceApp;

import api.contracts.BaseResponse;
import api.models.DeviceApp;

public class RetrieveDeviceAppResponse extends BaseResponse<DeviceApp[]> {

    public DeviceApp[] getDeviceApps() {
        return data;
    }
}
