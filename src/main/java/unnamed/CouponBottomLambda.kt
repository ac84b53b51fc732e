/*
 * Draws the bonanza benefits screen's bottom button as a composable lambda over a
 * BoxWithConstraintsScope; a tap logs an analytics label and then moves the nav controller to the
 * home route.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.composable.app.MainDestinations
import com.vallelia.ajio.bonanza.composable.benefits.CouponBonanzaButton
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The benefits screen's bottom button (BonanzaBenefitsLambda): on to the coupons (the bonanza's
 * home), the tap logged as the benefits screen's "Continue".
 */
class CouponBottomLambda(
    val navController: NavHostController,
    val viewModel: CouponBonanzaViewModel,
    val coroutineScope: CoroutineScope,
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // The click handler logs first and navigates second, so the Continue label is recorded
        // under the benefits route before the destination changes; the box scope and
        // coroutineScope are not used here.
        CouponBonanzaButton(
            buttonText = stringResource(id = R.string.continueshopping),
            onButtonClicked = {
                viewModel.addAnalyticsInteractiveLabels(MainDestinations.BENEFITS_ROUTE, "Continue")
                navController.navigate(MainDestinations.HOME_ROUTE)
            }
        )
    }
}
