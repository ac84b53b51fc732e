/*
 * Carries one optional cancellation refund message that can be passed between Android components
 * as a Parcelable.
 */
package com.vallelia.ajio.services.data.Cart

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Gson reads the JSON key canceledRefundMessage into the backing field.
 */
@Parcelize
data class RefundAmountDetails(
    @field:SerializedName("canceledRefundMessage")
    var canceledRefundMessage: String? = null
) : Parcelable
