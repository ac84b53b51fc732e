/*
 * Shows the status of one wallet-to-bank transfer in a bottom sheet built entirely in code.
 * newInstance stores the request body in the arguments and onCreate reads it back. onViewCreated
 * then registers the status observer, starts the shimmer and sends the request through the view
 * model. Each status emission is handed to ImpsStatusCallback with this fragment. showErrorLayout
 * and hideErrorLayout switch between the content area and the error area, which sit one above the
 * other in the same column.
 */
package com.vallelia.ajio.myaccount.ajiocash.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.ajiocash.WalletToBankTransferGAUtils
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.AjioCashBankTransferStatusVM
import com.vallelia.ajio.services.data.ajiocash.AjioCashTransferStatus
import com.vallelia.ajio.services.data.ajiocash.BankTransferRequestBody
import com.vallelia.ajio.utility.UiUtils
import unnamed.ClickDispatcher3
import unnamed.ImpsStatusCallback

/**
 * The status of one wallet-to-bank (IMPS) transfer, fetched when the sheet opens: the service's
 * message, or an error with a retry when the transfer is unknown or the call fails.
 */
class AjioCashImpsStatusBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment by ViewModelProvider(this), so the same instance survives
     * configuration changes. It is first created when onViewCreated touches it.
     */
    private val statusVM: AjioCashBankTransferStatusVM by lazy {
        ViewModelProvider(this)[AjioCashBankTransferStatusVM::class.java]
    }
    /**
     * Set in onCreate, which runs before onViewCreated reads it, so it is initialised by the time
     * the request is sent.
     */
    lateinit var statusRequest: BankTransferRequestBody
    lateinit var shimmerView: ShimmerFrameLayout
    /**
     * Returns the same view as shimmerView, so reading it before onCreateView throws just as the
     * lateinit field does.
     */
    val shimmerLayout: ShimmerFrameLayout get() = shimmerView
    /**
     * These four views stay null until onCreateView. The show and hide methods use safe calls, so
     * calling them without a view does nothing.
     */
    var contentView: View? = null
    var errorView: View? = null
    var overlayView: View? = null
    var messageTextView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast yields null both when no argument was stored and when it has another type.
        // Either way a default-constructed body is used instead of failing.
        statusRequest = arguments?.getSerializable(STATUS_REQUEST) as? BankTransferRequestBody ?: BankTransferRequestBody()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val frame = FrameLayout(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
        }
        val header = TextView(context).apply {
            id = R.id.imps_header_tv
            text = UiUtils.getString(R.string.bank_transfer_debit_status)
        }
        shimmerView = ShimmerFrameLayout(context)
        // Starts hidden and is contentView's only child, so making contentView visible does not by
        // itself show any text.
        messageTextView = TextView(context).apply { visibility = View.GONE }
        contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(messageTextView)
        }
        val retry = TextView(context).apply {
            id = R.id.try_again
            text = UiUtils.getString(R.string.try_again)
            setPadding(0, 32, 0, 0)
            setOnClickListener(ClickDispatcher3(this@AjioCashImpsStatusBottomSheetFragment, 6))
        }
        errorView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            addView(TextView(context).apply { text = UiUtils.getString(R.string.something_wrong_msg) })
            addView(retry)
        }
        listOf(header, shimmerView, contentView, errorView).forEach { root.addView(it) }
        // A cover over the sheet; a retry gives it a click handler that swallows taps.
        overlayView = View(context).apply { visibility = View.GONE }
        frame.addView(root)
        // Added after root, so in the FrameLayout it stacks above it, and MATCH_PARENT both ways
        // makes it span the whole sheet. While GONE it neither draws nor takes touches.
        frame.addView(overlayView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so emissions stop when the view is destroyed and a recreated
        // view gets a fresh observer.
        statusVM.ajioCashStatusObservable.observe(viewLifecycleOwner, Observer { ImpsStatusCallback(this).invoke(it) })
        UiUtils.startShimmer(shimmerView)
        fetchStatus(statusRequest)
    }

    /**
     * The answer is not returned here. It arrives later through the observer registered in
     * onViewCreated.
     */
    fun fetchStatus(request: BankTransferRequestBody) {
        statusVM.getAjioCashStatusDetails(SCREEN_NAME, request)
    }

    fun showErrorLayout() {
        contentView?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
    }

    fun hideErrorLayout() {
        errorView?.visibility = View.GONE
        contentView?.visibility = View.VISIBLE
    }

    fun sendGAEvent(status: AjioCashTransferStatus?) {
        WalletToBankTransferGAUtils.pushCheckTransferDetailsEvent()
    }

    companion object {
        const val TAG = "AjioCashImpsStatusBottomSheetFragment"
        private const val STATUS_REQUEST = "status_request"
        private const val SCREEN_NAME = "AJIOCashBankTransferStatus"

        /**
         * The request travels in the arguments bundle, so it is restored with the fragment when
         * the system recreates it.
         */
        fun newInstance(request: BankTransferRequestBody): AjioCashImpsStatusBottomSheetFragment =
            AjioCashImpsStatusBottomSheetFragment().apply {
                arguments = Bundle().apply { putSerializable(STATUS_REQUEST, request) }
            }
    }
}
