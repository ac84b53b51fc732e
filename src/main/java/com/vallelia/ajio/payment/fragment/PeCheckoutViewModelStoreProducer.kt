/*
 * Gives the host activity's ViewModelStore, scoping view models to the activity rather than to the
 * fragment.
 */
package com.vallelia.ajio.payment.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

internal class PeCheckoutViewModelStoreProducer(private val fragment: Fragment)
    : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
