package com.vallelia.ajio.ratings

/** A tap on one of the photos of a review being written (retry, delete or refresh its upload). */
interface ReviewImageClickListener {
    fun onItemClicked(position: Int, id: String)
}
