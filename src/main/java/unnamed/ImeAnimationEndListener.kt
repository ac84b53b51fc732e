package unnamed

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener
import com.google.accompanist.insets.SimpleImeAnimationController

/**
 * An [OnAnimationEndListener] which calls the [callback] when the given
 * [controller] animation has finished.
 */
internal class ImeAnimationEndListener(
    private val controller: SimpleImeAnimationController,
    private val callback: ((velocity: Float) -> Unit)?,
) : OnAnimationEndListener {

    override fun onAnimationEnd(
        animation: DynamicAnimation<*>?,
        canceled: Boolean,
        value: Float,
        velocity: Float,
    ) {
        // Clear the reference only if it still points at this animation, so a newer animation is
        // kept.
        if (animation == controller.f) {
            controller.f = null
        }

        // Finish runs on cancel too, before the callback receives the end velocity.
        controller.finish()

        // The animation on the controller has finished, so call the animation
        // callback if set
        callback?.invoke(velocity)
    }
}
