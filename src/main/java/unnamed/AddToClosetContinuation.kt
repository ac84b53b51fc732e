/*
 * Holds the state of a suspended addToCloset call. Each resume stores the result, sets the sign
 * bit of resultFlags and calls addToCloset again with null arguments, passing this object so the
 * call continues from the saved fields.
 */
package unnamed

import com.vallelia.ajio.plp.delegates.WishlistDelegate

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that resumes [WishlistDelegate.addToCloset] after a suspension. */
internal class AddToClosetContinuation(private val delegate: WishlistDelegate, continuation: Continuation<Any?>?) : ContinuationImpl(
	continuation
) {
	var closetDelegate: WishlistDelegate? = null
	var productId: String? = null
	var result: Result<Any?>? = null
	var resultFlags: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// Only the sign bit changes on each resume; the other bits of resultFlags keep their
		// values.
		this.resultFlags = resultFlags or Int.MIN_VALUE
		return delegate.addToCloset(null, null, null, null, false, this)
	}
}
