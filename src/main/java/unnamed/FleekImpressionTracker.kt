/*
 * Turns one explore brands subcomponent into a FleekImpressionData record and hands it to
 * FleekViewModel.fireExploreBrandsImpressionData. The constructor fixes the component, its
 * position and the format, and each invoke supplies the subcomponent's index and value. Every
 * format sets creativeSlot to the position and index joined by a bar, so position 2 and subIndex 5
 * give "2|5".
 */
package unnamed

import com.vallelia.ajio.fleek.utils.FleekImpressionData
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.explore_brands.Component
import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent

/**
 * Builds an explore brands impression for the subcomponent at [subIndex] of the component
 * at [position] and sends it through the view model.
 * The type selects the impression format: 0 themed banner, 1 content and product,
 * 2 content only, 3 product only, anything else brand discover menu.
 */
class FleekImpressionTracker(
    private val component: Component,
    private val position: Int,
    private val viewModel: FleekViewModel,
    private val type: Int
) : Function2<Int, Subcomponent?, Unit> {

    /**
     * Only type 0 tolerates a null subcomponent; every other branch dereferences it with !! and
     * throws NullPointerException when it is null.
     */
    override fun invoke(subIndex: Int, subcomponent: Subcomponent?) {
        when (type) {
            0 -> {
                val data = FleekImpressionData().apply {
                    val heading = component.heading
                    // A null heading becomes an empty itemId here and an empty suffix in itemName.
                    itemId = heading ?: ""
                    val heading2 = component.heading
                    val subAnalyticsName = "fleek_insert_banner_themebased_${heading2 ?: ""}"
                    itemName = subAnalyticsName
                    val media = subcomponent?.media
                    val url = media?.url ?: ""
                    // Extract the file name from the URL by taking substring after the last '/'
                    val lastSlash = url.lastIndexOf('/') + 1
                    // lastIndexOf returns -1 when there is no slash, so adding 1 starts at 0 and
                    // keeps the whole URL; an empty URL gives an empty creativeName. Example:
                    // "a/b/c.jpg" has its last slash at 3, so substring(4) gives "c.jpg".
                    creativeName = url.substring(lastSlash)
                    creativeSlot = "$position|$subIndex"
                }
                viewModel.fireExploreBrandsImpressionData(data)
            }

            1 -> {
                val data = FleekImpressionData().apply {
                    val subAnalyticsName: String
                    // A missing resource owner or name falls back to an empty string, so itemName
                    // ends with the prefix alone.
                    val name = subcomponent!!.resourceOwner?.name ?: ""
                    subAnalyticsName = "fleek_insert_content|product_$name"
                    itemName = subAnalyticsName
                    itemId = name
                    // Only an explicit true counts as following; false, a null owner or a null
                    // flag all give "follow".
                    val followState = if (subcomponent.resourceOwner?.isFollowed == true) "following" else "follow"
                    val heading = component.heading
                    // heading has no default here, so a null heading appears as the text null, as
                    // in "null - follow".
                    creativeName = "$heading - $followState"
                    creativeSlot = "$position|$subIndex"
                }
                viewModel.fireExploreBrandsImpressionData(data)
            }

            // Types 2 and 3 fill the same fields as type 1 and differ from it only in the itemName
            // prefix.
            2 -> {
                val data = FleekImpressionData().apply {
                    val name = subcomponent!!.resourceOwner?.name ?: ""
                    itemName = "fleek_insert_contentonly_$name"
                    itemId = name
                    val followState = if (subcomponent.resourceOwner?.isFollowed == true) "following" else "follow"
                    val heading = component.heading
                    creativeName = "$heading - $followState"
                    creativeSlot = "$position|$subIndex"
                }
                viewModel.fireExploreBrandsImpressionData(data)
            }

            3 -> {
                val data = FleekImpressionData().apply {
                    val name = subcomponent!!.resourceOwner?.name ?: ""
                    itemName = "fleek_insert_productonly_$name"
                    itemId = name
                    val followState = if (subcomponent.resourceOwner?.isFollowed == true) "following" else "follow"
                    val heading = component.heading
                    creativeName = "$heading - $followState"
                    creativeSlot = "$position|$subIndex"
                }
                viewModel.fireExploreBrandsImpressionData(data)
            }

            else -> {
                // Brand discover menu and any other type
                val data = FleekImpressionData().apply {
                    val heading = component.heading ?: ""
                    itemId = heading
                    val heading2 = component.heading ?: ""
                    itemName = "fleek_insert_brand_discover_menu_$heading2"
                    // No default is applied, so creativeName stays null when the owner or its name
                    // is missing.
                    creativeName = subcomponent!!.resourceOwner?.name
                    creativeSlot = "$position|$subIndex"
                }
                viewModel.fireExploreBrandsImpressionData(data)
            }
        }
    }
}
