/*
 * Turns each 304 response into one whose body is a serialized DataError, so callers can parse it
 * like other error payloads. The status code stays 304 and only the body is replaced. Other
 * responses are returned untouched.
 */
package com.drarorel.ril.core.network.interceptors

import com.drarorel.ril.core.network.model.DataError
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Interceptor to modfy 304 Not modified responses into proper error body
 */
class NotModified304ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        var response = chain.proceed(chain.request())
        if(response.code == 304){
            // The content type is captured before string() consumes the body, then reused for the
            // new body.
            val contentType = response.body?.contentType()
            val errorBodyString = response.body?.string()
            val dataError = DataError()
            val errorMessage = DataError.ErrorMessage()
            // The message comes from the first available source, in this order: a non-empty body,
            // then a non-empty status message, then a fixed fallback. For example, an empty body
            // with status message "Not Modified" yields that text.
            when {
                errorBodyString != null && errorBodyString.isNotEmpty() -> {
                    errorMessage.message = errorBodyString
                }
                response.message.isNotEmpty() -> {
                    errorMessage.message = response.message
                }
                else -> {
                    errorMessage.message = "response is null"
                }
            }

            // The single-element errors list matches the DataError shape that
            // IncorrectJsonErrorInterceptor produces.
            dataError.errors = arrayListOf(errorMessage)
            val errorMsg = Gson().toJson(dataError)
            val body = errorMsg.toResponseBody(contentType)
            response = response.newBuilder()
                .body(body)
                .build()
        }
        return response
    }

}
