/*
 * Tests that the in-app web view's start helper builds an intent for CustomWebViewActivity, and
 * that the screen it launches loads the given URL. With no URL, the screen falls back by source:
 * the terms source loads the terms page and the external source finishes. startedBy captures the
 * intent a throwaway caller fires. find walks the view tree for the web view, whose shadow reports
 * the last URL it loaded.
 */
package com.vallelia.ajio.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.services.helper.UrlHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The in-app web view: it loads the page it was started with, or the page its source stands for. */
@RunWith(RobolectricTestRunner.class)
public class CustomWebViewActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /**
     * Under Robolectric, nothing is launched; the caller's shadow only records the intent, which
     * each test then feeds to buildActivity itself.
     */
    private Intent startedBy(String url, int source) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CustomWebViewActivity.start(caller, url, source);
        return shadowOf(caller).getNextStartedActivity();
    }

    private static WebView webViewOf(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first, in child order, so the first WebView found wins; a leaf that is not a WebView,
     * or a group with none beneath it, gives null.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theScreenLoadsTheUrlItWasGiven() {
        // The query string is kept, so the test also checks that the URL reaches the web view
        // unchanged.
        String url = "https://www.shop.example/static-cms/returns?uiel=Mobile";
        Intent intent = startedBy(url, CustomWebViewSource.DEEPLINK);
        assertEquals(CustomWebViewActivity.class.getName(), intent.getComponent().getClassName());

        CustomWebViewActivity screen = Robolectric.buildActivity(CustomWebViewActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(webViewOf(screen)).getLastLoadedUrl());
    }

    @Test
    public void withoutAUrlTheTermsSourceLoadsTheTermsPageAndAnOtherSourceCloses() {
        // A null URL with the terms source has to load the terms page that UrlHelper builds from
        // its "misc" and "terms_and_conditions" parts.
        Intent terms = startedBy(null, CustomWebViewSource.TERMS_AND_CONDITIONS);
        CustomWebViewActivity screen = Robolectric.buildActivity(CustomWebViewActivity.class, terms).setup().get();
        assertEquals(UrlHelper.getInstance().getApiUrl("misc", "terms_and_conditions"),
                shadowOf(webViewOf(screen)).getLastLoadedUrl());

        // An empty URL with the external source: isFinishing right after setup means the screen
        // called finish while it was being created.
        Intent external = startedBy("", CustomWebViewSource.EXTERNAL);
        assertTrue(Robolectric.buildActivity(CustomWebViewActivity.class, external).setup().get().isFinishing());
    }
}
