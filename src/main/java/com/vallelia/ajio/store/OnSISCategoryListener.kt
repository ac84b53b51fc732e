/*
 * Callback for a category click, passing a URL that may be null.
 */
package com.vallelia.ajio.store

interface OnSISCategoryListener {
    fun onCategoryClicked(url: String?)
}
