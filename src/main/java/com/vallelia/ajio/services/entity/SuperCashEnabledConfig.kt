/*
 * Holds super cash display settings that Gson reads from JSON. The text and balance fields bind to
 * snake_case keys, while isEnabled and isSticky bind to keys spelled like the property names.
 */
package com.vallelia.ajio.services.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and missing keys stay
 * false or null.
 */
@Keep
data class SuperCashEnabledConfig(
    val isEnabled: Boolean = false,
    @SerializedName("super_cash_title")
    val superCashTitle: String? = null,
    @SerializedName("super_cash_subtitle")
    val superCashSubtitle: String? = null,
    @SerializedName("popup_super_cash_text1")
    val popupSuperCashText1: String? = null,
    @SerializedName("popup_super_cash_text2")
    val popupSuperCashText2: String? = null,
    @SerializedName("ledger_additional_points_text")
    val ledgerAdditionalPointsText: String? = null,
    @SerializedName("pending_super_cash_balance")
    val pendingSuperCashBalance: String? = null,
    @SerializedName("super_cash_balance")
    val superCashBalance: String? = null,
    val isSticky: Boolean = false
) : Serializable
