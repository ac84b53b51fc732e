/*
 * Opens the terms page activity with a url extra, then checks its title and the address its
 * WebView loaded. webView walks the view tree depth-first and returns the first WebView it finds,
 * or null. Robolectric's WebView shadow records the last loaded URL without fetching anything, so
 * only the address string is compared.
 */
package com.vallelia.ajio.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.vallelia.ajio.LeftoverWork;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/** The terms page as home's terms link opens it (AjioHomeActivity.openTermsAndConditionsDeepLink): titled, loading the link's address. */
@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void loadsTheTermsAddressItIsGiven() {
        String url = ShopServer.address() + "/help/termsAndCondition";
        // The extra key is the literal "url", so it has to match the key the activity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsAndConditionActivity.class).putExtra("url", url);
        TermsAndConditionActivity screen = Robolectric.buildActivity(TermsAndConditionActivity.class, intent).setup().get();
        // Idling the main looper runs any work the activity posted, such as a deferred load,
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Terms And Conditions", screen.titleView.getText().toString());
        // If the tree holds no WebView, webView returns null and shadowOf fails with an exception
        // rather than an assertion.
        assertEquals(url, shadowOf(webView(screen.getWindow().getDecorView())).getLastLoadedUrl());
    }
}
