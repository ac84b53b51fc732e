/*
 * Turns a banner tap into navigation. execute opens a product list fragment inside the home parent
 * for the banner's link, shown as a grid or as a list depending on the banner's page type. A
 * banner with no link or no page, or with any other page value, does nothing.
 */
package com.vallelia.ajio.fragment.landingpage;

import android.os.Bundle;

import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.fragment.HomeParent;
import com.vallelia.ajio.fragment.ProductListFragment;
import com.vallelia.ajio.services.data.BannerImageDetails;

public class BannerImageClickHandle {
	BaseActivity baseActivity;
	BannerImageDetails bannerImageDetails;
	
	public BannerImageClickHandle(BaseActivity baseActivity,
			BannerImageDetails bannerImageDetails) {
		super();
		this.baseActivity = baseActivity;
		this.bannerImageDetails = bannerImageDetails;
	}
	
	public void execute() 
	{
		// Both link and page must be present; the page comparison ignores case, so
		// "ProductGridPage" also matches.
		if(bannerImageDetails.getUrlLink() != null && bannerImageDetails.getPage() != null)
		{
			if(bannerImageDetails.getPage().equalsIgnoreCase("productGridPage"))
			{
				Bundle bundle = new Bundle();
				bundle.putString("INTENT_EXTRA_CATEGORY", bannerImageDetails.getUrlLink());
				// The grid flag is the only difference between the two branches; both use the same
				// category key and pass the same arguments to addChildFragment.
				bundle.putBoolean("INTENT_PRODUCT_COLLECTION_ISGRID", true);
				ProductListFragment childFragment = ProductListFragment.newInstance(bundle); 
				baseActivity.addChildFragment(HomeParent.newInstance(), childFragment, true, "product_list");
			}
			else if(bannerImageDetails.getPage().equalsIgnoreCase("productListPage"))
			{
				Bundle bundle = new Bundle();
				bundle.putString("INTENT_EXTRA_CATEGORY", bannerImageDetails.getUrlLink());
				bundle.putBoolean("INTENT_PRODUCT_COLLECTION_ISGRID", false);
				ProductListFragment childFragment = ProductListFragment.newInstance(bundle); 
				baseActivity.addChildFragment(HomeParent.newInstance(), childFragment, true, "product_list");
			}
		}
		
		
	}
}
