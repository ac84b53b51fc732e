/*
 * Holds one optional app image URL and is parceled via @Parcelize.
 */
package com.vallelia.ajio.services.data.flashsale.order

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Banner(
    var imageUrlApp: String? = null
): Parcelable
