package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.SystemUiController
import com.vallelia.ajio.fleek.stories.screen.main.FeedDetailFragment
import com.vallelia.ajio.fleek.ui.common.NotConfiguredErrorRouteComposable
import com.vallelia.ajio.fleek.ui.composable.home.base.home.ShouldShowTopBar
import com.vallelia.ajio.fleek.ui.composable.home.base.home.handleFeedSeenPosts
import com.vallelia.ajio.fleek.ui.fragment.FragmentContainer
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel

// The destinations of the Fleek graph HomeScreenBuilder (kind 0) builds.

/**
 * The feed destination ("feed?postId={postId}"): the feed, or with a postId that post, in a
 * fragment container of the hosting activity, under the Fleek top bar.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun FeedRoute(
    systemUiController: SystemUiController,
    fleekViewModel: FleekViewModel,
    sharedFleekViewModel: SharedFleekViewModel,
    navController: NavHostController,
) {
    SideEffect(remember(systemUiController) { SystemUiLambda(systemUiController, 2) })
    ShouldShowTopBar(true, fleekViewModel)
    handleFeedSeenPosts(fleekViewModel)
    val postId = navController.currentBackStackEntry?.arguments?.getString("postId")
    val manager = (LocalContext.current as? FragmentActivity)?.supportFragmentManager
    FragmentContainer(manager) { containerId ->
        replace(containerId, FeedDetailFragment.newInstance(false, postId.orEmpty()), "fleek_feed")
    }
}

/**
 * The explore-brands destination. No explore-brands page is configured in this build, so it shows
 * the not-configured page.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ExploreBrandsScreen(
    systemUiController: SystemUiController,
    fleekViewModel: FleekViewModel,
    navController: NavHostController
) {
    SideEffect(remember(systemUiController) { SystemUiLambda(systemUiController, 3) })
    ShouldShowTopBar(false, fleekViewModel)
    NotConfiguredErrorRouteComposable()
}

/**
 * The account destination: the given account content under the Fleek status bar, without the top
 * bar. flags are the graph's change flags, kind the call site.
 */
@Suppress("UNUSED_PARAMETER")
fun NavRouteContent(
    flags: Int,
    kind: Int,
    systemUiController: SystemUiController,
    fleekViewModel: FleekViewModel,
    fragmentManager: FragmentManager,
    content: @Composable () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SideEffect(remember(systemUiController) { SystemUiLambda(systemUiController, kind) })
    ShouldShowTopBar(false, fleekViewModel)
    handleFeedSeenPosts(fleekViewModel)
    content()
}
