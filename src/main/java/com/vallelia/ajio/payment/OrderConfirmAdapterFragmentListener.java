/*
 * Declares the callbacks that order-confirmation views use to report taps, section expansions and
 * animation milestones to whatever implements them; the earned-points callback also carries wallet
 * amounts and a listener for dialog dismissal.
 */
package com.vallelia.ajio.payment;

import android.content.DialogInterface;

import com.vallelia.ajio.services.data.Order.CartOrder;

public interface OrderConfirmAdapterFragmentListener {
    void gotoAjioWallet();
    void expandDeliveryAddress(CartOrder entries);
    void expandEarnedPoints(Float remaining, Float total, Float walletBeforePoints, Float walletAfterPoints, Float moneyAdd, final DialogInterface.OnDismissListener listenerEarnPoints);
    void onAnimationEnd();
	void onClickViewRewards();
	void onScalingAnimationStart();
    void onAddressClicked(String deliveryModeValue);
}
