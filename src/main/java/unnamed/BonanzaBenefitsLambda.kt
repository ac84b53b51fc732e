/*
 * Composable body for a box-with-constraints scope that stacks two full-size boxes. The first
 * holds the coupon content below a 10 dp top inset. The second holds the bottom coupon actions,
 * aligned to the bottom center above a 12 dp bottom inset.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope

class BonanzaBenefitsLambda(
    val navController: NavHostController,
    val viewModel: CouponBonanzaViewModel,
    val coroutineScope: CoroutineScope,
) :
    @Composable
    (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize().padding(top = 10.dp)) {
            CouponBonanzaLambda2(viewModel, 1)(this)
        }

        // This box is composed second, so its content is drawn over the first box where they
        // overlap.
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize().padding(bottom = 12.dp),
            contentAlignment = Alignment.BottomCenter,
        ) {
            CouponBottomLambda(navController, viewModel, coroutineScope)(this)
        }
    }
}
