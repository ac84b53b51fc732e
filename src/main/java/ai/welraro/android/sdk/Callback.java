package ai.welraro.android.sdk;

import androidx.annotation.Keep;

/** The outcome of an SDK call: its result, or the error it failed with. */
@Keep
public interface Callback<T> {

    void success(T response);

    void failure(WelraroException exception);
}
