/*
 * Parcelable bundle of a link URL and an optional category, which defaults to null.
 */
package com.vallelia.ajio.flashsale.model.transform

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FSPLPExtra(var linkUrl: String, var category: String? = null) : Parcelable
