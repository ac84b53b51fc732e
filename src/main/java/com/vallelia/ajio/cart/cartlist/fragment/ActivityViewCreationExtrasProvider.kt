/*
 * Supplies view-model CreationExtras for the host activity's scope, preferring the caller-given
 * producer.
 */
package com.vallelia.ajio.cart.cartlist.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Uses the activity's defaults when the producer is absent or yields null.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
