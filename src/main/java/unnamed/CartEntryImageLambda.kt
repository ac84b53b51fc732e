/*
 * Renders a cart entry's product icon inside a BoxWithConstraints scope, loading it asynchronously
 * with Coil and fitting it within the modifier held by the shared reference.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import coil.compose.rememberAsyncImagePainter

import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.UiUtils

import kotlin.jvm.internal.Ref

class CartEntryImageLambda(
  val cartEntry: CartEntry,
  val modifierRef: Ref.ObjectRef<Modifier>
) {

  @Composable
  operator fun BoxWithConstraintsScope.invoke() {
    // Uses the nested order entry's product when one is present, and otherwise the cart entry's
    // own product.
    val product = (cartEntry.orderEntry ?: cartEntry).product
    val cartIcon = UiUtils.getCartIcon(product)
    Image(
        painter = rememberAsyncImagePainter(model = cartIcon),
        contentDescription = "",
        modifier = modifierRef.element,
        contentScale = ContentScale.Fit
    )
  }
}
