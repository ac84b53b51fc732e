/*
 * Shows the user's redeemed Jio Prime point transactions as a paged list inside JioPrimeActivity,
 * with a start-shopping panel when a successful response has none. onActivityCreated sets up the
 * view model, the adapter over the shared items list and the observer, then asks for the first
 * page. Each request moves endRecord forward by PAGE_SIZE before the response comes back. The
 * observer appends pages, takes the total from the first page and moves endRecord back on failure,
 * while the adapter pages through LoadMoreCallBack.
 */
package com.vallelia.ajio.myaccount.jioprime.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.data.repo.PrimeRepo
import com.vallelia.ajio.myaccount.jioprime.LoadMoreCallBack
import com.vallelia.ajio.myaccount.jioprime.activity.JioPrimeActivity
import com.vallelia.ajio.myaccount.jioprime.adapter.RedeemedAdapter
import com.vallelia.ajio.services.data.JioPrime.JioPendingPoints
import com.vallelia.ajio.viewmodel.PrimeViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory

class RedeemedFragment : Fragment(), LoadMoreCallBack {

    /**
     * Counts records requested so far, not records received: it becomes 10 as soon as the first
     * page is asked for, before any response.
     */
    private var endRecord: Int = 0
    /**
     * Stays 0 until the first page arrives, so until then isLastPage is true and hasMoreRecord is
     * false.
     */
    private var totalRecords: Int = 0
    private lateinit var startView: View
    private lateinit var redeemedList: RecyclerView
    private var mPrimeViewModel: PrimeViewModel? = null
    private var adapter: RedeemedAdapter? = null
    /**
     * The adapter holds this same list, so pages are appended here and the adapter is only
     * notified; replacing the list would leave the adapter showing the old one.
     */
    private val items = mutableListOf<JioPendingPoints.UserPendingDetails>()

    companion object {
        const val PAGE_SIZE = 10
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.redeemed_prime_points, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startView = view.findViewById(R.id.start_shopping_layout)
        redeemedList = view.findViewById(R.id.redeemed_list)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModelFactory = ViewModelFactory.getInstance()
        viewModelFactory.setRepo(PrimeRepo())
        mPrimeViewModel = ViewModelProviders.of(this, viewModelFactory).get(PrimeViewModel::class.java)
        val linearLayoutManager = LinearLayoutManager(activity)
        redeemedList.layoutManager = linearLayoutManager
        adapter = RedeemedAdapter(items, this)
        redeemedList.adapter = adapter
        // The observer is attached before the first request so that the first page's result is
        // handled.
        initObservable()
        getPrimeRedeemedPoints()
    }

    // Requests the next page: records endRecord + 1 up to endRecord + PAGE_SIZE
    private fun getPrimeRedeemedPoints() = mPrimeViewModel?.getRedeemedPoints(endRecord + 1, PAGE_SIZE.let { endRecord += it; endRecord })

    private fun initObservable() {
        mPrimeViewModel?.jioPrimeRedeemedPointsObservable?.observe(viewLifecycleOwner, Observer {
            // A null response changes nothing; a non-zero status steps endRecord back so the
            // failed page is asked for again.
            if (it != null && it.status == 0) {
                val data = it.data
                if (data != null && data.activePointTransactions.isNotEmpty()) {

                    // endRecord equals PAGE_SIZE only while the first page, records 1 to 10, is
                    // the latest request, so the total and the title of tab 2 are set from that
                    // page alone.
                    if (endRecord == PAGE_SIZE) {
                        totalRecords = data.totalNoOfRecords.toInt()
                        (activity as JioPrimeActivity?)?.setTabTitle(2, totalRecords)
                    }

                    // LiveData hands its last value again to a new observer; clearing the flag
                    // keeps a redelivered page from being appended twice.
                    if (it.isNewData) {
                        it.isNewData = false
                        items.addAll(data.activePointTransactions)
                    }
                    adapter?.notifyDataSetChanged()
                } else {
                    startView.visibility = View.VISIBLE
                    startView.findViewById<AjioButton>(R.id.start_shopping).setOnClickListener {
                        (activity as JioPrimeActivity?)!!.goToHomeScreen()
                    }
                }
            } else if (it != null && it.isNewData) {
                // Consumed once, so a redelivery to a new view does not step back twice.
                it.isNewData = false
                endRecord -= PAGE_SIZE
            }
        })
    }

    override fun isLastPage(): Boolean {
        // Example: with 25 records, requests end at 10, 20 and 30, and this becomes true after the
        // third, although only 25 were returned.
        return endRecord >= totalRecords
    }

    override fun hasMoreRecord(): Boolean {
        return endRecord < totalRecords
    }

    override fun loadMore() {
        getPrimeRedeemedPoints()
    }

}
