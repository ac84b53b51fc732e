package com.vallelia.ajio.fragment.landingpage;

import android.view.View;
import android.widget.AdapterView;

import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.services.data.BannerImageDetails;

import java.util.List;

/**
 * Item-click listener for a list of banners; the clicked position picks a banner from the list
 * given at construction, and that banner goes through BannerImageClickHandle in the same way as a
 * single-banner click.
 */
public class BannerImageItemClickListener implements AdapterView.OnItemClickListener {
	BaseActivity baseActivity;
	List<BannerImageDetails> list;
	
	public BannerImageItemClickListener(BaseActivity baseActivity,
			List<BannerImageDetails> list) {
		this.baseActivity = baseActivity;
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list is read at click time, so the position must be valid for its current contents.
		BannerImageDetails bannerImageDetails = list.get(position);
		BannerImageClickHandle bannerImageClickHandle = new BannerImageClickHandle(baseActivity, bannerImageDetails);
		bannerImageClickHandle.execute();
	}
	
}
