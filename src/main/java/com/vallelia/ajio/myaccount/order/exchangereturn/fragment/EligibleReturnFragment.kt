package com.vallelia.ajio.myaccount.order.exchangereturn.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vallelia.ajio.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet of the exchange/return flow that tells the user which items can be returned.
 */
@AndroidEntryPoint
class EligibleReturnFragment : Hilt_EligibleReturnFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.row_ex_return_no_item_eligible, container, false)
}
