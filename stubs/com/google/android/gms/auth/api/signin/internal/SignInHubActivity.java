// Stand-in for SignInHubActivity of Google Play services' sign-in (play-services-auth, served; this class alone is
// replaced): the screen that GoogleSignInClient.getSignInIntent opens, which on a phone hands over to Play services'
// account picker (no Play services here). It answers as the account the user picks, the system property
// google.account: its e-mail, and after a comma another e-mail when its ID token names another; the ID token names
// the e-mail as Google's does (a JWT: header, payload with "email", no signature). Without the property the user
// backs out (SIGN_IN_CANCELLED). The result carries the extras GoogleSignIn.getSignedInAccountFromIntent reads.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;

public class SignInHubActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] picked = System.getProperty("google.account", "").split(",");
        if (picked[0].isEmpty()) {
            setResult(RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        } else {
            String email = picked[0].trim();
            String idToken = idToken(picked.length > 1 ? picked[1].trim() : email);
            GoogleSignInAccount account = GoogleSignInAccount.zaa(email, idToken, email, null, null, null, null,
                    System.currentTimeMillis() / 1000 + 3600, email, Collections.emptySet());
            setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        }
        finish();
    }

    private static String idToken(String email) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"email\":\"" + email + "\"}").getBytes(StandardCharsets.UTF_8)) + ".";
    }
}
