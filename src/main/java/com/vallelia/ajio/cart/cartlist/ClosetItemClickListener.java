/*
 * Callbacks for closet product rows: taps on a product, size picks and add-to-bag, row refresh by
 * position, and out-of-stock handling, all sent to one implementer.
 */
package com.vallelia.ajio.cart.cartlist;

import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;

public interface ClosetItemClickListener {

    void onItemSelected(Product product, String sizeName);

    /** A tap on the product itself, with no size picked. */
    default void onItemSelected(Product product) {
        // The one-argument form forwards with a null size name, so every implementation of the
        // two-argument form must accept null there.
        onItemSelected(product, null);
    }

    void addToBag(final Product product, final ProductOptionItem productOptionItem);

    void showBottomSheetForOOSItems();

    void notifyItemChange(int position);

    void notifyPrevItemChange(int position);

    void getSizesOfProduct(final Product product);

    void onSizeSelected(ProductOptionItem productOptionItem, String sizeName);

    void onOOsItemClick(Product product);
}
