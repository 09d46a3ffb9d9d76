/*
 * Ad retrieval reply whose single ApiAd payload can be read and set.
 */
package api.contracts.ads;

import api.contracts.BaseResponse;
import api.models.ApiAd;

public class RetrieveAdsResponse extends BaseResponse<ApiAd> {

	public RetrieveAdsResponse() {
	}

	public ApiAd getData() {
		return data;
	}

	public void setData(ApiAd data) {
		this.data = data;
	}
}
