/*
 * Looks up the aggregate-rating text view inside the holder's item view on every call, returning
 * null when that view is absent.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.viewholder.CartInventoryOOSSimilarNewProductHolder
import com.vallelia.ajio.customviews.widgets.AjioTextView

class FindRatingViewLambda(private val holder: CartInventoryOOSSimilarNewProductHolder) : () -> AjioTextView? {
    override fun invoke(): AjioTextView? {
        return holder.itemView.findViewById<AjioTextView>(R.id.tv_aggregate_rating)
    }

}
