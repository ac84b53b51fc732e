/*
 * Supplies creation extras for activity-scoped view models: the producer's result when the
 * producer exists and returns non-null, otherwise the host activity's defaults, which require an
 * attached fragment.
 */
package com.vallelia.ajio.closet.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasLambda(private val extrasProducer: Function0<CreationExtras?>?,
                                            private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
                ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
