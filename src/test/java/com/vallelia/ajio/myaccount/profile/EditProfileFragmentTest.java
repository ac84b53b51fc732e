/*
 * Checks that saving the edit-profile form changes the profile held by ShopServer, and that a new
 * mobile number is saved only after an OTP sheet accepts the code issued to it. The form is
 * MyAccountActivity's mFragment under OPTYPE 0. The save helper clicks its OK button and waits for
 * a toast, and profile reads the stored profile straight from ShopServer over HTTP, so the
 * assertions see server state rather than the screen. The OTP test leaves a changed number on the
 * server, so it restarts ShopServer on the same port at its end.
 */
package com.vallelia.ajio.myaccount.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity;
import com.vallelia.ajio.services.data.user.UserProfileData;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** Edit profile (MyAccountActivity's default OPTYPE 0): the saved form changes the profile on the server. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileFragmentTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /**
     * Reads the whole response body as UTF-8 and parses it as one JSON object; the profile is
     * keyed by the account's email, although the sign-in uses the phone number.
     */
    private static JsonObject profile(String user) throws Exception {
        try (InputStream in = new URL(ShopServer.address() + "/my_account/get_profile/" + user).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * The sign-in must come before the activity is built, so that the form loads that account.
     */
    private static EditProfileFragment open() {
        SignIn.as("9000000005");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class).putExtra("OPTYPE", 0);
        return Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get().mFragment;
    }

    private static void save(EditProfileFragment form) {
        // The ScrollView's single child holds the form fields; each direct child that is a Button
        // labelled OK is clicked.
        ViewGroup fields = (ViewGroup) form.mScrollviewEditProfile.getChildAt(0);
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (fields.getChildAt(i) instanceof Button && "OK".contentEquals(((Button) fields.getChildAt(i)).getText())) {
                fields.getChildAt(i).performClick();
            }
        }
        // A toast appears once the save finishes, whether it succeeds or fails, and the tests read
        // its text afterwards.
        SignIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void aSavedNameReachesTheProfile() throws Exception {
        EditProfileFragment form = open();
        form.firstName.setText("Devan");
        form.lastName.setText("Nair");
        // The phone number stays the account's own, so the save completes at once, without the OTP
        // step that the other test covers.
        form.telephoneField.setText("9000000005");
        save(form);

        assertEquals("Your profile has been updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Devan", profile("dev@example.com").get("firstName").getAsString());
    }

    @Test
    public void aNewMobileNumberIsSavedWithTheOtpSentToIt() throws Exception {
        SignIn.as("9000000005");
        // The form is handed a profile whose number is the current one under EDIT_PROFILE_DATA;
        // the number typed next differs from it.
        UserProfileData shown = new UserProfileData();
        shown.setMobileNumber("9000000005");
        Bundle data = new Bundle();
        data.putSerializable(EditProfileFragment.EDIT_PROFILE_DATA, shown);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class).putExtra("OPTYPE", 0).putExtra("OPBUNDLE", data);
        EditProfileFragment form = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get().mFragment;
        form.firstName.setText("Dev");
        form.telephoneField.setText("9000000099");
        save(form);

        // the sheet asks for the OTP sent to the new number: a wrong one is refused, the right one saves the number
        Fragment sheet = form.getChildFragmentManager().findFragmentByTag(UpdateProfileOtpBottomSheetFragment.TAG);
        EditText otp = sheet.getView().findViewById(R.id.otp_value);
        // Picks whichever of two codes differs from the one issued, so the typed code is wrong
        // whatever the server issued; if it issued 000000, then 111111 is typed.
        otp.setText("000000".equals(ShopServer.issuedOtp("9000000099")) ? "111111" : "000000");
        ok(sheet.getView());
        SignIn.idleUntil(() -> SignIn.texts(sheet.getView()).contains("Invalid OTP"));
        // After the refusal the stored number is still the old one.
        assertEquals("9000000005", profile("dev@example.com").get("mobileNumber").getAsString());
        // issuedOtp gives the code the server sent to the new number, so this attempt must be
        // accepted.
        otp.setText(ShopServer.issuedOtp("9000000099"));
        ok(sheet.getView());
        SignIn.idleUntil(() -> "Your profile has been updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9000000099", profile("dev@example.com").get("mobileNumber").getAsString());
        // The restart on the same port restores the server's data with the original number, and
        // keeping the port leaves the app's configured address valid for later tests.
        int port = new URL(ShopServer.address()).getPort(); // Dev's own number again for the other tests: the data anew
        ShopServer.stop();
        ShopServer.start(port);
    }

    /**
     * Clicks every touchable TextView labelled OK; EditText is a TextView subclass and is
     * excluded, so only labels and buttons match.
     */
    private static void ok(View root) {
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && !(v instanceof EditText) && "OK".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
    }
}
