/*
 * Shows how one order's debit was split: the cash and points amounts, the debit date and a
 * vertical list of the order's spend history details. onCreate copies the arguments into fields,
 * and onViewCreated writes them into views it looks up once. Only the expand toggle is kept as a
 * field, because the row's onClick forwards taps to it. The host must implement
 * AjioCashFragmentListener, which is told to hide its tab layout while this view exists and to
 * show it again in onDestroyView.
 */
package com.vallelia.ajio.myaccount.ajiocash.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.AjioToggleButton
import com.vallelia.ajio.myaccount.ajiocash.adapter.OrderPointsListAdapter
import com.vallelia.ajio.services.data.Order.OrderSpendHistoryDetail
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.view.AjioCashFragmentListener
import com.vallelia.ajio.view.BaseFragment

import unnamed.DateUtils

class OrderPointsFragment: BaseFragment(), View.OnClickListener {


    private var orderSpendHistoryDetails: ArrayList<OrderSpendHistoryDetail>? = null
    private lateinit var expand: AjioToggleButton
    private var cash = 0f
    private var points = 0f
    private var date=""
    private var listener: AjioCashFragmentListener? = null

    companion object {
        const val TAG="OrderPointsListAdapter"
        private const val ORDERS_HISTORY="orderHistoryResponses"
        private const val CASH="cash"
        private const val POINTS="points"
        private const val DATE="date"
        private const val DESCRIPTION="description"
        /**
         * Lives in the companion, so it holds the description of the last fragment whose arguments
         * were read, not one per instance. It is left unchanged when there are no arguments.
         */
        var TOOLBAR_TITLE=""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDataFromBundle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_point, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // listener is set in onAttach, which runs before this, so the tab layout is hidden for as
        // long as the view exists.
        listener?.showTabLayout(false)
        view.let {
            val orderDate = it.findViewById<AjioTextView>(R.id.order_date)
            val cashValue = it.findViewById<AjioTextView>(R.id.cash_value)
            val pointsValue = it.findViewById<AjioTextView>(R.id.points_value)
            val pointsDetail = it.findViewById<RecyclerView>(R.id.points_detail)
            val pointsContainer = it.findViewById<RelativeLayout>(R.id.points_container)
            expand = it.findViewById(R.id.expand)
            cashValue.text = PriceFormattingUtils.getRsSymbolFormattedString2(cash)
            pointsValue.text = PriceFormattingUtils.getRsSymbolFormattedString2(points)
            orderDate.text = String.format("%s%s", getString(R.string.debited), date)
            pointsContainer.setOnClickListener(this)
            val adapter = OrderPointsListAdapter(orderSpendHistoryDetails!!)
            pointsDetail.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            pointsDetail.adapter = adapter
        }
    }

    /**
     * Throws ClassCastException for any host that does not implement AjioCashFragmentListener, so
     * listener is non-null after a successful attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AjioCashFragmentListener) {
            listener = context
        } else {
            throw ClassCastException(context.toString()
                    + "must implement AjioCashFragmentListener")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener?.showTabLayout(true)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.points_container -> {
                // A tap anywhere on the points row toggles expand as if it were tapped itself.
                expand.performClick()
            }
        }
    }

    private fun getDataFromBundle() {
        arguments?.let{
            orderSpendHistoryDetails = it.getSerializable(ORDERS_HISTORY) as ArrayList<OrderSpendHistoryDetail>?
            cash = it.getFloat(CASH, 0f)
            points = it.getFloat(POINTS, 0f)
            // The date is formatted once here and shown as stored. Cash and points default to 0
            // when their keys are missing.
            date= DateUtils.formatDate(it.getString(DATE))
            TOOLBAR_TITLE= it.getString(DESCRIPTION,"")
        } ?: run {
            orderSpendHistoryDetails= ArrayList()
            cash = 0f
            points = 0f
            date= ""
        }

    }


}
