/*
 * Opens the account screen with OPTYPE 3 for a signed-in user and checks that its address list
 * shows that user's saved addresses, and leaves out one that does not belong in it. The test
 * builds MyAccountActivity from an explicit intent, waits until the first address text is drawn,
 * then checks the joined screen text.
 */
package com.vallelia.ajio.myaccount.address.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My addresses (MyAccountActivity, OPTYPE 3): the signed-in user's saved addresses from the server. */
@RunWith(RobolectricTestRunner.class)
public class AddressListFragmentTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void theAddressBookShowsTheUsersAddresses() {
        SignIn.asAsha();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class).putExtra("OPTYPE", 3);
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        // The wait uses only the first address, so the second is expected to be drawn by the same
        // load.
        SignIn.idleUntil(() -> String.join("|", SignIn.texts(activity.getWindow().getDecorView())).contains("12 MG Road"));

        String shown = String.join("|", SignIn.texts(activity.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("12 MG Road"));
        assertTrue(shown, shown.contains("4 Marine Drive"));
        // The absence check keeps the test from passing on a screen that lists every address the
        // server knows.
        assertTrue(shown, !shown.contains("7 Janpath"));
    }
}
