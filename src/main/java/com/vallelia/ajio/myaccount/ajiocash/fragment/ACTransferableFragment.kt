/*
 * Has the same structure as the non-transferable list: a view built in code, a paged adapter with
 * a load-state footer, a load request, and two view-lifecycle collectors for pages and load
 * states. The balance from the arguments is copied into the adapter's transferableCash before the
 * adapter is attached. The fragment also acts as BankTransferStatusClickListener, opening a status
 * bottom sheet for a bank transfer's id. The info row's transfer-to-bank listener is null here.
 * getAjioCashTransferableVM exposes the lazily created view model to callers.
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
import com.vallelia.ajio.myaccount.ajiocash.adapter.AjioCashTAdapter
import com.vallelia.ajio.myaccount.ajiocash.adapter.PagingLoadAdapter
import com.vallelia.ajio.myaccount.ajiocash.listener.BankTransferStatusClickListener
import com.vallelia.ajio.myaccount.ajiocash.listener.ErrorListener
import com.vallelia.ajio.myaccount.ajiocash.listener.OrderClickListener
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.AjioCashTransferableVM
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.services.data.ajiocash.BankTransferRequestBody
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.SwitchLambda

/**
 * The wallet's transferable cash, page by page, behind an info row with the balance. A row's order
 * opens its summary; a bank transfer's "view details" opens its status sheet. The shimmer runs
 * while the first page loads; a failed load shows the error notification.
 */
class ACTransferableFragment : Fragment(), OrderClickListener, BankTransferStatusClickListener, ErrorListener {

    /**
     * Created on its first read, in onViewCreated or via getAjioCashTransferableVM. SwitchLambda's
     * result must be an AjioCashTransferableVM, or the cast throws ClassCastException.
     */
    private val transferableVM: AjioCashTransferableVM by lazy {
        SwitchLambda(this, 27).invoke() as AjioCashTransferableVM
    }
    lateinit var activityFragmentListener: ActivityFragmentListener
    lateinit var acTransferableAdapter: AjioCashTAdapter
    lateinit var shimmerView: ShimmerFrameLayout
    private lateinit var list: RecyclerView

    fun getAjioCashTransferableVM(): AjioCashTransferableVM = transferableVM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ActivityFragmentListener, or this cast throws
        // ClassCastException.
        activityFragmentListener = context as ActivityFragmentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        shimmerView = ShimmerFrameLayout(context)
        list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        root.addView(shimmerView)
        root.addView(list)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fragment serves as both the order and the transfer-status listener, and the info
        // row receives null as its transfer-to-bank listener.
        acTransferableAdapter = AjioCashTAdapter(this, this, null)
        // The containsKey check keeps a missing balance as null; getFloat alone would return 0f.
        // For example, newInstance(null) writes no key, so the info row gets null rather than 0.
        if (arguments?.containsKey(TRANSFERABLE_CASH) == true) {
            acTransferableAdapter.transferableCash = arguments?.getFloat(TRANSFERABLE_CASH)
        }
        // The balance is assigned before the adapter is attached, so the info row's first bind
        // already has it.
        list.adapter = acTransferableAdapter.withLoadStateFooter(PagingLoadAdapter(this))
        // loadTransferableCash runs before collection starts. If itemPagedList is still null when
        // the coroutine reads it, nothing is submitted.
        transferableVM.loadTransferableCash()
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a running submitData when a newer PagingData arrives.
            transferableVM.itemPagedList?.collectLatest { acTransferableAdapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            acTransferableAdapter.loadStateFlow.collectLatest { handleLoadStates(it) }
        }
    }

    /** Only the first page's load drives the shimmer; its failure is reported. */
    fun handleLoadStates(loadStates: CombinedLoadStates) {
        if (loadStates.refresh is LoadState.Loading) {
            // shimmerView is passed as both the shimmer and its parent. Only the refresh state
            // drives it, and append failures are left to the footer.
            UiUtils.startShimmer(shimmerView, shimmerView)
        } else {
            UiUtils.stopShimmer(shimmerView, shimmerView)
            if (loadStates.refresh is LoadState.Error) onError()
        }
    }

    override fun onError() {
        activityFragmentListener.showNotification(UiUtils.getString(R.string.something_wrong_msg))
    }

    override fun onOrderClick(orderCode: String, productId: String) {
        val fragment = OrderSummaryFragment.newInstance(orderCode, productId)
        activityFragmentListener.addChildFragment(activityFragmentListener.parentFragment, fragment, true, "OrderSummaryFragment")
    }

    override fun onTransferDetailsClick(id: String) {
        // The sheet gets a BankTransferRequestBody built from the row's id and is shown on the
        // child fragment manager under the sheet's TAG.
        AjioCashImpsStatusBottomSheetFragment.newInstance(BankTransferRequestBody(id))
            .show(childFragmentManager, AjioCashImpsStatusBottomSheetFragment.TAG)
    }

    companion object {
        const val TAG = "ACTransferableFragment"
        const val TRANSFERABLE_CASH = "transferable_cash"

        fun newInstance(transferableCash: Float?): ACTransferableFragment = ACTransferableFragment().apply {
            // The key is written only for a non-null balance, which the containsKey check in
            // onViewCreated relies on.
            arguments = Bundle().apply { if (transferableCash != null) putFloat(TRANSFERABLE_CASH, transferableCash) }
        }
    }
}
