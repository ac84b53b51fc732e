package com.calvitro.mobile.loader;

/**
 * Callers get back a plain Object and must cast it to the model type the implementation builds.
 */
public interface RESTResponseParserCallBack
{
	/**
	 * Parser REST response data to data model class which will be refreshed.
	 *
	 * @param responseData The response data from REST service server.
	 * @return The data model class which will be refreshed.
	 */
	Object parserResponse(String responseData);
}
