package com.vallelia.ajio.search

/**
 * Callbacks for clicks on and selection of a search image view.
 */
interface SearchImageDelegate {
    /**
     * Called when the image view is clicked.
     */
    fun onImageClickListener()

    /**
     * Called when the image view is selected.
     */
    fun onImageSelectListener()
}
