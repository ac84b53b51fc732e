package com.vallelia.ajio.services.query

/**
 * Newsletter sign-up, sent as one JSON object: the e-mail address, an optional mobile number and
 * gender, and the OS, app version, screen and device it was made from.
 */
data class QueryNewsLetterSubscription(
    var emailId: String?,
    var mobileNumber: String?,
    var osVersion: String?,
    var gender: String?,
    var appVersion: String?,
    var screenName: String?,
    var deviceName: String?
)
