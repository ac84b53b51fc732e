/*
 * Reports a rating tap for an order item line; the rating defaults to zero.
 */
package com.vallelia.ajio.ratings

interface RatingsClickListener <T>{

    fun onRatingsClicked(orderItemLine: T, rating : Float = 0f)
}
