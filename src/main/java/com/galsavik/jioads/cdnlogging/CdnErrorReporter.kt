/*
 * Decides whether an ad error is reported and sends it as one request whose query string carries
 * the error's fields. syncError2 filters by ErrorFlags and the model's severity, checks context
 * and connectivity, and puts the app's package name into the endpoint. sendErrorRequest then
 * encodes the model into parameters, and sendTrimmedRequest hands the trimmed URL to
 * NetworkRequest with a CdnLoggingListener, which only logs the outcome. Nothing is kept between
 * calls. A null ErrorFlags skips severity filtering and sends only when isFromSSAI is true.
 */
package com.galsavik.jioads.cdnlogging

import android.content.Context
import com.galsavik.jioads.network.NetworkRequest
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Utility
import java.io.IOException

internal object CdnErrorReporter {

    /**
     * Sends nothing when errorRequestModel or the context's package name is null. The package name
     * is only tested for presence here; it does not go into the URL.
     */
    fun sendErrorRequest(
        context: Context,
        errorRequestModel: ErrorRequestModel?,
        errorUrl: String,
        shouldUseVolley: Boolean?
    ) {
        try {
            if (errorRequestModel != null) {
                context.packageName?.let { packageName ->
                    val params = Utility.getErrorMap(
                        errorRequestModel = errorRequestModel
                    )
                    val errorUrlWithParams =
                        errorUrl + "?" + Utility.encodeAdRequestParameters(params, "UTF-8")
                    sendTrimmedRequest(
                        context,
                        errorUrlWithParams,
                        shouldUseVolley
                    )
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught and logged; any other exception from building or sending
            // the request reaches the caller.
            AdsLogger.e(Utility.printStacktrace(e))
        }
    }

    private fun sendTrimmedRequest(context: Context, errorUrlWithParams: String, shouldUseVolley: Boolean?) {
        AdsLogger.d("CDN Error URL: $errorUrlWithParams")
        val networkRequest = NetworkRequest(context)
        // Strips leading and trailing characters at or below the space character, such as spaces,
        // tabs and line breaks, before the request is made.
        var trimmedAdUrlWithParams = errorUrlWithParams.trim { it <= ' ' }
        networkRequest.sendRequest(
            0,
            trimmedAdUrlWithParams,
            null,
            null,
            0,
            CdnLoggingListener(),
            shouldUseVolley
        )
    }


    /**
     * Sends an error report to the CDN logging endpoint when logging is enabled for its severity.
     * @param context: Context
     * @param errorRequestModel: ErrorRequestModel
     * @param errorFlags: ErrorFlags, if it is null the error is reported only when isFromSSAI is true
     */
    fun syncError2(
        context: Context?,
        errorRequestModel: ErrorRequestModel?,
        errorFlags: ErrorFlags?,
        shouldUseVolley: Boolean?,
        isFromSSAI: Boolean = false
    ) {
        if(errorFlags != null) {
        // With every switch off, nothing is sent, whatever the severity.
        if (!errorFlags.allEnabled && !errorFlags.highEnabled && !errorFlags.medEnabled && !errorFlags.lowEnabled) {
            AdsLogger.d("CDN Error logging is disabled")
            return
        }

        errorRequestModel?.let {
            // allEnabled overrides each per-severity switch, and a null model skips this whole
            // block. Example: with only medEnabled set, a HIGH error stops here, a MED error
            // passes, and a LOW one stops below. A null severity matches none of the three checks
            // and is sent.
            if (
                it.severity == ErrorRequestModel.ErrorSeverity.HIGH
                &&
                !errorFlags.allEnabled && !errorFlags.highEnabled
            ) {
                AdsLogger.d("CDN Error logging is disabled for high severity errors")
                return
            }
            if (
                it.severity == ErrorRequestModel.ErrorSeverity.MED
                &&
                !errorFlags.allEnabled && !errorFlags.medEnabled
            ) {
                AdsLogger.d("CDN Error logging is disabled for Mid severity errors")
                return
            }

            if (
                it.severity == ErrorRequestModel.ErrorSeverity.LOW
                &&
                !errorFlags.allEnabled && !errorFlags.lowEnabled
            ) {
                AdsLogger.d("CDN Error logging is disabled for low severity errors")
                return
            }

            // Context and connectivity are checked only after the severity filters pass.
            if (context == null || !Utility.isInternetAvailable(context)) {
                AdsLogger.e("internet is not available or context is null")
                return
            }
            val packageName = context.packageName
            AdsLogger.d("Inside syncError().packageName: $packageName")

            // The endpoint template's placeholder is replaced by this app's package name, so each
            // app reports to its own path.
            val errorUrl =
                "https://logs.example/an/<PACKAGE_NAME>/err.gif".replace("<PACKAGE_NAME>", packageName)
            CdnErrorReporter.sendErrorRequest(
                context,
                it,
                errorUrl,
                shouldUseVolley
            )
        }
        }else{
            // Without flags, only SSAI callers report, and no severity check is made. A null model
            // still reaches sendErrorRequest, which then sends nothing.
            if (isFromSSAI){
                if (context == null || !Utility.isInternetAvailable(context)) {
                    AdsLogger.e("internet is not available or context is null")
                    return
                }
                val packageName = context.packageName
                AdsLogger.d("Inside syncError().packageName: $packageName")

                val errorUrl =
                    "https://logs.example/an/<PACKAGE_NAME>/err.gif".replace("<PACKAGE_NAME>", packageName)
                CdnErrorReporter.sendErrorRequest(
                    context,
                    errorRequestModel,
                    errorUrl,
                    shouldUseVolley
                )
            }
            return
        }
    }

}
