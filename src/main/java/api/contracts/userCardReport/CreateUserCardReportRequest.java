/*
 * User card report body that is built empty and then filled through setters with the card id, the
 * device app id and the report array. The array is stored without being copied.
 */
package api.contracts.userCardReport;

import api.contracts.BaseRequest;
import api.models.UserCardReport;

public class CreateUserCardReportRequest extends BaseRequest {

	private long card_id;

	private int  device_app_id;

	private UserCardReport[] reports;



	public CreateUserCardReportRequest() {

	}

	public void setCard_id(long card_id) {
		this.card_id = card_id;
	}

	public void setDevice_app_id(int device_app_id) {
		this.device_app_id = device_app_id;
	}

	public void setReports(UserCardReport[] reports) {
		this.reports = reports;
	}
}
