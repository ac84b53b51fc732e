/*
 * Lets screens add fragments, either normally or full screen, optionally replacing and adding to
 * the back stack.
 */
package com.vallelia.ajio.payment.listener

import androidx.fragment.app.Fragment

interface PaymentListener {

    fun addFragment(fragment: Fragment, tag: String, isAddToBackStack: Boolean)

    fun addFullScreenFragment(fragment: Fragment, tag: String, isAddToBackStack: Boolean, isReplace: Boolean)
}
