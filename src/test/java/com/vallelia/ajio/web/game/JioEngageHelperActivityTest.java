package com.vallelia.ajio.web.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.launch.deeplink.handlers.JioEngageLinkHandler;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.web.CustomWebViewActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A /jio-engage game link (DeepLinkResolver's JioEngageLinkHandler, gamification on): the game opens with the token the server gives the user. */
@RunWith(RobolectricTestRunner.class)
public class JioEngageHelperActivityTest {

    @After
    public void configGone() throws Exception {
        remoteConfig().remove("jio_engage_config");
    }

    @Test
    public void theGameOpensWithTheUsersToken() throws Exception {
        remoteConfig().put("jio_engage_config", "{\"jwtUserName\":\"shop\",\"jwtPswd\":\"secret\",\"jwtEnv\":\"prod\"}");
        SignIn.asAsha();
        // her profile, as my account fetches it, leaves her uuid with the app
        new UserRepo(RuntimeEnvironment.getApplication()).getUserProfile(false).subscribe(r -> { }, e -> { });
        SignIn.idleUntil(() -> !TextUtils.isEmpty(UserInformation.getInstance(RuntimeEnvironment.getApplication()).getCustomerUUID()));
        Activity home = Robolectric.buildActivity(CustomWebViewActivity.class).get();
        new JioEngageLinkHandler(home).handleLink("/jio-engage/spin?gameName=spin&gameContentUrl=https://games.example/spin", true);
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        JioEngageHelperActivity game = Robolectric.buildActivity(JioEngageHelperActivity.class, intent).setup().get();

        SignIn.idleUntil(() -> webView(game.getWindow().getDecorView()) != null
                && shadowOf(webView(game.getWindow().getDecorView())).getLastLoadedUrl() != null);
        String loaded = shadowOf(webView(game.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(loaded, loaded.matches("https://games\\.example/spin\\?iswebview=true&jwt=[0-9a-f]+"));
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> remoteConfig() throws Exception {
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }
}
