package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.bonanza.ui.theme.color_alice_blue
import com.vallelia.ajio.pdprefresh.compose.shimmer.ShimmerView

// Fixed rows of the customer reviews list, in the compiled form the list's singletons hold
// (ComposableSingletonsCustomerAllReviews lambda_4, lambda_6 and lambda_7).

/** The band under the customer photos strip, as between reviews: full width, 8dp, alice blue. */
object ReviewItemDividerContent : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composedRow(composer) {
        Divider(Modifier.fillMaxWidth().height(8.dp), color = color_alice_blue)
    }
}

/** A 24dp gap (12dp on each side). */
object ReviewSpacerItem : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composedRow(composer) {
        Spacer(Modifier.padding(12.dp))
    }
}

/** The rows' placeholder while no review is shown: the review card shimmer. */
object ReviewLoadingContent : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composedRow(composer) {
        ShimmerView()
    }
}

// Runs a composable body on the composer this compiled-form lambda was handed.
@Suppress("UNCHECKED_CAST")
private fun composedRow(composer: Composer, body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit).invoke(composer, 1)
