package com.vallelia.ajio.plp.callbacks;

import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.SaleGAData;
import com.vallelia.ajio.utility.DodTimerFinishListener;

/**
 * Implementers must also handle the DodTimerFinishListener callbacks. The closet add and remove
 * calls take the same type argument.
 */
public interface OnPLPProductClickListener extends DodTimerFinishListener
{
	void addToCloset (Product product, String type);

	/** The closet button of a card; source tells which card layout asked. */
	default void addToCloset (Product product, String type, int source) {
		addToCloset(product, type);
	}

	void onItemClicked (String pageUrl, int position, Product product, String listName, float value, SaleGAData saleGAData);

	/** A tap on one of the product's images (position is the image's), without price details. */
	default void onItemClicked (int position, Product product) {
		String code = product != null && product.getFnlColorVariantData() != null ? product.getFnlColorVariantData().getColorGroup() : null;
		onItemClicked(code, position, product, null, 0f, null);
	}

	/** A tap on a product card outside a sale (no sale analytics). */
	default void onItemClicked (String pageUrl, int position, Product product, String listName, float value) {
		onItemClicked(pageUrl, position, product, listName, value, null);
	}

	void removeFromCloset (Product product, String type);

	/** The closet (wishlist) icon of a compose product card: the product goes to the closet under its colour group. */
	default void onClosetWishListClick (Product product) {
		addToCloset(product, product != null && product.getFnlColorVariantData() != null ? product.getFnlColorVariantData().getColorGroup() : null);
	}

	/**
	 * It is called to get the SimilarProducts corresponding to a product
	 */
	void showSimilarProducts(Product product, String currentOrientation);
}
