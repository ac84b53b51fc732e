/*
 * Parcelable holder with one optional string field that is null by default.
 */
package com.vallelia.ajio.services.data.flashsale

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExtraResponseParams(var nothing: String? = null) : Parcelable
