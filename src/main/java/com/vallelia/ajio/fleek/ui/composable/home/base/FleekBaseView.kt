/*
 * Builds the app-level navigation graph and starts one-time data loading for the home flow.
 * FleekBaseView first runs InitialiseLaunchedEffects and makes the system bars transparent, then
 * hosts a NavHost on the app controller. The bottom-navigation controller is only handed into
 * HomeView. HomeView's checkout and product-details callbacks navigate on the app controller. The
 * product-details route reads its three string arguments back out of the back-stack entry.
 * popUpToTop is a NavOptionsBuilder helper that clears the stack up to and including the current
 * route.
 */
package com.vallelia.ajio.fleek.ui.composable.home.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import coil.compose.AsyncImagePainter

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel

import timber.log.Timber

@Composable
fun FleekBaseView(
    fleekViewModel: FleekViewModel,
    sharedFleekViewModel: SharedFleekViewModel,
    manager: FragmentManager?,
    fleekBottomNavigationController: NavHostController,
    fleekAppNavigationController: NavHostController,
    startDestination: String = "splash-screen",
    getCommitFunction: (Fragment, String) -> ((FragmentTransaction, Int) -> Unit),
    asyncImageLoader: AsyncImagePainter?
) {
    // Called on every recomposition, but each effect inside is keyed on Unit. So its work starts
    // once while this composable stays in composition.
    InitialiseLaunchedEffects(fleekViewModel)
    val systemUiController = rememberSystemUiController()
    // SideEffect runs after each successful recomposition, so the transparent bar color is
    // reapplied every time rather than set once.
    SideEffect {
        systemUiController.setSystemBarsColor(
            color = Color.Transparent
        )
    }
    NavHost(
        navController = fleekAppNavigationController,
        startDestination = startDestination
    ) {
        composable(NavigationRoutes.SPLASH_SCREEN_ROUTE) {
            // Splash and onboarding both leave through the same navigateToFleekHome call.
            SplashScreen {
                fleekAppNavigationController.navigateToFleekHome()
            }
        }
        composable(NavigationRoutes.ON_BOARDING_ROUTE) {
            OnBoardingView {
                fleekAppNavigationController.navigateToFleekHome()
            }
        }
        composable(NavigationRoutes.HOME_ROUTE) {
            HomeView(
                navController = fleekBottomNavigationController,
                fleekViewModel = fleekViewModel,
                sharedFleekViewModel = sharedFleekViewModel,
                manager = manager,
                asyncImageLoader = asyncImageLoader,
                getCommitFunction = getCommitFunction,
                moveToCheckout = {
                    fleekAppNavigationController.navigate(
                        NavigationRoutes.CHECKOUT_ROUTE,
                    )
                },
                moveToProductDetails = { sessionId, size, _, ctaActionUrl ->
                    fleekAppNavigationController.navigate(
                        NavigationRoutes.PRODUCT_DETAILS_ROUTE.getRouteWithArguments(
                            sessionId,
                            size,
                            ctaActionUrl
                        )
                    )
                }
            )
        }
        // Every argument is a string defaulting to "", so the route resolves even when a value is
        // absent from the path.
        composable(
            NavigationRoutes.PRODUCT_DETAILS_ROUTE,
            arguments = listOf(
                navArgument(NavArguments.PRODUCT_DETAILS_SESSION_ID_KEY) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(NavArguments.PRODUCT_DETAILS_SIZE_KEY) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(NavArguments.PRODUCT_DETAILS_ACTION_URL_KEY) {
                    type = NavType.StringType
                    defaultValue = ""
                }
            )
        ) {
            // orEmpty also covers a null arguments bundle, so the screen always receives non-null
            // strings; a missing size reaches ProductDetailsScreen as "".
            val sessionId =
                it.arguments?.getString(NavArguments.PRODUCT_DETAILS_SESSION_ID_KEY).orEmpty()
            val size = it.arguments?.getString(NavArguments.PRODUCT_DETAILS_SIZE_KEY).orEmpty()
            val ctaActionUrl =
                it.arguments?.getString(NavArguments.PRODUCT_DETAILS_ACTION_URL_KEY).orEmpty()
            ProductDetailsScreen(
                fleekViewModel = fleekViewModel,
                sessionId = sessionId,
                size = size,
                getCommitFunction = getCommitFunction,
                ctaActionUrl = ctaActionUrl
            )
        }
        composable(NavigationRoutes.CHECKOUT_ROUTE) { }
    }
}

@Composable
fun InitialiseLaunchedEffects(fleekViewModel: FleekViewModel) {
    // LaunchedEffects start in composition order, so both collectors are launched before the
    // fetch, metadata and cart-count calls below.
    SubscribeToBottomNavApiResponse(fleekViewModel)
    SubscribeToStoreMetaDataApiResponse(fleekViewModel)
    FetchFleekBottomNavData(fleekViewModel)
    FetchStoreMetaData(fleekViewModel)
    LaunchCartCountApi(fleekViewModel)
}

@Composable
fun FetchFleekBottomNavData(fleekViewModel: FleekViewModel) {
    LaunchedEffect(Unit) {
        fleekViewModel.apply {
            // The user UID is read once, when the effect starts, not on later recompositions.
            fetchFleekBottomNav(FleekDataManager.getFleekUserUID())
        }
    }
}

@Composable
fun FetchStoreMetaData(fleekViewModel: FleekViewModel) {
    LaunchedEffect(Unit) {
        fleekViewModel.fetchStoreMetaData(FleekConstants.SI_FLEEK_META_ENDPOINT)
    }
}

@Composable
fun SubscribeToBottomNavApiResponse(fleekViewModel: FleekViewModel) {
    LaunchedEffect(Unit) {
        fleekViewModel.apply {
            // collect suspends for the life of the effect and only logs each value. It is
            // cancelled when FleekBaseView leaves composition.
            fleekViewModel.fleekBottomNavResponse.collect {
                Timber.i("Fleek Bottom Nav Response is $it")
            }
        }
    }
}

@Composable
fun SubscribeToStoreMetaDataApiResponse(fleekViewModel: FleekViewModel) {
    LaunchedEffect(Unit) {
        fleekViewModel.apply {
            fleekViewModel.metaDataResponse.collect {
                Timber.i("Meta Data  Api Response is $it")
            }
        }
    }
}

@Composable
fun LaunchCartCountApi(fleekViewModel: FleekViewModel) {
    LaunchedEffect(Unit) {
        fleekViewModel.apply {
            fetchCartCount()
        }
    }
}

fun NavOptionsBuilder.popUpToTop(navController: NavController) {
    // If there is no current route, the elvis return exits without adding any pop. Otherwise
    // inclusive pops the current entry too, so navigating from route A with this option leaves A
    // off the stack.
    popUpTo(navController.currentBackStackEntry?.destination?.route ?: return) {
        inclusive = true
    }
}
