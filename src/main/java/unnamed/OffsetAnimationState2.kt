/*
 * Holds an Animatable starting at the given IntOffset, mutable offset and index copies, and a
 * Compose-observable animating flag, initially false.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntOffset

class OffsetAnimationState2(offset: IntOffset, index: Int) {
    val animatable = Animatable(offset, IntOffset.VectorConverter)
    var offset: IntOffset = offset
    var index: Int = index
    val animating = mutableStateOf(false)
}
