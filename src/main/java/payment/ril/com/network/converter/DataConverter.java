package payment.ril.com.network.converter;

import java.lang.reflect.Type;
import java.util.List;

import payment.ril.com.network.converter.exception.DataConverterException;

/**
 * Turns the raw text of a reply into its model; the service helper builds one Helper per request
 * naming the success model and the error model.
 */
public interface DataConverter {

    <T> T convert(String data, Class<T> clazz) throws DataConverterException;

    <T> List<T> convertList(String data, Class<T> clazz) throws DataConverterException;

    /**
     * The list type to read for clazz, or null when the converter has none of its own.
     */
    <T> Type getAssociatedTypeFromClass(Class<T> clazz);

    /**
     * An error body of the error model's shape, for replies whose own body cannot be read.
     */
    String createErrorMessage(String errorMessage, String errorType);

    /**
     * What one request converts to: the success class, the error class and an optional helper
     * object handed along with them.
     */
    final class Helper<T, Z> {

        public final Class<T> successClass;
        public final Class<Z> errorClass;
        public final Object helperObject;

        public Helper(Class<T> successClass, Class<Z> errorClass, Object helperObject) {
            this.successClass = successClass;
            this.errorClass = errorClass;
            this.helperObject = helperObject;
        }

        public static <T, Z> Helper<T, Z> build(Class<T> successClass, Class<Z> errorClass, Object helperObject) {
            return new Helper<>(successClass, errorClass, helperObject);
        }

        public Class<T> getSuccessClass() {
            return successClass;
        }

        public Class<Z> getErrorClass() {
            return errorClass;
        }
    }
}
