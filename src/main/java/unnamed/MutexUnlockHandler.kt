package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.sync.MutexImpl

// Releases the mutex on behalf of the token's owner; the non-zero variant first records that owner on the mutex.
class MutexUnlockHandler(val mutex: MutexImpl, val token: MutexOwner, val variant: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The cause is ignored; it only selects nothing, and both variants unlock with the token's
     * owner.
     */
    fun invoke(cause: Throwable?) {
        when (variant) {
            0 -> {
                mutex.unlock(token.owner)
            }

            else -> {
                // The non-zero variant first stores token.owner in the mutex's i field, then
                // releases the mutex with that same owner.
                MutexImpl.i.set(mutex, token.owner)
                mutex.unlock(token.owner)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        invoke((p1 as Throwable?))
        return Unit
    }
}
