/*
 * Declares a source-only annotation whose companion holds the two Int launch modes, 0 and 1.
 */
package com.vallelia.ajio.launch.deeplink

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class DeeplinkMode {
    companion object {
        const val NORMAL_MODE = 0
        const val DEEP_LINK_MODE = 1
    }
}
