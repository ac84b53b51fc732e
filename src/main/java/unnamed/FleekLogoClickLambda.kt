/*
 * Handles a tap on a brand logo, given a brand id and name. It records an open-screen analytics
 * event for the logo, navigates to the brand page, and then starts the brand logo event work on
 * the supplied scope without waiting for it.
 */
package unnamed

import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class FleekLogoClickLambda(
    private val logoUrl: String?,
    private val viewModel: FleekViewModel,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val gaEventsUtil: FleekBrandPageGAEventsUtil,
    private val component: Component,
) : Lambda<Unit>(2),
    Function2<String, String, Unit> {
    override fun invoke(brandId: String, brandName: String) {
        // A null logo URL is sent as an empty string, paired with the fixed value "logo".
        FleekGAUtils.pushOpenScreenEventBundle(
            logoUrl ?: "",
            "logo",
        )
        viewModel.navigateToBrandPage(
            brandId,
            brandName,
            navController,
        )

        // launch returns at once, so the navigation request is made before the logo event
        // coroutine runs.
        scope.launch {
            FleekBrandLogoEventCoroutine(
                gaEventsUtil,
                viewModel,
                component,
            ).invoke()
        }
    }
}
