package com.vallelia.ajio.myaccount.myaccount.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.deeplink.handlers.MyAccountLinkHandler;
import com.vallelia.ajio.myaccount.SignIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account screen (NewMyAccountFragment, opened in home by the my-account link): the signed-in user's profile from the server. */
@RunWith(RobolectricTestRunner.class)
public class NewMyAccountFragmentTest {

    @Test
    public void theAccountShowsTheUsersProfile() {
        SignIn.asAsha();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        new MyAccountLinkHandler(home).handleLink(null);
        View root = home.getWindow().getDecorView();
        SignIn.idleUntil(() -> SignIn.texts(root).contains("asha@example.com"));

        List<String> texts = SignIn.texts(root);
        assertTrue(texts.toString(), texts.contains("Asha Rao"));
        assertTrue(texts.toString(), texts.contains("asha@example.com"));
        assertTrue(texts.toString(), texts.contains("9000000001"));
    }
}
