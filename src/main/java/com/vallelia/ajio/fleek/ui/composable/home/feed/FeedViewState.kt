package com.vallelia.ajio.fleek.ui.composable.home.feed

import com.vallelia.ajio.services.data.fleek.feedModel.FeedEngineData

/**
 * The feed's state: not asked for yet, its first page loading, the pages so far (their posts in
 * one list), or the failure.
 */
sealed class FeedViewState {
    object START : FeedViewState()
    object LOADING : FeedViewState()
    data class SUCCESS(val feedEngineData: FeedEngineData) : FeedViewState()
    data class FAILURE(val message: String?) : FeedViewState()
}
