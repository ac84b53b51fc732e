/*
 * Chooses which order-details screen to compose based on screenType: 0 shows the main screen and
 * any other value shows the summary, and both receive the same view model and navigation
 * controller.
 */
package unnamed

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.NavHostController
import com.vallelia.ajio.myaccount.order.compose.composable.main.OrderDetailsMain
import com.vallelia.ajio.myaccount.order.compose.composable.main.OrderDetailsSummary
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel

class OrderDetailsContent(
    private val viewModel: NewOrderDetailsViewModel,
    private val navController: NavHostController,
    private val changedFlags: Int,
    private val screenType: Int
) {
  @OptIn(ExperimentalAnimationApi::class, ExperimentalComposeUiApi::class)
  @Composable
  operator fun invoke() {
    // Any nonzero screenType, negatives included, falls through to the summary.
    if (screenType == 0) {
      OrderDetailsMain(viewModel, navController)
    } else OrderDetailsSummary(viewModel, navController)
  }
}
