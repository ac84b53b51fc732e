/*
 * Callback contract for product cards: adding an item with a chosen option to the bag, selecting
 * an item, and selecting a size.
 */
package com.vallelia.ajio.view.cart.cartlist;

import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;

interface ClosetItemClickListener {

    void addToBag(Product data, ProductOptionItem optionItem);

    void onItemSelected(Product item);

    void onSizeSelected(final ProductOptionItem option, String flow);
}
