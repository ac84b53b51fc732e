/*
 * Defines the two feed actions: fetch data and refresh.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed

sealed class FeedEvent {
    object FetchFeedData : FeedEvent()
    object Refresh : FeedEvent()
}
