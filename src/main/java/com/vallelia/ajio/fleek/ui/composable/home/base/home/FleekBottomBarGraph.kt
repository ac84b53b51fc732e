/*
 * Builds the bottom-navigation host for the Fleek home screen. It wires the feed host, general,
 * placeholder and profile destinations to the view models, the fragment manager and the app-level
 * nav controller. One status-bar listener is shared by the destinations, so each can show or hide
 * the status bar through the system UI controller. Coach-mark visibility is read from the view
 * model before the host is built, a one-time delayed effect switches it on, and the coach mark is
 * emitted after the host once it is set. Helpers report seen feed posts on tab entry and forward
 * top-bar and navigation-click events.
 */
package com.vallelia.ajio.fleek.ui.composable.home.base.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel
import com.vallelia.ajio.utility.ConfigUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Two NavHostControllers are used: bottomNavigationController drives the tab destinations in this
 * host, while fleekAppNavigationController is handed down so screens can navigate at app level.
 * getCommitFunction is only forwarded to the feed host.
 */
@Composable
fun FleekBottomNavigationGraph(
    fleekViewModel: FleekViewModel,
    sharedFleekVM: SharedFleekViewModel,
    manager: FragmentManager?,
    fleekAppNavigationController: NavHostController,
    bottomNavigationController: NavHostController,
    getCommitFunction: (
        fragmentTobeAdded: Fragment?, tag: String
    ) -> (FragmentTransaction, Int) -> Unit
) {
    val systemUiController = rememberSystemUiController()
    // Reading the state's value here subscribes this composable, so a change in coach-mark
    // visibility recomposes the graph and toggles the overlay below.
    val isCoachMarkVisible = fleekViewModel.shouldShowCoachMarkMutableState.value
    PostCoachMarkMutableState(fleekViewModel)
    NavHost(
        bottomNavigationController,
        fleekViewModel.getStartDestination("feed?postId={postId}")
    ) {
        // Created while the graph is built and shared by the feed, general and profile screens.
        // updateStatus switches to the main dispatcher before it sets status-bar visibility on the
        // system UI controller.
        val uiUpdateListener = object : FleekViewModel.UiUpdateListener {
            override fun updateStatus(isVisible: Boolean) {
                coroutineScopeIO.launch {
                    withContext(Dispatchers.Main) {
                        systemUiController.isStatusBarVisible = isVisible
                    }
                }
            }
        }
        FleekHostFragment(
            uiUpdateListener = uiUpdateListener,
            homeViewModel = fleekViewModel,
            fragmentManager = manager,
            sharedFleekVM = sharedFleekVM,
            fleekAppNavController = fleekAppNavigationController,
            getCommitFunction = getCommitFunction
        )
        composable(GENERAL_ROUTE) {
            // Entering the general tab reports seen feed posts, but only when the tab-switch
            // trigger is enabled.
            handleFeedSeenPosts(fleekViewModel)
            FleekGeneralHostFragment(
                uiUpdateListener = uiUpdateListener,
                fleekAppNavController = fleekAppNavigationController,
                homeViewModel = fleekViewModel,
                fragmentManager = manager
            )
        }

        composable(GENERAL_BOTTOM) {
            PlaceHolderFragment(navController = fleekAppNavigationController, fragmentManager = manager, fleekViewModel = fleekViewModel)
        }

        composable(PROFILE_ROUTE) {
            handleFeedSeenPosts(fleekViewModel)
            // The config flag picks which profile screen backs the profile tab. Both screens get
            // the same fragment manager, nav controller, listener and view model.
            if (ConfigUtils.PROFILE_LOGIN_SPLIT) {
                FleekProfileFragment(
                    fragmentManager = manager,
                    navController = fleekAppNavigationController,
                    uiUpdateListener = uiUpdateListener,
                    fleekViewModel = fleekViewModel
                )
            } else {
                FleekCreatorProfileFragment(
                    fragmentManager = manager,
                    navController = fleekAppNavigationController,
                    uiUpdateListener = uiUpdateListener,
                    fleekViewModel = fleekViewModel
                )
            }
        }
    }
    // Emitted after the NavHost, so it follows the host in composition order.
    if (isCoachMarkVisible) {
        DisplayFleekCoachMark(fleekViewModel)
    }
}

@Composable
fun PostCoachMarkMutableState(
    fleekViewModel: FleekViewModel,
) {
    // Keyed on Unit, so the delayed visibility update is scheduled once each time this enters
    // composition. Launching into coroutineScopeIO keeps it running even if the composable leaves
    // before COACH_MARK_DELAY has elapsed.
    LaunchedEffect(Unit) {
        coroutineScopeIO.launch {
            withContext(coroutineContext) {
                delay(COACH_MARK_DELAY)
                fleekViewModel.updateCoachMarkVisibility(true)
            }
        }
    }
}

@Composable
fun ShouldShowTopBar(isBottomBar: Boolean, fleekViewModel: FleekViewModel) {
    // Runs on every composition of this function rather than inside an effect, so the view model
    // is called again on each recomposition.
    fleekViewModel.shouldHideFleekTopAppBar(isBottomBar)
}

// Reports seen feed posts on a tab switch when the SES config enables it
@Composable
fun handleFeedSeenPosts(model: FleekViewModel) {
    // The config is read on each composition. A null triggers object, or a tabSwitch that is not
    // true, sends nothing.
    val triggers = ConfigUtils.getSESConfigs().triggers
    if (triggers?.tabSwitch == true) {
        LaunchedEffect(Unit) {
            model.sendFeedSeenPosts()
        }
    }
}

@Composable
fun handleNavigationClickedEvent(
    fleekViewModel: FleekViewModel,
    action: String,
    sourcePage: String?
) {
    // As with the coach-mark effect, the event push runs once per entry into composition and is
    // launched in coroutineScopeIO, so leaving the screen does not cancel it.
    LaunchedEffect(Unit) {
        coroutineScopeIO.launch {
            withContext(coroutineContext) {
                complianceManager.pushEventOnNavigationState(
                    fleekViewModel.application,
                    action,
                    sourcePage,
                    "",
                    ""
                )
            }
        }
    }
}
