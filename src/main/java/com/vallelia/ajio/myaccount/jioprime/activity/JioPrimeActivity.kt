/*
 * Shows the user's prime points screen: redeemable and pending point summaries, a three-tab pager,
 * an FAQ link and a retry button. onCreate sets a PrimeRepo on the shared factory to build the
 * view model, sets up the tabs, attaches the observer and then requests points. Each result
 * reaching jioPrimePointsObservable hides the progress view, stores the success data in
 * pointsSuccessPojo and faqUrl, and redraws the summaries through populateInfoLayout. The retry
 * button repeats the same request, so every load goes through that one observer. Tab title styling
 * is split between the selection listener and onStart.
 */
package com.vallelia.ajio.myaccount.jioprime.activity

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.PrimeRepo
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.myaccount.jioprime.adapter.TabPagerAdapter
import com.vallelia.ajio.services.data.Home.JioPrimePointsSuccessPojo
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.BaseSplitActivity
import com.vallelia.ajio.viewmodel.PrimeViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource
import java.text.DecimalFormat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

class JioPrimeActivity : BaseSplitActivity() {
    private lateinit var mProgressView: View
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var primeFaq: AjioTextView
    /**
     * Last successful points data; populateInfoLayout reads it and expects it to be set.
     */
    private var pointsSuccessPojo: JioPrimePointsSuccessPojo? = null
    private var mPrimeViewModel: PrimeViewModel? = null
    /**
     * FAQ link from the last successful result; null until then, so the click handler checks it
     * before opening anything.
     */
    private var faqUrl: String? = null
    private var tryAgain: AjioButton? = null


    private fun initObservables() {
        // Only a valid callback with SUCCESS status and non-null data changes the screen; any
        // other result just hides the progress view and leaves earlier values and link state as
        // they were.
        mPrimeViewModel!!.jioPrimePointsObservable.observe(this,
                Observer<DataCallback<JioPrimePointsSuccessPojo>> { dataCallback ->
                    mProgressView.visibility = View.GONE
                    if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {

                        if (dataCallback!!.status == DataCallback.SUCCESS) {
                            pointsSuccessPojo = dataCallback.data

                            if (pointsSuccessPojo != null) {
                                faqUrl = pointsSuccessPojo!!.absoluteUrl

                                // An empty or missing URL fades the FAQ text and disables clicks;
                                // a present URL restores full colour and clickability.
                                if (TextUtils.isEmpty(faqUrl)) {
                                    primeFaq.setTextColor(UiUtils.getColor(R.color.color_50_176d93))
                                    primeFaq.isClickable = false
                                } else {
                                    primeFaq.setTextColor(UiUtils.getColor(R.color.color_176d93))
                                    primeFaq.isClickable = true
                                }

                                // A response code of "500", in any letter case, counts as a points
                                // error even inside a successful callback: retry is shown with a
                                // message, and populateInfoLayout prints dashes instead of
                                // amounts.
                                if (pointsSuccessPojo!!.responseCode.equals("500", true)){
                                    tryAgain!!.visibility = View.VISIBLE
                                    showNotification(getString(R.string.prime_points_error_msg))
                                } else {
                                    tryAgain!!.visibility = View.GONE
                                }

                                populateInfoLayout(pointsSuccessPojo!!.responseCode)
                            }
                        }
                    }
                })
    }

    /**
     * Fills the active and pending summary blocks, which reuse the same child ids, so each lookup
     * is scoped to its container. Amounts print as the rs_symbol string plus two decimals, so 12.5
     * becomes "12.50", unless the amount is negative or the response code is "500", which gives "-
     * -". Point counts print as they are when zero or above, otherwise dashes.
     */
    @SuppressLint("SetTextI18n")
    private fun populateInfoLayout(responseCode: String) {
        val active = findViewById<View>(R.id.jio_prime_active)
        val pending = findViewById<View>(R.id.jio_prime_pending)
        val decimalFormat = DecimalFormat("0.00")

        var titleText = active.findViewById<AjioTextView>(R.id.title_text)
        titleText.text = "Redeemable points on AJIO worth"
        var jioPriceValue = active.findViewById<AjioTextView>(R.id.jio_price_value)
        if (pointsSuccessPojo!!.redeemableAmount>=0.0 && !responseCode.equals("500", true))
            jioPriceValue.text = getString(R.string.rs_symbol) + decimalFormat.format(pointsSuccessPojo!!.redeemableAmount)
        else
            jioPriceValue.text = "- -"

        var jioPointsValue = active.findViewById<AjioTextView>(R.id.jio_points_value)
        jioPointsValue.text = "Total Points : " + if (pointsSuccessPojo!!.activePoints >= 0) pointsSuccessPojo!!.activePoints else "- -"

        titleText = pending.findViewById<AjioTextView>(R.id.title_text)
        titleText.text = "Pending points on AJIO worth"
        jioPriceValue = pending.findViewById<AjioTextView>(R.id.jio_price_value)
        if (pointsSuccessPojo?.pendingAmount!!>=0.0
            && !responseCode.equals("500", true))
            jioPriceValue.text = getString(R.string.rs_symbol) + decimalFormat.format(pointsSuccessPojo!!.pendingAmount)
        else
            jioPriceValue.text = "- -"

        jioPointsValue = pending.findViewById<AjioTextView>(R.id.jio_points_value)
        jioPointsValue.text = "Total Points : " + if (pointsSuccessPojo!!.pendingPoints >= 0) pointsSuccessPojo!!.pendingPoints else " - -"

    }

    /**
     * Launches home through ScreenOpener with the OPTYPE extra set in a fresh bundle.
     */
    fun goToHomeScreen() {
        val bundle = Bundle()
        bundle.putInt("OPTYPE", 667)
        ScreenOpener.launchHome(this, bundle)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jio_prime_activity)
        // The factory is a shared instance, so the repo is set on it just before the provider asks
        // it for the view model.
        val factory = ViewModelFactory.getInstance()
        factory.setRepo(PrimeRepo())
        mPrimeViewModel = ViewModelProvider(this, factory).get(PrimeViewModel::class.java)
        val appBarLayout = findViewById<AppBarLayout>(R.id.prime_app_bar)
        primeFaq = findViewById<AjioTextView>(R.id.faq)
        tryAgain = findViewById<AjioButton>(R.id.try_again)
        val toolbar = findViewById<Toolbar>(R.id.prime_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        mProgressView = findViewById(R.id.jio_prime_progress)

        tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        viewPager = findViewById(R.id.view_pager)
        val supportFragmentManager = supportFragmentManager
        // Three pages, matching the three entries of titles; the tab loop below indexes titles by
        // tab position, so the two counts must agree.
        val mTabPagerAdapter = TabPagerAdapter(supportFragmentManager, 3)

        viewPager.adapter = mTabPagerAdapter
        // With three pages, this keeps every page retained once created instead of rebuilding
        // neighbours on swipe.
        viewPager.offscreenPageLimit = 3
        tabLayout.setupWithViewPager(viewPager)

        // setupWithViewPager made one tab per page; each gets an inflated custom view whose title
        // the listener and onStart restyle.
        for (i in 0 until tabLayout.tabCount) {
            val tabView = layoutInflater.inflate(R.layout.jio_prime_tab_text, null)
            val tab_title = tabView.findViewById<AjioTextView>(R.id.title)
            tab_title.text = titles[i]
            val tab = tabLayout.getTabAt(i)!!
            tab.customView = tabView
        }

        // The selected tab's title turns bold and the unselected one returns to normal;
        // onTabUnselected expects every tab to have a custom view, which the loop above provides.
        val tabSelectedListener = object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    tab.customView!!.findViewById<AjioTextView>(R.id.title).setTypeface(null, Typeface.BOLD)
                }
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<AjioTextView>(R.id.title).setTypeface(null, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
        // register the listener only once
        tabLayout.addOnTabSelectedListener(tabSelectedListener)

        // The observer is attached before the first request; the progress view shown here is
        // hidden by that observer when a result arrives.
        initObservables()
        mProgressView.visibility = View.VISIBLE
        mPrimeViewModel!!.getPoints()
        primeFaq.setOnClickListener {
            if (!TextUtils.isEmpty(faqUrl)) {
                CustomWebViewActivity.start(this@JioPrimeActivity, faqUrl, CustomWebViewSource.MY_ACC0UNT)
            }
        }
        tryAgain?.setOnClickListener {
            mProgressView.visibility = View.VISIBLE
            mPrimeViewModel!!.getPoints()
        }

    }

    /**
     * Tab 0 was selected during setupWithViewPager, before the listener existed, so its title
     * would stay normal; this bolds it when the screen starts on that tab.
     */
    public override fun onStart() {
        super.onStart()
        if (tabLayout.selectedTabPosition == 0 && tabLayout.getTabAt(0)!!.customView != null) {
            tabLayout.getTabAt(0)!!.customView!!.findViewById<AjioTextView>(R.id.title).setTypeface(null, Typeface.BOLD)
        }
    }

    /**
     * The toolbar up arrow behaves like the back button and finishes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        /**
         * Tab labels in page order; their count bounds the tab loop in onCreate and the positions
         * setTabTitle can take.
         */
        val titles = arrayOf<String>("Pending", "Redeemable", "Redeemed")
    }

    /**
     * Resets the title text of the tab at position from titles; position must be between 0 and 2.
     */
    fun setTabTitle(position: Int, totalRecords: Int) {
        tabLayout.getTabAt(position)!!.customView!!.findViewById<AjioTextView>(R.id.title).text = titles[position]
    }
}
