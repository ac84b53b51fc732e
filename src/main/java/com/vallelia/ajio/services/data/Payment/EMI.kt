/*
 * Nullable code and bank name, made Parcelable by @Parcelize and kept from shrinking by @Keep.
 */
package com.vallelia.ajio.services.data.Payment

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class EMI (
    var code: String? = null,
    var bankName: String? = null
) : Parcelable
