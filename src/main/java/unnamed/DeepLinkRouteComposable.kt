/*
 * Composable wrapper that holds a view model and two navigation controllers and, when invoked
 * inside a composition, passes them unchanged to DeepLinkRouteHandler.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.base.deeplink.DeepLinkRouteHandler
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

class DeepLinkRouteComposable(
    val viewModel: FleekViewModel,
    val navController: NavHostController,
    val rootNavController: NavHostController
) {
    @Composable
    operator fun invoke() {
        DeepLinkRouteHandler(viewModel, navController, rootNavController)

    }
}
