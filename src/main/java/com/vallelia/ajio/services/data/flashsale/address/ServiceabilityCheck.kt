/*
 * Parcelable flash-sale response holding an overridden status, a nullable serviceable flag and an
 * optional viewPos.
 */
package com.vallelia.ajio.services.data.flashsale.address

import android.os.Parcelable
import com.vallelia.ajio.services.data.flashsale.FlashApiResponseStatus
import com.vallelia.ajio.services.data.flashsale.FlashBaseModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServiceabilityCheck(override var status: FlashApiResponseStatus?  = null,
                               var serviceable: Boolean? = null,
                               var viewPos: Int? = null): FlashBaseModel(), Parcelable
