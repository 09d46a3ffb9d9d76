/*
 * Declares one POST to /answer_statistics. It sends an UploadAnswerStatisticsRequest as the
 * unannotated argument, with a listener typed to UploadAnswerStatisticsResponse, and uses no path
 * placeholders.
 */
package api.services;

import api.comms.Client;
import api.comms.REQUEST;
import api.contracts.answers.UploadAnswerStatisticsRequest;
import api.contracts.answers.UploadAnswerStatisticsResponse;

public interface AnswerStatisticsService {

    @REQUEST(endpoint = "/answer_statistics", nullable = true,  RequestMethod = "POST", ResponseType = UploadAnswerStatisticsResponse.class)
    void uploadStats(UploadAnswerStatisticsRequest request,
                           Client.ExecutionListener<UploadAnswerStatisticsResponse> callback);
}
