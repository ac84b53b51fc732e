/*
 * Supplies the host activity's ViewModelStore, so the resulting view models are shared across its
 * fragments.
 */
package com.vallelia.ajio.cart.cartlist.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
