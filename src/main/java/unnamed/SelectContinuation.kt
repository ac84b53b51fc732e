/*
 * Stores the state of a suspended select. Each resume saves the result, sets the sign bit of
 * resultFlags and calls the owner's b with this object so the select can continue.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.selects.SelectImplementation

/** Continuation that resumes the suspending select of [SelectImplementation]. */
internal class SelectContinuation(private val owner: SelectImplementation<*>, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
	var implementation: SelectImplementation<*>? = null
	var result: Result<Any?>? = null
	var resultFlags: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// Only the sign bit changes on each resume; the other bits of resultFlags keep their
		// values.
		this.resultFlags = resultFlags or Int.MIN_VALUE
		return owner.b(this)
	}
}
