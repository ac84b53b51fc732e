/*
 * Reaches the call-back form the way a user would and checks what it prefills, sends and refuses.
 * openSignedIn signs in on the login screen and runs the start's config job. It then opens an
 * order's self-help, taps the last contact-us row, and on contact us taps call me. next turns each
 * recorded started intent into a built activity of the class the intent names. The @After hook
 * forgets the fetched config so that it does not carry into the next test.
 */
package com.vallelia.ajio.ondemand.customercare.callmeback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.launch.config.ConfigWorkerTest;
import com.vallelia.ajio.login.activity.LoginActivityRevamp;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.ondemand.customercare.help.CCItemHelpActivity;
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder;
import com.vallelia.ajio.utility.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Request a call (CallMeActivity), as an order line's contact us offers it (call me back on: CALL_ME_BACK from the start's
 * config fetch, and the question's callbackMessage): the server's call-back languages, her number (the profile that the
 * sign-in fetched), and a request with a 10-digit number is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CallMeActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /**
     * The config job runs inside openSignedIn in every test, so its result is dropped after each
     * one.
     */
    @After
    public void configGone() throws Exception {
        ConfigWorkerTest.forgetFetchedConfig();
    }

    /** Asha, signed in on the login screen: her shipped FN1000002's help, the contact us row, then contact us's call me back. */
    private CallMeActivity openSignedIn() throws Exception {
        // Starting as a guest makes the sign-in go through the login screen, whose sign-in fetches
        // the profile that supplies the prefilled number.
        SignIn.asGuest();
        SignIn.onTheLoginScreen(new Intent(RuntimeEnvironment.getApplication(), LoginActivityRevamp.class), "asha@example.com", "asha-pass");
        // The config job runs after sign-in and supplies the call-me-back setting that the
        // contact-us screen uses for its call option.
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CCItemHelpActivity.class)
                .putExtra(AppConstants.ORDER_CODE, "FN1000002").putExtra("SCREEN_NAME", AppConstants.ORDER_MANAGEMENT_SCREEN);
        CCItemHelpActivity help = Robolectric.buildActivity(CCItemHelpActivity.class, intent).setup().get();
        SignIn.idleUntil(() -> SignIn.texts(help.getWindow().getDecorView()).contains("When will my item arrive?"));
        ArrayList<View> rows = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects every view whose text contains this label, ignoring case;
        // the last one found is clicked.
        help.getWindow().getDecorView().findViewsWithText(rows, "Row ccitemhelp contact lbl", View.FIND_VIEWS_WITH_TEXT);
        rows.get(rows.size() - 1).performClick();
        Activity contactUs = next(help);
        // the question's call-back message, from customerCare's statusHelp
        SignIn.idleUntil(() -> SignIn.texts(contactUs.getWindow().getDecorView()).contains("We can call you back about this delivery"));
        contactUs.findViewById(R.id.cc_contactus_tv_callme).performClick();
        CallMeActivity activity = (CallMeActivity) next(contactUs);
        Spinner languages = activity.findViewById(R.id.cc_callme_spinner_language);
        // The form counts as ready once the spinner holds the server's three call-back languages.
        SignIn.idleUntil(() -> languages.getAdapter() != null && languages.getAdapter().getCount() == 3);
        return activity;
    }

    private static Activity next(Activity from) throws Exception {
        // peek leaves the intent in place until one has been started; get then takes it off the
        // queue.
        SignIn.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent's component class is loaded by name; asSubclass throws if that class is not
        // an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void request(CallMeActivity activity, String mobile) {
        // Change is tapped before the new number is typed, the order a user follows, and then done
        // is tapped.
        activity.findViewById(R.id.cc_callme_lbl_change).performClick();
        ((EditText) activity.findViewById(R.id.cc_callme_et_mobile)).setText(mobile);
        activity.findViewById(R.id.cc_callme_btn_done).performClick();
    }

    @Test
    public void aCallBackIsRequestedInAnOfferedLanguage() throws Exception {
        CallMeActivity activity = openSignedIn();
        Spinner languages = activity.findViewById(R.id.cc_callme_spinner_language);
        // The first offered language is English.
        assertEquals("English", languages.getAdapter().getItem(0));
        assertTrue(activity.findViewById(R.id.cc_callme_btn_done).isEnabled());
        // her number, before she types
        assertEquals("9000000001", ((EditText) activity.findViewById(R.id.cc_callme_et_mobile)).getText().toString());

        // Nothing is typed, so the request goes out with the prefilled number.
        activity.findViewById(R.id.cc_callme_btn_done).performClick();
        SignIn.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        List<String> toast = SignIn.texts(ShadowToast.getLatestToast().getView());
        // The toast masks the number, keeping its first two and last two digits: 9000000001
        // becomes 90******01, with six stars. The request id then follows "CB".
        assertTrue(toast.toString(), toast.get(0).startsWith("We will call you on 90******01 (request CB"));
    }

    @Test
    public void signedOutTheFormHasNoNumberOfHers() throws Exception {
        CallMeActivity activity = openSignedIn();
        // her session ends (as when the server refuses its refresh token)
        ContentServiceHelperBuilder.getInstance(RuntimeEnvironment.getApplication()).build(false).logoutUser();
        CallMeActivity again = Robolectric.buildActivity(CallMeActivity.class, activity.getIntent()).setup().get();

        assertEquals("", ((EditText) again.findViewById(R.id.cc_callme_et_mobile)).getText().toString());
    }

    @Test
    public void aNumberOfFewerThanTenDigitsIsRefused() throws Exception {
        CallMeActivity activity = openSignedIn();
        // "90000001" has 8 digits, two short of the 10 required.
        request(activity, "90000001");
        // Idling the main looper runs the work the click posted before the checks below.
        shadowOf(Looper.getMainLooper()).idle();

        // The refusal shows the mobile error label and keeps the form open.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cc_callme_lbl_mobile_error).getVisibility());
        assertFalse(activity.isFinishing());
    }
}
