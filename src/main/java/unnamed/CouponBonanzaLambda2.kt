/*
 * Supplies composable content for the coupon bonanza screens. The type fixed at construction picks
 * one of two bodies, and both share one CouponBonanzaViewModel.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import com.vallelia.ajio.bonanza.composable.benefits.CouponBonanzaBenefitsView
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

@OptIn(ExperimentalFoundationApi::class)
class CouponBonanzaLambda2(
    private val viewModel: CouponBonanzaViewModel,
    private val type: Int
) : @Composable (Any?) -> Unit {
    // Type 0 is the navigation destination content (argument: back stack entry);
    // any other type is the BoxWithConstraints content (argument: its scope).
    @Composable
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The cast throws if type 0 is used where the argument is not a back stack entry.
                val backStackEntry = value as NavBackStackEntry
                // finish runs during composition, so it runs on each composition of this content.
                // A context that is not an Activity skips it.
                val activity = LocalContext.current as? Activity
                activity?.finish()

                // Because key1 is the constant true, the effect starts once when this content
                // enters composition and does not restart on recomposition.
                LaunchedEffect(key1 = true, block = CouponBonanzaEntryEffect(backStackEntry, viewModel))
            }
            else -> {
                CouponBonanzaBenefitsView(viewModel)
            }
        }
    }
}
