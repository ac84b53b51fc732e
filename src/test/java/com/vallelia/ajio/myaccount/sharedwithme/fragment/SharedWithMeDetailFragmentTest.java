package com.vallelia.ajio.myaccount.sharedwithme.fragment;

import static org.junit.Assert.assertTrue;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.config.ConfigWorkerTest;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.myaccount.SignIn;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A shared closet link, with closet sharing on (android_closet_share, from the start's config fetch): DeepLinkResolver's
 * SharedWithMeDetailHandler stores the share and its detail shows the shared products from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedWithMeDetailFragmentTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @After
    public void configGone() throws Exception {
        ConfigWorkerTest.forgetFetchedConfig();
    }

    @Test
    public void aSharedClosetLinkShowsItsProducts() throws Exception {
        SignIn.asAsha();
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        SignIn.idleUntil(() -> home.getParentFragment() != null);
        DeepLinkResolver.getInstance().setPageLink(home, "/sharedcloset?p=460101002,460201002&t=1765800000000&uu=6a1f0c7e-1002&un=Ravi");
        SignIn.idleUntil(() -> SignIn.texts(home.getWindow().getDecorView()).contains("Embroidered A-Line Kurta"));

        List<String> texts = SignIn.texts(home.getWindow().getDecorView());
        // the link's two products, as the server names them
        assertTrue(texts.toString(), texts.containsAll(List.of("Checked Casual Shirt", "Embroidered A-Line Kurta")));
    }
}
