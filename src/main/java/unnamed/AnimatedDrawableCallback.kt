/*
 * Registers start and end callbacks on the held drawable when invoked; the cast means any drawable
 * other than an AnimatedImageDrawable throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import coil.util.animatable2CallbackOf

class AnimatedDrawableCallback(
    val drawable: Drawable,
    val onStart: () -> Unit,
    val onEnd: () -> Unit,
) {
    suspend operator fun invoke() {
        (drawable as AnimatedImageDrawable)
            .registerAnimationCallback(animatable2CallbackOf(onStart, onEnd))
    }
}
