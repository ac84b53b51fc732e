/*
 * Hands out the host activity's view-model store, so view models kept there are shared with the
 * activity and outlive this fragment.
 */
package com.vallelia.ajio.myaccount.order.returns.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ReturnFragmentRevampStoreProvider(
    private val fragment: Fragment
) : kotlin.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
