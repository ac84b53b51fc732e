/*
 * Fires an analytics impression for one subcomponent of a component the first time its index is
 * reported, building the item name, creative name and slot from the item id, media url and
 * positions.
 */
import com.vallelia.ajio.fleek.utils.FleekImpressionData
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Component

class FleekSubcomponentImpression(
    private val component: Component,
    private val itemId: String,
    private val slotPosition: Int,
    private val viewModel: FleekViewModel,
) : (Int) -> Unit {

    override fun invoke(subComponentIndex: Int) {
        component.subcomponents?.getOrNull(subComponentIndex)?.apply {
            if (!isGaFiredInCurrentSession) {
                // Only fired for first time a subcomponent is triggered
                isGaFiredInCurrentSession = true
                val url = media?.url ?: ""
                // Keeps the text after the last slash, e.g. "a/b/c.jpg" gives "c.jpg"; with no
                // slash the whole url is kept.
                val creativeName = url.substring(url.lastIndexOf('/') + 1, url.length)
                viewModel.fireBrandPageImpressionData(
                    FleekImpressionData().apply {
                        itemName = "fleek_" + "insert_contentonly" + "_" + this@FleekSubcomponentImpression.itemId
                        this.itemId = this@FleekSubcomponentImpression.itemId
                        this.creativeName = creativeName
                        // Slot 3 and index 1 give "3|1".
                        creativeSlot = "$slotPosition|$subComponentIndex"
                    }
                )
            }
        }
    }
}
