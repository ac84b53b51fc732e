/*
 * Draws a Lottie composition into a Compose draw scope, fitted by a content scale and an
 * alignment. Each call rebuilds the transform matrix from the current canvas size, reapplies every
 * rendering option to the drawable, swaps dynamic properties only when they change, and draws at
 * the progress read at that moment. The matrix, drawable and properties state come from outside
 * and are mutated here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.graphics.Matrix
import android.graphics.Typeface

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieDynamicProperties

import kotlin.math.roundToInt

class LottieCanvasLambda(
    private val composition: LottieComposition,
    private val contentScale: ContentScale,
    private val alignment: Alignment,
    private val matrix: Matrix,
    private val drawable: LottieDrawable,
    private val enableMergePaths: Boolean,
    private val renderMode: RenderMode,
    private val fontMap: Map<String, Typeface>,
    private val dynamicProperties: LottieDynamicProperties?,
    private val outlineMasksAndMattes: Boolean,
    private val applyingOpacityToLayers: Boolean,
    private val maintainOriginalImageBounds: Boolean,
    private val clipToCompositionBounds: Boolean,
    private val progress: () -> Float,
    private val propertiesState: MutableState<LottieDynamicProperties?>
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        drawScope.apply {
            drawIntoCanvas { canvas ->
                val compositionWidth = composition.bounds.width().toFloat()
                val compositionHeight = composition.bounds.height().toFloat()
                val compositionSize = Size(compositionWidth, compositionHeight)
                val canvasSize = IntSize(size.width.roundToInt(), size.height.roundToInt())
                // Compares the composition's own size with the draw area; a 100×50 composition in
                // a 200×200 area under Fit scales by 2 on both axes.
                val scale = contentScale.computeScaleFactor(
                    compositionSize,
                    Size(size.width, size.height)
                )
                val scaledCompositionSize = IntSize(
                    (compositionSize.width * scale.scaleX).roundToInt(),
                    (compositionSize.height * scale.scaleY).roundToInt()
                )
                // Alignment uses the scaled size, so in that example a 200×100 result centred in
                // 200×200 lands at offset (0, 50).
                val alignedPosition =
                    alignment.align(scaledCompositionSize, canvasSize, layoutDirection)
                // Reset is needed because the matrix is reused across frames; pre-translate then
                // pre-scale means points are scaled first, then shifted to the aligned position.
                matrix.apply {
                    reset()
                    preTranslate(alignedPosition.x.toFloat(), alignedPosition.y.toFloat())
                    preScale(scale.scaleX, scale.scaleY)
                }
                drawable.enableMergePathsForKitKatAndAbove(enableMergePaths)
                drawable.setRenderMode(renderMode)
                drawable.setComposition(composition)
                drawable.setFontMap(fontMap)
                val lastDynamicProperties = propertiesState.value
                // Identity check: a new properties object replaces the old one on the drawable and
                // is recorded, so unchanged properties are not re-added every frame.
                if (dynamicProperties !== lastDynamicProperties) {
                    lastDynamicProperties?.removeFrom(drawable)
                    dynamicProperties?.addTo(drawable)
                    propertiesState.value = dynamicProperties
                }
                drawable.setOutlineMasksAndMattes(outlineMasksAndMattes)
                drawable.setApplyingOpacityToLayersEnabled(applyingOpacityToLayers)
                drawable.setMaintainOriginalImageBounds(maintainOriginalImageBounds)
                drawable.setClipToCompositionBounds(clipToCompositionBounds)
                drawable.setProgress(progress())
                // Bounds use the unscaled composition size because scale and placement come from
                // the matrix passed to draw.
                drawable.setBounds(0, 0, composition.bounds.width(), composition.bounds.height())
                drawable.draw(canvas.nativeCanvas, matrix)
            }
        }
    }
}
