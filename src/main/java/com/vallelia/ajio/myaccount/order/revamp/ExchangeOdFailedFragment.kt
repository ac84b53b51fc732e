/*
 * Shows a list of failed exchange requests in a bottom sheet that opens fully expanded.
 * newInstance stores the list in the arguments bundle under "return_request", and onViewCreated
 * reads it back and hands it to an ExchangeFailedAdapter, with the fragment as the adapter's click
 * callback. When a row reports a view-exchange click, the fragment passes the exchange id on to
 * orderDetailClickListener, if one is set, and then dismisses itself. The close icon and the close
 * text only dismiss the sheet.
 */
package com.vallelia.ajio.myaccount.order.revamp

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.R
import com.vallelia.ajio.databinding.ExchangeOdFailedFragmentBinding
import com.vallelia.ajio.delegates.viewBinding
import com.vallelia.ajio.myaccount.order.OnOrderDetailClickListener
import com.vallelia.ajio.myaccount.order.OnViewExchangeClickListener
import com.vallelia.ajio.services.data.Order.ExchangeRequestFailed
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class ExchangeOdFailedFragment : Hilt_ExchangeOdFailedFragment(), View.OnClickListener, OnViewExchangeClickListener {

    private val binding by viewBinding(ExchangeOdFailedFragmentBinding::bind)
    /**
     * Set by the caller after creation and not kept in the arguments, so a fragment that the
     * system recreates starts with it null and row clicks then only dismiss.
     */
    var orderDetailClickListener: OnOrderDetailClickListener? = null

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment ExchangeOdFailedFragment.
         */
        @JvmStatic
        fun newInstance(returnRequests: ArrayList<ExchangeRequestFailed>?) =
                ExchangeOdFailedFragment().apply {
                    arguments = Bundle().apply {
                        // ArrayList is Serializable, so the cast holds, and a null list is stored
                        // as null.
                        putSerializable("return_request", returnRequests as Serializable?)
                    }
                }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass builds a BottomSheetDialog; any other dialog type would
        // throw here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // If the Material sheet container is not found, the sheet keeps its default state.
            val bottomSheet = dialog.findViewById<View>(com.vallelia.ajio.R.id.design_bottom_sheet)
                ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Expanding on show opens the sheet at full height rather than its peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.exchange_od_failed_fragment, container, false)
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments no adapter is attached, and the list stays empty.
        arguments?.run {
            // Typed lookup is only available from API 33 on
            val failedReturnList = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("return_request", ArrayList::class.java)
            } else {
                getSerializable("return_request") as? ArrayList<*>
            }) as ArrayList<ExchangeRequestFailed>?
            binding.rvRefundItem.layoutManager = LinearLayoutManager(requireActivity())
            binding.rvRefundItem.adapter =
                ExchangeFailedAdapter(failedReturnList, this@ExchangeOdFailedFragment)
        }
        binding.imvDialogClose.setOnClickListener(this)
        binding.tvClose.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            // dismissAllowingStateLoss still dismisses after the host state has been saved, where
            // a plain dismiss would throw.
            R.id.imv_dialog_close, R.id.tvClose -> dismissAllowingStateLoss()
        }
    }

    override fun onViewExchangeOrderClick(exchangeId: String) {
        // The click is forwarded before the sheet closes, so the listener runs while the fragment
        // is still attached.
        orderDetailClickListener?.onViewExchangeOrderClick(exchangeId)
        dismissAllowingStateLoss()
    }
}
