package com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vallelia.ajio.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The revamped list of an order's items from which the user picks what to exchange or return.
 */
@AndroidEntryPoint
class NewExchangeReturnIteListControllerFragment : Hilt_NewExchangeReturnIteListControllerFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.new_return_exchange_items_main, container, false)
}
