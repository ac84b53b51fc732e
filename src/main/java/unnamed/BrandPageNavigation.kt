package unnamed

import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

/**
 * Opens a brand's Fleek page from its id and code, chosen by [kind]: 2 reports the brand page's
 * screen view ([brandName], opened from its logo) and then navigates there.
 */
class BrandPageNavigation(
    private val brandName: String?,
    private val viewModel: FleekViewModel,
    private val navController: NavHostController,
    private val gaEventsUtil: FleekBrandPageGAEventsUtil,
    private val kind: Int
) : (String, String) -> Unit {
    override fun invoke(brandId: String, brandCode: String) {
        when (kind) {
            2 -> {
                gaEventsUtil.pushOpenScreenEvent(brandName, "logo")
                viewModel.navigateToBrandPage(brandId, brandCode, navController)
            }
        }
    }
}
