package com.vallelia.ajio.myaccount.order.exchangereturn.activity

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.CustomToolbarViewMerger
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.databinding.ActivityExchangeReturnControllerListBinding
import com.vallelia.ajio.myaccount.order.returns.fragment.ReturnItemsListFragment
import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel
import com.vallelia.ajio.services.query.QueryIntitateRequestReturn
import dagger.hilt.android.AndroidEntryPoint

/**
 * Last step of a return or exchange: lists the items (opened with the return's details under
 * RETURN_ITEMS_DATA, their reasons and quantities asked there) and sends the request, or the one
 * it was opened with; the order's screen hears of it sent.
 */
@AndroidEntryPoint
class ExchangeReturnVerifyActivity : Hilt_ExchangeReturnVerifyActivity(), OnFragmentInteractionListener {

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
        orderDetailViewModel?.initiateRequestReturnObservable?.observe(this) {
            if (it.status == DataCallback.SUCCESS) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        if (intent.hasExtra("RETURN_ITEMS_DATA")) {
            binding.itemListControllerContentframe.id = R.id.container
        }
        if (savedInstanceState == null && intent.hasExtra("RETURN_ITEMS_DATA")) {
            val fragment = ReturnItemsListFragment().also { it.arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment, ReturnItemsListFragment.TAG).commit()
        }
    }

    /** The return's list hands on its request (its reasons, quantities and pick-up address). */
    override fun onFragmentInteraction(tag: String, operationCode: Int, bundle: Bundle?) {
        if (operationCode == ReturnItemsListFragment.RETURNITEMSFRAGMENT_MSGS) {
            queryInitiateRequestReturn = bundle?.getSerializable(EXTRA_QUERY) as QueryIntitateRequestReturn?
            initiateReturnExchange()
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
