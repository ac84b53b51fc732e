// Stand-in for the predefined custom parameters of an Affise event (com.affise.attribution, not served by the
// registry): it keeps the conversion id made from an order id and a product id and hands it back.
package com.affise.attribution.events.parameters;

public class PredefinedCustom {
    private String conversionId;

    public String conversionId(String orderId, String productId) {
        conversionId = orderId + "_" + productId;
        return conversionId;
    }
}
