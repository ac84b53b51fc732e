package com.vallelia.ajio.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.vallelia.ajio.R;
import com.vallelia.ajio.launch.ScreenOpener;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.services.data.user.UserInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/** The login screen as ScreenOpener.launchLoginActivity opens it: an e-mail's account check, then its password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityRevampTest {

    @Test
    public void aKnownEmailSignsInWithItsPassword() {
        SignIn.asGuest();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenOpener.launchLoginActivity(host, "Home");
        Intent opened = shadowOf(host).getNextStartedActivity();
        LoginActivityRevamp login = Robolectric.buildActivity(LoginActivityRevamp.class, opened).setup().get();

        View first = fragment(login, "NewLoginFragment").requireView();
        ((EditText) first.findViewById(R.id.login_email_mobile_tiet)).setText("kiran@example.com");
        first.findViewById(R.id.login_continue_tv).performClick();
        SignIn.idleUntil(() -> fragment(login, "LoginPasswordFragment") != null);
        View password = fragment(login, "LoginPasswordFragment").requireView();
        ((EditText) password.findViewById(R.id.loginpassword_et_password)).setText("kiran-pass");
        password.findViewById(R.id.loginpassword_btn_login).performClick();
        SignIn.idleUntil(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("Kiran", shadowOf(login).getResultIntent().getStringExtra("first_name"));
        assertFalse(UserInformation.getInstance(RuntimeEnvironment.getApplication()).getAccessToken().isEmpty());
    }

    @Test
    public void anUnknownNumberSignsUpWithTheOtpItsFormWasSent() {
        SignIn.asGuest();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenOpener.launchLoginActivity(host, "Home");
        LoginActivityRevamp login = Robolectric.buildActivity(LoginActivityRevamp.class, shadowOf(host).getNextStartedActivity()).setup().get();

        View first = fragment(login, "NewLoginFragment").requireView();
        ((EditText) first.findViewById(R.id.login_email_mobile_tiet)).setText("9000000077");
        first.findViewById(R.id.login_continue_tv).performClick();
        SignIn.idleUntil(() -> fragment(login, "NewUserFragment") != null);
        View form = fragment(login, "NewUserFragment").requireView();
        assertEquals("9000000077", ((EditText) form.findViewById(R.id.et_newuser_mobilenumber)).getText().toString());
        ((EditText) form.findViewById(R.id.et_newuser_username)).setText("Ira");
        ((EditText) form.findViewById(R.id.et_newuser_emailid)).setText("ira@example.com");
        form.findViewById(R.id.btn_newuser_sendotp).performClick();
        SignIn.idleUntil(() -> fragment(login, "SignInOTPFragment") != null && ShopServer.issuedOtp("9000000077") != null);
        View otp = fragment(login, "SignInOTPFragment").requireView();
        ((EditText) otp.findViewById(R.id.et_otp)).setText(ShopServer.issuedOtp("9000000077"));
        otp.findViewById(R.id.confirm_otp_btn).performClick();
        SignIn.idleUntil(login::isFinishing);

        assertEquals("Ira", shadowOf(login).getResultIntent().getStringExtra("first_name"));
        assertEquals("9000000077", UserInformation.getInstance(RuntimeEnvironment.getApplication()).getUserId());
    }

    private static Fragment fragment(LoginActivityRevamp activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.getView() != null ? f : null;
    }
}
