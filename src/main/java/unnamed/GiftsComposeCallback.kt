package unnamed

import com.vallelia.ajio.myaccount.order.exchangereturn.adapter.ExchangeReturnSelectionViewHolder
import com.vallelia.ajio.services.data.Cart.CartEntry

/** A tap on a return row's free gifts selects or clears the row, as a tap on the row does. */
class GiftsComposeCallback(
    private val holder: ExchangeReturnSelectionViewHolder,
    private val cartEntry: CartEntry,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        holder.updateSelection(cartEntry, holder.selectedIcon, position)
    }
}
