/*
 * Device creation reply that exposes the created Device payload through a read-only getter.
 */
package api.contracts.device;

import api.contracts.BaseResponse;
import api.models.Device;

public class CreateDeviceResponse extends BaseResponse<Device> {

	public CreateDeviceResponse() {
	}

	public Device getData() {
		return data;
	}
}
