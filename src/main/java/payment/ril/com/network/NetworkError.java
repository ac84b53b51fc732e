package payment.ril.com.network;

import java.util.List;

/**
 * An error body in the errors-list shape, {"errors":[{"type":"...","message":"..."}]}, which the
 * engine sends and the SDK makes for failures of its own.
 */
public class NetworkError {

    public List<ErrorMessage> errors;

    public List<ErrorMessage> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorMessage> errors) {
        this.errors = errors;
    }

    /** The first error of the list; an empty one (no type, no message) when the list is empty. */
    public ErrorMessage getErrorMessage() {
        if (errors == null || errors.isEmpty() || errors.get(0) == null) {
            return new ErrorMessage();
        }
        return errors.get(0);
    }

    public static class ErrorMessage {

        public String type;
        public String message;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
