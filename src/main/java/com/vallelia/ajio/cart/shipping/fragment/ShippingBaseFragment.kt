/*
 * Base class for shipping fragments: subclasses supply the delivery date, tenant response, EDD map
 * and back handling, and attach captures the host as ActivityFragmentListener.
 */
package com.vallelia.ajio.cart.shipping.fragment

import android.content.Context

import androidx.fragment.app.Fragment

import com.vallelia.ajio.view.ActivityFragmentListener

import java.util.HashMap

abstract class ShippingBaseFragment: Fragment() {
    var activityFragmentListener: ActivityFragmentListener? = null
    abstract fun getEstimateDeliveryDate(): String?
    abstract fun getTenantResponse(): String?
    abstract fun getEddHashMap(): HashMap<String, String>?
    abstract fun onBackClick(): Boolean?

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that lacks the interface throws during attach, so after attach the listener is
        // non-null.
        if (context is ActivityFragmentListener)
            activityFragmentListener = context
        else throw IllegalStateException("Activity must implement ActivityFragmentListener")
    }
}
