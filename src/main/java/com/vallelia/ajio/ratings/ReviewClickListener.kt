/*
 * Close, previous and next callbacks for moving through reviews.
 */
package com.vallelia.ajio.ratings

interface ReviewClickListener {
    fun onClose()
    fun onPrev()
    fun onNext()
}
