/*
 * Pairs a nullable category string with a nullable TagPrimary, usable as both Parcelable and
 * Serializable.
 */
package com.vallelia.ajio.services.data.Product

import android.os.Parcelable

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CategoryTags(val category: String?, val primary: TagPrimary?) : Parcelable, Serializable
