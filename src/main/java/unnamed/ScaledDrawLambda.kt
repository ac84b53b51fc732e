/*
 * One function object serves three roles chosen by kind, and target must have the matching type
 * for that kind. Each branch casts target and the argument without checking, so a mismatch throws
 * ClassCastException. Every branch returns Unit.
 */
package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.constraintlayout.compose.Measurer

// kind 0 advances a Transition by a frame, kind 1 stores a scaled size, any other kind draws a scaled outline.
class ScaledDrawLambda(
    val target: Any,
    val scale: Float,
    val kind: Int
) : (Any) -> Any {

    /**
     * Builds the size-recording form by fixing kind at 1 for a MutableState<Size> target.
     */
    constructor(state: MutableState<Size>, scale: Float) : this(state, scale, kind = 1)

    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> invokeAnimates(p1)
            1 -> invokeRecording(p1)
            else -> invokeColors(p1)
        }
    }

    private fun invokeAnimates(frameTimeNanos: Any): Any {
        // Takes any Number as the frame time, for example a Long or an Int.
        val nanos = (frameTimeNanos as Number).toLong()
        val transition = target as Transition<*>
        if (!transition.isSeeking) {
            // Frames are ignored while the transition is seeking, so playback does not overwrite
            // the seek position. scale goes to onFrame as the duration scale.
            transition.onFrame(nanos / 1L, scale)
        }
        return Unit
    }

    private fun invokeRecording(size: Any): Any {
        val newSize = size as Size
        val newWidth = newSize.width * scale
        val newHeight = newSize.height * scale
        @Suppress("UNCHECKED_CAST")
        val state = target as MutableState<Size>
        // The state is written only when the scaled size differs, which avoids needless state
        // writes. For example, a 100x40 size with scale 2 stores 200x80 once, and a repeat of
        // 100x40 writes nothing.
        if (state.value.width != newWidth || state.value.height != newHeight) {
            state.value = Size(newWidth, newHeight)
        }
        return Unit
    }

    private fun invokeColors(drawScope: Any): Any {
        val scope = drawScope as DrawScope
        val measurer = target as Measurer
        val w = measurer.layoutCurrentWidth * scale
        val h = measurer.layoutCurrentHeight * scale
        // Centres the box in the draw area. For example, a 300-wide scope with w = 200 gives left
        // = 50 and right = 250.
        val left = (scope.size.width - w) / 2f
        val top = (scope.size.height - h) / 2f
        val right = left + w
        val bottom = top + h
        scope.drawLine(Color.White, Offset(left, top), Offset(right, top))
        scope.drawLine(Color.White, Offset(right, top), Offset(right, bottom))
        scope.drawLine(Color.White, Offset(right, bottom), Offset(left, bottom))
        scope.drawLine(Color.White, Offset(left, bottom), Offset(left, top))
        // Black outline shifted by one pixel
        scope.drawLine(Color.Black, Offset(left + 1f, top + 1f), Offset(left + 1f + w, top + 1f))
        // The black rectangle is the same w by h box shifted one unit right and down. It is drawn
        // after the white one, so it paints over it wherever the two overlap.
        scope.drawLine(Color.Black, Offset(left + 1f + w, top + 1f), Offset(left + 1f + w, h + (top + 1f)))
        scope.drawLine(Color.Black, Offset(left + 1f + w, h + (top + 1f)), Offset(left + 1f, h + (top + 1f)))
        scope.drawLine(Color.Black, Offset(left + 1f, h + (top + 1f)), Offset(left + 1f, top + 1f))
        return Unit
    }
}
