/*
 * Unchecked exception for SDK failures that carries an int error code along with the message and
 * cause. Each constructor that takes no code stores ERROR_UNKNOWN, and the others store the given
 * code. toString returns only the message, without the class name.
 */
package ai.welraro.android.sdk;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
public class WelraroException extends RuntimeException {

    /**
     * Codes meant for the error field; ErrorType lists no values, so any int can be passed.
     */
    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_LIBRARY_NOT_INITIALIZED = 0;
    public static final int ERROR_SCHEDULED_DOWNTIME = 1;
    public static final int ERROR_WELRARO_OLD_USER_NOT_VALID = 2;
    public static final int ERROR_ILLEGAL_ARGUMENT = 3;
    public static final int ERROR_ANDROID_VERSION_NOT_SUPPORTED = 4;
    public static final long serialVersionUID = -7269055969951073566L;

    @ErrorType
    public final int error;

    /**
     * Source retention means the annotation is dropped at compile time and only tools reading the
     * source see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Keep
    public @interface ErrorType {
    }

    public WelraroException() {
        super();
        this.error = ERROR_UNKNOWN;
    }

    public WelraroException(String message) {
        this(ERROR_UNKNOWN, message);
    }

    public WelraroException(@ErrorType int error, String message) {
        super(message);
        this.error = error;
    }

    public WelraroException(String message, Throwable cause) {
        this(ERROR_UNKNOWN, message, cause);
    }

    public WelraroException(@ErrorType int error, String message, Throwable cause) {
        super(message, cause);
        this.error = error;
    }

    public WelraroException(Throwable cause) {
        this(ERROR_UNKNOWN, cause);
    }

    public WelraroException(@ErrorType int error, Throwable cause) {
        super(cause);
        this.error = error;
    }

    @ErrorType
    public int getError() {
        return error;
    }

    @Override
    public String toString() {
        // Null for the no-argument constructor; for a cause-only exception, Throwable sets the
        // message to the cause's toString.
        return getMessage();
    }
}
