/*
 * Pairs a view model with two integers: mode chooses the behaviour, and baseFlags is written into
 * impression slots. fireStoryImpression builds an impression record from a subcomponent's resource
 * owner and hands it to the view model. Render calls one of several composables, chosen by the
 * same mode value.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.vallelia.ajio.fleek.ui.composable.home.base.FetchFleekBottomNavData
import com.vallelia.ajio.fleek.ui.composable.home.base.FetchStoreMetaData
import com.vallelia.ajio.fleek.ui.composable.home.base.InitialiseLaunchedEffects
import com.vallelia.ajio.fleek.ui.composable.home.base.LaunchCartCountApi
import com.vallelia.ajio.fleek.ui.composable.home.base.SubscribeToBottomNavApiResponse
import com.vallelia.ajio.fleek.ui.composable.home.base.SubscribeToStoreMetaDataApiResponse
import com.vallelia.ajio.fleek.ui.composable.home.base.deeplink.postDeepLinkMutableState
import com.vallelia.ajio.fleek.ui.composable.home.base.home.DisplayFleekCoachMark
import com.vallelia.ajio.fleek.ui.composable.home.base.home.PostCoachMarkMutableState
import com.vallelia.ajio.fleek.ui.composable.home.base.home.handleFeedSeenPosts
import com.vallelia.ajio.fleek.ui.composable.home.switchstores.SwitchStoresView
import com.vallelia.ajio.fleek.utils.FleekImpressionData
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent

// Story impressions and composable calls on a FleekViewModel, chosen by mode.
class FleekImpressionLambda(private val baseFlags: Int, private val viewModel: FleekViewModel, private val mode: Int) {
    /**
     * Takes the same arguments with viewModel first and forwards them unchanged to the primary
     * constructor.
     */
    constructor(viewModel: FleekViewModel, baseFlags: Int, mode: Int) : this(baseFlags, viewModel, mode)

    fun fireStoryImpression(index: Int, subcomponent: Subcomponent?) {
        when (mode) {
            // Mode 10 records a story bubble named after the logo file; every other mode records a
            // story tile named after the owner.
            10 -> {
                viewModel.fireFeedImpressionData(FleekImpressionData().apply {
                    itemId = subcomponent?.resourceOwner?.id
                    val name = subcomponent?.resourceOwner?.name
                    // A null name is appended as the text null instead of failing.
                    itemName = "fleek_story_bubble_" + name
                    val logo = subcomponent?.resourceOwner?.logo ?: ""
                    // Keeps the text after the last slash, so a/b/c.png gives c.png. With no
                    // slash, lastIndexOf gives -1 and the whole logo is kept; a null logo gives an
                    // empty name.
                    creativeName = logo.substring(logo.lastIndexOf('/') + 1)
                    // Joins baseFlags and index with a bar: baseFlags 3 and index 7 give 3|7.
                    creativeSlot = "$baseFlags|$index"
                })
            }
            else -> {
                viewModel.fireFeedImpressionData(FleekImpressionData().apply {
                    itemId = subcomponent?.resourceOwner?.id
                    val name = subcomponent?.resourceOwner?.name
                    itemName = "fleek_story_tile_" + name
                    creativeName = name
                    creativeSlot = "$baseFlags|$index"
                })
            }
        }
    }

    @Composable
    fun Render() {
        // Modes 0 to 9 each map to one composable that takes the view model. Any other value,
        // including 10 and negative numbers, shows SwitchStoresView.
        when (mode) {
            0 -> FetchFleekBottomNavData(viewModel)
            1 -> FetchStoreMetaData(viewModel)
            2 -> InitialiseLaunchedEffects(viewModel)
            3 -> LaunchCartCountApi(viewModel)
            4 -> SubscribeToBottomNavApiResponse(viewModel)
            5 -> SubscribeToStoreMetaDataApiResponse(viewModel)
            6 -> postDeepLinkMutableState(viewModel)
            7 -> PostCoachMarkMutableState(viewModel)
            8 -> handleFeedSeenPosts(viewModel)
            9 -> DisplayFleekCoachMark(viewModel)
            else -> SwitchStoresView(viewModel)
        }
    }
}
