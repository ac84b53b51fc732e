/*
 * Only the first name is filled before save, and each field's error is then read. Reset is clicked
 * afterwards, and the test checks that both text and errors are gone.
 */
package com.vallelia.ajio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The add-address form: save checks every field, reset empties them all. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileAddNewAddressTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void saveMarksTheEmptyFieldsAndResetEmptiesTheForm() {
        MyProfileAddNewAddress form = Robolectric.buildActivity(MyProfileAddNewAddress.class).setup().get();
        EditText firstName = form.findViewById(R.id.first_name);
        EditText town = form.findViewById(R.id.town);
        EditText mobile = form.findViewById(R.id.mobile);

        firstName.setText("Asha");
        form.findViewById(R.id.save).performClick();
        // The filled field has no error, so save marks each field on its own rather than flagging
        // the whole form.
        assertNull(firstName.getError());
        assertEquals("This field is mandatory", String.valueOf(town.getError()));
        // The mobile field is empty, yet it carries the digit-rule message and not the mandatory
        // one.
        assertEquals("Number should be 10 digits long and must not start with zero", String.valueOf(mobile.getError()));

        form.findViewById(R.id.reset).performClick();
        assertEquals("", firstName.getText().toString());
        // Reset clears the error marks as well as the text.
        assertNull(town.getError());
    }
}
