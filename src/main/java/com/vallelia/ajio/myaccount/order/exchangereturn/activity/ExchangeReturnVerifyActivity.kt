package com.vallelia.ajio.myaccount.order.exchangereturn.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.customviews.CustomToolbarViewMerger
import com.vallelia.ajio.databinding.ActivityExchangeReturnControllerListBinding
import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel
import com.vallelia.ajio.services.query.QueryIntitateRequestReturn
import dagger.hilt.android.AndroidEntryPoint

/**
 * Last step of a return or exchange: lists the chosen items and sends the request it was opened
 * with.
 */
@AndroidEntryPoint
class ExchangeReturnVerifyActivity : Hilt_ExchangeReturnVerifyActivity() {

    var recyclerView: RecyclerView? = null
    var toolbarMerger: CustomToolbarViewMerger? = null
    var orderDetailViewModel: OrderDetailViewModel? = null
    private var queryInitiateRequestReturn: QueryIntitateRequestReturn? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityExchangeReturnControllerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbarMerger = CustomToolbarViewMerger(this)
        orderDetailViewModel = ViewModelProvider(this)[OrderDetailViewModel::class.java]
        queryInitiateRequestReturn = intent.getSerializableExtra(EXTRA_QUERY) as QueryIntitateRequestReturn?
        recyclerView = RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            binding.itemListControllerContentframe.addView(it)
        }
    }

    /**
     * Called once the bank details of a cash-on-delivery order are confirmed: goes on to send the
     * request.
     */
    fun checkCodOtpAndLaunchSubmitUiChange() {
        initiateReturnExchange()
    }

    fun initiateReturnExchange() {
        val query = queryInitiateRequestReturn ?: return
        orderDetailViewModel?.initiateRequestReturnUpdate(null, query)
    }

    companion object {
        const val EXTRA_QUERY = "QUERY_INITIATE_REQUEST_RETURN"
    }
}
