package com.vallelia.ajio.services.data.referral.transform

import com.vallelia.ajio.services.data.Home.HomeContentData

/**
 * The referral screen's banner row: the banner image of the referral CMS page, and the user's
 * referral code with the referrer's and referee's bonus amounts, set once they are known.
 */
data class ReferralImageDataTransform(
    var imageURL: String? = null,
    var referralCode: String? = null,
    var referralBonus: Float? = null,
    var refereeBonus: Float? = null
) {
    class Builder {
        /** Takes the first banner image of the page: a section's hero banner, else its first banner image. */
        fun build(homeContentData: HomeContentData): ReferralImageDataTransform {
            val imageUrl = homeContentData.pageDetails?.firstNotNullOfOrNull { page ->
                page?.heroBanner?.imageUrl ?: page?.bannerImageDetails?.firstOrNull()?.imageUrl
            }
            return ReferralImageDataTransform(imageURL = imageUrl)
        }
    }
}
