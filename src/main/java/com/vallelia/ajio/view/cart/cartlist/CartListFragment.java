/*
 * Runs the shopping-bag screen. It picks which cart request to make from the login state and the
 * stored ids, then watches the view-model responses. From the component list the cart view model
 * builds, it rebuilds a vertical stack of cart row views. Cart, merge, wishlist and earn-point
 * responses all come back through setCartData or refreshAdapterView, which store mCart and redraw
 * every row; a delivery check only updates the delivery row. The size, quantity, removal,
 * gift-wrap, offer and coupon dialogs share one mDialog field, and their buttons call the view
 * models, whose observers then reload the cart. initObservables must run before the first
 * loadCartData, and onViewCreated calls them in that order.
 */
package com.vallelia.ajio.view.cart.cartlist;

import com.vallelia.ajio.cart.cartlist.UiCartComponent;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioSavingsDoneClickListener;
import com.vallelia.ajio.customviews.widgets.AjioSavingsView;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.customviews.widgets.ScrollViewCallbacks;
import com.vallelia.ajio.data.database.dbhelper.CartDaoHelper;
import com.vallelia.ajio.data.database.dbhelper.ClosetDaoHelper;
import com.vallelia.ajio.data.repo.ClosetRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.LoginRepository;
import com.vallelia.ajio.data.repo.PDPRepo;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.services.data.Cart.CODAvailable;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Cart.CartIdDetails;
import com.vallelia.ajio.services.data.Cart.CartPromotion;
import com.vallelia.ajio.services.data.Cart.CartPromotionClick;
import com.vallelia.ajio.services.data.Cart.CartSavings;
import com.vallelia.ajio.services.data.Cart.CashPoint;
import com.vallelia.ajio.services.data.Cart.UpdateCartEntry;
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse;
import com.drarorel.ril.core.network.model.DataError;
import com.vallelia.ajio.services.data.NoModel;
import com.vallelia.ajio.services.data.Order.EarnPoint;
import com.vallelia.ajio.services.data.Order.ExtraResponseParams;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.data.Product.ProductOption;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.Product.QuickViewProduct;
import com.vallelia.ajio.services.data.user.User;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.ClosetUtils;
import com.vallelia.ajio.utility.DataConstants;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.LoggingUtils;
import com.vallelia.ajio.utility.MeasurementHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.WebLinkUiUtils;
import com.vallelia.ajio.utility.validators.FormValidator;
import com.vallelia.ajio.utility.validators.ValdiationTypes;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.BaseFragment;
import com.vallelia.ajio.view.cart.CartFragment;
import com.vallelia.ajio.view.cart.cartlist.view.BaseCartView;
import com.vallelia.ajio.view.cart.cartlist.view.CartCashPointView;
import com.vallelia.ajio.view.cart.cartlist.view.CartCouponFooter;
import com.vallelia.ajio.view.cart.cartlist.view.CartCouponView;
import com.vallelia.ajio.view.cart.cartlist.view.CartDeliveryView;
import com.vallelia.ajio.view.cart.cartlist.view.CartGiftWrapView;
import com.vallelia.ajio.view.cart.cartlist.view.CartImageView;
import com.vallelia.ajio.view.cart.cartlist.view.CartPriceDropView;
import com.vallelia.ajio.view.cart.cartlist.view.CartProductView;
import com.vallelia.ajio.view.cart.cartlist.view.CartSummaryView;
import com.vallelia.ajio.view.cart.cartlist.view.EmptyCartView;
import com.vallelia.ajio.view.cart.cartlist.view.MergedOOSProductsView;
import com.vallelia.ajio.view.cart.cartlist.viewholder.IStackFragment;
import com.vallelia.ajio.viewmodel.CartViewModel;
import com.vallelia.ajio.viewmodel.ClosetViewModel;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.PDPViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.bg;

/**
 * Expects a CartFragment as parent, which it uses for back-stack checks, for switching to the
 * quick view and for promotion links. It implements the click and callback interfaces its row
 * views, dialogs and size adapter call. Every row built in refreshAdapterView, and the coupon
 * footer, gets this fragment as its OnCartClickListener.
 */
public class CartListFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, AjioSavingsDoneClickListener, FragmentTitlesInterface, ScrollViewCallbacks, CartProductDetailSizeAdapter.OnSizeClickListener, OnCartClickListener, IStackFragment {

    /**
     * Dialog type that showDialog maps to the limit-exceeded dialog; the other two types it
     * handles, 1 and 2, are written there as literals.
     */
    private static final int DIALOG_LIMIT_EXCEEDED_CART = 101;
    /**
     * Status codes of a SaveForLaterResponse matched in setOnAddToClosetSuccess: 0 takes the added
     * branch and 1 the already-present branch, and any other value shows a failure toast.
     */
    private static final int ITEM_ADDEDTO_CLOSET = 0;
    private static final int ITEM_ALREADY_IN_CLOSET = 1;
    /**
     * Bounds of the quantity stepper in the update dialog. Reaching 1 disables the minus button
     * and reaching 10 disables the plus button.
     */
    private final static int MIN_QUANTITY_VALUE = 1;
    private final static int MAX_QUANTITY_VALUE = 10;
    /**
     * Request code passed to CouponActivity; onActivityResult reads the coupon extras only when
     * this code comes back.
     */
    private static final int COUPON_REQUEST_CODE = 1034;
    public static final String TAG = CartListFragment.class.getName();
    private BaseActivity mActivity;
    private LinearLayout mDynamicCartLayout;
    private NestedScrollView mScrollView;
    /**
     * One flag per scroll-depth slot, passed to GTMUtil.sendScrollEvent on every scroll change and
     * reset to false in onResume by clearScrollFlags.
     */
    private boolean[] mScrollEventStatus = new boolean[5];
    /**
     * Holds the one dialog currently shown. Each show method overwrites it, and dismissDialog
     * dismisses and nulls it, including when the view is destroyed.
     */
    private Dialog mDialog;
    private View mBottomBtnLayout;
    private TextView mPriceTv;
    private View mSliderSizeParentLayout;
    /**
     * Quantity shown in the update dialog. It starts from the entry's quantity, the stepper
     * buttons change it, and the Update button sends it.
     */
    private int productQuantityValue = 1;
    /**
     * Cart last rendered, read by the rows, the price bar, the coupon checks and the analytics
     * calls. setCartData and setCart assign it.
     */
    private Cart mCart;
    /**
     * Wishlist products given to the EmptyCartView row. The wishlist observer replaces them, and a
     * successful closet add empties them through setWishListProducts(null).
     */
    private ProductsList productsList;
    private ShimmerFrameLayout mCartShimmerView;

    /**
     * True from onViewCreated until the first cart or anonymous-cart response. It is passed to the
     * shimmer when the enter animation ends.
     */
    private boolean isShimmerRequired;
    /**
     * Size chips for the update dialog. calculateSizeVariant rebuilds this list in place, and the
     * same list object is given to CartProductDetailSizeAdapter.
     */
    private List<ProductOptionVariant> sizeProductOptionList = new ArrayList<>();
    private CartProductDetailSizeAdapter adapter = null;
    private RecyclerView recyclerView = null;
    private LinearLayoutManager mSizeLayoutManager;
    /**
     * Size code last tapped in the update dialog, reported as NewSize in the product-update event.
     */
    private String updatedSize = "";

    /**
     * Variant the Update button sends. calculateSizeVariant may preselect it and onSizeClick
     * replaces it; while it is null, no update is sent.
     */
    private ProductOptionVariant mSelectedProduct;
    private MenuItem closetMenuItem;
    /**
     * Code shown in bold in the coupon dialog. It is set from the coupon result and then
     * overwritten with a fixed code when that dialog opens.
     */
    private String mSelectedCouponCode;
    private FormValidator formValidator;
    private UserViewModel mUserViewModel;
    private LoginViewModel mLoginViewModel;
    private CartViewModel mCartViewModel;
    private ClosetViewModel mClosetViewModel;
    private PDPViewModel mPDPViewModel;
    private CartCouponFooter mCouponFooterView;
    /**
     * Copy of the component list last passed to refreshAdapterView.
     */
    private List<Object> mCartRvItemList = new ArrayList<>();
    /**
     * Set from the coupon screen result. When it is true and the refreshed cart has no applied
     * vouchers, refreshAdapterView clears it and opens the coupon dialog once.
     */
    boolean isFirstPurchaseCoupon;
    /**
     * Quick-view product stored by showQuickViewFragment and read back through
     * getQuickViewProduct.
     */
    QuickViewProduct mData;

    /**
     * Stores the swipe flag in the arguments under "cart_tab_selection"; onViewCreated reads only
     * "out_of_stock" from the same bundle.
     */
    public static CartListFragment newInstance(boolean onSwipe) {
        CartListFragment mFragment = new CartListFragment();
        Bundle args = new Bundle();
        args.putBoolean("cart_tab_selection", onSwipe);
        mFragment.setArguments(args);
        return mFragment;
    }

    /**
     * Appends a full-width spacer view of the given pixel height in the row divider colour.
     * refreshAdapterView calls it with 45dp only while the coupon footer is in use.
     */
    private void addSpace(int height) {
        TextView spaceView = new TextView(getContext());
        spaceView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        spaceView.setBackgroundColor(Color.parseColor("#B3E5E5E5"));
        mDynamicCartLayout.addView(spaceView);
    }

    /**
     * Maps each cart entry's product code to the image URL chosen by getProdImgUrl, for
     * CouponActivity. It returns null when no cart is loaded, and a later entry with the same code
     * replaces the earlier URL.
     */
    private Map<String, String> buildProductImgUrlForCouponPage() {
        if (mCart == null) {
            return null;
        }

        Map<String, String> map = new HashMap<>();

        List<CartEntry> entries = mCart.getEntries();
        for (CartEntry entry : entries) {
            Product product = entry.getProduct();
            map.put(product.getCode(), getProdImgUrl(product));
        }

        return map;
    }

    /**
     * Turns a scroll offset into a percentage of the scrollable range and rounds it by adding 0.5
     * before the cast truncates. Example: content 3000px, viewport 1000px and scrollY 500 give 500
     * × 100 / 2000 = 25.0, sent as 25.
     */
    private void calculateScrollPercent(int scrollY) {
        if (mActivity == null || mActivity.isFinishing() || mScrollView == null) {
            return;
        }

        float scrolledLength = 100;
        double scrolled = scrollY * (scrolledLength / (mDynamicCartLayout.getHeight() - mScrollView.getHeight()));
        GTMUtil.sendScrollEvent((int) (float) (scrolled + 0.5), mScrollEventStatus);
    }

    /**
     * Rebuilds sizeProductOptionList and mSelectedProduct for the update dialog. It first scans
     * base options of variant type "FnlSizeVariant". Each option item there adds the qualifier
     * that getSizeKey selects, after copying the item's stock, code and prices onto it. The item
     * whose code equals the option's selected item becomes mSelectedProduct. The variant-option
     * fallback runs only when this scan adds nothing.
     */
    private void calculateSizeVariant(Product aData) {
        if (aData == null) {
            return;
        }

        // Cleared first so that chips and a selection from an entry edited earlier never carry
        // over.
        sizeProductOptionList.clear();
        mSelectedProduct = null;

        boolean sizeNotFound = true;
        for (ProductOption option : aData.getBaseOptions()) {

            if (option.getVariantType().equals("FnlSizeVariant")) {
                ProductOptionItem selectedOptionItem = option.getSelected();
                for (ProductOptionItem productOptionItem : option.getOptions()) {

                    List<ProductOptionVariant> productOptionVariants = productOptionItem.getVariantOptionQualifiers();
                    // A stock level above zero marks the chip available. Zero or less still adds
                    // the chip, flagged unavailable.
                    int stockLevel = productOptionItem.getStock().getStockLevel();
                    boolean isStockAvailable = false;
                    boolean isSelected = false;

                    if (stockLevel > 0) {
                        isStockAvailable = true;
                    }
                    if (selectedOptionItem != null && selectedOptionItem.getCode().equals(productOptionItem.getCode())) {
                        isSelected = true;
                    }

                    // j only advances at the bottom of the body, so every qualifier of the item is
                    // checked; the key is computed again each pass from the same list.
                    for (int j = 0; j < productOptionVariants.size(); ) {
                        String key = getSizeKey(productOptionVariants);
                        ProductOptionVariant optionVariant = productOptionVariants.get(j);
                        // Only the qualifier named by the key is kept. With key "size", a
                        // "standardSize" qualifier is skipped, and the other way round.
                        if (optionVariant.getQualifier().equalsIgnoreCase(key)) {
                            optionVariant.setStockLevel(stockLevel);
                            optionVariant.setStockAvailable(isStockAvailable);
                            optionVariant.setCode(productOptionItem.getCode());
                            optionVariant.setPriceData(productOptionItem.getPriceData());
                            optionVariant.setWasPriceData(productOptionItem.getWasPriceData());
                            if (isSelected) {
                                optionVariant.setSelected(true);
                                mSelectedProduct = optionVariant;
                            }
                            sizeProductOptionList.add(optionVariant);
                            sizeNotFound = false;
                        }
                        j++;
                    }
                }
            }
        }

        // Fall back to the variant options when the base options carry no size
        if (sizeNotFound && aData.getVariantOptions() != null) {
            // In the fallback, each variant option item adds its matching qualifier with that
            // item's own stock, code and prices.
            for (ProductOptionItem productOptionItem : aData.getVariantOptions()) {

                List<ProductOptionVariant> productOptionVariants = productOptionItem.getVariantOptionQualifiers();
                for (ProductOptionVariant optionVariant : productOptionVariants) {
                    String key = getSizeKey(productOptionVariants);
                    if (optionVariant.getQualifier().equalsIgnoreCase(key)) {
                        int stockLevel = productOptionItem.getStock().getStockLevel();
                        boolean isStockAvailable = false;
                        boolean isSelected = false;
                        String size = optionVariant.getValue().trim();

                        if (stockLevel > 0) {
                            isStockAvailable = true;
                        }

                        // A chip is preselected only when the product has exactly one variant
                        // option and its value, with spaces removed, is one of the single-size
                        // labels below. Example: a lone variant valued "Free Size" becomes
                        // "FreeSize", matches "FREESIZE" ignoring case, and is selected. A lone
                        // "M" is listed but not selected.
                        if (aData.getVariantOptions().size() == 1) {
                            isSelected = true;
                        }

                        if (isSelected) {
                            size = size.replace(" ", "");
                            isSelected = size.equalsIgnoreCase("FS") ||
                                    size.equalsIgnoreCase("ONESIZE") ||
                                    size.equalsIgnoreCase("FULLSIZE") ||
                                    size.equalsIgnoreCase("ONESI") ||
                                    size.equalsIgnoreCase("OS") ||
                                    size.equalsIgnoreCase("FREESIZE") ||
                                    size.equalsIgnoreCase("128gb") ||
                                    size.equalsIgnoreCase("32gb") ||
                                    size.equalsIgnoreCase("4gb") ||
                                    size.equalsIgnoreCase("256gb");
                        }

                        optionVariant.setStockLevel(stockLevel);
                        optionVariant.setStockAvailable(isStockAvailable);
                        optionVariant.setCode(productOptionItem.getCode());
                        optionVariant.setPriceData(productOptionItem.getPriceData());
                        optionVariant.setWasPriceData(productOptionItem.getWasPriceData());
                        if (isSelected) {
                            optionVariant.setSelected(true);
                            mSelectedProduct = optionVariant;
                        }
                        sizeProductOptionList.add(optionVariant);
                    }
                }
            }
        }

    }

    /**
     * Dismisses whichever dialog mDialog holds and forgets it. Once the field is null, further
     * calls do nothing.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    /**
     * The id requests in these two methods answer through the new-cart-id and new-guid observers,
     * and both observers call loadCartData again.
     */
    private void getNewCartId() {
        mCartViewModel.getNewCartId();
    }

    private void getNewGuId() {
        mCartViewModel.getNewGuId();
    }

    /**
     * Prefers the image whose format is "mobileProductListingImage" and otherwise takes the first
     * image. It returns an empty string when the product has no images.
     */
    private String getProdImgUrl(Product product) {
        String prodImgUrl = "";

        if (product.getImages() != null && product.getImages().size() > 0) {
            for (ProductImage productImage : product.getImages()) {
                if ("mobileProductListingImage".equalsIgnoreCase(productImage.getFormat())) {
                    prodImgUrl = productImage.getUrl();
                    break;
                }
            }

            if (TextUtils.isEmpty(prodImgUrl)) {
                prodImgUrl = product.getImages().get(0).getUrl();
            }
        }

        return prodImgUrl;
    }

    /**
     * This method decides if the size key will be ‘standardSize’ or ‘size’
     *
     * @param productOptionVariantList
     * @return returns size key
     */
    private String getSizeKey(List<ProductOptionVariant> productOptionVariantList) {
        // Returns "standardSize" only when the first qualifier with that name has a non-blank
        // value; the loop stops at that first match either way. Example: [size "M", standardSize "
        // "] returns "size", while [standardSize "UK 8"] returns "standardSize".
        String key = "size";
        if (productOptionVariantList != null) {
            for (int k = 0; k < productOptionVariantList.size(); k++) {
                ProductOptionVariant productOptionVariant = productOptionVariantList.get(k);
                if (productOptionVariant.getQualifier().equalsIgnoreCase("standardSize")) {
                    if (productOptionVariant.getValue() != null
                            && !TextUtils.isEmpty(productOptionVariant.getValue().trim())) {
                        key = "standardSize";
                    }
                    break;
                }
            }
        }
        return key;
    }

    /**
     * Scrolls the size strip to one past the last fully visible chip. Nothing moves when that
     * position is 0, or -1 because no chip is fully visible.
     */
    private void goToNextSize() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        if (mSliderSizeParentLayout != null && mSliderSizeParentLayout.getVisibility() == View.VISIBLE) {
            if (mSizeLayoutManager != null) {
                int pos = mSizeLayoutManager.findLastCompletelyVisibleItemPosition();

                if (pos > 0) {
                    pos = pos + 1;
                    mSizeLayoutManager.scrollToPosition(pos);
                }
            }

        } else {
            if (mSizeLayoutManager != null) {
                int pos = mSizeLayoutManager.findLastCompletelyVisibleItemPosition();

                if (pos > 0) {
                    pos = pos + 1;
                    mSizeLayoutManager.scrollToPosition(pos);
                }
            }
        }
    }

    /**
     * Scrolls the size strip to one before the first fully visible chip. When that chip is already
     * at position 0, or no chip is fully visible (-1), nothing moves.
     */
    private void goToPreviousSize() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        if (mSliderSizeParentLayout != null && mSliderSizeParentLayout.getVisibility() == View.VISIBLE) {
            if (mSizeLayoutManager != null) {
                int pos = mSizeLayoutManager.findFirstCompletelyVisibleItemPosition();

                if (pos > 0) {
                    pos = pos - 1;
                    mSizeLayoutManager.scrollToPosition(pos);
                }
            }


        } else {
            if (mSizeLayoutManager != null) {
                int pos = mSizeLayoutManager.findFirstCompletelyVisibleItemPosition();

                if (pos > 0) {
                    pos = pos - 1;
                    mSizeLayoutManager.scrollToPosition(pos);
                }
            }
        }
    }

    /**
     * Checkout entry point for the bottom-bar button and the coupon dialog. Guests get the login
     * dialog with CART_REQUEST and stop there. Signed-in users send checkout analytics, only when
     * the cart has entries, and then the activity's cart callback is called with 1.
     */
    private void handleProceedToShippingClick() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        if (!mUserViewModel.isUserOnline()) {
            mActivity.showLoginDialog(BaseActivity.REQUESTTYPE.CART_REQUEST);
            return;
        }

        if (mCart != null && mCart.getEntries() != null && mCart.getEntries().size() > 0) {
            GTMUtil.pushButtonTapEvent("Proceed to Shipping", "Item count in bag : " + mCart.getEntries().size(), GTMUtil.getScreenName());

            Bundle params = new Bundle();
            params.putDouble("order_total", Double.valueOf(mCart.getTotalPrice().getValue()));
            // Reports "N" only when the list is null; a list that exists but is empty is reported
            // as "Y".
            params.putString("coupon_applied", mCart.getAppliedVouchers() == null ? "N" : "Y");
            params.putString("promo_applied", mCart.getAppliedProductPromotions() == null ? "N" : "Y");
            Firebase.getInstance().sendEvent("begin_checkout", params);
        }

        AJIOApplication.getCleverTapInstance().a("Checkout_Initiated");

        if (mActivity.getCartFragmentCallBack() != null) {
            mActivity.getCartFragmentCallBack().onButtonClick(1);
        }
    }

    /**
     * Registers one observer per view-model stream, each tied to the view lifecycle, so responses
     * arriving after onDestroyView no longer touch the views. Every observer first checks
     * AppUtils.isValidDataCallback. It then treats status 0 as success with data and status 1 as
     * the error branch. onViewCreated calls this before the first load request so that no response
     * is missed.
     */
    private void initObservables() {
        mCartViewModel.getProductSizeObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<Product>>() {
            @Override
            public void onChanged(DataCallback<Product> dataCallback) {
                if (AppUtils.isValidDataCallback(dataCallback)) {
                    if (dataCallback.getStatus() == 0) {
                        // Opens the update dialog for the entry that loadProductSize stored, using
                        // the freshly loaded product for its sizes.
                        showCartEntryUpdateDialog(mCartViewModel.getEntry(), dataCallback.getData());
                    } else if (dataCallback.getStatus() == 1) {
                        Toast.makeText(AJIOApplication.getContext(), getString(R.string.something_wrong_msg), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // After a merge, the cart is rendered whenever its entries list exists, even if it is
        // empty. Only a null list shows the empty view and loads the wishlist.
        mCartViewModel.getMergeCartsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<Cart>>() {
            @Override
            public void onChanged(DataCallback<Cart> cartDataCallback) {
                if (AppUtils.isValidDataCallback(cartDataCallback)) {
                    if (cartDataCallback.getStatus() == 0) {
                        sendLoggedInStatus();
                        mCartViewModel.setCart(cartDataCallback.getData());
                        mCartViewModel.processCartData();

                        if (mCartViewModel.getCart() != null && mCartViewModel.getCart().getEntries() != null) {
                            refreshCartView(mCartViewModel.getCart(), mCartViewModel.getUiComponentList());
                            loadAjioCash();
                        } else {
                            showEmptyCartView(mCartViewModel.getCart(), mCartViewModel.getUiComponentList());
                            loadWishList(true);
                        }
                        // Drops the guest id after a successful merge; loadCartData merges only
                        // while isGuIdPresent is true.
                        mCartViewModel.removeGuID();
                        if (mCartViewModel.getCart() != null && mCartViewModel.getCart().getEntries() != null) {
                            GTMUtil.pushButtonTapEvent("Cart Merge", "Item in cart: " + mCartViewModel.getCart().getEntries().size(), GTMUtil.getScreenName());
                        }
                    } else if (cartDataCallback.getStatus() == 1) {
                        // A failed merge shows an error and falls back to loading the user's own
                        // cart.
                        showNotification(UiUtils.getString(R.string.something_wrong_msg));
                        loadCartUser();
                    }
                }
            }
        });

        // Wishlist responses are used only on success. Products found there are also synced into
        // ClosetUtils before the bag is redrawn.
        mClosetViewModel.getShowWishListObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ProductsList>>() {
            @Override
            public void onChanged(DataCallback<ProductsList> productsListDataCallback) {
                if (AppUtils.isValidDataCallback(productsListDataCallback)) {
                    mCartViewModel.getShowUI();
                    if (productsListDataCallback.getStatus() == 0) {
                        mCartViewModel.setProductsList(productsListDataCallback.getData());
                        if (mCartViewModel.getProductsList() != null && mCartViewModel.getProductsList().getProducts() != null && mCartViewModel.getProductsList().getProducts().size() > 0) {
                            ClosetUtils.updateWishListWithProductList(mCartViewModel.getProductsList());
                        }
                        // productsList is stored before the redraw so that the EmptyCartView row
                        // built in refreshAdapterView receives the new wishlist.
                        showWishListView(mCartViewModel.getProductsList());
                        showEmptyCartView(mCartViewModel.getCart(), mCartViewModel.getUiComponentList());
                    }
                }
            }
        });

        mCartViewModel.getQuickViewObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<QuickViewProduct>>() {
            @Override
            public void onChanged(DataCallback<QuickViewProduct> cartData) {
                if (AppUtils.isValidDataCallback(cartData)) {
                    if (cartData.getStatus() == 0) {
                        QuickViewProduct quickViewProduct = cartData.getData();
                        quickViewProduct.setCartImages();
                        // The position saved by loadQuickView tells the view model which entry to
                        // update with the quick-view data before the quick view opens.
                        setData(quickViewProduct, mCartViewModel.getPosition());

                    }
                }
            }
        });

        // Main cart response. Success and failure both stop the shimmer and clear
        // isShimmerRequired, so a later enter animation does not restart it.
        mCartViewModel.getCartDataObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<Cart>>() {
            @Override
            public void onChanged(DataCallback<Cart> cartData) {
                if (AppUtils.isValidDataCallback(cartData)) {
                    isShimmerRequired = false;
                    UiUtils.stopShimmer(mCartShimmerView);
                    if (cartData.getStatus() == 0) {
                        sendLoggedInStatus();
                        mCartViewModel.setCart(cartData.getData());
                        mCartViewModel.processCartData();

                        // processCartData runs first because it builds the component list that
                        // getUiComponentList returns for rendering. A cart with at least one entry
                        // is drawn and then asks for earn points; otherwise the empty view and the
                        // wishlist load.
                        if (mCartViewModel.getCart() != null && mCartViewModel.getCart().getEntries() != null && mCartViewModel.getCart().getEntries().size() > 0) {
                            refreshCartView(mCartViewModel.getCart(), mCartViewModel.getUiComponentList());
                            //Load Ajio cash points only for loggin'd in user.
                            loadAjioCash();
                        } else {
                            showEmptyCartView(mCartViewModel.getCart(), mCartViewModel.getUiComponentList());
                            loadWishList(true);
                        }

                    } else if (cartData.getStatus() == 1) {
                        DataError dataError = cartData.getError();
                        // Only the exact message "Cart not found." requests a new cart id, whose
                        // observer reloads the cart. Other errors leave the screen unchanged.
                        if (dataError != null && dataError.getErrorMessage() != null && "Cart not found.".equals(dataError.getErrorMessage().getMessage())) {
                            getNewCartId();
                        }

                    }
                }
            }
        });

        mCartViewModel.getAjioCashObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CashPoint>>() {
            @Override
            public void onChanged(DataCallback<CashPoint> cash) {
                if (AppUtils.isValidDataCallback(cash)) {
                    if (cash.getStatus() == 0) {
                        // On a cash-point success the current cart is drawn again through
                        // showEmptyCartView, which also hides and unanchors the coupon footer
                        // before rebuilding the rows.
                        showEmptyCartView(mCartViewModel.getCart(), mCartViewModel.getUiComponentList());
                    } else if (cash.getStatus() == 1) {
                        cash.getError();
                    }
                }
            }
        });

        // Guest cart response. Unlike the user cart, it resets the wishlist to an empty
        // ProductsList and never requests earn points.
        mCartViewModel.getAnonymousCartDataObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<Cart>>() {
            @Override
            public void onChanged(DataCallback<Cart> cartData) {
                if (AppUtils.isValidDataCallback(cartData)) {
                    isShimmerRequired = false;
                    UiUtils.stopShimmer(mCartShimmerView);
                    if (cartData.getStatus() == 0) {
                        sendLoggedInStatus();
                        mCartViewModel.setCart(cartData.getData());
                        mCartViewModel.setProductsList(new ProductsList());

                        mCartViewModel.processCartData();

                        if (mCartViewModel.getCart() != null && mCartViewModel.getCart().getEntries() != null && mCartViewModel.getCart().getEntries().size() > 0) {
                            refreshCartView(mCartViewModel.getCart(), mCartViewModel.getUiComponentList());
                        } else {
                            showEmptyCartView(mCartViewModel.getCart(), mCartViewModel.getUiComponentList());
                        }

                    } else if (cartData.getStatus() == 1) {
                        DataError dataError = cartData.getError();

                        // An error of type "CartError" requests a new guest id, whose observer
                        // reloads the cart.
                        if (dataError.getErrorMessage().getType().equalsIgnoreCase("CartError")) {
                            getNewGuId();
                        }

                    }
                }
            }
        });

        mCartViewModel.getNewCartIdObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CartIdDetails>>() {
            @Override
            public void onChanged(DataCallback<CartIdDetails> cartIdDetail) {
                if (AppUtils.isValidDataCallback(cartIdDetail)) {
                    // A fresh id only triggers loadCartData again; which request follows depends
                    // on the ids it now finds.
                    if (cartIdDetail.getStatus() == 0) {
                        loadCartData();
                    }
                }
            }
        });

        mCartViewModel.getNewGuidObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CartIdDetails>>() {
            @Override
            public void onChanged(DataCallback<CartIdDetails> cartIdDetail) {
                if (AppUtils.isValidDataCallback(cartIdDetail)) {
                    if (cartIdDetail.getStatus() == 0) {
                        loadCartData();
                    }
                }
            }
        });

        mCartViewModel.getCodAvailableObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CODAvailable>>() {
            @Override
            public void onChanged(DataCallback<CODAvailable> codAvailableDataCallback) {
                if (AppUtils.isValidDataCallback(codAvailableDataCallback)) {
                    if (codAvailableDataCallback.getStatus() == 0) {
                        // The response is stored in the view model first, because refreshCODView
                        // and later row rebuilds read it from there.
                        mCartViewModel.setCodAvailable(codAvailableDataCallback.getData());

                        if (mCartViewModel.getCodAvailable() != null) {
                            // The pincode saved by onCheckCODClick is copied onto the response so
                            // that refreshCODView can report it.
                            mCartViewModel.getCodAvailable().setPinCode(mCartViewModel.getPincode());
                            refreshCODView(mCartViewModel.getCodAvailable());
                        }
                    } else if (codAvailableDataCallback.getStatus() == 1) {
                        showNotification(UiUtils.getString(R.string.something_wrong_msg));
                    }
                }
            }
        });

        mCartViewModel.getRemoveCouponObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<NoModel>>() {
            @Override
            public void onChanged(DataCallback<NoModel> noModelDataCallback) {
                if (AppUtils.isValidDataCallback(noModelDataCallback)) {
                    // Removing a coupon reloads the cart on success; a failure only shows an
                    // alert.
                    if (noModelDataCallback.getStatus() == 0) {
                        loadCartData();
                    } else if (noModelDataCallback.getStatus() == 1) {
                        showNotification(UiUtils.getString(R.string.coupon_removal_alert));
                    }
                }
            }
        });

        mCartViewModel.getAddGiftWrapObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<NoModel>>() {
            @Override
            public void onChanged(DataCallback<NoModel> noModelDataCallback) {
                if (AppUtils.isValidDataCallback(noModelDataCallback)) {
                    // Adding or removing gift wrap reloads the cart before the message is shown.
                    if (noModelDataCallback.getStatus() == 0) {
                        loadCartData();
                        showNotification("Gift wrap applied successfully");
                    } else if (noModelDataCallback.getStatus() == 1) {
                        showNotification(UiUtils.getString(R.string.gift_wrap_alert));
                    }
                }
            }
        });

        mCartViewModel.getRemoveGiftWrapObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<NoModel>>() {
            @Override
            public void onChanged(DataCallback<NoModel> noModelDataCallback) {
                if (AppUtils.isValidDataCallback(noModelDataCallback)) {
                    if (noModelDataCallback.getStatus() == 0) {
                        loadCartData();
                        showNotification("Gift wrap removed successfully");
                    } else if (noModelDataCallback.getStatus() == 1) {
                        showNotification(UiUtils.getString(R.string.gift_wrap_remove_alert));
                    }
                }
            }
        });

        mCartViewModel.getDeleteProductFromCartObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<NoModel>>() {
            @Override
            public void onChanged(DataCallback<NoModel> noModelDataCallback) {
                if (AppUtils.isValidDataCallback(noModelDataCallback)) {
                    if (noModelDataCallback.getStatus() == 0) {
                        // A successful delete removes the local cart record first.
                        CartDaoHelper.getCartDaoHelper().deleteItemFromCartDao(mCartViewModel.getEntry().getProduct().getCode());
                        // Removal analytics are sent only for a plain delete. A move to the closet
                        // already pushed its add_to_wishlist event in setOnAddToClosetSuccess.
                        if (!mCartViewModel.isMoveToCloset()) {
                            mCartViewModel.sendCartItemRemovedEvent(mCartViewModel.getEntry());
                            if (mCartViewModel.getCart() != null) {
                                Firebase.getInstance().pushCartEvent("item_delete", mCartViewModel.getEntry(), mCartViewModel.getCart().getAppliedVouchers(), mCartViewModel.getCart().getAppliedProductPromotions());
                            }
                        }

                        // Matching wishlist products lose their added-to-cart flag, then
                        // setOnSuccessCartDeletion shows the message and reloads.
                        onCartEntryDeleteSuccess(mCartViewModel.getEntry());
                        setOnSuccessCartDeletion(mCartViewModel.isMoveToCloset());
                    } else if (noModelDataCallback.getStatus() == 1) {
                        showNotification(UiUtils.getString(R.string.cart_delete_alert));
                    }
                }
            }
        });

        mCartViewModel.getUpdateItemCountForProductObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<UpdateCartEntry>>() {
            @Override
            public void onChanged(DataCallback<UpdateCartEntry> cartEntryDataCallback) {
                if (AppUtils.isValidDataCallback(cartEntryDataCallback)) {
                    if (cartEntryDataCallback.getStatus() == 0) {
                        // A successful quantity or size update is handled by
                        // setOnUpdateCartSuccess, which decides on its status code whether to
                        // reload.
                        setOnUpdateCartSuccess(cartEntryDataCallback.getData());
                    } else if (cartEntryDataCallback.getStatus() == 1) {
                        DataError dataError = cartEntryDataCallback.getError();
                        // On failure only the server message is shown; nothing reloads, so the
                        // previous rows stay.
                        if (dataError.getErrorMessage() != null) {
                            showNotification(dataError.getErrorMessage().getMessage());
                        }
                    }
                }
            }
        });

        mPDPViewModel.getAddToClosetObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<SaveForLaterResponse>>() {
            @Override
            public void onChanged(DataCallback<SaveForLaterResponse> saveForLaterResponseDataCallback) {
                if (AppUtils.isValidDataCallback(saveForLaterResponseDataCallback)) {
                    if (saveForLaterResponseDataCallback.getStatus() == 0) {
                        // The entry stored by addCartEntryToCloset tells which cart row this
                        // closet response belongs to.
                        setOnAddToClosetSuccess(saveForLaterResponseDataCallback.getData(), mCartViewModel.getEntry());
                    } else if (saveForLaterResponseDataCallback.getStatus() == 1) {
                        showNotification(UiUtils.getString(R.string.wish_list_add_alert));
                    }
                }
            }
        });

        mLoginViewModel.getLoginAnonymousUserObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<User>>() {
            @Override
            public void onChanged(DataCallback<User> anonymousUserDetailsDataCallback) {
                if (AppUtils.isValidDataCallback(anonymousUserDetailsDataCallback)) {
                    if (anonymousUserDetailsDataCallback.getStatus() == 0) {
                        // A successful guest login repeats loadCartData, which picks its next
                        // request from the session as it is now.
                        loadCartData();
                    }
                }
            }
        });

        mCartViewModel.getEarnPointsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<EarnPoint>>() {
            @Override
            public void onChanged(DataCallback<EarnPoint> earnPointDataCallback) {
                if (AppUtils.isValidDataCallback(earnPointDataCallback)) {
                    if (earnPointDataCallback.getStatus() == 0) {
                        // The earn-point data is stored in the view model because the type 12 row
                        // built in refreshAdapterView reads it from there.
                        mCartViewModel.setEarnPointData(earnPointDataCallback.getData());
                        showAjioCashView(earnPointDataCallback.getData());
                    }
                }
            }
        });
    }

    /**
     * True only when the first applied voucher has a code and either its voucher amount is above
     * zero or a free gift applies. Example: voucher "SAVE10" with amount "0" and no free gift
     * gives false. The result is passed to every CartProductView.
     */
    private boolean isCartLevelCouponApplied() {
        return mCart != null
                && mCart.getAppliedVouchers() != null
                && mCart.getAppliedVouchers().size() > 0
                && !TextUtils.isEmpty(mCart.getAppliedVouchers().get(0).getVoucherCode())
                && ((mCart.getVoucherAmount() != null && Float.parseFloat(mCart.getVoucherAmount().getValue()) > 0) || mCart.isFreeGiftApplicable());
    }

    /**
     * True when the parent CartFragment's child back stack has an entry named "cart_list" on top.
     * It is false for any other parent, an empty stack or an unnamed top entry.
     */
    private boolean isCartListFragmentIsTopFragment() {
        if (getParentFragment() instanceof CartFragment) {
            FragmentManager parentFragmentManager = ((CartFragment) getParentFragment()).getChildFragmentManager();

            int count = parentFragmentManager.getBackStackEntryCount();
            if (count > 0) {
                FragmentManager.BackStackEntry backEntry = parentFragmentManager.getBackStackEntryAt(count - 1);
                if (backEntry != null && backEntry.getName() != null) {
                    return backEntry.getName().equals("cart_list");
                }
            }
        }

        return false;
    }

    /**
     * True when the activity back stack holds more than one entry and the top one is named
     * "CLOSET". With exactly one entry it returns false, even if that entry is the closet.
     */
    private boolean isClosetFragmentIsTopOne() {
        if (mActivity != null && !mActivity.isFinishing()) {
            FragmentManager fm = mActivity.getSupportFragmentManager();

            if (fm != null) {
                int count = fm.getBackStackEntryCount();
                if (count > 1) {
                    FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(count - 1);
                    if (backEntry != null && backEntry.getName() != null) {
                        return backEntry.getName().equals("CLOSET");
                    }
                }
            }
        }

        return false;
    }


    /**
     * A guest without a guest id gets one first. The new-guid observer then calls loadCartData,
     * which comes back here and loads the anonymous cart.
     */
    private void loadCartAnonymous() {
        if (mUserViewModel.isGuIdPresent()) {
            mCartViewModel.getAnonymousCartData();
        } else {
            getNewGuId();
        }

    }

    /**
     * Without a stored cart id, a new one is requested first; its observer calls loadCartData,
     * which reaches this method again.
     */
    private void loadCartUser() {
        if (mUserViewModel.isCartIdPresent()) {
            mCartViewModel.getCartData();
        } else {
            getNewCartId();
        }
    }

    /**
     * Flashes the view's background from white to the highlight colour and back over one second.
     * ArgbEvaluator makes the int animation blend each colour channel rather than count through
     * raw integers. A null view is ignored.
     */
    private void manageBlinkEffect(View v) {
        if (v == null)
            return;
        final ObjectAnimator objAnimator = ObjectAnimator.ofInt(v, "backgroundColor",
                Color.WHITE, Color.parseColor("#d4a048"), Color.WHITE);
        objAnimator.setDuration(1000);
        objAnimator.setEvaluator(new ArgbEvaluator());
        objAnimator.start();
    }

    /**
     * A merge needs the user's cart id. Without one, a new id is fetched, and loadCartData reaches
     * the merge again while the guest id is still present.
     */
    private void mergeCartUser() {
        if (mUserViewModel.isCartIdPresent()) {
            mCartViewModel.mergeCartUser();
        } else {
            getNewCartId();
        }
    }

    /**
     * Rebuilds every row from scratch. All children are removed, then one BaseCartView is created
     * per list element in list order. Elements that are not UiCartComponent keep type 10 and
     * become CartProductView rows. After the rows, the bottom price bar and the one-time coupon
     * dialog are decided from mCart.
     */
    private void refreshAdapterView(List<Object> list) {
        mCartRvItemList.clear();
        if (list != null) {
            mCartRvItemList.addAll(list);
        }

        mDynamicCartLayout.removeAllViews();

        BaseCartView baseCartView;

        if (list != null) {

            // More than four elements marks the cart as having more data; this flag is passed to
            // every row.
            boolean isCartHasMoreData = list.size() > 4;
            int uiCompType;
            UiCartComponent component;
            boolean spaceView = false;
            boolean removeEmptyViewBreak = false;
            for (int i = 0; i < list.size(); i++) {
                Object data = list.get(i);
                // Reset for each element, so a plain object falls into case 10 and a type with no
                // case adds no row.
                uiCompType = 10;
                baseCartView = null;

                if (data instanceof UiCartComponent) {
                    component = (UiCartComponent) data;
                    uiCompType = component.getType();
                }

                switch (uiCompType) {
                    case 1:
                        baseCartView = new CartImageView(getContext(), list.size());
                        baseCartView.setOnCartClickListener(this);
                        baseCartView.setData(data, isCartHasMoreData, uiCompType);
                        break;

                    // The product row also gets its index in the list and whether a cart-level
                    // coupon applies.
                    case 10:
                        baseCartView = new CartProductView(getContext());
                        baseCartView.setOnCartClickListener(this);
                        baseCartView.setData(data, isCartHasMoreData, i, isCartLevelCouponApplied());
                        break;

                    case 11:
                        baseCartView = new CartPriceDropView(getContext());
                        baseCartView.setOnCartClickListener(this);
                        break;

                    // With the coupon footer on, the shared footer view is anchored to the
                    // delivery row and shown, and no inline row is added. Otherwise the footer is
                    // hidden and an inline CartCouponView takes its place.
                    case 6:
                        if (mCartViewModel.isCouponFooter()) {
                            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mCouponFooterView.getLayoutParams();
                            params.setAnchorId(R.id.row_cart_delivery);
                            mCouponFooterView.setLayoutParams(params);
                            mCouponFooterView.setOnCartClickListener(this);
                            mCouponFooterView.setVisibility(View.VISIBLE);
                            mCouponFooterView.setData(mCart, isCartHasMoreData, uiCompType);
                        } else {
                            mCouponFooterView.setVisibility(View.GONE);
                            baseCartView = new CartCouponView(getContext());
                            baseCartView.setOnCartClickListener(this);
                            baseCartView.setData(mCart, isCartHasMoreData, uiCompType);
                        }
                        break;

                    case 7:
                        baseCartView = new CartGiftWrapView(getContext());
                        baseCartView.setOnCartClickListener(this);
                        baseCartView.setData(mCart, isCartHasMoreData, uiCompType);
                        break;


                    case 8:
                        baseCartView = new CartDeliveryView(getContext());
                        baseCartView.setOnCartClickListener(this);
                        baseCartView.setData(mCartViewModel.getCodAvailable(), isCartHasMoreData, uiCompType);
                        break;

                    case 9:
                        // A 45dp spacer comes before the summary while the footer is in use,
                        // unless a type 12 row earlier in the list already added one.
                        if (mCartViewModel.isCouponFooter() && !spaceView) {
                            addSpace(Utility.dpToPx(45));
                        }
                        baseCartView = new CartSummaryView(getContext());
                        baseCartView.setOnCartClickListener(this);
                        baseCartView.setData(mCart, isCartHasMoreData, uiCompType);
                        break;
                    case 12:
                        // Type 12 rows are inserted by showAjioCashView. While the footer is in
                        // use, this row adds its own spacer and records that, so a later type 9
                        // row adds none.
                        if (mCartViewModel.isCouponFooter()) {
                            spaceView = true;
                            addSpace(Utility.dpToPx(45));
                        }
                        baseCartView = new CartCashPointView(getContext());
                        ((CartCashPointView) baseCartView).setCart(mCart);
                        baseCartView.setOnCartClickListener(this);
                        baseCartView.setData(mCartViewModel.getEarnPointData(), isCartHasMoreData, uiCompType);
                        break;

                    case 3:
                    case 4:
                    case 5:
                        baseCartView = new MergedOOSProductsView(getContext());
                        baseCartView.setOnCartClickListener(this);
                        baseCartView.setData(mCart, isCartHasMoreData, uiCompType);
                        break;

                    case 2:
                        // The empty-cart row receives the wishlist from productsList. From this
                        // element on, removeEmptyViewBreak stays true.
                        baseCartView = new EmptyCartView(mActivity);
                        baseCartView.setOnCartClickListener(this);
                        baseCartView.setData(productsList, isCartHasMoreData, uiCompType);
                        removeEmptyViewBreak = true; //To remove last item color logic
                        break;
                }

                if (baseCartView != null) {
                    // The container background is set again for every row added, so the last row
                    // decides it; once an empty-cart row has been seen, it stays white.
                    mDynamicCartLayout.setBackgroundColor(removeEmptyViewBreak ? UiUtils.getColor(R.color.white) : Color.parseColor("#B3E5E5E5"));
                    mDynamicCartLayout.addView(baseCartView);
                }
            }
        }

        // With no cart, the price bar and the footer are hidden and the method returns before the
        // coupon-dialog check.
        if (mCart == null) {
            mBottomBtnLayout.setVisibility(View.GONE);
            mCouponFooterView.setVisibility(View.GONE);
            return;
        } else if (list != null && (list.size() > 4 || (mCartViewModel.getCart() != null && mCartViewModel.getCart().getEntries() != null && mCartViewModel.getCart().getEntries().size() > 0 && !mCartViewModel.getCart().isDisplayGiftWrapOption()))) {
            mBottomBtnLayout.setVisibility(View.VISIBLE);

            String priceText = "";
            // The label is filled only when a formatted total exists, but it is built from the raw
            // value; otherwise the text is set to empty.
            if (mCart.getTotalPriceWithTax() != null && !TextUtils.isEmpty(mCart.getTotalPriceWithTax().getFormattedValue())) {
                priceText = UiUtils.getRsSymbolFormattedString(Utility.parseFloatValue(mCart.getTotalPriceWithTax().getValue()));
            }
            mPriceTv.setText(priceText);
        } else {
            mBottomBtnLayout.setVisibility(View.GONE);
        }

        // The flag is cleared before the dialog opens, so later refreshes do not open it again.
        if ((mCart.getAppliedVouchers() == null || mCart.getAppliedVouchers().size() == 0) && isFirstPurchaseCoupon) {
            isFirstPurchaseCoupon = false;
            showCouponDialog();
        }
    }

    /**
     * Builds the savings breakdown dialog and passes this fragment as its done listener;
     * onDoneClick then dismisses the dialog through mDialog.
     */
    private void savingsPopup(CartSavings cartSavings) {

        if (mActivity == null || mActivity.isFinishing() || (cartSavings == null)) {
            return;
        }

        GTMUtil.pushButtonTapEvent("Savings", "Item position in bag : " + cartSavings.getPosition(), GTMUtil.getScreenName());

        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(mActivity);
        View view = mActivity.getLayoutInflater().inflate(R.layout.cart_savings, null);
        ((AjioSavingsView) view.findViewById(R.id.cart_savings)).setAjioSavings(cartSavings, this);

        mAlertDialog.setView(view);
        mDialog = mAlertDialog.create();
        mDialog.show();
        UiUtils.setAlertDialogWidth(mDialog);

    }

    /**
     * Sends the login state as custom dimension 6 with each successful cart, merge or guest-cart
     * response.
     */
    private void sendLoggedInStatus() {
        String val = mUserViewModel.getLoggedInStatus();
        GAEcommerceUtil.trackCustomDimension(6, val, "LoggedInStatus", "LoggedInStatus", GTMUtil.getScreenName());
    }

    /**
     * Stores the cart, then updates the closet menu, the app-wide bag count and the toolbar, and
     * finally rebuilds the rows. mCart must be assigned first because getBagTitle and
     * refreshAdapterView read it.
     */
    private void setCartData(Cart aCart, List<Object> uiCartList) {
        this.mCart = aCart;

        // The closet menu item is enabled only while this list is on top of the parent's stack.
        if (closetMenuItem != null && isCartListFragmentIsTopFragment()) {
            closetMenuItem.setEnabled(true);
            closetMenuItem.setVisible(true);
        }

        if (mActivity != null && !mActivity.isFinishing() && mCart != null) {
            // The app-wide cart count is refreshed from the total unit count; onActivityResult
            // compares against this value for request code 4.
            AJIOApplication.setCartCount(AJIOApplication.getContext(), mCart.getTotalUnitCount());
            mActivity.updateCartWishCount();

            //if closet is opened from cart then we have to show cross on left so no need to update
            if (!isClosetFragmentIsTopOne() && isCartListFragmentIsTopFragment()) {
                mActivity.getToolbar().setTitle(getBagTitle());
                mActivity.showUpButton(true, 3, R.drawable.ic_close, getBagTitle());
            }
        }

        refreshAdapterView(uiCartList);
        GAEcommerceUtil.pushCartCustomDimension(mCart);

    }

    /**
     * The view model folds the quick-view data into the entry at that position before the quick
     * view opens.
     */
    private void setData(QuickViewProduct aData, int position) {
        mCartViewModel.modifyData(aData, position);
        showQuickViewFragment(aData);
    }

    /**
     * A move to the closet has already shown its closet message, so the removal toast is skipped.
     * The cart reloads in both cases.
     */
    private void setOnSuccessCartDeletion(boolean isMoveToCloset) {
        if (!isMoveToCloset) {
            showNotification(UiUtils.getString(R.string.cart_item_removed_success));
        }
        loadCartData();

    }

    private void setOnUpdateCartSuccess(UpdateCartEntry updateCartEntry) {

        String msgLowStockApplicable = "Cart has been updated";

        // For "lowStock" or "outOfStock", the entry keeps the quantity the user asked for. It
        // joins the matching list unless an entry with the same product code, ignoring case, is
        // already there, and then the cart reloads. Example: a "lowStock" response for code "ABC"
        // when the list already holds "abc" adds nothing, but the lists are still pushed back and
        // the cart reloads.
        if ((updateCartEntry.getStatusCode().equalsIgnoreCase("lowStock") || updateCartEntry.getStatusCode().equalsIgnoreCase("outOfStock"))) {
            updateCartEntry.getEntry().setQuantityToBeUpdated(mCartViewModel.getQuantityToBeUpdated());

            boolean isFound = false;
            // With no cart in the view model, neither list changes and no reload happens.
            if (mCartViewModel.getCart() != null) {
                if (updateCartEntry.getStatusCode().equalsIgnoreCase("lowStock")) {
                    if (mCartViewModel.getCart().getLowStockCartEntries().size() != 0) {
                        for (int index = 0; index < mCartViewModel.getCart().getLowStockCartEntries().size(); index++) {
                            if (mCartViewModel.getCart().getLowStockCartEntries().get(index).getProduct().getCode().equalsIgnoreCase(updateCartEntry.getEntry().getProduct().getCode())) {
                                isFound = true;
                                break;
                            }
                        }
                        if (!isFound) {
                            mCartViewModel.getCart().getLowStockCartEntries().add(updateCartEntry.getEntry());
                        }
                    } else {
                        mCartViewModel.getCart().getLowStockCartEntries().add(updateCartEntry.getEntry());
                    }
                } else if (updateCartEntry.getStatusCode().equalsIgnoreCase("outOfStock")) {
                    if (mCartViewModel.getCart().getOosCartEntries().size() != 0) {
                        for (int index = 0; index < mCartViewModel.getCart().getOosCartEntries().size(); index++) {
                            if (mCartViewModel.getCart().getOosCartEntries().get(index).getProduct().getCode().equalsIgnoreCase(updateCartEntry.getEntry().getProduct().getCode())) {
                                isFound = true;
                                break;
                            }
                        }
                        if (!isFound) {
                            mCartViewModel.getCart().getOosCartEntries().add(updateCartEntry.getEntry());
                            // When the list already held other products, the newly added code is
                            // also sent as custom dimension 2.
                            GAEcommerceUtil.trackCustomDimension(2, updateCartEntry.getEntry().getProduct().getCode(), "inventory", "outOfStock", GTMUtil.getScreenName());
                        }
                    } else {
                        mCartViewModel.getCart().getOosCartEntries().add(updateCartEntry.getEntry());
                    }
                }
                // The updated lists are handed back to the view model before the reload, so the
                // rebuilt component list can show them.
                mCartViewModel.setLowStockList(mCartViewModel.getCart().getLowStockCartEntries());
                mCartViewModel.setOosList(mCartViewModel.getCart().getOosCartEntries());
                loadCartData();
            }

        } else if (updateCartEntry.getStatusCode().equalsIgnoreCase("maxOrderQuantityExceeded")) {
            // For "maxOrderQuantityExceeded", only a message naming the product is shown and the
            // cart is not reloaded.
            showNotification("Failed to update quantity of " + updateCartEntry.getEntry().getProduct().getName() + ".");

        } else {
            // Any other status is treated as a plain update: reload, then a generic confirmation.
            loadCartData();
            showNotification(msgLowStockApplicable);
        }
    }

    /**
     * Adds a type 12 earn-point row to the view model's component list when there is something to
     * show, then redraws. The anchor is the first type 6 row while the coupon footer is used,
     * otherwise the first type 8 row, and the new row goes right after it.
     */
    private void showAjioCashView(EarnPoint earnPoint) {
        List<Object> list = mCartViewModel.getUiComponentList();
        boolean show = false;
        int index = 0;

        for (; index < list.size(); index++) {
            Object object = list.get(index);
            if (object instanceof UiCartComponent) {
                if (mCartViewModel.isCouponFooter()) {
                    if (((UiCartComponent) object).getType() == 6)
                        break;
                } else {
                    if (((UiCartComponent) object).getType() == 8)
                        break;
                }
            }
        }
        // With no anchor row found, the index falls back to 0, so the earn-point row becomes the
        // second row.
        if (index >= list.size()) {
            index = 0;
        }

        // A status code of 2 hides the row. Otherwise the row shows when there is an amount to
        // earn, or when a "minimumEarnThreshold" parameter is larger than the total minus
        // delivery. Example: threshold 999, total 849 and delivery 50 give 999 − 799 = 200 > 0, so
        // the row shows.
        if (earnPoint != null && earnPoint.getStatus() != null && earnPoint.getStatus().getStatusCode() != 2) {


            if (earnPoint.getEligibleEarnAmount() > 0) {
                show = true;
            } else if (earnPoint.getEligibleEarnAmount() <= 0 && earnPoint.getExtraResponseParams() != null) {
                for (int i = 0; i < earnPoint.getExtraResponseParams().size(); i++) {
                    ExtraResponseParams responseParams = earnPoint.getExtraResponseParams().get(i);
                    if (responseParams.getKey() != null && !TextUtils.isEmpty(responseParams.getKey().getValue()) && responseParams.getKey().getValue().equalsIgnoreCase("minimumEarnThreshold")) {
                        if (responseParams.getValue() != null) {
                            float threshold = Utility.parseFloatValue(responseParams.getValue().getValue());
                            float totalCost = (mCart.getTotalPriceWithTax() != null && !TextUtils.isEmpty(mCart.getTotalPriceWithTax().getValue()) ? Utility.parseFloatValue(mCart.getTotalPriceWithTax().getValue()) : 0);
                            float deliveryCharges = (mCart.getDeliveryCost() != null && !TextUtils.isEmpty(mCart.getDeliveryCost().getValue()) ? Utility.parseFloatValue(mCart.getDeliveryCost().getValue()) : 0);

                            if (threshold - (totalCost - deliveryCharges) > 0) {
                                show = true;
                            }
                        }
                    }
                }
            }
            if (show) {
                // The list is changed in place and then fully redrawn.
                list.add(index + 1, new UiCartComponent(12, null));
                refreshAdapterView(list);
            }

        }

    }

    /**
     * Offers only closing or moving the entry to the closet. The move goes through addToCloset,
     * which still requires a signed-in user.
     */
    private void showCartLimitExceededDialog(final CartEntry cartEntry) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        mDialog = new Dialog(mActivity);
        mDialog.setContentView(R.layout.dialog_cartitem_limit_exceeded);

        LinearLayout moveToCloset = (LinearLayout) mDialog.findViewById(R.id.cart_item_movetocloset);
        ImageView cutDialog = (ImageView) mDialog.findViewById(R.id.iv_cartitem_limitexceeed_close);
        cutDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        moveToCloset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                addToCloset(cartEntry);
            }
        });

        mDialog.show();
        UiUtils.setAlertDialogWidth(mDialog);
    }

    private void showCouponDialog() {
        if (mCart == null || mActivity == null || mActivity.isFinishing()) {
            return;
        }

        // This fixed code replaces any code the coupon result stored, before the message is built.
        mSelectedCouponCode = "AJIOFIRST";
        mDialog = new Dialog(mActivity);
        mDialog.setContentView(R.layout.dialog_cart_coupon);

        AjioButton btnShipping = mDialog.findViewById(R.id.dialog_cart_coupon_btn_shipping);
        AjioButton btnSaveMore = mDialog.findViewById(R.id.dialog_cart_coupon_btn_save_more);
        TextView tvSave = mDialog.findViewById(R.id.dialog_cart_coupon_tv_save);
        TextView tvCoupon = mDialog.findViewById(R.id.dialog_cart_coupon_tv_coupon);

        if (mCart.getTotalPriceWithTax() != null) {
            String bagTotal = String.format(UiUtils.getString(R.string.your_bag_total_has_been_updated), mCart.getTotalPriceWithTax().getFormattedValue());
            tvSave.setText(bagTotal);
        }

        if (!TextUtils.isEmpty(mSelectedCouponCode)) {
            String couponMessage = String.format(UiUtils.getString(R.string.looks_like_you_have_already_made), mSelectedCouponCode);
            Spannable spannable = new SpannableString(couponMessage);
            // The code is located inside the formatted message so that only that substring becomes
            // bold.
            int indexCouponCodeStart = couponMessage.indexOf(mSelectedCouponCode);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), indexCouponCodeStart, indexCouponCodeStart + mSelectedCouponCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCoupon.setText(spannable);
        }

        // Each button dismisses the dialog first, then goes on to checkout or reopens the coupon
        // screen.
        btnShipping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                handleProceedToShippingClick();
            }
        });

        btnSaveMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                startCouponActivity();
            }
        });


        // The window background is made transparent before show so that only the layout's own
        // background is drawn.
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mDialog.show();
        UiUtils.setAlertDialogWidth(.94f, mDialog);
    }

    /**
     * Confirms a removal. selectedSize comes in as showDialog's source argument and is used only
     * in the two analytics events.
     */
    private void showDeleteCartEntryDialog(final CartEntry cartEntry, final String selectedSize) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        mDialog = new Dialog(mActivity);
        mDialog.setContentView(R.layout.dialog_remove_cartitem);

        AjioButton cartItemDelete = (AjioButton) mDialog.findViewById(R.id.cart_item_delete);
        LinearLayout cartItemMoveToCloset = (LinearLayout) mDialog.findViewById(R.id.cart_item_movetocloset);
        ImageView imgProduct = (ImageView) mDialog.findViewById(R.id.cartentry_thumbnail);
        ImageView cutDialog = (ImageView) mDialog.findViewById(R.id.iv_cartitem_delete_close);

        // Picks the thumbnail the same way as getProdImgUrl: the listing format first, then the
        // first image. With no image, the placeholder drawable is shown.
        Product product = cartEntry.getProduct();
        String prodImgUrl = "";
        if (product.getImages() != null && product.getImages().size() > 0) {
            for (ProductImage productImage : product.getImages()) {
                if ("mobileProductListingImage".equalsIgnoreCase(productImage.getFormat())) {
                    prodImgUrl = productImage.getUrl();
                    break;
                }
            }

            if (TextUtils.isEmpty(prodImgUrl)) {
                prodImgUrl = product.getImages().get(0).getUrl();
            }
        }

        if (!TextUtils.isEmpty(prodImgUrl)) {
            GlideAssist.getInstance().loadSrcImage(AJIOApplication.getContext(), UrlHelper.getImageUrl(prodImgUrl), imgProduct);
        } else {
            imgProduct.setImageResource(R.drawable.item_dummy_noimg);
        }

        cutDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        cartItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                GTMUtil.pushButtonTapEvent("Remove From Cart", "Remove Button", GTMUtil.getScreenName());

                Map<String, String> eventToDataGrinch = new HashMap<>();
                eventToDataGrinch.put("Event", "ItemRemoved");
                eventToDataGrinch.put("PageId", "");

                // Product codes containing "_" are reported as they are; any other code is
                // reported by its base product. Example: "ABC_01" stays "ABC_01", while "ABC" is
                // replaced by its base product code.
                String productId = (cartEntry.getProduct().getCode().contains("_")) ? cartEntry.getProduct().getCode() : cartEntry.getProduct().getBaseProduct();
                eventToDataGrinch.put("ProductId", productId);
                eventToDataGrinch.put("PageType", "Cart");
                eventToDataGrinch.put("Price", cartEntry.getProduct().getPrice().getValue());
                eventToDataGrinch.put("Quantity", String.valueOf(cartEntry.getQuantity()));
                eventToDataGrinch.put("Size", selectedSize);
                DataGrinchUtil.pushCustomEvent(eventToDataGrinch);

                // A plain delete: moveToCloset is false, so the delete observer sends removal
                // analytics and shows the removal message.
                deleteCartEntry(false, cartEntry);
            }
        });

        cartItemMoveToCloset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                GTMUtil.pushButtonTapEvent("Remove From Cart", "Add To Closet", GTMUtil.getScreenName());

                Map<String, String> eventToDataGrinch = new HashMap<>();
                eventToDataGrinch.put("Event", "MoveToCloset");
                eventToDataGrinch.put("PageId", "");
                eventToDataGrinch.put("PageType", "Cart");

                String productId = (cartEntry.getProduct().getCode().contains("_")) ? cartEntry.getProduct().getCode() : cartEntry.getProduct().getBaseProduct();
                eventToDataGrinch.put("ProductId", productId);
                eventToDataGrinch.put("Price", cartEntry.getProduct().getPrice().getValue());
                eventToDataGrinch.put("Quantity", String.valueOf(cartEntry.getQuantity()));
                eventToDataGrinch.put("Size", selectedSize);
                DataGrinchUtil.pushCustomEvent(eventToDataGrinch);

                // The move goes through addToCloset. The cart entry is deleted only after the
                // closet response arrives.
                addToCloset(cartEntry);
            }
        });


        mDialog.show();
    }

    /**
     * Gift-wrap form. Both name fields are registered with formValidator each time the dialog
     * opens, and the Update button checks them for emptiness itself.
     */
    private void showGiftWrapDialog() {
        GTMUtil.pushButtonTapEvent("Gift Wrap", "Giftwrapbuttonclick", GTMUtil.getScreenName());

        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_gift_wrap, null);

        TextInputLayout recipientLayout = view.findViewById(R.id.recipient_text_input);
        AjioEditText recipientEdittext = view.findViewById(R.id.recipient);
        formValidator.addValidation(recipientEdittext, recipientLayout, "Please enter the name");

        TextInputLayout senderNameLayout = view.findViewById(R.id.own_name_text_input);
        AjioEditText senderNameEdittext = view.findViewById(R.id.own_name);
        formValidator.addValidation(senderNameEdittext, senderNameLayout, "Please enter the name");

        final AjioEditText message = view.findViewById(R.id.msg);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.full_screen_dialog);
        builder.setView(view);
        mDialog = builder.create();

        AjioButton cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        AjioButton update = view.findViewById(R.id.update);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both names must be filled in. Otherwise a toast is shown and the dialog stays
                // open.
                if (TextUtils.isEmpty(recipientEdittext.getText()) || TextUtils.isEmpty(senderNameEdittext.getText())) {
                    Toast.makeText(AJIOApplication.getContext(), "Recipient and your name required", Toast.LENGTH_LONG).show();
                    return;
                }

                if (mCartViewModel != null) {
                    GTMUtil.pushButtonTapEvent("Apply Gift Wrap For Product", "Gift Wrap Button", GTMUtil.getScreenName());
                    addGiftWrap(recipientEdittext.getText().toString(), senderNameEdittext.getText().toString(), message.getText().toString());
                }
                dismissDialog();
            }
        });

        ImageView close_button = view.findViewById(R.id.close_button);
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        // The window is stretched to full width and height after show().
        mDialog.show();
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Guests, or a fragment without a parent, get the closet login dialog instead. The sheet is
     * attached to the parent's child fragment manager.
     */
    private void showHalfCardClosetView() {
        if (!mUserViewModel.isUserOnline() || getParentFragment() == null) {
            if (mActivity != null && !mActivity.isFinishing()) {
                mActivity.showLoginDialog(BaseActivity.REQUESTTYPE.CLOSET_REQUEST);
            }
            return;
        }

        GTMUtil.pushButtonTapEvent("Header Click", "Closet Button", GTMUtil.getScreenName());
        ClosetBottomSheetFragment mClosetBottomSheetFragment = new ClosetBottomSheetFragment();
        mClosetBottomSheetFragment.show(getParentFragment().getChildFragmentManager(), "Closet_bottom_sheet");
    }

    /**
     * Lists the promotions in a RecyclerView whose adapter also receives this fragment. Any
     * exception while showing the dialog is logged and not thrown.
     */
    private void showOffersDialogPopup(ArrayList<CartPromotion> aOffersList, String openPageSrc) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(mActivity);
        View view = mActivity.getLayoutInflater().inflate(R.layout.offers_popup_layout, null);
        ImageButton closeButton = (ImageButton) view.findViewById(R.id.close_button);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.offers_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(AJIOApplication.getContext()));
        OffersAdapter offersAdapter = new OffersAdapter(aOffersList, mActivity, openPageSrc, this);
        recyclerView.setAdapter(offersAdapter);
        mAlertDialog.setView(view);
        mDialog = mAlertDialog.create();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        try {
            mDialog.show();
            UiUtils.setAlertDialogWidth(mDialog);
        } catch (Exception e) {
            Utility.logExceptionInFabric(e);
        }
    }

    /**
     * Scrolls the list to its bottom. When fullScroll reports false, the summary row inside the
     * last child blinks instead. With no children the blink call receives null and does nothing.
     */
    private void smoothScrollToPosition() {
        if (mScrollView != null && mDynamicCartLayout != null) {
            boolean result = mScrollView.fullScroll(View.FOCUS_DOWN);
            if (!result) {
                View view = mDynamicCartLayout.getChildAt(mDynamicCartLayout.getChildCount() - 1);
                if (view != null) {
                    View v = view.findViewById(R.id.row_cart_layout_summary);
                    manageBlinkEffect(v);
                } else
                    manageBlinkEffect(view);
            }
        }
    }

    /**
     * Opens CouponActivity with the product-image map as a JSON string and the raw bag total. Each
     * extra is skipped when its data is missing, and the result comes back under
     * COUPON_REQUEST_CODE.
     */
    private void startCouponActivity() {
        if (mActivity != null && !mActivity.isFinishing()) {
            Intent intent = new Intent(mActivity, CouponActivity.class);
            Map<String, String> prodImgMap = buildProductImgUrlForCouponPage();
            if (prodImgMap != null) {
                JSONObject json = new JSONObject(prodImgMap);
                intent.putExtra("PROD_IMG_MAP", json.toString());
            }

            if (mCart != null && mCart.getTotalPriceWithTax() != null && mCart.getTotalPriceWithTax().getValue() != null) {
                intent.putExtra("BAG_TOTAL", mCart.getTotalPriceWithTax().getValue());
            }
            mActivity.startActivityForResult(intent, COUPON_REQUEST_CODE);
        }
    }

    /**
     * Clears the added-to-cart flag on the first wishlist product that matches the removed
     * product. Matching is trimmed and case-insensitive, in four pairings: code to base product,
     * base product to code, code to code, and base to base. One product changes at most. Example:
     * wishlist code "ABC" and removed base product "abc " match on the first pairing.
     */
    private void updateClosetListOnCartEntryDeletion(Product aEntryProduct) {
        if (productsList == null || productsList.getProducts() == null) {
            return;
        }

        for (Product product : productsList.getProducts()) {
            if (product.getCode() != null && aEntryProduct.getBaseProduct() != null) {
                if (product.getCode().trim().equalsIgnoreCase(aEntryProduct.getBaseProduct().trim())) {
                    product.setAddedToCart(false);
                    break;
                }

            }
            if (product.getBaseProduct() != null && aEntryProduct.getCode() != null) {
                if (product.getBaseProduct().trim().equalsIgnoreCase(aEntryProduct.getCode().trim())) {
                    product.setAddedToCart(false);
                    break;
                }

            }
            if (product.getCode() != null && aEntryProduct.getCode() != null) {
                if (product.getCode().trim().equalsIgnoreCase(aEntryProduct.getCode().trim())) {
                    product.setAddedToCart(false);
                    break;
                }

            }
            if (product.getBaseProduct() != null && aEntryProduct.getBaseProduct() != null) {
                if (product.getBaseProduct().trim().equalsIgnoreCase(aEntryProduct.getBaseProduct().trim())) {
                    product.setAddedToCart(false);
                    break;
                }
            }

        }
    }

    /**
     * Sets enabled, clickable and the enabled or disabled icon together for each stepper button,
     * so the look always follows the state.
     */
    private void validateUI(ImageView imageViewDecrement, ImageView imageViewIncrement, boolean isDecrementEnabeled, boolean isIncrementEnabeled) {

        imageViewDecrement.setEnabled(isDecrementEnabeled);
        imageViewDecrement.setClickable(isDecrementEnabeled);
        imageViewDecrement.setBackground(UiUtils.getDrawable(isDecrementEnabeled ? R.drawable.ic_remove_24dp : R.drawable.ic_remove_24dp_disabled));

        imageViewIncrement.setEnabled(isIncrementEnabeled);
        imageViewIncrement.setClickable(isIncrementEnabeled);
        imageViewIncrement.setBackground(UiUtils.getDrawable(isIncrementEnabeled ? R.drawable.ic_add_24dp : R.drawable.ic_add_24dp_disabled));
    }

    /**
     * Stores the entry for the closet observer, then asks to add its product code, with 1 as the
     * second argument.
     */
    public void addCartEntryToCloset(CartEntry entry) {
        mCartViewModel.setEntry(entry);
        mPDPViewModel.addToCloset(entry.getProduct().getCode(), 1);
    }

    public void addGiftWrap(String giftSender, String giftReceiver, String giftMessage) {
        mCartViewModel.addGiftWrap(giftSender, giftReceiver, giftMessage);
    }

    /**
     * Guests get the closet login dialog; a null item is ignored.
     */
    @Override
    public void addToCloset(CartEntry mItem) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        if (!mUserViewModel.isUserOnline()) {
            mActivity.showLoginDialog(BaseActivity.REQUESTTYPE.CLOSET_REQUEST);

            return;
        }

        if (mItem != null) {
            addCartEntryToCloset(mItem);
        }
    }

    /**
     * Resets every scroll-depth flag. onResume calls it so each visit starts counting again.
     */
    public void clearScrollFlags() {
        for (int index = 0; index < mScrollEventStatus.length; index++) {
            mScrollEventStatus[index] = false;
        }
    }

    @Override
    public void deleteCartEntry(boolean aMoveToCloset, CartEntry mItem) {
        onDeleteCartEntryClick(aMoveToCloset, mItem);
    }

    @Override
    public String getAjioTitle() {
        return null;
    }

    /**
     * Builds the toolbar title from the total unit count. A count above zero uses the counted
     * title; zero or no cart uses the empty-bag title.
     */
    public String getBagTitle() {
        int count = 0;
        if (mCart != null) {
            count = mCart.getTotalUnitCount();
        }

        if (count > 0) {
            return UiUtils.getString(R.string.bag_count_title, count);
        } else {
            return UiUtils.getString(R.string.empty_bag_title);
        }
    }

    public Cart getCart() {
        return mCart;
    }

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return AjioCustomToolbar.DisplayMode.TITLE;
    }

    @Override
    public String getProductListDetail() {
        return null;
    }

    @Override
    public String getProductListTitle() {
        return null;
    }

    public QuickViewProduct getQuickViewProduct() {
        return mData;
    }

    @Override
    public String getToolbarTitle() {
        return getBagTitle();
    }

    public ProductsList getWishListProductList() {
        return productsList;
    }

    @Override
    public Boolean hasBackButton() {
        return null;
    }

    /**
     * The result arrives at the earn-points observer, which may insert the earn-point row.
     */
    public void loadAjioCash() {
        mCartViewModel.getEarnPoint();
    }

    /**
     * Can run before onCreate has set mUserViewModel. In that case it creates one with a UserRepo,
     * unless the activity is missing or finishing, and then follows the normal load path.
     */
    public void loadCart() {
        if (mUserViewModel == null) {
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }

            LoggingUtils.d("loadCart", "mUserViewModel null");
            ViewModelFactory model = ViewModelFactory.getInstance(mActivity);
            model.setRepo(new UserRepo());
            mUserViewModel = ViewModelProviders.of(this, model).get(UserViewModel.class);
        }
        loadCartData();
    }

    /**
     * Chooses the cart request. Online with a guest id merges; online without one loads the user's
     * cart. Offline with an access token logs in as a guest first, and that observer calls this
     * method again. Offline without a token loads the anonymous cart.
     */
    public void loadCartData() {
        if (mUserViewModel.isUserOnline()) {
            if (mUserViewModel.isGuIdPresent()) {
                mergeCartUser();
            } else {
                loadCartUser();
            }
        } else {
            if (mUserViewModel.isAccessTokenPresent()) {
                mLoginViewModel.loginAnonymousUser();
            } else {
                loadCartAnonymous();
            }
        }
    }

    public void loadProductSize(CartEntry mItem) {
        // The entry is stored first so the size observer can pair the loaded product with it.
        mCartViewModel.setEntry(mItem);
        mCartViewModel.loadProductSize(mItem);
    }

    public void loadQuickView(int mPrevPosition) {
        // The position is stored before the request because the quick-view observer reads it back.
        mCartViewModel.setPosition(mPrevPosition);
        mCartViewModel.getQuickView();
    }

    public void loadWishList(boolean showUi) {
        // Requests the wishlist with 0 and 10 as arguments. showUi is stored in the view model
        // before the request.
        mCartViewModel.setShowUI(showUi);
        mClosetViewModel.showWishList(0, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK are ignored.
        if (resultCode != BaseActivity.RESULT_OK)
            return;

        // A "SHOW_PLP_PAGE" extra takes priority over every request code and opens the listing.
        if (data != null && data.getExtras() != null && data.getExtras().containsKey("SHOW_PLP_PAGE")) {
            if (mActivity != null && !mActivity.isFinishing()) {
                mActivity.launchPlp(data);
            }
        } else if (requestCode == 4) {
            // Request code 4 reloads only when the cart's unit count differs from the app-wide
            // count.
            if (mCart != null && mCart.getTotalUnitCount() != AJIOApplication.getCartCount(mActivity)) {
                loadCartData();
            }
        } else if (requestCode == COUPON_REQUEST_CODE && data != null && data.getExtras() != null) {
            // A coupon result with a true "CouponAppliedSuccessfully" shows a message, with the
            // discount when one is given, and reloads through onCouponApplied.
            boolean status = data.getBooleanExtra("CouponAppliedSuccessfully", false);
            String discount = data.getStringExtra("COUPON_DISCOUNT_VALUE");
            if (status) {
                // A first-purchase flag and its code are kept, so the next refresh can open the
                // coupon dialog.
                isFirstPurchaseCoupon = data.getBooleanExtra("IS_FIRST_PURCHASE_COUPON_APPLIED", false);
                if (isFirstPurchaseCoupon) {
                    mSelectedCouponCode = data.getStringExtra("COUPON_CODE");
                }
                if (mActivity != null) {
                    if (TextUtils.isEmpty(discount)) {
                        mActivity.showNotification(UiUtils.getString(R.string.coupon_applied_success));
                    } else {
                        mActivity.showNotification(UiUtils.getString(R.string.coupon_applied_text, discount));
                    }
                }
                onCouponApplied();
            }
        }

    }

    @Override
    public void onApplyCouponClick() {
        startCouponActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host to BaseActivity; onDetach sets it to null again. The validator created
        // here is used by the gift-wrap dialog.
        mActivity = (BaseActivity) getActivity();
        formValidator = new FormValidator(ValdiationTypes.TEXTINPUTLAYOUTVALIDATOR);
    }

    /**
     * A null entry is ignored; otherwise the wishlist flags of its product are updated.
     */
    public void onCartEntryDeleteSuccess(CartEntry aItem) {
        if (aItem == null) {
            return;
        }

        updateClosetListOnCartEntryDeletion(aItem.getProduct());
    }

    @Override
    public void onCartPromotionClick(CartPromotionClick aClick) {
        // Links are opened only when a CartFragment is the parent; they load into its cart
        // container through WebLinkUiUtils.
        if (!(getParentFragment() instanceof CartFragment)) {
            return;
        }

        if (aClick != null) {
            GTMUtil.pushButtonTapEvent(aClick.getAction(), aClick.getLabel(), GTMUtil.getScreenName());

            CartFragment cartFragment = (CartFragment) getParentFragment();
            WebLinkUiUtils.getInstance().setPageLink(mActivity, aClick.getUrl(), DataConstants.TAB_STACK_PARENT_TYPE_CART, cartFragment, R.id.cart_container);
        }
    }

    /**
     * Acts as a toggle. If an availability result is already stored, it is cleared, the delivery
     * row is reset and no new check starts. Otherwise a pincode of at least six characters starts
     * a check. Example: "56001" shows the enter-pincode message, while "560001" starts the check.
     */
    public void onCheckCODClick(String aPincode) {
        if (mCartViewModel.getCodAvailable() != null) {
            mCartViewModel.setCodAvailable(null);
            refreshCODView(null);
            return;
        }

        if (!TextUtils.isEmpty(aPincode) && aPincode.length() >= 6) {
            mCartViewModel.setPincode(aPincode);
            mCartViewModel.getCODAvailbilityCheck(aPincode);
        } else
            showNotification(UiUtils.getString(R.string.enter_pincode));
    }

    @Override
    public void onClick(View view) {
        // Handles the two bottom-bar targets: the order-summary link scrolls to the summary, and
        // the proceed button goes to checkout.
        switch (view.getId()) {
            case R.id.fragment_cart_list_layout_detail:
                if (mCart != null && mCart.getEntries() != null && mCart.getEntries().size() > 0) {
                    GTMUtil.pushButtonTapEvent("Order Summary", "Item count in bag : " + mCart.getEntries().size(), GTMUtil.getScreenName());
                }
                smoothScrollToPosition();
                break;
            case R.id.fragment_cart_list_tv_proceed:
                handleProceedToShippingClick();
                break;

            default:
        }
    }

    @Override
    public void onClickCoupon(boolean isButtonAction) {
        // A false flag opens the coupon screen. A true flag removes the first applied voucher, if
        // any, after hiding the keyboard.
        if (!isButtonAction) {
            GTMUtil.pushButtonTapEvent("apply coupon", "applycouponclick", GTMUtil.getScreenName());
            startCouponActivity();

        } else {
            if (mCart != null && mCart.getAppliedVouchers() != null && mCart.getAppliedVouchers().size() > 0) {
                UiUtils.hideSoftinput(mActivity);
                onDeleteCouponClick(mCart.getAppliedVouchers().get(0).getVoucherCode());
            }
        }
    }

    @Override
    public void onClickDelivery(String aPincode) {
        // The keyboard is hidden only when a pincode was entered; the check or toggle runs either
        // way.
        if (!TextUtils.isEmpty(aPincode)) {
            UiUtils.hideSoftinput(mActivity);
        }
        onCheckCODClick(aPincode);
    }

    @Override
    public void onClickGiftWrap(boolean isButtonAction) {
        // A false flag opens the gift-wrap form; a true flag removes the gift wrap.
        if (!isButtonAction) {
            showGiftWrapDialog();
        } else {
            onDeleteGiftWrapClick();
        }
    }

    @Override
    public void onClickMoreOffer(ArrayList<CartPromotion> aPromotionList, String source) {
        // A null or empty promotion list opens nothing.
        if (aPromotionList == null || aPromotionList.size() <= 0) {
            return;
        }

        GTMUtil.pushButtonTapEvent("More Offers", "Offer Link", GTMUtil.getScreenName());
        showOffersDialogPopup(aPromotionList, source);
    }

    @Override
    public void onClickProductImage(Product aProduct, int mPrevPosition) {
        if (aProduct == null) {
            return;
        }

        // Reports the base product when there is one, otherwise the product code, then loads the
        // quick view for the tapped position.
        GTMUtil.pushButtonTapEvent("Product Click", !TextUtils.isEmpty(aProduct.getBaseProduct()) ? aProduct.getBaseProduct() : aProduct.getCode(), GTMUtil.getScreenName());
        loadQuickView(mPrevPosition);
    }

    @Override
    public void onClickSavingPrice(CartSavings cartSavings) {
        if (cartSavings != null) {
            savingsPopup(cartSavings);
        }
    }

    /**
     * Dismisses a notice row. Types 3, 4 and 5 clear the merged, out-of-stock and low-stock lists
     * of the view model's cart, and type 11 marks the price drop as dismissed. Then the cart is
     * drawn again from the view model's component list.
     */
    @Override
    public void onCloseClick(int uiType) {
        if (mCartViewModel.getCart() == null) {
            return;
        }

        switch (uiType) {
            case 3:
                if (mCartViewModel.getCart().getMergedCartEntries() != null) {
                    mCartViewModel.getCart().getMergedCartEntries().clear();
                }
                break;
            case 4:
                if (mCartViewModel.getCart().getOosCartEntries() != null) {
                    mCartViewModel.getCart().getOosCartEntries().clear();
                }
                break;
            case 5:
                if (mCartViewModel.getCart().getLowStockCartEntries() != null) {
                    mCartViewModel.getCart().getLowStockCartEntries().clear();
                }
                break;
            case 11:
                mCartViewModel.isPriceDroppedDismissed(true);
        }
        refreshCartView(mCartViewModel.getCart(), mCartViewModel.getUiComponentList());
    }

    public void onCouponApplied() {
        // Sets the view model's push-event flag before the reload.
        mCartViewModel.setPushCleverTapEvent(true);
        loadCartData();
    }

    @Override
    public void onCouponOfferClick() {
        startCouponActivity();
    }

    /**
     * One ViewModelFactory instance is reused, and setRepo is called before each group of get
     * calls, so each view model is created while the repo set just before it is current. Because
     * ViewModelProviders returns an existing view model for this owner, the repo matters only on
     * first creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(getActivity());
        viewModelFactory.setRepo(new UserRepo());
        mUserViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserViewModel.class);
        mCartViewModel = ViewModelProviders.of(this, viewModelFactory).get(CartViewModel.class);

        viewModelFactory.setRepo(new ClosetRepo());
        mClosetViewModel = ViewModelProviders.of(this, viewModelFactory).get(ClosetViewModel.class);

        viewModelFactory.setRepo(new LoginRepository());
        mLoginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);

        viewModelFactory.setRepo(new PDPRepo());
        mPDPViewModel = ViewModelProviders.of(this, viewModelFactory).get(PDPViewModel.class);
    }

    /**
     * Adds a listener to the enter or exit animation, loading nextAnim when the base class
     * supplies none. When the animation ends, the shimmer gets isShimmerRequired, which is already
     * false if cart data arrived during the animation.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = super.onCreateAnimation(transit, enter, nextAnim);

        if (anim == null && nextAnim != 0) {
            anim = AnimationUtils.loadAnimation(mActivity, nextAnim);
        }

        if (anim != null) {
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    UiUtils.startShimmer(mCartShimmerView, isShimmerRequired);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {


                }
            });
        }
        return anim;
    }

    /**
     * Only the closet item stays visible here; search and notification are hidden and disabled.
     * The closet icon's action view opens the closet sheet.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        closetMenuItem = menu.findItem(R.id.closet_menu);

        MenuItem searchMenuItem = menu.findItem(R.id.search);
        MenuItem notificationMenuItem = menu.findItem(R.id.notification_menu);

        View actionViewClosetIcon = closetMenuItem == null ? null : closetMenuItem.getActionView();
        if (actionViewClosetIcon != null) {
            actionViewClosetIcon.setOnClickListener(view -> showHalfCardClosetView());
        }

        if (searchMenuItem != null) {
            searchMenuItem.setVisible(false);
            searchMenuItem.setEnabled(false);
        }

        if (notificationMenuItem != null) {
            notificationMenuItem.setVisible(false);
            notificationMenuItem.setEnabled(false);
        }

        if (closetMenuItem != null) {
            closetMenuItem.setVisible(true);
            closetMenuItem.setEnabled(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstance) {
        // Option menus are enabled here so onCreateOptionsMenu runs for this fragment.
        setHasOptionsMenu(true);
        return aInflater.inflate(R.layout.fragment_cartlist, aContainer, false);
    }

    /**
     * The flag and the entry are stored before the request because the delete observer reads both
     * to choose analytics and update local records.
     */
    public void onDeleteCartEntryClick(boolean aMoveToCloset, CartEntry aItem) {
        mCartViewModel.setMoveToCloset(aMoveToCloset);
        mCartViewModel.setEntry(aItem);
        mCartViewModel.deleteProductFromCart(aItem);

    }

    public void onDeleteCouponClick(String aCode) {
        mCartViewModel.removeCoupon(aCode);

    }

    public void onDeleteGiftWrapClick() {
        mCartViewModel.removeGiftWrap();
    }

    /**
     * Closes any open dialog along with the view, since the dialog's listeners reach into this
     * fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialog();
    }

    /**
     * If a cart with a total is loaded, a map under "Cart exit" holding that total is passed to bg
     * before detaching. Any exception is logged, not thrown. mActivity is set to null afterwards,
     * so later guards return early.
     */
    @Override
    public void onDetach() {
        if (mCart != null && mCart.getTotalPriceWithTax() != null) {
            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("Cart exit", mCart.getTotalPriceWithTax().getValue());
                bg.a(AJIOApplication.getContext()).a(hashMap);
            } catch (Exception ex) {
                AppUtils.logExceptionInFabric(ex);
            }
        }
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onDoneClick() {
        // Called by the savings view's done button; it closes the savings dialog held in mDialog.
        dismissDialog();
    }

    /**
     * Restores the toolbar and close button, logs the screen and clears the scroll flags on each
     * resume. A pending price-drop marker is reported once and then reset on the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        mActivity.showToolbar();

        mActivity.showTabLayout(false);
        GTMUtil.pushOpenScreenEvent("Bag Screen");
        clearScrollFlags();

        if (mActivity.isPriceDrop()) {
            GTMUtil.pushButtonTapEvent("Screen load", "Price_Drop", GTMUtil.getScreenName());
            mActivity.setPriceDrop(false);
        }

        mActivity.setToolbarState(this);
        mActivity.showUpButton(true, 3, R.drawable.ic_close, getBagTitle());
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    /**
     * Selects the chip whose variant code equals the tapped size and clears every other, then
     * redraws the strip. An empty size is ignored.
     */
    @Override
    public void onSizeClick(String selectedSize) {

        if (!TextUtils.isEmpty(selectedSize)) {
            updatedSize = selectedSize;
            if (sizeProductOptionList != null) {
                for (int i = 0; i < sizeProductOptionList.size(); i++) {
                    if (sizeProductOptionList.get(i) != null) {
                        if (selectedSize.equalsIgnoreCase(sizeProductOptionList.get(i).getCode())) {
                            mSelectedProduct = sizeProductOptionList.get(i);
                            sizeProductOptionList.get(i).setSelected(true);
                        } else {
                            sizeProductOptionList.get(i).setSelected(false);
                        }
                    }
                }

            }

            adapter.notifyDataSetChanged();
            recyclerView.invalidate();
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        return false;
    }

    /**
     * Order matters: observers are registered before the first load, and views are looked up
     * before any response can use them. The scroll listener feeds calculateScrollPercent.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initObservables();

        mBottomBtnLayout = view.findViewById(R.id.fragment_cart_list_layout_button);
        mPriceTv = (TextView) view.findViewById(R.id.fragment_cart_list_tv_price);

        mCartShimmerView = (ShimmerFrameLayout) view.findViewById(R.id.cart_shimmer_view);

        productsList = new ProductsList();

        mCouponFooterView = view.findViewById(R.id.fragment_cartlist_view_coupon);

        mDynamicCartLayout = (LinearLayout) view.findViewById(R.id.fragment_cartlist_layout_dynamic);
        mScrollView = (NestedScrollView) view.findViewById(R.id.fragment_cartlist_scrollview);

        // API 23 and above use View.OnScrollChangeListener; older versions listen on the view tree
        // and read getScrollY themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    calculateScrollPercent(scrollY);
                }
            });

        } else {
            mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    calculateScrollPercent(mScrollView.getScrollY());
                }
            });
        }

        view.findViewById(R.id.fragment_cart_list_layout_detail).setOnClickListener(this);
        view.findViewById(R.id.fragment_cart_list_tv_proceed).setOnClickListener(this);
        // The "out_of_stock" argument goes to the view model before the first load so the first
        // component list can include it.
        if (getArguments() != null) {
            mCartViewModel.setOutOfStockData(getArguments().getString("out_of_stock"));
        }
        isShimmerRequired = true;
        loadCartData();

        // When more than one child entry exists, every child back-stack entry is popped; count is
        // read once, so the loop runs that many times.
        FragmentManager fm = getChildFragmentManager();

        if (fm.getBackStackEntryCount() > 1) {
            for (int i = 0, count = fm.getBackStackEntryCount(); i < count; i++) {
                fm.popBackStackImmediate();
            }
        }
    }

    @Override
    public void popData() {
        // Called when a stacked screen returns; it restores the bag title and close button only
        // while this list is on top and the closet is not.
        if (!isClosetFragmentIsTopOne() && isCartListFragmentIsTopFragment() && (mActivity != null && !mActivity.isFinishing())) {
            mActivity.getToolbar().setTitle(getBagTitle());
            mActivity.showUpButton(true, 3, R.drawable.ic_close, getBagTitle());
        }
    }

    /**
     * Reports a pincode as invalid when neither forward nor reverse service is available,
     * otherwise as valid. The result is then given to the first CartDeliveryView child; a null
     * clears that row.
     */
    public void refreshCODView(CODAvailable available) {

        if (available != null) {
            String action = !available.isHasReverseService() && !available.isHasFwdService() ? "Wrong/Invalid Pincode" : "Accept Valid Pincode";
            String label = !available.isHasReverseService() && !available.isHasFwdService() ? available.getMsg() : available.getPinCode();
            GTMUtil.pushButtonTapEvent(action, label, GTMUtil.getScreenName());
        }

        for (int index = 0; index < mDynamicCartLayout.getChildCount(); index++) {
            if (mDynamicCartLayout.getChildAt(index) instanceof CartDeliveryView) {
                BaseCartView cartView = (BaseCartView) mDynamicCartLayout.getChildAt(index);
                if (cartView != null) {
                    cartView.setData(available, true, 1);
                }
                break;
            }
        }
    }

    public void refreshCartView(Cart aCart, List<Object> uiCartList) {
        // Draws the cart first, then sends the payment events for the same cart.
        setCartData(aCart, uiCartList);
        DataGrinchUtil.sentPaymentDatagrinchEvents(aCart, "Cart");
    }

    @Override
    public void selectTab(int pos) {
        // Position 0 switches the activity tab and position 2 opens the closet sheet; other
        // positions are ignored.
        switch (pos) {
            case 0:
                mActivity.setSelectedTab(pos);
                break;
            case 2:
                showHalfCardClosetView();
                break;

        }
    }

    public void setCart(Cart aCart) {
        // A null cart is ignored, so the previous cart stays.
        if (aCart == null) {
            return;
        }

        this.mCart = aCart;

    }

    /**
     * On status 0, the product is saved to the local closet and the cart entry is deleted as a
     * move, so the delete observer skips removal analytics and its toast. Local cart and closet
     * caches are then cleared. On status 1, the entry is still deleted as a move, with the
     * already-present message.
     */
    public void setOnAddToClosetSuccess(SaveForLaterResponse aItem, CartEntry cartEntry) {
        switch (aItem.getStatusCode()) {
            case ITEM_ADDEDTO_CLOSET:
                ClosetDaoHelper.getInstance().addToDB(cartEntry.getProduct().getBaseProduct(), cartEntry.getBasePrice().getValue());
                showNotification(UiUtils.getString(R.string.save_later_success_msg));
                deleteCartEntry(true, cartEntry);
                Firebase.getInstance().pushCartEvent("add_to_wishlist", cartEntry, mCartViewModel.getCart().getAppliedVouchers(), mCartViewModel.getCart().getAppliedProductPromotions());
                mActivity.updateCartWishCount();
                setWishListProducts(null);
                if (cartEntry.getProduct() != null) {
                    String productCode = cartEntry.getProduct().getCode();
                    CartDaoHelper.getCartDaoHelper().deleteItemFromCartDao(productCode);
                    ClosetUtils.clearClosetCache();
                }
                break;
            case ITEM_ALREADY_IN_CLOSET:
                showNotification(UiUtils.getString(R.string.closet_alert_msg));
                deleteCartEntry(true, cartEntry);
                Firebase.getInstance().pushCartEvent("add_to_wishlist", cartEntry, mCartViewModel.getCart().getAppliedVouchers(), mCartViewModel.getCart().getAppliedProductPromotions());
                break;
            default:
                Toast.makeText(mActivity, UiUtils.getString(R.string.added_to_clolset_failed), Toast.LENGTH_SHORT).show();
        }


    }

    public void setWishListProducts(List<Product> productList) {

        // Creates the holder when it is missing, then replaces its product list; null clears it.
        if (productsList == null) {
            productsList = new ProductsList();
        }
        productsList.setProducts(productList);
    }

    /**
     * Builds the size and quantity editor for one entry. Sizes come from calculateSizeVariant, and
     * the horizontal strip shares sizeProductOptionList with its adapter. The Update button sends
     * the chosen variant and quantity through updateCart.
     */
    public void showCartEntryUpdateDialog(final CartEntry aEntry, Product aData) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        mDialog = new Dialog(mActivity);
        mDialog.setContentView(R.layout.dialog_update_cartitem);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        AjioButton btnUpdate = (AjioButton) mDialog.findViewById(R.id.btn_update);
        final TextView tvQuantity = (TextView) mDialog.findViewById(R.id.quantity);
        final ImageView imageViewIncrement = (ImageView) mDialog.findViewById(R.id.increment_product_button);
        final ImageView imageViewDecrement = (ImageView) mDialog.findViewById(R.id.decrement_product_button);

        calculateSizeVariant(aData);

        adapter = new CartProductDetailSizeAdapter(this, sizeProductOptionList);

        recyclerView = (RecyclerView) mDialog.findViewById(R.id.product_detail_size_rv);

        final ImageButton imageViewSizePrev = (ImageButton) mDialog.findViewById(R.id.ib_prev_size);
        final ImageButton imageViewSizeNext = (ImageButton) mDialog.findViewById(R.id.ib_next_size);

        int screenWidth = MeasurementHelper.getScreenWidth(AJIOApplication.getContext());
        int sizeButtonWidth = Utility.dpToPx(40);

        // Chip width is estimated as 40dp per character of the first size value. Example: six
        // sizes with "XL" first at density 3 give 120px × 2 = 240px each and 6 × 240 = 1440px,
        // wider than a 1080px screen, so the chevrons show.
        if (sizeProductOptionList.size() > 0) {
            sizeButtonWidth = (sizeButtonWidth * sizeProductOptionList.get(0).getValue().trim().length());
        }

        // Show the chevrons when the size buttons are wider than the screen
        if ((sizeProductOptionList.size() * sizeButtonWidth) > screenWidth) {
            imageViewSizePrev.setVisibility(View.VISIBLE);
            imageViewSizeNext.setVisibility(View.VISIBLE);

            // These fragment-level listeners are replaced by the dedicated listeners set further
            // down.
            imageViewSizePrev.setOnClickListener(this);
            imageViewSizeNext.setOnClickListener(this);

        } else {
            imageViewSizePrev.setVisibility(View.GONE);
            imageViewSizeNext.setVisibility(View.GONE);
        }

        mSliderSizeParentLayout = mDialog.findViewById(R.id.row_cart_slider);
        // The slider row gets this fragment as its touch listener, whose onTouch returns false.
        mSliderSizeParentLayout.setOnTouchListener(this);

        mSizeLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mSizeLayoutManager);
        recyclerView.setAdapter(adapter);

        imageViewSizePrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chevron icons are updated from the strip's position before it scrolls: the
                // left one shows as disabled when the first visible chip is position 0.
                if (mSizeLayoutManager.findFirstVisibleItemPosition() == 0) {
                    imageViewSizePrev.setImageResource(R.drawable.ajio_chevron_left_disabled);
                } else {
                    imageViewSizePrev.setImageResource(R.drawable.ajio_chevron_left_enabled);
                }
                imageViewSizeNext.setImageResource(R.drawable.ajio_chevron_right_enabled);
                goToPreviousSize();
            }
        });

        imageViewSizeNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right chevron shows as disabled when the last fully visible chip is the
                // final size.
                if (mSizeLayoutManager.findLastCompletelyVisibleItemPosition() == sizeProductOptionList.size() - 1) {
                    imageViewSizeNext.setImageResource(R.drawable.ajio_chevron_right_disabled);
                } else {
                    imageViewSizeNext.setImageResource(R.drawable.ajio_chevron_right_enabled);
                }

                imageViewSizePrev.setImageResource(R.drawable.ajio_chevron_left_enabled);
                goToNextSize();
            }
        });

        // The starting quantity comes from the entry. Exactly 1 disables minus and exactly 10
        // disables plus.
        productQuantityValue = aEntry.getQuantity();
        if (productQuantityValue == MIN_QUANTITY_VALUE) {
            validateUI(imageViewDecrement, imageViewIncrement, false, true);
        }

        if (productQuantityValue == MAX_QUANTITY_VALUE) {
            validateUI(imageViewDecrement, imageViewIncrement, true, false);
        }

        tvQuantity.setText(String.valueOf(productQuantityValue));
        // Values outside the range are disabled too: 1 or less disables minus and 10 or more
        // disables plus.
        if (productQuantityValue <= 1) {
            imageViewDecrement.setEnabled(false);
        }

        if (productQuantityValue >= 10) {
            imageViewIncrement.setEnabled(false);
        }
        imageViewDecrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap changes the count by one and then applies the stepper state, so the
                // button reaching a bound turns itself off.
                productQuantityValue--;

                tvQuantity.setText(String.valueOf(productQuantityValue));
                if (productQuantityValue == MIN_QUANTITY_VALUE) {
                    validateUI(imageViewDecrement, imageViewIncrement, false, true);
                } else {
                    validateUI(imageViewDecrement, imageViewIncrement, true, true);
                }
                GTMUtil.pushButtonTapEvent("Decrease Quantity", "Quantity Button", GTMUtil.getScreenName());
            }
        });

        imageViewIncrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productQuantityValue++;
                tvQuantity.setText(String.valueOf(productQuantityValue));
                if (productQuantityValue == MAX_QUANTITY_VALUE) {
                    validateUI(imageViewDecrement, imageViewIncrement, true, false);
                } else {
                    validateUI(imageViewDecrement, imageViewIncrement, true, true);
                }
                GTMUtil.pushButtonTapEvent("Increase Quantity", "Quantity Button", "Bag Screen");
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();

                // Sends an update only when a size is selected and either the size code or the
                // quantity changed; otherwise the dialog just closes. The analytics action names
                // what changed.
                if (mSelectedProduct != null && (!aEntry.getProduct().getCode().equalsIgnoreCase(mSelectedProduct.getCode()) || aEntry.getQuantity() != productQuantityValue)) {

                    String label, action;
                    if (!aEntry.getProduct().getCode().equalsIgnoreCase(mSelectedProduct.getCode()) && aEntry.getQuantity() != productQuantityValue) {
                        action = "Change Size/Quantity";
                        label = "Size/Quantity updated";

                    } else if (!aEntry.getProduct().getCode().equalsIgnoreCase(mSelectedProduct.getCode())) {
                        action = "Change Size";
                        label = "Size updated";

                    } else {
                        action = "Change Quantity";
                        label = "Quantity updated";
                    }
                    GTMUtil.pushButtonTapEvent(action, label, "Bag Screen");

                    Map<String, String> eventToDataGrinch = new HashMap<>();
                    eventToDataGrinch.put("Event", "ProductUpdate");
                    eventToDataGrinch.put("PageId", "");
                    eventToDataGrinch.put("PageType", "Cart");
                    eventToDataGrinch.put("ProductId", mSelectedProduct.getCode());
                    eventToDataGrinch.put("Price", mSelectedProduct.getPriceData().getValue());
                    eventToDataGrinch.put("NewQuantity", String.valueOf(productQuantityValue));
                    eventToDataGrinch.put("NewSize", updatedSize);
                    DataGrinchUtil.pushCustomEvent(eventToDataGrinch);

                    // Sending the selected variant's code with the entry number lets one request
                    // change the size and the quantity together.
                    updateCart(productQuantityValue, aEntry);
                }
            }
        });

        mDialog.show();
        UiUtils.setAlertDialogWidth(mDialog);

    }

    @Override
    public void showDialog(CartEntry aCartItem, String source, int aType) {
        // Type 1 loads sizes, whose observer opens the update dialog. Type 2 opens the removal
        // dialog with source as the size, and DIALOG_LIMIT_EXCEEDED_CART opens the limit dialog.
        switch (aType) {
            case 1:
                loadProductSize(aCartItem);
                break;

            case 2:
                showDeleteCartEntryDialog(aCartItem, source);
                break;
            case DIALOG_LIMIT_EXCEEDED_CART:
                showCartLimitExceededDialog(aCartItem);
                break;

            default:
        }
    }

    /**
     * Removes the footer's anchor and hides it before the rows are rebuilt. refreshAdapterView
     * anchors it again only for a type 6 row while the footer is in use.
     */
    public void showEmptyCartView(Cart aCart, List<Object> updatedObjectsList) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mCouponFooterView.getLayoutParams();
        params.setAnchorId(View.NO_ID);
        mCouponFooterView.setLayoutParams(params);
        mCouponFooterView.setVisibility(View.GONE);
        setCartData(aCart, updatedObjectsList);
    }

    /**
     * Messages are dropped when the activity is missing or finishing.
     */
    public void showNotification(String aMessage) {
        if (mActivity != null) {
            if (!mActivity.isFinishing()) {
                mActivity.showNotification(aMessage);
            }
        }
    }

    /**
     * Stores the product for getQuickViewProduct, then asks a CartFragment parent to switch to
     * fragment 3.
     */
    public void showQuickViewFragment(QuickViewProduct aData) {
        mData = aData;
        if (getParentFragment() instanceof CartFragment) {
            ((CartFragment) getParentFragment()).setFragment(3);
        }
    }

    public void showWishListView(ProductsList aData) {
        productsList = aData;
    }

    /**
     * Interface entry that sends the currently selected variant.
     */
    @Override
    public void updateCart(int newQuantity, CartEntry entry) {
        updateCart(newQuantity, entry, mSelectedProduct);
    }

    /**
     * Does nothing when the entry, the variant or its code is missing. The requested quantity is
     * stored first, because setOnUpdateCartSuccess copies it onto low-stock and out-of-stock
     * entries.
     */
    public void updateCart(int newQuantity, CartEntry entry, ProductOptionVariant mProduct) {
        if (entry == null || mProduct == null || mProduct.getCode() == null) {
            return;
        }

        mCartViewModel.setQuantityToBeUpdated(newQuantity);
        mCartViewModel.updateItemCountForProduct(newQuantity, entry.getEntryNumber(), mProduct.getCode());
    }
}
