package unnamed

import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import com.vallelia.ajio.services.data.fleek.feedModel.SubcomponentsOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Function containing logic for sharing brand page profile
 * Creates a share text based on current brand page being viewed
 * and logs the share event
 */
fun FleekShareClickAction(
    headerComponentAsSubcomponent: Subcomponent?,
    viewModel: FleekViewModel,
    headerComponent: SubcomponentsOwner,
    brandSlug: String,
    brandCode: String,
    coroutineScope: CoroutineScope,
    analyticsUtil: FleekBrandPageGAEventsUtil,
    pageName: String
): () -> Unit = {
    val redirectionUrl = headerComponentAsSubcomponent?.cta?.redirectionUrl
    if (redirectionUrl.isNullOrEmpty()) {
        // Without a CTA redirection URL, the link is built from the brand slug and code instead.
        // headerComponentAsSubcomponent may be null here; the post owner id is then null.
        viewModel.shareContent(
            text = viewModel.generatePostShareText(headerComponent.name),
            url = viewModel.generateBrandPLPSharableUrl(
                brandSlug = brandSlug,
                brandCode = brandCode
            ),
            hiddenBody = viewModel.generateShareActionRequestBodyForPost(
                postOwnerId = headerComponentAsSubcomponent?.id,
                postOwnerType = "BRAND_PAGE"
            ),
            thumbnail = headerComponent.logo
        )
    } else {
        viewModel.shareContent(
            text = viewModel.generatePostShareText(headerComponent.name),
            url = redirectionUrl,
            hiddenBody = viewModel.generateShareActionRequestBodyForPost(
                postOwnerId = headerComponentAsSubcomponent!!.id,
                postOwnerType = "BRAND_PAGE"
            ),
            thumbnail = headerComponent.logo
        )
    }
    coroutineScope.launch {
        // Launched after the share call and not awaited, so the click handler returns without
        // waiting for analytics.
        FleekBrandPageGAEventsUtil.BrandPageShareEvent(
            brandPageAnalyticsUtil = analyticsUtil,
            pageName = pageName,
            subcomponent = headerComponentAsSubcomponent
        )
    }
}
