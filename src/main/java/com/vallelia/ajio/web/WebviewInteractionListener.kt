/*
 * Callbacks for progress, page titles and link taps. FAQ and phone taps default to doing nothing.
 */
package com.vallelia.ajio.web

interface WebviewInteractionListener {
    fun showProgress()
    fun dismissProgress()
    fun showTitle(title: String?, url: String?)
    fun onEmailClicked(url: String)
    fun onFaqClicked(url: String) = Unit
    fun onPhoneNumberClicked(url: String) = Unit
}
