package com.vallelia.ajio.pdp.callbacks

interface OnSizeClickListener {
    /**
     * Following method is triggered when user
     * clicks on size in pdp pages.
     */
    fun onSizeClick(sizeCode: String?, sizeName: String, position: Int)
}
