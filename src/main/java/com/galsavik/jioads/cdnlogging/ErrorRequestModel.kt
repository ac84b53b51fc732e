/*
 * Serializable holder of nullable error details. CdnErrorReporter turns it into query parameters,
 * and its severity picks which ErrorFlags switch gates reporting; a null severity passes every
 * check.
 */
package com.galsavik.jioads.cdnlogging

import java.io.Serializable

class ErrorRequestModel : Serializable {

    var errorRequestId: String? = null
    var errorUrl: String? = null
    var errorDescription: String? = null
    var errorCode: String? = null

    var errorTitle: String? = null

    var errorSubType: String? = null

    var errorSource: String? = null

    //Values - 'HIGH', 'MED', 'LOW'
    var severity: ErrorSeverity? = null

    var errorPlacement: String? = null

    var errorCampaignId: String? = null

    var errorAdId: String? = null

    var errorPackageName: String? = null

    enum class ErrorSeverity {
        HIGH, MED, LOW
    }
}
