/*
 * Parcelable pair of code and image URL, with Parcel writing and reading generated by @Parcelize.
 */
package com.vallelia.ajio.services.data.Cart

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftParentProducts(val code: String, val imageUrl: String) : Parcelable
