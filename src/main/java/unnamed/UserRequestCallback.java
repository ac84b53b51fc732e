package unnamed;

import ai.welraro.android.sdk.Callback;

/** The answer to a user data request (the user's custom data sync): success(true) once the server accepts it. */
public class UserRequestCallback extends ResponseCallback {

    public UserRequestCallback(Callback<Boolean> callback) {
        super(callback);
    }
}
