/*
 * Nullable banner settings; omitted arguments default to false and an empty string.
 */
package com.vallelia.ajio.login

data class HalfCardBannerConfig(
    val enableSignupHalfCardBanner: Boolean? = false,
    val bannerUrl: String? = ""
)
