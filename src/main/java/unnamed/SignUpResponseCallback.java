package unnamed;

import ai.welraro.android.sdk.Callback;
import ai.welraro.android.sdk.WelraroException;
import ai.welraro.android.sdk.data.model.User;
import ai.welraro.android.sdk.sync.AsyncListener;

/** Hands the signed-up user, or the sign-up error, to the caller's callback (on the main thread). */
public class SignUpResponseCallback extends AsyncListener<User> {

    private final Callback<User> callback;

    public SignUpResponseCallback(Callback<User> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(User response) {
        callback.success(response);
    }

    @Override
    public void onError(WelraroException error) {
        callback.failure(error);
    }
}
