/*
 * Receives a share through the shared-closet link handler, then checks that the account page's
 * Shared With Me list names its sender and that the row opens the shared products. Waiting for the
 * shared product to appear both confirms the share was stored and keeps the list from being read
 * before it exists. The account page is reached through a deep link, and every click climbs from a
 * found label to its first clickable ancestor.
 */
package com.vallelia.ajio.myaccount.sharedwithme.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.launch.deeplink.handlers.SharedWithMeDetailHandler;
import com.vallelia.ajio.myaccount.SignIn;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Shared with me (the account page's Shared With Me entry, its operation 38): the shares received through links, with their senders. */
@RunWith(RobolectricTestRunner.class)
public class SharedWithMeListFragmentTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void theListShowsAShareReceivedThroughALink() {
        SignIn.asAsha();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        // No link is handled until home reports a parent fragment, that is, until home's screen is
        // set up.
        SignIn.idleUntil(() -> home.getParentFragment() != null);
        // The handler is called directly with the link's product, time, id and sender parameters,
        // and with null as its second argument.
        new SharedWithMeDetailHandler(home).handleLink("/sharedcloset?p=460101001&t=1765800000000&uu=6a1f0c7e-1003&un=Meera", null);
        SignIn.idleUntil(() -> SignIn.texts(home.getWindow().getDecorView()).contains("Slim Fit Oxford Shirt"));
        // The account page is opened through the resolver, with "bottom_nav" as the event name.
        DeepLinkResolver.getInstance().setPageLinkWithEventName(home, "/my-account", "bottom_nav");
        SignIn.idleUntil(() -> SignIn.withText(home.getWindow().getDecorView(), "Shared With Me") != null);
        View entry = SignIn.withText(home.getWindow().getDecorView(), "Shared With Me");
        // The label itself is not clickable; its row is.
        while (!entry.isClickable()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        SignIn.idleUntil(() -> SignIn.texts(home.getWindow().getDecorView()).contains("Shared by Meera"));

        List<String> texts = SignIn.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Shared by Meera"));

        // the row (its tag the share's Long id) opens the share's products
        View row = SignIn.withText(home.getWindow().getDecorView(), "Shared by Meera");
        // The row's clickable container is found the same way as the entry above.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Seeing the product again after the click shows that the row opened that share's
        // products.
        SignIn.idleUntil(() -> SignIn.withText(home.getWindow().getDecorView(), "Slim Fit Oxford Shirt") != null);
        assertNotNull(SignIn.withText(home.getWindow().getDecorView(), "Slim Fit Oxford Shirt"));
    }
}
