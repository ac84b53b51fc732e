package com.vallelia.ajio.cart;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/** The commerce tests' session: a user of data.json signed in through the servers' stand-in, and waiting for what a screen shows. */
public final class ShopSession {

    private ShopSession() {
    }

    /** Signs Asha (u-1001, cart c-2001 in data.json) in. */
    public static void signIn() throws Exception {
        signIn("asha@example.com", "asha-pass");
    }

    /** Signs a user of data.json in as the sign-in screen leaves it: token, user id, cart id, online. */
    public static void signIn(String email, String password) throws Exception {
        // The app's one service helper (and its Volley queue) is made once per process; each test starts a new
        // Application, so the helper an earlier test made (answers delivered to that test's app) is dropped.
        // The session (UserInformation) is one per process too.
        com.vallelia.ajio.myaccount.SignIn.asGuest();
        HttpURLConnection c = post("/misc/oauth_token", "grant_type=password&username=" + email + "&password=" + password);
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

    /** Posts a form to the servers' stand-in, as the app sends one; the connection, its answer not yet read. */
    public static HttpURLConnection post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ShopServer.address() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return c;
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

    /** The first fragment of that class shown under fm, in its added fragments' children too. */
    public static <T extends Fragment> T shown(FragmentManager fm, Class<T> screen) {
        for (Fragment f : fm.getFragments()) {
            if (screen.isInstance(f)) {
                return screen.cast(f);
            }
            T inner = f.isAdded() ? shown(f.getChildFragmentManager(), screen) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Idles the main looper until the screen shows every text given (max ~5 s of real time); returns what it shows. */
    public static String waitFor(android.app.Activity activity, String... wanted) {
        String shown = "";
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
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
}
