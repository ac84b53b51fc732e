/*
 * Parcelable holder for a country's isocode and name; either may be null.
 */
package com.vallelia.ajio.services.data.flashsale.address

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Country(var isocode: String? = null,
                   var name: String? = null): Parcelable
