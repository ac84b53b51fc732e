/*
 * Adapts a two-argument callback into a login check on the fleek view model, after which an
 * explore-brands action runs with the same page model, flag and string. The variant picks the
 * action's kind, and nothing happens while the activity is null.
 */
package unnamed

import android.app.Activity
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.explore_brands.ExploreBrandsPageModel

class ExploreBrandsLoginLambda(
    val activity: Activity?,
    val viewModel: FleekViewModel,
    val pageModel: ExploreBrandsPageModel,
    val variant: Int,
) : (Boolean, String) -> Unit {

    /** Asks for login first, then runs the brand action whose kind depends on [variant]. */
    fun proceedAfterLogin(value: String, checked: Boolean) {
        val activity = activity
        when (variant) {
            0 -> {
                if (activity != null) {
                    viewModel.checkForLoginAndProceed(
                        activity,
                        ExploreBrandsAfterLoginAction(viewModel, pageModel, checked, value, 0),
                    )
                }
            }
            // Variant 1 passes kind 2 to the action, while every variant other than 0 and 1 passes
            // kind 1, so the two numberings differ.
            1 -> {
                if (activity != null) {
                    viewModel.checkForLoginAndProceed(
                        activity,
                        ExploreBrandsAfterLoginAction(viewModel, pageModel, checked, value, 2),
                    )
                }
            }
            else -> {
                if (activity != null) {
                    viewModel.checkForLoginAndProceed(
                        activity,
                        ExploreBrandsAfterLoginAction(viewModel, pageModel, checked, value, 1),
                    )
                }
            }
        }
    }

    /**
     * The callback receives the flag first, but the helper takes the string first.
     */
    override fun invoke(checked: Boolean, value: String) {
        proceedAfterLogin(value, checked)
    }
}
