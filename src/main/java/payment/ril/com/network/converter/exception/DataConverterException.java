package payment.ril.com.network.converter.exception;

/**
 * A {@link DataConverterException} exception.
 * 
 */
public class DataConverterException extends Exception {

	/**
	 * Fixed serial version so serialized instances stay readable while the exception's fields are
	 * unchanged.
	 */
	public static final long serialVersionUID = 1L;
	
   
    /**
     * Constructs an empty {@link DataConverterException}.
     */
    public DataConverterException() {
    }

    /**
     * Constructs a {@link DataConverterException} with a message.
     * @param message   Message for @DataConverterException
     */
    public DataConverterException(String message) {
        // Only the message is stored; use the two-argument constructor to keep the underlying
        // cause.
        super(message);
    }

    /** Constructs a {@link DataConverterException} with a message and a causing {@link Throwable}.
     * @param message   Message for @DataConverterException
     * @param cause     Throwable cause for exception
     */
    public DataConverterException(String message, Throwable cause) {
        super(message, cause);
    }
}
