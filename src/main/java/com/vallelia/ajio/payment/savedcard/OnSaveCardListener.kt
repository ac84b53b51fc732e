/*
 * Lets a host show and hide a progress bar on request.
 */
package com.vallelia.ajio.payment.savedcard

interface OnSaveCardListener {
    fun showProgressBar()
    fun dismissProgressBar()
}
