/*
 * Turns failures into CustomError title and message pairs. The Throwable overload logs the error
 * with Timber. It then checks groups of exceptions in order: network, URL or encoding, unknown
 * host, TLS and JSON parse. Anything else gets a generic error. The response-status overload uses
 * the server's description and subtext, and substitutes app string resources for any missing part.
 */
package com.vallelia.ajio.flashsale.util

import com.fasterxml.jackson.core.JsonParseException
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.flashsale.CustomError
import com.vallelia.ajio.services.data.flashsale.FlashApiResponseStatus
import java.io.UnsupportedEncodingException
import java.net.ConnectException
import java.net.MalformedURLException
import java.net.PortUnreachableException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import timber.log.Timber

object TransformException {

    fun transform(throwable: Throwable): CustomError {
        Timber.e(throwable)
        // ConnectException and PortUnreachableException are SocketException subclasses, but
        // SocketTimeoutException is not, so it is listed separately. UnknownHostException is
        // neither, so it reaches its own branch with the connectivity hint.
        if (throwable is SocketTimeoutException || throwable is ConnectException || throwable is PortUnreachableException || throwable is SocketException)
            return CustomError(
                "Unable to connect",
                "We're unable to connect with our servers."
            )
        else if (throwable is MalformedURLException || throwable is UnsupportedEncodingException)
            return CustomError(
                "Unable to understand",
                "Trying to understand where it went wrong!"
            )
        else if (throwable is UnknownHostException)
            return CustomError(
                "Unable to connect",
                "We're unable to connect with our servers.\nPlease check your internet connectivity."
            )
        else if (throwable is SSLException)
            return CustomError(
                "Oops!",
                "We're unable to proceed further."
            )
        else if (throwable is JsonParseException) {
            return CustomError(
                "Oops!",
                "We're unable to proceed further."
            )
        }
        return CustomError("Oh Oh!", "Something went wrong.")

    }

    /**
     * Fallbacks apply per field. For example, a status with only messageSubtext set gets the oops
     * string as its title, and a null status gets both resource strings.
     */
    fun transform(flashApiResponseStatus: FlashApiResponseStatus?): CustomError {
        return CustomError(
            flashApiResponseStatus?.messageDescription ?: AJIOApplication.context
                .getString(R.string.oops),
            flashApiResponseStatus?.messageSubtext ?: AJIOApplication.context
                .getString(R.string.ajio_something_went_wrong)
        )
    }
}
