/*
 * Holds a popup's optional title and list of body messages, and can be passed through Android
 * parcels or Java serialization.
 */
package com.vallelia.ajio.services.data.Order

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReturnRequestCancelledPopUp(
        val bodyMessage: List<BodyMessage>?,
        val title: String?) : Parcelable, Serializable
