package com.vallelia.ajio.fragment.landingpage;

import android.view.View;

import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.services.data.Product.Product;

/**
 * Click listener for a single product view; each click runs a new ProductClickHandle for the
 * product fixed at construction, sharing the details navigation with list item clicks.
 */
public class ProductClickListener implements View.OnClickListener {
	Product product;
	BaseActivity baseActivity;
	
	public ProductClickListener(BaseActivity baseActivity,Product product) {
		super();
		this.product = product;
		this.baseActivity = baseActivity;
	}

	@Override
	public void onClick(View v) {
		ProductClickHandle productClickHandle = new ProductClickHandle(baseActivity, product);
		productClickHandle.execute();
	}
}
