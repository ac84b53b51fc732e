/*
 * One class serves either as a composable body or as a brand-click handler, chosen by caseIndex.
 * For indexes 0 to 3, Compose invokes it with a Composer and change flags, and it draws a top bar
 * or the bottom navigation. Any other index treats the two arguments as a brand owner and an image
 * url. It then sends two analytics events and asks the view model to open that brand's page.
 */
package unnamed

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.vallelia.ajio.fleek.ui.composable.home.base.home.AppBottomNavigation
import com.vallelia.ajio.fleek.ui.composable.home.base.home.FleekCustomTopBar
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.TopBar
import com.vallelia.ajio.fleek.ui.theme.FleekThemeBaseColor
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.explore_brands.ResourceOwner

class FleekComposableLambda(
    private val caseIndex: Int,
    private val navController: NavHostController,
    private val viewModel: FleekViewModel
) : (Any?, Any?) -> Unit {

    /**
     * Defaults to case 2, so this form always renders the bottom navigation.
     */
    constructor(navController: NavHostController, viewModel: FleekViewModel) : this(2, navController, viewModel)

    private val content: @Composable () -> Unit = {
        when (caseIndex) {
            0 -> FleekCustomTopBar(viewModel, navController)
            1 -> {
                // Case 1 draws nothing while shouldHideFleekTopAppBar holds true.
                if (!viewModel.shouldHideFleekTopAppBar.value) {
                    TopAppBar(
                        title = { FleekCustomTopBar(viewModel, navController) },
                        backgroundColor = FleekThemeBaseColor,
                        elevation = 12.dp
                    )
                }
            }
            2 -> AppBottomNavigation(navController, viewModel)
            else -> TopBar(viewModel, navController)
        }
    }

    override fun invoke(first: Any?, second: Any?) {
        if (caseIndex in 0..3) {
            // A composable body is compiled to a (Composer, Int) function, so the runtime's arguments are passed on
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(first as Composer, (second as Number).toInt())
        } else {
            invoke(first as ResourceOwner?, second as String?)
        }
    }

    private operator fun invoke(owner: ResourceOwner?, networkImageUrl: String?) {
        // A null url or owner name becomes an empty string for the events, while the third
        // argument keeps the name nullable.
        val url = networkImageUrl ?: ""
        FleekGAUtils.pushClickEventOnBrandClickedOnTheme(url, owner?.name ?: "", owner?.name)
        FleekGAUtils.pushOpenScreenEventBundle(owner?.name ?: "", "logo")
        viewModel.navigateToBrandPage(owner?.id, owner?.code, navController)
    }
}
