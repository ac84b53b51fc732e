package com.vallelia.ajio.myaccount.sharedwithme.fragment;

import static org.junit.Assert.assertTrue;

import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.deeplink.handlers.SharedWithMeDetailHandler;
import com.vallelia.ajio.myaccount.SignIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A shared closet link (SharedWithMeDetailHandler): the share is stored and its detail shows the shared products from the server. */
@RunWith(RobolectricTestRunner.class)
public class SharedWithMeDetailFragmentTest {

    @Test
    public void aSharedClosetLinkShowsItsProducts() {
        SignIn.asAsha();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        SignIn.idleUntil(() -> home.getParentFragment() != null);
        new SharedWithMeDetailHandler(home).handleLink("/sharedcloset?p=460101002,460201002&t=1765800000000&uu=6a1f0c7e-1002&un=Ravi", null);
        SignIn.idleUntil(() -> SignIn.texts(home.getWindow().getDecorView()).contains("Embroidered A-Line Kurta"));

        List<String> texts = SignIn.texts(home.getWindow().getDecorView());
        // the link's two products, as the server names them
        assertTrue(texts.toString(), texts.containsAll(List.of("Checked Casual Shirt", "Embroidered A-Line Kurta")));
    }
}
