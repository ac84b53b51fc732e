/*
 * Sends a single analytics impression for the subcomponent at a given position in an
 * explore-brands component. The payload is built from the component index, the position and the
 * media URL.
 */
package unnamed

import com.vallelia.ajio.fleek.utils.FleekImpressionData
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.explore_brands.Component

class ExploreBrandsImpressionTracker(
	private val component: Component,
	private val componentIndex: Int,
	private val viewModel: FleekViewModel
) : Function1<Int, Unit> {
	override fun invoke(i: Int) {
		val subcomponents = component.subcomponents
		val subcomponent = if (subcomponents != null) {
			subcomponents.getOrNull(i)
		} else {
			null
		}
		// An out-of-range position or a null subcomponent list gives null, so no event is sent.
		if (subcomponent == null) return
		if (subcomponent.isGaFiredInCurrentSession) return
		// The flag is set before sending, so repeat calls for the same subcomponent send only one
		// event.
		subcomponent.isGaFiredInCurrentSession = true

		val data = FleekImpressionData()
		val itemName = "fleek_insert_banner_static"
		// For example, component 2 with item 5 gives "2|5".
		val creativeSlot = "${componentIndex}|${i}"

		val media = subcomponent.media
		val url = media?.url ?: ""
		// Keeps the text after the last slash. With no slash, lastIndexOf returns -1 and the whole
		// URL is kept.
		val itemId = url.substring(url.lastIndexOf('/') + 1, url.length)

		data.itemId = itemId
		data.itemName = itemName
		data.creativeName = itemId
		data.creativeSlot = creativeSlot
		viewModel.fireExploreBrandsImpressionData(data)
	}

}
