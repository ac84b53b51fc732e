/*
 * Drives wishlist actions over RESTLoader: loading the list, removing an item and moving an item
 * to the cart, with every result handled in onReceiveResult. The two constructors fill different
 * fields: the adapter constructor sets context and adapter, used by addToCart and its result,
 * while the activity-only constructor sets mActivity, used by showWishList,
 * removeProductFromWishlist and their results. An instance therefore serves either the add-to-cart
 * path or the list and removal paths, depending on how it was built. Loaded lists and successful
 * removals go to outbox handlers; other outcomes appear as notifications on a BaseActivity.
 */
package com.vallelia.ajio.controller;

import android.app.Activity;

import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.query.QueryCart;
import com.calvitro.mobile.utility.JsonUtils;
import com.calvitro.mobile.utility.StringUtil;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.adapter.WishlistAdapter;
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.MenuUtil;

public class WishlistController extends Controller implements
		RESTLoaderObserver {

	/**
	 * Outbox codes: REMOVE_CLOSET_ITEM_SUCCCESS after a removal, SHOW_WISH_LIST_SUCCESS with the
	 * parsed ProductsList as payload.
	 */
	public static final int REMOVE_CLOSET_ITEM_SUCCCESS = 1;
	public static final int SHOW_WISH_LIST_SUCCESS = 0;
	private Activity mActivity, context;
	private WishlistAdapter adapter;

	/**
	 * Leaves mActivity unset, so only the add-to-cart path works on this instance.
	 */
	public WishlistController(WishlistAdapter wishlistAdapter,
			Activity mActivity) {
		super(mActivity);
		this.context = mActivity;
		adapter = wishlistAdapter;

	}

	/**
	 * Leaves context and adapter unset, so addToCart and its result handling do not work on this
	 * instance.
	 */
	public WishlistController(Activity mActivity) {
		super(mActivity);

		this.mActivity = mActivity;

	}

	/**
	 * Always one unit; the reply comes back as METHOD_ADD_PRODUCT_TO_CART.
	 */
	public void addToCart(String productCode) {
		QueryCart cart = new QueryCart();
		cart.setProductCode(productCode);
		cart.setQuantity(1);
		RESTLoader.execute(context,

		WebserviceMethodEnums.METHOD_ADD_PRODUCT_TO_CART, cart, this, true,
				false);
	}

	@Override
	public void onReceiveResult(RESTLoaderResponse result,
			WebserviceMethodEnums methodEnums) {
		int resultCode = result.getCode();
		if (resultCode == 1) {
			String jsonResponse = result.getData();
			ProductStockLevelStatus status = null;

			switch (methodEnums) {

			case METHOD_ADD_PRODUCT_TO_CART:
				GTMUtil.pushButtonTapEvent("Add To Bag", "Bag Button",
						"Closet Screen");

				status = JsonUtils.fromJson(
						jsonResponse, ProductStockLevelStatus.class);

				// Only the exact status "success" counts; any other status builds a failure
				// message.
				if ("success".equals(status.getStatusCode())) {
					MenuUtil.setCartEmpty(false);
					// Only the adapter constructor is used for adding to cart, so context is the activity here
					((BaseActivity) context)
							.showNotification(context
									.getResources()
									.getString(
											R.string.item_moved_to_cart_success));
					// The item leaves the adapter's list only after the server confirms the move.
					adapter.removeFromWishList();
				} else {
					String message = context
							.getString(R.string.productDetails_couldNotAddToCart);
					// A status ending in noStock, ignoring case, gets the out-of-stock text
					// appended; any other status is appended raw in parentheses.
					if (StringUtil.endsWithIgnoreCase(status.getStatusCode(),
							"noStock")) {
						message += " ("
								+ context
										.getString(R.string.stock_details_out_of_stock)
								+ ")";
					} else {
						message += " (" + status.getStatusCode() + ")";
					}
					((BaseActivity) context).showNotification(message);
				}
				break;

			case SHOW_WISH_LIST:
				notifyOutboxHandlers(SHOW_WISH_LIST_SUCCESS, 0, 0,
						JsonUtils.fromJson(jsonResponse, ProductsList.class));
				break;
			case MTHOD_REMOVE_ITEM_FROM_WISH_LIST:
				((BaseActivity) mActivity).showNotification(mActivity
						.getResources().getString(R.string.wishlist_item_removed_success));
				GTMUtil.pushButtonTapEvent("Delete From Closet", "Delete Button", "Closet Screen");
				notifyOutboxHandlers(REMOVE_CLOSET_ITEM_SUCCCESS, 0, 0, null);
				// Lowers the stored count by one, with no lower bound.
				AJIOApplication.setWishlistCount(
						mActivity.getApplicationContext(),
						AJIOApplication.getWishlistCount(mActivity
								.getApplicationContext()) - 1);
				break;

			default:
				break;
			}

		} else if (resultCode == 0) {

			// On failure only removal and list loading show a notification; a failed add to cart
			// shows nothing.
			switch (methodEnums) {
			case MTHOD_REMOVE_ITEM_FROM_WISH_LIST:
				((BaseActivity) mActivity).showNotification(mActivity
						.getResources().getString(R.string.remove_wish_list_alert));
				break;
			case SHOW_WISH_LIST:
				((BaseActivity) mActivity).showNotification(mActivity
						.getResources().getString(R.string.wish_list_alert));
				break;

			default:
				break;
			}

		}
	}

	public void removeProductFromWishlist(String productCode) {

		QueryCart queryCart = new QueryCart();
		queryCart.setProductCode(productCode);

		RESTLoader.execute(mActivity,
				WebserviceMethodEnums.MTHOD_REMOVE_ITEM_FROM_WISH_LIST,
				queryCart, this, true, false);

	}

	public void showWishList() {
		// No query object is sent, and the refresh flag is true.
		RESTLoader.execute(mActivity, WebserviceMethodEnums.SHOW_WISH_LIST,
				null, this, true, true);
	}

}
