package unnamed;

import ai.welraro.android.sdk.Callback;
import ai.welraro.android.sdk.WelraroCache;
import ai.welraro.android.sdk.WelraroException;
import ai.welraro.android.sdk.data.model.User;
import ai.welraro.android.sdk.internal.PrefUtils;

/**
 * The answer to a user update: once the server accepts it, the updated user is saved and cached,
 * and the callback (which may be null) gets it.
 */
public class UserUpdateCallback extends ResponseCallback {

    public UserUpdateCallback(final User user, final Callback<User> callback) {
        super(new Callback<Boolean>() {
            @Override
            public void success(Boolean response) {
                PrefUtils.saveUser(SdkContextHolder.getInstance().context, user);
                WelraroCache.INSTANCE.setUser(user);
                if (callback != null) {
                    callback.success(user);
                }
            }

            @Override
            public void failure(WelraroException exception) {
                if (callback != null) {
                    callback.failure(exception);
                }
            }
        });
    }
}
