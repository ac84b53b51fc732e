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
import com.vallelia.ajio.R;
import com.vallelia.ajio.launch.config.ConfigWorkerTest;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.ondemand.customercare.help.CCItemHelpActivity;
import com.vallelia.ajio.utility.AppConstants;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Request a call (CallMeActivity), as an order line's contact us offers it (call me back on: CALL_ME_BACK from the start's
 * config fetch, and the question's callbackMessage): the server's call-back languages, and a request with a 10-digit number
 * is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CallMeActivityTest {

    @After
    public void configGone() throws Exception {
        ConfigWorkerTest.forgetFetchedConfig();
    }

    /** Asha's shipped FN1000002: its help, the contact us row, then contact us's call me back. */
    private CallMeActivity openSignedIn() throws Exception {
        SignIn.asAsha();
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CCItemHelpActivity.class)
                .putExtra(AppConstants.ORDER_CODE, "FN1000002").putExtra("SCREEN_NAME", AppConstants.ORDER_MANAGEMENT_SCREEN);
        CCItemHelpActivity help = Robolectric.buildActivity(CCItemHelpActivity.class, intent).setup().get();
        SignIn.idleUntil(() -> SignIn.texts(help.getWindow().getDecorView()).contains("When will my item arrive?"));
        ArrayList<View> rows = new ArrayList<>();
        help.getWindow().getDecorView().findViewsWithText(rows, "Row ccitemhelp contact lbl", View.FIND_VIEWS_WITH_TEXT);
        rows.get(rows.size() - 1).performClick();
        Activity contactUs = next(help);
        // the question's call-back message, from customerCare's statusHelp
        SignIn.idleUntil(() -> SignIn.texts(contactUs.getWindow().getDecorView()).contains("We can call you back about this delivery"));
        contactUs.findViewById(R.id.cc_contactus_tv_callme).performClick();
        CallMeActivity activity = (CallMeActivity) next(contactUs);
        Spinner languages = activity.findViewById(R.id.cc_callme_spinner_language);
        SignIn.idleUntil(() -> languages.getAdapter() != null && languages.getAdapter().getCount() == 3);
        return activity;
    }

    private static Activity next(Activity from) throws Exception {
        SignIn.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void request(CallMeActivity activity, String mobile) {
        activity.findViewById(R.id.cc_callme_lbl_change).performClick();
        ((EditText) activity.findViewById(R.id.cc_callme_et_mobile)).setText(mobile);
        activity.findViewById(R.id.cc_callme_btn_done).performClick();
    }

    @Test
    public void aCallBackIsRequestedInAnOfferedLanguage() throws Exception {
        CallMeActivity activity = openSignedIn();
        Spinner languages = activity.findViewById(R.id.cc_callme_spinner_language);
        assertEquals("English", languages.getAdapter().getItem(0));
        assertTrue(activity.findViewById(R.id.cc_callme_btn_done).isEnabled());

        request(activity, "9000000001");
        SignIn.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNumberOfFewerThanTenDigitsIsRefused() throws Exception {
        CallMeActivity activity = openSignedIn();
        request(activity, "90000001");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.cc_callme_lbl_mobile_error).getVisibility());
        assertFalse(activity.isFinishing());
    }
}
