/*
 * Runs one coupon bonanza action, chosen by type. The action opens a login or terms screen from
 * the activity when one is given, and then launches a follow-up task in the scope. The task is
 * built with the view model and null.
 */
package unnamed

import android.app.Activity
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.launch.ScreenOpener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class CouponBonanzaActionLambda(
    @JvmField val activity: Activity?,
    @JvmField val scope: CoroutineScope,
    @JvmField val viewModel: CouponBonanzaViewModel,
    @JvmField val type: Int
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Callers that leave out the code get 1, the terms-and-conditions action.
     */
    constructor(activity: Activity?, viewModel: CouponBonanzaViewModel, scope: CoroutineScope) :
        this(activity, scope, viewModel, 1)

    override operator fun invoke() {
        performAction()
    }

    fun performAction() {
        // The property is copied to a local so the null checks below can smart-cast it.
        val activity = this.activity
        when (type) {
            0 -> {
                if (activity != null) {
                    viewModel.launchLoginActivity(activity)
                }
                // The login task is launched even when activity is null and no screen was opened.
                // Code 2 and the else branch behave the same way, while code 1 launches its task
                // only when an activity is present.
                scope.launch(block = LoginLaunchedTask(viewModel, null))
            }
            1 -> {
                if (activity != null) {
                    viewModel.launchTermsAndConditionsActivity(activity)
                    scope.launch(block = TermsLaunchedTask(viewModel, null))
                }
            }
            2 -> {
                if (activity != null) {
                    // Opens login through ScreenOpener instead of the view model, passing a source
                    // label and 6.
                    ScreenOpener.launchLoginActivity(activity, "source - coupon bonanza", 6)
                }
                scope.launch(block = ScreenLoginLaunchedTask(viewModel, null))
            }
            else -> {
                if (activity != null) {
                    viewModel.launchTermsAndConditionsActivity(activity)
                }
                scope.launch(block = DefaultTermsTask(viewModel, null))
            }
        }
    }
}
