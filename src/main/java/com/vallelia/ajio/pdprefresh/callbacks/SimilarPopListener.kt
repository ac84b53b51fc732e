/*
 * Listener for a similar-items bottom sheet; implementers must handle its destruction, while
 * onLinksClicked has an empty default.
 */
package com.vallelia.ajio.pdprefresh.callbacks

interface SimilarPopListener {
    fun onDestroySimilarBottomsheet()
    fun onLinksClicked(url: String, linkText: String) {}
}
