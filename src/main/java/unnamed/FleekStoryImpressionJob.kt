/*
 * Builds an impression record for a story bubble at a given row and column and passes it to the
 * view model's brand-page impression call.
 */
package unnamed

import com.vallelia.ajio.fleek.utils.FleekImpressionData
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent

class FleekStoryImpressionJob(val subcomponent: Subcomponent?, val row: Int, val column: Int, val viewModel: FleekViewModel) {

    suspend fun run() {
        val impressionData = FleekImpressionData()
        impressionData.itemId = subcomponent?.getId()
        impressionData.itemName = "fleek_storybubble_" + subcomponent?.getResourceOwner()?.getName()
        impressionData.creativeName = subcomponent?.getHeading()
        // Row 2, column 5 gives "2|5"; a null subcomponent leaves id and heading null and makes
        // the name end in "null".
        impressionData.creativeSlot = row.toString() + "|" + column.toString()
        viewModel.fireBrandPageImpressionData(impressionData)
    }
}
