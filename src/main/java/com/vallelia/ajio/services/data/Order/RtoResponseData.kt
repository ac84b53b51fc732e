/*
 * Wraps the JSON "rtoData" object so Gson can unpack it into RtoData; it stays null unless set.
 */
package com.vallelia.ajio.services.data.Order

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RtoResponseData (
    @SerializedName("rtoData")
        var rtoData: RtoData?=null

):Parcelable
