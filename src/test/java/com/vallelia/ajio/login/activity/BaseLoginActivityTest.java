/*
 * Drives the login activity opened with extra PAGE 0 under Robolectric, clicking its fragments'
 * views by id and running the main looper until the server's answers arrive. Each test starts from
 * open(), which resets the session to a guest, sets up the Facebook SDK and builds the activity.
 * The helpers then walk the fragments by tag: NewLoginFragment, then LoginPasswordFragment or
 * NewUserFragment, then SignInOTPFragment. OTPs come from ShopServer.issuedOtp, so they must be
 * read only after the matching request has finished. Outcomes are checked on the activity's result
 * and on the UserInformation singleton of the test application.
 */
package com.vallelia.ajio.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.FacebookSdk;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.events.FacebookSDKHelper;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.login.fragment.NewUserFragment;
import com.vallelia.ajio.services.data.Login.OTPData;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.utility.preferences.AppPreferences;
import com.vallelia.ajio.viewmodel.LoginViewModel;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/**
 * The login screen as the product page opens it (PAGE extra, for a result): a mobile number, its
 * account check, "login with OTP", and the OTP the servers' stand-in issued; an unknown number's sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLoginActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /**
     * Mobile number whose account signs in with first name "Asha", as the first test asserts.
     */
    private static final String ASHA = "9000000001";

    @Test
    public void aKnownNumberSignsInWithTheOtpItWasSent() {
        BaseLoginActivity activity = open();
        askForOtp(activity, ASHA);
        String otp = ShopServer.issuedOtp(ASHA);
        // A null here means no code was issued for the number, so the test stops before typing
        // nothing.
        assertNotNull(otp);

        typeOtpAndConfirm(activity, otp);
        // idleUntil returns quietly on timeout, and the assertions below report the failure.
        idleUntil(activity::isFinishing);

        // The message is the notification text, so a failed login reports what the screen showed
        // instead of a bare false.
        assertTrue(String.valueOf(activity.mNotificationTv.getText()), activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Asha", shadowOf(activity).getResultIntent().getStringExtra("first_name"));
        UserInformation session = UserInformation.getInstance(RuntimeEnvironment.getApplication());
        // A successful sign-in stores the mobile number as the session's user id and a non-empty
        // access token.
        assertEquals(ASHA, session.getUserId());
        assertFalse(session.getAccessToken().isEmpty());
    }

    @Test
    public void aWrongOtpIsRefused() {
        BaseLoginActivity activity = open();
        askForOtp(activity, ASHA);
        String otp = ShopServer.issuedOtp(ASHA);
        // Changes only the last digit, to (d + 1) mod 10, so the code keeps its length but always
        // differs: "482917" becomes "482918", and a final 9 wraps, so "123459" becomes "123450".
        String wrong = otp.substring(0, otp.length() - 1) + (char) ('0' + (otp.charAt(otp.length() - 1) - '0' + 1) % 10);

        typeOtpAndConfirm(activity, wrong);
        String failed = activity.getString(R.string.login_failed);
        // A refusal leaves the activity open, so there is no finish to wait for; the wait is for
        // the login_failed text itself.
        idleUntil(() -> failed.contentEquals(activity.mNotificationTv.getText()));

        assertEquals(failed, activity.mNotificationTv.getText().toString());
        assertFalse(activity.isFinishing());
        // The session's user id must not have become the number, so nothing was signed in.
        assertNotEquals(ASHA, UserInformation.getInstance(RuntimeEnvironment.getApplication()).getUserId());
    }

    @Test
    public void anUnknownNumberSignsUpWithTheOtpItWasSent() {
        BaseLoginActivity activity = open();
        checkUser(activity, "9000000099");
        // The account check for a number with no account leads to NewUserFragment instead of the
        // password page.
        idleUntil(() -> fragment(activity, "NewUserFragment") != null);

        Fragment signUp = fragment(activity, "NewUserFragment");
        assertTrue(signUp instanceof NewUserFragment);
        View form = signUp.requireView();
        // The sign-up form arrives with the number from the first page already filled in.
        assertEquals("9000000099", ((EditText) form.findViewById(R.id.et_newuser_mobilenumber)).getText().toString());
        ((EditText) form.findViewById(R.id.et_newuser_username)).setText("Mira");
        ((EditText) form.findViewById(R.id.et_newuser_emailidfield)).setText("mira@example.com");
        ((EditText) form.findViewById(R.id.et_newuser_password)).setText("mira-pass1");
        ((CheckBox) form.findViewById(R.id.checkbox_newuser_terms)).setChecked(true);
        form.findViewById(R.id.btn_newuser_sendotp).performClick();
        // the sign-up's OTP step, once it has asked for the OTP (a new one, which the form's request had too); the OTP
        // makes the account and signs her in
        LiveData<DataCallback<OTPData>> asked = new ViewModelProvider(activity).get(LoginViewModel.class).getRequestOtpCustomerTokenObservable();
        // The wait covers the request's LiveData leaving LOADING, not only the fragment's arrival,
        // so issuedOtp on the next line returns the newer code rather than the form's.
        idleUntil(() -> fragment(activity, "SignInOTPFragment") != null && asked.getValue() != null && asked.getValue().getStatus() != DataCallback.LOADING);
        typeOtpAndConfirm(activity, ShopServer.issuedOtp("9000000099"));
        idleUntil(activity::isFinishing);

        assertTrue(String.valueOf(activity.mNotificationTv.getText()), activity.isFinishing());
        assertEquals("Mira", shadowOf(activity).getResultIntent().getStringExtra("first_name"));
        assertEquals("9000000099", UserInformation.getInstance(RuntimeEnvironment.getApplication()).getUserId());
        // the customer type the login asks for once signed in: a new account, no orders yet
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        // The customer type is written after the activity finishes, so it needs its own wait.
        idleUntil(() -> "NEW".equals(preferences.getCustomerType()));
        assertEquals("NEW", preferences.getCustomerType());
    }

    @Test
    public void aGoogleSignInSignsInTheAccountOfItsIdTokensEmail() {
        BaseLoginActivity activity = open();
        // after Google's sign-in (its stand-in: an ID token whose payload names the e-mail) the account check's login
        activity.login("asha@example.com", "", "google", googleIdToken("ravi@example.com"));
        String failed = activity.getString(R.string.login_failed);
        idleUntil(() -> failed.contentEquals(activity.mNotificationTv.getText()));
        assertEquals(failed, activity.mNotificationTv.getText().toString());

        // The same call with a token naming the same e-mail succeeds, and the session's user id
        // becomes that e-mail.
        activity.login("asha@example.com", "", "google", googleIdToken("asha@example.com"));
        idleUntil(activity::isFinishing);
        assertEquals("Asha", shadowOf(activity).getResultIntent().getStringExtra("first_name"));
        assertEquals("asha@example.com", UserInformation.getInstance(RuntimeEnvironment.getApplication()).getUserId());
    }

    @Test
    public void aNewGoogleAccountSignsUpWithAMobileNumberAndItsOtp() {
        BaseLoginActivity activity = open();
        // Google's sign-in answers with the account (an e-mail no account has here)
        Intent google = new Intent().putExtra("googleSignInStatus", com.google.android.gms.common.api.Status.RESULT_SUCCESS)
                .putExtra("googleSignInAccount", com.google.android.gms.auth.api.signin.GoogleSignInAccount.fromAccount(
                        new android.accounts.Account("zoya@example.com", "com.google")));
        // Feeds Google's answer through the activity's own result handler, with request code 16
        // and RESULT_OK.
        activity.onActivityResult(16, Activity.RESULT_OK, google);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> fragment(activity, "SocialLoginMobileNumberFragment") != null);

        View number = fragment(activity, "SocialLoginMobileNumberFragment").requireView();
        ((EditText) number.findViewById(R.id.et_sociallogin_mobile_field)).setText("9000000088");
        number.findViewById(R.id.btn_sociallogin_sendotp).performClick();
        // The OTP for 9000000088 is read only once the OTP page is there.
        idleUntil(() -> fragment(activity, "SignInOTPFragment") != null);
        typeOtpAndConfirm(activity, ShopServer.issuedOtp("9000000088"));
        idleUntil(activity::isFinishing);

        assertTrue(String.valueOf(activity.mNotificationTv.getText()), activity.isFinishing());
        assertEquals("9000000088", UserInformation.getInstance(RuntimeEnvironment.getApplication()).getUserId());
    }

    /**
     * Builds a token of three base64url parts without padding: a header {"alg":"none"}, a payload
     * holding only the e-mail, and an empty signature after the final dot. The e-mail is inserted
     * without JSON escaping, so it must not contain quotes or backslashes.
     */
    private static String googleIdToken(String email) {
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes()) + "." + b64.encodeToString(("{\"email\":\"" + email + "\"}").getBytes()) + ".";
    }

    private static BaseLoginActivity open() {
        // Runs first, so the session and service singletons belong to this test's application and
        // not to an earlier one.
        com.vallelia.ajio.myaccount.SignIn.asGuest();
        // home, which the product page and so the login are reached from, starts the Facebook SDK
        // (its app id and client token come from the build, which has none here: stand-in values)
        FacebookSdk.setApplicationId("1000000000");
        FacebookSdk.setClientToken("test-client-token");
        // The app id and client token are set beforehand, so the SDK has them when it is
        // initialized.
        FacebookSDKHelper.initialize();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseLoginActivity.class).putExtra("PAGE", 0);
        // setup() takes the activity through create, start and resume; the idle then runs what
        // those posted, so NewLoginFragment has its view.
        BaseLoginActivity activity = Robolectric.buildActivity(BaseLoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Types the number and taps the account check without waiting; callers then poll for whichever
     * page follows.
     */
    private static void checkUser(BaseLoginActivity activity, String mobile) {
        View root = fragment(activity, "NewLoginFragment").requireView();
        ((EditText) root.findViewById(R.id.et_login_mobilenumber_emailid)).setText(mobile);
        root.findViewById(R.id.btn_login_checkuser).performClick();
    }

    /** The number's account check opens the password step, whose "login with OTP" sends the OTP. */
    private static void askForOtp(BaseLoginActivity activity, String mobile) {
        checkUser(activity, mobile);
        idleUntil(() -> fragment(activity, "LoginPasswordFragment") != null);
        fragment(activity, "LoginPasswordFragment").requireView().findViewById(R.id.loginpassword_btn_login).performClick();
        idleUntil(() -> fragment(activity, "SignInOTPFragment") != null);
        // Fails here, naming the missing OTP page, rather than later with a null fragment.
        assertNotNull(fragment(activity, "SignInOTPFragment"));
    }

    /**
     * Callers must already have waited for SignInOTPFragment; otherwise fragment returns null and
     * the call fails.
     */
    private static void typeOtpAndConfirm(BaseLoginActivity activity, String otp) {
        View root = fragment(activity, "SignInOTPFragment").requireView();
        ((EditText) root.findViewById(R.id.et_otp)).setText(otp);
        root.findViewById(R.id.confirm_otp_btn).performClick();
    }

    /**
     * Returns null both for a missing tag and for a fragment whose view is not created yet. Wait
     * conditions therefore treat a half-attached fragment as absent, and requireView after a
     * successful wait cannot throw.
     */
    private static Fragment fragment(BaseLoginActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.getView() != null ? f : null;
    }

    /** Runs the main looper until the condition holds (the server answers on its own threads), at most ~5 s. */
    private static void idleUntil(BooleanSupplier condition) {
        // The deadline is measured in real time with nanoTime, not on the looper's clock. Each
        // pass moves the looper's clock 20 ms and runs the tasks that come due. On timeout nothing
        // is thrown, and the final idle runs whatever the last pass posted.
        long end = System.nanoTime() + Duration.ofSeconds(5).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
