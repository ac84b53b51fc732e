/*
 * Runs as a no-argument callback. If an activity is present, it asks the view model to check login
 * and then proceed with a FleekLoggedInAction built from the component refs. In every case it
 * launches a BrandFollowEventJob in the given coroutine scope, passing the follow state.
 */
package unnamed

import android.app.Activity

import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Component

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FleekLoginProceedAction(
    private val activity: Activity?,
    private val coroutineScope: CoroutineScope,
    private val fleekViewModel: FleekViewModel,
    private val safeComponent: Ref.ObjectRef<Component?>,
    private val component: Component,
    private val fleekBrandPageGAEventsUtil: FleekBrandPageGAEventsUtil,
    private val isFollowed: Boolean
) : () -> Unit {
    override operator fun invoke() {
        if (activity != null) {
            // The view model decides whether to run the action; this class only supplies the
            // follow-up step.
            fleekViewModel.checkForLoginAndProceed(
                activity, FleekLoggedInAction(
                    safeComponent,
                    component,
                    fleekViewModel
                )
            )
        }
        coroutineScope.launch {
            BrandFollowEventJob(
                fleekBrandPageGAEventsUtil,
                fleekViewModel,
                isFollowed,
                component
            ).invoke()
        }
    }
}
