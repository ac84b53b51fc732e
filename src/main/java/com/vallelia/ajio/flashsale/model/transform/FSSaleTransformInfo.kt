/*
 * Parcelable holder for sale message text plus a link's text and URL.
 */
package com.vallelia.ajio.flashsale.model.transform

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FSSaleTransformInfo(val text: String?, val linkText: String?, val linkUrl: String?) : Parcelable
