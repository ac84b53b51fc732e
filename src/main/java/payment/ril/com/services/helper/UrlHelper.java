package payment.ril.com.services.helper;

import payment.ril.com.services.Configuration;

/**
 * Holds the services configuration for the whole SDK: OCCServiceHelper sets it when it is made,
 * so the last helper built decides the configuration every request uses.
 */
public final class UrlHelper {

    private static volatile Configuration configuration;

    private UrlHelper() {
    }

    public static void updateConfiguration(Configuration newConfiguration) {
        configuration = newConfiguration;
    }
}
