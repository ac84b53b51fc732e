/*
 * Deferred action on an AjioCategoryViewModel, chosen by id. Id 0 requests CMS category navigation
 * for StoreType.STORE_AJIO's store id, 1 switches store, 2 builds AppPreferences from the
 * application, and any other id returns the UserInformation instance.
 */
package unnamed

import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.preferences.AppPreferences

class ViewModelActionLambda(
    private val viewModel: AjioCategoryViewModel,
    private val id: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Ids 0 and 1 return Unit, so callers get a useful value only from id 2 and above.
        return when (id) {
            0 -> {
                viewModel.getCMSCategoryNavigation(StoreType.STORE_AJIO.storeId)
                Unit
            }
            1 -> {
                viewModel.switchToStore()
                Unit
            }
            2 -> {
                AppPreferences(viewModel.getApplication())
            }
            else -> {
                UserInformation.getInstance(viewModel.mApplication)
            }
        }
    }
}
