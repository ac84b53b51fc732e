/*
 * Fills a lazy list scope with one item per entry of the product list, with the count taken from
 * the list's size when invoke runs.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import com.vallelia.ajio.pdprefresh.fragments.NewSTLPopFragment
import com.vallelia.ajio.pdprefresh.fragments.`NewSTLPopFragment$LoadSimilarList$1$invoke$$inlined$itemsIndexed$default$2`
import com.vallelia.ajio.pdprefresh.fragments.`NewSTLPopFragment$LoadSimilarList$1$invoke$$inlined$itemsIndexed$default$3`

import kotlin.jvm.internal.Lambda

class SimilarListLazyRowBlock(
    @JvmField val productLists: ArrayList<*>,
    @JvmField val fragment: NewSTLPopFragment,
) : Lambda<Unit>(1), (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val list: List<*> = productLists
        // With a null key, items are tracked by position. The first helper supplies each index's
        // content type, and the composable wrapper draws each item using the list and the
        // fragment.
        scope.items(
            list.size,
            null,
            `NewSTLPopFragment$LoadSimilarList$1$invoke$$inlined$itemsIndexed$default$2`(list),
            composableLambdaInstance(
                -1091073711,
                true,
                `NewSTLPopFragment$LoadSimilarList$1$invoke$$inlined$itemsIndexed$default$3`(list, fragment),
            ) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}
