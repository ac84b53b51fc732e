/*
 * Suspend lambda that hands layout constraints to a Constrainable. When the image options carry a
 * request size with both sides positive, the box constraints are pinned to exactly that width and
 * height. Otherwise the box constraints pass through unchanged. invoke binds a copy to the given
 * continuation and runs the body at once. The body never suspends and does nothing when
 * constrainable is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "OPT_IN_USAGE_ERROR")

package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.constraints.Constrainable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ImageConstraintsLambda(
    @JvmField val imageOptions: ImageOptions,
    @JvmField val scope: BoxWithConstraintsScope,
    @JvmField val constrainable: Constrainable?,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as Continuation<*>) as ImageConstraintsLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val options = imageOptions
        // A request size of 300 by 0 fails this test, so the box constraints are used as they are.
        val hasRequestSize = options.requestSize.width > 0 && options.requestSize.height > 0
        val newConstraints: Constraints
        if (hasRequestSize) {
            // Pin the constraints to the requested image size
            val requestSize = options.requestSize
            // Constraints.copy takes minWidth, maxWidth, minHeight and maxHeight in that order. A
            // 200 by 100 request therefore gives fixed 200 by 100 constraints.
            newConstraints = scope.constraints.copy(
                requestSize.width,
                requestSize.width,
                requestSize.height,
                requestSize.height
            )
        } else {
            newConstraints = scope.constraints
        }
        constrainable?.setConstraints(newConstraints)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ImageConstraintsLambda(imageOptions, scope, constrainable, completion as Continuation<Any?>)
    }
}
