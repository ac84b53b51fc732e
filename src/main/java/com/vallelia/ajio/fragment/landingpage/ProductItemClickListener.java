package com.vallelia.ajio.fragment.landingpage;

import android.view.View;
import android.widget.AdapterView;

import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.services.data.Product.Product;

import java.util.List;

/**
 * Item-click listener for a product list; the clicked position selects a product from the list
 * given at construction and passes it to ProductClickHandle.
 */
public class ProductItemClickListener implements AdapterView.OnItemClickListener {
	List<Product> list;
	BaseActivity baseActivity;
	
	public ProductItemClickListener(BaseActivity baseActivity,List<Product> list) {
		this.list = list;
		this.baseActivity = baseActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list is read at click time, so the position must match the list's current order and
		// size.
		Product cloneProduct = list.get(position);
		
		ProductClickHandle productClickHandle = new ProductClickHandle(baseActivity, cloneProduct);
		productClickHandle.execute();
	}
}
