/*
 * Renders one ratings section from a shared listener and provider, choosing the section by kind.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.compose.HeaderRatingsView
import com.vallelia.ajio.pdprefresh.compose.TopReviews
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener

@Composable
fun RatingsContent(kind: Int, listener: RateReviewClickListener, provider: PDPInfoProvider) {
    // Kind 0 gives the header ratings, and every other value, negatives included, gives top
    // reviews.
    when (kind) {
        0 -> HeaderRatingsView(provider, listener)
        else -> TopReviews(listener, provider)
    }
}
