/*
 * A suspend callable that takes a coroutine scope and asks the view model for feed data, then for
 * stories data.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed

import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import kotlinx.coroutines.CoroutineScope

class FetchFeedDataLambda(private val fleekViewModel: FleekViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fleekViewModel.onFeedPageEvent(FeedEvent.FetchFeedData)
        fleekViewModel.getStoriesData()
    }
}
