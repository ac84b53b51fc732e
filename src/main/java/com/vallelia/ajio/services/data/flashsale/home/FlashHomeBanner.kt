/*
 * Parcelable banner with display text, links, an optional nested item list and a sale window given
 * as start and end timestamps.
 */
package com.vallelia.ajio.services.data.flashsale.home

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class FlashHomeBanner(
    var viewType: String? = null,
    var text: String? = null,
    var linkText: String? = null,
    var linkUrl: String? = null,
    var landingUrl: String? = null,
    var imageUrlApp: String? = null,
    var saleStartTime: Long? = null,
    var saleEndTime: Long? = null,
    var title: String? = null,
    var dataList: ArrayList<FlashHomeBannerItem>? = null
) : Parcelable {


    /**
     * Inclusive check: with saleEndTime 1000, passing 1000 returns true. A null saleEndTime throws
     * NullPointerException through the !! operator.
     */
    fun hasSaleEnded(currentTimestamp: Long): Boolean {
        return currentTimestamp >= saleEndTime!!
    }

    /**
     * Also inclusive, and it also throws if saleStartTime is null.
     */
    fun hasSaleStarted(currentTimestamp: Long): Boolean {
        return currentTimestamp >= saleStartTime!!
    }
}
