package com.vallelia.ajio.fleek.model

/**
 * The seen-events (SES) settings from the app's remote config ("fleek_ses_configs", JSON): which
 * triggers send the seen feed posts.
 */
data class SESConfig(
    var triggers: Triggers? = null
) {
    data class Triggers(
        var tabSwitch: Boolean? = null
    )
}
