package com.vallelia.ajio.myaccount.address.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Adding an address (NewAddressActivity, as the address book opens it): the server saves it and the form returns it. */
@RunWith(RobolectricTestRunner.class)
public class NewAddressActivityTest {

    private NewAddressActivity fill(Map<String, String> values) {
        NewAddressActivity activity = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Button ok = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof EditText && values.containsKey(((EditText) v).getHint().toString())) {
                ((EditText) v).setText(values.get(((EditText) v).getHint().toString()));
            } else if (v instanceof Button) {
                ok = (Button) v;
            }
        }
        ok.performClick();
        return activity;
    }

    @Test
    public void aNewAddressIsSavedAndReturned() {
        SignIn.asAsha();
        NewAddressActivity activity = fill(Map.of("firstName", "Asha", "phone", "9000000001", "postalCode", "110001",
                "line1", "9 Park Street", "town", "New Delhi", "state", "Delhi"));
        SignIn.idleUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CartDeliveryAddress saved = (CartDeliveryAddress) shadowOf(activity).getResultIntent().getSerializableExtra(NewAddressActivity.EXTRA_ADDRESS);
        assertEquals("110001", saved.getPostalCode());
        assertTrue(saved.getLine1(), "9 Park Street".equals(saved.getLine1()));
    }

    @Test
    public void aBadPinCodeIsRefusedAndTheFormStays() {
        SignIn.asAsha();
        NewAddressActivity activity = fill(Map.of("firstName", "Asha", "phone", "9000000001", "postalCode", "11000",
                "line1", "9 Park Street", "town", "New Delhi", "state", "Delhi"));
        SignIn.idleUntil(() -> hasShownError(activity));

        assertFalse(activity.isFinishing());
        assertTrue(hasShownError(activity));
    }

    private static boolean hasShownError(NewAddressActivity activity) {
        return SignIn.texts(activity.getWindow().getDecorView()).contains("Enter a valid pin code");
    }
}
