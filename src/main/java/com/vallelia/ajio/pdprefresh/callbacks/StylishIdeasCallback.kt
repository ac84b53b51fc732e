/*
 * Single-method callback that reports a clicked stylish item by its post id.
 */
package com.vallelia.ajio.pdprefresh.callbacks

interface StylishIdeasCallback {
    fun onStylishItemClick(postId: String)
}
