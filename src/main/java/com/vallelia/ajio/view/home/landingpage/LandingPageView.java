/*
 * Declares what the landing-page screen offers to the code driving it: progress display, content
 * and recently viewed product delivery, toolbar title, scrolling, notifications and starting an
 * activity for a tapped component.
 */
package com.vallelia.ajio.view.home.landingpage;

import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.services.data.Product.Product;

import java.util.ArrayList;
import java.util.List;

public interface LandingPageView {
	/**
	 * Distinct integer codes 1 to 10, named after data-load results and navigation targets.
	 */
	int ERROR_GET_DATA = 1;
	int SUCCESS_GET_DATA = 2;
	int GENERAL_ACTIVITY = 3;
	int CATEGORY_ACTIVITY = 4;
	int OPEN_PLAY_STORE = 5;
	int DISMISS_RATING_VIEW = 6;
	int OPEN_NEW_AJIO_STORY_ACTIVITY = 7;
	int OPEN_ORDER_DETAIL = 8;
	int OPEN_ORDER_LIST = 9;
	int DISMISS_ORDER_VIEW = 10;

	void dismissProgressDialog();

	void pushOpenScreenEvent(String screenName);

	void setHomeContentData(ArrayList<NewPageDetails> mHomeContentArrayList);

	void setRecentlyViewedProducts(List<Product> productArrayList);

	void setToolbarTitle();

	void scrollToTop();

	void showNotificationMessage(int notificationType);

	void showProgressDialog();

	void startActivity(LandingItemInfo landingItemInfo, int requestCode);
}
