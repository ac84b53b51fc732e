/*
 * Produces CreationExtras for a view model, using the passed producer when it is non-null and the
 * host activity's default extras otherwise.
 */
package com.vallelia.ajio.payment.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

internal class PesdkAddCardCreationExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: run {
            // requireActivity throws if the fragment is detached, so this must run while it is
            // attached.
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
