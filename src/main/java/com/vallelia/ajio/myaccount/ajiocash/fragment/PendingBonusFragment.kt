/*
 * Lists pending bonus points, or shows a start-shopping prompt when there are none, plus a terms
 * link. The list does not come from the arguments: it is read from the hosting
 * BalanceInfoActivity's view model when the view is created. Only the terms URL comes from the
 * arguments, in onCreate. onClick either sends the user home and closes the activity, or opens the
 * terms URL through the deep-link resolver.
 */
package com.vallelia.ajio.myaccount.ajiocash.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.myaccount.ajiocash.activity.BalanceInfoActivity
import com.vallelia.ajio.myaccount.ajiocash.adapter.PendingBonusListAdapter
import com.vallelia.ajio.services.data.Order.OrderPendingPoints
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.view.BaseFragment

class PendingBonusFragment : BaseFragment(), View.OnClickListener{

    private var orderPendingPoints: ArrayList<OrderPendingPoints>? = null
    /**
     * Set in onCreate, falling back to an empty string when the argument is absent, so it is
     * initialised before any click reads it.
     */
    private lateinit var tncUrl:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tncUrl=arguments?.getString("tnc_url")?:""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pending_bonus, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            // The cast assumes the host is BalanceInfoActivity; a null anywhere along the view
            // model chain leaves the list null, which the next check replaces with an empty list.
            orderPendingPoints = (activity as BalanceInfoActivity).mACashViewModel?.orderPointsData?.pendingPointHistoryResponses
        }
        if (orderPendingPoints == null) {
            orderPendingPoints = ArrayList()
        }
        var pendingItemList: RecyclerView = view.findViewById(R.id.pending_item_list)
        var tnc: AjioTextView = view.findViewById(R.id.tnc)
        var startShoppingContainer: RelativeLayout = view.findViewById(R.id.start_shopping_container)
        var btnStartShopping: AjioButton = view.findViewById(R.id.btn_start_shopping)
        var header: LinearLayout = view.findViewById(R.id.header)

        // Empty and null lists both take the prompt branch. Only in that branch does the
        // start-shopping button get a listener, and the header is hidden along with the list.
        if (orderPendingPoints == null || orderPendingPoints!!.size == 0) {
            startShoppingContainer.visibility = View.VISIBLE
            pendingItemList.visibility = View.GONE
            btnStartShopping.setOnClickListener(this)
            header.visibility=View.GONE
        } else {
            startShoppingContainer.visibility = View.GONE
            pendingItemList.visibility = View.VISIBLE
            header.visibility=View.VISIBLE
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            pendingItemList.layoutManager = layoutManager
            val adapter = PendingBonusListAdapter(orderPendingPoints!!)
            pendingItemList.adapter = adapter
        }
        tnc.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id)
        {
            R.id.btn_start_shopping ->
            {
                ScreenOpener.launchHomeClear(context!!)
                activity?.finish()
            }

            R.id.tnc ->
            {
                // The tap does nothing unless Utility.validStr accepts the URL.
                if(Utility.validStr(tncUrl))
                {
                    DeepLinkResolver.getInstance().setPageLink(activity, tncUrl)
                }
            }

        }
    }

}
