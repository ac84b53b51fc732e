/*
 * Shows a paged list of pending points. Once the activity exists, it builds a PrimeViewModel
 * through the shared factory, attaches a PendingAdapter over items, observes the view model's
 * pending-points data and asks for the first page. endRecord tracks how far requests have reached,
 * and each response adds its page to items and redraws the list. The adapter pages through
 * loadMore, isLastPage and hasMoreRecord, which compare endRecord with totalRecords. An empty
 * response shows the start-shopping layout instead.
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
import com.vallelia.ajio.myaccount.jioprime.adapter.PendingAdapter
import com.vallelia.ajio.services.data.JioPrime.JioPendingPoints
import com.vallelia.ajio.viewmodel.PrimeViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory

class PendingFragment : Fragment(), LoadMoreCallBack {
    var mPrimeViewModel: PrimeViewModel? = null
    var adapter: PendingAdapter? = null
    /**
     * The adapter holds this same list, so pages appended here appear after notifyDataSetChanged.
     */
    val items: MutableList<JioPendingPoints.UserPendingDetails> = ArrayList()
    /**
     * Both views are set in onViewCreated and read only by later callbacks.
     */
    lateinit var startView: View
    lateinit var pendingList: RecyclerView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Defines the xml file for the fragment
        return inflater.inflate(R.layout.jio_prime_pending_points, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup views
        startView = view.findViewById(R.id.start_shopping_layout)
        pendingList = view.findViewById(R.id.pending_list)
    }

    /**
     * The view model must exist before initObservables runs, and the observer is bound to
     * viewLifecycleOwner, which is valid here because the view already exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val factory = ViewModelFactory.getInstance()
        factory.setRepo(PrimeRepo())
        mPrimeViewModel = ViewModelProviders.of(this, factory).get(PrimeViewModel::class.java)
        val layoutManager = LinearLayoutManager(activity)
        pendingList.layoutManager = layoutManager
        adapter = PendingAdapter(items, this)
        pendingList.adapter = adapter
        initObservables()
        // endRecord survives when only the view is rebuilt, so a rebuilt view does not request the
        // first page again; the observer registered above receives the data instead.
        if (endRecord == 0) {
            getPendingPoints()
        }
    }

    /**
     * totalRecords stays 0 until the first page arrives, so before then isLastPage is true and
     * hasMoreRecord is false.
     */
    private var endRecord = 0
    private var totalRecords = 0
    override fun loadMore() {
        getPendingPoints()
    }

    override fun isLastPage(): Boolean {
        return endRecord >= totalRecords
    }

    override fun hasMoreRecord(): Boolean {
        return endRecord < totalRecords
    }

    /**
     * endRecord is advanced before the call, so it already counts the page in flight. For example,
     * 0 gives the request (1, 10) and the next call gives (11, 20). The second argument is the end
     * index, not a count. The result is null when there is no view model.
     */
    private fun getPendingPoints(): Unit? {
        val startRecord = endRecord + 1
        endRecord += PAGE_SIZE
        val pageSize = endRecord
        return mPrimeViewModel?.getPendingPoints(startRecord, pageSize)
    }

    private fun initObservables() {
        if (mPrimeViewModel != null) {
            mPrimeViewModel!!.jioPrimePendingPointsObservable?.observe(viewLifecycleOwner, object : Observer<DataCallback<JioPendingPoints>?> {
                override fun onChanged(jioPrimePendingPoints: DataCallback<JioPendingPoints>?) {
                    // A null callback leaves the screen unchanged; a non-zero status steps
                    // endRecord back so the failed page is asked for again.
                    if (jioPrimePendingPoints != null && jioPrimePendingPoints.status == 0) {
                        val data = jioPrimePendingPoints.data
                        if (data != null && data.userPendingPointDetails.size > 0) {
                                // endRecord equals PAGE_SIZE only while the first page is being
                                // answered, so the total is read once and shown on tab 0.
                                if (endRecord == PAGE_SIZE) {
                                    totalRecords = data.totalNoOfRecords.toInt()
                                    val activity = activity as JioPrimeActivity?
                                    activity?.setTabTitle(0, totalRecords)
                                }
                            // The flag is cleared on first use, so a callback delivered again is
                            // not appended a second time.
                            if (jioPrimePendingPoints.isNewData) {
                                jioPrimePendingPoints.isNewData = false
                                items.addAll(data.userPendingPointDetails)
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
                    } else if (jioPrimePendingPoints != null && jioPrimePendingPoints.isNewData) {
                        // Consumed once, so a redelivery to a new view does not step back twice.
                        jioPrimePendingPoints.isNewData = false
                        endRecord -= PAGE_SIZE
                    }
                }
            })
        }
    }

    /**
     * Each request advances endRecord by this many records.
     */
    companion object {
        const val PAGE_SIZE = 10
    }
}
