/*
 * Holds one product image's URL, type, alt text and gallery position.
 */
package com.vallelia.ajio.services.data.Product

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties; url defaults to an
 * empty string, not null.
 */
@Parcelize
data class ProductImage(
    var format: String? = null,
    var url: String? = "",
    var imageType: String? = null,
    var galleryIndex: Int = 0,
    var altText: String? = null
) : Serializable, Parcelable
