package com.vallelia.ajio.services.data.Login

import java.io.Serializable

/**
 * The sign-up benefits banner the login service sends: the banner image shown on the category
 * screens (appLoginBannerUrl) and the title shown above the sign-up form.
 */
data class LoginSignupBenefitsBannerData(
    var appLoginBannerUrl: String? = null,
    var title: String? = null
) : Serializable {

    override fun toString(): String = title ?: ""
}
