/*
 * Describes one serializable banner with nullable display and redirect strings, a position, and
 * two mutable fields that can change after creation.
 */
package com.vallelia.ajio.services.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every parameter has a default, so an instance can be built with no arguments; position then
 * starts at 0 and isAnalyticsEventPushed at false.
 */
@Keep
data class SuperCashComponentBanner(val type: String? = null,
                                    val icon: String? = null,
                                    var title: String? = null,
                                    val titleColor: String? = null,
                                    val background: String? = null,
                                    val redirectUrl: String? = null,
                                    val userType: String? = null,
                                    val position: Int = 0,
                                    var isAnalyticsEventPushed: Boolean = false): Serializable
