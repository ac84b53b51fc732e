/*
 * Inflates a fixed refund breakup layout and fills nothing in; it takes no arguments.
 */
package com.vallelia.ajio.myaccount.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vallelia.ajio.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet that shows how a refund is broken up.
 */
@AndroidEntryPoint
class RefundBreakUpFragment : Hilt_RefundBreakUpFragment() {

    /**
     * Inflated unattached, leaving attaching it to the container to the fragment manager.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_order_refund_breakup, container, false)
}
