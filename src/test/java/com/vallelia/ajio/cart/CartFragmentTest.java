package com.vallelia.ajio.cart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.services.data.user.UserInformation;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/** The bag: the cart link opens the bag tab, which lists the signed-in user's cart from the servers' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {

    /** Signs Asha (u-1001, cart c-2001 in data.json) in. */
    public static void signIn() throws Exception {
        signIn("asha@example.com", "asha-pass");
    }

    /** Signs a user of data.json in as the sign-in screen leaves it: token, user id, cart id, online. */
    public static void signIn(String email, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ShopServer.address() + "/misc/oauth_token").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("grant_type=password&username=" + email + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        JSONObject token;
        try (InputStream in = c.getInputStream()) {
            token = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        UserInformation user = UserInformation.getInstance(RuntimeEnvironment.getApplication());
        user.setAccessToken(token.getString("access_token"));
        user.setRefreshToken(token.getString("refresh_token"));
        user.setExpires_in(token.getLong("expires_in"));
        user.setIssuedOn(System.currentTimeMillis());
        user.setUserId(token.getString("userId"));
        user.setCartId(token.getString("cartId"));
        user.setUserOnline(true);
    }

    public static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), out);
            }
        }
    }

    /** Idles the main looper until the screen shows every text given (max ~5 s); returns what it shows. */
    public static String waitFor(android.app.Activity activity, String... wanted) {
        String shown = "";
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<String> all = new ArrayList<>();
            texts(activity.getWindow().getDecorView(), all);
            shown = String.join(" | ", all);
            boolean found = true;
            for (String w : wanted) {
                found &= shown.contains(w);
            }
            if (found) {
                break;
            }
        }
        return shown;
    }

    @Test
    public void theCartLinkShowsTheBagsLinesAndTotal() throws Exception {
        signIn();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        DeepLinkResolver.getInstance().setPageLink(home, "https://www.shop.example/cart", false);
        // c-2001: Slim Fit Oxford Shirt (799) x1 and Printed Straight Kurta (649) x2: 2,097 to pay, free delivery.
        String shown = waitFor(home, "Slim Fit Oxford Shirt", "Printed Straight Kurta", "2,097");
        assertTrue(shown, shown.contains("Slim Fit Oxford Shirt"));
        assertTrue(shown, shown.contains("Printed Straight Kurta"));
        assertTrue(shown, shown.contains("2,097"));
    }
}
