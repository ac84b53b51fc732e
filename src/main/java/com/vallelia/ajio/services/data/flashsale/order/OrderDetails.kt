/*
 * Holds an item's brand, title, size, image, mrp and offer price as nullable strings, parceled via
 * @Parcelize.
 */
package com.vallelia.ajio.services.data.flashsale.order

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderDetails(
    var brandName: String? = null,
    var imageUrl: String? = null,
    var mrp: String? = null,
    var offerPrice: String? = null,
    var title: String? = null,
    var size: String? = null
): Parcelable
