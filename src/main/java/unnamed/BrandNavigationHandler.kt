/*
 * Handles a brand link by first asking the view model to navigate to the brand page with the link
 * and page type. It then launches a BrandPageGaEventJob for the source in the given scope, which
 * does not block the navigation call. The page title is ignored.
 */
package unnamed

import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BrandNavigationHandler(
    private val viewModel: FleekViewModel,
    private val navController: NavHostController?,
    private val scope: CoroutineScope,
    private val gaEventsUtil: FleekBrandPageGAEventsUtil,
    private val source: String
) : (String, String, String) -> Unit {

    override fun invoke(webLink: String, pageType: String, pageTitle: String) {
        viewModel.navigateToBrandPage(webLink, pageType, navController)
        scope.launch(block = BrandPageGaEventJob(gaEventsUtil, source))
    }
}
