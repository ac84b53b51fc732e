/*
 * Renders one other-product tile in the order details screen as a white card with 12dp rounded
 * corners, whose click runs OtherProductsClickLambda with the order, entry, list state and code 2.
 * Dimmed or unavailable entries are drawn at half opacity, and OtherProductsContentLambda draws
 * the tile content inside a BoxWithConstraints.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class OtherProductsBoxLambda(val isDimmed: Boolean, val isUnavailable: Boolean, val scope: CoroutineScope, val viewModel: NewOrderDetailsViewModel, val order: CartOrder, val entry: CartEntry, val listState: LazyListState, val indexRef: Ref.IntRef) {

    @Composable
    fun invoke(boxScope: BoxWithConstraintsScope) {
        // Height 100dp with aspect ratio 0.8 gives an 80dp-wide card, plus 4dp padding on each
        // side, 88dp in total.
        var itemModifier = Modifier.padding(horizontal = 4.dp).height(100.dp).aspectRatio(0.8f).background(Color.White, RoundedCornerShape(12.dp)).clickable(onClick = OtherProductsClickLambda(scope, viewModel, order, entry, listState, 2))

        // The modifier is boxed in an ObjectRef so the content lambda receives the final choice,
        // with or without alpha.
        val modifierRef = Ref.ObjectRef<Modifier>().apply { element = itemModifier }
        if (isDimmed || isUnavailable) {
            modifierRef.element = itemModifier.alpha(0.5f)
        }

        BoxWithConstraints { OtherProductsContentLambda(entry, indexRef, modifierRef, isDimmed, isUnavailable).invoke(this) }
    }
}
