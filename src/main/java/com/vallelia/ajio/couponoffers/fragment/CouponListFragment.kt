/*
 * Hosts the offers screen: a close button, an offer-count label, and a tab strip with a ViewPager
 * of coupon pages over a CouponViewModel it owns. If the offer list is empty it starts both list
 * fetches, shows progress and waits. The counter in loadingLiveData is raised by
 * onOfferListLoaded, and setData builds the pages once the counter equals loadState. A view
 * rebuilt with the list already filled calls setData at once. setData also styles the selected tab
 * and hands later tab changes to CouponTabSelectedListener.
 */
package com.vallelia.ajio.couponoffers.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.couponoffers.adapter.CouponPagerAdapter
import com.vallelia.ajio.couponoffers.viewmodel.CouponViewModel
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.BaseActivity
import com.vallelia.ajio.view.BaseFragment
import unnamed.BankOfferListObserver
import unnamed.CouponListObserver
import unnamed.FragmentCallback
import unnamed.ObserverAdapter

class CouponListFragment : BaseFragment(), View.OnClickListener {

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    private var pagerAdapter: CouponPagerAdapter? = null
    /**
     * Counts finished list loads for the current view and is recreated in each onViewCreated.
     */
    var loadingLiveData: MutableLiveData<Int>? = null
    /**
     * Number of loads to wait for; it is 0 until a fetch starts.
     */
    private var loadState: Int = 0
    var viewModel: CouponViewModel? = null
    private var cancelContainer: LinearLayout? = null
    private var toolbarOfferCount: TextView? = null
    private var progressBar: AjioProgressView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsManager.getInstance().gtmEvents.pushOpenScreenEvent("Offers Page")
        viewModel = ViewModelProvider(this).get(CouponViewModel::class.java)
        // onCreate always clears the list, so a new fragment instance refetches. Only a view
        // rebuilt without a new onCreate, such as a return from the back stack, finds the list
        // filled.
        viewModel?.allOffersItems?.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_coupon, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity: Activity? = activity
        if (activity is BaseActivity) {
            // Hides the host BaseActivity's toolbar and tab layouts while this screen shows its
            // own.
            activity.hideToolbarLayout()
            activity.hideTabLayout()
        }
        tabLayout = view.findViewById(R.id.coupon_tab)
        viewPager = view.findViewById(R.id.coupon_view_pager)
        cancelContainer = view.findViewById(R.id.coupon_cancel_container)
        toolbarOfferCount = view.findViewById(R.id.coupon_toolbar_offer_count)
        progressBar = view.findViewById(R.id.coupon_progress_bar)
        cancelContainer?.setOnClickListener(this)
        toolbarOfferCount?.visibility = View.GONE
        loadingLiveData = MutableLiveData()
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel?.couponListObservable?.observe(viewLifecycleOwner, ObserverAdapter(10, CouponListObserver(this)))
        viewModel?.bankOfferListObservable?.observe(viewLifecycleOwner, ObserverAdapter(10, BankOfferListObserver(this)))
        loadingLiveData?.observe(viewLifecycleOwner, ObserverAdapter(10, object : FragmentCallback<Int>(this) {
            override fun onResponse(frag: BaseFragment, data: Int?) {
                // setData runs only on an exact match. With loadState 2, the initial 0 and the
                // intermediate 1 are ignored and only 2 builds the pages.
                if (data != null && data == loadState) {
                    setData()
                }
            }
        }))
        if (viewModel?.allOffersItems?.isEmpty() == true) {
            loadState = 2
            // Sets the counter to 0 before both fetches start, so each finished list adds one.
            loadingLiveData?.setValue(0)
            progressBar?.visibility = View.VISIBLE
            viewModel?.getOfferCouponList()
            viewModel?.getOfferBankList()
        } else {
            setData()
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.coupon_cancel_container) {
            activity?.onBackPressed()
        }
    }

    /**
     * Counts one offer list answered; once both have, the progress bar goes and the value reaches
     * loadState, which builds the pages.
     */
    fun onOfferListLoaded() {
        // A missing value counts as 0. Starting from 0, the first call gives 1, and the second
        // gives 2, which reaches loadState 2.
        val loaded = (loadingLiveData?.value ?: 0) + 1
        // The progress bar is hidden before the value is posted, so it is gone when setData runs.
        if (loaded >= loadState) {
            progressBar?.visibility = View.GONE
        }
        loadingLiveData?.value = loaded
    }

    fun setData() {
        // Does nothing while the fragment has no activity.
        getActivity()?.let {
            pagerAdapter = CouponPagerAdapter(childFragmentManager, context)
            viewPager?.adapter = pagerAdapter
            tabLayout?.setupWithViewPager(viewPager)
            viewPager?.currentItem = 0
            // Keeps up to three pages on each side of the current one alive.
            viewPager?.offscreenPageLimit = 3
            // Exactly one offer uses the singular string. Any other size, or a null list, uses the
            // plural one.
            if (viewModel?.allOffersItems != null && viewModel?.allOffersItems?.size == 1) {
                toolbarOfferCount?.text = UiUtils.getString(R.string.coupon_offer, viewModel?.allOffersItems?.size)
            } else {
                toolbarOfferCount?.text = UiUtils.getString(R.string.coupon_offers, viewModel?.allOffersItems?.size)
            }
            toolbarOfferCount?.visibility = View.VISIBLE
            // Styles at most three tabs. getTabAt returns null past the tab count, so missing tabs
            // are skipped.
            for (i in 0 until 3) {
                tabLayout?.let {
                    val tab: TabLayout.Tab? = it.getTabAt(i)
                    if (tab != null) {
                        tab.customView = pagerAdapter?.getTabView(i)
                    }
                }
            }
            // The tab listener is added only at the end, so the tab selected by setupWithViewPager
            // is styled here by hand.
            val tab = tabLayout?.getTabAt(tabLayout!!.selectedTabPosition)
            if (tab != null) {
                tab.customView?.let {
                    val title = it.findViewById<TextView>(R.id.coupon_list_type)
                    title.setTextColor(UiUtils.getColor(R.color.blue))
                    title.typeface = FontsManager.getInstance().getTypefaceWithFont(context, 8)
                }
            }

            tabLayout?.addOnTabSelectedListener(CouponTabSelectedListener(this))
        }
    }


}
