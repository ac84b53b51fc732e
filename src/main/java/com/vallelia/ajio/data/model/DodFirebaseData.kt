/*
 * Gson model for a deal record that holds its id plus start and end times as Long values.
 */
package com.vallelia.ajio.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DodFirebaseData {
    @SerializedName("deal_id")
    @Expose
    var dealId: String? = null
    @SerializedName("start_time")
    @Expose
    var startTime: Long? = null
    @SerializedName("end_time")
    @Expose
    var endTime: Long? = null
}
