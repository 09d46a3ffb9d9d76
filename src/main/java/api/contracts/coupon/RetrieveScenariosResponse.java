/*
 * Scenario list reply; getScenarios returns the stored payload array itself, not a copy.
 */
package api.contracts.coupon;

import api.contracts.BaseResponse;
import api.models.Scenario;

public class RetrieveScenariosResponse extends BaseResponse<Scenario[]> {

    public Scenario[] getScenarios() {
        return data;
    }
}
