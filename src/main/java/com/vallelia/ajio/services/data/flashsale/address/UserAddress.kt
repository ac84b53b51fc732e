/*
 * Carries a flash-sale address reply: the inherited status plus optional addresses, end time, deal
 * description and default-address serviceability flag, each defaulting to null.
 */
package com.vallelia.ajio.services.data.flashsale.address

import android.os.Parcelable
import com.vallelia.ajio.services.data.flashsale.ExtraResponseParams
import com.vallelia.ajio.services.data.flashsale.FlashApiResponseStatus
import com.vallelia.ajio.services.data.flashsale.FlashBaseModel
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates parcel read and write code from the constructor properties, so this object
 * can pass between Android components.
 */
@Parcelize
data class UserAddress(override var status: FlashApiResponseStatus? = null,
                       var addresses: List<Address>? = null,
                       var extraResponseParams: ExtraResponseParams? = null,
                       var endTime: Long? = null,
                       var dealDescription: String? = null,
                       var isDefaultAddressServiceable: Boolean? = null): FlashBaseModel(), Parcelable
