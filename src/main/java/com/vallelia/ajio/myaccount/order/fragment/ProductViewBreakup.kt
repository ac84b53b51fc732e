/*
 * Reads a CartEntry from the arguments in onCreate, then builds a vertical layout of close icon,
 * product name and total price. The "what's this" link is added only when the entry carries a
 * convenience fee, and its listener receives the fragment and the entry. sendWhatsClickEvent
 * pushes a tap event, and launchBottomSheetFragment turns a ConvenienceFee into the strings
 * ConvenienceFeeInfoBottomSheet takes.
 */
package com.vallelia.ajio.myaccount.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.fragment.ConvenienceFeeInfoBottomSheet
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.ConvenienceFee
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BankClickListener
import unnamed.DismissClickListener2

/**
 * Sheet with the price breakup of one ordered product (CART_ENTRY), with a "what's this" link that
 * explains the convenience fee charged on the order.
 */
@AndroidEntryPoint
class ProductViewBreakup : Hilt_ProductViewBreakup() {

    /**
     * Null when the arguments lack a CartEntry; the view then shows an empty name and price and no
     * link.
     */
    var cartEntry: CartEntry? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cartEntry = arguments?.getSerializable(ARG_CART_ENTRY) as? CartEntry
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        ImageView(context).also {
            it.setImageResource(R.drawable.ic_close)
            it.setOnClickListener(DismissClickListener2(this, 0))
            root.addView(it)
        }
        // Reading the property once into a local val gives a stable value for the checks below.
        val entry = cartEntry
        TextView(context).also {
            it.text = entry?.product?.name
            root.addView(it)
        }
        TextView(context).also {
            it.text = entry?.totalPrice?.formattedValue
            root.addView(it)
        }
        // Without a convenience fee there is nothing to explain, so the link is not added.
        if (entry?.convenienceFee != null) {
            TextView(context).also {
                it.text = getString(R.string.whats_this)
                it.setOnClickListener(BankClickListener(this, entry, 0))
                root.addView(it)
            }
        }
        return root
    }

    fun sendWhatsClickEvent() {
        // Pushes a fixed event naming the order details screen as its source; nothing from the
        // entry is sent.
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("whats_this_click", "Whats this click", "order details screen")
    }

    /**
     * Explains the convenience fee charged on the order, whatever the product's [quantity] of
     * the order's [orderTotalQuantity] items.
     */
    fun launchBottomSheetFragment(convenienceFee: ConvenienceFee?, orderTotalQuantity: Int, quantity: Int) {
        // Without a fee there is nothing to show, so no sheet opens.
        val fee = convenienceFee ?: return
        val sheet = ConvenienceFeeInfoBottomSheet()
        // Each missing amount becomes an empty string, so a fee with only delivery set passes
        // delivery's two values and six empty strings; the last three arguments are fixed and
        // ignore both quantities.
        sheet.setFees(
            fee.delivery?.amount?.value ?: "", fee.delivery?.netAmount?.value ?: "",
            fee.rvp?.amount?.value ?: "", fee.rvp?.netAmount?.value ?: "",
            fee.cod?.amount?.value ?: "", fee.cod?.netAmount?.value ?: "",
            fee.total?.amount?.value ?: "", fee.total?.netAmount?.value ?: "",
            null,
            0,
            true
        )
        sheet.show(childFragmentManager, ConvenienceFeeInfoBottomSheet.TAG)
    }

    companion object {
        const val TAG = "ProductViewBreakup"
        private const val ARG_CART_ENTRY = "CART_ENTRY"

        @JvmStatic
        fun newInstance(cartEntry: CartEntry?): ProductViewBreakup {
            val sheet = ProductViewBreakup()
            sheet.arguments = Bundle().apply { putSerializable(ARG_CART_ENTRY, cartEntry) }
            return sheet
        }
    }
}
