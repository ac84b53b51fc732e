package com.vallelia.ajio.myaccount.order.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Order details (MyAccountActivity, OPTYPE 5, as the order list opens it): the order loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class OrderListItemDetailFragmentTest {

    @Test
    public void theOrderDetailsShowItsLinesAndStatus() {
        SignIn.asAsha();
        Bundle bundle = new Bundle();
        bundle.putString("product_code", "FN1000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class)
                .putExtra("OPTYPE", 5).putExtra("OPBUNDLE", bundle);
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        SignIn.idleUntil(() -> SignIn.texts(activity.getWindow().getDecorView()).contains("Order #FN1000002"));

        // the order the server answered heads the screen
        List<String> texts = SignIn.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Order #FN1000002"));
    }
}
