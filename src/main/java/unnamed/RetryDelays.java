package unnamed;

import androidx.annotation.Keep;

/** How long the chat SDK waits before retrying a failed attempt: one more second per attempt made. */
@Keep
public class RetryDelays {

    public static final long STEP_MILLIS = 1000L;

    public static long getDelay(int attempt) {
        return STEP_MILLIS * Math.max(1, attempt);
    }
}
