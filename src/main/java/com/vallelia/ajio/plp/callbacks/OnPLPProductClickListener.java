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

	void onItemClicked (String pageUrl, int position, Product product, String listName, float value, SaleGAData saleGAData);

	void removeFromCloset (Product product, String type);

	/**
	 * It is called to get the SimilarProducts corresponding to a product
	 */
	void showSimilarProducts(Product product, String currentOrientation);
}
