/*
 * Suspend lambda that ignores its coroutine scope and sends a brand-page share-click analytics
 * event. A null label or a null subcomponent id becomes an empty string.
 */
package unnamed

import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import kotlinx.coroutines.CoroutineScope

class BrandPageShareEventLambda(
    val util: FleekBrandPageGAEventsUtil,
    val label: String?,
    val subcomponent: Subcomponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activeScreen = label ?: ""
        val brandId = subcomponent.id ?: ""
        util.pushShareBrandPageEvent("post share click", activeScreen, brandId)
    }

}
