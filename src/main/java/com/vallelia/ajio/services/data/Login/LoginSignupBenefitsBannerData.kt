package com.vallelia.ajio.services.data.Login

import java.io.Serializable

/**
 * The banner that tells a signed-out user what signing up brings; the category screens and the
 * sign-up screen show its image.
 */
data class LoginSignupBenefitsBannerData(
    var appLoginBannerUrl: String? = null
) : Serializable
