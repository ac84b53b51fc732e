/*
 * One lambda class serves several callbacks, with defaultConstructorMarker picking the mode. Mode
 * 0 forwards an animation's value and velocity to onFingerUp, modes 1 to 4 hand pointer changes to
 * handlePointerChange, and any other value tests a WeakReference against onFingerUp.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

class PointerChangeHandler(
    val defaultConstructorMarker: Int,
    val onFingerUp: Function2<Any?, Any?, Unit>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        when (defaultConstructorMarker) {
            0 -> {
                val decelerateAnimation = it as AnimationScope<Float, AnimationVector1D>
                onFingerUp.invoke(decelerateAnimation.value, decelerateAnimation.velocityVector.value)
                return Unit
            }
            1 -> {
                handlePointerChange(it as PointerInputChange)
                return Unit
            }
            2 -> {
                handlePointerChange(it as PointerInputChange)
                return Unit
            }
            3 -> {
                handlePointerChange(it as PointerInputChange)
                return Unit
            }
            4 -> {
                handlePointerChange(it as PointerInputChange)
                return Unit
            }
            else -> {
                val weakReference = it as WeakReference<*>
                // Returns true when the referent is cleared or is onFingerUp itself, so a live
                // reference to any other object gives false.
                return weakReference.get() == null || weakReference.get() === onFingerUp
            }
        }
    }

    fun handlePointerChange(change: PointerInputChange) {
        when (defaultConstructorMarker) {
            // Modes 1 and 2 pass the whole Offset delta, mode 3 passes only its x and mode 4 only
            // its y.
            1, 2 -> onFingerUp.invoke(change, change.positionChange())
            3 -> onFingerUp.invoke(change, change.positionChange().x)
            else -> onFingerUp.invoke(change, change.positionChange().y)
        }
        // The change is consumed after the callback, so other pointer handlers see it as already
        // used.
        change.consume()
    }
}
