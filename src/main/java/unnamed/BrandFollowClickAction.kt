/*
 * Click handler for a brand's follow button on the all-brands listing. It sends an analytics
 * event, then asks the view model to toggle the brand's follow state in the list.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.explore_brands.BrandItemData

class BrandFollowClickAction(
    private val follow: Boolean,
    private val brand: BrandItemData,
    private val viewModel: FleekViewModel,
    private val brandList: SnapshotStateList<BrandItemData>,
    private val position: Int,
) : Function0<Unit> {
    override fun invoke() {
        val action = if (follow) "follow brand" else "unfollow brand"
        val title = brand.name ?: ""
        val search = viewModel.search.value
        // This is the size of the whole list, not the position of the clicked brand.
        val count = brandList.size.toString()
        FleekGAUtils.pushFollowEventOnBrandDirectory(title, action, search, count)
        viewModel.onFollowButtonClickedFromAllBrandsListingPage(
            brandList,
            brand,
            !brand.isFollowed,
            position
        )
    }
}
