/*
 * Sends the feed's analytics events without blocking the caller. Each push method copies its
 * arguments into a Bundle under fixed keys, then launches the matching event task on one shared
 * IO-dispatched scope and returns at once. Nothing in this object waits for, cancels or orders
 * these launches, so events started close together may finish in any order. The three
 * AnalyticsManager values are read once, when the object is first used.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed

import android.os.Bundle
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.services.data.fleek.feedModel.Resource
import com.vallelia.ajio.utility.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AllCaughtViewItemEventTask
import unnamed.CategoriesL1ClickEventTask
import unnamed.feedScreenViewCoroutine
import unnamed.FleekFeedInteractionEvent
import unnamed.LikeAndUnlikeEventTask
import unnamed.refreshFeedEvent
import unnamed.SearchResultsEventSender
import unnamed.ShareBrandPageEventTask
import unnamed.StoryClickEventTask
import unnamed.ViewAllProductButtonEventTask
import unnamed.ViewItemAnalyticsLambda
import unnamed.ViewItemEventLambda
import unnamed.WishlistAddEventTask

object FleekFeedGAEventsUtil {
    /**
     * These three properties are read from the AnalyticsManager singleton during object
     * initialisation, not on each access.
     */
    val customEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    val prevScreen = AnalyticsManager.getInstance().newEEcommerceEventsRevamp.prevScreen
    val prevScreenType = AnalyticsManager.getInstance().newEEcommerceEventsRevamp.prevScreenType

    // Analytics events are pushed off the main thread
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * The label is passed through unchanged, and the call returns before the task runs.
     */
    fun pushAllCaughtViewItemEvent(label : String){
        coroutineScope.launch { AllCaughtViewItemEventTask(label) }

    }

    fun pushCategoriesL1ClickEvent(action : String,label : String){
        coroutineScope.launch { CategoriesL1ClickEventTask(action,label) }
    }

    /**
     * Both the bundle and the call carry the post id and the unseen flag, while the brand goes
     * directly to the event.
     */
    fun pushFollowUnfollowEvent(action : String,productBrand : String,postId : String, isUnseen: String){
        val bundle = Bundle().apply {
            putString("post_id",postId)
            putString("isUnseen", isUnseen)
        }
        // Unlike the other push methods, this one builds the event object and then invokes it
        // inside the coroutine.
        coroutineScope.launch { FleekFeedInteractionEvent(action,productBrand,bundle)() }
    }

    fun pushLikeAndUnlikeEvent(action : String,productBrand : String,postId : String, isUnseen: String){
        val bundle = Bundle().apply {
            putString("isUnseen", isUnseen)
            putString("post_id",postId)
        }
        coroutineScope.launch { LikeAndUnlikeEventTask(action,productBrand,bundle) }
    }

    /**
     * Both parameters default to null, so a bare call still sends an open-screen event with
     * whatever those defaults produce.
     */
    fun pushOpenScreenEvent(plpSource: String? = null,plpSourceDetails:String? = null){
         val bundle = Bundle().apply {
            // The stored plp_source is the R.string.insert resource formatted with plpSource, not
            // the raw argument, and it is formatted even when plpSource is null.
            putString("plp_source", UiUtils.getString(R.string.insert,plpSource))
            putString("plp_source_details", plpSourceDetails)
        }
        coroutineScope.launch { feedScreenViewCoroutine(bundle) }
    }

    fun pushShareBrandPageEvent(action : String,productBrand : String,postId : String, isUnseen: String){
        val bundle = Bundle().apply {
            putString("isUnseen", isUnseen)
            putString("post_id",postId)
        }
        coroutineScope.launch { ShareBrandPageEventTask(action,productBrand,bundle) }
    }


    /**
     * The bubble id is stored as item_id. The creative slot defaults to empty and the screen name
     * to "feed screen".
     */
    fun pushStoryClickEvent(bubbleId: String, itemName: String, creativeName: String, creativeSlot: String = "",screenName: String = "feed screen"){
        val bundle = Bundle().apply {
            putString("item_id", bubbleId)
            putString("item_name", itemName)
            putString("creative_name", creativeName)
            putString("creative_slot", creativeSlot)
        }
        coroutineScope.launch { StoryClickEventTask(screenName, bundle) }
    }

    fun pushViewAllProductButtonEvent(label: String,postId : String?,isUnseen : Boolean?){
        val bundle = Bundle().apply {
            // Here isUnseen is a nullable Boolean and is stored only when present, so a null
            // leaves the key out. The other methods store isUnseen as a String.
            if(isUnseen!=null) {
                putBoolean("isUnseen", isUnseen)
            }
            putString("post_id",postId)
        }
        coroutineScope.launch { ViewAllProductButtonEventTask(label,bundle) }
    }

    /**
     * The item name defaults to "fleek_insert_banner", which suits banner impressions where the
     * caller gives only an id and a creative.
     */
    fun pushViewItemEvent(bannerId: String, creativeName: String, itemName: String = "fleek_insert_banner", creativeSlot: String = "", screenName: String = "feed screen") {
        val bundle = Bundle().apply {
            putString("item_id", bannerId)
            putString("item_name", itemName)
            putString("creative_name", creativeName)
            putString("creative_slot", creativeSlot)
        }
        // The coroutine's own scope is passed as the lambda's argument.
        coroutineScope.launch { ViewItemEventLambda(screenName, bundle).invoke(this) }
    }

    fun pushViewItemShopTheLookEvent(storyId: String?,itemList: String?,screenName: String = "story screen"){
        val bundle = Bundle().apply {
            putString("item_id", storyId)
            putString("item_list",itemList)
        }
        // `with` makes the sender the receiver, so the bare invoke() calls the sender itself.
        coroutineScope.launch { with(SearchResultsEventSender(screenName, bundle)) { invoke() } }
    }

    fun pushViewStoryItemEvent(storyId: String?, itemName: String?, creativeName: String?, creativeSlot: String = "", screenName: String = "story screen") {
        val bundle = Bundle().apply {
            putString("item_id", storyId)
            putString("item_name", itemName)
            putString("creative_name", creativeName)
            putString("creative_slot", creativeSlot)
        }
        coroutineScope.launch { ViewItemAnalyticsLambda(screenName, bundle).invoke(this) }
    }

    /**
     * A null resource stores a null store_id, yet the whole resource is still handed to the task
     * along with the bundle.
     */
    fun pushWishlistAddEvent(resource: Resource?,action: String,postId : String?, isUnseen: String?){
        val bundle = Bundle().apply {
            putString("store_id", resource?.id)
            putString("post_id",postId)
            putString("isUnseen", isUnseen)
        }
        coroutineScope.launch { WishlistAddEventTask(action,resource ,bundle ) }
    }

    /**
     * This event carries no bundle and no arguments.
     */
    fun pushRefreshEvent() {
        coroutineScope.launch { refreshFeedEvent() }
    }
}
