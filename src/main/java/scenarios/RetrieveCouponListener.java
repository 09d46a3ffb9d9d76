/*
 * Receives the reserve-coupon API result for one matched scenario. Success is not handled here but
 * posted to the manager's handler as a RetrieveCouponRunnable, which reads this object's
 * package-visible fields. Errors are only logged, and a null error is ignored.
 */
package scenarios;

import api.comms.Client;
import api.contracts.BaseResponse;
import api.contracts.coupon.RetrieveReserveCouponResponse;
import api.models.Scenario;

class RetrieveCouponListener implements Client.ExecutionListener<RetrieveReserveCouponResponse> {
    final ScenarioManager scenarioManager;
    final Scenario scenario;
    final ScenarioManager.ScenarioCallback callback;

    RetrieveCouponListener(ScenarioManager scenarioManager, Scenario scenario, ScenarioManager.ScenarioCallback callback) {
        this.scenarioManager = scenarioManager;
        this.scenario = scenario;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object context, RetrieveReserveCouponResponse response) {
        scenarioManager.handler.post(new RetrieveCouponRunnable(this, response));
    }

    @Override
    public void onError(BaseResponse error) {
        if (error != null) {
            scenarioManager.log(error.toString());
        }
    }
}
