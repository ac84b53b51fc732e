/*
 * Parcelable entry inside a banner's dataList, holding a name, landing URL and app image URL.
 */
package com.vallelia.ajio.services.data.flashsale.home

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FlashHomeBannerItem(
    var name: String? = null,
    var landingUrl: String? = null,
    var imageUrlApp: String? = null,
) : Parcelable
