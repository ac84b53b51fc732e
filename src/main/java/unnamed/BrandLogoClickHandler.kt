/*
 * Handles a brand-logo click as a two-argument function that pushes a GA open-screen bundle with
 * source "logo", navigates to the brand page through the view model, then pushes the brand page's
 * own open-screen event. Mode 1 passes the id, the code and a mode-0 copy of this handler to
 * safeLet. Every other mode takes the same path as mode 0.
 */
package unnamed

import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.utility.safeLet

class BrandLogoClickHandler(
    private val screenName: String,
    private val viewModel: FleekViewModel,
    private val navController: NavHostController,
    private val gaEventsUtil: FleekBrandPageGAEventsUtil,
    private val mode: Int
) : (String?, String?) -> Unit {

    override fun invoke(brandId: String?, brandCode: String?) {
        when(mode) {
            0 -> {
                // Both arguments are force-unwrapped, so a null id or code throws before any event
                // is pushed or any navigation happens.
                val id = brandId!!
                val code = brandCode!!
                FleekGAUtils.pushOpenScreenEventBundle(screenName, "logo")
                viewModel.navigateToBrandPage(id, code, navController)
                gaEventsUtil.pushOpenScreenEvent(screenName, "logo")
            }
            1 -> {
                safeLet(brandId, brandCode, BrandLogoClickHandler(screenName, viewModel, navController, gaEventsUtil, 0))
            }
            else -> {
                val id = brandId!!
                val code = brandCode!!
                FleekGAUtils.pushOpenScreenEventBundle(screenName, "logo")
                viewModel.navigateToBrandPage(id, code, navController)
                gaEventsUtil.pushOpenScreenEvent(screenName, "logo")
            }
        }
    }
}
