/*
 * Handles a tap on a brand item in a list. It builds analytics labels from the item's resource
 * owner plus the heading and position given at construction, pushes a select-content event and an
 * open-screen event, and then asks the view model to navigate to the brand page. The variant
 * changes only the prefix of the second label. A null subcomponent still runs every step, with an
 * empty brand name in the first event and null id and code passed to navigation.
 */
package unnamed

import androidx.navigation.NavHostController

import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.explore_brands.Component
import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent

/**
 * Handles a click on a brand item: logs the analytics events and opens the brand page.
 */
class FleekBrandClickLambda(
    private val component: Component,
    private val position: Int,
    private val viewModel: FleekViewModel,
    private val navController: NavHostController,
    private val variant: Int
) : Function2<Subcomponent?, Int, Unit> {

    /**
     * Both analytics events are pushed before navigation starts. A null or false `isFollowed`
     * yields "follow"; true yields "following". For example, position 2 and item 5 give the slot
     * string "2|5".
     */
    private fun handleBrandClick(itemIndex: Int, subcomponent: Subcomponent?) {
        when (variant) {
            0 -> {
                val brandName = subcomponent?.resourceOwner?.name ?: ""
                // Variant 0 uses the prefix "fleek_insert_content|product_", so a brand named "X"
                // gives "fleek_insert_content|product_X".
                val brandName2 = "fleek_insert_content|product_$brandName"
                val brandFollowing = subcomponent?.resourceOwner?.isFollowed == true
                val follow = if (!brandFollowing) "follow" else "following"
                val ana = component.heading + " - " + follow
                FleekGAUtils.pushSelectContentEventForFleek(brandName, brandName2, ana, "$position|$itemIndex")
                FleekGAUtils.pushOpenScreenEventBundle(subcomponent?.resourceOwner?.name, "logo")
                val id = subcomponent?.resourceOwner?.id
                // The owner's `code` is passed as the URL argument of the navigation call.
                val url = subcomponent?.resourceOwner?.code
                viewModel.navigateToBrandPage(id, url, navController)
            }
            1 -> {
                val brandName = subcomponent?.resourceOwner?.name ?: ""
                // Variant 1 differs from variant 0 only in this prefix.
                val brandName2 = "fleek_insert_contentonly_$brandName"
                val brandFollowing = subcomponent?.resourceOwner?.isFollowed == true
                val follow = if (!brandFollowing) "follow" else "following"
                val ana = component.heading + " - " + follow
                FleekGAUtils.pushSelectContentEventForFleek(brandName, brandName2, ana, "$position|$itemIndex")
                FleekGAUtils.pushOpenScreenEventBundle(subcomponent?.resourceOwner?.name, "logo")
                val id = subcomponent?.resourceOwner?.id
                val url = subcomponent?.resourceOwner?.code
                viewModel.navigateToBrandPage(id, url, navController)
            }
            else -> {
                val brandName = subcomponent?.resourceOwner?.name ?: ""
                // Every variant other than 0 and 1 uses this prefix.
                val brandName2 = "fleek_insert_productonly_$brandName"
                val brandFollowing = subcomponent?.resourceOwner?.isFollowed == true
                val follow = if (!brandFollowing) "follow" else "following"
                val ana = component.heading + " - " + follow
                FleekGAUtils.pushSelectContentEventForFleek(brandName, brandName2, ana, "$position|$itemIndex")
                FleekGAUtils.pushOpenScreenEventBundle(subcomponent?.resourceOwner?.name, "logo")
                val id = subcomponent?.resourceOwner?.id
                val url = subcomponent?.resourceOwner?.code
                viewModel.navigateToBrandPage(id, url, navController)
            }
        }
    }

    /**
     * The function receives the subcomponent first, but the helper takes the index first; each
     * variant calls the same helper.
     */
    override fun invoke(subcomponent: Subcomponent?, itemIndex: Int) {
        when (variant) {
            0 -> handleBrandClick(itemIndex, subcomponent)
            1 -> handleBrandClick(itemIndex, subcomponent)
            else -> handleBrandClick(itemIndex, subcomponent)
        }
    }
}
