/*
 * Groups the UPI app settings by platform, with a required PlatformData for android, ios and
 * msite.
 */
package com.vallelia.ajio.services.data.Payment

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UpiAppsConfiguration(
    val android: PlatformData,
    val ios: PlatformData,
    val msite: PlatformData
): Serializable
