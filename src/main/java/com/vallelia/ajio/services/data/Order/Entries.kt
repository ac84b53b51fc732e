package com.vallelia.ajio.services.data.Order

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One product of a returned-to-origin (RTO) shipment: the image shown in the RTO sheet.
 */
@Keep
@Parcelize
data class Entries(
    @SerializedName("url")
    var url: String? = null
) : Parcelable
