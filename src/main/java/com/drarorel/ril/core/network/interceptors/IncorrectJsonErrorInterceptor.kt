/*
 * Replaces the body of every 5xx response with a serialized DataError that holds a fixed
 * user-facing message. The server's raw text is kept as the log message. All other responses pass
 * through as received.
 */
package com.drarorel.ril.core.network.interceptors

import com.drarorel.ril.core.network.model.DataError
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Interceptor to handle incorrect json errors
 */
class IncorrectJsonErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        // for internal server errors
        if(response.code in 500..599){
            // The content type is read before string() consumes the body, and it is reused for the
            // replacement body.
            val contentType = response.body?.contentType()
            // A 5xx response without a body skips the let block and is returned unchanged.
            response.body?.string()?.let {
                val dataError = DataError()
                val errorMessage = DataError.ErrorMessage()
                errorMessage.message = "Please try after some time."
                errorMessage.logMessage = it
                dataError.errors = arrayListOf(errorMessage)
                val errorMsg = Gson().toJson(dataError)
                val body = errorMsg.toResponseBody(contentType)
                // Only the body is swapped. The status code, headers and message stay those of the
                // server.
                response = response.newBuilder()
                    .body(body)
                    .build()
            }
        }
        return response
    }

}
