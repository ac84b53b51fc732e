/*
 * Checks that a store deep link, sent to the home activity, fills home's content slot with a store
 * landing page that shows the store's sub-categories. The test runs the start's config job, builds
 * home, lets the main looper run for a second, hands the link to the deep-link resolver, then
 * polls until the page's view text holds the expected category line. page() is the one shared
 * lookup of whatever fragment currently fills the content container.
 */
package com.vallelia.ajio.store.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.config.ConfigWorkerTest;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.myaccount.SignIn;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A store's landing page, as a /shop/<store> link opens it in home for a store the config supports (supported_stores, from the start's config fetch). */
@RunWith(RobolectricTestRunner.class)
public class StoreLandingPageFragmentTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @After
    public void configGone() throws Exception {
        // JUnit runs this after each test, even a failing one, so the fetched config is cleared
        // before the next test starts.
        ConfigWorkerTest.forgetFetchedConfig();
    }

    @Test
    public void theStorePageShowsItsCategoriesContent() throws Exception {
        // The config is fetched before home is built, so the store in the link is among the
        // supported stores by the time the link resolves.
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        // Lets work that setup posted to the main thread run before the link is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DeepLinkResolver.getInstance().setPageLink(home, "https://shop.example/shop/women");
        // The fragment can exist before its view, and its view before its content, so each part is
        // checked in turn and getView() is never read from a null page.
        SignIn.idleUntil(() -> page(home) != null && page(home).getView() != null
                && SignIn.texts(page(home).getView()).contains("Kurtas, Dresses, Handbags"));
        Fragment page = page(home);
        // The fragment's string is the failure message, so a failure names what actually filled
        // the slot.
        assertTrue(String.valueOf(page), page instanceof StoreLandingPageFragment);
        // data.json: the page's title row names the women's sub-categories, in order
        assertTrue(SignIn.texts(page.getView()).toString(), SignIn.texts(page.getView()).contains("Kurtas, Dresses, Handbags"));
    }

    /**
     * Returns null while nothing sits in the home_content container.
     */
    private static Fragment page(AjioHomeActivity home) {
        return home.getParentFragment().getChildFragmentManager().findFragmentById(R.id.home_content);
    }
}
