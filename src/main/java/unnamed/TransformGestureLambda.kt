/*
 * Handles one multi-touch transform gesture, from the first down until every pointer lifts or
 * another handler consumes a change. Pan, zoom and rotation are summed until one of them moves
 * farther than the touch slop. After that, each event's own changes go to onGesture, and the
 * pointers that moved are consumed.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.util.fastAny
import kotlin.math.PI
import kotlin.math.abs

/**
 * Tracks pan, zoom and rotation once the pointers move past the touch slop and reports each
 * change to [onGesture] as (centroid, pan, zoom, rotation).
 */
internal suspend fun AwaitPointerEventScope.transformGestures(
  lockRotationOnPan: Boolean,
  onGesture: (Offset, Offset, Float, Float) -> Unit
) {
  val touchSlop = viewConfiguration.touchSlop
  var rotation = 0f
  var zoom = 1f
  var pan = Offset.Zero
  var pastTouchSlop = false
  var rotationLocked = false

  // requireUnconsumed = false lets the gesture start even if a child already consumed the down
  // event.
  awaitFirstDown(requireUnconsumed = false)

  do {
    val event = awaitPointerEvent()
    // Any change consumed elsewhere ends the gesture after this event.
    val canceled = event.changes.fastAny { it.isConsumed }
    if (!canceled) {
      val zoomChange = event.calculateZoom()
      val rotationChange = event.calculateRotation()
      val panChange = event.calculatePan()

      if (!pastTouchSlop) {
        zoom *= zoomChange
        rotation += rotationChange
        pan += panChange

        // Converts the accumulated zoom and rotation into distances comparable with the touch slop
        val centroidSize = event.calculateCentroidSize(useCurrent = false)
        // Example: a zoom of 1.1 with a centroid size of 100 px gives |1 - 1.1| * 100 = 10 px of
        // motion.
        val zoomMotion = abs(1 - zoom) * centroidSize
        // Degrees become arc length, so 30 degrees at 100 px gives 30 * pi * 100 / 180 ≈ 52 px.
        val rotationMotion = abs(rotation * PI.toFloat() * centroidSize / 180f)
        val panMotion = pan.getDistance()

        if (zoomMotion > touchSlop || rotationMotion > touchSlop || panMotion > touchSlop) {
          pastTouchSlop = true
          // With lockRotationOnPan, rotation is reported as 0 for the rest of the gesture unless
          // rotation itself had reached the slop when the slop was crossed.
          rotationLocked = lockRotationOnPan && rotationMotion < touchSlop
        }
      }

      if (pastTouchSlop) {
        val centroid = event.calculateCentroid(useCurrent = false)
        val effectiveRotation = if (rotationLocked) 0f else rotationChange
        if (effectiveRotation != 0f || zoomChange != 1f || panChange != Offset.Zero) {
          onGesture(centroid, panChange, zoomChange, effectiveRotation)
        }
        event.changes.forEach {
          if (it.positionChanged()) {
            it.consume()
          }
        }
      }
    }
  } while (!canceled && event.changes.fastAny { it.pressed })
}
