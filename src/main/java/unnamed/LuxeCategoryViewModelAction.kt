/*
 * Wraps four LuxeCategoryViewModel actions as one no-argument function chosen by kind. Kinds 0 and
 * 1 call getLuxeCMSCategoryNavigation or switchToStore and return Unit; kind 2 builds
 * AppPreferences and any other kind returns the UserInformation instance.
 */
package unnamed

import com.vallelia.ajio.home.category.revamp.compose.viewmodel.LuxeCategoryViewModel
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.preferences.AppPreferences

class LuxeCategoryViewModelAction(
    private val viewModel: LuxeCategoryViewModel,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                viewModel.getLuxeCMSCategoryNavigation()
                Unit
            }
            1 -> {
                viewModel.switchToStore()
                Unit
            }
            2 -> AppPreferences(viewModel.getApplication())
            else -> UserInformation.getInstance(viewModel.getMApplication())
        }
}
