package com.vallelia.ajio.plp;

import com.vallelia.ajio.viewmodel.PLPViewModel;
import com.vallelia.ajio.services.data.OfferInfoCartData;
import com.vallelia.ajio.services.data.Product.ProductsList;

/**
 * The Interface PlpView.
 */
public interface PlpView {
	
	/** The success item  added. */
	int SUCCESS_ITEM__ADDED = 3;

	/** The error model update. */
	int ERROR_MODEL_UPDATE = 1;
	
	/** The error item already added. */
	int ERROR_ITEM_ALREADY_ADDED = 2;
	
	/** The view type filter half screen. */
	int VIEW_TYPE_FILTER_HALF_SCREEN = 4;		
	
	/** The view type filter full screen. */
	int VIEW_TYPE_FILTER_FULL_SCREEN = 5;	

	/**
	 * Show notification message.
	 *
	 * @param actionCode the action code
	 */
	void showNotificationMessage(int actionCode);	

	/**
	 * On add to closet success.
	 *
	 * @param closetId the closet id
	 */
	void onAddToClosetSuccess(int closetId);

	/**
	 * Show progress dialog.
	 */
	void showProgressDialog();

	/**
	 * Dismiss progress dialog.
	 */
	void dismissProgressDialog();

	/**
	 * Set the product list to view.
	 *
	 * @param 	productsList - Product list
	 */
	void setProductList(ProductsList productsList);

	/**
	 * Notify view for fetch more product views
	 */
	void showFetchMoreProductView();

	/**
	 * Set the product sort option to View
	 *
	 * @param plpdataViewModel - Data to populate the sort option dialog
	 */
	void showSortView(PLPViewModel plpdataViewModel);

	/**
	 * Shows filter view in Half card or full card view
	 * 
	 * @param viewType
	 */
	void showFilterView(int viewType);

	/**
	 * Set product list view state for changing it's behaviour based on the filter list state
	 * 
	 * @param isFiltering
	 */
	void setFilterListState(boolean isFiltering);
	
	/**
	 * Notify fragment when loading is to be stopped.
	 */
	void stopShimmer();
	
	/**
	 * The final modifier on an interface parameter does not bind implementations. Each
	 * implementing method decides for itself whether its parameter is final.
	 */
	void updateOfferInfoData(final OfferInfoCartData offerInfoData);
	
}
