package com.vallelia.ajio.myaccount.order.exchangereturn.activity

import android.os.Bundle
import com.vallelia.ajio.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Screen that lists an order's items for exchange or return.
 */
@AndroidEntryPoint
class ExchangeReturnControllerActivity : Hilt_ExchangeReturnControllerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exchange_return_controller_list)
    }
}
