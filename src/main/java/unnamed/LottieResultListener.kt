/*
 * Variant decides what the target is and what a result does. Variant 0 resumes a continuation with
 * the result as a success. Variant 1 resumes it with the throwable as a failure. Any other variant
 * treats the target as a LottieAnimationView and reports the failure to that view.
 */
package unnamed

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener
import kotlinx.coroutines.CancellableContinuation

open class LottieResultListener(private val target: Any, private val variant: Int) : LottieListener<Any?> {
    private fun handleFail(th: Throwable) {
        when (variant) {
            1 -> {
                val continuation = target as CancellableContinuation<Any?>
                // Completed continuations are skipped, because resuming one a second time would
                // throw.
                if (!continuation.isCompleted) {
                    continuation.resumeWith(Result.failure(th))
                }
            }
            else -> {
                val view = (target as LottieAnimationView)
                val i = view.fallbackResource
                // A fallback of 0 means no resource is set, so the image is left as it is.
                if (i != 0) {
                    view.setImageResource(i)
                }
                (view.failureListener ?: LottieAnimationView.DEFAULT_FAILURE_LISTENER).onResult(th)
            }
        }
    }

    override fun onResult(obj: Any?) {
        when (variant) {
            0 -> {
                val continuation = target as CancellableContinuation<Any?>
                if (!continuation.isCompleted) {
                    continuation.resumeWith(Result.success(obj))
                }
            }
            else -> handleFail(obj as Throwable)
        }
    }
}
