package unnamed

import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.ui.geometry.Offset

// Applies only a zoom change, with no pan and no rotation.
suspend fun TransformScope.transformLambda(transformLambda: Float) {
    // The zoom change multiplies the current scale: 1.0 leaves it unchanged and 2.0 doubles it.
    transformBy(transformLambda, Offset.Zero, 0.0f)
}
