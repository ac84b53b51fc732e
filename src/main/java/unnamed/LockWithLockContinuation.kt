/*
 * Continuation that resumes a suspended Mutex withLock call. When invokeSuspend receives a result,
 * it stores that result, sets the sign bit of label, and calls withLock again through a reflected
 * Method, passing this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class LockWithLockContinuation(
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var mutex: Mutex? = null
    var lockOwner: Any? = null
    var action: (() -> Any?)? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        // Re-enters the compiled withLock, which takes its state from this continuation
        return try {
            withLockEntry.invoke(null, null, null, null, this)
        } catch (e: InvocationTargetException) {
            // Reflection wraps anything thrown inside withLock, so the target exception is
            // unwrapped here and the caller sees the real error.
            throw e.targetException
        }
    }

    private companion object {
        /**
         * The method is looked up once, when the companion is initialised. If the class or
         * signature is not found, that first use fails.
         */
        val withLockEntry: Method = Class.forName("kotlinx.coroutines.sync.MutexKt").getMethod(
            "withLock",
            Mutex::class.java,
            Any::class.java,
            Function0::class.java,
            Continuation::class.java
        )
    }
}
