/*
 * Callback raised when an image is tapped. It receives the productCode string held by
 * QuickViewItemAdaptor.
 */
package com.vallelia.ajio.view.cart.quickview;

interface QuickViewItemClickListener {
    void onItemClick(String prodUrl);
}
