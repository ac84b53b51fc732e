/*
 * Checks where a /gamezone deep link leads once the start's config job has run. Each test first
 * sets who is signed in, then follow runs that job, resolves the link from a bare host activity
 * and returns the intent it started. A signed-in user gets the game zone web view, titled with the
 * game's name and loading it from the base URL. A guest is routed to sign-in instead.
 */
package com.vallelia.ajio.gamezone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.launch.config.ConfigWorkerTest;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.login.activity.LoginActivityRevamp;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.services.helper.UrlHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game zone, as a /gamezone link opens it with the game zone on (enable_gamezone, from the start's config fetch). */
@RunWith(RobolectricTestRunner.class)
public class GameZoneWebViewActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @After
    public void configGone() throws Exception {
        ConfigWorkerTest.forgetFetchedConfig();
    }

    @Test
    public void aSignedInUsersGameLinkOpensTheGameUnderItsName() throws Exception {
        SignIn.asAsha();
        // The path holds spaces on purpose: the title keeps the raw name, while the loaded URL
        // must carry it percent-encoded, so "spin the wheel" becomes "spin%20the%20wheel".
        Intent next = follow("/gamezone/spin the wheel");
        assertEquals(GameZoneWebViewActivity.class.getName(), next.getComponent().getClassName());

        GameZoneWebViewActivity game = Robolectric.buildActivity(GameZoneWebViewActivity.class, next).setup().get();
        assertTrue(SignIn.texts(game.getWindow().getDecorView()).toString(),
                SignIn.texts(game.getWindow().getDecorView()).contains("spin the wheel"));
        assertEquals(UrlHelper.getInstance().getBaseUrl() + "/gamezone/spin%20the%20wheel",
                shadowOf(webView(game.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void aGuestIsSentToSignInFirst() throws Exception {
        SignIn.asGuest();
        assertEquals(LoginActivityRevamp.class.getName(), follow("/gamezone/spin").getComponent().getClassName());
    }

    /**
     * The config job runs before the link is resolved, so the resolver sees the fetched flags. If
     * nothing was started, the returned intent is null and the caller's getComponent throws.
     */
    private static Intent follow(String link) throws Exception {
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeepLinkResolver.getInstance().setPageLink(host, link);
        // The next started activity is read from the application's shadow, not the host's.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Depth-first search in child order that returns the first WebView found, or null if the tree
     * has none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
