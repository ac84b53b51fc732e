/*
 * Shows a sheet listing the steps for finding a UPI ID, read from the activity-scoped shared view
 * model's payment instruments. The host must be a PaymentActivity: onAttach casts it, and onDetach
 * calls into it to set its background transparent. The content appears after a short delay, and
 * tapping either the cancel area or the close icon runs the activity's back handling.
 */
package com.vallelia.ajio.payment.fragment

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.adapter.UPIHowToFindAdapter
import com.vallelia.ajio.payment.view.PaymentActivity
import com.vallelia.ajio.payment.viewmodel.PESharedViewModel

class UPIHowToFindBSFragment : Fragment(), View.OnClickListener {

    /**
     * Scoped to the host activity, so the steps shown are whatever the payment flow already loaded
     * into that shared model.
     */
    private val viewModel: PESharedViewModel by activityViewModels()
    private lateinit var stepsRv: RecyclerView
    private lateinit var cancelView: View
    private lateinit var cancelIv: ImageView
    private lateinit var paymentActivity: PaymentActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not a PaymentActivity.
        paymentActivity = activity as PaymentActivity
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel_view -> activity?.onBackPressed()
            R.id.cancel_iv -> activity?.onBackPressed()
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_payment_upi_how_to, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // paymentActivity is always set by onAttach before this runs.
        paymentActivity.setBackgroundTransparent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainView = view.findViewById<ConstraintLayout>(R.id.main_view)
        // The main view becomes visible 100 ms after view creation, posted on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            mainView.visibility = View.VISIBLE
        }, 100)
        stepsRv = view.findViewById(R.id.list_rv)
        val layoutManager = LinearLayoutManager(requireActivity())
        stepsRv.layoutManager = layoutManager
        // With no instruments or no steps, no adapter is set and the list stays empty.
        viewModel.paymentInstruments?.howToFindUPISteps?.let {
            stepsRv.adapter = UPIHowToFindAdapter(it)
        }
        cancelView = view.findViewById(R.id.cancel_view)
        cancelIv = view.findViewById(R.id.cancel_iv)
        cancelView.setOnClickListener(this)
        cancelIv.setOnClickListener(this)
    }

    companion object {
        const val TAG = "UPIHowToFindBSFragment"
    }
}
