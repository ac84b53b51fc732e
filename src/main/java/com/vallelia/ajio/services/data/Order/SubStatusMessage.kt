/*
 * Wraps one optional message, passable as an Android Parcelable or Java Serializable.
 */
package com.vallelia.ajio.services.data.Order

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubStatusMessage(
        val message: String?):Parcelable, Serializable
