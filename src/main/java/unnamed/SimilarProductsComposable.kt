/*
 * Supplies a composable body for a NewSTLPopFragment. Kind 0 draws the similar-product UI from the
 * shared view model's similarProducts; kind 1 draws the similar-products content only when
 * getSimilarProducts() is non-null. Both branches can skip recomposition, and both bracket their
 * work in trace events when tracing is on.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.vallelia.ajio.pdprefresh.fragments.NewSTLPopFragment
import com.vallelia.ajio.pdprefresh.models.SimilarSharedVM

class SimilarProductsComposable(
    private val fragment: NewSTLPopFragment,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                // Skips when the masked bits equal 2 and the composer allows skipping: i = 2 gives
                // 2 and 0xb = 2, so it may skip; i = 3 gives 3 and never skips.
                if ((i and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-753134263, i, -1,
                            "com.vallelia.ajio.pdprefresh.fragments.NewSTLPopFragment.onViewCreated.<anonymous> (NewSTLPopFragment.kt:151)")
                    }
                    val similarSharedVM: SimilarSharedVM = fragment.similarSharedVM
                    fragment.SetSimilarProductComposeUi(similarSharedVM.similarProducts, composer, 72)
                    // traceEventEnd is guarded by the same check as the start, so an end is only
                    // emitted under the same condition as its start.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                if ((i and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-103573234, i, -1,
                            "com.vallelia.ajio.pdprefresh.fragments.NewSTLPopFragment.refreshList.<anonymous> (NewSTLPopFragment.kt:496)")
                    }
                    val similarSharedVM2: SimilarSharedVM = fragment.similarSharedVM
                    // With null similar products nothing is composed inside this group.
                    similarSharedVM2.getSimilarProducts()?.let { similarProducts ->
                        fragment.SimilarProductsContent(similarProducts, composer, 72)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
