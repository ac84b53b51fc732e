/*
 * Exposes validateRect as a JVM static method, so Java callers can use it without the object
 * instance.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.PlatformTextInputService

object TextInputHelper {
    // No-op by default.
    @JvmStatic
    fun validateRect(service: PlatformTextInputService, rect: Rect) {
    }
}
