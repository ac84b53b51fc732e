/*
 * Copies the lazy list's current scroll-in-progress flag into a Compose mutable state, so code
 * that reads that state can tell whether the list is scrolling. Each invoke builds a fresh
 * instance through create, bound to the caller's continuation, and runs the body once. The body
 * never suspends, so it finishes in one step and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class AutoPlayScrollObserver(public val listState: LazyListState, public val scrollInProgressState: MutableState<Boolean>, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
        // create returns a new instance bound to the given continuation, and its body runs at once
        // with Unit as the resumed value.
        return (create(coroutineScope, continuation as Continuation<*>) as AutoPlayScrollObserver).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        result.throwOnFailure()
        val scrollInProgress = this.listState.isScrollInProgress
        this.scrollInProgressState.value = scrollInProgress
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        // The copy shares the same list state and target state, so every run writes into the one
        // holder.
        return AutoPlayScrollObserver(this.listState, this.scrollInProgressState, continuation as Continuation<Any?>)
    }
}
