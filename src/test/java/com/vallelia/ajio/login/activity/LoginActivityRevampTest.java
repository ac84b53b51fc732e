/*
 * Opens the login activity the way ScreenOpener.launchLoginActivity does from a plain host
 * activity, then walks its fragments by tag, waiting with SignIn.idleUntil. Social sign-ins go
 * through signInWith. It builds the activity that the Google or Facebook button starts for a
 * result, with a system property naming the account, and hands that activity's result back to the
 * login. The half-card test instead builds LoginActivityRevampNew and pushes a refused OTP answer
 * straight into the view model's LiveData. Results are read from the finished activity's result
 * intent and from the UserInformation singleton.
 */
package com.vallelia.ajio.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.FacebookSdk;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.events.FacebookSDKHelper;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.launch.ScreenOpener;
import com.vallelia.ajio.login.fragment.LoginHalfCard;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.services.data.Status;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.viewmodel.LoginViewModel;

import java.util.concurrent.Executors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/**
 * The login screen as ScreenOpener.launchLoginActivity opens it: an e-mail's account check, then its password or an
 * OTP; a Google or Facebook sign-in, then the server's social login of its account. Also the newer login screen's
 * half card (LoginActivityRevampNew).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityRevampTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void aKnownEmailSignsInWithItsPassword() {
        LoginActivityRevamp login = open();

        View first = fragment(login, "NewLoginFragment").requireView();
        ((EditText) first.findViewById(R.id.login_email_mobile_tiet)).setText("kiran@example.com");
        // The continue button runs the account check; a known e-mail leads to the password page.
        first.findViewById(R.id.login_continue_tv).performClick();
        SignIn.idleUntil(() -> fragment(login, "LoginPasswordFragment") != null);
        View password = fragment(login, "LoginPasswordFragment").requireView();
        ((EditText) password.findViewById(R.id.loginpassword_et_password)).setText("kiran-pass");
        // Submits the password; on success the activity finishes with RESULT_OK and the first name
        // in its result.
        password.findViewById(R.id.loginpassword_btn_shopping).performClick();
        SignIn.idleUntil(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("Kiran", shadowOf(login).getResultIntent().getStringExtra("first_name"));
        assertFalse(UserInformation.getInstance(RuntimeEnvironment.getApplication()).getAccessToken().isEmpty());
    }

    @Test
    public void anUnknownNumberSignsUpWithTheOtpItsFormWasSent() {
        LoginActivityRevamp login = open();

        View first = fragment(login, "NewLoginFragment").requireView();
        ((EditText) first.findViewById(R.id.login_email_mobile_tiet)).setText("9000000077");
        first.findViewById(R.id.login_continue_tv).performClick();
        // An unknown number leads to the sign-up form, with the number already filled in.
        SignIn.idleUntil(() -> fragment(login, "NewUserFragment") != null);
        View form = fragment(login, "NewUserFragment").requireView();
        assertEquals("9000000077", ((EditText) form.findViewById(R.id.et_newuser_mobilenumber)).getText().toString());
        ((EditText) form.findViewById(R.id.et_newuser_username)).setText("Ira");
        ((EditText) form.findViewById(R.id.et_newuser_emailid)).setText("ira@example.com");
        form.findViewById(R.id.btn_newuser_sendotp).performClick();
        // The OTP page can appear before the server has issued the code, so the wait also needs
        // issuedOtp to be non-null.
        SignIn.idleUntil(() -> fragment(login, "SignInOTPFragment") != null && ShopServer.issuedOtp("9000000077") != null);
        View otp = fragment(login, "SignInOTPFragment").requireView();
        ((EditText) otp.findViewById(R.id.et_otp)).setText(ShopServer.issuedOtp("9000000077"));
        otp.findViewById(R.id.confirm_otp_btn).performClick();
        SignIn.idleUntil(login::isFinishing);

        assertEquals("Ira", shadowOf(login).getResultIntent().getStringExtra("first_name"));
        assertEquals("9000000077", UserInformation.getInstance(RuntimeEnvironment.getApplication()).getUserId());
    }

    @Test
    public void aKnownNumberSignsInWithTheOtpItsPasswordPageSends() {
        LoginActivityRevamp login = open();
        View first = fragment(login, "NewLoginFragment").requireView();
        ((EditText) first.findViewById(R.id.login_email_mobile_tiet)).setText("9000000009");
        first.findViewById(R.id.login_continue_tv).performClick();
        SignIn.idleUntil(() -> fragment(login, "LoginPasswordFragment") != null);
        // "login with OTP"
        fragment(login, "LoginPasswordFragment").requireView().findViewById(R.id.loginpassword_btn_login).performClick();
        // Same double wait as in the sign-up: the page alone does not mean the code exists yet.
        SignIn.idleUntil(() -> fragment(login, "SignInOTPFragment") != null && ShopServer.issuedOtp("9000000009") != null);
        View otp = fragment(login, "SignInOTPFragment").requireView();
        ((EditText) otp.findViewById(R.id.et_otp)).setText(ShopServer.issuedOtp("9000000009"));
        otp.findViewById(R.id.confirm_otp_btn).performClick();
        SignIn.idleUntil(login::isFinishing);

        // data.json: 9000000008 is Leela's
        assertEquals("Rohan", shadowOf(login).getResultIntent().getStringExtra("first_name"));
        assertEquals("9000000009", UserInformation.getInstance(RuntimeEnvironment.getApplication()).getUserId());
    }

    @Test
    public void googleSignsInTheAccountItsIdTokenNamesAndRefusesAnotherAccountsToken() {
        // the account picked in Google's sign-in (its stand-in), whose ID token names Ravi's e-mail: refused
        LoginActivityRevamp refused = signInWith("google.account", "tara@example.com,ravi@example.com", R.id.login_cont_with_google_view);
        // A refused social login shows a toast instead of finishing, so the wait polls the latest
        // toast text.
        SignIn.idleUntil(() -> "Login failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());

        // A fresh activity from open() for the second attempt, whose property names only the
        // matching e-mail.
        LoginActivityRevamp login = signInWith("google.account", "tara@example.com", R.id.login_cont_with_google_view);
        SignIn.idleUntil(login::isFinishing);
        assertEquals("Tara", shadowOf(login).getResultIntent().getStringExtra("first_name"));
        assertEquals("tara@example.com", UserInformation.getInstance(RuntimeEnvironment.getApplication()).getUserId());
    }

    @Test
    public void facebookSignsInTheAccountItsTokenNamesAndRefusesAnotherAccountsToken() {
        // home starts the Facebook SDK (the manifest's app id and client token), whose requests run on its executor: a new
        // one, as in a new process (earlier tests' SDK tasks hold the shared AsyncTask pool, waiting for Play services'
        // advertising-id service, which is not here)
        FacebookSDKHelper.initialize();
        FacebookSdk.setExecutor(Executors.newCachedThreadPool());
        // Same sequence as the Google test, with the Facebook button and the facebook.account
        // property.
        LoginActivityRevamp refused = signInWith("facebook.account", "tara@example.com,ravi@example.com", R.id.login_cont_with_facebook_view);
        SignIn.idleUntil(() -> "Login failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());

        LoginActivityRevamp login = signInWith("facebook.account", "tara@example.com", R.id.login_cont_with_facebook_view);
        SignIn.idleUntil(login::isFinishing);
        assertEquals("Tara", shadowOf(login).getResultIntent().getStringExtra("first_name"));
    }

    @Test
    public void theHalfCardKeepsItsFormOpenWithTheMessageOfARefusedOtp() {
        // Reset to a guest before building, as open() does for the other tests.
        SignIn.asGuest();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivityRevampNew.class).putExtra("OPEN_HALF_CARD", true);
        LoginActivityRevampNew login = Robolectric.buildActivity(LoginActivityRevampNew.class, intent).setup().get();
        // The bottom sheet is created after setup, so the wait covers both the fragment and its
        // view.
        SignIn.idleUntil(() -> login.getBottomSheetFragment() != null && login.getBottomSheetFragment().getView() != null);
        LoginHalfCard card = login.getBottomSheetFragment();
        // the server's answer to the OTP request, as the login repository hands it on: refused, with its message
        Status refused = new Status();
        refused.setMessage("Enter a valid mobile number");
        // The answer arrives as a success wrapper around a Status that carries the message. The
        // assertions require the card to stay open and show that message; the idle delivers the
        // value to the observers.
        new ViewModelProvider(login).get(LoginViewModel.class).loginSendOTPObservableLiveData().setValue(DataCallback.onSuccess(refused));
        shadowOf(Looper.getMainLooper()).idle();

        // The card must still be added, with its dialog showing.
        assertTrue(card.isAdded() && card.getDialog() != null && card.getDialog().isShowing());
        TextView error = card.requireView().findViewById(R.id.mobile_et_error);
        assertEquals("Enter a valid mobile number", error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    /** Taps the first page's Google or Facebook button; the sign-in screen it opens answers as the account picked. */
    private static LoginActivityRevamp signInWith(String property, String account, int button) {
        LoginActivityRevamp login = open();
        fragment(login, "NewLoginFragment").requireView().findViewById(button).performClick();
        // Robolectric records the activity the button asked for but does not start it; the test
        // builds that screen itself below and hands its result back.
        ShadowActivity.IntentForResult picker = shadowOf(login).getNextStartedActivityForResult();
        // Set before the screen is built, so its setup sees the account; cleared in finally, so a
        // failing build does not leave it for later tests.
        System.setProperty(property, account);
        try {
            Activity screen = Robolectric.buildActivity(resolve(picker.intent), picker.intent).setup().get();
            // Delivers the screen's result code and intent to the login's result handling, against
            // the request that the button made.
            shadowOf(login).receiveResult(picker.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        } finally {
            System.clearProperty(property);
        }
        return login;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> resolve(Intent intent) {
        try {
            // The intent needs an explicit component; a class that cannot be loaded fails the test
            // as an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static LoginActivityRevamp open() {
        SignIn.asGuest();
        // A bare Activity serves only as the caller whose started intents are recorded.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenOpener.launchLoginActivity(host, "Home");
        // Building from the recorded intent gives the login activity exactly the extras that
        // launchLoginActivity puts in.
        return Robolectric.buildActivity(LoginActivityRevamp.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static Fragment fragment(LoginActivityRevamp activity, String tag) {
        // Null also while the fragment has no view yet, so waits and requireView behave as in the
        // other tests' helper.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.getView() != null ? f : null;
    }
}
