/*
 * Receives the error type chosen by a CTA in ErrorDialogFragment.
 */
package com.vallelia.ajio.flashsale.dialog

interface ErrorDialogInteractor {
    fun onErrorCtaClicked(errorType: Int)
}
