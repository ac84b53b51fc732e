/*
 * A composable content lambda of (Composer, Int) that uses kind to pick its target. It either
 * forwards its stored arguments to a ComposableLambdaImpl held in container, or calls
 * ExploreBrandsProductWidget with the same arguments cast to their real types. The fields are
 * untyped so one class can carry either call. A field of the wrong type for the chosen kind fails
 * with a ClassCastException only when invoke runs. In both paths, changedBits is OR-ed with 1
 * before it is passed on.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import unnamed.ComposeFlags.updateChangedFlags
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.ExploreBrandsProductWidget
import com.vallelia.ajio.kmm.shared.model.home.BaseValue
import com.vallelia.ajio.services.data.fleek.explore_brands.Component

class ExploreBrandsLambda3(
    val container: Any?, 
    val component: Any?, 
    val baseValue: Any?, 
    val callbackA: Any?, 
    val callbackB: Any?, 
    val callbackC: Any?, 
    val callbackD: Any?, 
    val scrollState: Any?, 
    val callbackE: Any?, 
    val callbackF: Any?, 
    val changedBits: Int, 
    val kind: Int // 0 = composable lambda held in container, otherwise ExploreBrandsProductWidget
) : Function2<Composer, Int, Unit> {
    /**
     * N is not used; the changed flags come only from changedBits captured at construction.
     */
    override fun invoke(composer: Composer, N: Int) {
        when (kind) {
            0 -> {
                val lambdaImpl = container as ComposableLambdaImpl
                // Here container is the callee itself, so it is not among the arguments, and the
                // flags go through unmodified apart from the OR with 1.
                lambdaImpl.invoke(component, baseValue, callbackA, callbackB, callbackC, callbackD, scrollState, callbackE, callbackF, composer, changedBits or 1)
            }
            else -> {
                // On this path container is the SnapshotStateList argument, and the flags also
                // pass through updateChangedFlags.
                ExploreBrandsProductWidget(
                    container as SnapshotStateList<*>, 
                    component as Component, 
                    baseValue as BaseValue, 
                    callbackA as Function1<*, *>, 
                    callbackB as Function2<*, *, *>, 
                    callbackC as Function3<*, *, *, *>, 
                    callbackD as Function2<*, *, *>, 
                    scrollState as LazyListState, 
                    callbackE as Function2<*, *, *>, 
                    callbackF as Function2<*, *, *>, 
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }
        }
    }
}
