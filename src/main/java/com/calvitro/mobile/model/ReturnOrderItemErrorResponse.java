/*
 * Pairs a list of ReturnOrderItemErrorData entries with an HTTP status code, the same shape as
 * ResetPasswordErrorResponse with a different entry type.
 */
package com.calvitro.mobile.model;

import java.util.List;

public class ReturnOrderItemErrorResponse
{

	List<ReturnOrderItemErrorData> errors;
	/**
	 * Reads as 0 until setHttpStatusCode stores a value; errors stays null until setErrors.
	 */
	int httpStatusCode = 0;

	public ReturnOrderItemErrorResponse()
	{}

	public List<ReturnOrderItemErrorData> getErrors()
	{
		return errors;
	}

	public int getHttpStatusCode()
	{
		return httpStatusCode;
	}

	public void setErrors(List<ReturnOrderItemErrorData> errors)
	{
		this.errors = errors;
	}

	public void setHttpStatusCode(int httpStatusCode)
	{
		this.httpStatusCode = httpStatusCode;
	}
}
