package com.vallelia.ajio.services.data.Payment

import android.graphics.drawable.Drawable

/**
 * A UPI app installed on the device: its label, icon and package.
 */
data class UpiAppInfo(
    var appDrawabe: Drawable? = null,
    var name: String? = null,
    var packageName: String? = null
)
