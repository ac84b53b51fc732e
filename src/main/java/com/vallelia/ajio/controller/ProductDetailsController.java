/*
 * Sends product-page REST calls through RESTLoader (ensemble, capsule, save for later, new cart
 * id), registering itself as the observer of each. Responses come back to onReceiveResult, which
 * parses the JSON for the call type and hands the object to the outbox handlers under a numeric
 * message code. On failure, only the COD and new-cart-id call types show a notification on the
 * bound activity. A new cart id is also written to shared preferences before listeners are told.
 */
package com.vallelia.ajio.controller;

import android.app.Activity;

import com.calvitro.mobile.SDKSettings;
import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.model.SaveForLaterResponse;
import com.calvitro.mobile.query.QueryCart;
import com.calvitro.mobile.query.QuerySingleData;
import com.calvitro.mobile.query.QuerySingleProduct;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.R;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.services.data.Cart.CartIdDetails;
import com.vallelia.ajio.services.data.Capsule.Capsule;
import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Product.CODAvailableForPDP;
import com.vallelia.ajio.services.query.QueryCodWithProductCode;

public class ProductDetailsController extends Controller implements
		RESTLoaderObserver {

	private ProductDetailsController(Activity activity) {
        super(activity);
    }

    public static ProductDetailsController getInstance(Activity activity) {
        // Every call builds a fresh controller bound to the given activity; it is not stored
        // statically, so callers must keep the returned instance.
        return new ProductDetailsController(activity);
    }

    /**
     * Message codes passed as the first argument of notifyOutboxHandlers, so handlers can tell
     * which call succeeded from the code alone.
     */
    public static final int ENSAMBLE_SUCCESS = 0;
    public static final int SAVE_FOR_LATER_SUCCESS = 1;
    public static final int CAPSULE_SUCCESS = 2;
    public static final int NEW_CART_ID_SUCCESS = 3;

	@Override
	public void onReceiveResult(RESTLoaderResponse response,
			WebserviceMethodEnums callType) {

		// Code 1 is treated as success and code 0 as failure; any other code is silently ignored
		// for every call type.
		if (response.getCode() == 1) {
			String jsonData = response.getData();
			switch (callType) {
                case METHOD_COD_AVAILABLE:

                    CODAvailableForPDP codAvailable = JsonUtils.fromJson(jsonData, CODAvailableForPDP.class);
                    // Posts message code 9, which none of the constants declared in this class
                    // use, so handlers must match the literal 9.
                    notifyOutboxHandlers(9, 0, 0, codAvailable);
                    break;

				case METHOD_GET_ENSAMBLE:

					Encapsule ensamble = JsonUtils.fromJson(
							jsonData, Encapsule.class);
					notifyOutboxHandlers(ENSAMBLE_SUCCESS, 0, 0,
							ensamble);
					break;
				case METHOD_GET_CAPSULE:

					Capsule capsule = JsonUtils.fromJson(
							jsonData, Capsule.class);
					notifyOutboxHandlers(CAPSULE_SUCCESS, 0, 0,
							capsule);
					break;

				case METHOD_SAVE_FOR_LATER:
					SaveForLaterResponse saveForLaterResponse = JsonUtils.fromJson(
							jsonData, SaveForLaterResponse.class);
					notifyOutboxHandlers(SAVE_FOR_LATER_SUCCESS, 0, 0,
							saveForLaterResponse);
					break;

                case METHOD_NEW_CART_ID:

                    CartIdDetails newCartId = JsonUtils.fromJson(
                            jsonData, CartIdDetails.class);

                    // The cart code is saved under the "cart_id" key before notifying, so a
                    // handler reading preferences on NEW_CART_ID_SUCCESS already sees the new id.
                    SDKSettings.setSharedPreferenceString(mActivity.getApplicationContext(), "cart_id", newCartId.getCode());

                    // The payload is null; listeners get the id from shared preferences, not from
                    // the message.
                    notifyOutboxHandlers(NEW_CART_ID_SUCCESS, 0, 0,
                            null);

                default:
					break;
			}
		} else if (response.getCode() == 0) {
            switch (callType) {

                case METHOD_COD_AVAILABLE:
                    ((BaseActivity) mActivity).showNotification("Please enter a valid pincode.");
                    break;
                case METHOD_NEW_CART_ID:
                    ((BaseActivity)mActivity).showNotification(mActivity.getResources().getString(R.string.something_wrong_msg));
                default:
                    break;
            }
        }
	}

    // Builds the COD query only; no request is sent.
    public void getCodAvailability(String pinCode, String productCode) {
        QueryCodWithProductCode query = new QueryCodWithProductCode();
        query.setCod(pinCode);
        query.setProductCode(productCode);
    }

	public void getEnsamble(String productCode) {
		QuerySingleProduct query = new QuerySingleProduct();
		query.setProductCode(productCode);
		// The response is delivered to onReceiveResult, which posts an Encapsule under
		// ENSAMBLE_SUCCESS.
		RESTLoader.execute(mActivity,WebserviceMethodEnums.METHOD_GET_ENSAMBLE,
				query, this, true, false);
	}

	/**
	 * The product code is sent through a generic single-value query; the response becomes a
	 * Capsule posted under CAPSULE_SUCCESS.
	 */
	public void getPDPCapsule(String productCode) {
		QuerySingleData query = new QuerySingleData();
		query.setData(productCode);
		RESTLoader.execute(mActivity,WebserviceMethodEnums.METHOD_GET_CAPSULE,
				query, this, true, false);
	}

	public void saveForLater(String productCode, int quantity) {
		QueryCart queryCart = new QueryCart();
		queryCart.setProductCode(productCode);
		queryCart.setQuantity(quantity);

		// The last flag is true here, while the other calls in this class pass false.
		RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_SAVE_FOR_LATER, queryCart, this, true,true);
	}

    public void getNewCartId(){
        // No query object is sent; a failed response shows the generic something-wrong string.
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_NEW_CART_ID, null, this, true, false);
    }
}
