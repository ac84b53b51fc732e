package com.vallelia.ajio.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.LoginRepository;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.services.data.user.User;
import com.vallelia.ajio.services.query.QueryCustomer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Reset password, as a mailed reset link opens it (home hands /login/pw/change?token=… to
 * DeepLinkResolver, whose ResetPasswordLinkHandler starts the screen with the token as extra
 * "token"): the new password typed twice is set with the link's token.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /** Ravi's (u-1002) unused reset link in data.json. */
    private static final String RAVIS_LINK = "rst-7d41c2";
    /** Ravi's second unused reset link in data.json. */
    private static final String RAVIS_OTHER_LINK = "rst-3e90b8";

    @Test
    public void theLinksTokenSetsTheNewPassword() {
        ResetPasswordActivity activity = open(RAVIS_LINK);
        type(activity, "ravi-new-1", "ravi-new-1");
        idleUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // the stand-in now signs Ravi in with the new password
        assertEquals(DataCallback.SUCCESS, signIn("ravi@example.com", "ravi-new-1").getStatus());
    }

    @Test
    public void passwordsThatDifferAreNotSent() {
        ResetPasswordActivity activity = open(RAVIS_LINK);
        type(activity, "ravi-new-1", "ravi-new-2");
        shadowOf(Looper.getMainLooper()).idle();

        TextInputLayout repeat = activity.findViewById(R.id.repeatpasswordcontainer);
        assertEquals("Passwords do not match", String.valueOf(repeat.getError()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theLinksTokenStillSetsTheNewPasswordAfterTheScreenIsRotated() {
        ActivityController<ResetPasswordActivity> screen =
                Robolectric.buildActivity(ResetPasswordActivity.class, startedBy(RAVIS_OTHER_LINK)).setup();
        // the device turned: the screen is made anew from its saved state
        ResetPasswordActivity activity = screen.recreate().get();
        type(activity, "ravi-new-3", "ravi-new-3");
        idleUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(DataCallback.SUCCESS, signIn("ravi@example.com", "ravi-new-3").getStatus());
    }

    /** The screen that the mailed link starts (see startedBy). */
    private static ResetPasswordActivity open(String token) {
        return Robolectric.buildActivity(ResetPasswordActivity.class, startedBy(token)).setup().get();
    }

    /** Home as the splash hands it the mailed link (deeplinkData); the intent of the screen that the link starts. */
    private static Intent startedBy(String token) {
        SignIn.asGuest();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/login/pw/change?token=" + token));
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AjioHomeActivity.class).putExtra("deeplinkData", link)).setup().get();
        // the last screen started is the one shown (home's own permission request is no screen of the app): the reset
        // screen, not the sign-in over it
        ShadowActivity.IntentForResult[] shown = new ShadowActivity.IntentForResult[1];
        idleUntil(() -> {
            for (ShadowActivity.IntentForResult next; shown[0] == null && (next = shadowOf(home).getNextStartedActivityForResult()) != null; ) {
                shown[0] = next.intent.getComponent() != null ? next : null;
            }
            return shown[0] != null;
        });
        ShadowActivity.IntentForResult started = shown[0];
        assertEquals(ResetPasswordActivity.class.getName(), started.intent.getComponent().getClassName());
        return started.intent;
    }

    private static void type(ResetPasswordActivity activity, String password, String repeat) {
        ((EditText) activity.findViewById(R.id.et_newpassword)).setText(password);
        ((EditText) activity.findViewById(R.id.et_repeatpassword)).setText(repeat);
        activity.findViewById(R.id.btn_resetpassword).performClick();
    }

    private static DataCallback<User> signIn(String email, String password) {
        QueryCustomer query = new QueryCustomer();
        query.setEmail(email);
        query.setPassword(password);
        MutableLiveData<DataCallback<User>> user = new MutableLiveData<>();
        new LoginRepository(RuntimeEnvironment.getApplication()).loginUser(query, user);
        idleUntil(() -> user.getValue() != null && user.getValue().getStatus() != DataCallback.LOADING);
        return user.getValue();
    }

    /** Runs the main looper until the condition holds (the server answers on its own threads), at most ~5 s. */
    private static void idleUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(5).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
