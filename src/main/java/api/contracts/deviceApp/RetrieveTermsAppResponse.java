/*
 * Terms reply that exposes its Terms payload through a read-only getter.
 */
package api.contracts.deviceApp;

import api.contracts.BaseResponse;
import api.models.Terms;

public class RetrieveTermsAppResponse extends BaseResponse<Terms> {

    public Terms getData() {
        return data;
    }

}
