/*
 * Callbacks a view invokes for its create-return and learn-why clicks.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn

interface CreateReturnListener {
    fun onCreateReturnClick()
    fun onLearnWhyClick()
}
