/*
 * Device app creation reply that exposes the resulting DeviceApp payload through a read-only
 * getter.
 */
package api.contracts.deviceApp;

import api.contracts.BaseResponse;
import api.models.DeviceApp;

public class CreateDeviceAppResponse extends BaseResponse<DeviceApp> {

	public CreateDeviceAppResponse(){

	}

	public DeviceApp getData() {
		return data;
	}
}
