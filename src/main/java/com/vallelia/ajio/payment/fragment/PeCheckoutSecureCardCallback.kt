/*
 * Function object that forwards each secure card details state, plus the pay-now request captured
 * at construction, to the checkout fragment's handler.
 */
package com.vallelia.ajio.payment.fragment

import com.vallelia.ajio.services.data.Payment.PayNowRequest

class PeCheckoutSecureCardCallback(private val fragment: PeCheckoutFragment, private val request: PayNowRequest):
    (SecureCardDetailsFragment.SecureCardDetailState) -> Unit {

    override fun invoke(response: SecureCardDetailsFragment.SecureCardDetailState) {
        fragment.handleSecureCardDetailsFragmentCallbacks(response, request)
    }

}
