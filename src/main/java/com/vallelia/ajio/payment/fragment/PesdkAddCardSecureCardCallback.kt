/*
 * Function object that forwards each secure card details state to the add-card fragment's handler,
 * with no request attached.
 */
package com.vallelia.ajio.payment.fragment

class PesdkAddCardSecureCardCallback(private val fragment: PesdkAddCardFragment):
    (SecureCardDetailsFragment.SecureCardDetailState) -> Unit {

    override fun invoke(response: SecureCardDetailsFragment.SecureCardDetailState) {
        fragment.handleSecureCardDetailsFragmentCallbacks(response)
    }

}
