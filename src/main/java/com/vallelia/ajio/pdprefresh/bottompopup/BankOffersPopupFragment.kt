/*
 * Bottom sheet that lists the bank offers of the product page that opened it, which must be set as
 * its target fragment. onAttach takes that target as both PDPInfoSetter and
 * NewProductDetailsFragment. onViewCreated finds the views and sets the discount image's
 * visibility. onStart reads bankOfferList.allBankOffer from the target and builds the list when no
 * adapter is attached. onStop detaches the adapter, so the list is rebuilt from the target's
 * current offers on every start. A config flag, together with whether the product is luxe, chooses
 * between the merged offers adapter and the plain bank offer adapter.
 */
package com.vallelia.ajio.pdprefresh.bottompopup

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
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
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.R
import com.vallelia.ajio.ThemeBottomSheetFragment
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView
import com.vallelia.ajio.customviews.widgets.AjioImageView
import com.vallelia.ajio.pdp.adapter.PDPBankOfferAdapter
import com.vallelia.ajio.pdprefresh.adapter.BankOfferPopupAdapter
import com.vallelia.ajio.pdprefresh.callbacks.OffersDismissCallBack
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.services.data.Offers.BankOfferItem
import com.vallelia.ajio.utility.ConfigUtils

class BankOffersPopupFragment : ThemeBottomSheetFragment(), OffersDismissCallBack {

    var parentLayout: ConstraintLayout? = null
    var bankOffersRv: RecyclerView? = null
    var closeButton: AjioAspectRatioImageView? = null
    var discountImage: AjioImageView? = null

    private lateinit var pdpInfoSetter: PDPInfoSetter
    private lateinit var pdpInfoProvider: NewProductDetailsFragment

    /**
     * The target fragment must be a NewProductDetailsFragment that implements PDPInfoSetter; any
     * other target, or none, makes these casts throw when the sheet attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        pdpInfoSetter = targetFragment as PDPInfoSetter
        pdpInfoProvider = targetFragment as NewProductDetailsFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList("PDP_BANK_OFFER", BankOfferItem::class.java)
            } else {
                bundle.getParcelableArrayList<BankOfferItem>("PDP_BANK_OFFER")
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the dialog is shown, when the sheet's frame exists, and opens the sheet fully
        // instead of at its peek height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // The non-null cast throws if the dialog has no view with this id.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pdp_bank_offers_popup_layout, container, false)
    }

    override fun onStart() {
        super.onStart()
        // onStop sets the adapter to null, so this block runs again on each start and picks up the
        // target's current offer list.
        if (bankOffersRv?.adapter == null) {
            val productDetail = targetFragment as NewProductDetailsFragment
            val pdpInfoProvider = pdpInfoProvider

            // A null or empty list leaves the RecyclerView without an adapter and at its layout
            // visibility; inside apply, this is the offer list.
            pdpInfoProvider.bankOfferList?.allBankOffer?.apply {
                if (isNotEmpty()) {
                    val bankOffersRVLllm = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    bankOffersRv?.layoutManager = bankOffersRVLllm
                    // Same condition that shows the discount image in onViewCreated; the target
                    // fragment goes to BankOfferPopupAdapter twice, as productDetail and as
                    // pdpInfoProvider.
                    if (ConfigUtils.isOffersAndCouponMergeOn() && !pdpInfoProvider.isLuxe()) {
                        bankOffersRv?.adapter = BankOfferPopupAdapter(this, productDetail, this@BankOffersPopupFragment.pdpInfoProvider)
                    } else {
                        bankOffersRv?.adapter = PDPBankOfferAdapter(this, true)
                        DividerItemDecoration(requireContext(), bankOffersRVLllm.orientation)
                        // Item decorations outlive the adapter reset in onStop, so without this
                        // check each restart would add another 30-pixel gap under every row.
                        if (bankOffersRv?.itemDecorationCount == 0) {
                            bankOffersRv?.addItemDecoration(VerticalSpaceItemDecoration(30))
                        }
                    }
                    bankOffersRv?.visibility = View.VISIBLE
                }
            }

            closeButton?.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Dropping the adapter while stopped makes onStart rebuild it from fresh data.
        bankOffersRv?.adapter = null
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        parentLayout = itemView.findViewById(R.id.parent_layout)
        bankOffersRv = itemView.findViewById(R.id.bank_offers_rv)
        closeButton = itemView.findViewById(R.id.close)
        discountImage = itemView.findViewById(R.id.disc_img)

        val pdpInfoProvider = pdpInfoProvider

        if (ConfigUtils.isOffersAndCouponMergeOn() && !pdpInfoProvider.isLuxe()) {
            discountImage?.visibility = View.VISIBLE
        } else {
            discountImage?.visibility = View.GONE
        }

        // Sends the focus event to the root layout 100 ms after the view is created, once it is
        // attached, so accessibility services move to the sheet.
        Handler(Looper.getMainLooper()).postDelayed({
            parentLayout?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 100)
    }

    /**
     * Lets an offer adapter close this sheet through OffersDismissCallBack.
     */
    override fun dismissOffersPopup() {
        dismiss()
    }

    /**
     * Adds verticalSpaceHeight pixels below every row, the last one included; with 30, each row
     * gets a 30-pixel bottom gap.
     */
    class VerticalSpaceItemDecoration(private val verticalSpaceHeight: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = verticalSpaceHeight
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(offerList: ArrayList<BankOfferItem>?): BankOffersPopupFragment {
            return BankOffersPopupFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("PDP_BANK_OFFER", offerList)
                }
            }
        }
    }
}
