/*
 * Sets a Compose RenderEffect on a View in platform form; null clears the effect.
 */
package unnamed

import android.view.View
import androidx.annotation.DoNotInline
import androidx.compose.ui.graphics.RenderEffect

object RenderEffectHelper {
    @DoNotInline
    fun applyRenderEffect(view: View, renderEffect: RenderEffect?) {
        view.setRenderEffect(renderEffect?.asAndroidRenderEffect())
    }
}
