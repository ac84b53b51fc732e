package com.vallelia.ajio.fragment.landingpage;

import android.os.Bundle;

import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.fragment.ProductDetailsFragment;
import com.vallelia.ajio.services.data.Product.Product;

/**
 * Opens the product details screen for one product: execute puts the product code in a bundle
 * under "PRODUCT_CODE" and adds a ProductDetailsFragment with the tag "product_list".
 */
public class ProductClickHandle {
	BaseActivity baseActivity;
	Product product;
	
	public ProductClickHandle(BaseActivity baseActivity,
			Product product) {
		super();
		this.baseActivity = baseActivity;
		this.product = product;
	}

	public void execute() {
		Bundle b = new Bundle();
		b.putString("PRODUCT_CODE", product.getCode());
		
		ProductDetailsFragment productDetailsFragment =  ProductDetailsFragment.newInstance(b);
		// instanceof is false for null, so nothing is added when no activity was given.
		if (baseActivity instanceof BaseActivity) {
			baseActivity.addFragment(productDetailsFragment, "product_list", true);
		}
	}
}
