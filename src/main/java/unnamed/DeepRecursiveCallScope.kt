/*
 * Runs deep recursion on the heap: the function to run, its argument, the continuation to resume
 * and the last result live in fields, and each recursive call suspends after storing them instead
 * of growing the call stack. A call into a different deep recursive function swaps the active
 * function and installs a continuation that restores the caller's function when the callee
 * completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.DeepRecursiveFunction
import kotlin.DeepRecursiveScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DeepRecursiveCallScope<T, R>(
    value: T,
    block: suspend DeepRecursiveScope<T, R>.(T) -> R
) : DeepRecursiveScope<T, R>(), Continuation<R> {
    var function: suspend DeepRecursiveScope<*, *>.(Any?) -> Any? =
        block as suspend DeepRecursiveScope<*, *>.(Any?) -> Any?
    var value: Any? = value
    /**
     * Starts as the scope itself, so the outermost result reaches resumeWith, which then sets this
     * field to null.
     */
    var continuation: Continuation<Any?>? = this as Continuation<Any?>
    var result: Result<Any?> = UNDEFINED_RESULT

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<R>) {
        continuation = null
        this.result = result
    }

    /**
     * Stores the continuation and argument, then always suspends; nothing inside this call resumes
     * it.
     */
    override suspend fun callRecursive(value: T): R = suspendCoroutineUninterceptedOrReturn { cont ->
        continuation = cont as Continuation<Any?>
        this.value = value
        COROUTINE_SUSPENDED
    }

    override suspend fun <U, S> DeepRecursiveFunction<U, S>.callRecursive(value: U): S =
        suspendCoroutineUninterceptedOrReturn { cont ->
            val function = block as suspend DeepRecursiveScope<*, *>.(Any?) -> Any?
            val currentFunction = this@DeepRecursiveCallScope.function
            // Identity comparison: the same function object is a plain recursive call and needs no
            // restoring wrapper.
            if (function !== currentFunction) {
                this@DeepRecursiveCallScope.function = function
                val completion = cont as Continuation<Any?>
                // when the called function completes, switch back to the caller's function and continuation
                this@DeepRecursiveCallScope.continuation = Continuation(EmptyCoroutineContext) {
                    this@DeepRecursiveCallScope.function = currentFunction
                    this@DeepRecursiveCallScope.continuation = completion
                    this@DeepRecursiveCallScope.result = it
                }
            } else {
                this@DeepRecursiveCallScope.continuation = cont as Continuation<Any?>
            }
            this@DeepRecursiveCallScope.value = value
            COROUTINE_SUSPENDED
        }
}
