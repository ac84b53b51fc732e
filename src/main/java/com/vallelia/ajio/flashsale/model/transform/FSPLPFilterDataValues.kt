/*
 * Parcelable filter value string with a selection flag that starts false.
 */
package com.vallelia.ajio.flashsale.model.transform

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FSPLPFilterDataValues(var value: String?, var isSelected: Boolean = false) : Parcelable
