package com.vallelia.ajio.pdp.callbacks

interface OnColorClickListener {
    /**
     * Following method is triggered when user
     * clicks on color in pdp pages.
     */
    fun onColorClick(colorCode: String)
}
