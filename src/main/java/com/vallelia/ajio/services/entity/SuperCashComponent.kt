/*
 * Holds a serializable carousel setup (auto-scroll timer, indicator colours, banner list) and can
 * produce an independent copy whose banners can be edited without changing this one.
 */
package com.vallelia.ajio.services.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SuperCashComponent(val autoScrollTimer: Int = 0,
                              val indicatorBackground: String? = null,
                              val indicatorForeground: String? = null,
                              var banners: List<SuperCashComponentBanner> = emptyList()): Serializable {

    fun deepCopy(): SuperCashComponent {
        val copyBanners = mutableListOf<SuperCashComponentBanner>()
        banners.forEach {
            // Copying each banner with the data-class copy() gives the new list its own objects,
            // so changing a copy's title or isAnalyticsEventPushed leaves the source banner
            // unchanged.
            copyBanners.add(it.copy())
        }
        return SuperCashComponent(autoScrollTimer = autoScrollTimer,
                indicatorBackground = indicatorBackground,
                indicatorForeground = indicatorForeground,
                banners = copyBanners)
    }
}
