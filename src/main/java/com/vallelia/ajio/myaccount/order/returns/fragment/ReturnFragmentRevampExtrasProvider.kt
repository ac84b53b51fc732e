/*
 * Supplies view-model creation extras: the caller's producer result when one is given and returns
 * non-null, otherwise the host activity's default extras.
 */
package com.vallelia.ajio.myaccount.order.returns.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ReturnFragmentRevampExtrasProvider(
    private val extrasProducer: kotlin.Function0<CreationExtras>?,
    private val fragment: Fragment
) : kotlin.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
