/*
 * Declares one method through which implementers receive two untyped, nullable values.
 */
package com.vallelia.ajio.payment.view

interface BaseCheckoutView {

    fun setData(data: Any?, any: Any?)

}
