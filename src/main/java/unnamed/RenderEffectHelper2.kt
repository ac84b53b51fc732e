/*
 * Converts Compose render-effect settings into platform android.graphics.RenderEffect objects.
 * Both methods follow one rule: a null input effect gives a standalone effect, while a non-null
 * one is converted and becomes the input the new effect is applied to.
 */
package unnamed

import android.graphics.RenderEffect
import androidx.annotation.DoNotInline
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.toAndroidTileMode

object RenderEffectHelper {
    /**
     * DoNotInline asks the optimizer to keep this as its own method rather than inline it into
     * callers. The radii pass through unchanged and the Compose TileMode is converted for edge
     * handling.
     */
    @DoNotInline
    fun createBlur(
        effect: androidx.compose.ui.graphics.RenderEffect?,
        radiusX: Float,
        radiusY: Float,
        edgeTreatment: TileMode
    ): RenderEffect {
        return (if (effect == null) {
            RenderEffect.createBlurEffect(
                radiusX,
                radiusY,
                edgeTreatment.toAndroidTileMode()
            )
        } else {
            RenderEffect.createBlurEffect(
                radiusX,
                radiusY,
                effect.asAndroidRenderEffect(),
                edgeTreatment.toAndroidTileMode()
            )
        })
    }

    /**
     * The offset's x and y are passed as separate values; with an input effect the shift applies
     * to that effect's result.
     */
    @DoNotInline
    fun createOffset(effect: androidx.compose.ui.graphics.RenderEffect?, offset: Offset) =
        if (effect == null) {
            RenderEffect.createOffsetEffect(offset.x, offset.y)
        } else {
            RenderEffect.createOffsetEffect(offset.x, offset.y, effect.asAndroidRenderEffect())
        }
}
