/*
 * Renders one destination of the fleek navigation graph, chosen by the screenIndex fixed at
 * construction. Index 0 shows the switch-stores screen with the top bar hidden, records seen feed
 * posts and reports its click event. Any other index shows the not-configured error route, also
 * without a top bar. Both paths first schedule a system UI update through SideEffect.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.SideEffect
import androidx.navigation.NavBackStackEntry
import com.google.accompanist.systemuicontroller.SystemUiController
import com.vallelia.ajio.fleek.ui.common.NotConfiguredErrorRouteComposable
import com.vallelia.ajio.fleek.ui.composable.home.base.home.ShouldShowTopBar
import com.vallelia.ajio.fleek.ui.composable.home.base.home.handleFeedSeenPosts
import com.vallelia.ajio.fleek.ui.composable.home.base.home.handleNavigationClickedEvent
import com.vallelia.ajio.fleek.ui.composable.home.switchstores.SwitchStoresView
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

class FleekNavGraphComposable(
    val systemUiController: SystemUiController,
    val viewModel: FleekViewModel,
    val screenIndex : Int
) {
    @Composable
    fun composeScreen(it: NavBackStackEntry) {
        when(screenIndex){
            0 -> {
                // remember keyed on systemUiController keeps one lambda across recompositions
                // until the controller changes. The number picks the variant: 1 here and 5 for the
                // error route.
                SideEffect(remember(systemUiController) { SystemUiLambda(systemUiController, 1) })
                ShouldShowTopBar(false, viewModel)
                handleFeedSeenPosts(viewModel)
                SwitchStoresView(viewModel)
                handleNavigationClickedEvent(viewModel,"switch stores - click", "store switch halfcut screen")
            }
            else -> {
                SideEffect(remember(systemUiController) { SystemUiLambda(systemUiController, 5) })
                ShouldShowTopBar(false, viewModel)
                NotConfiguredErrorRouteComposable()
            }
        }
    }
}
