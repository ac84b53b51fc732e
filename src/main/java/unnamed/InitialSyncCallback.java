package unnamed;

import androidx.annotation.Keep;

import ai.welraro.android.sdk.Callback;
import ai.welraro.android.sdk.WelraroException;
import ai.welraro.android.sdk.WelraroLib;
import ai.welraro.android.sdk.signup.WelraroSyncAndSignUpActivity;

/**
 * The sign-up screen's first step: once the initial data sync is done, the user is signed up
 * (SignUpCallback takes it from there); a failed sync shows the init-failed dialog.
 */
@Keep
public class InitialSyncCallback implements Callback<Boolean> {

    public final WelraroSyncAndSignUpActivity activity;

    public InitialSyncCallback(WelraroSyncAndSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Boolean response) {
        WelraroLib.signUp(activity.signUpData, new SignUpCallback(activity));
    }

    @Override
    public void failure(WelraroException exception) {
        WelraroSyncAndSignUpActivity.showInitFailedDialog(activity);
    }
}
