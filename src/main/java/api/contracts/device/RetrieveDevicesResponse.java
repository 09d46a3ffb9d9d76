/*
 * Device list reply whose Device array payload can be read and replaced; the same array is shared
 * in both directions, not copied.
 */
package api.contracts.device;

import api.contracts.BaseResponse;
import api.models.Device;

public class RetrieveDevicesResponse extends BaseResponse<Device[]> {
	public RetrieveDevicesResponse() {
	}

	public Device[] getData() {
		return data;
	}

	public void setData(Device[] data) {
		this.data = data;
	}
}
