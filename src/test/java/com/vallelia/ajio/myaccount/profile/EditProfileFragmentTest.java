package com.vallelia.ajio.myaccount.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

    private static JsonObject profile(String user) throws Exception {
        try (InputStream in = new URL(ShopServer.address() + "/my_account/get_profile/" + user).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static EditProfileFragment open() {
        SignIn.as("9000000005");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class).putExtra("OPTYPE", 0);
        return Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get().mFragment;
    }

    private static void save(EditProfileFragment form) {
        ViewGroup fields = (ViewGroup) form.mScrollviewEditProfile.getChildAt(0);
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (fields.getChildAt(i) instanceof Button && "OK".contentEquals(((Button) fields.getChildAt(i)).getText())) {
                fields.getChildAt(i).performClick();
            }
        }
        SignIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void aSavedNameReachesTheProfile() throws Exception {
        EditProfileFragment form = open();
        form.firstName.setText("Devan");
        form.lastName.setText("Nair");
        form.telephoneField.setText("9000000005");
        save(form);

        assertEquals("Your profile has been updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Devan", profile("dev@example.com").get("firstName").getAsString());
    }

    @Test
    public void aNewMobileNumberWithoutItsOtpIsRefused() throws Exception {
        EditProfileFragment form = open();
        form.firstName.setText("Dev");
        form.telephoneField.setText("9000000099");
        save(form);

        assertEquals("Profile not able to update", ShadowToast.getTextOfLatestToast());
        assertEquals("9000000005", profile("dev@example.com").get("mobileNumber").getAsString());
    }
}
