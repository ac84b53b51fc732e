package com.vallelia.ajio.fleek.ui.composable.home.base.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.vallelia.ajio.fleek.stories.screen.main.FeedDetailFragment
import com.vallelia.ajio.fleek.ui.common.NotConfiguredErrorRouteComposable
import com.vallelia.ajio.fleek.ui.fragment.FragmentContainer
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Routes of the Fleek bottom-bar graph. */
const val FEED_ROUTE = "feed?postId={postId}"
const val FEED_ROUTE_ARG_POST_ID = "postId"
const val GENERAL_ROUTE = "general"
const val GENERAL_BOTTOM = "general_bottom"
const val PROFILE_ROUTE = "profile"

/** How long after the graph opens the Fleek coach mark appears, in ms. */
const val COACH_MARK_DELAY = 2000L

private const val FEED_FRAGMENT_TAG = "fleek_feed"

/** Scope of the Fleek home's background work; it outlives single composables. */
val coroutineScopeIO: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/** The feed destination: the feed (or, with a postId, that post) in a fragment container. */
fun NavGraphBuilder.FleekHostFragment(
    uiUpdateListener: FleekViewModel.UiUpdateListener,
    homeViewModel: FleekViewModel,
    fragmentManager: FragmentManager?,
    sharedFleekVM: SharedFleekViewModel,
    fleekAppNavController: NavHostController,
    getCommitFunction: (fragmentTobeAdded: Fragment?, tag: String) -> (FragmentTransaction, Int) -> Unit
) {
    composable(
        FEED_ROUTE,
        arguments = listOf(navArgument(FEED_ROUTE_ARG_POST_ID) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        })
    ) { entry ->
        handleFeedSeenPosts(homeViewModel)
        ShowStatusBar(uiUpdateListener)
        val postId = entry.arguments?.getString(FEED_ROUTE_ARG_POST_ID)
        FragmentContainer(fragmentManager) { containerId ->
            getCommitFunction(FeedDetailFragment.newInstance(false, postId.orEmpty()), FEED_FRAGMENT_TAG)(this, containerId)
        }
    }
}

/** The general tab: no screen is configured for it in this build, so it shows the not-configured page. */
@Composable
fun FleekGeneralHostFragment(
    uiUpdateListener: FleekViewModel.UiUpdateListener,
    fleekAppNavController: NavHostController,
    homeViewModel: FleekViewModel,
    fragmentManager: FragmentManager?
) {
    ShowStatusBar(uiUpdateListener)
    NotConfiguredErrorRouteComposable()
}

/** A bottom tab without a screen of its own. */
@Composable
fun PlaceHolderFragment(
    navController: NavHostController,
    fragmentManager: FragmentManager?,
    fleekViewModel: FleekViewModel
) {
    NotConfiguredErrorRouteComposable()
}

/** The profile tab (login split on). */
@Composable
fun FleekProfileFragment(
    fragmentManager: FragmentManager?,
    navController: NavHostController,
    uiUpdateListener: FleekViewModel.UiUpdateListener,
    fleekViewModel: FleekViewModel
) {
    ShowStatusBar(uiUpdateListener)
    NotConfiguredErrorRouteComposable()
}

/** The creator's profile tab (login split off). */
@Composable
fun FleekCreatorProfileFragment(
    fragmentManager: FragmentManager?,
    navController: NavHostController,
    uiUpdateListener: FleekViewModel.UiUpdateListener,
    fleekViewModel: FleekViewModel
) {
    ShowStatusBar(uiUpdateListener)
    NotConfiguredErrorRouteComposable()
}

@Composable
private fun ShowStatusBar(uiUpdateListener: FleekViewModel.UiUpdateListener) {
    SideEffect { uiUpdateListener.updateStatus(true) }
}
