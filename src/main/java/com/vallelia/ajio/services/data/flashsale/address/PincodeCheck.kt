package com.vallelia.ajio.services.data.flashsale.address

import android.os.Parcelable
import com.vallelia.ajio.services.data.flashsale.ExtraResponseParams
import com.vallelia.ajio.services.data.flashsale.FlashApiResponseStatus
import com.vallelia.ajio.services.data.flashsale.FlashBaseModel
import kotlinx.android.parcel.Parcelize

/**
 * Pincode check response for Flash Sale addresses
 */

@Parcelize
data class PincodeCheck(override var status: FlashApiResponseStatus? = null,
                        var extraResponseParams: ExtraResponseParams? = null,
                        var district: String? = null,
                        var city: String? = null,
                        var invalidpostalcode: Boolean=true,
                        var state: String? = null,
                        var zone: String? = null,
                        var serviceability : ServiceabilityCheck?= null): FlashBaseModel(), Parcelable
