// Stand-in for ProductAction of Google Analytics v4 enhanced e-commerce (not served by the registry): the
// action of a hit and its fields, as hit parameters.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the action under "&pa" and each setter's value under its own key; build returns a copy, so
 * later setters leave maps already built unchanged.
 */
public class ProductAction {
    public static final String ACTION_ADD = "add";
    public static final String ACTION_CHECKOUT = "checkout";
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_PURCHASE = "purchase";
    public static final String ACTION_REMOVE = "remove";

    private final Map<String, String> fields = new HashMap<>();

    public ProductAction(String action) {
        fields.put("&pa", action);
    }

    private ProductAction put(String key, String value) {
        fields.put(key, value);
        return this;
    }

    public ProductAction setCheckoutStep(int step) { return put("&cos", Integer.toString(step)); }

    public ProductAction setCheckoutOptions(String options) { return put("&col", options); }

    public ProductAction setTransactionId(String id) { return put("&ti", id); }

    public ProductAction setTransactionRevenue(double revenue) { return put("&tr", Double.toString(revenue)); }

    public ProductAction setTransactionCouponCode(String code) { return put("&tcc", code); }

    public Map<String, String> build() {
        return new HashMap<>(fields);
    }
}
