/*
 * Forwards a composition call to one of two targets chosen by kind, using eight untyped captured
 * values. When kind is 0, receiver is treated as a ComposableLambdaImpl and invoked with the other
 * seven values plus the composer. Any other kind casts every value to its expected type and calls
 * MiniPLPRowItem, with receiver as the RowScope. Both paths take their flags from the stored
 * changedFlags with the lowest bit set, not from the changed argument.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import unnamed.ComposeFlags.updateChangedFlags
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.MiniPLPRowItem
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import kotlinx.coroutines.CoroutineScope

class DispatchingComposableLambda(
    private val receiver: Any,
    private val label: Any,
    private val component: Any,
    private val product: Any,
    private val viewModel: Any,
    private val activity: Any,
    private val coroutineScope: Any,
    private val analyticsUtil: Any,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Flags are passed unprocessed here; for example, changedFlags 6 becomes 7.
            0 -> (receiver as ComposableLambdaImpl).invoke(
                label,
                component,
                product,
                viewModel,
                activity,
                coroutineScope,
                analyticsUtil,
                composer, changedFlags or 1
            )
            else -> MiniPLPRowItem(
                receiver as RowScope,
                label as String,
                component as Component,
                product as Product,
                viewModel as FleekViewModel,
                activity as Activity,
                coroutineScope as CoroutineScope,
                analyticsUtil as FleekBrandPageGAEventsUtil,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
