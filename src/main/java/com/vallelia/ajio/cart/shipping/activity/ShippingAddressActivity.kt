package com.vallelia.ajio.cart.shipping.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.vallelia.ajio.cart.shipping.fragment.ShippingAddressFragment

/**
 * Hosts the saved-address picker of the shipping step (ShippingAddressFragment), which gets the
 * intent's extras (the cart's current address in "BUNDLE_CART_ADDRESS") and sets this screen's
 * result with the address picked.
 */
class ShippingAddressActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // A recreated activity keeps the fragment the system restored.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ShippingAddressFragment().apply { arguments = intent.extras }, ShippingAddressFragment.TAG)
                .commitAllowingStateLoss()
        }
    }
}
