/*
 * Shows a cart's order summary by handing the Cart from its arguments to AjioOrderSummaryView.
 * Build it through newInstance, which stores the cart under the key "cart"; onViewCreated reads
 * the cart back and configures the view.
 */
package com.vallelia.ajio.cart.shipping.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioOrderSummaryView
import com.vallelia.ajio.services.data.Cart.Cart

class OrderSummaryFragment : Fragment() {

    private var mCart: Cart? = null

    companion object {
        const val TAG = "OrderSummaryFragment"
        fun newInstance(cart: Cart) : OrderSummaryFragment {
            val fragment = OrderSummaryFragment()
            // The cart is kept in arguments so it comes back when the fragment is recreated.
            val args = Bundle()
            args.putSerializable("cart", cart)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a "cart" argument, the summary view stays as inflated and is never configured.
        mCart = arguments?.getSerializable("cart") as Cart?
        if (mCart != null) {
            initView(view)
        }
    }

    private fun initView(view: View) {
        view.findViewById<AjioOrderSummaryView>(R.id.order_summary_layout).configure(mCart)
    }
}
