/*
 * Reports a home page rating tap with item data, a rating defaulting to zero, and the position.
 */
package com.vallelia.ajio.ratings

interface HomePageRatingsClickListener <T> {

    fun onRatingsClicked(data: T , rating : Float = 0f , position : Int)
}
