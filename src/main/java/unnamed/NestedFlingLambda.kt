package unnamed

import androidx.compose.ui.unit.Velocity

// Dispatches the pre-fling to the parent, flings with what is left, then dispatches the post-fling.
class NestedFlingLambda(private val owner: NestedFlingScroller) : suspend (Velocity) -> Velocity {
    /**
     * The velocity passes through parent pre-fling, this scroller's fling, then parent post-fling,
     * in that order.
     */
    override suspend fun invoke(velocity: Velocity): Velocity {
        val available = velocity
        val preConsumed = owner.nestedScrollDispatcher.value!!.dispatchPreFling(available)
        val remaining = available.minus(preConsumed)
        val consumed = owner.onPreFling(remaining)
        val remaining2 = remaining.minus(consumed)
        // The parent receives both the velocity left after the fling and what the fling consumed.
        val postConsumed = owner.nestedScrollDispatcher.value!!.dispatchPostFling(remaining2, consumed)
        return available.minus(consumed.minus(postConsumed))
    }
}
