package unnamed;

/**
 * How a configured chat service is made: its base url (the SDK's own when none is set) and its
 * connect and read timeouts in seconds.
 */
public class ApiConfig {

    public final String baseUrl;
    public final long connectTimeoutSeconds;
    public final long readTimeoutSeconds;

    public ApiConfig(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.connectTimeoutSeconds = builder.connectTimeoutSeconds;
        this.readTimeoutSeconds = builder.readTimeoutSeconds;
    }

    public static class Builder {
        public String baseUrl;
        public long connectTimeoutSeconds = 30;
        public long readTimeoutSeconds = 30;
    }
}
