/*
 * Shows a product's promotions in a bottom sheet. newInstance stores the list in the arguments
 * under ARG_OFFERS, and onCreate reads it back. onViewCreated binds the list to a vertical
 * RecyclerView only when the target fragment is a NewProductDetailsFragment and the list has
 * entries. That fragment is the adapter's click handler and also its info provider. Otherwise the
 * layout shows with an empty list. dismissOffersPopup, from OffersDismissCallBack, closes the
 * sheet for whoever holds it as that callback.
 */
package com.vallelia.ajio.pdprefresh.bottompopup

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.adapter.NewPromotionsAdapter
import com.vallelia.ajio.pdprefresh.callbacks.OffersDismissCallBack
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.services.data.Product.ProductPromotion
import unnamed.AccessibilityFocusRunnable2
import unnamed.BottomSheetShowListener3
import unnamed.ViewClickDispatcher

/**
 * The product page's offers popup when coupons and offers are not merged (and always on Luxe): the
 * product's promotions listed one under another. The target fragment is the product page, which
 * answers the offers' clicks.
 */
class OffersPopupFragment : BottomSheetDialogFragment(), OffersDismissCallBack {

    lateinit var parentLyt: View
    private var offersList: RecyclerView? = null
    private var offerList: ArrayList<ProductPromotion>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, offerList stays null. On API 33 (TIRAMISU) and later the typed getter
        // is used, and earlier versions fall back to the deprecated untyped one.
        offerList = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList(ARG_OFFERS, ProductPromotion::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<ProductPromotion>(ARG_OFFERS)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener3(5))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.offers_popup_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentLyt = view
        offersList = view.findViewById(R.id.offers_list)
        view.findViewById<View>(R.id.close_button)?.setOnClickListener(ViewClickDispatcher(this, 27))
        // The safe cast gives null when no target fragment is set or it is another type. In that
        // case no adapter is attached and the list stays empty.
        val productPage = targetFragment as? NewProductDetailsFragment
        // A local copy lets isNullOrEmpty smart-cast the value to a non-null list for the adapter
        // call below.
        val offers = offerList
        if (productPage != null && !offers.isNullOrEmpty()) {
            offersList?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            val provider: PDPInfoProvider = productPage
            // The same fragment is passed three times, the last as provider. Adapter callbacks and
            // the Luxe flag and product code therefore all come from one page.
            val adapter = NewPromotionsAdapter(productPage, offers, productPage, provider.isLuxe, provider)
            adapter.setProductCode(provider.productCode)
            offersList?.adapter = adapter
        }
        // Focus moves to the sheet once it is laid out.
        Handler(Looper.getMainLooper()).postDelayed(AccessibilityFocusRunnable2(this, 27), 300)
    }

    override fun dismissOffersPopup() {
        dismiss()
    }

    companion object {
        /**
         * newInstance writes this key and onCreate reads it. If the two differed, the list would
         * come back null and the sheet would be empty.
         */
        private const val ARG_OFFERS = "PDP_OFFER"

        @JvmStatic
        fun newInstance(offerList: ArrayList<ProductPromotion>?): OffersPopupFragment =
            OffersPopupFragment().apply {
                // A null list is stored as is and read back as null, which leaves the sheet empty.
                arguments = Bundle().apply { putParcelableArrayList(ARG_OFFERS, offerList) }
            }
    }
}
