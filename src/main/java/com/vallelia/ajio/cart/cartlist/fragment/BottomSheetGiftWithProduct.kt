/*
 * Shows one bag entry's free gifts as a title over a vertical list, built in code. setFreebiesList
 * has to run before the view is created, because onCreateView reads the two fields it fills. Those
 * fields live only in memory, so a sheet the system recreates comes back with no title and an
 * empty list.
 */
package com.vallelia.ajio.cart.cartlist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.adapter.CartGWPAdapter
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.GiftProducts

/**
 * The free gifts that come with one bag entry, listed in full.
 */
class BottomSheetGiftWithProduct : BottomSheetDialogFragment() {

    private var gifts: List<GiftProducts.Quantity> = emptyList()
    private var productName: String? = null

    /** The entry whose gifts the sheet lists. */
    fun setFreebiesList(cartEntry: CartEntry) {
        productName = cartEntry.product?.name
        // A null or differently typed giftProducts, or a null quantity, falls back to an empty
        // list instead of throwing.
        gifts = (cartEntry.giftProducts as? GiftProducts)?.quantity ?: emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.dimen_6) * 3
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        val title = TextView(context)
        title.text = productName
        title.textSize = 16f
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        // The second argument is the full count, so 3 gifts give 3.
        list.adapter = CartGWPAdapter(gifts, gifts.size)
        root.addView(title)
        root.addView(list)
        return root
    }
}
