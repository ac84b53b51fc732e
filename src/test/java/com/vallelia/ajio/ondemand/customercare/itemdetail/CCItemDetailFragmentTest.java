package com.vallelia.ajio.ondemand.customercare.itemdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.vallelia.ajio.R;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.myaccount.order.fragment.OrderTrackingFragment;
import com.vallelia.ajio.ondemand.customercare.view.activity.CCOrderTrackingActivity;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Order.CartOrder;
import com.vallelia.ajio.utility.AppConstants;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Customer care for one item (CCItemDetailActivity): a shipped item's track action opens the order tracking screen. */
@RunWith(RobolectricTestRunner.class)
public class CCItemDetailFragmentTest {

    @Test
    public void aShippedItemsTrackActionOpensTheOrderTracking() {
        SignIn.asAsha();
        CartOrder order = new CartOrder();
        order.setCode("FN1000002");
        CartEntry line = new CartEntry();
        line.setEntryNumber(0);
        order.setEntries(Collections.singletonList(line));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CCItemDetailActivity.class).putExtra("CART_ORDER", order);
        CCItemDetailActivity activity = Robolectric.buildActivity(CCItemDetailActivity.class, intent).setup().get();
        SignIn.idleUntil(() -> activity.findViewById(R.id.row_cc_itemdetail_layout_track).isEnabled());
        activity.findViewById(R.id.row_cc_itemdetail_layout_track).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CCOrderTrackingActivity.class.getName(), next.getComponent().getClassName());
        CCOrderTrackingActivity tracking = Robolectric.buildActivity(CCOrderTrackingActivity.class, next).setup().get();
        OrderTrackingFragment shown = (OrderTrackingFragment) tracking.getSupportFragmentManager().findFragmentById(R.id.ccorder_tracking_contentframe);
        assertEquals("FN1000002", shown.requireArguments().getString(AppConstants.ORDER_CODE));
        assertTrue(SignIn.texts(tracking.getWindow().getDecorView()).contains(tracking.getString(R.string.track_shipment)));
    }
}
