/*
 * Builds the home screen from a Scaffold with a top bar, a bottom navigation bar and a fragment
 * content area, plus a deep-link handler that runs alongside it. The bottom bar reads its tabs
 * from the view model's state and works out which tab is selected from the current back stack
 * route. Tapping a tab calls switchTabs, which keeps the back stack shallow. A separate coach mark
 * overlay wraps a classic Android view and sets up the view model's coach mark helper on it.
 */
package com.vallelia.ajio.fleek.ui.composable.home.base.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.vallelia.ajio.fleek.ui.common.ImageAndGifGenericView
import com.vallelia.ajio.fleek.ui.composable.home.base.deeplink.DeepLinkRouteHandler
import com.vallelia.ajio.fleek.ui.composable.home.base.home.data.BottomNavItem
import com.vallelia.ajio.fleek.ui.theme.fleekBottomDividerColor
import com.vallelia.ajio.fleek.ui.theme.fleekLightGreyColor
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel

/**
 * Base composable view containing the bottom navigation bar.
 */

@Composable
fun AppBottomNavigation(bottomNavigationController: NavController, fleekViewModel: FleekViewModel) {
    // Reading the mutable state's value during composition makes the bar recompose whenever the
    // view model replaces the item list.
    val bottomNavigationItems =
        fleekViewModel.bottomNavigationItemsMutableState.value
    Column(
            modifier = Modifier,
             verticalArrangement = Arrangement.Top
    ) {
        Divider(
            color = fleekBottomDividerColor
        )

        BottomNavigation(
            backgroundColor = fleekThemeBaseColor,
            contentColor = fleekLightGreyColor
        ) {
            // Observing the back stack as state keeps the highlighted tab in step with any
            // navigation on this controller, not only taps on the bar.
            val navBackStackEntry by bottomNavigationController.currentBackStackEntryAsState()
            val currentRoute = navBackStackEntry?.destination?.route
            bottomNavigationItems.forEach { item ->
                val selected = item.route == currentRoute
                BottomNavigationItem(icon = {
                    BottomNavigationIcon(selected, item)
                }, modifier = Modifier.testTag(item.route),
                    label = {
                            Text(
                                text = item.name
                            )
                    },
                    selected = selected,
                    onClick = {
                        bottomNavigationController.switchTabs(currentRoute, item.route)
                    },

                    )
            }
        }
    }
}

/**
 * Tapping the tab that is already shown does nothing because of the route check.
 */
fun NavController.switchTabs(currentRoute: String?, route: String) {
    if (currentRoute != route) {
        navigate(route) {
            // Popping back to the start destination without removing it caps the stack at the
            // start destination plus one tab. For example, with start "home" and stack home, a,
            // tapping "b" leaves home, b.
            popUpTo(graph.findStartDestination().id) {
                inclusive = false
            }
            // Single-top stops a second copy of the target being pushed when it is already on top,
            // such as tapping the start tab after popping back to it.
            launchSingleTop = true
        }
    }
}

@Composable
fun BottomNavigationIcon(selected: Boolean, item: BottomNavItem) {
    // The selected flag chooses both the image URL and its fallback, so they always switch
    // together between the active and inactive sets.
    ImageAndGifGenericView(
        Modifier
            .padding(bottom = 4.dp)
            .size(20.dp),
        if (selected) item.activeImageUrl else item.inactiveImageUrl,
        if (selected) item.activeFallBackImage else item.inActiveFallBackImage
    )
}

@Composable
fun DisplayFleekCoachMark(fleekViewModel: FleekViewModel) {
    // BottomStart alignment inside a full-size Box pins the full-width view to the bottom of the
    // screen.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomStart
    ) {
        // The factory creates the view once. The update block runs after creation and on later
        // updates, so the coach-mark-disabled preference is read again each time rather than
        // stored.
        AndroidView(factory = { CreateCoachMarkView(it) },
            modifier = Modifier.fillMaxWidth(), update = {
                fleekViewModel.coachMarkHelper.initCoachMarkManager(
                    PreferencesHelper.getBoolean(
                        AppDelegate.getAppContext(),
                        PreferencesHelper.Key.IS_COACH_MARK_DISABLED
                    ), it, fleekViewModel
                )
            })
    }
}

@Composable
fun HomeBaseView(fleekViewModel: FleekViewModel,
sharedFleekVM:SharedFleekViewModel,
                 manager: FragmentManager?,
                 bottomNavigationController:NavHostController,
                 fleekAppNavigationController:NavHostController,
                 getCommitFunction: (Fragment, String) -> ((FragmentTransaction, Int) -> Unit)){

    // The inner padding reserves space for both bars, so the fragment content is not drawn
    // underneath them.
    Scaffold(
        topBar = { BaseAppBar(bottomNavigationController, fleekViewModel) },
        bottomBar = { AppBottomNavigation(bottomNavigationController, fleekViewModel) },
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                AppFragmentScreen(
                    fleekVm = fleekViewModel,
                    sharedFleekVM,
                    fm = manager,
                    fleekAppNavigationController,
                    bottomNavigationController,
                    getCommitFunction =   getCommitFunction)
            }
        })
    // The deep link handler is given the same two controllers as the content area and is composed
    // next to the Scaffold, not inside it.
    DeepLinkRouteHandler(viewModel = fleekViewModel,
        bottomNavigationController = bottomNavigationController,
        fleekAppNavigationController = fleekAppNavigationController
    )
}
