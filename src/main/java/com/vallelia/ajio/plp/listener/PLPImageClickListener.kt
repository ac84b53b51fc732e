package com.vallelia.ajio.plp.listener

/**
 * Clicks on one image of a listing card's image carousel: a tap opens the product, a long press
 * on the image at [imagePos] peeks at it.
 */
interface PLPImageClickListener {
    fun onImageClick()

    fun onImageLongClick(imagePos: Int)
}
