/*
 * Callbacks for the freebies item's terms and view-all links; the URLs may be null.
 */
package com.vallelia.ajio.pdp.callbacks

interface IFreebiesItemListener {
    fun tncClicked(url: String?)
    fun viewAllClicked(url: String?)
}
