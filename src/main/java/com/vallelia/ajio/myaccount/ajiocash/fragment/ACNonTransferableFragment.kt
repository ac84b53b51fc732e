/*
 * Builds its view in code as a shimmer above a RecyclerView. onViewCreated then attaches an
 * AjioCashNTAdapter with a load-state footer, asks the view model to load, and starts two
 * coroutines tied to the view lifecycle. One feeds the view model's paged flow into the adapter;
 * the other turns the adapter's load states into shimmer and error UI. The fragment acts as the
 * rows' OrderClickListener and as the footer's ErrorListener. It needs a host implementing
 * ActivityFragmentListener for notifications and for opening order summaries.
 */
package com.vallelia.ajio.myaccount.ajiocash.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.ajiocash.adapter.AjioCashNTAdapter
import com.vallelia.ajio.myaccount.ajiocash.adapter.PagingLoadAdapter
import com.vallelia.ajio.myaccount.ajiocash.listener.ErrorListener
import com.vallelia.ajio.myaccount.ajiocash.listener.OrderClickListener
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.ACNonTransferableVM
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.SwitchLambda

/**
 * The wallet's non-transferable cash, page by page, behind an info row. A row's order opens its
 * summary. The shimmer runs while the first page loads; a failed load shows the error notification.
 */
class ACNonTransferableFragment : Fragment(), OrderClickListener, ErrorListener {

    /**
     * Created lazily on its first read in onViewCreated from SwitchLambda's result. That result
     * must be an ACNonTransferableVM, or the cast throws ClassCastException.
     */
    val acNonTransferableVM: ACNonTransferableVM by lazy { SwitchLambda(this, 26).invoke() as ACNonTransferableVM }
    lateinit var activityFragmentListener: ActivityFragmentListener
    lateinit var ajioCashNTAdapter: AjioCashNTAdapter
    lateinit var shimmerView: ShimmerFrameLayout
    /**
     * Set to the same view as shimmerView, so UiUtils receives that one view in both arguments.
     */
    lateinit var shimmerParent: View
    private lateinit var list: RecyclerView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ActivityFragmentListener; any other context makes this cast
        // throw ClassCastException.
        activityFragmentListener = context as ActivityFragmentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        shimmerView = ShimmerFrameLayout(context)
        shimmerParent = shimmerView
        list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        root.addView(shimmerView)
        root.addView(list)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ajioCashNTAdapter = AjioCashNTAdapter(this)
        list.adapter = ajioCashNTAdapter.withLoadStateFooter(PagingLoadAdapter(this))
        // loadNTCash runs before the collector starts, so acNTPagedList is read afterwards. If the
        // flow is still null at that point, the coroutine ends without submitting anything.
        acNonTransferableVM.loadNTCash()
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous submitData when a new PagingData arrives, so only
            // the newest generation feeds the adapter.
            acNonTransferableVM.acNTPagedList?.collectLatest { ajioCashNTAdapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            ajioCashNTAdapter.loadStateFlow.collectLatest { handleLoadStates(it) }
        }
    }

    /** Only the first page's load drives the shimmer; its failure is reported. */
    fun handleLoadStates(loadStates: CombinedLoadStates) {
        // Only the refresh state is checked here. Append and prepend states go to the footer that
        // withLoadStateFooter installed, so a failed later page does not trigger onError from this
        // method.
        if (loadStates.refresh is LoadState.Loading) {
            UiUtils.startShimmer(shimmerView, shimmerParent)
        } else {
            UiUtils.stopShimmer(shimmerView, shimmerParent)
            if (loadStates.refresh is LoadState.Error) onError()
        }
    }

    override fun onError() {
        activityFragmentListener.showNotification(UiUtils.getString(R.string.something_wrong_msg))
    }

    override fun onOrderClick(orderCode: String, productId: String) {
        val fragment = OrderSummaryFragment.newInstance(orderCode, productId)
        // The summary is added as a child of the host's parentFragment, tagged
        // "OrderSummaryFragment", with true passed as the third argument.
        activityFragmentListener.addChildFragment(activityFragmentListener.parentFragment, fragment, true, "OrderSummaryFragment")
    }

    companion object {
        const val TAG = "ACNonTransferableFragment"

        fun newInstance(): ACNonTransferableFragment = ACNonTransferableFragment()
    }
}
