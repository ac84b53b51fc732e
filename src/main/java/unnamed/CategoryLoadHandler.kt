/*
 * Handles both outcomes of loading all CMS categories, with mode picking which. Mode 0 posts the
 * received DataCallback to cmsCategoryNavigation. Any other mode treats the value as an error and
 * posts whatever handleApiException builds from it.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel

class CategoryLoadHandler(private val viewModel: AjioCategoryViewModel, private val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                viewModel.cmsCategoryNavigation.value = value as DataCallback<*>?
            }

            else -> {
                // Any value that is not a Throwable makes this cast throw.
                val throwable = value as Throwable
                viewModel.cmsCategoryNavigation.value =
                    viewModel.categoryNavigationRepo.handleApiException(
                        throwable,
                        "BackGround_AllCMSCategories"
                    )
            }
        }
    }
}
