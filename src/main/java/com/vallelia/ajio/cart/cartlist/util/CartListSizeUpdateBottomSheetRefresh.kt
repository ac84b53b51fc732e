/*
 * Lists an entry's sizes from the parent fragment's CartSizeUpdateSVM as chips in a horizontal
 * list. Tapping a chip stores that variant as selectedProductOptionVariant and rebinds every chip,
 * so only the picked one is marked. The quantity is shown but cannot be changed here, and it is
 * also copied into the view model's productQuantityValue. Update sends RESULT_OK with no Intent
 * only once a variant is set, so the pick reaches the target only through the parent's view model.
 */
package com.vallelia.ajio.cart.cartlist.util

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.viewmodel.CartSizeUpdateSVM
import com.vallelia.ajio.services.data.Product.ProductOptionVariant

/**
 * Picks another size of a bag entry: the sizes as chips, the picked one marked. The sizes and the
 * entry come from the parent's CartSizeUpdateSVM, which keeps the pick; "update" tells the target
 * fragment (request 1002).
 */
class CartListSizeUpdateBottomSheetRefresh : BottomSheetDialogFragment() {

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
        val svm = ViewModelProvider(requireParentFragment())[CartSizeUpdateSVM::class.java]
        // The layout is shared with the quantity sheet, so the quantity header is hidden here.
        view.findViewById<View>(R.id.cart_qty_info_tv_header)?.visibility = View.GONE
        // A missing entry or quantity counts as 1, both in this label and in the value stored
        // next.
        view.findViewById<TextView>(R.id.quantity)?.text = (svm.cartEntry?.quantity ?: 1).toString()
        svm.productQuantityValue = svm.cartEntry?.quantity ?: 1
        // A null size list gives an empty list rather than an error.
        val sizes = svm.sizeProductOptionList ?: emptyList()
        val sizeList = view.findViewById<RecyclerView>(R.id.product_detail_size_rv)
        sizeList.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        sizeList.adapter = SizeAdapter(sizes, svm)
        view.findViewById<View>(R.id.btn_update).setOnClickListener {
            // With no variant set on the view model, the sheet closes without a result.
            if (svm.selectedProductOptionVariant != null) {
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            }
            dismiss()
        }
    }

    /**
     * Each chip is a plain TextView, padded by twice dimen_6 horizontally and by dimen_6
     * vertically.
     */
    private class SizeAdapter(private val sizes: List<ProductOptionVariant>, private val svm: CartSizeUpdateSVM) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = sizes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val chip = TextView(parent.context)
            val padding = parent.resources.getDimensionPixelSize(R.dimen.dimen_6)
            chip.setPadding(padding * 2, padding, padding * 2, padding)
            return object : RecyclerView.ViewHolder(chip) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val size = sizes[position]
            val chip = holder.itemView as TextView
            chip.text = size.value
            // The comparison is by identity, so only the very object stored on the view model is
            // marked, not an equal copy. Unselected chips are drawn at 60% opacity.
            chip.isSelected = size === svm.selectedProductOptionVariant
            chip.alpha = if (chip.isSelected) 1f else 0.6f
            chip.setOnClickListener {
                svm.selectedProductOptionVariant = size
                // The whole list is rebound so that the previously picked chip loses its mark as
                // well.
                notifyDataSetChanged()
            }
        }
    }
}
