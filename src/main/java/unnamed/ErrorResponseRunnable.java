package unnamed;

import ai.welraro.android.sdk.WelraroException;
import ai.welraro.android.sdk.sync.AsyncListener;

/** Hands a failed WelraroAsync task's error to its listener, on the main thread (no listener: dropped). */
public class ErrorResponseRunnable implements Runnable {

    public final AsyncListener<?> listener;
    public final WelraroException exception;

    public ErrorResponseRunnable(AsyncListener<?> listener, WelraroException exception) {
        this.listener = listener;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onError(exception);
        }
    }
}
