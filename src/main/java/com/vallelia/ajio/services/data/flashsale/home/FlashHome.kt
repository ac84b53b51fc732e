/*
 * Parcelable flash-sale home payload carrying a status, extra response params, a deal description
 * and an optional list of banners. The companion defines integer view-type codes alongside string
 * view names, and canDisplayBanners reports whether any banner exists.
 */
package com.vallelia.ajio.services.data.flashsale.home

import android.os.Parcelable
import com.vallelia.ajio.services.data.flashsale.ExtraResponseParams
import com.vallelia.ajio.services.data.flashsale.FlashApiResponseStatus
import com.vallelia.ajio.services.data.flashsale.FlashBaseModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FlashHome(
    val extraResponseParams: ExtraResponseParams? = null,
    override var status: FlashApiResponseStatus? = null,
    var banners: ArrayList<FlashHomeBanner>? = null,
    val dealDescription: String? = null
) : FlashBaseModel(), Parcelable {

    companion object {
        const val VIEW_TYPE_BANNER = 1
        const val VIEW_TYPE_TIMER = 2
        const val VIEW_TYPE_SALE_TEXT = 3
        const val VIEW_TYPE_GENDER = 4
        const val VIEW_TYPE_SPACE = 0

        const val TIMER_VIEW = "timer"
        const val BANNER_VIEW = "saleBanner"
        const val SPACE_VIEW = "space"
        const val GENDER_VIEW = "gender"
        const val SALE_TEXT_VIEW = "saleText"
    }


    /**
     * True only for a non-null, non-empty list: a null list makes the comparison null == true,
     * which is false, and an empty list also gives false.
     */
    fun canDisplayBanners() = banners?.isNotEmpty() == true
}
