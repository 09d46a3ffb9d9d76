/*
 * Common envelope for API replies. The errors, message and status code sit beside a typed data
 * payload that subclasses expose through their own getters.
 */
package api.contracts;

import api.models.Status;
import api.models.StatusError;

public abstract class BaseResponse<T>{

	private StatusError errors;
	private String message;
	/**
	 * Starts as the completed-success status and stays that way unless a setter or a parsed field
	 * replaces it.
	 */
	private Status status_code = Status.SUCCESS_REQUEST_COMPLETED;

	protected T data;


	public StatusError getErrors() {
		return errors;
	}

	public String getMessage() {
		return message;
	}

	public Status getStatus_code() {
		return status_code;
	}

	public void setErrors(StatusError errors) {
		this.errors = errors;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus_code(Status status_code) {
		this.status_code = status_code;
	}
}
