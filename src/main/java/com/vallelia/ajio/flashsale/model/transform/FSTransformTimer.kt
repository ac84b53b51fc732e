/*
 * Parcelable sale start and end times, each defaulting to 0.
 */
package com.vallelia.ajio.flashsale.model.transform

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FSTransformTimer(val saleStartTime: Long = 0, val saleEndTime: Long = 0) : Parcelable
