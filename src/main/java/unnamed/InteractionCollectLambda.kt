/*
 * Suspend lambda that collects an InteractionSource's interactions flow into a snapshot list
 * through an InteractionListCollector. It is a two-state machine on label. State 0 starts the
 * collection and returns COROUTINE_SUSPENDED if collect suspends. On resume with label 1 it only
 * rethrows a failed result and finishes. The lambda therefore completes only when collect returns
 * or the resume carries a failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InteractionCollectLambda(
    @JvmField val interactionSource: InteractionSource,
    @JvmField val lastInteractions: SnapshotStateList<Interaction>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as Continuation<*>) as InteractionCollectLambda).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                // Any label other than 0 or 1 means the continuation was resumed without being
                // started through invoke.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val interactions: Flow<Interaction> = interactionSource.interactions
            val collector = InteractionListCollector(lastInteractions)
            // label is set before collect so that a resume after suspension lands in state 1
            // instead of starting a second collection.
            this.label = 1
            val collect = interactions::collect as (FlowCollector<Interaction>, Continuation<Any?>) -> Any?
            if (collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return InteractionCollectLambda(interactionSource, lastInteractions, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
