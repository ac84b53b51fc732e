/*
 * Collects the fragment's post-details flow, handing each value to a FeedDetailFlowCollector bound
 * to that fragment.
 */
package unnamed

import com.vallelia.ajio.fleek.stories.screen.main.FeedDetailFragment

class FeedDetailCollector(private val fragment: FeedDetailFragment) {
    suspend fun collectPostDetails() {
        fragment.fleekViewModel.getPostDetails.collect(FeedDetailFlowCollector(fragment))
    }
}
