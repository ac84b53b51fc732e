package unnamed;

import android.os.Looper;
import androidx.annotation.Keep;

import ai.welraro.android.sdk.WelraroException;
import retrofit2.Response;

/**
 * Argument checks of the chat SDK: a string that is neither null nor empty, a required argument
 * that must not be null (else a WelraroException naming it), and a server response that came back
 * successful with a body.
 */
@Keep
public class StringChecks {

    public static boolean notNullNonEmpty(CharSequence value) {
        return value != null && value.length() != 0;
    }

    /** Like {@link #notNullNonEmpty(String)}; when it fails and throwIfInvalid is set, throws naming the value. */
    public static boolean notNullNonEmpty(String value, boolean throwIfInvalid, String name) {
        boolean valid = notNullNonEmpty(value);
        if (!valid && throwIfInvalid) {
            throw new WelraroException(0, name + " cannot be null or empty");
        }
        return valid;
    }

    public static void notNull(Object value, String name) {
        if (value == null) {
            throw new WelraroException(0, name + " cannot be null");
        }
    }

    public static boolean isResponseSuccessful(Response<?> response) {
        return response != null && response.isSuccessful() && response.body() != null;
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
