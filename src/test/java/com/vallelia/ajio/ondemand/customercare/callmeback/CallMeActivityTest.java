package com.vallelia.ajio.ondemand.customercare.callmeback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.vallelia.ajio.R;
import com.vallelia.ajio.myaccount.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Request a call (CallMeActivity): the server's call-back languages, and a request with a 10-digit number is sent. */
@RunWith(RobolectricTestRunner.class)
public class CallMeActivityTest {

    private CallMeActivity openSignedIn() {
        SignIn.asAsha();
        CallMeActivity activity = Robolectric.buildActivity(CallMeActivity.class).setup().get();
        Spinner languages = activity.findViewById(R.id.cc_callme_spinner_language);
        SignIn.idleUntil(() -> languages.getAdapter() != null && languages.getAdapter().getCount() == 3);
        return activity;
    }

    private static void request(CallMeActivity activity, String mobile) {
        activity.findViewById(R.id.cc_callme_lbl_change).performClick();
        ((EditText) activity.findViewById(R.id.cc_callme_et_mobile)).setText(mobile);
        activity.findViewById(R.id.cc_callme_btn_done).performClick();
    }

    @Test
    public void aCallBackIsRequestedInAnOfferedLanguage() {
        CallMeActivity activity = openSignedIn();
        Spinner languages = activity.findViewById(R.id.cc_callme_spinner_language);
        assertEquals("English", languages.getAdapter().getItem(0));
        assertTrue(activity.findViewById(R.id.cc_callme_btn_done).isEnabled());

        request(activity, "9000000001");
        SignIn.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNumberOfFewerThanTenDigitsIsRefused() {
        CallMeActivity activity = openSignedIn();
        request(activity, "90000001");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.cc_callme_lbl_mobile_error).getVisibility());
        assertFalse(activity.isFinishing());
    }
}
