/*
 * Sends a feed item's like click to the view model with the item, source, title and the opposite
 * of liked: a liked item is sent as false, an unliked one as true. Every caseId follows the same
 * path through invoke and toggleLike.
 */
package unnamed

import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.FeedEngineData
import kotlin.jvm.internal.Lambda

class LikeToggleAction(val viewModel: FleekViewModel,
						val feedData: FeedEngineData,
						val liked: Boolean,
						val feedSource: String,
						val feedTitle: String,
						val caseId: Int,): Lambda<Unit>(0), Function0<Unit> {
	override operator fun invoke() {
		when (caseId) {
			0 -> toggleLike()
			else -> toggleLike()
		}
	}

	fun toggleLike() {
		when (caseId) {
			0 -> viewModel.onLikeButtonClickedFromFeed(
				feedData,
				!liked,
				feedSource,
				feedTitle)
			else -> viewModel.onLikeButtonClickedFromFeed(
				feedData,
				!liked,
				feedSource,
				feedTitle)
		}
	}
}
