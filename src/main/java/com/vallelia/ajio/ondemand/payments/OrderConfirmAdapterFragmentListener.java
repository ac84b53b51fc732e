/*
 * Callbacks from the order-confirmation adapter to its host: open the wallet, expand a cart
 * order's delivery address or an earned-points breakdown, and signal a scaling animation.
 */
package com.vallelia.ajio.ondemand.payments;

import android.content.DialogInterface;

import com.vallelia.ajio.services.data.Order.CartOrder;

public interface OrderConfirmAdapterFragmentListener {
    void gotoAjioWallet();
    void expandDeliveryAddress(CartOrder cartOrder);
    void onScalingAnimationStart();
    void expandEarnedPoints(Float qc, Float jc, Float ajio, Float totalPoints, DialogInterface.OnDismissListener dialogListener);
}
