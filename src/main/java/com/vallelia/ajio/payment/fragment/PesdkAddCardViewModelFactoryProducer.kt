/*
 * Supplies the host activity's default ViewModelProvider.Factory, so the fragment's view models
 * are created by the activity-level factory.
 */
package com.vallelia.ajio.payment.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0

internal class PesdkAddCardViewModelFactoryProducer(private val fragment: Fragment)
    : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
