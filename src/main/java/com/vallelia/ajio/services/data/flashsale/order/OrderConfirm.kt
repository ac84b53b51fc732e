/*
 * Groups order details, a banner, status and extra parameters into one Parcelable result.
 */
package com.vallelia.ajio.services.data.flashsale.order

import android.os.Parcelable

import com.vallelia.ajio.services.data.flashsale.ExtraResponseParams
import com.vallelia.ajio.services.data.flashsale.FlashApiResponseStatus
import com.vallelia.ajio.services.data.flashsale.FlashBaseModel

import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable with a null default, so any part of the result may be absent.
 */
@Parcelize
data class OrderConfirm(

    var extraResponseParams: ExtraResponseParams? = null,
    var banner: Banner? = null,
    var orderDetails: OrderDetails? = null,
    override var status: FlashApiResponseStatus? = null
) : FlashBaseModel(), Parcelable
