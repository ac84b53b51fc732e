/*
 * Frame callback for an animation. For each frame time it receives, it calls b with the
 * AnimationScope currently held in scopeRef, the stored start velocity, the animation, its state
 * and the onFrame callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.b
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class AnimationFrameHandler(
    @JvmField val scopeRef: Ref.ObjectRef<AnimationScope<Any?, AnimationVector>>,
    @JvmField val startVelocityVector: Float,
    @JvmField val animation: Animation<Any?, AnimationVector>,
    @JvmField val animationState: AnimationState<Any?, AnimationVector>,
    @JvmField val onFrame: Function1<AnimationScope<Any?, AnimationVector>, Unit>
) : Lambda<Unit>(1), Function1<Long, Unit> {

    override fun invoke(p1: Long) {
        // The scope is read from the shared ref on every frame, so a scope stored after
        // construction is still used. If the ref is still null, !! throws NullPointerException.
        val animationScope = scopeRef.element
        b(animationScope!!, p1, startVelocityVector, animation, animationState, onFrame)
    }
}
