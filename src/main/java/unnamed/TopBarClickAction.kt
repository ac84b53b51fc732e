/*
 * Handles top bar clicks, choosing the action by the actionType fixed at construction. Codes 0 to
 * 2 open search, wishlist or cart and then log a top navigation click with the current screen
 * name. Codes 3, 4 and any other value go through the fragment's back-press handling with a
 * PopBackStackLambda tagged 1, 2 or 3. Nothing happens when activity is null.
 */
package unnamed

import android.app.Activity

import androidx.navigation.NavHostController

import com.vallelia.ajio.fleek.ui.composable.home.base.home.getScreenName
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

class TopBarClickAction(
    private val activity: Activity?,
    private val viewModel: FleekViewModel,
    private val navController: NavHostController?,
    private val actionType: Int,
) : () -> Unit {
    override fun invoke() {
        // For example, actionType 7 falls to else and builds PopBackStackLambda(navController, 3).
        when (actionType) {
            0 -> {
                activity?.let {
                    viewModel.getFleekFragment(it).navigateToSearchScreen()
                    // getScreenName takes a nullable receiver, so it is called even when
                    // navController is null.
                    viewModel.pushTopNavigationClickEvent("search icon click", navController.getScreenName())
                }
            }
            1 -> {
                activity?.let {
                    viewModel.navigateToWishlist(it)
                    viewModel.pushTopNavigationClickEvent("wishlist icon click", navController.getScreenName())
                }
            }
            2 -> {
                activity?.let {
                    viewModel.navigateToCart(it)
                    viewModel.pushTopNavigationClickEvent("bag icon click", navController.getScreenName())
                }
            }
            3 -> {
                activity?.let {
                    viewModel.getFleekFragment(it).handleFleekAppNavBackPress(
                        PopBackStackLambda(navController, 1),
                    )
                }
            }
            4 -> {
                activity?.let {
                    viewModel.getFleekFragment(it).handleFleekAppNavBackPress(
                        PopBackStackLambda(navController, 2),
                    )
                }
            }
            else -> {
                activity?.let {
                    viewModel.getFleekFragment(it).handleFleekAppNavBackPress(
                        PopBackStackLambda(navController, 3),
                    )
                }
            }
        }
    }
}
