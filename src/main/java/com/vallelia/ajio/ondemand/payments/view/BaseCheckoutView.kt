/*
 * Contract for checkout views that take two untyped values, either of which may be null.
 */
package com.vallelia.ajio.ondemand.payments.view

interface BaseCheckoutView {
    fun setData(data:Any?,any:Any?)
}
