/*
 * Holds the animation state of one item: its offset and index, an Animatable that starts at the
 * first offset, and a Compose state flag that readers can observe for whether the item is
 * animating.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntOffset

/** Animation state of an item that moves to a new offset. */
internal class OffsetAnimationState(var offset: IntOffset, var index: Int) {
	/**
	 * The Animatable takes the offset once, at construction; assigning a new offset later does not
	 * move it.
	 */
	val offsetAnimatable: Animatable<IntOffset, AnimationVector2D> = Animatable(this.offset, IntOffset.VectorConverter)
	val animating: MutableState<Boolean> = mutableStateOf(false)
}
