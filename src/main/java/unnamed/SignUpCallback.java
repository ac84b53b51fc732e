package unnamed;

import androidx.annotation.Keep;

import ai.welraro.android.sdk.Callback;
import ai.welraro.android.sdk.Router;
import ai.welraro.android.sdk.WelraroException;
import ai.welraro.android.sdk.data.model.User;
import ai.welraro.android.sdk.signup.WelraroSyncAndSignUpActivity;

/**
 * The sign-up screen's last step: a signed-up user goes on to the business's channel with the
 * message the screen was started with (custom, automated or none), and the screen closes; a
 * failed sign-up shows the init-failed dialog.
 */
@Keep
public class SignUpCallback implements Callback<User> {

    public final WelraroSyncAndSignUpActivity activity;

    public SignUpCallback(WelraroSyncAndSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(User user) {
        if (StringChecks.notNullNonEmpty(activity.message)) {
            Router.launchChannelWithCustomMesssage(activity, activity.businessViaName, activity.message,
                    activity.source, activity.displayCustomMessage);
        } else {
            Router.launchChannelWithMesssage(activity, activity.businessViaName, activity.automatedMessage, activity.source);
        }
        activity.finish();
    }

    @Override
    public void failure(WelraroException exception) {
        WelraroSyncAndSignUpActivity.showInitFailedDialog(activity);
    }
}
