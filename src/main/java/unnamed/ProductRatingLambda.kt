/*
 * Stores a rating and a user count on the product as one bar-joined aggregate-rating string; every
 * kind does the same.
 */
package unnamed

import com.vallelia.ajio.services.data.Product.Product

class ProductRatingLambda(
    val kind: Int,
    val product: Product,
) : Function2<Any?, Any?, Any?> {

    fun applyRating(rating: Double, userCount: String) {
        when (kind) {
            // For example, rating 4 with count "120" gives "4.0|120", since a Double always prints
            // a decimal part.
            0 -> product.setAggregateRating(rating.toString() + "|" + userCount)
            1 -> product.setAggregateRating(rating.toString() + "|" + userCount)
            else -> product.setAggregateRating(rating.toString() + "|" + userCount)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            // A non-Number rating or non-String count throws ClassCastException.
            0 -> applyRating((p1 as Number).toDouble(), p2 as String)
            1 -> applyRating((p1 as Number).toDouble(), p2 as String)
            else -> applyRating((p1 as Number).toDouble(), p2 as String)
        }
        return Unit
    }
}
