package com.vallelia.ajio.payment.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.vallelia.ajio.cart.shipping.fragment.ShippingAddressFragment

/**
 * The address step opened from the bag ("change address"): it shows the saved-address picker with
 * the cart's current address (extra "SELECTED_ADDRESS") marked, and answers with the address
 * picked in "BUNDLE_CART_ADDRESS" (the picker sets the result).
 */
class CheckoutAddressActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // A recreated activity keeps the fragment the system restored.
        if (savedInstanceState == null) {
            val args = Bundle(intent.extras ?: Bundle())
            args.getSerializable(SELECTED_ADDRESS)?.let { args.putSerializable(ShippingAddressFragment.BUNDLE_CART_ADDRESS, it) }
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ShippingAddressFragment().apply { arguments = args }, ShippingAddressFragment.TAG)
                .commitAllowingStateLoss()
        }
    }

    companion object {
        const val SELECTED_ADDRESS = "SELECTED_ADDRESS"
    }
}
