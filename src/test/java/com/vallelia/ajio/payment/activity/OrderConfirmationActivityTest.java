package com.vallelia.ajio.payment.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.vallelia.ajio.cart.CartFragmentTest;
import com.vallelia.ajio.payment.ConfirmOrder;
import com.vallelia.ajio.services.data.user.UserInformation;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/** The thank-you screen: the order placed from Kiran's bag (c-2004, cash on delivery), with its products. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmationActivityTest {

    @Test
    public void showsThePlacedOrdersProducts() throws Exception {
        CartFragmentTest.signIn("kiran@example.com", "kiran-pass");
        UserInformation user = UserInformation.getInstance(RuntimeEnvironment.getApplication());
        HttpURLConnection c = (HttpURLConnection) new URL(ShopServer.address() + "/payment/cod_order/"
                + user.getUserId() + "?cartId=" + user.getCartId()).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + user.getAccessToken());
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new byte[0]);
        }
        JSONObject placed;
        try (InputStream in = c.getInputStream()) {
            placed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        JSONObject order = placed.getJSONObject("orderData");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmationActivity.class);
        intent.putExtra(OrderConfirmationActivity.ORDER_DATA,
                new ConfirmOrder(order.getString("code"), order.toString(), 0f, new HashMap<>(), ""));
        OrderConfirmationActivity screen = Robolectric.buildActivity(OrderConfirmationActivity.class, intent).setup().get();
        String shown = CartFragmentTest.waitFor(screen, "Checked Casual Shirt", "Embroidered A-Line Kurta");
        assertTrue(shown, shown.contains("Checked Casual Shirt") && shown.contains("Embroidered A-Line Kurta"));
    }
}
