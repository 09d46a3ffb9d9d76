/*
 * Device deletion reply; only the envelope fields are readable, since the payload has no getter.
 */
package api.contracts.device;

import api.contracts.BaseResponse;

public class DeleteDeviceResponse extends BaseResponse<Object> {
}
