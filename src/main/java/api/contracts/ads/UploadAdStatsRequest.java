/*
 * Ad statistics upload body. The constructor copies the given list into an array, so later changes
 * to the list are not sent.
 */
package api.contracts.ads;

import api.contracts.BaseRequest;
import api.models.ApiAdStats;

import java.util.ArrayList;

public class UploadAdStatsRequest extends BaseRequest {
    private ApiAdStats[] events;

    public UploadAdStatsRequest(ArrayList<ApiAdStats> events) {
        this.events = events.toArray(new ApiAdStats[0]);
    }
}
