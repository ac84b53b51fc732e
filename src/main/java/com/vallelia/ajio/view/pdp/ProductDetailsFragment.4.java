package com.vallelia.ajio.view.pdp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioDottedProgressBar;
import com.vallelia.ajio.customviews.widgets.AjioParallaxScrollView;
import com.vallelia.ajio.customviews.widgets.ScrollViewCallbacks;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureCallbacks;
import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.utility.Constants;
import com.vallelia.ajio.utility.DataConstants;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.MeasurementHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.bundleoffers.BundleOffersFragment;
import com.vallelia.ajio.view.cart.CartFragment;
import com.vallelia.ajio.view.listener.OnBackClickListener;
import com.vallelia.ajio.viewmodel.CartViewModel;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.PDPViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Product detail screen. Its host must be a ProductDetailActivity, because onAttach casts the
 * activity to that type. Most UI entry points return early once that activity is null or
 * finishing.
 */
public class ProductDetailsFragment extends Fragment
        implements View.OnClickListener,
        View.OnTouchListener,
        CompoundButton.OnCheckedChangeListener,
        ScrollViewCallbacks,
        DynamicFeatureCallbacks,
        OnBackClickListener,
        CapsuleProductsAdapter.OnProductClickListenerCapsulePDP,
        PdpView,
        ProductDetailColorAdapter.OnColorClickListener,
        ProductDetailSizeAdapter.OnSizeClickListener,
        PromotionsAdapter.OnPromotionClickListener,
        RecentlyViewedListAdapter.OnRecentlyViewedClickListener,
        ShopTheLookAdapter.OnShopTheLookClickListener,
        SimilarProductListAdapter.OnProductClickListener {

    private AjioParallaxScrollView mScrollView;
    private AjioDottedProgressBar dottedProgressBar;
    private LinearLayout footerView;
    private View saveShareCartEndView;
    private ViewPagerAdapter adapter;
    private TextView mAddToCartTv;
    private ImageView mAddToCartImv;
    private LinearLayout mAddToCartLayout;
    private int tabType;
    private UserViewModel mUserViewModel;
    private CartViewModel mCartViewModel;
    private boolean isAddingToCart;
    private int addToBagTimer;
    private Timer timer;
    private TextView mAddToCartTvNonFooter;
    private ImageView mAddToCartImvNonFooter;
    private LinearLayout mAddToCartLayoutNonFooter;
    private LoginViewModel mLoginViewModel;
    public boolean isBundleClicked;
    public Dialog shopTheLookDialog;
    private PDPViewModel mPDPViewModel;
    private ProductDetailActivity mActivity;

    /**
     * Sets up the horizontal shop-the-look row. Nested scrolling is turned off so this row does
     * not take part in the enclosing scroll view's nested scrolling.
     */
    private void setShopTheLookRv(View view, Encapsule encapsule, int i) {
        RecyclerView shopTheLookRv = view.findViewById(R.id.complete_the_look_rv);
        LinearLayoutManager senseLinearLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        shopTheLookRv.setNestedScrollingEnabled(false);
        shopTheLookRv.setLayoutManager(senseLinearLayout);
        ShopTheLookAdapter adapter = new ShopTheLookAdapter(this, encapsule,i);
        shopTheLookRv.setAdapter(adapter);
    }

    /**
     * Fills the size row. The tooltip header and tip come from getSizeToolTipText() only when a
     * size is selected. Index 0 is the header and index 1 the tip. A one-element array shows the
     * header without the tip.
     */
    private void setSizeUI(View view, LinearLayoutManager layoutManager, final List<ProductOptionVariant> variants) {
        if (mActivity == null || mActivity.isFinishing() || mPDPViewModel == null) {
            return;
        }
        TextView sizeHeaderText = view.findViewById(R.id.pdp_size_info_tv_header);
        TextView sizeToolTipText = view.findViewById(R.id.pdp_size_tool_tip);
        String[] toolTipTexts = null;
        if (mPDPViewModel != null && mPDPViewModel.getSelectedProduct() != null && mPDPViewModel.getSelectedProduct().getValue() != null)
            toolTipTexts = mPDPViewModel.getSizeToolTipText();
        if (toolTipTexts != null && toolTipTexts.length > 0) {
            sizeHeaderText.setText(toolTipTexts[0]);
            sizeHeaderText.setVisibility(View.VISIBLE);
            if (toolTipTexts.length > 1 && Utility.validStr(toolTipTexts[1])) {
                sizeToolTipText.setText(toolTipTexts[1]);
                sizeToolTipText.setVisibility(View.VISIBLE);
            } else {
                sizeToolTipText.setVisibility(View.GONE);
            }
        } else {
            sizeHeaderText.setVisibility(View.GONE);
            sizeToolTipText.setVisibility(View.GONE);
        }
        RelativeLayout sizeContainerLayout = view.findViewById(R.id.pdp_size_container);
        TextView sizeSelectedItem = view.findViewById(R.id.pdp_size_text);
        TextView sizeInfoTv = view.findViewById(R.id.pdp_size_info_tv_text);
        TextView sizeUnit = view.findViewById(R.id.pdp_size_info_unit);
        // A null or empty variant list hides both the size layout and its container.
        if (variants != null && variants.size() > 0) {
            // index of the first variant in stock
            int inStockSize = 0;
            for (ProductOptionVariant v : variants) {
                if (!v.isStockAvailable()) {
                    inStockSize++;
                } else {
                    break;
                }
            }
            sizeContainerLayout.setVisibility(View.VISIBLE);
            View sizeLayout = view.findViewById(R.id.pdp_size_layout);
            sizeLayout.setVisibility(View.VISIBLE);
            ProductDetailSizeAdapter productDetailSizeAdapter =
                    new ProductDetailSizeAdapter(mActivity, this, variants);
            RecyclerView productSizeRv = view.findViewById(R.id.product_detail_size_rv);
            productSizeRv.setLayoutManager(layoutManager);
            productSizeRv.setAdapter(productDetailSizeAdapter);
            if (inStockSize > 0) {
                layoutManager.scrollToPosition(inStockSize);
            }
            ImageButton previousSizeImageButton = sizeLayout.findViewById(R.id.pdp_Imv_prev_size);
            ImageButton nextSizeImageButton = sizeLayout.findViewById(R.id.pdp_Imv_next_size);
            // Arrows show only when the estimated row width exceeds the screen width. The estimate
            // is 25dp per character of the first variant's trimmed value, times the variant count,
            // in pixels. At density 3 with "XL", that is 150px per item, so 8 variants give
            // 1200px, which exceeds a 1080px screen and shows the arrows. The first variant's
            // value must be non-null or trim() throws.
            int sizeContainerWidth = MeasurementHelper.getScreenWidth(AJIOApplication.getContext());
            int itemSizeWidth = Utility.dpToPx(25);
            if(variants.size()>0){
                itemSizeWidth = itemSizeWidth * (variants.get(0).getValue().trim().length());
            }

            int totalSizeWidth = variants.size() * itemSizeWidth;
            if (totalSizeWidth > sizeContainerWidth) {
                previousSizeImageButton.setVisibility(View.VISIBLE);
                nextSizeImageButton.setVisibility(View.VISIBLE);
                previousSizeImageButton.setOnClickListener(this);
                nextSizeImageButton.setOnClickListener(this);
            } else {
                previousSizeImageButton.setVisibility(View.GONE);
                nextSizeImageButton.setVisibility(View.GONE);
            }
            setGoToSizeGuideBtn(view);
            // With a selected size, the size appears in parentheses in dark bold. Without one, the
            // select-size prompt appears in grey in the other font. The unit line is handled the
            // same way in both branches.
            if (mPDPViewModel.getSelectedProduct() != null) {
                String displaySize = String.format(getString(R.string.size_info), mPDPViewModel.getSelectedProduct().getValue());
                sizeSelectedItem.setVisibility(View.VISIBLE);
                //size format
                if (Utility.validStr(mPDPViewModel.getSizeFormat())) {
                    // The non-breaking space keeps the unit and the size text from being split
                    // across lines.
                    sizeUnit.setText(mPDPViewModel.getSizeFormat() + "\u00A0");
                    sizeUnit.setVisibility(View.VISIBLE);
                } else {
                    sizeUnit.setVisibility(View.GONE);
                }
                sizeInfoTv.setTypeface(ResourcesCompat.getFont(getContext(), R.font.source_sans_pro_bold));
                sizeInfoTv.setTextColor(Color.parseColor("#333333"));
                if (!TextUtils.isEmpty(displaySize)) {
                    sizeInfoTv.setText("(" + displaySize + ")");
                }
            } else {
                sizeSelectedItem.setVisibility(View.GONE);
                sizeInfoTv.setTypeface(ResourcesCompat.getFont(getContext(), R.font.lora_bold));
                sizeInfoTv.setTextColor(Color.parseColor("#666666"));
                String displaySize = getString(R.string.select_size);
                if (Utility.validStr(mPDPViewModel.getSizeFormat())) {
                    sizeUnit.setText(mPDPViewModel.getSizeFormat() + "\u00A0");
                    sizeUnit.setVisibility(View.VISIBLE);
                } else {
                    sizeUnit.setVisibility(View.GONE);
                }
                sizeInfoTv.setText(displaySize);
            }
        } else {
            View sizeLayout = view.findViewById(R.id.pdp_size_layout);
            sizeLayout.setVisibility(View.GONE);
            sizeContainerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors setSizeUI for a layout where pdp_size_container is a LinearLayout rather than a
     * RelativeLayout. The field types must match the layout, and the two methods must stay in step
     * for the size row to behave the same in both places.
     */
    private void setSizeUIForDialog(View view, LinearLayoutManager layoutManager, final List<ProductOptionVariant> variants) {
        if (mActivity == null || mActivity.isFinishing() || mPDPViewModel == null) {
            return;
        }
        TextView sizeHeaderText = view.findViewById(R.id.pdp_size_info_tv_header);
        TextView sizeToolTipText = view.findViewById(R.id.pdp_size_tool_tip);
        String[] toolTipTexts = null;
        if (mPDPViewModel != null && mPDPViewModel.getSelectedProduct() != null && mPDPViewModel.getSelectedProduct().getValue() != null)
            toolTipTexts = mPDPViewModel.getSizeToolTipText();
        if (toolTipTexts != null && toolTipTexts.length > 0) {
            sizeHeaderText.setText(toolTipTexts[0]);
            sizeHeaderText.setVisibility(View.VISIBLE);
            if (toolTipTexts.length > 1 && Utility.validStr(toolTipTexts[1])) {
                sizeToolTipText.setText(toolTipTexts[1]);
                sizeToolTipText.setVisibility(View.VISIBLE);
            } else {
                sizeToolTipText.setVisibility(View.GONE);
            }
        } else {
            sizeHeaderText.setVisibility(View.GONE);
            sizeToolTipText.setVisibility(View.GONE);
        }
        LinearLayout sizeContainerLayout = view.findViewById(R.id.pdp_size_container);
        TextView sizeSelectedItem = view.findViewById(R.id.pdp_size_text);
        TextView sizeInfoTv = view.findViewById(R.id.pdp_size_info_tv_text);
        TextView sizeUnit = view.findViewById(R.id.pdp_size_info_unit);
        if (variants != null && variants.size() > 0) {
            // index of the first variant in stock
            int inStockSize = 0;
            for (ProductOptionVariant v : variants) {
                if (!v.isStockAvailable()) {
                    inStockSize++;
                } else {
                    break;
                }
            }
            sizeContainerLayout.setVisibility(View.VISIBLE);
            View sizeLayout = view.findViewById(R.id.pdp_size_layout);
            sizeLayout.setVisibility(View.VISIBLE);
            ProductDetailSizeAdapter productDetailSizeAdapter =
                    new ProductDetailSizeAdapter(mActivity, this, variants);
            RecyclerView productSizeRv = view.findViewById(R.id.product_detail_size_rv);
            productSizeRv.setLayoutManager(layoutManager);
            productSizeRv.setAdapter(productDetailSizeAdapter);
            if (inStockSize > 0) {
                layoutManager.scrollToPosition(inStockSize);
            }
            ImageButton previousSizeImageButton = sizeLayout.findViewById(R.id.pdp_Imv_prev_size);
            ImageButton nextSizeImageButton = sizeLayout.findViewById(R.id.pdp_Imv_next_size);
            int sizeContainerWidth = MeasurementHelper.getScreenWidth(AJIOApplication.getContext());
            int itemSizeWidth = Utility.dpToPx(25);
            if(variants.size()>0){
                itemSizeWidth = itemSizeWidth * (variants.get(0).getValue().trim().length());
            }

            int totalSizeWidth = variants.size() * itemSizeWidth;
            if (totalSizeWidth > sizeContainerWidth) {
                previousSizeImageButton.setVisibility(View.VISIBLE);
                nextSizeImageButton.setVisibility(View.VISIBLE);
                previousSizeImageButton.setOnClickListener(this);
                nextSizeImageButton.setOnClickListener(this);
            } else {
                previousSizeImageButton.setVisibility(View.GONE);
                nextSizeImageButton.setVisibility(View.GONE);
            }
            setGoToSizeGuideBtn(view);
            if (mPDPViewModel.getSelectedProduct() != null) {
                String displaySize = String.format(getString(R.string.size_info), mPDPViewModel.getSelectedProduct().getValue());
                sizeSelectedItem.setVisibility(View.VISIBLE);
                //size format
                if (Utility.validStr(mPDPViewModel.getSizeFormat())) {
                    sizeUnit.setText(mPDPViewModel.getSizeFormat() + "\u00A0");
                    sizeUnit.setVisibility(View.VISIBLE);
                } else {
                    sizeUnit.setVisibility(View.GONE);
                }
                sizeInfoTv.setTypeface(ResourcesCompat.getFont(getContext(), R.font.source_sans_pro_bold));
                sizeInfoTv.setTextColor(Color.parseColor("#333333"));
                if (!TextUtils.isEmpty(displaySize)) {
                    sizeInfoTv.setText("(" + displaySize + ")");
                }
            } else {
                sizeSelectedItem.setVisibility(View.GONE);
                sizeInfoTv.setTypeface(ResourcesCompat.getFont(getContext(), R.font.lora_bold));
                sizeInfoTv.setTextColor(Color.parseColor("#666666"));
                String displaySize = getString(R.string.select_size);
                if (Utility.validStr(mPDPViewModel.getSizeFormat())) {
                    sizeUnit.setText(mPDPViewModel.getSizeFormat() + "\u00A0");
                    sizeUnit.setVisibility(View.VISIBLE);
                } else {
                    sizeUnit.setVisibility(View.GONE);
                }
                sizeInfoTv.setText(displaySize);
            }
        } else {
            View sizeLayout = view.findViewById(R.id.pdp_size_layout);
            sizeLayout.setVisibility(View.GONE);
            sizeContainerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Animates the add-to-cart labels through "ADDING." then "ADDING.." then "ADDING...", then
     * back, every 300ms, starting at once. The icons stay hidden meanwhile. TimerTask runs off the
     * main thread, so each frame is posted to the UI thread before any view is touched.
     */
    private void setTimer() {
        addToBagTimer = 1;
        mAddToCartImv.setVisibility(View.GONE);
        mAddToCartImvNonFooter.setVisibility(View.GONE);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (addToBagTimer) {
                            case 1:
                                mAddToCartTv.setText("ADDING.");
                                mAddToCartTvNonFooter.setText("ADDING.");
                                addToBagTimer++;
                                break;
                            case 2:
                                mAddToCartTv.setText("ADDING..");
                                mAddToCartTvNonFooter.setText("ADDING..");
                                addToBagTimer++;
                                break;
                            case 3:
                                mAddToCartTv.setText("ADDING...");
                                mAddToCartTvNonFooter.setText("ADDING...");
                                addToBagTimer = 1;
                                break;
                        }
                    }
                });
            }
        };
        // Cancelling first keeps one timer running at a time. A second live timer would also
        // advance addToBagTimer and scramble the dots.
        cancelTimer();
        timer = new Timer();
        timer.scheduleAtFixedRate(timerTask, 0, 300);
    }

    @Override
    public void dismissProgressDialog() {
        if (mActivity == null || mActivity.isFinishing() || dottedProgressBar == null) {
            return;
        }
        dottedProgressBar.stop();
        dottedProgressBar.setVisibility(View.GONE);
    }

    /**
     * Leaves the in-progress state: both add-to-cart buttons take taps again and the label
     * animation stops. setCartLayout is skipped when the call came from a cart request.
     */
    @Override
    public void dismissAddToCartProgressview(boolean isCartRequest) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mAddToCartLayout.setClickable(true);
        mAddToCartLayoutNonFooter.setClickable(true);
        isAddingToCart = false;
        cancelTimer();
        if (!isCartRequest) {
            setCartLayout();
        }
    }

    private void showLoginDialog(BaseActivity.REQUESTTYPE requestFrom) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        setLoginScreen(0, "");
    }

    /**
     * Returns to the launching activity with flags to show the cart and clear the tab stack.
     * getParent() is non-null only when this activity is embedded in another. Only then is the
     * cart fragment's child back stack popped, and only when it holds more than one entry.
     */
    private void startCartActivity() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (getActivity() != null && getActivity().getParent() != null) {
            Fragment fragment = ((AppCompatActivity) getActivity().getParent()).getSupportFragmentManager().findFragmentByTag(CartFragment.TAG);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager.getBackStackEntryCount() > 1) {
                for (int i = 0; i < childFragmentManager.getBackStackEntryCount(); i++) {
                    childFragmentManager.popBackStackImmediate();
                }
            }
        }
        Intent returnIntent = new Intent();
        Bundle bundleData = new Bundle();
        bundleData.putBoolean("SHOW_CART", true);
        bundleData.putBoolean("clearTabstack", true);
        bundleData.putBoolean("isUserTap", false);
        returnIntent.putExtras(bundleData);
        mActivity.setResult(BaseActivity.RESULT_OK, returnIntent);
        mActivity.finish();
    }

    /**
     * Only the two branches that call mCartViewModel.addToCart add the product, always with
     * quantity 1, and they show progress first. Without an online user, a stored access token
     * leads to an anonymous login and a missing guid leads to a guid request. An online user
     * without a cart id gets a new cart id. None of those three paths adds anything in this call.
     * A null selected product or code does nothing.
     */
    public void addToCart() {
        if (!mUserViewModel.isUserOnline()) {
            if (mUserViewModel.isAccessTokenPresent()) {
                mLoginViewModel.loginAnonymousUser();
            } else if (!mUserViewModel.isGuIdPresent()) {
                Message msg = new Message();
                msg.arg1 = 1;
                getNewGuId(msg, false);
            } else if (mPDPViewModel.getSelectedProduct() != null && mPDPViewModel.getSelectedProduct().getCode() != null) {
                showAddToCartProgressview();
                mCartViewModel.addToCart(mPDPViewModel.getSelectedProduct().getCode(), 1);
            }
        } else if (mUserViewModel.isCartIdPresent()) {
            if (mPDPViewModel.getSelectedProduct() != null && mPDPViewModel.getSelectedProduct().getCode() != null) {
                showAddToCartProgressview();
                mCartViewModel.addToCart(mPDPViewModel.getSelectedProduct().getCode(), 1);
            }
        } else {
            Message msg = new Message();
            msg.arg1 = 1;
            getNewCartId(msg, false);
        }
    }

    @Override
    public void onAddToBundleClick(Encapsule capsule) {
        // The flag is set before dismiss() so that whatever reacts to the dismissal already sees
        // it. isBundleClicked is set only when the dialog was showing.
        if (shopTheLookDialog != null && shopTheLookDialog.isShowing()) {
            isBundleClicked = true;
            shopTheLookDialog.dismiss();
        }
        // A null capsule still closes the dialog but opens nothing.
        if (capsule == null) {
            return;
        }
        BundleOffersFragment fragment = BundleOffersFragment.newInstance(capsule, "");
        if (mActivity != null && !mActivity.isFinishing())
            mActivity.addFragment(fragment, BundleOffersFragment.class.getName(),
                    true);
    }

    @Override
    public void addToCloset(Product product,final String selectedSize,int position) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // A user who is not online is sent to login instead, and nothing is saved.
        if (!mUserViewModel.isUserOnline()) {
            showLoginDialog(BaseActivity.REQUESTTYPE.CLOSET_REQUEST);
            return;
        }
        onAddToClosetBtnClick(product,selectedSize,position);
    }

    public void onAddToClosetBtnClick(Product product,String selectedSize,int position) {
        showProgressDialog();
        mPDPViewModel.setSaveForLaterProduct(product);
        mPDPViewModel.addToCloset(selectedSize,position);
    }

    /**
     * Hides the footer buttons once the top of saveShareCartEndView is above the bottom of the
     * scroll view's hit rect, and shows them otherwise.
     */
    public void changeFooterVisibility() {
        Rect actionBarRect = new Rect();
        mScrollView.getHitRect(actionBarRect);
        int[] location = new int[2];
        saveShareCartEndView.getLocationInWindow(location);
        int viewTop = location[1];
        if (viewTop < actionBarRect.bottom) {
            footerView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host of any other activity type throws ClassCastException here.
        mActivity = (ProductDetailActivity) getActivity();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 6 refreshes the wishlist count, and only for an online user.
        if (requestCode == 6) {
            if (mUserViewModel.isUserOnline() && mPDPViewModel != null) {
                mPDPViewModel.getWishListCount();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void getProductDetails(final String productCode, boolean isSimilarProduct) {
        if (TextUtils.isEmpty(productCode)) {
            return;
        }
        showProgressDialog();
        mPDPViewModel.setSimilarProduct(isSimilarProduct);
        mPDPViewModel.getProductDetails(productCode, Constants.OPTIONS);
    }

    public PDPViewModel getPDPViewModel() {
        return mPDPViewModel;
    }

    /**
     * The interaction event is sent even when the check below returns early. The pickup code
     * prefers the selected variant's code and falls back to one derived from the product. An empty
     * pickup code or productCode sends no request.
     */
    public void getCodAvailability(String productCode, boolean showProgress) {
        sendPdpInteractionCTEvent("Pincode_check");
        String productPickupCode = "";
        if (mPDPViewModel.getSelectedProduct() != null) {
            productPickupCode = mPDPViewModel.getSelectedProduct().getCode();
        } else if (mPDPViewModel.getProduct() != null) {
            productPickupCode = mPDPViewModel.getProductCode(mPDPViewModel.getProduct());
        }
        if (TextUtils.isEmpty(productPickupCode) || TextUtils.isEmpty(productCode)) {
            return;
        }
        // Stored before the request so the response handling sees whether loading was shown.
        mPDPViewModel.setShowLoading(showProgress);
        if (showProgress) {
            showProgressDialog();
        }
        mPDPViewModel.getPDPCODAvailbilty(productCode, productPickupCode);
    }

    public void fetchRecentlyViewedProductInfo(String productCode) {
        // An empty code clears the recently viewed section instead of fetching.
        if (TextUtils.isEmpty(productCode)) {
            setRecentlyViewedProducts(null);
            return;
        }
        mPDPViewModel.fetchRecentlyViewedProductInfo(productCode);
    }

    public void getCapsuleCollection(String collectionName) {
        if (TextUtils.isEmpty(collectionName)) {
            return;
        }
        // Clears the capsule section before requesting, so earlier capsule content is not left on
        // screen while the new one loads.
        setCapsuleView(null, null, null, null);
        mPDPViewModel.getPDPCapsule(collectionName);
    }

    @Override
    public void launchFeature(String featureName, Bundle bundle) {
        // The activity class is looked up by name rather than referenced directly. featureName
        // does not affect which activity is started, and the bundle travels under
        // "BUNDLE_DATA_KEY".
        Class clazz = UiUtils.getClassFromName("com.vallelia.ajio.ondemand.youtube.VideoPlayerActivity");
        Intent videoIntent = new Intent(getActivity(), clazz);
        videoIntent.putExtra("BUNDLE_DATA_KEY", bundle);
        startActivity(videoIntent);
    }

    public void navigateToParticularCapsule(String collectionId, String collectionName) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Event", "WidgetClick");
        paramsMap.put("PageType", "Product");
        // PageId is the product code when it contains "_", otherwise the base product.
        // getProduct() must be non-null here.
        paramsMap.put("PageId", mPDPViewModel.getProduct().getCode().contains("_") ?
                mPDPViewModel.getProduct().getCode() : mPDPViewModel.getProduct().getBaseProduct());
        paramsMap.put("WidgetId", "Shop The Capsule");
        paramsMap.put("WidgetName", collectionName);
        paramsMap.put("ProductId", collectionId);
        paramsMap.put("ProductPosition", "0");

        // The event is pushed before the finishing check, so it is recorded even when no
        // navigation follows.
        DataGrinchUtil.pushCustomEvent(paramsMap);
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        Intent returnIntent = new Intent();
        Bundle bundleData = new Bundle();
        bundleData.putString("SHOW_CAPSULE", collectionId);
        returnIntent.putExtras(bundleData);
        // tabType goes back with the capsule id so the caller can return to the right tab.
        returnIntent.putExtra(DataConstants.TAB_TYPE, tabType);
        mActivity.setResult(BaseActivity.RESULT_OK, returnIntent);
        mActivity.finish();
    }
}
