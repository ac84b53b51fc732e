package com.vallelia.ajio.payment.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.vallelia.ajio.cart.ShopSession;
import com.vallelia.ajio.payment.fragment.CheckoutFragment;
import com.vallelia.ajio.payment.fragment.PeCheckoutFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The payment screen as the account's saved-cards link opens it (HomeFragmentNavManager.launchPayments): the
 * checkout asks the payment service for its token and, once known, puts the payment options under it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Test
    public void theCheckoutGetsThePaymentTokenForTheBagAndShowsThePaymentOptions() throws Exception {
        ShopSession.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        Bundle data = new Bundle();
        data.putString("viewmode", "savedcard");
        data.putInt("envmode", 0);
        intent.putExtra("PaymentData", data);
        intent.putExtra("SAVEDCARD", true);
        intent.putExtra("isOrderPayment", false);
        intent.putExtra("toolbarTitle", "");
        PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        CheckoutFragment checkout = (CheckoutFragment) screen.getSupportFragmentManager().findFragmentByTag(CheckoutFragment.TAG);
        Fragment options = null;
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && options == null; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            options = checkout.getChildFragmentManager().findFragmentByTag(PeCheckoutFragment.TAG);
        }
        assertNotNull(options);
        // Asha's bag (c-2001): 799 + 2 x 649 = 2,097 to pay.
        assertEquals(2097f, checkout.getCheckoutViewModel().getTenantResponse().getOrder().getAmount(), 0.01f);
    }
}
