/*
 * Draws the pull-to-refresh indicator's arc and arrowhead for one frame. The arc's angles and
 * rotation come from ArrowValues for the refresh state's progress, while alpha comes from the
 * separate progress state. The canvas is saved and rotated about the centre, the arc is stroked
 * inside a square centred on the draw area, and the arrowhead is drawn against the same bounds.
 * Then the canvas and size are restored, so the rotation does not leak into later drawing.
 */
package unnamed

import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class PullRefreshArrowDrawer(
    private val refreshState: PullRefreshState,
    private val progress: State<Float>,
    private val color: Color,
    private val path: Path,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val arrowAngles = PullRefreshIndicatorKt.`access$ArrowValues`(refreshState.progress)
        val alphaFromProgress = progress.value
        val currentArcRotation = arrowAngles.rotation
        val adaptiveColor = this.color
        val arrowPath = this.path
        val startingArcAngle = arrowAngles.startAngle
        // Sweep is end minus start, so start 30 and end 270 give a 240-degree arc.
        val arcSweepAngle = arrowAngles.endAngle - startingArcAngle
        val centerPoint = drawScope.center
        val cornerRadius = with(drawScope) { PullRefreshIndicatorKt.c.toPx() }

        drawScope.drawContext.apply {
            val currentSize = size

            // This save must pair with the restore after drawing, since the rotation below stays
            // on the canvas until then.
            canvas.save()
            transform.rotate(currentArcRotation, centerPoint)

            val radius = with(drawScope) { PullRefreshIndicatorKt.d.toPx() } / 2
            // The square's half-side is c plus half of d in pixels, so a stroke of width d centred
            // on that path spans radii c to c plus d.
            val inset = cornerRadius + radius

            val arcBounds = drawScope.size.center.let { centerOffset ->
                Rect(
                    centerOffset.x - inset,
                    centerOffset.y - inset,
                    centerOffset.x + inset,
                    centerOffset.y + inset
                )
            }

            drawScope.drawArc(
                color = adaptiveColor,
                startAngle = startingArcAngle,
                sweepAngle = arcSweepAngle,
                useCenter = false,
                topLeft = arcBounds.topLeft,
                size = arcBounds.size,
                alpha = alphaFromProgress,
                style = Stroke(
                    width = with(drawScope) { PullRefreshIndicatorKt.d.toPx() },
                    cap = StrokeCap.Square
                )
            )

            PullRefreshIndicatorKt.`access$drawArrow-Bx497Mc`(
                drawScope,
                arrowPath,
                arcBounds,
                adaptiveColor,
                alphaFromProgress,
                arrowAngles
            )
            canvas.restore()
            // Writes back the size captured before the save, so the context ends with the size it
            // had on entry.
            size = currentSize
        }
    }
}
