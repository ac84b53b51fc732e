/*
 * Pushes the current data of the explore-brands and brand-page screens back through the view
 * model's update methods, passing the same selection flag and default key to each. Each screen is
 * updated only when its state is SUCCESS, so loading or error states are left untouched.
 */
package unnamed

import com.vallelia.ajio.fleek.ui.composable.home.brand_page.BrandPageViewState
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.ExploreBrandsViewState
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

internal fun refreshBrandStates(
    fleekViewModel: FleekViewModel,
    shouldSelectBrand: Boolean,
    defaultKey: String
) {
    val exploreBrandsState = fleekViewModel.exploreBrandsViewState.value
    if (exploreBrandsState is ExploreBrandsViewState.SUCCESS) {
        fleekViewModel.updateExploreBrandsData(
            exploreBrandsState.exploreBrandsData,
            shouldSelectBrand,
            defaultKey
        )
    }

    when (val brandPageState = fleekViewModel.brandPageState.value) {
        is BrandPageViewState.SUCCESS -> {
            fleekViewModel.updateBrandPageData(
                brandPageState.brandPageData,
                shouldSelectBrand,
                defaultKey
            )
        }

        else -> {}
    }
}
