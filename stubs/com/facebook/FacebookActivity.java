// Stand-in for FacebookActivity of the Facebook SDK (facebook-common, served; this class alone is replaced): the login
// dialog that LoginManager opens, which on a phone signs in through the Facebook app or facebook.com (neither here).
// It answers the login request as the account the user picks, the system property facebook.account: its e-mail, and
// after a comma another e-mail when its token names another. The access token names the e-mail as the Google sign-in's
// stand-in's ID token does (header, payload with "email", no signature), its user id is the account's e-mail (which the
// Graph API's stand-in, GraphRequestAsyncTask, gives as the profile's), and it grants the permissions asked for.
// Without the property the user cancels. The result is LoginFragment's, which LoginManager.onActivityResult reads.
package com.facebook;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class FacebookActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle asked = getIntent().getBundleExtra(LoginFragment.REQUEST_KEY);
        LoginClient.Request request = asked == null ? null : asked.getParcelable(LoginFragment.EXTRA_REQUEST);
        String[] picked = System.getProperty("facebook.account", "").split(",");
        LoginClient.Result result;
        if (request == null || picked[0].isEmpty()) {
            result = LoginClient.Result.createCancelResult(request, "User canceled log in.");
        } else {
            String email = picked[0].trim();
            AccessToken token = new AccessToken(token(picked.length > 1 ? picked[1].trim() : email), request.getApplicationId(), email,
                    request.getPermissions(), null, null, AccessTokenSource.WEB_VIEW, null, null, null, null);
            result = LoginClient.Result.createTokenResult(request, token);
        }
        Bundle answer = new Bundle();
        answer.putParcelable(LoginFragment.RESULT_KEY, result);
        setResult(result.code == LoginClient.Result.Code.CANCEL ? RESULT_CANCELED : RESULT_OK, new Intent().putExtras(answer));
        finish();
    }

    private static String token(String email) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"email\":\"" + email + "\"}").getBytes(StandardCharsets.UTF_8)) + ".";
    }
}
