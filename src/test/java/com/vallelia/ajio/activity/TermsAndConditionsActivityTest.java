/*
 * Each test opens TermsAndConditionsActivity with an intent, and the loaded helper returns the URL
 * its WebView was last told to load. The expected strings show where the marker query
 * uiel=Mobile&isAppsFlag=true goes: before a fragment, after an ampersand when a query is already
 * there, and on the terms path when the intent has no URL extra.
 */
package com.vallelia.ajio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older terms screen: it loads the page it was given with the app marker, before the page's anchor; without one, the terms page. */
@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    private static String loaded(Intent intent) {
        TermsAndConditionsActivity screen = Robolectric.buildActivity(TermsAndConditionsActivity.class, intent).setup().get();
        WebView page = screen.findViewById(R.id.webview);
        // The shadow only records what loadUrl was given, so no page is fetched.
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void theScreenLoadsTheGivenPageWithTheAppMarker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsAndConditionsActivity.class)
                .putExtra("URL", HTTPConstants.HTTPS_BASE_URL + "/help/offers#cashback");
        // Example: "/help/offers#cashback" becomes
        // "/help/offers?uiel=Mobile&isAppsFlag=true#cashback", with the marker placed before the
        // anchor and opened with a question mark.
        assertEquals(HTTPConstants.HTTPS_BASE_URL + "/help/offers?uiel=Mobile&isAppsFlag=true#cashback", loaded(intent));
    }

    @Test
    public void aPageWithAQueryGetsTheMarkerAsOneMoreParameter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsAndConditionsActivity.class)
                .putExtra("URL", HTTPConstants.HTTPS_BASE_URL + "/help/offers?id=7");
        // "?id=7" already opens a query, so the marker joins it after an ampersand.
        assertEquals(HTTPConstants.HTTPS_BASE_URL + "/help/offers?id=7&uiel=Mobile&isAppsFlag=true", loaded(intent));
    }

    @Test
    public void withoutAPageTheTermsPageLoads() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsAndConditionsActivity.class);
        // The default page is built on BASE_URL, not on HTTPS_BASE_URL as the given pages are.
        assertEquals(HTTPConstants.BASE_URL + "/help/termsAndCondition?uiel=Mobile&isAppsFlag=true", loaded(intent));
    }
}
