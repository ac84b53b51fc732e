// Stand-in for HitBuilders of Google Analytics v4 for Android (not served by the registry): builders of the
// parameter map of one hit, with the real parameter names.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder> {
        private final Map<String, String> params = new HashMap<>();
        private final List<Product> products = new ArrayList<>();
        private final Map<String, List<Product>> impressions = new LinkedHashMap<>();
        private ProductAction productAction;

        @SuppressWarnings("unchecked")
        public final T set(String key, String value) {
            if (key != null) params.put(key, value);
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public T setCustomMetric(int index, float metric) {
            return set("&cm" + index, Float.toString(metric));
        }

        /**
         * Puts the whole URL under "&dl" in this stub, unlike Google Analytics, which reads the
         * campaign parameters (utm_source, utm_medium and the like) out of the URL and sets those
         * instead.
         */
        public T setCampaignParamsFromUrl(String url) {
            return set("&dl", url);
        }

        @SuppressWarnings("unchecked")
        public T addProduct(Product product) {
            if (product != null) products.add(product);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addImpression(Product product, String impressionList) {
            if (product != null) {
                String list = impressionList == null ? "" : impressionList;
                List<Product> l = impressions.get(list);
                if (l == null) impressions.put(list, l = new ArrayList<>());
                l.add(product);
            }
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setProductAction(ProductAction action) {
            productAction = action;
            return (T) this;
        }

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>(params);
            if (productAction != null) hit.putAll(productAction.build());
            for (int i = 0; i < products.size(); i++) hit.putAll(products.get(i).build("&pr" + (i + 1)));
            int listIndex = 1;
            for (Map.Entry<String, List<Product>> e : impressions.entrySet()) {
                String prefix = "&il" + listIndex;
                hit.put(prefix + "nm", e.getKey());
                for (int i = 0; i < e.getValue().size(); i++) hit.putAll(e.getValue().get(i).build(prefix + "pi" + (i + 1)));
                listIndex++;
            }
            return hit;
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }
    }
}
