package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.LuxeCategoryViewModel
import com.vallelia.ajio.utility.StoreType

/**
 * Dispatches on type: 0 requests CMS category navigation for the luxe store, using the Boolean
 * argument. 1 stores a received DataCallback, and any other type stores handleApiException's
 * result for a Throwable. All branches write to cmsCategoryNavigationLiveData.
 */
class LuxeCategoryFunction(val viewModel: LuxeCategoryViewModel, val type: Int) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (type) {
            0 ->
                viewModel.categoryNavigationRepo.getCMSCategoryNavigation(
                    viewModel.cmsCategoryNavigationLiveData,
                    p1 as Boolean,
                    StoreType.STORE_LUXE.getStoreId(),
                    false,
                    true
                )
            1 -> {
                viewModel.cmsCategoryNavigationLiveData.value =
                    p1 as DataCallback
                // An explicit Unit gives this branch a value for the Any? result, while type 0
                // returns the repository call's value.
                Unit
            }
            else -> {
                viewModel.cmsCategoryNavigationLiveData.value =
                    viewModel.categoryNavigationRepo.handleApiException(
                        p1 as Throwable,
                        "BackGround_AllCMSCategories"
                    )
                Unit
            }
        }

}
