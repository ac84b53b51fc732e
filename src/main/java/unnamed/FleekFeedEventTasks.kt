package unnamed

import android.os.Bundle
import com.vallelia.ajio.fleek.ui.composable.home.feed.FleekFeedGAEventsUtil
import com.vallelia.ajio.services.data.fleek.feedModel.Resource

/*
 * The feed's analytics events that FleekFeedGAEventsUtil launches on its IO scope, in the shape of
 * the feed's other events: a post interaction (follow, like, share, wishlist, view all) goes out as
 * "fleek_feed_post_interactions", a feed interaction (category tab, all caught up) as
 * "fleek_feed_interactions", both on the feed screen, coming from the screen the feed was opened from.
 */

private const val FEED_SCREEN = "feed screen"
private const val POST_CATEGORY = "fleek feed post interactions"
private const val POST_EVENT = "fleek_feed_post_interactions"
private const val FEED_EVENT = "fleek_feed_interactions"

private fun pushFeedEvent(category: String, action: String, label: String, eventName: String, bundle: Bundle?, screenName: String = FEED_SCREEN) {
    FleekFeedGAEventsUtil.customEventsRevamp.newPushCustomEvent(
        category, action, label, eventName, screenName, screenName,
        FleekFeedGAEventsUtil.prevScreen, bundle, FleekFeedGAEventsUtil.prevScreenType
    )
}

/** The "all caught up" marker seen at the feed's end; [label] is "position|0". */
fun AllCaughtViewItemEventTask(label: String) = pushFeedEvent(FEED_EVENT, "all caught up", label, "view_item", null)

/** A category (level 1) tab of the feed tapped. */
fun CategoriesL1ClickEventTask(action: String, label: String) = pushFeedEvent(FEED_EVENT, action, label, FEED_EVENT, null)

fun LikeAndUnlikeEventTask(action: String, productBrand: String, bundle: Bundle) =
    pushFeedEvent(POST_CATEGORY, action, productBrand, POST_EVENT, bundle)

fun ShareBrandPageEventTask(action: String, productBrand: String, bundle: Bundle) =
    pushFeedEvent(POST_CATEGORY, action, productBrand, POST_EVENT, bundle)

/** A story bubble tapped on [screenName]; the bundle names the story and its creative. */
fun StoryClickEventTask(screenName: String, bundle: Bundle) = pushFeedEvent("", "", "", "select_item", bundle, screenName)

/** A post's "view all products" button; [label] is the post's brand. */
fun ViewAllProductButtonEventTask(label: String, bundle: Bundle) =
    pushFeedEvent(POST_CATEGORY, "view all products", label, POST_EVENT, bundle)

/** A product of a post wishlisted ([action] says added or removed). */
fun WishlistAddEventTask(action: String, resource: Resource?, bundle: Bundle) =
    pushFeedEvent(POST_CATEGORY, action, resource?.name ?: "", POST_EVENT, bundle)
