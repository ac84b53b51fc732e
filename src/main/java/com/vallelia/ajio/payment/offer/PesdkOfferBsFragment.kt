package com.vallelia.ajio.payment.offer

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.activity.TermsAndConditionActivity
import com.vallelia.ajio.payment.viewmodel.PESharedViewModel
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.Utility
import unnamed.DelayedLayoutRunnable
import unnamed.ViewClickDispatcher

@StabilityInferred(parameters = 0)
class PesdkOfferBsFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so it reads the same paymentInstruments that other screens of
     * that activity hold.
     */
    private val sharedViewModel: PESharedViewModel by activityViewModels()


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bottomSheetDialog = dialog
        val window = bottomSheetDialog?.window
        window?.setWindowAnimations(R.style.DialogAnimation)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is in place before the bottom-sheet dialog is built.
        setStyle(STYLE_NORMAL, R.style.MobileBottomSheetFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both layouts must contain parent_layout, offer_list_view and offer_close, because
        // onViewCreated looks each of them up and uses the result without a null check.
        return if(LuxeUtil.isAfterCartLuxEnabled()){
            inflater.inflate(R.layout.pesdk_lux_payment_offer_bottom_view, container, false)
        }else{
            inflater.inflate(R.layout.pesdk_payment_offer_bottom_view, container, false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentLayout = view.findViewById<LinearLayout>(R.id.parent_layout)
        // Runs once, 100 ms after view creation, on the main thread, and keeps a reference to
        // parentLayout until then.
        Handler(Looper.getMainLooper()).postDelayed(DelayedLayoutRunnable(parentLayout, 7), 100)

        val offersListRecyclerView = view.findViewById<RecyclerView>(R.id.offer_list_view)
        // One row per banner; falls back to a single row when there are no banners
        val optionsListSize = sharedViewModel.paymentInstruments?.banners?.size ?: 1
        if (context != null) {
            // The adapter receives this fragment as well as the banner list, which may be null.
            val listAdapter = PesdkOfferListAdapter(requireContext(), sharedViewModel.paymentInstruments?.banners, this)
            val layoutManager = LinearLayoutManager(requireActivity())
            // The cast throws unless the RecyclerView's parent gives it LinearLayout params.
            val layoutParams: ViewGroup.LayoutParams = offersListRecyclerView.layoutParams as LinearLayout.LayoutParams
            // The height is fixed at 60 dp per row, so the list does not size itself: three
            // banners give 180 dp, converted to pixels.
            layoutParams.height = Utility.dpToPx(60) * optionsListSize
            offersListRecyclerView.layoutParams = layoutParams
            offersListRecyclerView.layoutManager = layoutManager
            offersListRecyclerView.adapter = listAdapter

            // Set only inside the context check, so the close button gets no listener when context
            // is null.
            view.findViewById<View>(R.id.offer_close).setOnClickListener(ViewClickDispatcher(this, 11))
        }
    }

    /**
     * Opens TermsAndConditionActivity with the url under the key "url"; a null url is still
     * passed, and nothing starts if the fragment has no activity.
     */
    fun showStaticLink(url: String?) {
        val intent = Intent(AJIOApplication.context, TermsAndConditionActivity::class.java)
        val bundle = Bundle()
        bundle.putString("url", url)
        intent.putExtras(bundle)
        activity?.startActivity(intent)
    }
}
