package com.vallelia.ajio.view.pdp;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioDottedProgressBar;
import com.vallelia.ajio.customviews.widgets.AjioParallaxScrollView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.ScrollViewCallbacks;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureCallbacks;
import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Product.MandatoryInfo;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.LoggingUtils;
import com.vallelia.ajio.view.listener.OnBackClickListener;
import com.vallelia.ajio.viewmodel.CartViewModel;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.PDPViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;
import java.util.List;
import java.util.Timer;

/**
 * Product details screen. It also receives the click callbacks of its colour, size, promotion,
 * similar product, recently viewed, shop-the-look and capsule lists.
 */
public class ProductDetailsFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener, ScrollViewCallbacks, DynamicFeatureCallbacks, OnBackClickListener, CapsuleProductsAdapter.OnProductClickListenerCapsulePDP, PdpView, ProductDetailColorAdapter.OnColorClickListener, ProductDetailSizeAdapter.OnSizeClickListener, PromotionsAdapter.OnPromotionClickListener, RecentlyViewedListAdapter.OnRecentlyViewedClickListener, ShopTheLookAdapter.OnShopTheLookClickListener, SimilarProductListAdapter.OnProductClickListener {

    /**
     * Codes carried in Message.arg1 for the deferred actions that notifier dispatches.
     */
    public static final int ADD_TO_PRODUCT = 1;
    public static final String PDP_SCREEN = "PDP Screen";
    public static final int GET_ENSAMBLE = 2;
    private static final String PDP_SIMILAR_LIST_TYPE = "Similar Products";
    public static final String EMAIL_SUBJECT_FOR_SHARING = "Hey, look what I found!";
    public static final String TAG = "ProductDetailsFragment";
    private final int DESC_SHOW_MORE_COUNT = 4;
    private AjioDottedProgressBar dottedProgressBar;
    private LinearLayout footerView;
    private View saveShareCartEndView;
    public boolean isBundleClicked;
    private int tabType = 0;
    private LinearLayoutManager dialogSliderSizeLayoutManager;
    private LinearLayout dialogSliderSizeParentLayout;
    private Dialog sizeDialog;
    private AlertDialog mALertDialog = null;
    public Dialog shopTheLookDialog;
    private String mCartBtnText;
    private TextView mCartCountTv;
    private Timer timer;
    private boolean isChangePinBtnEnabled = true;
    private ProductDetailActivity mActivity = null;
    /**
     * One flag per scroll-tracking step, handed to GTMUtil.sendScrollEvent.
     */
    private boolean[] mScrollEventStatus = new boolean[5];
    private int mHeaderHeight = 0;
    private String pincodeValue;
    RecyclerView promotionRv;
    private LinearLayout mDescDynamicLayout = null;
    private RecyclerView mColorRv;
    private LinearLayoutManager mColorLayoutManager;
    private Toolbar mToolbar;
    private ViewPager mViewPager;
    private TextView mMoreLessDetailTv;
    private ImageView mMoreLessImv;
    private TextView mAddToCartTv;
    private ImageView mAddToCartImv;
    private TextView mAddToCartTvNonFooter;
    private ImageView mAddToCartImvNonFooter;
    private LinearLayout mAddToCartLayoutNonFooter;
    private RecyclerView mRvRecentlyViewed;
    private LinearLayout mContentLayout;
    private LinearLayout mDisclosureDynamicLayout = null;
    private View mHeaderLayout;
    private RelativeLayout mOtherInfoLayout;
    private ImageView mOtherInfoImv;
    private LinearLayout pinCodeDetailLayout;
    private LinearLayout mAddToCartLayout;
    private int addToBagTimer = 0;
    // SizeLayout
    private View mSliderSizeParentLayout;
    private View mSliderSizeLayout;
    private LinearLayoutManager mSliderSizeLayoutManager;
    private RecyclerView mSimilarProductRv;
    private AjioParallaxScrollView mScrollView;
    private EditText mPinCodeEt;
    private Button mPinCodeCheckBtn;
    private LinearLayoutManager mSizeLayoutManager;
    private View scrollChildView;
    private CartViewModel mCartViewModel;
    private LoginViewModel mLoginViewModel;
    private PDPViewModel mPDPViewModel;
    private UserViewModel mUserViewModel;
    private View mRecentlyViewedLayout;
    private LinearLayoutManager mRecentlyViewedLayoutManager;
    private int mDx = 0;
    private boolean isAddingToCart = false;
    private RecyclerView.OnScrollListener mOnRecentlyViewedScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LoggingUtils.d("PDF", "onScrolled : Newstate :" + newState);
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Reset when a drag begins, so the direction reported at idle comes from the last
                // dx of this gesture only.
                mDx = 0;
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                pushRecentlyViewedEvent();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LoggingUtils.d("PDF", "onScrolled : Dx :" + dx + " :: Dy :" + dy);
            mDx = dx;
        }

        private void pushRecentlyViewedEvent() {
            int position = mRecentlyViewedLayoutManager.findLastCompletelyVisibleItemPosition();
            LoggingUtils.d("PDF", "ProductExperience position:" + position);
            // -1 means no item is fully visible, so there is no product name to report.
            if (position == -1) {
                return;
            }
            String action = "";
            // Positive dx is reported as a right swipe. Zero dx leaves the action empty, and no
            // event is pushed.
            if (mDx > 0) {
                action = "Recently Viewed/Swiped Right";
            } else if (mDx < 0) {
                action = "Recently Viewed/Swiped Left";
            }
            if (!TextUtils.isEmpty(action)) {
                GTMUtil.pushScrollEvent(action,
                        ((RecentlyViewedListAdapter) mRvRecentlyViewed.getAdapter()).getItemAtPosition(position).getName(),
                        GTMUtil.getScreenName());
            }

        }
    };
    private Animation slideTopAnimation;
    private Animation slideBottomAnimation;
    private Animation.AnimationListener slideAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Only the slide-down animation hides the size slider. It is skipped once the activity
            // is finishing, so the view is not touched during teardown.
            if (animation == slideBottomAnimation) {
                if (mActivity != null && !mActivity.isFinishing()) {
                    mSliderSizeParentLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    private Dialog dialog = null;
    private List<Product> mSimilarProductList;
    private LinearLayoutManager mSimilarProductLayoutManager;
    private RelativeLayout mSimilarProductListLayout;
    private int mCurrentPosition = -1;
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Runs on every scroll callback, so it is called many times during a single fling.
            pushSimilarStyleEvent();
        }
    };
    private ViewPagerAdapter adapter = null;

    private float mScrollPercent = 0;
    // Resumes the pending action once a new cart id is available
    private Handler notifier = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.arg1) {

                case ADD_TO_PRODUCT:
                    addToCart();
                    break;

                case GET_ENSAMBLE:
                    // The product may be gone by the time the deferred message arrives, so the
                    // retry is skipped when it is null.
                    if (mPDPViewModel.getProduct() != null) {
                        getEnsamble(mPDPViewModel.getProduct().getCode(), false, mPDPViewModel.getProduct().isBundleOfferAvailable());
                    }
                    break;
            }
        }
    };

    private void calculateScrollPercent(int scrollY) {
        if (mActivity != null && !mActivity.isFinishing()) {

            if (mScrollView != null) {
                int scrollViewHeight = scrollChildView.getHeight() - mScrollView.getHeight();
                // Worked example: child height 3000 and scroll view height 1000 give a range of
                // 2000; scrollY 500 then yields 500 * 0.05 + 0.5 = 25.5.
                float scrollPercent = scrollY * (100f / scrollViewHeight) + 0.5f;
                mScrollPercent = (float) scrollPercent;
                pushSimilarStyleEvent();
                // The same five-flag array is passed on every scroll, and clearScrollFlags resets
                // it, so its state carries over between calls until then.
                GTMUtil.sendScrollEvent(scrollPercent, mScrollEventStatus);
            }
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so the field is cleared and a new one must be
     * created.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    private void checkStock() {
        if (!mPDPViewModel.isStockAvailable()) {
            // The message names the colour only when the product has more than one colour variant.
            if (mPDPViewModel.getColorVariantCount() > 1) {
                showNotification(getString(R.string.selected_color_product_out_of_stock));
            } else {
                showNotification(getString(R.string.selected_product_out_of_stock));
            }
        }
    }

    /**
     * Resets the scroll percent and all five flags, so scroll events can be sent again from zero.
     */
    private void clearScrollFlags() {
        mScrollPercent = 0;
        for (int index = 0; index < mScrollEventStatus.length; index++) {
            mScrollEventStatus[index] = false;
        }
    }

    private synchronized void displayShopTheLookDialog(Encapsule ensamble, boolean isGetEnsamble) {
        if (shopTheLookDialog == null) {
            // The dialog is created once and reused. Its content view and window attributes are
            // reset on every call.
            shopTheLookDialog = new Dialog(getActivity(), R.style.customDialogTheme);
        }
        LayoutInflater layoutInflater = LayoutInflater.from(AJIOApplication.getContext());
        View view = layoutInflater.inflate(R.layout.row_pdp_shopthelook_overlay, null);
        shopTheLookDialog.setContentView(view);
        Window window = shopTheLookDialog.getWindow();
        if (window != null && window.getAttributes() != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Clearing FLAG_DIM_BEHIND leaves the page behind the bottom sheet undimmed.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            window.setWindowAnimations(R.style.bottomDialogAnimation);
        }
        shopTheLookDialog.setTitle(null);
        shopTheLookDialog.setCancelable(true);
        // setCompleteTheLook runs only when this call shows the dialog.
        if (!shopTheLookDialog.isShowing()) {
            shopTheLookDialog.show();
            setCompleteTheLook(ensamble, isGetEnsamble, view);
        }
    }

    private View getDeliveryReturnRow(String strTitle, SpannableString strValue, boolean isRed) {
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        View currentView = layoutInflater.inflate(R.layout.view_pdp_product_detail, null);
        AjioTextView mPdpProductDetailTvName = currentView.findViewById(R.id.view_pdp_product_detail_tv_name);
        AjioTextView mPdpProductDetailTvValue = currentView.findViewById(R.id.view_pdp_product_detail_tv_value);
        // An empty title or value hides its own view, so a row can show only one of the two.
        if (TextUtils.isEmpty(strTitle)) {
            mPdpProductDetailTvName.setVisibility(View.GONE);
        } else {
            mPdpProductDetailTvName.setText(strTitle);
        }
        if (TextUtils.isEmpty(strValue)) {
            mPdpProductDetailTvValue.setVisibility(View.GONE);
        } else {
            mPdpProductDetailTvValue.setText(strValue);
            // LinkMovementMethod makes any clickable spans in the value respond to taps.
            mPdpProductDetailTvValue.setMovementMethod(LinkMovementMethod.getInstance());
            if (isRed) {
                mPdpProductDetailTvValue.setTextColor(Color.parseColor("#D53939"));
            }
        }
        return currentView;
    }

    /**
     * Builds one disclosure row. A non-empty key gets a bullet, and the subtitle goes on a new
     * line under the title.
     */
    private View getDisclosuresRow(MandatoryInfo mandatoryInfo) {
        String strTitle = mandatoryInfo.getTitle();
        String strSubTitle = mandatoryInfo.getSubTitle();
        String strKey = mandatoryInfo.getKey();
        SpannableString spannableString;
        LayoutInflater layoutinflater = LayoutInflater.from(mActivity);
        View currentView = layoutinflater.inflate(R.layout.row_pdp_mandatory_disclosure, null);
        AjioTextView disclosureName = currentView.findViewById(R.id.row_pdp_disclosures_tv_name);
        AjioTextView disclosureValue = currentView.findViewById(R.id.row_pdp_disclosures_tv_value);
        if (!TextUtils.isEmpty(strKey)) {
            // The two leading spaces give the BulletSpan below a character to sit on, so the
            // bullet covers only the first space and the key text starts after it.
            String spaceToBulletpointKey = "  " + strKey;
            //convert literal \n sequences to new lines
            spaceToBulletpointKey = spaceToBulletpointKey.replaceAll("\\\\n", "\\\n");
            spannableString = new SpannableString(spaceToBulletpointKey);
            spannableString.setSpan(new BulletSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            disclosureName.setText(spannableString);
        } else {
            disclosureName.setText("");
        }
        // A null title becomes empty so that appending the subtitle and the replaceAll below
        // cannot fail.
        if (strTitle == null) {
            strTitle = "";
        }
        if (!TextUtils.isEmpty(strSubTitle)) {
            strTitle = strTitle + "\n" + strSubTitle;
        }
        //convert literal \n sequences to new lines
        strTitle = strTitle.replaceAll("\\\\n", "\\\n");
        disclosureValue.setText(strTitle);

        return currentView;
    }

    private void getEnsamble(String code, boolean isCartPage, boolean isBundleOfferAvailable) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        if (mUserViewModel.isUserOnline()) {
            if (mUserViewModel.isCartIdPresent()) {
                mPDPViewModel.getEnsamble(code, true, isBundleOfferAvailable);
            } else {
                Message msg = new Message();
                msg.arg1 = GET_ENSAMBLE;
                // isCartPage is passed on as isAddedToCart, so no progress dialog is shown for a
                // cart-page request.
                getNewCartId(msg, isCartPage);
            }
        } else {
            mPDPViewModel.getEnsamble(code, false, isBundleOfferAvailable);
        }
    }

    private void getNewCartId(Message msg, boolean isAddedToCart) {
        // The progress dialog is shown only when the request does not come from an add to cart.
        if (!isAddedToCart)
            showProgressDialog();
        mPDPViewModel.setAddedToCart(isAddedToCart);
        mPDPViewModel.setMessage(msg);
        mCartViewModel.getNewCartId();
    }

    private void getNewGuId(Message msg, boolean isAddedToCart) {
        if (!isAddedToCart)
            showProgressDialog();
        mPDPViewModel.setAddedToCart(isAddedToCart);
        mPDPViewModel.setMessage(msg);
        mCartViewModel.getNewGuId();
    }

    private View getProductDescRow(String strKey, SpannableString strValue) {
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        View currentView = layoutInflater.inflate(R.layout.view_pdp_product_detail, null);
        AjioTextView mPdpProductDetailTvName = currentView.findViewById(R.id.view_pdp_product_detail_tv_name);
        AjioTextView mPdpProductDetailTvValue = currentView.findViewById(R.id.view_pdp_product_detail_tv_value);
        if (TextUtils.isEmpty(strKey)) {
            mPdpProductDetailTvName.setVisibility(View.GONE);
        } else {
            mPdpProductDetailTvName.setText(strKey);
        }
        if (TextUtils.isEmpty(strValue)) {
            mPdpProductDetailTvValue.setVisibility(View.GONE);
        } else {
            mPdpProductDetailTvValue.setText(strValue);
        }
        return currentView;
    }

    private String getProductImage(Product product) {
        String imageUrl = "";
        if (product.getImages() != null) {
            for (ProductImage productImage : product.getImages()) {
                // Prefers the first image in the listing format and falls back to the first image
                // of any format. A null image list skips both lookups.
                if ("mobileProductListingImage".equalsIgnoreCase(productImage.getFormat())) {
                    imageUrl = productImage.getUrl();
                    break;
                }
            }
            if (TextUtils.isEmpty(imageUrl) && !product.getImages().isEmpty()) {
                imageUrl = product.getImages().get(0).getUrl();
            }
        }
        return UrlHelper.getImageUrl(imageUrl);
    }

    private String getProductImageHR(Product product) {
        String imageUrl = "";
        if (product.getImages() != null) {
            for (ProductImage productImage : product.getImages()) {
                // Same lookup as getProductImage but prefers the "product" format.
                if ("product".equalsIgnoreCase(productImage.getFormat())) {
                    imageUrl = productImage.getUrl();
                    break;
                }
            }
            if (TextUtils.isEmpty(imageUrl) && !product.getImages().isEmpty()) {
                imageUrl = product.getImages().get(0).getUrl();
            }
        }
        return UrlHelper.getImageUrl(imageUrl);
    }

    /**
     * Scrolls one item past the last fully visible colour.
     */
    private void goToNextColor() {
        if (mColorLayoutManager != null) {
            int position = mColorLayoutManager.findLastCompletelyVisibleItemPosition();
            position += 1;
            mColorLayoutManager.scrollToPosition(position);
        }
    }

    /**
     * Scrolls whichever size list is in use: the slider if it is visible, otherwise the dialog if
     * it is showing, otherwise the inline list.
     */
    private void goToNextSize() {
        int position = -1;
        // Skipped while the activity is finishing, so views are not scrolled during teardown.
        if (mActivity != null && !mActivity.isFinishing()) {
            if (mSliderSizeParentLayout != null && mSliderSizeParentLayout.getVisibility() == View.VISIBLE) {
                if (mSliderSizeLayoutManager != null) {
                    position = mSliderSizeLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (position > 0) {
                        position += 1;
                        mSliderSizeLayoutManager.scrollToPosition(position);
                    }
                }
            } else if (sizeDialog != null && sizeDialog.isShowing()) {
                if (dialogSliderSizeLayoutManager != null) {
                    position = dialogSliderSizeLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (position > 0) {
                        position += 1;
                        dialogSliderSizeLayoutManager.scrollToPosition(position);
                    }
                }
            } else {
                if (mSizeLayoutManager != null) {
                    position = mSizeLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (position > 0) {
                        position += 1;
                        mSizeLayoutManager.scrollToPosition(position);
                    }
                }
            }
        }
    }

    private void goToPreviousColor() {
        if (mColorLayoutManager != null) {
            int position = mColorLayoutManager.findFirstCompletelyVisibleItemPosition();
            // At the first item, or with -1 when none is fully visible, nothing scrolls.
            if (position > 0) {
                position -= 1;
                mColorLayoutManager.scrollToPosition(position);
            }
        }
    }

    private void goToPreviousSize() {
        int position = -1;
        if (mActivity != null && !mActivity.isFinishing()) {
            if (mSliderSizeParentLayout != null && mSliderSizeParentLayout.getVisibility() == View.VISIBLE) {
                if (mSliderSizeLayoutManager != null) {
                    position = mSliderSizeLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position > 0) {
                        position -= 1;
                        mSliderSizeLayoutManager.scrollToPosition(position);
                    }
                }
            } else if (sizeDialog != null && sizeDialog.isShowing()) {
                if (dialogSliderSizeLayoutManager != null) {
                    position = dialogSliderSizeLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position > 0) {
                        position -= 1;
                        dialogSliderSizeLayoutManager.scrollToPosition(position);
                    }
                }
            } else {
                if (mSizeLayoutManager != null) {
                    position = mSizeLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position > 0) {
                        position -= 1;
                        mSizeLayoutManager.scrollToPosition(position);
                    }
                }
            }
        }
    }

    private void initFetchRVProdInfo(String code) {
        // No fetch once the activity is finishing.
        if (mActivity != null && !mActivity.isFinishing()) {
            fetchRecentlyViewedProductInfo(code);
        }
    }
}
