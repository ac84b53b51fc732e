/*
 * Shows paged spend history by feeding the view model's PagingData flow into
 * SpendHistoryAdapterRefresh and watching the adapter's load states. onAttach takes the host
 * activity as ActivityFragmentListener, which later shows the error notification and pushes the
 * order summary. onViewCreated builds the adapter and asks the view model to load. It then runs
 * two coroutines in the view's lifecycle scope: one submits pages, the other drives the shimmer
 * and the error report. Spend clicks and order clicks both end in onOrderClick.
 */
package com.vallelia.ajio.myaccount.ajiocash.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.ajiocash.adapter.PagingLoadAdapter
import com.vallelia.ajio.myaccount.ajiocash.adapter.SpendHistoryAdapterRefresh
import com.vallelia.ajio.myaccount.ajiocash.listener.ErrorListener
import com.vallelia.ajio.myaccount.ajiocash.listener.OrderClickListener
import com.vallelia.ajio.myaccount.ajiocash.listener.SpendHistoryListener
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.SpendHistoryVM
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ClickDispatcher3

/**
 * The AJIO wallet's spend history, page by page as the wallet service gives it: each spend with
 * the cash and points it used. A spend or its order opens that order's summary. The shimmer runs
 * while the first page loads; a failed load shows the error notification.
 */
class SpendHistoryFragmentRefresh : Fragment(), SpendHistoryListener, OrderClickListener, ErrorListener {

    private val lazySpendHistoryVM: SpendHistoryVM by lazy { ViewModelProvider(this)[SpendHistoryVM::class.java] }
    /**
     * Set in onAttach. The cast there throws ClassCastException when the host activity does not
     * implement ActivityFragmentListener.
     */
    lateinit var activityFragmentListener: ActivityFragmentListener
    lateinit var spendHistoryAdapter: SpendHistoryAdapterRefresh
    lateinit var shimmerView: ShimmerFrameLayout
    private lateinit var list: RecyclerView

    fun getSpendHistoryVM(): SpendHistoryVM = lazySpendHistoryVM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityFragmentListener = context as ActivityFragmentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val back = TextView(context).apply {
            text = "Spend history"
            setPadding(32, 32, 32, 32)
            setOnClickListener(ClickDispatcher3(this@SpendHistoryFragmentRefresh, 7))
        }
        shimmerView = ShimmerFrameLayout(context)
        list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        listOf(back, shimmerView, list).forEach { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fragment is passed for both constructor arguments, so the adapter's callbacks land
        // in the listener methods below.
        spendHistoryAdapter = SpendHistoryAdapterRefresh(this, this)
        // withLoadStateFooter wraps the adapter in a ConcatAdapter, with PagingLoadAdapter as a
        // footer for append loads. The list holds the wrapper, not the adapter itself.
        list.adapter = spendHistoryAdapter.withLoadStateFooter(PagingLoadAdapter(this))
        // Called before spPagedList is read. If that flow is still null, the ?. skips collection
        // and no pages are ever submitted.
        lazySpendHistoryVM.loadSpendHistory()
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when a newer PagingData arrives.
            lazySpendHistoryVM.spPagedList?.collectLatest { spendHistoryAdapter.submitData(it) }
        }
        // A second coroutine is needed because collecting the page flow suspends for as long as
        // the view lives.
        viewLifecycleOwner.lifecycleScope.launch {
            spendHistoryAdapter.loadStateFlow.collectLatest { handleLoadStates(it) }
        }
    }

    /** Only the first page's load drives the shimmer; its failure is reported. */
    fun handleLoadStates(loadStates: CombinedLoadStates) {
        // refresh covers the first load and later reloads; append and prepend states are ignored
        // here. Loading starts the shimmer, NotLoading stops it, and Error stops it and reports.
        if (loadStates.refresh is LoadState.Loading) {
            UiUtils.startShimmer(shimmerView, shimmerView)
        } else {
            UiUtils.stopShimmer(shimmerView, shimmerView)
            if (loadStates.refresh is LoadState.Error) onError()
        }
    }

    override fun onError() {
        activityFragmentListener.showNotification(UiUtils.getString(R.string.something_wrong_msg))
    }

    /**
     * A spend row opens the same order summary as an order link, keyed by its orderId.
     */
    override fun onItemClick(cash: Float, points: Float, orderId: String) {
        onOrderClick(orderId)
    }

    override fun onOrderClick(orderCode: String, productId: String) {
        val fragment = OrderSummaryFragment.newInstance(orderCode, productId)
        // The summary is added under the host's parentFragment, tagged with the class name.
        activityFragmentListener.addChildFragment(activityFragmentListener.parentFragment, fragment, true, "OrderSummaryFragment")
    }

    companion object {
        const val TAG = "SpendHistoryFragmentRefresh"
    }
}
