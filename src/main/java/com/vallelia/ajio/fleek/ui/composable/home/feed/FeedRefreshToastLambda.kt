/*
 * Builds a no-argument callable that, when run, shows a short toast announcing the feed update. It
 * then clears the shared list and seen ids and asks the feed view model to refresh and post the
 * seen status.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed

import com.vallelia.ajio.R
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.UiUtils

class FeedRefreshToastLambda(
    private val sharedViewModel: SharedFleekViewModel,
    private val fleekViewModel: FleekViewModel,
) : Function0<Unit> {

    override fun invoke() {
        // Falls back to the fixed text when the config or its message is null.
        val message = ConfigUtils.fleekConfig?.fleekUpdatedMessage ?: "Feed Updated"
        val format = UiUtils.getString( R.string.acc_alert_message)
        val alertMsg = format.format(message)
        UiUtils.showShortToast(message, alertMsg)

        sharedViewModel.clearListOnRefresh()
        sharedViewModel.clearListSeenIds()
        fleekViewModel.onFeedPageEvent(FeedEvent.Refresh)
        fleekViewModel.postSeenApiStatus()
        FleekFeedGAEventsUtil.pushRefreshEvent()
    }
}
