/*
 * Builds share actions for feed posts as closures over the view model. Both build share text from
 * the owner name and a request body tagged "FEED", call shareContent, then push the same analytics
 * event. The brand action picks its URL from the post's redirection link or the brand listing, and
 * the post action uses the post URL.
 */
package unnamed

import com.vallelia.ajio.fleek.ui.composable.home.feed.FleekFeedGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Component

/** Shares a brand post, using the post's redirection URL when it has one. */
fun ShareBrandPostAction(component: Component, viewModel: FleekViewModel, postId: String?, brandName: String?) : () -> Unit {
    return {
        // Safe calls and firstOrNull turn a missing subcomponent or CTA into null, which sends
        // control to the generated brand URL branch.
        val redirectionUrl = component.subcomponent?.firstOrNull()?.cta?.redirectionUrl
        if (redirectionUrl.isNullOrEmpty()) {
            val brandShareText =
                viewModel.generatePostShareText(component.subComponentsOwner?.name)
            // This listing URL is built from the owner's id and code, either of which may be null.
            val pdpUrl = viewModel.generateBrandPLPSharableUrl(
                component.subComponentsOwner?.id, component.subComponentsOwner?.code
            )
            val body =
                viewModel.generateShareActionRequestBodyForPost(
                    postId,
                    "FEED"
                )
            viewModel.shareContent(
                brandShareText,
                pdpUrl,
                body,
                component.subComponentsOwner?.logo
            )
        } else {
            val brandShareText =
                viewModel.generatePostShareText(component.subComponentsOwner?.name)
            val body =
                viewModel.generateShareActionRequestBodyForPost(postId,"FEED")
            viewModel.shareContent(
                brandShareText,
                redirectionUrl,
                body,
                component.subComponentsOwner?.logo
            )
        }
        // This runs after either branch, with a null brand name or post id sent as an empty
        // string.
        FleekFeedGAEventsUtil.pushShareBrandPageEvent(
            "post share click", brandName ?: "", viewModel.getPostId(component)?:"", "true"
        )
    }
}

/** Shares a post's own URL together with the thumbnail of its first media. */
fun SharePostAction(viewModel: FleekViewModel, component: Component, postId: String?, brandName: String?) : () -> Unit {
    return {
        val postShareText =
            viewModel.generatePostShareText(component.subComponentsOwner?.name)
        val postUrl = viewModel.generatePostSharableUrl(postId)
        val body =
            viewModel.generateShareActionRequestBodyForPost(postId, "FEED")
        viewModel.shareContent(
            postShareText,
            postUrl,
            body,
            component.subcomponent?.firstOrNull()?.postMedia?.firstOrNull()?.thumbnailUrl
        )
        FleekFeedGAEventsUtil.pushShareBrandPageEvent(
            "post share click", brandName ?: "", viewModel.getPostId(component)?:"", "true"
        )
    }
}
