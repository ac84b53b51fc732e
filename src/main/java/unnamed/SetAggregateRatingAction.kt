/*
 * Writes a rating and a user count onto the product at the index held in a shared ref.
 */
package unnamed

import com.vallelia.ajio.services.data.Product.Product
import kotlin.jvm.internal.Ref

class SetAggregateRatingAction(
    private val products: ArrayList<Product>,
    private val ratingIndex: Ref.IntRef,
) : Function2<Number, String, Unit> {
    override fun invoke(rating: Number, userCount: String) {
        // The index is read when called. Rating 4 and count "120" give "4.0|120".
        products[ratingIndex.element].setAggregateRating(rating.toDouble().toString() + "|" + userCount)
    }
}
