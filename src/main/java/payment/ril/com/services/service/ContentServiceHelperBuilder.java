/*
 * Builds a ContentServiceHelper by wiring a Volley-backed network manager and a JSON converter
 * into OCCServiceHelper.
 */
package payment.ril.com.services.service;

import android.content.Context;

import java.lang.reflect.Type;

import payment.ril.com.network.converter.JsonDataConverter;
import payment.ril.com.network.manager.volley.VolleyPersistenceManager;
import payment.ril.com.services.Configuration;
import payment.ril.com.services.utils.JsonUtils;

public final class ContentServiceHelperBuilder {

    /**
     * Every call creates a new VolleyPersistenceManager and helper, so built instances share
     * nothing. DBEnabled goes to the manager and tagManagerEnabled to the helper.
     */
    public static ContentServiceHelper build(final Context context, final Configuration configuration, boolean tagManagerEnabled, boolean DBEnabled) {
        final VolleyPersistenceManager networkManager = new VolleyPersistenceManager(context, DBEnabled);
        // Both converter hooks only forward to JsonUtils. List type lookup therefore throws on a
        // null class and returns null for any class other than Error.
        return new OCCServiceHelper(context, configuration, networkManager, new JsonDataConverter() {
            @Override
            public <T> Type getAssociatedTypeFromClass(Class<T> clazz) {
                return JsonUtils.getAssociatedTypeFromClass(clazz);
            }

            @Override
            public String createErrorMessage(String errorMessage, String errorType) {
                return JsonUtils.createErrorMessage(errorMessage, errorType);
            }
        }, tagManagerEnabled);
    }
}
