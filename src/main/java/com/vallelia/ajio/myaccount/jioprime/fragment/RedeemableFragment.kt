/*
 * Shows a paged list of redeemable points, working the same way as the pending tab. It builds a
 * PrimeViewModel through the shared factory, attaches a RedeemableAdapter over items, observes the
 * redeemable-points data and requests pages. Pages are read from redeemableTxnDetails, and the
 * total is shown on tab 1. The adapter pages through loadMore, isLastPage and hasMoreRecord
 * against endRecord and totalRecords, and an empty response shows the start-shopping layout.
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
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.PrimeRepo
import com.vallelia.ajio.myaccount.jioprime.LoadMoreCallBack
import com.vallelia.ajio.myaccount.jioprime.activity.JioPrimeActivity
import com.vallelia.ajio.myaccount.jioprime.adapter.RedeemableAdapter
import com.vallelia.ajio.services.data.JioPrime.JioPendingPoints
import com.vallelia.ajio.viewmodel.PrimeViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory

class RedeemableFragment : Fragment(), LoadMoreCallBack {
    var mPrimeViewModel: PrimeViewModel? = null
    var adapter: RedeemableAdapter? = null
    /**
     * The adapter shares this list, so pages appended here are what it displays.
     */
    val items: MutableList<JioPendingPoints.UserPendingDetails> = ArrayList()
    lateinit var startView: View
    lateinit var redeemableList: RecyclerView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Defines the xml file for the fragment
        return inflater.inflate(R.layout.redeemable_prime_points, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup views
        startView = view.findViewById(R.id.start_shopping_layout)
        redeemableList = view.findViewById(R.id.redeemable_list)
    }

    /**
     * The view model is assigned before initObservable, which dereferences it with !! and would
     * throw if it were still null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val factory = ViewModelFactory.getInstance()
        factory.setRepo(PrimeRepo())
        mPrimeViewModel = ViewModelProviders.of(this, factory).get(PrimeViewModel::class.java)
        val layoutManager = LinearLayoutManager(activity)
        redeemableList.layoutManager = layoutManager
        adapter = RedeemableAdapter(items, this)
        redeemableList.adapter = adapter
        initObservable()
        // This request runs on every pass with no check of endRecord, so a rebuilt view asks for
        // the page after the last one requested.
        getPrimeRedeemablePoints()
    }

    /**
     * totalRecords is 0 until the first page arrives, so no further loading is offered before
     * then.
     */
    private var endRecord = 0
    private var totalRecords = 0
    override fun loadMore() {
        getPrimeRedeemablePoints()
    }

    override fun isLastPage(): Boolean {
        return endRecord >= totalRecords
    }

    override fun hasMoreRecord(): Boolean {
        return endRecord < totalRecords
    }

    /**
     * endRecord moves first, so for example 10 becomes a request for (11, 20); the second argument
     * is the end index.
     */
    private fun getPrimeRedeemablePoints(): Unit? {
        val startRecord = endRecord + 1
        endRecord += PAGE_SIZE
        val pageSize = endRecord
        return mPrimeViewModel?.getRedeemablePoints(startRecord, pageSize)
    }

    private fun initObservable() {
        mPrimeViewModel!!.jioPrimeRedeemablePointsObservable.observe(viewLifecycleOwner, object : Observer<DataCallback<JioPendingPoints>?> {
            // A null callback throws at the !! below, because status is read without a null check.
            override fun onChanged(redeemablePoint: DataCallback<JioPendingPoints>?) {
                // Status 0 updates the list; any other status steps endRecord back so the failed
                // page is asked for again.
                if (redeemablePoint!!.status == 0) {
                    val data = redeemablePoint.data
                    if (data != null && data.redeemableTxnDetails.size > 0) {
                            // The total is taken only while answering the first page. The !! on
                            // the activity throws if the fragment is detached at that moment.
                            if (endRecord == PAGE_SIZE) {
                                totalRecords = data.totalNoOfRecords.toInt()
                                val prime = activity as JioPrimeActivity?
                                prime!!.setTabTitle(1, totalRecords)
                            }
                        // The flag is cleared once used, so a repeated delivery does not add the
                        // same rows twice.
                        if (redeemablePoint.isNewData) {
                            redeemablePoint.isNewData = false
                            items.addAll(data.redeemableTxnDetails)
                        }
                        adapter?.notifyDataSetChanged()
                    } else {
                            startView.visibility = View.VISIBLE
                            val button = startView.findViewById<AjioButton>(R.id.start_shopping)
                            button.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    val activity = activity as JioPrimeActivity?
                                    activity?.goToHomeScreen()
                                }
                            })
                        }
                } else if (redeemablePoint.isNewData) {
                    // Consumed once, so a redelivery to a new view does not step back twice.
                    redeemablePoint.isNewData = false
                    endRecord -= PAGE_SIZE
                }
            }
        })
    }

    /**
     * Each request moves endRecord forward by this many records.
     */
    companion object {
        const val PAGE_SIZE = 10
    }
}
