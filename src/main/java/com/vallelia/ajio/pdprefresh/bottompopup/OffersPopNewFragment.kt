/*
 * Bottom sheet that lists product coupon promotions passed in through newInstance. The list
 * travels in the arguments and is read into offerList in onCreate. onAttach takes the target
 * fragment as both PDPInfoSetter and NewProductDetailsFragment. onViewCreated finds the views.
 * onStart attaches a CouponOfferPopUpAdapter when none is set, and passes this sheet as the
 * callback that closes it. onStop detaches the adapter, so each start builds it again from
 * offerList.
 */
package com.vallelia.ajio.pdprefresh.bottompopup

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView
import com.vallelia.ajio.pdprefresh.adapter.CouponOfferPopUpAdapter
import com.vallelia.ajio.pdprefresh.callbacks.OffersDismissCallBack
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.services.data.Product.ProductPromotion

class OffersPopNewFragment : BottomSheetDialogFragment(), OffersDismissCallBack {

    var parentLayout : ConstraintLayout? = null
    var offersRv: RecyclerView? = null
    var closeButton: AjioAspectRatioImageView? = null
    /**
     * Read once from the arguments in onCreate; it stays null if there are no arguments or no list
     * under the key.
     */
    private var offerList: ArrayList<ProductPromotion>? = null

    private lateinit var pdpInfoSetter: PDPInfoSetter
    private lateinit var pdpInfoProvider: NewProductDetailsFragment

    /**
     * Attaching fails with a cast error unless the target fragment is a NewProductDetailsFragment
     * that implements PDPInfoSetter.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        pdpInfoSetter = targetFragment as PDPInfoSetter
        pdpInfoProvider = targetFragment as NewProductDetailsFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            offerList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelableArrayList(
                        "PDP_OFFER",
                        ProductPromotion::class.java
                    )
                } else {
                    bundle.getParcelableArrayList("PDP_OFFER")
                }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener() { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // The nullable cast means a missing sheet frame only skips the expansion instead of
            // throwing.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout?
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.new_offers_popup_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()
        if (offersRv?.adapter == null) {
            val productDetail = targetFragment as NewProductDetailsFragment
            offerList?.apply {
                // An empty list leaves the RecyclerView without an adapter and at its layout
                // visibility, so the check at the top of onStart passes again on the next start.
                if (!isNullOrEmpty()) {
                    val bankOffersRVLllm = LinearLayoutManager(requireContext(),
                        LinearLayoutManager.VERTICAL, false)
                    offersRv?.layoutManager = bankOffersRVLllm
                    // Passing this sheet as the OffersDismissCallBack lets the adapter close it
                    // through dismissOffersPopup.
                    offersRv?.adapter = CouponOfferPopUpAdapter(this, productDetail,pdpInfoProvider,this@OffersPopNewFragment)
                    offersRv?.visibility = View.VISIBLE
                }
            }

            closeButton?.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared on every stop, so the next onStart rebuilds the adapter.
        offersRv?.adapter = null
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        parentLayout = itemView.findViewById(R.id.parent_layout)
        offersRv = itemView.findViewById(R.id.offers_rv)
        closeButton = itemView.findViewById(R.id.close)

        // The focus event waits 300 ms, longer than the 100 ms the bank offers sheet waits.
        Handler(Looper.getMainLooper()).postDelayed({
            parentLayout?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 300)
    }

    override fun dismissOffersPopup() {
        dismiss()
    }

    companion object {

        @JvmStatic
        fun newInstance(offerList: ArrayList<ProductPromotion>?): OffersPopNewFragment {
            return OffersPopNewFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("PDP_OFFER", offerList)
                }
            }
        }
    }
}
