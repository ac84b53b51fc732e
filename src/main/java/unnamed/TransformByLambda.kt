package unnamed

import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.ui.geometry.Offset

/**
 * Applies only a rotation change, keeping zoom and pan unchanged.
 */
class TransformByLambda(@JvmField val rotation: Float) : suspend (TransformScope) -> Unit {
    override suspend fun invoke(scope: TransformScope) {
        // rotation is a change in degrees added to the current angle, not an absolute angle.
        scope.transformBy(1.0f, Offset.Zero, rotation)
    }
}
