/*
 * Adapts a fragment composable to a (Composer, Int) lambda. Kind 0 renders SimilarProductsContent,
 * and any other kind renders SetSimilarProductComposeUi, with the same items and flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags

import com.vallelia.ajio.pdprefresh.fragments.NewSTLPopFragment
import com.vallelia.ajio.services.data.Product.Product

class SimilarProductComposeLambda(
    private val fragment: NewSTLPopFragment,
    private val items: ArrayList<out Product>,
    private val flags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                // The incoming i is not used; the stored flags with bit 1 set go through
                // updateChangedFlags instead, so flags 0 becomes 1 first.
                fragment.SimilarProductsContent(items, composer, updateChangedFlags(flags or 1))
            }
            else -> {
                fragment.SetSimilarProductComposeUi(
                    items,
                    composer,
                    updateChangedFlags(flags or 1)
                )
            }
        }
    }

}
