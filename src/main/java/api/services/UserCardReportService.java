/*
 * Declares one POST to /reports. It sends a CreateUserCardReportRequest as the unannotated
 * payload, with a listener typed to CreateUserCardReportResponse, and uses no path placeholders.
 */
package api.services;

import api.comms.Client;
import api.comms.REQUEST;
import api.contracts.userCardReport.CreateUserCardReportRequest;
import api.contracts.userCardReport.CreateUserCardReportResponse;

public interface UserCardReportService {

    @REQUEST(endpoint = "/reports", nullable = true,  RequestMethod = "POST", ResponseType = CreateUserCardReportResponse.class)
    void createUserCardReport(CreateUserCardReportRequest request,
                              Client.ExecutionListener<CreateUserCardReportResponse> callback);

}
