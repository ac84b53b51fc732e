/*
 * Holds the benefits banner data and a flag for whether its API was called, kept for the life of
 * the process.
 */
package com.vallelia.ajio.login.fragment

import com.vallelia.ajio.services.data.Login.LoginSignupBenefitsBannerData

object LoginSignupBenefitsBannerSessionData {
    var loginSignupBenefitsBannerData: LoginSignupBenefitsBannerData? = null

    var isLoginSignupBenefitsBannerApiCalled: Boolean = false

    /**
     * Clears the flag and the cached data together, so neither outlives the other.
     */
    fun reset() {
        isLoginSignupBenefitsBannerApiCalled = false
        loginSignupBenefitsBannerData = null
    }
}
