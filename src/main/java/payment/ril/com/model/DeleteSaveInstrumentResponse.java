package payment.ril.com.model;

/**
 * The engine's answer to deleting a saved instrument: an error, or none when it was deleted.
 */
public class DeleteSaveInstrumentResponse {

    public Error error;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }
}
