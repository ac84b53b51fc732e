/*
 * Shows an entry's quantity from the parent fragment's CartQuantityUpdateSVM, and plus and minus
 * change productQuantityValue on that view model directly. The value is kept between 1 and the
 * stock limit. Because the view model belongs to the parent, the picked value outlives the sheet.
 * The result sent on update carries no Intent, so the quantity stays only in that view model. The
 * sheet must be shown as a child of that parent so that requireParentFragment finds it.
 */
package com.vallelia.ajio.cart.cartlist.util

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.viewmodel.CartQuantityUpdateSVM

/**
 * Picks a new quantity for a bag entry, between 1 and what is in stock. The entry and the limits
 * come from the parent's CartQuantityUpdateSVM, which keeps the picked quantity; "update" tells
 * the target fragment (request 1003) when the quantity changed.
 */
class CartListQuantityUpdateBottomSheetRefresh : BottomSheetDialogFragment() {

    private var previousScreen: String? = null
    private var previousScreenType: String? = null

    fun setPreviousScreenData(screen: String?, screenType: String?) {
        previousScreen = screen
        previousScreenType = screenType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_update_cartitem, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val svm = ViewModelProvider(requireParentFragment())[CartQuantityUpdateSVM::class.java]
        val quantityTv = view.findViewById<TextView>(R.id.quantity)
        // The layout is shared with the size sheet, so the size row and its header are hidden
        // here.
        view.findViewById<View>(R.id.row_cart_slider)?.visibility = View.GONE
        view.findViewById<View>(R.id.cart_size_info_tv_header)?.visibility = View.GONE
        quantityTv.text = svm.productQuantityValue.toString()
        // At least 1, so a stock of 0 or less still leaves the quantity at 1. For example, a stock
        // of 3 allows 1, 2 and 3.
        val maxQuantity = maxOf(1, svm.maxQuantityInStock)
        view.findViewById<View>(R.id.increment_product_button).setOnClickListener {
            // Plus stops at maxQuantity and minus stops at 1. Both update the view model before
            // the label.
            if (svm.productQuantityValue < maxQuantity) {
                svm.productQuantityValue++
                quantityTv.text = svm.productQuantityValue.toString()
            }
        }
        view.findViewById<View>(R.id.decrement_product_button).setOnClickListener {
            if (svm.productQuantityValue > 1) {
                svm.productQuantityValue--
                quantityTv.text = svm.productQuantityValue.toString()
            }
        }
        view.findViewById<View>(R.id.btn_update).setOnClickListener {
            // Only a changed quantity sends RESULT_OK. Going from 2 to 3 and back to 2 just closes
            // the sheet.
            if (svm.productQuantityValue != svm.initialQuantity) {
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            }
            dismiss()
        }
    }
}
