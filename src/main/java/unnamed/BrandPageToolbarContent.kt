/*
 * Supplies animated-visibility content that draws the brand page toolbar. It passes the toolbar
 * the search flag from the current brand page model, the shared search terms list, the view model,
 * and three action objects. Those action objects are rebuilt on every call from the captured brand
 * details, coroutine scope, events helper, activity and navigation controller.
 */
package unnamed

import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.BrandPageToolbar
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.brand_page.BrandPageModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Each invocation reads the brand page reference afresh, so a model assigned to it after
 * construction is still picked up.
 */
class BrandPageToolbarContent(
    private val brandPageRef: Ref.ObjectRef<BrandPageModel?>,
    private val searchTerms: SnapshotStateList<String>,
    private val viewModel: FleekViewModel,
    private val brandId: String,
    private val brandName: String,
    private val brandUrl: String,
    private val coroutineScope: CoroutineScope,
    private val gaEventsUtil: FleekBrandPageGAEventsUtil,
    private val hostActivity: Activity,
    private val navController: NavHostController,
    private val screenName: String,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The search flag is null when the reference holds no model or the model has no layout,
        // and it is passed on as null.
        BrandPageToolbar(
            brandPageRef.element?.layout?.searchEnabled,
            searchTerms,
            viewModel,
            BrandShareAction(viewModel, brandName, brandId, brandUrl, coroutineScope, gaEventsUtil, 4),
            TopBarClickAction(hostActivity, viewModel, navController, 4),
            ComposeActionLambda2(7, hostActivity, viewModel, screenName, brandId),
            composer,
            512,
        )
    }
}
