/*
 * Links an optional model string to an optional list of ProductImage entries, usable as Parcelable
 * or Serializable.
 */
package com.vallelia.ajio.services.data.Product

import android.os.Parcelable

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExtraImage(

    val model: String? = null,
    val images: List<ProductImage>? = null
) : Serializable, Parcelable
