/*
 * Inflates a fixed confirmation layout; the fragment reads no arguments and keeps no state.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vallelia.ajio.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows that an exchange was confirmed.
 */
@AndroidEntryPoint
class ExchangeConfirmedFragment : Hilt_ExchangeConfirmedFragment() {

    /**
     * Passing false leaves attaching the view to the container to the fragment manager.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.row_exchange_confirm_info, container, false)
}
