/*
 * Tests that a signed-in user who taps Jio Engage Games on the account page opens the game screen,
 * and that its web view loads the engage spin page with a hex JWT. The order is: sign in, run the
 * config job, build home, idle, send the account link, then poll until the row is shown and the
 * customer UUID is stored. After that the test climbs to a clickable row, clicks it, takes the
 * intent started for a result, builds the game activity, and polls until its web view has loaded a
 * URL.
 */
package com.vallelia.ajio.web.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.config.ConfigWorkerTest;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.services.helper.UrlHelper;

import java.time.Duration;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A /jio-engage game link, the account page's Jio Engage Games entry (data.json's accountLinks; DeepLinkResolver's
 * JioEngageLinkHandler, with gamification and the game's JWT user from the start's config fetch): the game opens with the
 * token the server gives the user.
 */
@RunWith(RobolectricTestRunner.class)
public class JioEngageHelperActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @After
    public void configGone() throws Exception {
        ConfigWorkerTest.forgetFetchedConfig();
    }

    @Test
    public void theGameOpensWithTheUsersToken() throws Exception {
        // Sign-in comes first, so the config job, the account page and the game handoff all run
        // for a signed-in user.
        SignIn.asAsha();
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The link here is a bare path with an event name, not a full URL.
        DeepLinkResolver.getInstance().setPageLinkWithEventName(home, "/my-account", "bottom_nav");
        // her profile, as the account page fetches it, leaves her uuid with the app
        SignIn.idleUntil(() -> SignIn.withText(home.getWindow().getDecorView(), "Jio Engage Games") != null
                && !TextUtils.isEmpty(UserInformation.getInstance(RuntimeEnvironment.getApplication()).getCustomerUUID()));
        View row = SignIn.withText(home.getWindow().getDecorView(), "Jio Engage Games");
        // The matched text view may not take clicks itself, so the loop climbs its parents to the
        // first clickable one, which carries the row's click handling.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The row starts the game for a result, so the intent is read from the for-result record.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        JioEngageHelperActivity game = Robolectric.buildActivity(JioEngageHelperActivity.class, intent).setup().get();

        // The web view and its first load can come after setup, so the test polls instead of
        // reading once.
        SignIn.idleUntil(() -> webView(game.getWindow().getDecorView()) != null
                && shadowOf(webView(game.getWindow().getDecorView())).getLastLoadedUrl() != null);
        String loaded = shadowOf(webView(game.getWindow().getDecorView())).getLastLoadedUrl();
        // Pattern.quote keeps the base URL's dots and slashes literal, so only the query is a
        // pattern: exactly iswebview=true, then jwt= with one or more lowercase hex digits and
        // nothing after. For example, base + "/engage/spin?iswebview=true&jwt=3fa9" matches, while
        // an empty jwt= or an extra parameter fails.
        assertTrue(loaded, loaded.matches(Pattern.quote(UrlHelper.getInstance().getBaseUrl() + "/engage/spin") + "\\?iswebview=true&jwt=[0-9a-f]+"));
    }

    /**
     * Same depth-first search as elsewhere, with the ViewGroup check folded into the loop
     * condition.
     */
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
}
