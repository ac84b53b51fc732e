/*
 * Returns the host activity's default view-model factory, so view models are built the way the
 * activity builds them; requireActivity throws when detached.
 */
package com.vallelia.ajio.myaccount.order.returns.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ReturnFragmentRevampFactoryProvider(private val fragment: Fragment) : kotlin.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
