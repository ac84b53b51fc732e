/*
 * Shows a two-tab pager of point balances: the first tab for the active points and the second for
 * the pending points passed in the launching intent. onCreate sets up the view model, reads the
 * extras, registers the order-points observer, binds the views, then shows the progress view and
 * requests order points. On status 0 the observer stores the result in the view model, and setData
 * builds the pager, picks the starting tab from show_pending and decorates the tabs. On status 1
 * it shows an error snackbar instead. Tab labels are set to 0.5 alpha when unselected and back to
 * 1 when selected.
 */
package com.vallelia.ajio.myaccount.ajiocash.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.errorhandling.ErrorMessageDisplayHandler
import com.vallelia.ajio.myaccount.ajiocash.adapter.BalanceInfoPagerAdapter
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioCashRepo
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.ACashViewModel
import com.vallelia.ajio.services.data.Order.OrderPoints
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.view.BaseActivity
import com.vallelia.ajio.viewmodel.ViewModelFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import unnamed.AnalyticsHelper
import unnamed.ViewModelProviders

class BalanceInfoActivity : BaseActivity(), View.OnClickListener {

    companion object {
        val TAG = BalanceInfoActivity::class.java.name
    }

    private lateinit var progressView: AjioProgressView
    private lateinit var back: ImageView
    private lateinit var bViewPager: ViewPager
    private lateinit var bTab: TabLayout
    @JvmField
    var mACashViewModel: ACashViewModel? = null
    var balanceInfoPagerAdapter: BalanceInfoPagerAdapter? = null
    private var fragmentManager: FragmentManager? = null
    private var activePoints = 0.0f
    private var pendingPoints = 0.0f
    private var showPending = false
    /**
     * Kept so that setData can remove the previous listener before setTabCustomView adds a new
     * one. Without this, each refresh would stack another listener.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Missing extras fall back to 0 points and to showing the active tab.
     */
    private fun getDataFromBundle() {
        activePoints = intent.getFloatExtra("active_points", 0.0f)
        pendingPoints = intent.getFloatExtra("pending_points", 0.0f)
        showPending = intent.getBooleanExtra("show_pending", false)
    }

    /**
     * Tab 0 shows activePoints and tab 1 shows pendingPoints, both taken from the intent rather
     * than from the fetched order points. If the adapter is still null, the tab gets a null custom
     * view.
     */
    private fun setTabCustomView() {
        for (i in 0..1) {
            var tabCustomView: View? = null
            val tab = bTab.getTabAt(i)
            if (i == 0) {
                if (tab != null) {
                    if (balanceInfoPagerAdapter != null) {
                        tabCustomView = balanceInfoPagerAdapter?.getTabView(i, activePoints)
                    }
                    tab.setCustomView(tabCustomView)
                }
            } else {
                if (tab != null) {
                    if (balanceInfoPagerAdapter != null) {
                        tabCustomView = balanceInfoPagerAdapter?.getTabView(i, pendingPoints)
                    }
                    tab.setCustomView(tabCustomView)
                }
            }
        }

        // The listener below is added after the current tab is already selected, so it never fires
        // for that tab. Its labels are brightened here instead.
        bTab.getTabAt(bTab.selectedTabPosition)?.customView?.let {
            val text = it.findViewById<View>(R.id.text)
            text.alpha = 1f
            val value = it.findViewById<View>(R.id.value)
            value.alpha = 1f
        }
        val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabCustomView = tab.customView
                val tabPos = tab.position
                when {
                    // Only positions 0 and 1 are tracked; any other position sends no event.
                    tabPos == 0 -> AnalyticsHelper.trackEvent(AnalyticsManager.Companion, "AJIOWallet", "Go to Active Points", "Active Points")
                    tabPos == 1 -> AnalyticsHelper.trackEvent(AnalyticsManager.Companion, "AJIOWallet", "Go to Pending Points", "Pending Points")
                }

                tabCustomView?.let {
                    val text = it.findViewById<View>(R.id.text)
                    text.alpha = 1f
                    val value = it.findViewById<View>(R.id.value)
                    value.alpha = 1f
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabCustomView = tab.customView
                // Both lookups are null-safe, so a tab without a custom view, or one lacking a
                // text or value view, is simply skipped.
                tabCustomView?.findViewById<View>(R.id.text)?.let { it.alpha = 0.5f }
                tabCustomView?.findViewById<View>(R.id.value)?.let { it.alpha = 0.5f }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
        tabSelectedListener = onTabSelectedListener
        bTab.addOnTabSelectedListener(onTabSelectedListener)
    }

    private fun setupViewModel() {
        // The shared factory is given a new AjioCashRepo before the view model is requested from
        // it.
        val factory = ViewModelFactory.getInstance().apply {
            setRepo(AjioCashRepo())
        }
        mACashViewModel = ViewModelProviders.of(this, factory)[ACashViewModel::class.java]
        fragmentManager = supportFragmentManager
    }

    /**
     * This must run after setupViewModel. A null view model makes the observe call a no-op, and no
     * result would ever arrive.
     */
    fun initObservables() {
        mACashViewModel?.orderPointsObservable?.observe(this, Observer<DataCallback<OrderPoints>> {
            // The spinner is dismissed for every callback, including invalid ones, so a failed
            // request does not leave it showing.
            progressView.dismiss()
            if (AppUtils.getInstance().isValidDataCallback(it)) {
                it?.let { data ->
                    when (data.status) {
                        0 -> {
                            // Status 0 counts as success and needs a non-null payload, or the !!
                            // throws.
                            mACashViewModel?.setOrderPointsData(data.data!!)
                            setData()
                        }
                        1 -> {
                            ErrorMessageDisplayHandler.showErrorSnackBar(this)
                        }
                    }
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_balance_info)
        // setupViewModel must come before initObservables, which observes through mACashViewModel.
        setupViewModel()
        getDataFromBundle()
        initObservables()

        progressView = findViewById(R.id.progressView)
        back = findViewById(R.id.back)
        bViewPager = findViewById(R.id.b_view_pager)
        bTab = findViewById(R.id.b_tab)

        back.setOnClickListener(this)
        // Views are bound before the request starts, because the observer dismisses progressView
        // and setData uses the pager and tabs.
        progressView.show()
        mACashViewModel?.getOrderPoints()
    }

    /**
     * Adds the fragment on top of R.id.parent rather than replacing it, and records it on the back
     * stack under tag so Back pops it. fragment must be non-null or the !! throws. While
     * fragmentManager is null, nothing happens.
     */
    fun replaceFragment(fragment: Fragment?, tag: String?) {
        val transaction: FragmentTransaction? = fragmentManager?.beginTransaction()
        transaction?.let {
            it.add(R.id.parent, fragment!!, tag)
        }
        transaction?.let {
            it.addToBackStack(tag)
        }
        transaction?.let {
            it.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
        transaction?.commit()
    }

    fun setData() {
        // setData runs again for each new status-0 result. Removing the old listener first keeps
        // only one attached.
        tabSelectedListener?.let { bTab.removeOnTabSelectedListener(it) }
        val args = Bundle()
        // The terms URL extra is forwarded to the pager adapter through args; a missing extra
        // stores null.
        val tncUrl = intent.getStringExtra("tnc_url")
        args.putString("tnc_url", tncUrl)
        balanceInfoPagerAdapter = BalanceInfoPagerAdapter(this, supportFragmentManager, args)
        bViewPager.setAdapter(balanceInfoPagerAdapter)
        // setupWithViewPager rebuilds the tabs from the adapter, which is why the custom views are
        // applied afterwards in setTabCustomView.
        bTab.setupWithViewPager(bViewPager)
        when {
            showPending -> {
                // For example, show_pending=true opens tab 1 and logs the pending-points event,
                // otherwise tab 0 opens with the active-points event.
                bViewPager.setCurrentItem(1)
                AnalyticsHelper.trackEvent(AnalyticsManager.Companion, "AJIOWallet", "Go to Pending Points", "Pending Points")
            }
            else -> {
                bViewPager.setCurrentItem(0)
                AnalyticsHelper.trackEvent(AnalyticsManager.Companion, "AJIOWallet", "Go to Active Points", "Active Points")
            }
        }
        // This runs after setCurrentItem, so the tab that setTabCustomView brightens is the
        // starting one.
        setTabCustomView()
    }
}
