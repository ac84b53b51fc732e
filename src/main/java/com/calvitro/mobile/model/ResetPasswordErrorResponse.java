/*
 * Holds a list of ForgotPasswordItem errors and an HTTP status code, both read and written through
 * plain accessors with no checks.
 */
package com.calvitro.mobile.model;

import java.util.List;

public class ResetPasswordErrorResponse {

	List<ForgotPasswordItem> errors;
	/**
	 * Reads as 0 until setHttpStatusCode stores a value, and errors stays null until setErrors is
	 * called.
	 */
	int httpStatusCode = 0;

	public ResetPasswordErrorResponse() {
	}

	public List<ForgotPasswordItem> getErrors() {
		return errors;
	}

	public int getHttpStatusCode() {
		return httpStatusCode;
	}

	public void setErrors(List<ForgotPasswordItem> errors) {
		this.errors = errors;
	}

	public void setHttpStatusCode(int httpStatusCode) {
		this.httpStatusCode = httpStatusCode;
	}
}
