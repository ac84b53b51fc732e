package unnamed;

import ai.welraro.android.sdk.Callback;

/** The answer to a user auth token update: success(true) once the server accepts it. */
public class TokenCallback extends ResponseCallback {

    public TokenCallback(Callback<Boolean> callback) {
        super(callback);
    }
}
