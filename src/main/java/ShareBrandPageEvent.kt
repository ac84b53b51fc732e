/*
 * A suspend action that pushes a share-brand-page analytics event with the page title and url,
 * sending empty strings when either is null; the scope goes unused.
 */
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import kotlinx.coroutines.CoroutineScope

class ShareBrandPageEvent(
    private val gaEventsUtil: FleekBrandPageGAEventsUtil,
    private val pageTitle: String?,
    private val pageUrl: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val actionEvent = "share brand page"
        gaEventsUtil.pushShareBrandPageEvent(actionEvent, pageTitle ?: "", pageUrl = pageUrl ?: "")
    }
}
