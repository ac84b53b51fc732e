package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * How to find one's UPI id in one UPI app: the app, its icon and the steps.
 */
data class HowToFindUpiSteps(
    var appName: String? = null,
    var iconURL: String? = null,
    var steps: List<String>? = null
) : Serializable
