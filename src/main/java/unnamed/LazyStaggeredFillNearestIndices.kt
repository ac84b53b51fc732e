/*
 * A bound function reference of arity 2 that calls fillNearestIndices on its receiver with both
 * arguments.
 */
package unnamed

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import kotlin.jvm.internal.FunctionReferenceImpl

class LazyStaggeredFillNearestIndices(state: Any?) : FunctionReferenceImpl(
    2,
    state,
    LazyStaggeredGridState::class.java,
    "fillNearestIndices",
    "fillNearestIndices(II)[I",
    0
), Function2<Int, Int, IntArray> {
    override fun invoke(p1: Int, p2: Int): IntArray {
        // The receiver is cast on each call, so a receiver that is not a LazyStaggeredGridState
        // throws ClassCastException here.
        return (receiver as LazyStaggeredGridState).fillNearestIndices(p1, p2)
    }
}
