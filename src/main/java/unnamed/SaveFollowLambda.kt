package unnamed

import android.app.Activity
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.explore_brands.BrandItemData

/**
 * The follow button of a brand directory row: for a signed-in user (else sign-in opens first) the
 * brand at [index] turns followed or unfollowed in the shown list, and the action is reported.
 */
class SaveFollowLambda(
    private val activity: Activity,
    private val viewModel: FleekViewModel,
    private val brand: BrandItemData,
    private val brands: SnapshotStateList<BrandItemData>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.checkForLoginAndProceed(activity) {
            val follow = !brand.isFollowed
            if (index in brands.indices) {
                brands[index] = brand.copy(isFollowed = follow)
            }
            FleekGAUtils.pushFollowEventOnBrandDirectory(
                brand.name ?: "",
                viewModel.getBrandFollowAction(follow),
                viewModel.search.value,
                brands.size.toString()
            )
        }
    }
}
