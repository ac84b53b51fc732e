/*
 * Signs a user in with a refresh token the server refuses and an issue time of zero, builds the
 * home activity and sends it a cart link so a signed-in request goes out. It then takes each
 * activity home has started for a result, keeps the one with the receiver's request code, and
 * checks that it opens the login screen and that the user is no longer online.
 */
package com.vallelia.ajio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.cart.ShopSession;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.login.activity.LoginActivityRevamp;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.services.data.user.UserInformation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Home's session-expiry receiver: a session whose token refresh the server refuses is signed out and home opens the login. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aRefusedRefreshSignsOutAndOpensTheLogin() throws Exception {
        ShopSession.signIn();
        UserInformation user = UserInformation.getInstance(app);
        user.setRefreshToken("revoked");
        user.setIssuedOn(0L); // the access token has long expired
        ActivityController<AjioHomeActivity> home = Robolectric.buildActivity(AjioHomeActivity.class).setup();
        // Wait until home has a parent fragment before sending the link, so a live page handles
        // the link.
        SignIn.idleUntil(() -> home.get().getParentFragment() != null);
        // the bag asks the server for the signed-in user's cart
        DeepLinkResolver.getInstance().setPageLink(home.get(), "https://www.shop.example/cart", false);
        // A one-element array, because the lambda can only capture effectively final locals but
        // must hand its match back out.
        ShadowActivity.IntentForResult[] login = new ShadowActivity.IntentForResult[1];
        SignIn.idleUntil(() -> {
            // Each poll empties the queue of started activities, so other launches queued ahead of
            // the login cannot hide it; with several matches the last one is kept.
            for (ShadowActivity.IntentForResult i; (i = shadowOf(home.get()).getNextStartedActivityForResult()) != null; ) {
                if (i.requestCode == 6) login[0] = i; // the receiver's request code
            }
            return login[0] != null;
        });
        assertNotNull(login[0]);
        assertEquals(LoginActivityRevamp.class.getName(), login[0].intent.getComponent().getClassName());
        // Checked after the launch, so the sign-out has run by the time the login is started.
        assertFalse(user.isUserOnline());
    }
}
