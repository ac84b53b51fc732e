/*
 * Parcelable bundle of a product code and an optional selected size.
 */
package com.vallelia.ajio.flashsale.model.transform

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FSPDPExtra(val productCode: String, var selectedSize: String?) : Parcelable
