/*
 * Runs one of several brand page actions for the Fleek feed behind a single Function0, chosen by
 * flag. With flag 0, invoke builds a Compose ViewFactoryHolder and returns its layoutNode. With
 * any other flag, invoke calls performAction, which opens a brand listing, shares a brand from a
 * Component, shares a post, or shares a brand by id. Each action first calls FleekViewModel
 * methods and then launches a coroutine that receives the events util. The untyped fields mean
 * different things for each flag, so the constructor used must put each value where the chosen
 * branch casts it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import com.vallelia.ajio.services.data.fleek.feedModel.SubcomponentsOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Holds the captured values of several brand page actions; flag selects the action that runs.
internal class BrandShareAction(
    private val host: Any?,
    private val subject: Any?,
    private val detail: Any?,
    private val runner: Any?,
    private val tracker: Any?,
    private val text: String?,
    private val flag: Int,
) : Function0<Any?> {

    /**
     * Used for brand sharing from a Component (flag 2). The arguments are placed as follows: scope
     * in detail, util in runner, extraText in tracker, and text in text. This matches the casts in
     * branch 2.
     */
    constructor(
        model: FleekViewModel,
        component: Component,
        scope: CoroutineScope,
        util: FleekBrandPageGAEventsUtil,
        text: String?,
        extraText: String?,
    ) : this(model, component, scope, util, extraText, text, 2)

    /**
     * Suits flag 1 and the default branch. brandId goes to subject, scope to runner, util to
     * tracker and brandName to text, and flag passes through unchanged. The subject here is a
     * String, so flag 3 cannot be built through this constructor.
     */
    constructor(
        host: Any?,
        brandName: String?,
        brandId: String?,
        detail: Any?,
        scope: CoroutineScope,
        util: FleekBrandPageGAEventsUtil,
        flag: Int,
    ) : this(host, brandId, detail, scope, util, brandName, flag)

    fun performAction() {
        when (flag) {
            // Navigation happens only when host is a non-null Activity, but the coroutine launch
            // after it runs either way.
            1 -> {
                val activity = host as Activity?
                if (activity != null) {
                    val bundle = MiscUtils.createStringBundle("brand_name", text)
                    bundle.putString("brand_id", subject as String?)
                    // For text "Nike" the source is "insert_Nike". A null text is concatenated as
                    // "insert_null".
                    bundle.putString("FLEEK_SOURCE", "insert_" + text)
                    bundle.putString("FLEEK_SOURCE_DETAILS", "insert")
                    (detail as FleekViewModel).navigateToBrandPlp(activity, bundle)
                }
                (runner as CoroutineScope).launch(block = BrandPageLaunchCoroutine(tracker as FleekBrandPageGAEventsUtil))
            }

            2 -> {
                val feedModel = host as FleekViewModel
                val component = subject as Component
                // Every share argument comes from the first subcomponent's resourceOwner through
                // safe calls. A missing list, item or owner therefore passes null instead of
                // throwing. The owner's id serves as both the brand id and the post id.
                val brandName = component.subcomponents?.firstOrNull()?.resourceOwner?.name
                val brandLink = feedModel.generateBrandShareText(brandName)
                val brandId = component.subcomponents?.firstOrNull()?.resourceOwner?.id
                val logoUrl = feedModel.generateBrandSharableUrl(brandId)
                val postId = component.subcomponents?.firstOrNull()?.resourceOwner?.id
                val requestBody = feedModel.generateShareActionRequestBodyForPost(postId, "BRAND_PAGE")
                val remoteImageUrl = component.subcomponents?.firstOrNull()?.resourceOwner?.logo
                feedModel.shareContent(brandLink, logoUrl, requestBody, remoteImageUrl)
                (detail as CoroutineScope).launch(
                    block = BrandShareLogCoroutine(runner as FleekBrandPageGAEventsUtil, text, tracker as String?),
                )
            }

            3 -> {
                val feedModel = host as FleekViewModel
                // subject must be a SubcomponentsOwner and detail a Subcomponent, which only the
                // primary constructor can supply. The share image is the first media item's
                // thumbnailUrl, or null when there is no media.
                val postLink = feedModel.generatePostShareText((subject as SubcomponentsOwner).name)
                val subcomponent = detail as Subcomponent
                val logoUrl = feedModel.generatePostSharableUrl(subcomponent.id)
                val requestBody = feedModel.generateShareActionRequestBodyForPost(subcomponent.id, "BRAND_PAGE")
                val remoteImageUrl = subcomponent.postMedia?.firstOrNull()?.thumbnailUrl
                feedModel.shareContent(postLink, logoUrl, requestBody, remoteImageUrl)
                (runner as CoroutineScope).launch(
                    block = PostShareLogCoroutine(tracker as FleekBrandPageGAEventsUtil, text, subcomponent),
                )
            }

            else -> {
                // Taken for any flag other than 1, 2 or 3, including 0 if performAction is called
                // directly. Here detail is used as the remote image URL string.
                val feedModel = host as FleekViewModel
                val brandLink = feedModel.generateBrandShareText(text)
                val brandId = subject as String?
                feedModel.shareContent(
                    brandLink,
                    feedModel.generateBrandSharableUrl(brandId),
                    feedModel.generateShareActionRequestBodyForPost(brandId, "BRAND_PAGE"),
                    detail as String?,
                )
                (runner as CoroutineScope).launch(
                    block = ShareBrandPageEvent(tracker as FleekBrandPageGAEventsUtil, text, brandId),
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        // Flag 0 returns the holder's layoutNode. Every other flag runs performAction and returns
        // Unit, so invoke never sends flag 0 into performAction.
        return when (flag) {
            0 -> ViewFactoryHolder<View>(
                host as Context,
                subject as (Context) -> View,
                detail as CompositionContext,
                runner as NestedScrollDispatcher,
                tracker as SaveableStateRegistry,
                text as String,
            ).layoutNode

            else -> {
                performAction()
                Unit
            }
        }
    }
}
