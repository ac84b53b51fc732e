package com.vallelia.ajio.fragment.landingpage;

import android.view.View;

import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.services.data.BannerImageDetails;

/**
 * Click listener for a single banner view; each click builds a new BannerImageClickHandle for the
 * banner fixed at construction and runs it, so banner navigation is decided in one place.
 */
public class BannerImageClickListener  implements View.OnClickListener {
	
	BannerImageDetails bannerImageDetails;
	BaseActivity baseActivity;
	
	public BannerImageClickListener(BaseActivity baseActivity,BannerImageDetails bannerImageDetails) {
		this.bannerImageDetails = bannerImageDetails;
		this.baseActivity = baseActivity;
	}

	@Override
	public void onClick(View view) {
		BannerImageClickHandle bannerImageClickHandle = new BannerImageClickHandle(baseActivity, bannerImageDetails);
		bannerImageClickHandle.execute();		
	}
}
