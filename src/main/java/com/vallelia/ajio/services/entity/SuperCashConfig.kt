/*
 * Holds the super cash settings read from JSON by Gson: a master flag, numeric thresholds, display
 * texts, icon and colour strings, and optional per-screen configs. Fields marked with
 * SerializedName map from snake_case keys, and the rest map by their own names.
 */
package com.vallelia.ajio.services.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops shrinking from renaming the fields that Gson reads by reflection. Every parameter has
 * a default, so Kotlin emits a no-argument constructor and missing keys keep these defaults. Under
 * Java serialization the nested config types must also be Serializable.
 */
@Keep
data class SuperCashConfig(
    val master: Boolean = false,
    val apiThreshold: Float = 0.0f,
    val isDeepLinkRedirection: Boolean = false,
    val component: SuperCashComponent? = null,
    val home: SuperCashEnabledConfig? = null,
    val plp: SuperCashEnabledConfig? = null,
    val pdp: SuperCashEnabledConfig? = null,
    val thankYou: SuperCashEnabledConfig? = null,
    val cartSpc: SuperCashEnabledConfig? = null,
    val odp: SuperCashEnabledConfig? = null,
    val wallet: SuperCashEnabledConfig? = null,

    @SerializedName("super_cash")
    val superCash: String? = null,
    @SerializedName("super_cash_icon")
    val superCashIcon: String? = null,
    @SerializedName("super_cash_icon_1")
    val superCashIcon1: String? = null,
    @SerializedName("super_cash_icon_2")
    val superCashIcon2: String? = null,
    @SerializedName("super_cash_textColor")
    val superCashTextColor: String? = null,
    @SerializedName("super_cash_background_color")
    val superCashBackgroundColor: String? = null,
    @SerializedName("tnc_text")
    val tncText: String? = null,
    @SerializedName("tnc_url")
    val tncUrl: String? = null,
    @SerializedName("know_more_text")
    val knowMoreText: String? = null,
    @SerializedName("description_text")
    val descriptionText: String? = null,
    @SerializedName("total_balance_threshold")
    val totalBalanceThreshold: Int = 0,
    @SerializedName("expiry_balance_threshold")
    val expiryBalanceThreshold: Int = 0,
    @SerializedName("expiry_days_threshold")
    val expiryDaysThreshold: Int = 0,
    @SerializedName("expiry_date_format")
    val expiryDateFormat: String? = null

):Serializable
