/*
 * Reply to an ad statistics upload, with an Object payload and no getter for it.
 */
package api.contracts.ads;

import api.contracts.BaseResponse;

public class UploadAdStatsResponse extends BaseResponse<Object> {
}
