package com.vallelia.ajio.view.pdp;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioDividerGridItemDecoration;
import com.vallelia.ajio.customviews.widgets.ScrollViewCallbacks;
import com.vallelia.ajio.data.database.dbhelper.ClosetDaoHelper;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureCallbacks;
import com.vallelia.ajio.services.data.Capsule.Capsule;
import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Cart.CartCount;
import com.vallelia.ajio.services.data.Cart.CartIdDetails;
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse;
import com.vallelia.ajio.services.data.DataError;
import com.vallelia.ajio.services.data.Product.CODAvailableForPDP;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus;
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts;
import com.vallelia.ajio.services.data.Product.SimilarProducts;
import com.vallelia.ajio.services.data.User.User;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.query.QueryProductDetails;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.ClosetUtils;
import com.vallelia.ajio.utility.DataConstants;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.LoggingUtils;
import com.vallelia.ajio.utility.ObjectCache;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.listener.OnBackClickListener;
import com.vallelia.ajio.viewmodel.CartViewModel;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.PDPViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;
import java.util.HashMap;
import java.util.List;

import unnamed.SessionHelper;

/**
 * Product detail page. Server results come in through the view model observables and are pushed
 * into the page sections, the cart flow and analytics.
 */
public class ProductDetailsFragment extends Fragment implements
        View.OnClickListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener,
        ScrollViewCallbacks, DynamicFeatureCallbacks, OnBackClickListener,
        CapsuleProductsAdapter.OnProductClickListenerCapsulePDP, PdpView, ProductDetailColorAdapter.OnColorClickListener,
        ProductDetailSizeAdapter.OnSizeClickListener, PromotionsAdapter.OnPromotionClickListener,
        RecentlyViewedListAdapter.OnRecentlyViewedClickListener, ShopTheLookAdapter.OnShopTheLookClickListener,
        SimilarProductListAdapter.OnProductClickListener {

    private ProductDetailActivity mActivity;
    private RecyclerView mRvRecentlyViewed;
    private LinearLayoutManager mSimilarProductLayoutManager;
    private View mRecentlyViewedLayout;
    private RecyclerView.OnScrollListener mOnScrollListener;
    private RecyclerView mSimilarProductRv;
    private PDPViewModel mPDPViewModel;
    private CartViewModel mCartViewModel;
    private LoginViewModel mLoginViewModel;
    private UserViewModel mUserViewModel;
    private Handler notifier;
    private int tabType;

    /**
     * Observers are bound to getViewLifecycleOwner(), which throws when there is no view, so this
     * runs only after the view is created and the view models exist.
     */
    private void initObservables() {
        mPDPViewModel.getAddToClosetObservable().observe(getViewLifecycleOwner(),
                new Observer<DataCallback<SaveForLaterResponse>>() {
                    @Override
                    public void onChanged(DataCallback<SaveForLaterResponse> saveForLaterResponseDataCallback) {
                        if (AppUtils.isValidDataCallback(saveForLaterResponseDataCallback)) {
                            dismissProgressDialog();
                            // Status 0 is handled as success and 1 as failure; any other status
                            // leaves the UI as it is, including the progress dialog already
                            // dismissed above.
                            if (saveForLaterResponseDataCallback.getStatus() == 0) {
                                SaveForLaterResponse saveForLaterResponse = saveForLaterResponseDataCallback.getData();
                                // A response with a non-zero status code, or no body at all, shows
                                // the closet alert instead of the success message.
                                if (saveForLaterResponse != null && saveForLaterResponse.getStatusCode() == 0) {
                                    showNotification(getString(R.string.moved_to_closet_successfully));
                                    updateCartClosetUi();
                                    // The local DB write, the cache entry and all three analytics
                                    // events happen only when the product, the toolbar title and
                                    // the price are all present; the toolbar title is sent as the
                                    // brand.
                                    if (mPDPViewModel.getSaveForLaterProduct() != null
                                            && !TextUtils.isEmpty(mPDPViewModel.getToolbarTitle())
                                            && mPDPViewModel.getSaveForLaterProduct().getPrice() != null) {
                                        ClosetDaoHelper.getInstance().addToDB(mPDPViewModel.getSaveForLaterProduct().getCode(),
                                                mPDPViewModel.getSaveForLaterProduct().getPrice().getValue());
                                        ObjectCache.getInstance().setData(ClosetUtils.makeWishListData(mPDPViewModel.getSaveForLaterProduct()), 1000);
                                        HashMap<String, Object> hMap = new HashMap<>();
                                        hMap.put("SKU", mPDPViewModel.getSaveForLaterProduct().getCode());
                                        hMap.put("Name", mPDPViewModel.getSaveForLaterProduct().getName());
                                        hMap.put("Brand", mPDPViewModel.getToolbarTitle());
                                        // A failure while reading the price is logged and the
                                        // event still goes out without the Final_price key.
                                        try {
                                            hMap.put("Final_price", mPDPViewModel.getSaveForLaterProduct().getPrice().getValue());
                                        } catch (Exception e) {
                                            AppUtils.logExceptionInFabric(e);
                                        }
                                        // MRP comes from the first variant's was-price when one
                                        // exists, otherwise from the product's own was-price; with
                                        // neither, the key is left out.
                                        if (mPDPViewModel.getSaveForLaterProduct().getVariantOptions() != null
                                                && mPDPViewModel.getSaveForLaterProduct().getVariantOptions().size() > 0
                                                && ((ProductOptionItem) mPDPViewModel.getSaveForLaterProduct().getVariantOptions().get(0)).getWasPriceData() != null) {
                                            hMap.put("MRP", ((ProductOptionItem) mPDPViewModel.getSaveForLaterProduct().getVariantOptions().get(0)).getWasPriceData().getValue());
                                        } else if (mPDPViewModel.getSaveForLaterProduct().getWasPriceData() != null) {
                                            hMap.put("MRP", mPDPViewModel.getSaveForLaterProduct().getWasPriceData().getValue());
                                        }
                                        hMap.put("Category", mPDPViewModel.getSaveForLaterProduct().getFnlProductData().getPlanningCategory());
                                        hMap.put("Vertical", mPDPViewModel.getSaveForLaterProduct().getFnlProductData().getProductGroups());
                                        if (mPDPViewModel.getSaveForLaterProduct().getFnlColorVariantData() != null) {
                                            String brickname = mPDPViewModel.getSaveForLaterProduct().getFnlColorVariantData().getBrickName();
                                            if (brickname != null) hMap.put("Brick", brickname);
                                        }
                                        AJIOApplication.getCleverTapInstance().pushEvent("Added_to_Closet", hMap);
                                        // The same map is reshaped for AppsFlyer after the
                                        // CleverTap push, so these removals and renames must stay
                                        // after pushEvent above. For example, SKU becomes
                                        // af_content_id and Brick becomes af_content_type, while
                                        // Category and MRP carry over unchanged.
                                        hMap.remove("Vertical");
                                        hMap.remove("Brand");
                                        hMap.remove("Name");
                                        hMap.remove("SKU");
                                        hMap.put("af_content_id", mPDPViewModel.getSaveForLaterProduct().getCode());
                                        try {
                                            // Final_price is removed inside the try, so if reading
                                            // the price fails here the old key is already gone and
                                            // af_price is not added.
                                            hMap.remove("Final_price");
                                            hMap.put("af_price", mPDPViewModel.getSaveForLaterProduct().getPrice().getValue());
                                        } catch (Exception e) {
                                            AppUtils.logExceptionInFabric(e);
                                        }
                                        if (mPDPViewModel.getSaveForLaterProduct().getFnlColorVariantData() != null) {
                                            String brickname = mPDPViewModel.getSaveForLaterProduct().getFnlColorVariantData().getBrickName();
                                            if (brickname != null) {
                                                // Brick is renamed only when a brick name exists;
                                                // otherwise no Brick key was ever added.
                                                hMap.remove("Brick");
                                                hMap.put("af_content_type", brickname);
                                            }
                                        }
                                        AJIOApplication.trackAppsFlyerEvent("Add_to_Closet", hMap);
                                        Firebase.getInstance().pushProductEvent("add_to_wishlist", mPDPViewModel.getSaveForLaterProduct(), 3);
                                    }
                                } else {
                                    showNotification(getString(R.string.closet_alert_msg));
                                }
                            } else if (saveForLaterResponseDataCallback.getStatus() == 1) {
                                showNotification(getString(R.string.pdp_details_not_available));
                            }
                        }
                    }
                });

        mPDPViewModel.getPdpCODAvailabilityObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CODAvailableForPDP>>() {
            @Override
            public void onChanged(DataCallback<CODAvailableForPDP> codAvailableForPDPDataCallback) {
                if (AppUtils.isValidDataCallback(codAvailableForPDPDataCallback)) {
                    // The dialog is dismissed only when this request showed it, so a silent
                    // pincode check does not close a dialog opened by another request.
                    if (mPDPViewModel.getShowLoading()) {
                        dismissProgressDialog();
                    }
                    if (codAvailableForPDPDataCallback.getStatus() == 0) {
                        // The pincode is cached and the return info shown only once a product has
                        // loaded; a result that arrives earlier is dropped.
                        if (mPDPViewModel.getProduct() != null) {
                            AJIOApplication.setPinCodeToCache(AJIOApplication.getContext(), codAvailableForPDPDataCallback.getData().getPostalCode());
                            setPinCheckUI(false, codAvailableForPDPDataCallback.getData(), mPDPViewModel.getProduct().getReturnTitle(),
                                    mPDPViewModel.getProduct().getReturnContent(), mPDPViewModel.getProduct().getReturnUrl());
                        }
                    } else if (codAvailableForPDPDataCallback.getStatus() == 1) {
                        showNotification("Please enter a valid pincode.");
                    }
                }
            }
        });

        mPDPViewModel.getProductDetailsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<Product>>() {
            @Override
            public void onChanged(DataCallback<Product> productDataCallback) {
                // Callbacks rejected by AppUtils.isValidDataCallback are ignored, so the dialog
                // stays up in that case.
                if (AppUtils.isValidDataCallback(productDataCallback)) {
                    dismissProgressDialog();
                    if (productDataCallback.getStatus() == 0) {
                        setProductDetailView(productDataCallback.getData(), mPDPViewModel.isSimilarProduct());
                    } else if (productDataCallback.getStatus() == 1) {
                        Toast.makeText(AJIOApplication.getContext(), getString(R.string.pdp_details_not_available), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        mPDPViewModel.getPdpCapsuleObservable().observe(getViewLifecycleOwner(),
                new Observer<DataCallback<Capsule>>() {
                    @Override
                    public void onChanged(DataCallback<Capsule> capsuleDataCallback) {
                        if (AppUtils.isValidDataCallback(capsuleDataCallback)) {
                            if (capsuleDataCallback.getStatus() == 0) {
                                String capsuleId = null;
                                String imageUrl = null;
                                if (capsuleDataCallback.getData() != null) {
                                    capsuleId = capsuleDataCallback.getData().getId();
                                    if (!TextUtils.isEmpty(capsuleDataCallback.getData().getImageURL())) {
                                        imageUrl = UrlHelper.getImageUrl(capsuleDataCallback.getData().getImageURL());
                                    }
                                }
                                List<Product> products = null;
                                // On success with no capsule data the view is left untouched,
                                // while a failure clears it with all-null arguments.
                                if (capsuleDataCallback.getData() != null) {
                                    // At most the first five capsule products are shown
                                    if (capsuleDataCallback.getData().getProducts() != null && capsuleDataCallback.getData().getProducts().size() > 5) {
                                        // subList is a view backed by the response list, not a
                                        // copy. With 8 products, indices 0 to 4 are shown; with 5
                                        // or fewer, or a null list, the list is passed as is.
                                        products = capsuleDataCallback.getData().getProducts().subList(0, 5);
                                    } else {
                                        products = capsuleDataCallback.getData().getProducts();
                                    }
                                    setCapsuleView(imageUrl, capsuleId, products, capsuleDataCallback.getData().getTitle());
                                }
                            } else if (capsuleDataCallback.getStatus() == 1) {
                                setCapsuleView(null, null, null, null);
                            }
                        }
                    }
                });

        mPDPViewModel.getWishlistCountObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CartCount>>() {
            @Override
            public void onChanged(DataCallback<CartCount> cartCountDataCallback) {
                if (AppUtils.isValidDataCallback(cartCountDataCallback)) {
                    if (cartCountDataCallback.getStatus() == 0) {
                        // The cart count is stored against the current user id before the badges
                        // are refreshed.
                        AJIOApplication.setCartCount(SessionHelper.getUserId(), cartCountDataCallback.getData().getCartCount());
                        updateCartClosetUi();
                    }
                }
            }
        });

        mPDPViewModel.getSimilarProductsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<SimilarProducts>>() {
            @Override
            public void onChanged(DataCallback<SimilarProducts> similarProductsDataCallback) {
                if (AppUtils.isValidDataCallback(similarProductsDataCallback)) {
                    if (similarProductsDataCallback.getStatus() == 0) {
                        setSimilarProductUi(similarProductsDataCallback.getData().getSimilarProducts());
                    } else if (similarProductsDataCallback.getStatus() == 1) {
                        setSimilarProductUi(null);
                    }
                }
            }
        });

        mPDPViewModel.getEnsambleObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<Encapsule>>() {
            @Override
            public void onChanged(DataCallback<Encapsule> encapsuleDataCallback) {
                if (AppUtils.isValidDataCallback(encapsuleDataCallback)) {
                    if (encapsuleDataCallback.getStatus() == 0) {
                        if (mPDPViewModel.getProduct() != null) {
                            // The encapsule is stored on the view model first and then read back,
                            // so later redraws use the same data.
                            mPDPViewModel.setEncapsule(encapsuleDataCallback.getData());
                            setShopTheLook(mPDPViewModel.getEncapsule(), mPDPViewModel.getProduct().isShopTheLookAvailable());
                        }
                    } else if (encapsuleDataCallback.getStatus() == 1) {
                        setShopTheLook(null, false);
                    }
                }
            }
        });

        mCartViewModel.getNewCartIdObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CartIdDetails>>() {
            @Override
            public void onChanged(DataCallback<CartIdDetails> cartIdDetailsDataCallback) {
                if (AppUtils.isValidDataCallback(cartIdDetailsDataCallback)) {
                    // While isAddedToCart() is true the dialog stays open, because the replayed
                    // message below continues the add-to-cart flow.
                    if (!mPDPViewModel.isAddedToCart()) {
                        dismissProgressDialog();
                    }
                    if (cartIdDetailsDataCallback.getStatus() == 0) {
                        // handleMessage runs the stored message at once on this thread instead of
                        // queuing it, so the pending action resumes right after the new cart id
                        // arrives.
                        notifier.handleMessage(mPDPViewModel.getMessage());
                    }
                }
            }
        });

        mCartViewModel.getNewGuidObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CartIdDetails>>() {
            @Override
            public void onChanged(DataCallback<CartIdDetails> cartIdDetailsDataCallback) {
                if (AppUtils.isValidDataCallback(cartIdDetailsDataCallback)) {
                    if (!mPDPViewModel.isAddedToCart()) {
                        dismissProgressDialog();
                    }
                    if (cartIdDetailsDataCallback.getStatus() == 0) {
                        // The guest path behaves the same as the new cart id path above, replaying
                        // the stored message once a new guid is issued.
                        notifier.handleMessage(mPDPViewModel.getMessage());
                    }
                }
            }
        });

        mLoginViewModel.getLoginAnonymousUserObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<User>>() {
            @Override
            public void onChanged(DataCallback<User> userDataCallback) {
                if (AppUtils.isValidDataCallback(userDataCallback)) {
                    if (userDataCallback.getStatus() == 0) {
                        // After an anonymous login succeeds, the add to cart that needed a session
                        // is retried.
                        addToCart();
                    }
                }
            }
        });

        mPDPViewModel.getRecentlyViewedProductsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<RecentlyViewedProducts>>() {
            @Override
            public void onChanged(DataCallback<RecentlyViewedProducts> recentlyViewedProductsDataCallback) {
                if (AppUtils.isValidDataCallback(recentlyViewedProductsDataCallback)) {
                    if (recentlyViewedProductsDataCallback.getStatus() == 0) {
                        if (recentlyViewedProductsDataCallback.getData() != null)
                            setRecentlyViewedProducts(recentlyViewedProductsDataCallback.getData().getRecentlyViewedProducts());
                    } else if (recentlyViewedProductsDataCallback.getStatus() == 1) {
                        setRecentlyViewedProducts(null);
                    }
                }
                // The broadcast is sent on every emission, even when the callback is invalid or
                // the list is empty.
                sendRVBroadcast();
            }
        });

        mCartViewModel.getAddToCartObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ProductStockLevelStatus>>() {
            @Override
            public void onChanged(DataCallback<ProductStockLevelStatus> productStockLevelStatusDataCallback) {
                if (AppUtils.isValidDataCallback(productStockLevelStatusDataCallback)) {
                    if (productStockLevelStatusDataCallback.getStatus() == 0) {
                        onProductAddToSuccess(productStockLevelStatusDataCallback.getData());
                        // The success data is applied before the progress view closes with true.
                        dismissAddToCartProgressview(true);
                    } else if (productStockLevelStatusDataCallback.getStatus() == 1) {
                        DataError error = productStockLevelStatusDataCallback.getError();
                        if (error.getErrorMessage().getType().equalsIgnoreCase("CartError")) {
                            // Cart is no longer valid: fetch a new cart id (or guid for guests)
                            Message message = new Message();
                            message.arg1 = 1;
                            // A logged-in user gets a new cart id and a guest gets a new guid;
                            // both observers above then replay mPDPViewModel.getMessage().
                            if (mUserViewModel.isUserOnline()) getNewCartId(message, false);
                            else getNewGuId(message, false);
                        }
                        // This check is separate from the CartError one, so the server's own
                        // message is shown only for cart modification errors.
                        if (error.getErrorMessage().getType().equalsIgnoreCase("CommerceCartModificationError")) {
                            showNotification(error.getErrorMessage().getMessage());
                        }
                        // Every failure closes the progress view with false, whatever the error
                        // type.
                        dismissAddToCartProgressview(false);
                    }
                }

            }
        });
    }

    /**
     * An explicit PRODUCT_CODE takes priority over the code of PRODUCT_OBJ. The passed product is
     * applied first so the page can render before details load, and nothing is fetched when
     * neither gives a code.
     */
    private void initProductCode() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String productCode = bundle.getString("PRODUCT_CODE");
            // Bundle.getInt returns 0 when the key is missing.
            tabType = bundle.getInt(DataConstants.TAB_TYPE);
            Product plpProduct = (Product) bundle.getSerializable("PRODUCT_OBJ");
            // STORE_ID is stored as null when absent.
            mPDPViewModel.setStoreId(bundle.getString("STORE_ID", null));
            if (plpProduct != null) {
                resetToNewProduct(plpProduct);
            }
            if (plpProduct != null && TextUtils.isEmpty(productCode)) {
                productCode = plpProduct.getCode();
            }
            if (!TextUtils.isEmpty(productCode)) {
                getProductDetails(productCode.trim(), false);
            }
        }
    }

    private void initRecentlyViewed(View view) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mRecentlyViewedLayout = view.findViewById(R.id.pdo_layout_recently_viewed);
        mRvRecentlyViewed = view.findViewById(R.id.pdo_rv_recently_viewed);
        // This observer is tied to the activity's lifecycle rather than the fragment view's, so it
        // stays active as long as the activity does.
        mPDPViewModel.observeFetchRecentlyViewed().observe(mActivity, new Observer<String>() {
            @Override
            public void onChanged(String queryProductInfo) {
                LoggingUtils.d("ProductDetailsFragment", "onChanged : List :: Query: ".concat(String.valueOf(queryProductInfo)));
                // A null or empty query clears the recently viewed section instead of fetching.
                if (!TextUtils.isEmpty(queryProductInfo)) {
                    initFetchRVProdInfo(queryProductInfo);
                } else {
                    setRecentlyViewedProducts(null);
                }
            }
        });
    }

    private void initSimilarProductListView(View view) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mSimilarProductRv = view.findViewById(R.id.similar_products_list_item);
        // A stored value of 0 gives a horizontal single row; any other value gives a two-column
        // vertical grid with dividers.
        if (AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(), "pdpSimilarProductListType") == 0) {
            mSimilarProductLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        } else {
            mSimilarProductRv.addItemDecoration(new AjioDividerGridItemDecoration(getActivity()));
            mSimilarProductLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        }
        // Nested scrolling is turned off so the list moves with the enclosing scroll container
        // instead of scrolling on its own.
        mSimilarProductRv.setNestedScrollingEnabled(false);
        mSimilarProductRv.setLayoutManager(mSimilarProductLayoutManager);
        mSimilarProductRv.addOnScrollListener(mOnScrollListener);
    }

    private void navigateToLoginScreen(BaseActivity.REQUESTTYPE requestCode) {
        showLoginDialog(requestCode);
    }

    /**
     * The query is returned to the calling activity as SHOW_PLP_PAGE with the tab type echoed
     * back, and this screen finishes; nothing happens once the activity is already finishing.
     */
    private void navigateToPLP(String query) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(DataConstants.TAB_TYPE, tabType);
        Bundle bundle = new Bundle();
        bundle.putString("SHOW_PLP_PAGE", query);
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void populateProduct(String productCode, String[] switchVariant, boolean triggerAddToCart) {
        // Scroll flags are cleared before the new product is requested.
        clearScrollFlags();
        QueryProductDetails queryProductDetails = new QueryProductDetails();
        queryProductDetails.setProductCode(productCode);
        queryProductDetails.setOptions(switchVariant);
        // No request is made when the view model has not been created yet.
        if (mPDPViewModel != null) getProductDetails(productCode, mPDPViewModel.isSimilarProduct());
    }
}
