/*
 * Renders one of four modifier-taking composables chosen by kind. Each one is re-invoked with the
 * captured modifier and with the captured changed flags, with their lowest bit set.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.DefaultCursorHandle
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier

import com.vallelia.ajio.pdprefresh.compose.shimmer.CustomerPhotosShimmer
import com.vallelia.ajio.pdprefresh.compose.shimmer.ShimmerComposableReviews

class ShimmerLambda(
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // Kinds 1 and 2 match exactly, and every other kind except 0 falls to
        // ShimmerComposableReviews; the second invoke argument is never read.
        when (kind) {
            // Only kind 0 passes the flags to Box without updateChangedFlags.
            0 -> Box(modifier, composer, changedFlags or 1)
            1 -> DefaultCursorHandle(modifier, composer, updateChangedFlags(changedFlags or 1))
            2 -> CustomerPhotosShimmer(modifier, composer, updateChangedFlags(changedFlags or 1))
            else -> ShimmerComposableReviews(modifier, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
