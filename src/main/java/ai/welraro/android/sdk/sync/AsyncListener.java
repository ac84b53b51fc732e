package ai.welraro.android.sdk.sync;

import ai.welraro.android.sdk.LogUtils;
import ai.welraro.android.sdk.WelraroException;

import androidx.annotation.Keep;

/**
 * Receives the result of SDK work run off the main thread (WelraroAsync, image and location
 * loading), on the main thread: the value, or the error. An error that a listener does not take
 * is logged.
 */
@Keep
public abstract class AsyncListener<T> {

    public abstract void onResponse(T response);

    public void onError(WelraroException error) {
        LogUtils.logD("AsyncListener", String.valueOf(error.getMessage()));
    }
}
