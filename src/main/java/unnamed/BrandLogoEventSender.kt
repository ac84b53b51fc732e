/*
 * Suspend function object that, run in any coroutine scope, pushes an open-screen event for the
 * held screen name tagged "logo".
 */
package unnamed

import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import kotlinx.coroutines.CoroutineScope

class BrandLogoEventSender(private val gaEventsUtil: FleekBrandPageGAEventsUtil, private val screenName: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        gaEventsUtil.pushOpenScreenEvent(screenName, "logo")
    }
}
