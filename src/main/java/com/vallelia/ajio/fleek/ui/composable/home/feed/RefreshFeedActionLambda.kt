/*
 * A no-argument callable whose only action is sending the Refresh event to the feed view model.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed

import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

class RefreshFeedActionLambda(private val fleekViewModel: FleekViewModel) : Function0<Unit> {
    override operator fun invoke() {
        fleekViewModel.onFeedPageEvent(FeedEvent.Refresh)
    }
}
