package com.vallelia.ajio.myaccount.order.exchangereturn.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.EddResult
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ClickDispatcher3

/**
 * The revamped exchange of an item for another size: the item (RETURN_ITEMS_CONSIGNMENT_ENTRY of
 * the host's extras) and whether the exchange can be delivered to the order's pincode.
 */
@AndroidEntryPoint
class ExchangeFragmentRevamp : Hilt_ExchangeFragmentRevamp() {

    var hostActivity: Activity? = null
    var cartEntry: CartEntry? = null
    var eddResult: EddResult? = null
    private var eddView: TextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as? Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cartEntry = arguments?.getSerializable("RETURN_ITEMS_CONSIGNMENT_ENTRY") as? CartEntry
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        ImageView(context).also {
            it.setImageResource(R.drawable.ic_close)
            it.setOnClickListener(ClickDispatcher3(this, 15))
            root.addView(it)
        }
        TextView(context).also {
            it.text = cartEntry?.product?.name
            root.addView(it)
        }
        eddView = TextView(context).also { root.addView(it) }
        return root
    }

    /**
     * Shows whether the exchange can be delivered: [errorMessage] when it could not be checked,
     * else the pincode of [result] when it is serviceable.
     */
    fun setEddUi(result: EddResult?, errorMessage: String?) {
        eddResult = result
        val view = eddView ?: return
        view.visibility = View.VISIBLE
        view.text = when {
            !errorMessage.isNullOrEmpty() -> errorMessage
            result != null && result.isServicability -> result.pinCode
            else -> getString(R.string.exchange_not_available)
        }
    }

    override fun onDestroyView() {
        eddView = null
        super.onDestroyView()
    }

    override fun onDetach() {
        hostActivity = null
        super.onDetach()
    }
}
