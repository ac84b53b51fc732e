/*
 * Mutable Parcelable holder of cart, points and delivery-date data; @Parcelize generates its
 * parcel code, so an order can travel in a Bundle.
 */
package com.vallelia.ajio.payment

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ConfirmOrder(
        var cartCode: String?,
        var stringCartOrder: String?,
        var ajioPoint: Float,
        var eddHashMap: HashMap<String, String>,
        var estimateDeliveryDate: String?
) : Parcelable
