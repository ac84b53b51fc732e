package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.vallelia.ajio.fleek.ui.composable.home.base.home.FleekCustomWishlistView
import com.vallelia.ajio.myaccount.order.compose.composable.main.CancelConsignmentProduct
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.pdprefresh.compose.HeaderViewReviews

/**
 * Composable lambda that calls one of several composables with a boolean and a target object,
 * chosen by [mode]: BackHandler / FleekCustomWishlistView / HeaderViewReviews /
 * CancelConsignmentProduct.
 */
class ComposableActionLambda(val mode: Int, val flag: Boolean, val target: Any) {
    @Composable
    operator fun invoke() {
        // Modes 0–2 cast target to a no-argument lambda; any other mode casts it to
        // NewOrderDetailsViewModel. A wrong type throws ClassCastException.
        when (mode) {
            0 -> BackHandler(flag, onBack = target as () -> Unit)
            1 -> FleekCustomWishlistView(flag, target as () -> Unit)
            // HeaderViewReviews takes the callback first and flag second.
            2 -> HeaderViewReviews(target as () -> Unit, flag)
            else -> CancelConsignmentProduct(target as NewOrderDetailsViewModel, flag)
        }
    }
}
