/*
 * Composable wrapper that captures everything FleekBaseView needs: both view models, the fragment
 * manager, the screen and root navigation controllers, the route, a content slot and an image
 * painter. When invoked inside a composition, it forwards them in that same order.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavHostController
import coil.compose.AsyncImagePainter
import com.vallelia.ajio.fleek.ui.composable.home.base.FleekBaseView
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel

class FleekBaseComposable(
    val viewModel: FleekViewModel,
    val sharedViewModel: SharedFleekViewModel,
    val fragmentManager: FragmentManager,
    val navController: NavHostController,
    val rootNavController: NavHostController,
    val route: String,
    val content: @Composable () -> Unit,
    val painter: AsyncImagePainter
) {
    @Composable
    operator fun invoke() {
        FleekBaseView(
            viewModel,
            sharedViewModel,
            fragmentManager,
            navController,
            rootNavController,
            route,
            content, painter
        )
    }
}
