/*
 * Wraps one dispatch of the Refresh feed event to the view model as a callable.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed

import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

class RefreshFeedLambda(private val fleekViewModel: FleekViewModel) : Function0<Unit> {
    override operator fun invoke() {
        fleekViewModel.onFeedPageEvent(FeedEvent.Refresh)
    }
}
