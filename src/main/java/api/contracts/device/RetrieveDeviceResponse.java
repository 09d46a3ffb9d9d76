/*
 * Single device lookup reply that exposes its Device payload through getData.
 */
package api.contracts.device;

import api.contracts.BaseResponse;
import api.models.Device;

public class RetrieveDeviceResponse extends BaseResponse<Device> {
	public Device getData() {
		return data;
	}
}
