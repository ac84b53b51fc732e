/*
 * Keeps one shared PaymentUtils object holding whether the COD pop-up has been shown.
 */
package com.vallelia.ajio.ondemand.payments.utils

class PaymentUtils {
    /**
     * JvmName fixes the Java accessor names as isIsCodPopUpShown and setIsCodPopUpShown.
     */
    @get:JvmName("isIsCodPopUpShown")
    @set:JvmName("setIsCodPopUpShown")
    var isCodPopUpShown: Boolean = false

    companion object {
        private var paymentUtils: PaymentUtils? = null
        @JvmStatic
        val instance: PaymentUtils
            get() {
                // The first access creates the object, and later calls return that same one, so
                // the flag set by one caller is seen by the others.
                if (paymentUtils == null) {
                    paymentUtils = PaymentUtils()
                }
                return paymentUtils as PaymentUtils
            }
    }
}
