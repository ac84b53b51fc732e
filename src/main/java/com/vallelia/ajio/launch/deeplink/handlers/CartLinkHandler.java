/*
 * Opens the cart screen from a deep link by building a CartFragment flagged for cart-tab selection
 * and adding it under the home activity's parent fragment. When the handler's activity is not an
 * AjioHomeActivity nothing happens and nothing is logged.
 */
package com.vallelia.ajio.launch.deeplink.handlers;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallelia.ajio.cart.CartFragment;
import com.vallelia.ajio.home.AjioHomeActivity;

public class CartLinkHandler extends DeeplinkHandler {
    public CartLinkHandler(Activity activity) {
        super(activity);
    }

    public void handleLink() {
        Fragment cartFragment;
        Activity activity = this.activity;
        if (activity instanceof AjioHomeActivity) {
            AjioHomeActivity ajioHomeActivity = (AjioHomeActivity) activity;
            cartFragment = CartFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putBoolean("cart_tab_selection", true);
            // Any arguments the fragment already has are cleared rather than merged, so it ends up
            // holding only the cart_tab_selection flag.
            if (cartFragment.getArguments() == null) {
                cartFragment.setArguments(bundle);
            } else {
                cartFragment.getArguments().clear();
                cartFragment.getArguments().putAll(bundle);
            }
            ajioHomeActivity.addChildFragment(ajioHomeActivity.getParentFragment(), cartFragment, true, "CartFragment", Boolean.FALSE);
        }
    }
}
