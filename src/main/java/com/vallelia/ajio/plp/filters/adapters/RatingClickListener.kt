/*
 * Callback that reports the index of a tapped rating item.
 */
package com.vallelia.ajio.plp.filters.adapters

interface RatingClickListener {
    fun onRatingClick(index :Int)
}
