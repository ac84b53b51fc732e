package com.vallelia.ajio.myaccount.order.exchangereturn.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.vallelia.ajio.R

/**
 * The list of an order's items from which the user picks what to exchange or return.
 */
class ExchangeReturnIteListControllerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.activity_exchange_return_controller_list, container, false)
}
