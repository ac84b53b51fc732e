package payment.ril.com.services;

/**
 * The payment engine's server set-up: its base address (production or UAT) and whether requests
 * go through OkHttp rather than Volley's default stack.
 */
public class Configuration {

    private String backendUrl;
    private boolean okhttp;

    public String getBackendUrl() {
        return backendUrl;
    }

    public void setBackendUrl(String backendUrl) {
        this.backendUrl = backendUrl;
    }

    public boolean isOkhttp() {
        return okhttp;
    }

    public void setOkhttp(boolean okhttp) {
        this.okhttp = okhttp;
    }
}
