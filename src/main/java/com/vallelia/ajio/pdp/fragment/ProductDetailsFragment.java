/*
 * Builds and drives one product detail screen. It reads a serialized PDPExtras from its arguments,
 * asks PDPViewModel for the product and renders the result. The header, price, size dialog, size
 * guide, description, disclosure and capsule parts are drawn by UI delegates; colours, promotions,
 * shop-the-look, similar and recently viewed lists, delivery checks and the add-to-bag buttons are
 * drawn here. Network results arrive as DataCallback values on LiveData observers registered in
 * initObservables, where status 0 is success and 1 is failure; the view model also calls back
 * through PdpView. Add-to-bag first obtains any missing anonymous token, guest id or cart id, then
 * replays the pending action through notifier. onViewCreated wires views, delegates and observers
 * before initProductCode starts the first fetch, so that order must hold.
 */
package com.vallelia.ajio.pdp.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.ril.core.network.AnonymousToken;
import com.drarorel.ril.core.network.model.DataError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsData;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.analytics.events.FirebaseEvents;
import com.vallelia.ajio.analytics.events.GAEcommerceEvents;
import com.vallelia.ajio.bundleoffers.fragment.BundleOffersFragment;
import com.vallelia.ajio.utility.ClosetUtils;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel;
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan;
import com.vallelia.ajio.customviews.widgets.AjioDividerGridItemDecoration;
import com.vallelia.ajio.customviews.widgets.AjioDottedProgressBar;
import com.vallelia.ajio.customviews.widgets.AjioParallaxScrollView;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.AjioToggleButton;
import com.vallelia.ajio.customviews.widgets.ScrollViewCallbacks;
import com.vallelia.ajio.customviews.widgets.managers.FontsManager;
import com.vallelia.ajio.data.database.dbhelper.SearchRvDaoHelper;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.LoginRepository;
import com.vallelia.ajio.data.repo.PDPRepo;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.listener.OnBackClickListener;
import com.vallelia.ajio.login.activity.BaseLoginActivity;
import com.vallelia.ajio.pdp.PDPExtras;
import com.vallelia.ajio.pdp.PDPUIDelegateListener;
import com.vallelia.ajio.pdp.PDPUtils;
import com.vallelia.ajio.pdp.PdpView;
import com.vallelia.ajio.pdp.activity.ZoomActivity;
import com.vallelia.ajio.pdp.adapter.ProductDetailColorAdapter;
import com.vallelia.ajio.pdp.adapter.PromotionsAdapter;
import com.vallelia.ajio.pdp.adapter.RecentlyViewedListAdapter;
import com.vallelia.ajio.pdp.adapter.ShopTheLookAdapter;
import com.vallelia.ajio.pdp.adapter.SimilarProductListAdapter;
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener;
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener;
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener;
import com.vallelia.ajio.pdp.callbacks.OnRecentlyViewedClickListener;
import com.vallelia.ajio.pdp.callbacks.OnShopTheLookClickListener;
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener;
import com.vallelia.ajio.pdp.callbacks.PDPPagerItemClickListener;
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener;
import com.vallelia.ajio.pdp.data.PDPViewModel;
import com.vallelia.ajio.pdp.data.ZoomExtras;
import com.vallelia.ajio.pdp.fragment.uidelegate.CapsuleViewUIDelegate;
import com.vallelia.ajio.pdp.fragment.uidelegate.PDPGoToSizeGuideUIDelegate;
import com.vallelia.ajio.pdp.fragment.uidelegate.PDPHeaderUIDelegate;
import com.vallelia.ajio.pdp.fragment.uidelegate.PDPPriceUIDelegate;
import com.vallelia.ajio.pdp.fragment.uidelegate.PDPReturnInfoUiDelegate;
import com.vallelia.ajio.pdp.fragment.uidelegate.PDPSizeguideUIDelagate;
import com.vallelia.ajio.pdp.fragment.uidelegate.ProductDescriptionUIDelegate;
import com.vallelia.ajio.pdp.fragment.uidelegate.ProductDisclosureUIDelegate;
import com.vallelia.ajio.pdp.fragment.uidelegate.SizeDialogUIDelegagte;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.EddResult;
import com.vallelia.ajio.services.data.Product.FeatureData;
import com.vallelia.ajio.services.data.Product.MandatoryInfo;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductDetail;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.data.Product.ProductPromotion;
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus;
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomData;
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse;
import com.vallelia.ajio.services.datastorage.SecuredPreferences;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.Constants;
import com.vallelia.ajio.utility.LoggingUtils;
import com.vallelia.ajio.utility.MeasurementHelper;
import com.vallelia.ajio.utility.ObjectCache;
import com.vallelia.ajio.utility.PriceFormattingUtils;
import com.vallelia.ajio.utility.StringUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.glide.AjioImageLoader;
import com.vallelia.ajio.utility.preferences.AppPreferences;
import com.vallelia.ajio.utility.share.ShareFileHelper;
import com.vallelia.ajio.utility.share.ShareFileListener;
import com.vallelia.ajio.utility.share.ShareUtils;
import com.vallelia.ajio.view.ActivityFragmentListener;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AlertDialogBuilder;
import unnamed.AppLogger;
import unnamed.DateUtils;
import unnamed.LocalBroadcastManager;
import unnamed.Observer;
import unnamed.StringHelper;
import unnamed.ag;

/**
 * One fragment answers for many roles: the view model calls it as PdpView, adapters call it
 * through the click interfaces, the UI delegates call it through PDPUIDelegateListener, and the
 * parallax scroll view calls it through ScrollViewCallbacks. Because of this, a change to any of
 * these method signatures has to match the adapter or delegate that invokes it.
 */
public class ProductDetailsFragment extends Fragment implements PdpView, ScrollViewCallbacks,
        View.OnClickListener, OnSizeClickListener, CompoundButton.OnCheckedChangeListener,
        OnColorClickListener, OnProductClickListener, OnBackClickListener, OnShopTheLookClickListener,
        OnRecentlyViewedClickListener, OnPromotionClickListener, PDPPagerItemClickListener, PDPUIDelegateListener {

    /**
     * Value stored in Message.arg1 when an add-to-bag has to wait for a new cart id or guest id;
     * notifier checks it and calls addToCart again once the id arrives.
     */
    public static final int ADD_TO_PRODUCT = 1;
    /**
     * Value stored in Message.arg1 when the shop-the-look request has to wait for a new cart id;
     * notifier reissues getEnsamble for the loaded product.
     */
    public static final int GET_ENSAMBLE = 2;
    public static final String TAG = ProductDetailsFragment.class.getName();
    /**
     * List-type label given to SimilarProductListAdapter; onItemClicked compares the list type it
     * gets back against this text (ignoring case) to send the extra recommendation event.
     */
    public static final String PDP_SIMILAR_LIST_TYPE = "Similar Products";

    /**
     * Number of description rows that stay visible at all times; the more/less toggle only shows
     * or hides rows from index 4 upward, so rows 0 to 3 are never touched.
     */
    public final int DESC_SHOW_MORE_COUNT = 4;
    public PDPExtras pdpExtras;
    /**
     * Tab type from the extras, forwarded to the capsule delegate on each setCapsuleView call.
     */
    public int tabType = 0;
    public Typeface mSspSemiBold, mSspRegular, mSspBold, mLoraBold;
    public TextView mCartCountTv, mMoreLessDetailTv;
    /**
     * Button text from the remote config key "pdpBtnText". Both add-to-bag click handlers compare
     * the button's current text with this value to choose between adding to bag and opening the
     * bag, so any text set on the buttons must use this exact string for the add case.
     */
    public String mCartBtnText;
    public ViewGroup mEddInfoLayout, mEddErrorlayout, mEddSuccessLayout;
    public LinearLayout mContentLayout;
    public ImageView mMoreLessImv, mOtherInfoImv;
    public RelativeLayout mOtherInfoLayout;
    public AjioDottedProgressBar dottedProgressBar;
    public AjioDottedProgressBar dottedProgressBarNonFooter;
    /**
     * Gallery dialog that the product_gallery_close click dismisses and then clears to null.
     */
    public AlertDialogBuilder mALertDialog = null;
    public LoginViewModel mLoginViewModel;
    public Toolbar mToolbar;
    public AjioTextView tvExclusiveOOS;
    public RecyclerView mColorRv;
    public ShimmerFrameLayout mPDPShimmerLayout;
    /**
     * Five scroll-milestone flags handed by reference to sendScrollEvent on each scroll, so the
     * sender sees the same array every time; clearScrollFlags sets all of them back to false.
     */
    public boolean[] mScrollEventStatus = new boolean[5];

    /**
     * similarProductStartView is the divider at the top of the similar products section; its
     * window position decides when the sticky similar-product header is shown.
     */
    public View mHeaderLayout, mRecentlyViewedLayout, similarProductStartView;
    public LinearLayout mDescDynamicLayout, mDisclosureDynamicLayout;
    public ImageView mAddToCartImv, mAddToCartImvNonFooter;
    public TextView mAddToCartTv, mAddToCartTvNonFooter;
    public RecyclerView mSimilarProductRv, promotionRv, mRvRecentlyViewed;
    public LinearLayoutManager mRecentlyViewedLayoutManager;
    public AjioParallaxScrollView mScrollView;
    public LinearLayout mAddToCartLayout, mAddToCartLayoutNonFooter;
    public UserViewModel mUserViewModel;
    public PDPViewModel mPDPViewModel;
    public LinearLayout mShopContentContainer;
    /**
     * First child of the scroll view; its height minus the scroll view's height is the scroll
     * range used by calculateScrollPercent.
     */
    public View scrollChildView;
    public ActivityFragmentListener activityFragmentListener;
    public AjioProgressView mProgressView;
    /**
     * End marker of the inline save/share/cart row; once it is above the scroll view's bottom edge
     * the floating footer is hidden so only one add-to-bag bar is on screen.
     */
    public View saveShareCartEndView;
    public LinearLayout footerView;
    public Dialog shopTheLookDialog;
    public LinearLayout similarProductHeader;
    public List<Product> mSimilarProductList;
    public View parentView;
    public ProductDetailListener productDetailListener;
    /**
     * Set only when a bundle click closes the open shop-the-look dialog; while it is true,
     * setShopTheLook opens the dialog again whenever it shows the section.
     */
    public boolean isBundleClicked;
    /**
     * Read from the config key "pdpSimilarProductListType" in onViewCreated before the similar
     * list is built. 0 gives a horizontal list with impressions sent 500 ms after data arrives;
     * any other value gives a two-column grid whose impressions are sent when the sticky header
     * appears. -1 is only the value before the config is read.
     */
    public int similarToListType = -1;
    public PDPSizeguideUIDelagate pdpSizeguideUIDelagate;
    public PDPGoToSizeGuideUIDelegate pdpGoToSizeGuideUIDelegate;
    public PDPHeaderUIDelegate pdpHeaderUIDelegate;
    public PDPPriceUIDelegate pdpPriceUIDelegate;
    public SizeDialogUIDelegagte sizeDialogUIDelegagte;

    public LinearLayoutManager mColorLayoutManager;
    public LinearLayout mSimilarProductListLayout;
    public LinearLayoutManager mSimilarProductLayoutManager;

    /**
     * Header image height in pixels, set in onViewCreated as screen width times
     * UiUtils.getPdpImageHeightRatio(); applied to the header, its anchor and the shimmer image
     * holder.
     */
    public int mHeaderHeight = 0;
    /**
     * Set once in onCreate; onStop passes it with exitTime to insertRvData, so a stop after a
     * restart still measures from the first creation.
     */
    public long entryTime = 0;
    public long exitTime = 0;
    /**
     * Visit flags handed to insertRvData in onStop: set after a successful bag add, after a closet
     * save, and when the extras mark the product as a search recently-viewed entry.
     */
    public boolean isAddedToBag = false;
    public boolean isAddedToCloset = false;
    public boolean isSearchRvProduct = false;
    public String historyText = "";
    /**
     * State of the "ADDING" text animation: 1, 2 and 3 select one, two or three dots; 100 is
     * written when the animation stops so any tick already queued on the UI thread matches no case
     * and changes nothing.
     */
    public int addToBagTimer = 0;
    /**
     * True from showAddToCartProgressview until dismissAddToCartProgressview; while true,
     * onColorClick ignores colour switches.
     */
    public boolean isAddingToCart = false;

    /**
     * Both preference stores are built from the application context at field initialisation, so
     * they are usable before the fragment is attached.
     */
    public AppPreferences appPreferences = new AppPreferences(AJIOApplication.getContext());
    public SecuredPreferences securedPreferences = new SecuredPreferences(AJIOApplication.getContext());
    /**
     * Scroll position as a percentage of the scroll range; similar-style events are only pushed
     * once it reaches 90.
     */
    public float mScrollPercent = 0.0f;
    /**
     * Index of the first item not yet reported as an impression in each list; the impression
     * methods report from this index up to the last visible item and then move it past that item.
     */
    public int recentlyViewedLastVisiblePosition = 0, similarProductLastVisiblePosition = 0;
    private List<Product> mRecentlyViewedProductList;

    public Timer timer;
    /**
     * Latest size recommendation response and whether it has a usable size name; both are passed
     * to the size guide delegates.
     */
    public ProductUserSizeRecomResponse productUserSizeRecomResponse;
    public boolean showUserRecomSize;

    /**
     * Shared listener for the similar products list: an idle scroll state reports newly seen items
     * as impressions, and every scroll step checks for similar-style events.
     */
    public RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                sendSimilarToProductImpressionEvents();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            pushSimilarStyleEvent();
        }
    };

    /**
     * Guards onDodTimerFinished so the times-up dialog appears at most once for this fragment
     * instance.
     */
    public boolean isDodTimesUpDialogShown = false;
    public Dialog dialog = null;
    /**
     * Highest similar-list position already pushed as a similar-style event; -1 means none yet and
     * is restored each time a new similar list is set.
     */
    public int mCurrentPosition = -1;

    // Replays the action that was waiting for a new cart id / guest id
    public Handler notifier = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Called directly by the cart-id and guest-id observers with the Message kept in the
            // view model, not through the message queue, so it runs on the observer's thread. The
            // GET_ENSAMBLE branch needs a loaded product and passes false as cartIdRequired, which
            // makes any further cart-id fetch show the dotted progress bars.
            if (message.arg1 == ADD_TO_PRODUCT) {
                addToCart();
            } else if (message.arg1 == GET_ENSAMBLE && mPDPViewModel.getProduct() != null) {
                getEnsamble(mPDPViewModel.getProduct().getCode(), false, mPDPViewModel.getProduct().isBundleOfferAvailable());
            }
        }
    };

    /**
     * The extras are stored under "PDP_DATA" and read back in onCreate, so PDPExtras has to stay
     * Serializable.
     */
    public static ProductDetailsFragment newInstance(PDPExtras pdpExtras) {
        Bundle args = new Bundle();
        args.putSerializable("PDP_DATA", pdpExtras);
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Example: child height 3000 and view height 1000 give a range of 2000, so each pixel is 0.05
     * percent; scrollY 1800 gives 1800 * 0.05 + 0.5 = 90.5, which is enough to start similar-style
     * events. The 0.5 is added to the float but nothing rounds it.
     */
    private void calculateScrollPercent(int scrollY) {
        if (getActivity() == null || getActivity().isFinishing() || mScrollView == null) {
            return;
        }
        mScrollPercent = (float) (scrollY * (100.0F / (scrollChildView.getHeight() - mScrollView.getHeight())) + 0.5);
        pushSimilarStyleEvent();
        AnalyticsManager.getInstance().getGtmEvents().sendScrollEvent(mScrollPercent, mScrollEventStatus);
    }

    /**
     * Purges and cancels the running timer and drops the reference; a cancelled java.util.Timer
     * cannot schedule again, so setTimer always builds a new one.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Runs on every scroll step and after layout changes. The floating footer is hidden once the
     * inline cart row's end marker is above the bottom of the scroll view's rectangle and shown
     * again below it. The sticky similar header is shown only after the section's start divider
     * passes the top edge, and in grid mode that moment also reports impressions.
     */
    private void changeHeaderFooterVisibility() {
        Rect scrollBounds = new Rect();
        mScrollView.getHitRect(scrollBounds);
        int[] locationSaveShareCart = new int[2];
        saveShareCartEndView.getLocationInWindow(locationSaveShareCart);
        if (locationSaveShareCart[1] < scrollBounds.bottom) {
            footerView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.VISIBLE);
        }

        if (mSimilarProductListLayout.getVisibility() == View.VISIBLE) {
            int[] locationSimilarProduct = new int[2];
            similarProductStartView.getLocationInWindow(locationSimilarProduct);
            if (locationSimilarProduct[1] > scrollBounds.top) {
                similarProductHeader.setVisibility(View.GONE);
            } else {
                similarProductHeader.setVisibility(View.VISIBLE);
                if (similarToListType != 0) {
                    sendSimilarToProductImpressionEvents();
                }
            }
        }
    }

    /**
     * Out of stock takes priority: it shows a notification and puts the message in the header
     * banner, and the exclusive badge is applied only to in-stock products.
     */
    private void checkStock() {
        if (!mPDPViewModel.isStockAvailable()) {
            showNotification("This product is currently out of stock.");
            setOOSInHeaderView("This product is currently out of stock.");
        } else if (mPDPViewModel.isExclusive()) {
            ((View) tvExclusiveOOS.getParent()).setBackground(null);
            tvExclusiveOOS.setBackgroundResource(R.drawable.exclusive_bg);
            tvExclusiveOOS.setText(getString(R.string.exclusive));
            tvExclusiveOOS.setVisibility(View.VISIBLE);
        } else {
            tvExclusiveOOS.setVisibility(View.GONE);
        }
    }

    /**
     * getSearchRvEntry returns a count wrapper; the entry is deleted only when the count is
     * positive, and a null code does nothing.
     */
    private void deleteSearchRvIfAlreaqdyExists(String itemCode) {
        if (itemCode != null) {
            int count = SearchRvDaoHelper.Companion.getInstance().getSearchRvEntry(itemCode).getData();
            if (count > 0) {
                SearchRvDaoHelper.Companion.getInstance().deleteSearchRvEntry(itemCode);
            }
        }
    }

    private void dismissProgressView() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mProgressView != null) {
            mProgressView.setVisibility(View.GONE);
        }
    }

    /**
     * Synchronized, and the Dialog is kept in a field and reused, but a fresh layout is inflated
     * and set as its content on each call. The window sits at the bottom, spans the full width,
     * wraps its height, has no dimming and uses the bottom animation. The product list is filled
     * only when the dialog was not already showing, and only after show().
     */
    private synchronized void displayShopTheLookDialog(Encapsule data, boolean bundleOfferAvailable) {
        if (shopTheLookDialog == null) {
            shopTheLookDialog = new Dialog(getActivity(), R.style.customDialogTheme);
        }

        View layoutView = LayoutInflater.from(AJIOApplication.getContext()).inflate(R.layout.row_pdp_shopthelook_overlay, null);
        shopTheLookDialog.setContentView(layoutView);

        Window window = shopTheLookDialog.getWindow();
        if (window != null && window.getAttributes() != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            window.setWindowAnimations(R.style.bottomDialogAnimation);
        }
        shopTheLookDialog.setTitle(null);
        shopTheLookDialog.setCancelable(true);

        if (!shopTheLookDialog.isShowing()) {
            shopTheLookDialog.show();
            setCompleteTheLook(data, bundleOfferAvailable, layoutView);
        }
    }

    /**
     * An empty code string hides the recently viewed section at once instead of making a request.
     */
    private void fetchRecentlyViewedProductInfo(final String fetchCodes) {

        if (TextUtils.isEmpty(fetchCodes)) {
            setRecentlyViewedProducts(null);
            return;
        }
        mPDPViewModel.fetchRecentlyViewedProductInfo(fetchCodes);

    }

    /**
     * Clears the capsule view before the request so the previous product's capsule is not left on
     * screen while the new one loads.
     */
    private void getCapsuleCollection(String productCode) {
        if (TextUtils.isEmpty(productCode)) {
            return;
        }
        setCapsuleView(null, null, null, null);

        mPDPViewModel.getPDPCapsule(productCode);
    }

    /**
     * Both the product code (selected size first, otherwise the product) and the colour-wise code
     * must be non-empty; the request is sent with quantity 1 and false for the last flag.
     */
    private void getEddAvailability(String colorWiseProductCode) {
        String productCode = getProductCode();
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(colorWiseProductCode)) {
            return;
        }

        mPDPViewModel.getProductEdd(colorWiseProductCode, productCode, 1, false);
    }

    /**
     * A cart id is needed only for an online user whose product has a bundle offer. If that id is
     * missing, the request is parked as a GET_ENSAMBLE message and replayed after getNewCartId.
     * Guests, and products without a bundle offer, request directly without a cart id.
     */
    private void getEnsamble(String productCode, boolean cartIdRequired, boolean productBundleAvailable) {
        if (TextUtils.isEmpty(productCode)) {
            return;
        }
        if (mUserViewModel.isUserOnline() && productBundleAvailable) {
            if (mUserViewModel.isCartIdPresent()) {
                mPDPViewModel.getEnsamble(productCode, true, productBundleAvailable);
            } else {
                Message message = new Message();
                message.arg1 = GET_ENSAMBLE;
                getNewCartId(message, cartIdRequired);
            }
        } else {
            mPDPViewModel.getEnsamble(productCode, false, productBundleAvailable);
        }
    }

    /**
     * The flag and the message are stored in the view model before the request because the cart-id
     * observer reads both. When addToCart is false the dotted progress bars are shown here and the
     * observer hides them, so the show and dismiss stay paired.
     */
    private void getNewCartId(Message message, boolean addToCart) {
        if (!addToCart) {
            showProgressDialog();
        }
        mPDPViewModel.setAddedToCart(addToCart);
        mPDPViewModel.setMessage(message);
        mPDPViewModel.getNewCartId();
    }

    /**
     * Same as getNewCartId, but for a guest id; its observer replays the stored message the same
     * way.
     */
    private void getNewGuId(Message message, boolean addToCart) {
        if (!addToCart) {
            showProgressDialog();
        }
        mPDPViewModel.setAddedToCart(addToCart);
        mPDPViewModel.setMessage(message);
        mPDPViewModel.getNewGuId();
    }

    /**
     * Prefers the selected size variant's code and falls back to the loaded product's code; it
     * returns an empty string when neither exists, which makes the EDD request return early.
     */
    private String getProductCode() {
        String productCode = "";
        if (mPDPViewModel.getSelectedProduct() != null) {
            productCode = mPDPViewModel.getSelectedProduct().getCode();
        } else if (mPDPViewModel.getProduct() != null) {
            productCode = mPDPViewModel.getProductCode((mPDPViewModel.getProduct()));
        }
        return productCode;
    }

    /**
     * main is true for colour switches, which cover the page with the full progress view; the
     * initial load uses the dotted bars. Both forms and the shimmer started here are stopped by
     * the product details observer. Blank codes return before any progress is shown.
     */
    private void getProductDetails(String productCode, boolean bundleProduct, boolean main) {
        if (TextUtils.isEmpty(productCode)) {
            return;
        }
        if (main) {
            showProgressView();
        } else {
            showProgressDialog();
        }
        mPDPViewModel.setSimilarProduct(bundleProduct);
        UiUtils.startShimmer(mPDPShimmerLayout);
        mPDPViewModel.getProductDetails(productCode, Constants.OPTIONS);
    }

    /**
     * Returns -1 when the list has no layout manager yet, which keeps the impression method from
     * sending anything.
     */
    private int getRecentlyViewedLastVisiblePosition() {
        if (mRecentlyViewedLayoutManager != null) {
            return mRecentlyViewedLayoutManager.findLastCompletelyVisibleItemPosition();
        } else {
            return -1;
        }
    }

    /**
     * Uses the last partly visible item, not the last fully visible one, and returns 0 when there
     * is no layout manager.
     */
    private int getSimilarProductLastVisiblePosition() {
        int position = 0;
        if (mSimilarProductLayoutManager != null) {
            position = mSimilarProductLayoutManager.findLastVisibleItemPosition();
        }
        return position;
    }

    /**
     * The template's %s is filled with the pin code, and the bold span starts at the formatted
     * length minus the pin code length, so the pin code has to be the last thing in the text and
     * must not be null. Example: "Currently, we do not deliver to %s" with a six-digit code gives
     * 38 characters, bold from 32 to 38. With addBullet a leading space is added and a BulletSpan
     * is placed over it.
     */
    private SpannableStringBuilder getSpannable(String msg, String pinCode, boolean addBullet) {

        String finalMsg = addBullet ? StringHelper.newBuilder(" ").
                append(String.format(msg, pinCode)).toString() : String.format(msg, pinCode);
        int boldPinStartIndexPin = finalMsg.length() - pinCode.length();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(finalMsg);
        spannableString.setSpan(new AjioCustomTypefaceSpan("", mSspRegular),
                0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AjioCustomTypefaceSpan("", mSspSemiBold),
                boldPinStartIndexPin, finalMsg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        if (addBullet) {
            spannableString.setSpan(new BulletSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Scrolls one item past the last fully visible colour; when none is fully visible the position
     * is -1 and the increment moves it to 0.
     */
    private void goToNextColor() {
        if (mColorLayoutManager != null) {
            int lastVisiblePos = mColorLayoutManager.findLastCompletelyVisibleItemPosition();
            mColorLayoutManager.scrollToPosition(++lastVisiblePos);
        }
    }

    /**
     * Steps back one item only when the first fully visible colour is past index 0, so the list
     * never scrolls before the start.
     */
    private void goToPreviousColor() {
        if (mColorLayoutManager != null) {
            int firstVisiblePos = mColorLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstVisiblePos > 0) {
                mColorLayoutManager.scrollToPosition(--firstVisiblePos);
            }
        }
    }

    private void initFetchRVProdInfo(String itemCodes) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        fetchRecentlyViewedProductInfo(itemCodes);
    }

    /**
     * Registers every result observer. Most use the view lifecycle owner, so they are removed with
     * the view; the progress and notification observers use the fragment itself. Every handler
     * first passes the callback through isValidDataCallback and then branches on status 0
     * (success) or 1 (failure).
     */
    private void initObservables() {
        mPDPViewModel.getAddToClosetObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<SaveForLaterResponse>>() {
            @Override
            public void onChanged(DataCallback<SaveForLaterResponse> saveForLaterResponseDataCallback) {
                // Closet save result. A response status code of 0 is a new save. Any other status
                // code is reported with the closet alert message, but the product is still marked
                // as added and its search entry is still removed.
                if (AppUtils.getInstance().isValidDataCallback(saveForLaterResponseDataCallback)) {
                    dismissProgressView();
                    if (saveForLaterResponseDataCallback.getStatus() == 0) {
                        SaveForLaterResponse saveForLaterResponse = saveForLaterResponseDataCallback.getData();
                        if (saveForLaterResponse != null && saveForLaterResponse.getStatusCode() == 0) {
                            showNotification(getString(R.string.moved_to_closet_successfully));
                            isAddedToCloset = true;
                            // The search entry key is the colour group when the product has one,
                            // otherwise the product code.
                            deleteSearchRvIfAlreaqdyExists(mPDPViewModel.getSaveForLaterProduct().getFnlColorVariantData() == null || mPDPViewModel.getSaveForLaterProduct().getFnlColorVariantData().getColorGroup() == null ?
                                    mPDPViewModel.getSaveForLaterProduct().getCode() : mPDPViewModel.getSaveForLaterProduct().getFnlColorVariantData().getColorGroup());
                            updateCartClosetUi();
                            // The closet DB row, cache entry and analytics events are written only
                            // when a brand title and a price are both known, so a product without
                            // a brand still shows the success notification but records nothing
                            // further.
                            if (mPDPViewModel.getSaveForLaterProduct() != null && !TextUtils.isEmpty(mPDPViewModel.getToolbarTitle()) && mPDPViewModel.getSaveForLaterProduct().getPrice() != null) {
                                mPDPViewModel.addProductToClosetDb(mPDPViewModel.getSaveForLaterProduct().getCode(), mPDPViewModel.getSaveForLaterProduct().getPrice().getValue());
                                ObjectCache.getInstance().setData(ClosetUtils.makeWishListData(mPDPViewModel.getSaveForLaterProduct()), 1000);
                                HashMap<String,Object> eventMap = new HashMap<>();
                                eventMap.put("SKU", mPDPViewModel.getSaveForLaterProduct().getCode());
                                eventMap.put("Name", mPDPViewModel.getSaveForLaterProduct().getName());
                                eventMap.put("Brand",mPDPViewModel.getToolbarTitle());
                                // A failure while reading the price for the event is logged and
                                // the event is still sent without a final price.
                                try {
                                    eventMap.put("Final_price", mPDPViewModel.getSaveForLaterProduct().getPrice().getValue());
                                } catch (Exception e) {
                                    AppLogger.logException(e);
                                }
                                // MRP comes from the first variant's was-price when it exists,
                                // otherwise from the product's was-price; it is parsed to a Double
                                // for the event.
                                if (mPDPViewModel.getSaveForLaterProduct().getVariantOptions() != null
                                        && mPDPViewModel.getSaveForLaterProduct().getVariantOptions().size() > 0
                                        && mPDPViewModel.getSaveForLaterProduct().getVariantOptions().get(0).getWasPriceData() != null) {
                                    eventMap.put("MRP", Double.valueOf(mPDPViewModel.getSaveForLaterProduct().getVariantOptions().get(0).getWasPriceData().getValue()));
                                }else if (mPDPViewModel.getSaveForLaterProduct().getWasPriceData() != null) {
                                    eventMap.put("MRP", Double.valueOf(mPDPViewModel.getSaveForLaterProduct().getWasPriceData().getValue()));
                                }
                                eventMap.put("Category", mPDPViewModel.getSaveForLaterProduct().getFnlProductData().getPlanningCategory());
                                eventMap.put("Vertical", mPDPViewModel.getSaveForLaterProduct().getFnlProductData().getProductGroups());
                                if(mPDPViewModel.getSaveForLaterProduct().getFnlColorVariantData() != null) {
                                    String brickName = mPDPViewModel.getSaveForLaterProduct().getFnlColorVariantData().getBrickName();
                                    if (brickName != null) {
                                        eventMap.put("Brick", brickName);
                                    }
                                }
                                AnalyticsManager.getInstance().getCt().addedToCloset(new AnalyticsData.Builder().eventMap(eventMap).build());
                                FirebaseEvents.getInstance().pushProductEvent("add_to_wishlist",mPDPViewModel.getSaveForLaterProduct(), 3);
                            }
                        } else {
                            isAddedToCloset = true;
                            // Failure path of the save: the key is the colour group unless it is
                            // empty, and the closet alert message is shown.
                            deleteSearchRvIfAlreaqdyExists(TextUtils.isEmpty(mPDPViewModel.getSaveForLaterProduct().getFnlColorVariantData().getColorGroup()) ?
                                    mPDPViewModel.getSaveForLaterProduct().getCode() : mPDPViewModel.getSaveForLaterProduct().getFnlColorVariantData().getColorGroup());
                            showNotification(getString(R.string.closet_alert_msg));
                        }
                    } else if (saveForLaterResponseDataCallback.getStatus() == 1) {
                        showNotification(getString(R.string.pdp_details_not_available));
                    }
                }
            }
        });

        // Delivery estimate result. A result whose own status code is 0 is rendered by
        // setPinCheckUI. Any other result only sends a "please try later" event, and only when a
        // pin code has been stored. A failed call sends the event without a pin code.
        mPDPViewModel.getProductEddObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<EddResult>>() {
            @Override
            public void onChanged(DataCallback<EddResult> eddResultDataCallback) {
                if (AppUtils.getInstance().isValidDataCallback(eddResultDataCallback)) {
                    if (eddResultDataCallback.getStatus() == 0) {
                        EddResult eddResult = eddResultDataCallback.getData();
                        if (eddResult != null && eddResult.getStatus() != null && eddResult.getStatus().getStatusCode() == 0) {
                            setPinCheckUI(eddResult);
                        } else {
                            if (!TextUtils.isEmpty(PDPUtils.getInstance().getPinCode())) {
                                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("EDD on PDP", StringHelper.newBuilder("please try later -").
                                        append(PDPUtils.getInstance().getPinCode()).toString(), "pdp screen");
                            }
                        }
                    } else if (eddResultDataCallback.getStatus() == 1) {
                        StringHelper.trackEvent("EDD on PDP", "please try later", "pdp screen");
                    }
                }
            }
        });
        // Hides both progress forms and the shimmer because either the initial load or a colour
        // switch may have started them; a failed load shows a long toast and keeps the old
        // content.
        mPDPViewModel.getProductDetailsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<Product>>() {
            @Override
            public void onChanged(DataCallback<Product> productDataCallback) {
                if (AppUtils.getInstance().isValidDataCallback(productDataCallback)) {
                    dismissProgressDialog();
                    dismissProgressView();
                    UiUtils.stopShimmer(mPDPShimmerLayout);
                    if (productDataCallback.getStatus() == 0) {
                        setProductDetailView(productDataCallback.getData());
                    } else if (productDataCallback.getStatus() == 1) {
                        Toast.makeText(AJIOApplication.getContext(), getString(R.string.pdp_details_not_available),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // The capsule card takes its title from the capsule id and its heading from getTitle, and
        // shows at most the first five products through a subList view. An image URL is built only
        // when the capsule has one, and a failed call clears the card.
        mPDPViewModel.getPdpCapsuleObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<Encapsule>>() {
            @Override
            public void onChanged(DataCallback<Encapsule> encapsuleDataCallback) {
                if (AppUtils.getInstance().isValidDataCallback(encapsuleDataCallback)) {
                    if (encapsuleDataCallback.getStatus() == 0) {
                        String imageUrl = null;
                        String title = null;
                        if (encapsuleDataCallback.getData() != null) {
                            title = encapsuleDataCallback.getData().getId();
                            if (!TextUtils.isEmpty(encapsuleDataCallback.getData().getImageURL())) {
                                imageUrl = UrlHelper.getInstance().getImageUrl(encapsuleDataCallback.getData().getImageURL());
                            }
                        }
                        if (encapsuleDataCallback.getData() != null) {
                            List<Product> capsuleProducts = (encapsuleDataCallback.getData().getProducts() != null && encapsuleDataCallback.getData().getProducts().size() > 5) ?
                                    (encapsuleDataCallback.getData().getProducts().subList(0, 5))
                                    : (encapsuleDataCallback.getData().getProducts());
                            setCapsuleView(imageUrl, title, capsuleProducts, encapsuleDataCallback.getData().getTitle());
                        }
                    } else if (encapsuleDataCallback.getStatus() == 1) {
                        setCapsuleView(null, null, null, null);
                    }
                }
            }
        });

        // Stores the returned cart count in preferences and refreshes the toolbar badge;
        // onActivityResult triggers this request after a login.
        mPDPViewModel.getWishlistCountObservable().observe(getViewLifecycleOwner(), cartDataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(cartDataCallback)) {
                if (cartDataCallback.getStatus() == 0) {
                    appPreferences.setCartCount(cartDataCallback.getData().getCartCount());
                    updateCartClosetUi();
                }
            }
        });

        mPDPViewModel.getSimilarProductsObservable().observe(getViewLifecycleOwner(), similarProductsDataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(similarProductsDataCallback)) {
                if (similarProductsDataCallback.getStatus() == 0) {
                    setSimilarProductUi(similarProductsDataCallback.getData().getSimilarProducts());
                } else if (similarProductsDataCallback.getStatus() == 1) {
                    setSimilarProductUi(null);
                }
            }
        });
        // The capsule is kept in the view model so onBundleOfferClick can open bundle offers with
        // it. The product's shop-the-look flag decides whether the section label is offered; a
        // failed call hides the section.
        mPDPViewModel.getEnsambleObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<Encapsule>>() {
            @Override
            public void onChanged(DataCallback<Encapsule> encapsuleDataCallback) {
                if (AppUtils.getInstance().isValidDataCallback(encapsuleDataCallback)) {
                    if (encapsuleDataCallback.getStatus() == 0) {
                        if (mPDPViewModel.getProduct() != null) {
                            mPDPViewModel.setEncapsule(encapsuleDataCallback.getData());
                            setShopTheLook(mPDPViewModel.getEncapsule(), mPDPViewModel.getProduct().isShopTheLookAvailable());
                        }
                    } else if (encapsuleDataCallback.getStatus() == 1) {
                        setShopTheLook(null, false);
                    }
                }
            }
        });

        // Hides the progress bars only when getNewCartId showed them, which is when its addToCart
        // flag was false, and replays the parked action on success.
        mPDPViewModel.getNewCartIdObservable().observe(getViewLifecycleOwner(), cartDataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(cartDataCallback)) {
                if (!mPDPViewModel.isAddedToCart()) {
                    dismissProgressDialog();
                }
                if (cartDataCallback.getStatus() == 0) {
                    notifier.handleMessage(mPDPViewModel.getMessage());
                }
            }
        });
        mPDPViewModel.getNewGuIdObservable().observe(getViewLifecycleOwner(), cartDataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(cartDataCallback)) {
                if (!mPDPViewModel.isAddedToCart()) {
                    dismissProgressDialog();
                }
                if (cartDataCallback.getStatus() == 0) {
                    notifier.handleMessage(mPDPViewModel.getMessage());
                }
            }
        });
        // A successful anonymous login retries addToCart, which now finds the access token and
        // goes on to the guest-id step.
        mLoginViewModel.getLoginAnonymousUserObservable().observe(getViewLifecycleOwner(), booleanDataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(booleanDataCallback)) {
                if (booleanDataCallback.getStatus() == 0) {
                    addToCart();
                }
            }
        });
        // sendRVBroadcast runs after every emission, including invalid callbacks, so listeners are
        // told even when nothing is rendered.
        mPDPViewModel.getRecentlyViewedProductsObservable().observe(getViewLifecycleOwner(), plpResponseDataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(plpResponseDataCallback)) {
                if (plpResponseDataCallback.getStatus() == 0) {
                    if (plpResponseDataCallback.getData() != null) {
                        setRecentlyViewedProducts(plpResponseDataCallback.getData().getProducts());
                    }
                } else if (plpResponseDataCallback.getStatus() == 1) {
                    setRecentlyViewedProducts(null);
                }
            }
            sendRVBroadcast();
        });
        // Add-to-bag result. On success the view model gets the response, the search text and
        // whether the promotions currently show a best price. Passing success=true stops the
        // animation without restoring the add-to-bag look. The search entry is removed,
        // isAddedToBag is set, the response-source flag is reported as "TRUE" or "FALSE", and a
        // haptic tick is played.
        mPDPViewModel.getAddToCartObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ProductStockLevelStatus>>() {
            @Override
            public void onChanged(DataCallback<ProductStockLevelStatus> productStockLevelStatusDataCallback) {
                if (AppUtils.getInstance().isValidDataCallback(productStockLevelStatusDataCallback)) {
                    if (productStockLevelStatusDataCallback.getStatus() == 0) {
                        String productCode = null;
                        boolean isDisplayBestPrice = false;
                        if (promotionRv != null && promotionRv.getAdapter() != null) {
                            PromotionsAdapter promotionAdapter = ((PromotionsAdapter) promotionRv.getAdapter());
                            isDisplayBestPrice = promotionAdapter.isDisplayBestPrice();
                        }
                        if (mPDPViewModel.getProduct() != null) {
                            productCode = mPDPViewModel.getProduct().getCode();
                        }
                        ProductStockLevelStatus response = productStockLevelStatusDataCallback.getData();
                        mPDPViewModel.onProductAddToSuccess(response, pdpExtras.getHistorySearchText(), productCode, isDisplayBestPrice);
                        dismissAddToCartProgressview(true, false);
                        deleteSearchRvIfAlreaqdyExists(productCode);
                        isAddedToBag = true;
                        String isFromPEValue = "FALSE";
                        if (response != null && response.isResponseFromPE()) {
                            isFromPEValue = "TRUE";
                        }
                        mPDPViewModel.sendIsFromPEEvent(isFromPEValue);
                        FirebaseEvents.getInstance().imageQualityAB();
                        UiUtils.performHapticVibrationFeedback(mAddToCartLayout);
                    } else if (productStockLevelStatusDataCallback.getStatus() == 1) {
                        // Error routing. A cart "notFound" error gets a new cart id (online) or
                        // guest id (guest) and retries the add through ADD_TO_PRODUCT. A cart
                        // modification error for insufficient or unavailable stock marks the
                        // selected size as out of stock. Any other error with a message shows that
                        // message. A missing error, or one with no usable message, gets the
                        // generic text.
                        DataError errorMessage = productStockLevelStatusDataCallback.getError();
                        boolean isErrorHandled = false;
                        if (errorMessage != null) {
                            if (errorMessage.getErrorMessage() != null && errorMessage.getErrorMessage().getSubjectType().equalsIgnoreCase("cart") && errorMessage.getErrorMessage().getReason().equalsIgnoreCase("notFound")) {
                                isErrorHandled = true;
                                Message message = new Message();
                                message.arg1 = ADD_TO_PRODUCT;
                                if (mUserViewModel.isUserOnline()) {
                                    getNewCartId(message, false);
                                } else {
                                    getNewGuId(message, false);
                                }
                                dismissAddToCartProgressview(false, false);

                            } else if (errorMessage.getErrorMessage() != null && errorMessage.getErrorMessage().getType().equalsIgnoreCase("CommerceCartModificationError")) {
                                isErrorHandled = true;
                                String msg = errorMessage.getErrorMessage().getMessage();
                                if (errorMessage.getErrorMessage().getReason().equalsIgnoreCase("INSUFFICIENT_STOCK") || errorMessage.getErrorMessage().getReason().equalsIgnoreCase("UNAVAILABLE_STOCK")) {
                                    // Stops at the first size whose value matches the selected
                                    // size name, ignoring case. That size is set to out of stock,
                                    // unselected and stock 0, and the size UI is rebuilt from the
                                    // changed list.
                                    for (int i = 0; i < mPDPViewModel.getSizeProductOptionList().size(); i++) {
                                        ProductOptionVariant productOptionVariant = mPDPViewModel.getSizeProductOptionList().get(i);
                                        if (productOptionVariant.getValue() != null && productOptionVariant.getValue().equalsIgnoreCase(mPDPViewModel.getSelectedSizeName())) {
                                            productOptionVariant.setStockAvailable(false);
                                            productOptionVariant.setSelected(false);
                                            productOptionVariant.setStockLevel(0);
                                            setSizeUI(mPDPViewModel.getSizeProductOptionList());
                                            break;
                                        }
                                    }
                                    // The button is switched to the out-of-stock state before the
                                    // banner is set. Passing outOfStock=true to the dismiss call
                                    // keeps both buttons unclickable, and setOOSInHeaderView runs
                                    // after setSizeUI so the banner text is not replaced.
                                    setCartButtonUi(false, false);
                                    dismissAddToCartProgressview(false, true);
                                    setOOSInHeaderView(msg);
                                } else {
                                    dismissAddToCartProgressview(false, false);
                                }
                                showNotification(msg);
                            } else if (errorMessage.getErrorMessage() != null && !TextUtils.isEmpty(errorMessage.getErrorMessage().getMessage())) {
                                isErrorHandled = true;
                                showNotification(errorMessage.getErrorMessage().getMessage());
                                dismissAddToCartProgressview(false, false);
                            }
                        } else {
                            dismissAddToCartProgressview(false, false);
                        }
                        if (!isErrorHandled) {
                            showNotification(UiUtils.getString(R.string.something_wrong_msg));
                        }
                    }
                }
            }
        });
        // A response with a valid size name turns on the recommended-size display, refreshes the
        // go-to-size-guide button on the scroll view and sends the recommendation event; anything
        // else turns the display off.
        mPDPViewModel.getProductUserSizeRecomObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ProductUserSizeRecomResponse>>() {
            @Override
            public void onChanged(DataCallback<ProductUserSizeRecomResponse> productUserSizeRecomResponseDataCallback) {
                if (AppUtils.getInstance().isValidDataCallback(productUserSizeRecomResponseDataCallback)) {
                    if (productUserSizeRecomResponseDataCallback.getStatus() == 0) {
                        LoggingUtils.d("fatal", "size recom success");
                        productUserSizeRecomResponse = productUserSizeRecomResponseDataCallback.getData();
                        if (productUserSizeRecomResponse != null && Utility.validStr(productUserSizeRecomResponse.getSizeName())) {
                            showUserRecomSize = true;
                            setGoToSizeGuideBtn(mScrollView);
                            setSizeRecommGAEvents();
                        } else {
                            showUserRecomSize = false;
                        }
                    } else if (productUserSizeRecomResponseDataCallback.getStatus() == 1) {
                        LoggingUtils.d("fatal", "size recom failure");
                        showUserRecomSize = false;
                    }
                }
            }
        });
        // Both progress observers only show progress; hiding is done by the result handlers.
        mPDPViewModel.getShowProgressDialogLD().observe(this, showProgressDialog -> {
            if (showProgressDialog) {
                showProgressDialog();
            }
        });
        mPDPViewModel.getShowProgressViewLD().observe(this, showProgressView -> {
            if (showProgressView) {
                showProgressView();
            }
        });
        observeNotification();
    }

    /**
     * A product passed in the extras is drawn at once as a placeholder image and price before the
     * details arrive. Its code is used when the extras carry none, and the code is trimmed before
     * the request. A product-view event is sent only when the rounded price is numeric; a missing
     * price counts as "0.0".
     */
    private void initProductCode() {
        if (pdpExtras != null) {
            String productCode = pdpExtras.getProductCode();
            tabType = pdpExtras.getTabType();
            Product product = pdpExtras.getProduct();
            mPDPViewModel.setStoreId(pdpExtras.getStoreId());
            if (product != null) {
                resetToNewProduct(product);
            }
            if (product != null && TextUtils.isEmpty(productCode)) {
                productCode = product.getCode();
            }
            if (!TextUtils.isEmpty(productCode)) {
                productCode = productCode.trim();
                getProductDetails(productCode, false, false);
            }
            if (!TextUtils.isEmpty(productCode) && product != null) {
                Price price = product.getPrice();
                String priceValue = price == null ? "0.0" : price.getFormattedValue();
                priceValue = Utility.roundNumber(priceValue);
                if (StringUtil.isNumber(priceValue)) {
                    AnalyticsManager.getInstance().getCriteoEvents().productViewEvent(productCode, priceValue);
                }
                // For a code with an underscore, the part before the first underscore fills the
                // RTB URL; for example "460123_blue" gives "460123". Codes without an underscore
                // send no request.
                if (productCode != null && productCode.indexOf('_') != -1) {
                    String rtbUrl = getString(R.string.rtb_url_product_page, productCode.substring(0, productCode.indexOf('_')));
                    mPDPViewModel.sendRTBRequest(rtbUrl);
                }
            }
        }
    }

    /**
     * Looks up the recently viewed section views, then starts listening for the code string that
     * selects which products to fetch.
     */
    private void initRecentlyViewed(View view) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mRecentlyViewedLayout = view.findViewById(R.id.pdp_layout_recently_viewed);
        mRvRecentlyViewed = view.findViewById(R.id.pdo_rv_recently_viewed);

        // This observer is bound to the view lifecycle, so it is removed with this fragment's view.
        mPDPViewModel.observeFetchRecentlyViewed().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A non-empty code string fetches product info, while an empty one hides the
                // section.
                LoggingUtils.d(TAG, "onChanged : List :: Query: " + s);
                if (!TextUtils.isEmpty(s))
                    initFetchRVProdInfo(s);
                else
                    setRecentlyViewedProducts(null);
            }
        });


    }

    /**
     * Relies on similarToListType having been read from config first. Grid mode also gets a
     * divider decoration. Nested scrolling is off because the list sits inside the page scroll
     * view. Old scroll listeners are cleared first so the shared listener is attached only once.
     */
    private void initSimilarProductListView(View view) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mSimilarProductRv = view.findViewById(R.id.similar_products_list_item);
        if (similarToListType == 0) {
            mSimilarProductLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        } else {
            mSimilarProductRv.addItemDecoration(
                    new AjioDividerGridItemDecoration(getActivity()));
            mSimilarProductLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        }
        mSimilarProductRv.setNestedScrollingEnabled(false);
        mSimilarProductRv.setLayoutManager(mSimilarProductLayoutManager);
        mSimilarProductRv.clearOnScrollListeners();
        mSimilarProductRv.addOnScrollListener(mOnScrollListener);

    }

    /**
     * The request type is not passed on: showLoginDialog always opens the login screen with page 0
     * and no message.
     */
    private void navigateToLoginScreen(BaseActivity.REQUESTTYPE requestType) {
        showLoginDialog(requestType);
    }

    /**
     * One-shot display: a message is shown only while the view model's validation flag is set, and
     * the flag is cleared before showing it, so repeated emissions of the same value show nothing.
     */
    private void observeNotification() {

        mPDPViewModel.getShowNotiLD().observe(this, (msg) -> {
            if (mPDPViewModel.getNotifValidations()) {
                mPDPViewModel.setNotifValidations(false);
                showNotification(msg);
            }
        });

    }

    /**
     * The product is stored in the view model before the request because the closet observer reads
     * it back to pick the search key, write the DB row and build the events. The progress view
     * shown here is hidden by that observer.
     */
    private void onAddToClosetBtnClick(Product product, String productOptionCode, int productVariants) {
        showProgressView();
        mPDPViewModel.setSaveForLaterProduct(product);
        mPDPViewModel.addToCloset(productOptionCode, productVariants);

    }

    /**
     * Runs only after the page is at least 90 percent scrolled. A last fully visible position of 0
     * is ignored, and -1 never exceeds the stored position. The first call backfills every earlier
     * position. Example: from -1 with last position 3, positions 0 to 3 are pushed and 3 is
     * stored; a later last position of 5 pushes only 5.
     */
    private void pushSimilarStyleEvent() {
        if (mSimilarProductLayoutManager == null) {
            return;
        }
        if (mScrollPercent < 90.0f) {
            return;

        }
        int lastPosition = mSimilarProductLayoutManager.findLastCompletelyVisibleItemPosition();
        if (lastPosition == 0) {
            return;
        }

        if (mCurrentPosition < lastPosition) {
            if (mCurrentPosition < 0) {
                for (int i = 0; i < lastPosition; ++i) {
                    pushSimilarStyleGtmEvent(i);
                }
            }
            pushSimilarStyleGtmEvent(lastPosition);
            mCurrentPosition = lastPosition;
        }
    }

    /**
     * Pushes the GTM event for the similar product at the given position.
     *
     * @param position position of the item in the similar product list
     */
    private void pushSimilarStyleGtmEvent(int position) {
        // Positions beyond the list, or any position when no list is set, do nothing.
        if (mSimilarProductList == null || position >= mSimilarProductList.size()) {
            return;
        }
        Product item = mSimilarProductList.get(position);
        StringBuilder name = new StringBuilder();
        
        String colorGrpName = null;
        if (item.getFnlColorVariantData() != null && !TextUtils.isEmpty(item.getFnlColorVariantData().getColorGroup())) {
            colorGrpName = item.getFnlColorVariantData().getColorGroup();
        }
        
        // Items without a colour group send no event.
        if (TextUtils.isEmpty(colorGrpName)) {
            return;
        }
        
        // Label format is colour group, was-price and price joined by "/", then "-" and the
        // position; for example "Blue/1999/999-2". A missing price object drops its "/" part,
        // while a null value keeps the "/" with nothing after it.
        name.append(colorGrpName);
        if (item.getWasPriceData() != null) {
            name.append("/").append(item.getWasPriceData().getValue() == null ? "" : item.getWasPriceData().getValue());
        }
        
        if (item.getPrice() != null) {
            name.append("/").append(item.getPrice().getValue() == null ? "" : item.getPrice().getValue());
        }
        name.append("-").append(position);

        Bundle bundle = new Bundle();

        bundle.putString("Product_Vertical", item.getVerticalColor());
        bundle.putString("Product_Brick", item.getBrickCategory());
        bundle.putString("productName", item.getName());
        bundle.putString("outofstock", !mPDPViewModel.isStockAvailable() ? "Out Of Stock" : "In Stock");
        AnalyticsManager.getInstance().getGtmEvents().pushPageInteractionEvent(
                "similar style viewed", name.toString(), "pdp screen", new AnalyticsData.Builder().bundle(bundle).build());
    }

    /**
     * Draws the placeholder header from one image and one high-resolution image, and the price
     * block with a brand that falls back from the product to its colour variant to an empty
     * string. The price block is drawn neither full-price nor best-price.
     */
    private void resetToNewProduct(Product product) {
        List<String> imageList = new ArrayList<>();
        imageList.add(mPDPViewModel.getProductImage(product));
        List<String> hrImageList = new ArrayList<>();
        hrImageList.add(mPDPViewModel.getProductImageHR(product));
        setHeaderUi(imageList, null, hrImageList);
        String brandName = product.getBrandName() != null ? product.getBrandName() :
                product.getFnlColorVariantData() != null && product.getFnlColorVariantData().getBrandName() != null ?
                        product.getFnlColorVariantData().getBrandName() : "";
        String productName = product.getName() != null ? product.getName() : "";
        Price price = product.getPrice();
        Price wasPrice = product.getWasPriceData();
        setPriceUi(false, brandName, productName, price, wasPrice, false);
    }

    /**
     * Reports items from the stored index up to the last fully visible one, inclusive, then stores
     * the index after it. Example: stored 0 and visible 2 report items 0, 1 and 2 and store 3.
     * When nothing new is visible but an item is fully visible, a left-swipe event names that
     * item. A position of -1 sends nothing.
     */
    private void sendRecentlyViewProductImpression(List<Product> mProductList) {
        int position = getRecentlyViewedLastVisiblePosition();
        if (mProductList != null && position > recentlyViewedLastVisiblePosition) {
            ArrayList<Product> productList = new ArrayList<>();
            // Each reported product gets its list index written into it before being sent, and
            // indices past the end of the list are skipped.
            for (int i = recentlyViewedLastVisiblePosition; i <= position; i++) {
                if (i < mProductList.size()) {
                    mProductList.get(i).setPosition(i);
                    productList.add(mProductList.get(i));
                }
            }
            if (!productList.isEmpty()) {
                GAEcommerceEvents.INSTANCE.pushProductListImpressionData(productList, "pdp screen/RecentlyViewedProduct");
                AnalyticsManager.getInstance().getGtmEvents().pushScrollEvent("Recently Viewed/Swiped Right",
                        productList.get(productList.size() - 1).getName(), "pdp screen");
            }
            recentlyViewedLastVisiblePosition = ++position;

        } else if (mProductList != null && position >= 0 && position < mProductList.size()) {
            AnalyticsManager.getInstance().getGtmEvents().pushScrollEvent("Recently Viewed/Swiped Left",
                    mProductList.get(position).getName(), "pdp screen");
        }
    }

    /**
     * Same range logic as the recently viewed impressions but uses the last partly visible item
     * and runs only while the similar section is shown.
     */
    private void sendSimilarToProductImpressionEvents() {

        if (mSimilarProductListLayout.getVisibility() == View.VISIBLE) {
            int currentPos = getSimilarProductLastVisiblePosition();
            if (mSimilarProductList != null && currentPos > similarProductLastVisiblePosition) {
                ArrayList<Product> productList = new ArrayList<>();
                for (int i = similarProductLastVisiblePosition; i <= currentPos; i++) {
                    if (i < mSimilarProductList.size()) {
                        mSimilarProductList.get(i).setPosition(i);
                        productList.add(mSimilarProductList.get(i));
                    }
                }
                if (!productList.isEmpty()) {
                    GAEcommerceEvents.INSTANCE.pushProductListImpressionData(productList, "pdp screen/RecommendedProduct");
                }
                similarProductLastVisiblePosition = ++currentPos;
            }
        }
    }

    /**
     * Restores the add-to-bag look on both copies of the button and registers click listeners
     * again, which the out-of-stock state removes. The footer copy uses onClick; the inline copy
     * has its own listener that opens the size dialog instead of the size slider when no size is
     * chosen.
     */
    private void setCartLayout() {
        mAddToCartLayout.setVisibility(View.VISIBLE);
        mAddToCartLayoutNonFooter.setVisibility(View.VISIBLE);
        mAddToCartLayout.setBackgroundColor(UiUtils.getColor(R.color.light_fire_bush));
        mAddToCartLayoutNonFooter.setBackgroundColor(UiUtils.getColor(R.color.light_fire_bush));
        mAddToCartImv.setImageResource(R.drawable.ic_bag_white);
        mAddToCartImv.setVisibility(View.VISIBLE);
        mAddToCartImvNonFooter.setImageResource(R.drawable.ic_bag_white);
        mAddToCartImvNonFooter.setVisibility(View.VISIBLE);
        mAddToCartTv.setText(mCartBtnText);
        mAddToCartTvNonFooter.setText(mCartBtnText);
        mAddToCartLayout.setOnClickListener(this);
        mAddToCartLayoutNonFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Without a selected size, the inline button asks for a size through the dialog
                // and passes the button text so the dialog can finish the action.
                if (mPDPViewModel != null && mPDPViewModel.getSelectedProduct() == null) {
                    StringHelper.trackEvent("Add To Bag", "Add To Bag/Ask To Choose Size", "pdp screen");
                    showSizeDialog(mPDPViewModel.getSizeProductOptionList(), ProductDetailsFragment.this.mCartBtnText);
                } else if (mPDPViewModel != null && ProductDetailsFragment.this.mCartBtnText.equalsIgnoreCase(ProductDetailsFragment.this.mAddToCartTvNonFooter.getText().toString())) {
                    FirebaseAnalytics.getInstance(AJIOApplication.getContext()).logEvent(ProductDetailsFragment.this.mCartBtnText, new Bundle());
                    addToCart();
                } else if (getString(R.string.view_bag).equalsIgnoreCase(ProductDetailsFragment.this.mAddToCartTvNonFooter.getText().toString())) {
                    Bundle bundle = new Bundle();
                    if (mPDPViewModel != null && mPDPViewModel.getProduct() != null) {
                        bundle.putString("Product_Vertical", mPDPViewModel.getProduct().getVerticalColor());
                        bundle.putString("Product_Brick", mPDPViewModel.getProduct().getBrickCategory());
                        bundle.putString("productName", mPDPViewModel.getProduct().getName());
                        bundle.putString("outofstock", !mPDPViewModel.isStockAvailable() ? "Out Of Stock" : "In Stock");
                    }
                    AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Click", "Go To Bag", "pdp screen", new AnalyticsData.Builder().bundle(bundle).build());
                    startCartActivity();
                }
            }
        });
    }

    /**
     * Fills the bottom dialog with at most 10 products. The page id is the product code when it
     * contains an underscore, otherwise the base product. The bundle message is shown only when
     * the capsule's bundle offer is both enabled and available. It returns early when detached or
     * when there is no capsule.
     */
    private void setCompleteTheLook(Encapsule data, boolean productBundleAvailable, View view) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || data == null) {
            return;
        }
        if (!data.getProducts().isEmpty()) {
            setShopTheLookRv(view, data, 10);
            HashMap<String, String> eventMap = StringHelper.mapOf("Event", "WidgetViewed",
                    "WidgetId", "ShopTheLook");
            eventMap.put("PageType", "Product");
            eventMap.put("PageId", mPDPViewModel.getProduct().getCode().contains("_") ? mPDPViewModel.getProduct().getCode() : mPDPViewModel.getProduct().getBaseProduct());
            eventMap.put("No.OfProducts", data.getProducts().size() == 0 ? "0" : String.valueOf(data.getProducts().size()));
            AnalyticsManager.getInstance().getDg().pushCustomEvent(eventMap);

            View closeOverlay = view.findViewById(R.id.shop_the_look_overlay_close);
            closeOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopTheLookDialog.dismiss();
                }
            });
            AjioTextView tvBundle = view.findViewById(R.id.tv_combooffermessage);
            if (data.isBundleOfferEnabled() && data.isBundleOfferAvailable()) {
                tvBundle.setVisibility(View.VISIBLE);
                String discount = PriceFormattingUtils.getFormattedCorrectedNumber(data.getBundleDiscount());
                // The message is the combo-offer string formatted with the corrected discount,
                // followed by a space and the primary product's name.
                String message = String.format(getString(R.string.combooffermessage), discount)
                        + " " + data.getPrimaryProduct().getName();
                tvBundle.setText(message);
            } else {
                tvBundle.setVisibility(View.GONE);
            }
        }
    }

    private void setGoToSizeGuideBtn(View v) {
        pdpGoToSizeGuideUIDelegate.setGoToSizeGuideBtn(v, productUserSizeRecomResponse, showUserRecomSize);
    }

    /**
     * Replaces the view's layout params with new RelativeLayout params of full width and header
     * height, so the parent must be a RelativeLayout and any earlier margins or rules are dropped.
     */
    private void setHeaderHeight(View view) {
        if (view == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mHeaderHeight);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Request code 6 is matched in onActivityResult to refresh the count after login; the message
     * extra is added only when non-empty.
     */
    private void setLoginScreen(int REQUESTTYPE, String msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        Intent intent = new Intent(getActivity(), BaseLoginActivity.class);
        intent.putExtra("PAGE", REQUESTTYPE);
        if (msg != null && !msg.isEmpty()) {
            intent.putExtra("resetpasswordmessage", msg);
        }
        startActivityForResult(intent, 6);

    }

    /**
     * Out-of-stock banner style: no badge background, normal case, and a coloured background on
     * the parent. The exclusive style clears that parent background again, so the two states undo
     * each other.
     */
    private void setOOSInHeaderView(String message) {
        tvExclusiveOOS.setBackground(null);
        tvExclusiveOOS.setAllCaps(false);
        tvExclusiveOOS.setText(message);
        ((View) tvExclusiveOOS.getParent()).setBackgroundResource(R.color.fffded);
        tvExclusiveOOS.setVisibility(View.VISIBLE);

    }

    /**
     * Order matters here. populate and setProduct run before any view model list is read, and
     * updateSizeProductOptionList runs before the size UI and the stock check. setInitialPrice
     * runs before setPromotionUi, and setSizeUI runs before checkStock so an out-of-stock banner
     * replaces the exclusive badge.
     */
    private void setProductDetailView(Product product) {
        if (product == null) {
            return;
        }
        showContentData();
        product.populate();

        mPDPViewModel.setProduct(product);
        // A core category is saved only when none is stored yet and the brick category is "Men" or
        // "Women", ignoring case; other categories leave it empty.
        if (TextUtils.isEmpty(appPreferences.getCoreCategoryId()) && !TextUtils.isEmpty(product.getBrickCategory())) {
            String coreCategoryName = "";
            String coreCategoryId = "";
            if (product.getBrickCategory().equalsIgnoreCase("Men") || product.getBrickCategory().equalsIgnoreCase("Women")) {
                if (product.getBrickCategory().equalsIgnoreCase("Men")) {
                    coreCategoryId = "/shop/men";
                    coreCategoryName = "Men";
                } else {
                    coreCategoryId = "/shop/women";
                    coreCategoryName = "Women";
                }
                appPreferences.setCoreCategoryName(coreCategoryName);
                appPreferences.setCoreCategoryId(coreCategoryId);
                HashMap<String, Object> eventMap = new HashMap<>();
                eventMap.put("Name", coreCategoryName + "_core");
                AnalyticsManager.getInstance().getCt().categoryAutoSet(new AnalyticsData.Builder().eventMap(eventMap).build());
            }
        }
        // The brand becomes the toolbar title, which later supplies the "Brand" field of events
        // and is required before the closet DB write.
        if (mPDPViewModel.getProduct().getFnlColorVariantData() != null)
            mPDPViewModel.setToolbarTitle(mPDPViewModel.getProduct().getFnlColorVariantData().getBrandName());
        mPDPViewModel.updateSizeProductOptionList();
        mPDPViewModel.getModelInfo();

        getCapsuleCollection(mPDPViewModel.getProduct().getCode());

        mPDPViewModel.setScreenName();

        if (!TextUtils.isEmpty(product.getBrickCategory())) {
            mPDPViewModel.sendCategoryDataToCleverTap(product.getBrickCategory());
        }
        updateCartClosetUi();
        if (mPDPViewModel.getProduct().getFnlColorVariantData() != null
                && !TextUtils.isEmpty(mPDPViewModel.getProduct().getFnlColorVariantData().getMobileAppVideoUrl())) {
            setHeaderUi(mPDPViewModel.getProduct().getProductGalleryImageUrls(), mPDPViewModel.getProduct().getFnlColorVariantData().getMobileAppVideoUrl(), null);
        } else {
            setHeaderUi(mPDPViewModel.getProduct().getProductGalleryImageUrls(), null, null);
        }
        // The initial price is the price of the first variant with positive stock; it seeds the
        // promotions adapter. Without such a variant the view model keeps its previous value.
        if (mPDPViewModel.getProduct().getVariantOptions() != null) {
            for (int j = 0; j < mPDPViewModel.getProduct().getVariantOptions().size(); j++) {
                if (mPDPViewModel.getProduct().getVariantOptions().get(j).getStock() != null &&
                        mPDPViewModel.getProduct().getVariantOptions().get(j).getStock().getStockLevel() > 0) {
                    mPDPViewModel.setInitialPrice(Double.parseDouble(mPDPViewModel.getProduct().getVariantOptions().get(j).getPriceData().getValue()));
                    break;
                }
            }
        }

        setPromotionUi(mPDPViewModel.getProduct().getPotentialPromotions(), mPDPViewModel.getProduct().isBundleOfferAvailable());
        mPDPViewModel.setPriceUi(false);

        if (mPDPViewModel.getProduct().getFnlColorVariantData() != null
                && mPDPViewModel.getProduct().getFnlColorVariantData().getColor() != null) {
            setColourUi(mPDPViewModel.getColorList(), mPDPViewModel.getProduct().getFnlColorVariantData().getColor());
        } else {
            setColourUi(mPDPViewModel.getColorList(), null);
        }
        setSizeUI(mPDPViewModel.getSizeProductOptionList());

        setProductDescriptionUi(mPDPViewModel.getDescriptionDataList());
        setReturnInfoUi();
        mPDPViewModel.setMandatoryDisclosureUi(true);

        setCartButtonUi(mPDPViewModel.isStockAvailable(), false);
        checkStock();
        mPDPViewModel.getSimilarProducts(mPDPViewModel.getProduct().getCode());
        getEnsamble(mPDPViewModel.getProduct().getCode(), false, mPDPViewModel.getProduct().isBundleOfferAvailable());
        // An in-stock product is added to recently viewed with its price, or "0.0" when the price
        // value is empty; out-of-stock products, and products without a price, only fetch the
        // list. Float.valueOf also accepts "0.0d" and "0.0f", so the defaults below parse to zero.
        if (mPDPViewModel.getProduct() != null && !TextUtils.isEmpty(mPDPViewModel.getProduct().getCode())) {
            String price;
            if (mPDPViewModel.getProduct().getPrice() != null) {
                price = mPDPViewModel.getProduct().getPrice().getValue();
                price = TextUtils.isEmpty(price) ? "0.0" : price;

                if (mPDPViewModel.isStockAvailable()) {
                    mPDPViewModel.addRecentlyViewed(mPDPViewModel.getProduct().getCode(), Float.valueOf(price));
                } else {
                    mPDPViewModel.getRecentlyViewedProducts();
                }
            } else {
                mPDPViewModel.getRecentlyViewedProducts();
                price = "0.0d";
            }
            AnalyticsManager.getInstance().getFb().contentView(new AnalyticsData.Builder().productCode(mPDPViewModel.getProduct().getCode()).price(price).build());
            AnalyticsManager.getInstance().getGa().setTrackerScreenName("pdp screen");
            if (mPDPViewModel.getProduct() != null && mPDPViewModel.getProduct().getFnlColorVariantData() !=
                    null && mPDPViewModel.getProduct().getPrice() != null) {
                // MRP defaults to zero and is replaced by the first variant's was-price when that
                // is non-empty.
                String fMrp = "0.0f";

                if(mPDPViewModel.getProduct().getVariantOptions() != null && mPDPViewModel.getProduct().getVariantOptions().size() > 0 && mPDPViewModel.getProduct().getVariantOptions().get(0).getWasPriceData() != null)
                {
                    String mrp =  mPDPViewModel.getProduct().getVariantOptions().get(0).getWasPriceData().getValue();
                    if (!TextUtils.isEmpty(mrp))
                    {
                        fMrp  = mrp;
                    }
                }

                if (mPDPViewModel.getProduct() != null) {
                    Product pdpProduct = mPDPViewModel.getProduct();

                    Bundle bundle = new Bundle();

                    bundle.putString("Product_Vertical", pdpProduct.getVerticalColor());
                    bundle.putString("Product_Brick", pdpProduct.getBrickName());
                    bundle.putString("productName", pdpProduct.getName());
                    AnalyticsManager.getInstance().getGtmEvents().pushScreenInteractionEvent("PDP Viewed", mPDPViewModel.getProduct().getCode() + " : All PDPs", "pdp screen", new AnalyticsData.Builder().bundle(bundle).build());
                }


                GAEcommerceEvents.pushProductDetails(mPDPViewModel.getProduct().getName(),
                        mPDPViewModel.getProduct().getCode(), price,
                        mPDPViewModel.getProduct().getFnlColorVariantData().getBrandName(),
                        (mPDPViewModel.getProduct().getFnlProductData() != null ? mPDPViewModel.getProduct().getFnlProductData().getPlanningCategory() : null), "pdp screen");

                HashMap<String, Object> cleverTapEventMap = new HashMap<>();
                cleverTapEventMap.put("SKU", mPDPViewModel.getProduct().getCode());
                cleverTapEventMap.put("Name", mPDPViewModel.getProduct().getName());
                cleverTapEventMap.put("Product_url", mPDPViewModel.getProduct().getUrl());
                cleverTapEventMap.put("Final_price", Float.valueOf(price));
                cleverTapEventMap.put("MRP", Float.valueOf(fMrp));
                if (!TextUtils.isEmpty(mPDPViewModel.getToolbarTitle()))
                    cleverTapEventMap.put("Brand", mPDPViewModel.getToolbarTitle());
                if (mPDPViewModel.getProduct().getFnlProductData() != null && mPDPViewModel.getProduct().getFnlProductData().getPlanningCategory() != null) {
                    cleverTapEventMap.put("Category", mPDPViewModel.getProduct().getFnlProductData().getPlanningCategory());
                }
                if (mPDPViewModel.getProduct().getFnlProductData() != null && mPDPViewModel.getProduct().getFnlProductData().getProductGroups() != null) {
                    cleverTapEventMap.put("Vertical", mPDPViewModel.getProduct().getFnlProductData().getProductGroups());
                }
                // Brick name comes from the colour variant first and falls back to the product's
                // own brick name.
                String brickName = mPDPViewModel.getProduct().getFnlColorVariantData() != null ? mPDPViewModel.getProduct().getFnlColorVariantData().getBrickName() : null;
                if (TextUtils.isEmpty(brickName))
                    brickName = mPDPViewModel.getProduct().getBrickName();

                if (!TextUtils.isEmpty(brickName))
                    cleverTapEventMap.put("Brick", brickName);
                AnalyticsManager.getInstance().getCt().pdpViewed(new AnalyticsData.Builder().eventMap(cleverTapEventMap).build());

                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("Event", "PageView");
                eventMap.put("PageType", "Product");
                eventMap.put("PageId", mPDPViewModel.getProduct().getCode());
                eventMap.put("Price", mPDPViewModel.getProduct().getPrice().getValue());
                if (mPDPViewModel.getProductOptionItem() != null) {
                    eventMap.put("Discount", mPDPViewModel.getDiscount(mPDPViewModel.getProductOptionItem()));
                }
                // The available and out-of-stock size strings lose their final character before
                // being sent; for example "S,M," becomes "S,M". Empty strings are sent as "".
                eventMap.put("SizesAvailable", TextUtils.isEmpty(mPDPViewModel.getAvailableSize()) ? "" : mPDPViewModel.getAvailableSize().substring(0, mPDPViewModel.getAvailableSize().length() - 1));

                eventMap.put("SizesOOS", TextUtils.isEmpty(mPDPViewModel.getOosSize()) ? "" : mPDPViewModel.getOosSize().substring(0, mPDPViewModel.getOosSize().length() - 1));

                AnalyticsManager.getInstance().getDg().pushCustomEvent(eventMap);
                String oosSize = "";
                if (!TextUtils.isEmpty(mPDPViewModel.getOosSize())) {
                    oosSize = mPDPViewModel.getOosSize().substring(0, mPDPViewModel.getOosSize().length() - 1);
                }
                if (!TextUtils.isEmpty(oosSize)) {
                    AnalyticsManager.getInstance().getGa().pushOOSCustomDimension(product, oosSize, "screenInteraction", "Cart_Out of stock",
                            product.getCode() != null ? product.getCode() : "", "pdp screen");
                }

                // Size recommendation is requested only for online users, only when the config key
                // "SizeRecommendation" is 1, and only when the product has size-guide data to fill
                // the request.
                if (mUserViewModel.isUserOnline() && ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getLong("SizeRecommendation") == 1) {
                    ProductUserSizeRecomData productUserSizeRecomData = new ProductUserSizeRecomData();
                    productUserSizeRecomData.setProductCode(product.getCode());

                    if (product.getProductSizeGuideData() != null) {
                        productUserSizeRecomData.setApplicationName(product.getProductSizeGuideData().getApplicationName());
                        productUserSizeRecomData.setBrickCode(product.getProductSizeGuideData().getBrickCode());
                        productUserSizeRecomData.setBrandCode(product.getProductSizeGuideData().getBrandCode());
                        productUserSizeRecomData.setFittingType(product.getProductSizeGuideData().getFittingType());
                        productUserSizeRecomData.setStyleType(product.getProductSizeGuideData().getStyleType());
                        productUserSizeRecomData.setVendorCode(product.getProductSizeGuideData().getVendorCode());
                        productUserSizeRecomData.setSeasonCode(product.getSeasonCode());

                        mPDPViewModel.getUserSizeRecomData(productUserSizeRecomData);
                    }
                }
            }
        }
    }

    /**
     * A new delegate is built on each call; it draws the return info into the parent view with the
     * semibold font.
     */
    private void setReturnInfoUi() {
        PDPReturnInfoUiDelegate pdpReturnInfoUiDelegate = new PDPReturnInfoUiDelegate(parentView, mPDPViewModel);
        pdpReturnInfoUiDelegate.setReturnInfoUi(mSspSemiBold);
    }

    /**
     * noOfProducts is passed to the adapter as its item limit: 10 in the dialog and
     * Integer.MAX_VALUE inline.
     */
    private void setShopTheLookRv(View view, Encapsule data, int noOfProducts) {
        RecyclerView shopTheLookRv = view.findViewById(R.id.complete_the_look_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        shopTheLookRv.setNestedScrollingEnabled(false);
        shopTheLookRv.setLayoutManager(layoutManager);
        shopTheLookRv.setAdapter(new ShopTheLookAdapter(this, data, noOfProducts));
    }

    /**
     * Sends a "Size_Reco_" label made of the customer UUID, the product code and the recommended
     * size joined by underscores, under the same online and config conditions used for the
     * request.
     */
    private void setSizeRecommGAEvents() {
        if (mUserViewModel.isUserOnline() && ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getLong("SizeRecommendation") == 1) {
            if (productUserSizeRecomResponse != null && Utility.validStr(productUserSizeRecomResponse.getSizeName()) && mPDPViewModel.getProduct() != null) {
                StringBuilder sb = StringHelper.newBuilder("Size_Reco_")
                        .append(securedPreferences.getCustomerUUID()).append("_").append(mPDPViewModel.getProduct().getCode()).append("_")
                        .append(productUserSizeRecomResponse.getSizeName());
                AnalyticsManager.getInstance().getGa().trackBannerImpressionEvent("PDP Size recommendations call", sb.toString());
            }
        }
    }

    /**
     * Hides both bag icons and cycles both labels through one, two and three dots every 300 ms,
     * starting at once. Any earlier timer is cancelled first so two animations never run together.
     * Tick changes are posted to the UI thread because TimerTask runs on the timer's own thread.
     */
    private void setTimer() {
        addToBagTimer = 1;
        mAddToCartImv.setVisibility(View.GONE);
        mAddToCartImvNonFooter.setVisibility(View.GONE);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer can still fire after the fragment leaves its activity, so each tick
                // first checks that an activity exists.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            switch (addToBagTimer) {
                                case 1:
                                    mAddToCartTv.setText("ADDING.");
                                    mAddToCartTvNonFooter.setText("ADDING.");
                                    addToBagTimer = 2;
                                    break;
                                case 2:
                                    mAddToCartTv.setText("ADDING..");
                                    mAddToCartTvNonFooter.setText("ADDING..");
                                    addToBagTimer = 3;
                                    break;
                                case 3:
                                    mAddToCartTv.setText("ADDING...");
                                    mAddToCartTvNonFooter.setText("ADDING...");
                                    addToBagTimer = 1;
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            }
        };

        cancelTimer();
        timer = new Timer();
        timer.scheduleAtFixedRate(timerTask, 0, 300);
    }

    /**
     * Shows the pin code dialog as a child fragment with the selected size's code, or the product
     * code when no size is chosen.
     */
    private void showEnterPinCodeFragment() {
        String productCode = getProductCode();

        PinCodeFragment pinCodeFragment = new PinCodeFragment();
        pinCodeFragment.setProductInfo(productCode);
        pinCodeFragment.show(getChildFragmentManager(), "EnterPincodeFragment");

    }

    /**
     * Ignores the request type and opens the login screen with page 0 and an empty message.
     */
    private void showLoginDialog(BaseActivity.REQUESTTYPE requestType) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        setLoginScreen(0, "");
    }

    private void showProgressView() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mProgressView != null) {
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    private void showSizeDialog(List<ProductOptionVariant> list, String buttonText) {
        sizeDialogUIDelegagte.showSizeDialog(list, buttonText);
    }

    /**
     * Asks the host to switch to tab 3; the closet button uses tab 2 the same way.
     */
    private void startCartActivity() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        activityFragmentListener.setSelectedTab(3);
    }

    /**
     * Guests without an anonymous token log in anonymously, and the login observer calls this
     * again. Guests with a guest id, and online users with a cart id, add the selected size with
     * quantity 1. A missing guest id or cart id is fetched first and the add is replayed through
     * ADD_TO_PRODUCT. Without a selected size that has a code, nothing is sent.
     */
    public void addToCart(){
        if(!mUserViewModel.isUserOnline()){
            if(TextUtils.isEmpty(AnonymousToken.getAccessToken())){
                mLoginViewModel.loginAnonymousUser();
            }else if(mUserViewModel.isGuIdPresent()){
                if (mPDPViewModel.getSelectedProduct() != null && mPDPViewModel.getSelectedProduct().getCode() != null) {
                    showAddToCartProgressview();
                    mPDPViewModel.addToCart((mPDPViewModel.getSelectedProduct()).getCode(), 1);
                }
            }else{
                Message message = new Message();
                message.arg1 = ADD_TO_PRODUCT;
                getNewGuId(message, false);
            }
        }else if (mUserViewModel.isCartIdPresent()) {
            if (mPDPViewModel.getSelectedProduct() != null && mPDPViewModel.getSelectedProduct().getCode() != null) {
                showAddToCartProgressview();
                mPDPViewModel.addToCart((mPDPViewModel.getSelectedProduct()).getCode(), 1);
            }
        } else {
            Message message = new Message();
            message.arg1 = ADD_TO_PRODUCT;
            getNewCartId(message, false);
        }
    }

    @Override
    public void addToCartFromUIDelegate() {
        addToCart();
    }

    /**
     * Guests are sent to the login screen instead of saving.
     */
    @Override
    public void addToCloset(Product product, String productCode, int productVariants) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (!mUserViewModel.isUserOnline()) {
            showLoginDialog(BaseActivity.REQUESTTYPE.CLOSET_REQUEST);
        } else {
            onAddToClosetBtnClick(product, productCode, productVariants);
        }
    }

    /**
     * The 10 ms delay lets the pending layout change apply before the footer and header positions
     * are measured.
     */
    @Override
    public void changeHeaderFooter() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                changeHeaderFooterVisibility();
            }
        }, 10);
    }

    @Override
    public void checkEDDAvailability(String addressFromAddressBookEntry) {
        getEddAvailability(addressFromAddressBookEntry);
    }

    @Override
    public void clearScrollFlags() {

        mScrollPercent = 0.0f;
        for (int i = 0; i < mScrollEventStatus.length; i++) {
            mScrollEventStatus[i] = false;
        }
    }

    @Override
    public void configureWebViewDialog(String url) {
        pdpSizeguideUIDelagate.configure(url);
    }

    /**
     * outOfStock keeps both buttons unclickable, since the out-of-stock state has already removed
     * their listeners. The timer stops in every case, and 100 blocks queued ticks. Only a plain
     * failure restores the add-to-bag look; success leaves the text for the success handling to
     * set.
     */
    @Override
    public void dismissAddToCartProgressview(boolean success, boolean outOfStock) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (!outOfStock) {
            mAddToCartLayout.setClickable(true);
            mAddToCartLayoutNonFooter.setClickable(true);
        }
        isAddingToCart = false;
        cancelTimer();
        addToBagTimer = 100;
        if (!success && !outOfStock) {
            setCartLayout();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (dottedProgressBar != null) {
            dottedProgressBar.stop();
            dottedProgressBar.setVisibility(View.GONE);
        }
        if (dottedProgressBarNonFooter != null) {
            dottedProgressBarNonFooter.stop();
            dottedProgressBarNonFooter.setVisibility(View.GONE);
        }
    }

    public PDPViewModel getPDPViewModel() {
        return mPDPViewModel;
    }
    @Override
    public void goToSizeGuideFromUIDelegate(View v) {
        setGoToSizeGuideBtn(v);
    }

    public boolean hidePDPSizeWebView() {
        return pdpSizeguideUIDelagate.hidePDPSizeWebView();
    }

    /**
     * The page id is sent only when both the code and the base product are known, using the
     * underscore rule of the other widget events; the product position is always "0".
     */
    @Override
    public void navigateToParticularCapsule(String id, String title) {
        HashMap<String, String> eventMap = StringHelper.mapOf("Event", "WidgetClick", "PageType", "Product");
        if (mPDPViewModel != null && mPDPViewModel.getProduct() != null && mPDPViewModel.getProduct().getCode() != null && mPDPViewModel.getProduct().getBaseProduct() != null) {
            eventMap.put("PageId", mPDPViewModel.getProduct().getCode().contains("_") ? mPDPViewModel.getProduct().getCode() : mPDPViewModel.getProduct().getBaseProduct());
        }
        eventMap.put("WidgetId", "Shop The Capsule");
        eventMap.put("WidgetName", title);
        eventMap.put("ProductId", id);
        eventMap.put("ProductPosition", String.valueOf(0));
        AnalyticsManager.getInstance().getDg().pushCustomEvent(eventMap);
        productDetailListener.navigateToParticularCapsule(id);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * After the login screen (request code 6) returns with the user online, the count is requested
     * again so the toolbar badge updates.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 6) && (mUserViewModel.isUserOnline())) {
            if(mPDPViewModel != null) {
                mPDPViewModel.getWishListCount();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The flag is set only when the dialog was open, so setShopTheLook reopens the dialog later.
     * Bundle offers then open for the given capsule, but only when the host is listening.
     */
    @Override
    public void onAddToBundleClick(Encapsule data) {
        if (shopTheLookDialog != null && shopTheLookDialog.isShowing()) {
            isBundleClicked = true;
            shopTheLookDialog.dismiss();
        }
        if (data == null) {
            return;
        }
        BundleOffersFragment bundleFragment = BundleOffersFragment.newInstance(data, "");
        if (productDetailListener != null) {
            productDetailListener.addOrReplaceFragment(bundleFragment, "PDP", true);
        }
    }

    /**
     * The listeners are set only when the host implements them, yet onViewCreated and
     * onDestroyView call both without checking, so the host activity has to implement both
     * interfaces.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ProductDetailListener) {
            productDetailListener = (ProductDetailListener) context;
        }
        if (context instanceof ActivityFragmentListener) {
            activityFragmentListener = (ActivityFragmentListener) context;
        }
    }

    /**
     * Always consumes the back press: an open size slider is closed first; otherwise the activity
     * handles back.
     */
    @Override
    public boolean onBackClick() {
        if (sizeDialogUIDelegagte.isSliderParentVisible()) {
            sizeDialogUIDelegagte.animateSlider();
        } else if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
        return true;
    }

    /**
     * Opens bundle offers with the capsule saved by the shop-the-look observer; before that result
     * arrives the view model's capsule is passed as it is.
     */
    @Override
    public void onBenefitCalloutViewClick(String navUrl) {
        productDetailListener.onBenefitCalloutClick(navUrl);
    }

    @Override
    public void onBundleOfferClick() {
        BundleOffersFragment bundleFragment = BundleOffersFragment.newInstance(mPDPViewModel.getEncapsule(), "");
        if (productDetailListener != null) {
            productDetailListener.addOrReplaceFragment(bundleFragment, "BUNDLE_OFFERS", true);
        }
    }

    /**
     * Sends an expand or collapse event with a label for the toggle; only the shop-the-look toggle
     * changes visibility here. The header and footer check runs 10 ms later because the page
     * height has changed.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String analyticAction = isChecked ? "EXPAND" : "COLLAPSE";
        String analyticLabel = "";
        switch (buttonView.getId()) {
            case R.id.shop_the_look_toggle_expand:
                analyticLabel = "STL";
                if (mShopContentContainer != null) {
                    if (isChecked) {
                        mShopContentContainer.setVisibility(View.VISIBLE);
                    } else {
                        mShopContentContainer.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.similar_products_toggle_expand:
                analyticLabel = "Similar product";
                break;
        }
        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent(analyticAction, analyticLabel, "pdp screen");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                changeHeaderFooterVisibility();
            }
        }, 10);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pdp_toolbar_imv_back:
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Header Click",
                        "Back Button", "pdp screen");
                getActivity().onBackPressed();
                break;
            case R.id.pdp_toolbar_layout_cart:
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                StringHelper.trackEvent("Header Click",
                        "Proceed to Bag", "pdp screen");
                startCartActivity();

                break;
            case R.id.pdp_toolbar_layout_closet:
                StringHelper.trackEvent("Header Click",
                        "Proceed to closet", "pdp screen");
                if (!mUserViewModel.isUserOnline()) {
                    showLoginDialog(BaseActivity.REQUESTTYPE.CLOSET_REQUEST);
                } else {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    activityFragmentListener.setSelectedTab(2);
                }
                break;
            case R.id.pdp_Imv_prev_color:
                goToPreviousColor();
                break;
            case R.id.pdp_Imv_next_color:
                goToNextColor();
                break;
            // The state is read from the label: text containing "More" means collapsed, so the
            // more_details string must contain "More". Expanding shows rows from index 4 upward
            // and the other-info row only when disclosures exist; collapsing hides those rows and
            // the disclosure layout.
            case R.id.row_pdp_description_tv_more_less:
                if (mMoreLessDetailTv.getText().toString().contains("More")) {
                    mMoreLessDetailTv.setText(UiUtils.getString(R.string.less_details));
                    mMoreLessImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_moredetail_collapse));
                    AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("PDP: Click",
                            "More product details", "pdp screen");
                    for (int i = DESC_SHOW_MORE_COUNT; i < mDescDynamicLayout.getChildCount(); i++) {
                        mDescDynamicLayout.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                    if (mDisclosureDynamicLayout.getChildCount() > 0) {
                        mOtherInfoImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_other_expand));
                        mOtherInfoLayout.setVisibility(View.VISIBLE);
                    } else {
                        mOtherInfoLayout.setVisibility(View.GONE);
                    }
                } else {
                    mMoreLessDetailTv.setText(UiUtils.getString(R.string.more_details));
                    mMoreLessImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_moredetail_expand));
                    for (int i = DESC_SHOW_MORE_COUNT; i < mDescDynamicLayout.getChildCount(); i++) {
                        mDescDynamicLayout.getChildAt(i).setVisibility(View.GONE);
                    }
                    mDisclosureDynamicLayout.setVisibility(View.GONE);
                    mOtherInfoImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_other_collapse));
                    mOtherInfoLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.product_gallery_close:
                if (mALertDialog != null) {
                    mALertDialog.dismiss();
                    mALertDialog = null;
                }
                break;

            case R.id.row_pdp_edd_error_tv_changeAddress:
            case R.id.row_pdp_edd_success_tv_changeAddress:
                showEnterPinCodeFragment();
                break;
            case R.id.row_pdp_edd_info_tv_pincode:
                StringHelper.trackEvent("EDD on PDP", "Clicked on Enter pincode for EDD", "pdp screen");
                showEnterPinCodeFragment();
                break;

            case R.id.add_to_cart_layout:
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // In the footer, with no size chosen, the size slider opens. If it is already
                // open, a heads-up asks for a size instead.
                if (mPDPViewModel != null && mPDPViewModel.getSelectedProduct() == null) {
                    StringHelper.trackEvent("Add To Bag", "Add To Bag/Ask To Choose Size", "pdp screen");
                    if (sizeDialogUIDelegagte.isSliderParentVisible()) {
                        if (productDetailListener != null) {
                            productDetailListener.showHeadsUpNotification(getString(R.string.select_the_size));
                        }
                    } else {
                        showSizeSlider(mPDPViewModel.getSizeProductOptionList());
                    }
                } else {
                    // With a size chosen, an open slider is closed first and the button's text
                    // then decides between adding to bag and opening the bag.
                    if (sizeDialogUIDelegagte.isSliderParentVisible()) {
                        sizeDialogUIDelegagte.animateSlider();
                    }
                    if (mPDPViewModel != null && mCartBtnText.equalsIgnoreCase(mAddToCartTv.getText().toString())) {
                        FirebaseAnalytics.getInstance(AJIOApplication.getContext()).logEvent(mCartBtnText, new Bundle());
                        addToCart();
                    } else if (getString(R.string.view_bag).equalsIgnoreCase(mAddToCartTv.getText().toString())) {
                        Bundle bundle = new Bundle();
                        if (mPDPViewModel != null && mPDPViewModel.getProduct() != null) {
                            bundle.putString("Product_Vertical", mPDPViewModel.getProduct().getVerticalColor());
                            bundle.putString("Product_Brick", mPDPViewModel.getProduct().getBrickCategory());
                            bundle.putString("productName", mPDPViewModel.getProduct().getName());
                            bundle.putString("outofstock", !mPDPViewModel.isStockAvailable() ? "Out Of Stock" : "In Stock");
                        }
                        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Click", "Go To Bag", "pdp screen", new AnalyticsData.Builder().bundle(bundle).build());
                        startCartActivity();
                    }
                }
                break;
            // Both the sticky similar header and the back-to-top button scroll the page to the
            // top.
            case R.id.similar_product_header:
            case R.id.back_to_top:
                mScrollView.fullScroll(View.FOCUS_UP);
                break;

            case R.id.footer_pdp_btn_share:
                openShareOption();
                break;
            // Guests are sent to login; online users save through the view model.
            case R.id.save_for_later_layout:
                if(!mUserViewModel.isUserOnline()){
                    navigateToLoginScreen(BaseActivity.REQUESTTYPE.CLOSET_REQUEST);
                }else{
                    mPDPViewModel.saveForLater();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Ignored while an add-to-bag is running. Otherwise it loads the new colour behind the full
     * progress view. The event's page id is the code of the product shown before the switch.
     */
    @Override
    public void onColorClick(String productCode) {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (isAddingToCart) {
            return;
        }
        if (!TextUtils.isEmpty(productCode) && mPDPViewModel != null) {
            getProductDetails(productCode, false, true);

            HashMap<String, String> eventMap = StringHelper.mapOf("Event", "ColorVariantSelection", "PageType", "Product");
            eventMap.put("PageId", mPDPViewModel.getProduct().getCode());
            eventMap.put("ColourVariantSelected", productCode);
            AnalyticsManager.getInstance().getDg().pushCustomEvent(eventMap);
        }
    }

    /**
     * The shared ViewModelFactory has its repository switched before each view model is built, so
     * each set-repository call must stay directly before its own view model request. The PDP view
     * model is given this fragment as its view right after creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            pdpExtras = (PDPExtras) args.getSerializable("PDP_DATA");
        }
        mCartBtnText = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getString("pdpBtnText");
        UiUtils.getString(R.string.add_to_bag);
        showUserRecomSize = false;

        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance();
        viewModelFactory.setRepo(new UserRepo());
        mUserViewModel = ag.K0(this, viewModelFactory).a(UserViewModel.class);
        viewModelFactory.setRepo(new PDPRepo());
        mPDPViewModel = ag.K0(this, viewModelFactory).a(PDPViewModel.class);
        mPDPViewModel.setPdpView(this);
        viewModelFactory.setRepo(new LoginRepository());
        mLoginViewModel = ag.K0(this, viewModelFactory).a(LoginViewModel.class);

        if (pdpExtras != null) {
            mPDPViewModel.setStoreId(pdpExtras.getStoreId());
        }
        // Screen name is "UnKnown/PDP Screen" followed by a fixed suffix when no store id is set,
        // or by "/sis-" and the store id.
        String screenName = StringHelper.newBuilder("UnKnown/PDP Screen")
                .append(mPDPViewModel.getStoreId() == null ? "/ajio" : StringHelper.newBuilder
                ("/sis-").append(mPDPViewModel.getStoreId()).toString()).toString();
        AnalyticsManager.getInstance().getGtmEvents().setScreenName(screenName);

        mSspSemiBold = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 8);
        mSspRegular = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 5);
        mSspBold = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 7);
        mLoraBold = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 3);
        entryTime = System.currentTimeMillis();
        if (pdpExtras != null && !TextUtils.isEmpty(pdpExtras.getHistorySearchText())) {
            historyText = pdpExtras.getHistorySearchText();
        }
        // Stores the time this product page was opened in preferences.
        appPreferences.setSearchPDPTime(System.currentTimeMillis());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.product_detail_old, container, false);
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        pdpExtras = null;
    }

    /**
     * Gives the host back its status bar, toolbar and tabs. Deal countdown timers in the price and
     * size delegates are cancelled, and the notification observers owned by the fragment are
     * removed. View references and delegates are cleared, but the price delegate is cleared only
     * when it had a running timer.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelTimer();
        productDetailListener.showStatusBar();
        mPDPViewModel.getShowNotiLD().removeObservers(this);
        activityFragmentListener.showToolbarlayout();
        activityFragmentListener.showTabLayout(true);
        if (pdpPriceUIDelegate != null && pdpPriceUIDelegate.getDodCountDownTimer() != null) {
            pdpPriceUIDelegate.getDodCountDownTimer().cancel();
            pdpPriceUIDelegate.setDodCountDownTimer(null);
            pdpPriceUIDelegate = null;
        }
        if (sizeDialogUIDelegagte != null && sizeDialogUIDelegagte.getDodCountDownTimer() != null) {
            sizeDialogUIDelegagte.getDodCountDownTimer().cancel();
            sizeDialogUIDelegagte.setDodCountDownTimer(null);
            sizeDialogUIDelegagte = null;
        }
        parentView = null;
        sizeDialogUIDelegagte = null;
        pdpSizeguideUIDelagate = null;
        pdpGoToSizeGuideUIDelegate = null;
    }

    /**
     * Cancels the view model's pending requests once the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        mPDPViewModel.cancelRequests();
    }

    /**
     * Shown once per fragment instance and only while a context exists. Touching outside does not
     * close it; the okay button hides the deal display in both the price and size delegates before
     * dismissing.
     */
    @Override
    public void onDodTimerFinished() {
        if (!isDodTimesUpDialogShown && getContext() != null) {
            isDodTimesUpDialogShown = true;
            Dialog dodTimesUpDialog = new Dialog(getContext());
            dodTimesUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dodTimesUpDialog.setContentView(R.layout.dialog_dod_times_up);
            dodTimesUpDialog.setCanceledOnTouchOutside(false);

            AjioTextView tvOkay = dodTimesUpDialog.findViewById(R.id.dialog_okay_tv);
            tvOkay.setOnClickListener(v -> {
                if (pdpPriceUIDelegate != null) {
                    pdpPriceUIDelegate.disableDodVisibility();
                }
                if (sizeDialogUIDelegagte != null) {
                    sizeDialogUIDelegagte.disableDodVisibility();
                }
                dodTimesUpDialog.dismiss();
            });
            dodTimesUpDialog.show();
        }
    }

    @Override
    public void onItemClicked(int positiion) {
        mPDPViewModel.onViewPagerImageClick(positiion);
    }

    @Override
    public void onOfferDescriptionClick(String title) {
        productDetailListener.onOfferDescriptionClick(title);
    }

    /**
     * Opens a new detail page with only the product code; the click event is sent only for a
     * non-empty list type.
     */
    @Override
    public void onRecentlyViewedItemClick(String listType, Product product, int pos) {
        if (!TextUtils.isEmpty(listType) && mPDPViewModel != null) {
            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent(StringHelper.concatWithIndex("Recently Viewed/Product_click/", pos), product.getName(), "pdp screen");
        }

        if (productDetailListener != null) {
            PDPExtras pdpExtras = new PDPExtras.Builder()
                    .productCode(product.getCode()).build();
            productDetailListener.addProductDetailsFragment(pdpExtras);
        }

    }

    /**
     * Sets the screen name again each time the page returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPDPViewModel.setScreenName();
    }

    /**
     * Parallax: the header moves down by half the scroll and the toolbar up by half, using integer
     * division, so scrollY 101 moves each by 50 pixels.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        mHeaderLayout.setTranslationY(scrollY / 2);
        mToolbar.setTranslationY(-(scrollY) / 2);
    }

    /**
     * Opens the tapped product, sends "STL/<list type>/<position>" and closes the dialog if it is
     * open; null products or blank codes are ignored.
     */
    @Override
    public void onShopTheLookItemClick(String listType, Product product, int pos) {
        if(getActivity() == null || getActivity().isFinishing() || mScrollView == null){
            return;
        }
        if(product == null){
            return;
        }
        String productCode = product.getCode();
        if (TextUtils.isEmpty(productCode)) {
            return;
        }

        if (productDetailListener != null) {
            PDPExtras pdpExtras = new PDPExtras.Builder()
                    .productCode(productCode).build();
            productDetailListener.addProductDetailsFragment(pdpExtras);
        }
        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("PDP Click", "STL/" + listType + "/" + pos, "pdp screen");
        if (shopTheLookDialog != null && shopTheLookDialog.isShowing()) {
            shopTheLookDialog.dismiss();
        }
    }

    @Override
    public void onSizeClick(String sizeClicked, String productCode, int position) {
        sizeDialogUIDelegagte.onSizeClick(sizeClicked, productCode, position);
    }

    /**
     * Records the visit with the creation time, stop time, search text and the bag, closet and
     * search flags.
     */
    @Override
    public void onStop() {
        super.onStop();
        exitTime = System.currentTimeMillis();
        mPDPViewModel.insertRvData(exitTime, entryTime, historyText, isAddedToBag, isAddedToCloset, isSearchRvProduct);
    }

    @Override
    public void onTermsAndConditionsClick(String url) {
        productDetailListener.openTermsAndConditions(url);
    }

    /**
     * Order matters. Delegates are created before initObservables because the handlers call them.
     * The similar list type is read before the similar list is built, and mCartCountTv is found
     * before updateCartClosetUi. initProductCode runs last so the first fetch starts only after
     * every view is wired.
     */
    @Override
    public void onViewCreated(View view, Bundle sSavedInstanceState) {
        productDetailListener.hideStatusBar();
        super.onViewCreated(view, sSavedInstanceState);
        activityFragmentListener.hideToolbarLayout();
        activityFragmentListener.showTabLayout(false);
        activityFragmentListener.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        parentView = view;

        sizeDialogUIDelegagte = new SizeDialogUIDelegagte(mPDPViewModel, view, this, mLoraBold, mSspBold);
        pdpSizeguideUIDelagate = new PDPSizeguideUIDelagate(getContext(), view, mPDPViewModel, mUserViewModel, securedPreferences);
        pdpGoToSizeGuideUIDelegate = new PDPGoToSizeGuideUIDelegate(mUserViewModel, mPDPViewModel, pdpSizeguideUIDelagate, this);
        initObservables();
        int screenWidth = MeasurementHelper.getScreenWidth(AJIOApplication.getContext());
        // Example: a 1080-pixel-wide screen with ratio 1.33 gives a header of 1436 pixels after
        // the int cast.
        mHeaderHeight = (int) (UiUtils.getPdpImageHeightRatio() * screenWidth);
        mProgressView = view.findViewById(R.id.product_details_progress_bar);
        mToolbar = view.findViewById(R.id.product_detail_toolbar);
        mHeaderLayout = view.findViewById(R.id.pdp_layout_header);
        setHeaderHeight(mHeaderLayout);
        setHeaderHeight(view.findViewById(R.id.pdp_layout_anchor));
        mToolbar.findViewById(R.id.pdp_toolbar_imv_back).setOnClickListener(this);
        mToolbar.findViewById(R.id.pdp_toolbar_layout_closet).setOnClickListener(this);
        mToolbar.findViewById(R.id.pdp_toolbar_layout_cart).setOnClickListener(this);
        mCartCountTv = mToolbar.findViewById(R.id.pdp_toolbar_tv_cart_count);

        mEddInfoLayout = view.findViewById(R.id.row_pdp_edd_layout_info);
        mEddErrorlayout = view.findViewById(R.id.row_pdp_edd_layout_error);
        mEddSuccessLayout = view.findViewById(R.id.row_pdp_edd_layout_success);

        mContentLayout = view.findViewById(R.id.content_view);
        mColorRv = view.findViewById(R.id.pdp_rv_color);
        mColorLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mColorRv.setLayoutManager(mColorLayoutManager);

        mDescDynamicLayout = view.findViewById(R.id.row_pdp_description_layout_dynamic);
        mDisclosureDynamicLayout = view.findViewById(R.id.row_pdp_description_layout_disclosure);

        mMoreLessDetailTv = view.findViewById(R.id.row_pdp_description_tv_more_less);
        mOtherInfoLayout = view.findViewById(R.id.row_pdp_description_layout_other_info);
        mOtherInfoImv = view.findViewById(R.id.row_pdp_description_imv_other_info);
        mMoreLessImv = view.findViewById(R.id.row_pdp_description_imv_more_info);
        mSimilarProductListLayout = view.findViewById(R.id.similar_products_layout);
        similarProductHeader = view.findViewById(R.id.similar_product_header);
        similarProductHeader.setOnClickListener(this);
        similarProductStartView = mSimilarProductListLayout.findViewById(R.id.divider5);

        similarToListType = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getInt("pdpSimilarProductListType");
        mScrollView = view.findViewById(R.id.pdp_scroll_view);
        mScrollView.setScrollViewCallbacks(this);

        footerView = view.findViewById(R.id.footer_view);
        mAddToCartLayout = (LinearLayout) footerView.findViewById(R.id.add_to_cart_layout);
        mAddToCartImv = footerView.findViewById(R.id.add_to_cart_layout_imv);
        mAddToCartTv = footerView.findViewById(R.id.add_to_cart_layout_tv);
        dottedProgressBar =  footerView.findViewById(R.id.dotted_progress_bar);
        dottedProgressBar.setDotsCount(4);
        mAddToCartTv.setText(mCartBtnText);

        LinearLayout nonFooterSaveShareCart = view.findViewById(R.id.save_share_cart_layout);
        saveShareCartEndView = nonFooterSaveShareCart.findViewById(R.id.endView);
        mAddToCartLayoutNonFooter = nonFooterSaveShareCart.findViewById(R.id.add_to_cart_layout);
        mAddToCartImvNonFooter = nonFooterSaveShareCart.findViewById(R.id.add_to_cart_layout_imv);
        mAddToCartTvNonFooter = nonFooterSaveShareCart.findViewById(R.id.add_to_cart_layout_tv);
        mAddToCartTvNonFooter.setText(mCartBtnText);
        dottedProgressBarNonFooter =  nonFooterSaveShareCart.findViewById(R.id.dotted_progress_bar);
        dottedProgressBarNonFooter.setDotsCount(4);
        nonFooterSaveShareCart.findViewById(R.id.footer_pdp_btn_share).setOnClickListener(this);
        nonFooterSaveShareCart.findViewById(R.id.save_for_later_layout).setOnClickListener(this);
        footerView.findViewById(R.id.footer_pdp_btn_share).setOnClickListener(this);
        footerView.findViewById(R.id.save_for_later_layout).setOnClickListener(this);
        view.findViewById(R.id.back_to_top).setOnClickListener(this);
        initSimilarProductListView(view);
        initRecentlyViewed(view);
        tvExclusiveOOS = view.findViewById(R.id.row_pdp_tv_exclusive);

        Drawable drawableImage = UiUtils.getDrawable(R.drawable.ic_moredetail_expand);
        drawableImage.setBounds(0, 0, Utility.dpToPx(10), Utility.dpToPx(10));
        scrollChildView = mScrollView.getChildAt(0);
        // API 23 and later use the view's scroll-change listener; older versions use the view tree
        // observer and read the scroll position themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                calculateScrollPercent(scrollY);
                changeHeaderFooterVisibility();
            });
        } else {
            mScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
                calculateScrollPercent(mScrollView.getScrollY());
                changeHeaderFooterVisibility();

            });
        }

        mPDPShimmerLayout = view.findViewById(R.id.pdp_shimmer_view);
        setHeaderHeight(view.findViewById(R.id.shimmer_image_holder));

        updateCartClosetUi();

        initProductCode();
        // A product opened from search recently-viewed has its existing entry removed by the code
        // from the extras.
        if (pdpExtras != null && pdpExtras.isSearchRv()) {
            isSearchRvProduct = pdpExtras.isSearchRv();
            deleteSearchRvIfAlreaqdyExists(pdpExtras.getProductCode());
        }

    }

    /**
     * Shows the progress view before asking the view model to share; showShareOptions hides it on
     * every path.
     */
    public void openShareOption() {
        if (mPDPViewModel != null) {
            if (mProgressView != null) {
                mProgressView.show();
            }
            mPDPViewModel.onShareBtnClick(mProgressView);
        }
    }

    /**
     * Updates the promotions adapter with the price, or 0.0 when none is available, the best-price
     * flag and the config offer flag, then rebinds every item.
     */
    @Override
    public void refreshOffersView(boolean isPriceAvailable, double priceVal) {
        if (promotionRv != null && promotionRv.getAdapter() != null) {
            PromotionsAdapter promotionAdapter = (PromotionsAdapter) promotionRv.getAdapter();
            if (isPriceAvailable) {
                promotionAdapter.setPriceVal(priceVal);
            } else {
                promotionAdapter.setPriceVal(0.0d);
            }
            promotionAdapter.setDisplayBestPrice(isPriceAvailable);
            promotionAdapter.setIsOfferEnabled(ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("android_plp_offer"));
            promotionRv.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Sends a local broadcast with the recently viewed action only when the
     * "android_HomePageRecentlyView" feature is on and an activity exists.
     */
    @Override
    public void sendRVBroadcast() {
        boolean isRvEnabled = StringHelper.isFeatureEnabled("android_HomePageRecentlyView");
        if (getActivity() != null && isRvEnabled) {
            Intent localIntent = new Intent("com.vallelia.ajio:recentlyViewed");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(localIntent);
        }

    }

    /**
     * A new capsule delegate is built on each call; it needs the host to be an AppCompatActivity.
     */
    @Override
    public void setCapsuleView(String imageUrl, String title, List<Product> productList, String encapsuleTitle) {
        CapsuleViewUIDelegate capsuleViewUIDelegate = new CapsuleViewUIDelegate((AppCompatActivity) getActivity(), parentView, mPDPViewModel, productDetailListener, this);
        capsuleViewUIDelegate.setCapsuleView(imageUrl, title, productList, encapsuleTitle, mLoraBold, tabType);
    }

    /**
     * Stops the add animation first. In stock with viewBag shows the view-bag text and colour on
     * both buttons and keeps their listeners, which react to that text. In stock without viewBag
     * restores add-to-bag. Out of stock removes both listeners, so taps do nothing until
     * setCartLayout adds them again.
     */
    @Override
    public void setCartButtonUi(boolean isStock, boolean viewBag) {
        if (getActivity() == null || getActivity().isFinishing() || mAddToCartLayout == null|| mAddToCartLayoutNonFooter == null){
            return;
        }
        cancelTimer();
        addToBagTimer = 100;
        if (isStock) {
            if (viewBag) {
                mAddToCartTv.setText(getString(R.string.view_bag));
                mAddToCartTvNonFooter.setText(getString(R.string.view_bag));
                mAddToCartLayout.setBackgroundColor(UiUtils.getColor(R.color.go_to_bag_color));
                mAddToCartLayoutNonFooter.setBackgroundColor(UiUtils.getColor(R.color.go_to_bag_color));
                mAddToCartImv.setImageResource(R.drawable.ic_bag_white);
                mAddToCartImv.setVisibility(View.VISIBLE);
                mAddToCartImvNonFooter.setImageResource(R.drawable.ic_bag_white);
                mAddToCartImvNonFooter.setVisibility(View.VISIBLE);
            } else {
                setCartLayout();
            }
        } else {
            mAddToCartLayout.setBackgroundColor(UiUtils.getColor(R.color.color_333333));
            mAddToCartLayoutNonFooter.setBackgroundColor(UiUtils.getColor(R.color.color_333333));
            mAddToCartLayout.setVisibility(View.VISIBLE);
            mAddToCartLayoutNonFooter.setVisibility(View.VISIBLE);
            mAddToCartImv.setImageResource(R.drawable.ic_oos);
            mAddToCartImv.setVisibility(View.VISIBLE);
            mAddToCartImvNonFooter.setImageResource(R.drawable.ic_oos);
            mAddToCartImvNonFooter.setVisibility(View.VISIBLE);
            mAddToCartLayout.setOnClickListener(null);
            mAddToCartLayoutNonFooter.setOnClickListener(null);
            mAddToCartTv.setText(getString(R.string.out_of_stock));
            mAddToCartTvNonFooter.setText(getString(R.string.out_of_stock));
        }
    }

    /**
     * Shows the selected colour name when given. Previous and next arrows appear when the items
     * are wider than the screen at 50 dp each; for example 25 colours at 150 px exceed 1080 px.
     * The list scrolls to the last item marked selected, and an empty list hides the row.
     */
    @Override
    public void setColourUi(List<ProductOptionVariant> List, String colorText) {
        if (getActivity() == null || getActivity().isFinishing() || List == null) {
            return;
        }
        if (!TextUtils.isEmpty(colorText)) {
            TextView tvSelectedColor = (mScrollView.findViewById(R.id.pdp_tv_selected_color));
            tvSelectedColor.setText(colorText);
            tvSelectedColor.setVisibility(View.VISIBLE);
            (mScrollView.findViewById(R.id.color_top_divider)).setVisibility(View.VISIBLE);
        }
        View colorParentLayout = mScrollView.findViewById(R.id.pdp_color_layout);


        if (List.size() > 0) {
            ImageView prevBtn = colorParentLayout.findViewById(R.id.pdp_Imv_prev_color);
            ImageView nextBtn = colorParentLayout.findViewById(R.id.pdp_Imv_next_color);
            int screenWidth = MeasurementHelper.getScreenWidth(AJIOApplication.getContext());
            int widthOfOneItem = Utility.dpToPx(50);
            if ((widthOfOneItem * List.size()) > screenWidth) {
                prevBtn.setVisibility(View.VISIBLE);
                nextBtn.setVisibility(View.VISIBLE);
                prevBtn.setOnClickListener(this);
                nextBtn.setOnClickListener(this);
            } else {
                prevBtn.setVisibility(View.GONE);
                nextBtn.setVisibility(View.GONE);
            }
            ProductDetailColorAdapter colorAdapter = new ProductDetailColorAdapter(this, List);
            mColorRv.setAdapter(colorAdapter);
            colorParentLayout.setVisibility(View.VISIBLE);
            int selectedPosition = -1;
            for (int i = 0; i < List.size(); i++) {
                if (List.get(i).isSelected()) {
                    selectedPosition = i;
                }
            }
            if (mColorLayoutManager != null)
                mColorLayoutManager.scrollToPosition(selectedPosition);
        } else {
            colorParentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until setHeaderUi has created the header delegate.
     */
    @Override
    public void setHeaderSizeVisibility(int sizeVisibilityFlag) {
        if (pdpHeaderUIDelegate != null) {
            pdpHeaderUIDelegate.setHeaderSizeVisibility(sizeVisibilityFlag);
        }
    }

    /**
     * Replaces the header delegate on each call, so later size-visibility calls reach the delegate
     * drawing the current images.
     */
    @Override
    public void setHeaderUi(List<String> imageList, String videoUrl, List<String> hrImageList) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        pdpHeaderUIDelegate = new PDPHeaderUIDelegate(this, mHeaderLayout, mPDPViewModel, this);
        pdpHeaderUIDelegate.setHeaderUi(imageList, videoUrl, hrImageList);
    }

    /**
     * With no result, the info row shows either a prompt to choose a size (no size selected) or a
     * clickable pin code entry. Status code 1 shows the generic error. Otherwise the pin code is
     * stored and the error or success row is drawn for it.
     */
    @Override
    public void setPinCheckUI(EddResult eddResult) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (eddResult == null) {
            if(mPDPViewModel.getSelectedProduct() == null) {
                mEddInfoLayout.setVisibility(View.VISIBLE);
                mEddInfoLayout.findViewById(R.id.row_pdp_edd_info_tv_size).setVisibility(View.VISIBLE);
                mEddInfoLayout.findViewById(R.id.row_pdp_edd_info_tv_pincode).setVisibility(View.GONE);
                ImageView ImageView = mEddInfoLayout.findViewById(R.id.row_pdp_edd_info_imv);
                ImageView.setImageResource(R.drawable.ic_address_icon);

                mEddSuccessLayout.setVisibility(View.GONE);
                mEddErrorlayout.setVisibility(View.GONE);
            }else{
                mEddInfoLayout.setVisibility(View.VISIBLE);
                mEddInfoLayout.findViewById(R.id.row_pdp_edd_info_tv_size).setVisibility(View.GONE);
                mEddInfoLayout.findViewById(R.id.row_pdp_edd_info_tv_pincode).setVisibility(View.VISIBLE);
                ImageView ImageView = mEddInfoLayout.findViewById(R.id.row_pdp_edd_info_imv);
                ImageView.setImageResource(R.drawable.ic_address_icon_blue);
                mEddInfoLayout.findViewById(R.id.row_pdp_edd_info_tv_pincode).setOnClickListener(this);

                mEddSuccessLayout.setVisibility(View.GONE);
                mEddErrorlayout.setVisibility(View.GONE);
            }

        } else if (eddResult.getStatus() != null && eddResult.getStatus().getStatusCode() == 1) {
            showNotification(UiUtils.getString(R.string.something_wrong_msg));
        } else {
            String productCode = getProductCode();
            PDPUtils.getInstance().setPinCode(eddResult.getPinCode());

            ProductDetail productDetail = null;
            if (eddResult.getProductDetails() != null && eddResult.getProductDetails().size() > 0) {
                productDetail = eddResult.getProductDetails().get(0);
            }

            // Not deliverable: reason "ns" says the code is not served, and "oos" or an empty
            // reason says the size cannot be delivered; other reasons leave the old error text. A
            // result without product details uses the not-served text.
            if (!eddResult.isServicability()) {
                String errorMsg = StringHelper.newBuilder("Delivery not available, pincode -").append(eddResult.getPinCode())
                        .append(", item id -").append(productCode).toString();
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("EDD on PDP", errorMsg, "pdp screen");

                mEddInfoLayout.setVisibility(View.GONE);
                mEddSuccessLayout.setVisibility(View.GONE);
                mEddErrorlayout.setVisibility(View.VISIBLE);
                TextView tvError = (TextView) mEddErrorlayout.findViewById(R.id.row_pdp_edd_error_tv_error);
                if (productDetail != null) {
                    String reasonCode = productDetail.getReasonForNotServiceability();
                    if (!TextUtils.isEmpty(reasonCode)) {
                        if (reasonCode.equalsIgnoreCase("ns")) {
                            tvError.setText(getSpannable("Currently, we do not deliver to %s", eddResult.getPinCode(), false));
                        } else if (reasonCode.equalsIgnoreCase("oos")) {
                            tvError.setText(getSpannable("Sorry, this size is not deliverable to %s", eddResult.getPinCode(), false));
                        }
                    } else {
                        tvError.setText(getSpannable("Sorry, this size is not deliverable to %s", eddResult.getPinCode(), false));
                    }
                } else {
                    tvError.setText(getSpannable("Currently, we do not deliver to %s", eddResult.getPinCode(), false));
                }
                ((TextView) mEddErrorlayout.findViewById(R.id.row_pdp_edd_error_tv_changeAddress)).setOnClickListener(this);
            } else {
                String codStatus;
                String eddStatus = "";
                mEddInfoLayout.setVisibility(View.GONE);
                mEddSuccessLayout.setVisibility(View.VISIBLE);
                mEddErrorlayout.setVisibility(View.GONE);

                TextView pinCodeTv = (TextView) mEddSuccessLayout.findViewById(R.id.row_pdp_edd_success_tv_pincode);
                ((TextView) mEddSuccessLayout.findViewById(R.id.row_pdp_edd_success_tv_changeAddress)).setOnClickListener(this);
                pinCodeTv.setText(eddResult.getPinCode());

                TextView tvEddDetailsOne = (TextView) mEddSuccessLayout.findViewById(R.id.row_pdp_edd_success_tv_info_one);
                TextView tvEddDetailsTwo = (TextView) mEddSuccessLayout.findViewById(R.id.row_pdp_edd_success_tv_info_two);
                if (productDetail != null) {
                    if (productDetail.isCodEligible()) {
                        // The leading space carries the bullet span over index 0, and the semibold
                        // span starts at index 1, the length of that space.
                        SpannableString spannableString = new SpannableString(StringHelper.newBuilder(" ")
                                .append(UiUtils.getString(R.string.cod_available_online_payment))
                                .toString());
                        spannableString.setSpan(new BulletSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new AjioCustomTypefaceSpan("", mSspSemiBold),
                                (" ").length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvEddDetailsTwo.setText(spannableString);
                        codStatus = "COD available";
                    } else {
                        SpannableString spannableString = new SpannableString(StringHelper.newBuilder(" ")
                                .append(UiUtils.getString(R.string.cod_unavailable_online_payment))
                                .toString());
                        spannableString.setSpan(new BulletSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new AjioCustomTypefaceSpan("", mSspSemiBold),
                                (" ").length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvEddDetailsTwo.setText(spannableString);
                        codStatus = "COD unavailable";
                    }
                    // The delivery line is filled only when an upper date exists; a lower date
                    // alone builds the range text for the event but leaves the line empty.
                    if (!TextUtils.isEmpty(productDetail.getEddLower())) {
                        eddStatus = StringHelper.suffixWith(DateUtils.convertDate(productDetail.getEddLower(), "dd MMM", "yyyy-MM-dd'T'HH:mm:ssZZZZ"), "-");
                    }
                    if (!TextUtils.isEmpty(productDetail.getEddUpper())) {
                        eddStatus = StringHelper.newBuilder(eddStatus).append(DateUtils.convertDate(productDetail.getEddUpper(), "dd MMM", "yyyy-MM-dd'T'HH:mm:ssZZZZ")).toString();
                        tvEddDetailsOne.setText(getSpannable(UiUtils.getString(R.string.expected_delivery_format), eddStatus, true));
                    } else {
                        tvEddDetailsOne.setText("");
                    }
                    String trackMsg = StringHelper.builderOf(codStatus, ", pincode -").append(eddResult.getPinCode())
                            .append(", item id -").append(productCode).append(", EDD -").append(eddStatus).toString();
                    AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("EDD on PDP", trackMsg, "pdp screen");
                } else {
                    tvEddDetailsOne.setText("");
                    tvEddDetailsTwo.setText("");
                }
            }
        }
    }

    @Override
    public void setPinCheckUIFromUiDelegate(EddResult eddResult) {
        setPinCheckUI(eddResult);
    }

    /**
     * A new price delegate is built on each call; onDestroyView cancels its countdown timer.
     */
    @Override
    public void setPriceUi(boolean isFullPrice, CharSequence brandName, String name, Price value, Price wasPrice, boolean bestPriceAvailable) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        pdpPriceUIDelegate = new PDPPriceUIDelegate(this);
        pdpPriceUIDelegate.setPriceUi(parentView, isFullPrice, brandName, name, value, wasPrice, bestPriceAvailable);
    }

    @Override
    public void setProductDescriptionUi(List<FeatureData> descriptionDataList) {
        ProductDescriptionUIDelegate productDescriptionUIDelegate = new ProductDescriptionUIDelegate(parentView, this, mPDPViewModel.getProduct());
        productDescriptionUIDelegate.setProductDescriptionUi(descriptionDataList);
    }

    @Override
    public void setProductDisclosuresUi(ArrayList<MandatoryInfo> mandatoryInfoArrayList, boolean statusToShowDisclosureUI) {
        ProductDisclosureUIDelegate productDisclosureUIDelegate = new ProductDisclosureUIDelegate(parentView);
        productDisclosureUIDelegate.setProductDisclosuresUi(mandatoryInfoArrayList, statusToShowDisclosureUI);
    }

    /**
     * Hidden when there are no promotions and the bundle flag is false. When the product itself
     * has a bundle offer, a shop-the-look card is appended to the list passed in, which changes
     * the caller's list. The adapter starts from the initial price with best price on, and the
     * event fires when the first card's saving is above zero.
     */
    @Override
    public void setPromotionUi(List<ProductPromotion> promotionItemList, boolean isBundleOfferEnabled) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        promotionRv = mScrollView.findViewById(R.id.row_pdp_rv_promotions);
        if ((promotionItemList == null || promotionItemList.size() <= 0) && !isBundleOfferEnabled) {
            promotionRv.setVisibility(View.GONE);
            return;
        } else if (mPDPViewModel.getProduct().isBundleOfferAvailable()) {
            if (promotionItemList == null) {
                promotionItemList = new ArrayList<>();
            }
            ProductPromotion promotion = new ProductPromotion();
            promotion.setTitle("Shop<br>the Look");
            promotion.setDescription(UiUtils.getString(R.string.pdp_bundleoffer_description));
            promotionItemList.add(promotion);
        }
        promotionRv.setVisibility(View.VISIBLE);
        promotionRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        PromotionsAdapter adapter = new PromotionsAdapter(this, promotionItemList);
        adapter.setPriceVal(mPDPViewModel.getInitialPrice());
        adapter.setProductCode(mPDPViewModel.getProduct().getCode());
        adapter.setDisplayBestPrice(true);
        adapter.setIsOfferEnabled(ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("android_plp_offer"));

        promotionRv.setAdapter(adapter);
        if (!TextUtils.isEmpty(mPDPViewModel.getProduct().getCode()) && promotionItemList.get(0).getMaxSavingPrice() > (float) (0.00)) {
            Bundle bundle = new Bundle();

            bundle.putString("Product_Vertical", mPDPViewModel.getProduct().getVerticalColor());
            bundle.putString("Product_Brick", mPDPViewModel.getProduct().getBrickCategory());
            bundle.putString("productName", mPDPViewModel.getProduct().getName());
            bundle.putString("outofstock", !mPDPViewModel.isStockAvailable() ? "Out Of Stock" : "In Stock");
            AnalyticsManager.getInstance().getGtmEvents().pushScreenInteractionEvent("BestPrice_PDP", mPDPViewModel.getProduct().getCode() + " : PDPs with Best Price", "pdp screen", new AnalyticsData.Builder().bundle(bundle).build());
        }
    }

    /**
     * The layout manager, adapter and idle-scroll impression listener are created only on the
     * first non-empty list; later lists just replace the adapter's data. Impressions are sent 500
     * ms later so the items are laid out first. A null or empty list removes the adapter and hides
     * the section.
     */
    @Override
    public void setRecentlyViewedProducts(List<Product> mProductList) {
        if (mProductList != null && mProductList.size() != 0) {
            LoggingUtils.d(TAG, "Recently Viewed set UI - SIZE - " + mProductList.size());
            mRecentlyViewedProductList = mProductList;

            AnalyticsManager.getInstance().getGtmEvents().pushScrollPercentageEvent("Recently Viewed_impression",
                    "Recently Viewed_impression", "pdp screen");
            if (mRecentlyViewedLayoutManager == null || mRvRecentlyViewed.getAdapter() == null) {
                mRecentlyViewedLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                mRvRecentlyViewed.setNestedScrollingEnabled(false);
                mRvRecentlyViewed.setLayoutManager(mRecentlyViewedLayoutManager);
                mRecentlyViewedLayout.setVisibility(View.VISIBLE);
                RecentlyViewedListAdapter adapter = new RecentlyViewedListAdapter(mProductList, this);
                adapter.setOnRecentlyViewedClickListener(this);
                mRvRecentlyViewed.setAdapter(adapter);
                mScrollView.findViewById(R.id.pdp_layout_recently_viewed).setVisibility(View.VISIBLE);
                mRvRecentlyViewed.clearOnScrollListeners();
                RecyclerView.OnScrollListener recentlyViewedOnScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            sendRecentlyViewProductImpression(mRecentlyViewedProductList);
                        }
                    }
                };

                mRvRecentlyViewed.addOnScrollListener(recentlyViewedOnScrollListener);
            } else {
                RecentlyViewedListAdapter adapter = (RecentlyViewedListAdapter) mRvRecentlyViewed.getAdapter();
                adapter.setData(mProductList);
                mRvRecentlyViewed.setAdapter(adapter);
            }
            new Handler().postDelayed(() -> {
                sendRecentlyViewProductImpression(mProductList);
            }, 500);
            HashMap<String, String> eventMap = new HashMap<>();
            eventMap.put("Event", "WidgetViewed");
            eventMap.put("PageType", "Product");
            // The page id follows the underscore rule of the other widget events and is empty when
            // no product code is loaded.
            eventMap.put("pageId", mPDPViewModel.getProduct() != null && !TextUtils.isEmpty(mPDPViewModel.getProduct().getCode()) ? (mPDPViewModel.getProduct().getCode().contains("_") ? mPDPViewModel.getProduct().getCode() : mPDPViewModel.getProduct().getBaseProduct()) : "");
            eventMap.put("WidgetId", "RecentlyViewed");
            eventMap.put("No.OfProducts", mProductList.size() == 0 ? "0" : String.valueOf(mProductList.size()));
            AnalyticsManager.getInstance().getDg().pushCustomEvent(eventMap);
        } else {
            LoggingUtils.d(TAG, "Recently Viewed set UI - SIZE - ZERO");
            mRvRecentlyViewed.setAdapter(null);
            mRecentlyViewedLayout.setVisibility(View.GONE);
        }

    }

    /**
     * No products clears the inline list and hides both the label and the section. Otherwise the
     * section shows every product, and the tappable label appears only when the product offers
     * shop-the-look or the capsule's bundle offer is enabled and available.
     */
    @Override
    public void setShopTheLook(Encapsule encapsule, boolean productBundleAvailable) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        View shopTheLookLayout = mScrollView.findViewById(R.id.row_pdp_layout_shop_the_look);
        if (encapsule == null || encapsule.getProducts() == null || encapsule.getProducts().isEmpty()) {
            RecyclerView completeTheLookRv = (RecyclerView) mScrollView.findViewById(R.id.complete_the_look_rv);
            completeTheLookRv.setAdapter(null);
            shopTheLookLayout.setVisibility(View.GONE);
            mScrollView.findViewById(R.id.row_pdp_shopthelook).setVisibility(View.GONE);
            return;
        }
        mScrollView.findViewById(R.id.row_pdp_shopthelook).setVisibility(View.VISIBLE);
        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Screen load", "STL", "pdp screen");
        ToggleButton shapTheLookToggleBtn = (AjioToggleButton) mScrollView.findViewById(R.id.shop_the_look_toggle_expand);
        mShopContentContainer = (LinearLayout) mScrollView.findViewById(R.id.shop_contentContainer);
        shapTheLookToggleBtn.setTypeface(mLoraBold);
        TextView tvBundle = (AjioTextView) mScrollView.findViewById(R.id.tv_combooffermessage);

        setShopTheLookRv(mScrollView, encapsule, Integer.MAX_VALUE);

        shapTheLookToggleBtn.setVisibility(View.VISIBLE);

        if (encapsule.isBundleOfferEnabled() && encapsule.isBundleOfferAvailable()) {
            tvBundle.setVisibility(View.VISIBLE);
            String discount = PriceFormattingUtils.getFormattedCorrectedNumber(encapsule.getBundleDiscount());
            String message = String.format(getString(R.string.combooffermessage), discount) + " " + encapsule.getPrimaryProduct().getName();
            tvBundle.setText(message);
        } else {
            tvBundle.setVisibility(View.GONE);
        }

        if (!productBundleAvailable && !(encapsule.isBundleOfferEnabled() && encapsule.isBundleOfferAvailable())) {
            shopTheLookLayout.setVisibility(View.GONE);
        } else {
            shopTheLookLayout.setVisibility(View.VISIBLE);
            String shopText = getString(R.string.shopthelook);
            shapTheLookToggleBtn.setTextOff(shopText);
            shapTheLookToggleBtn.setTextOn(shopText);
            shapTheLookToggleBtn.setText(shopText);
            shopTheLookLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringHelper.trackEvent("PDP Click", "STL label", "pdp screen");
                    displayShopTheLookDialog(encapsule, productBundleAvailable);
                }
            });
            // The listener is removed while the toggle is set from the "pdp_expand_shop_look"
            // config, so that programmatic change sends no event and runs no header check; it is
            // added again afterwards.
            shapTheLookToggleBtn.setOnCheckedChangeListener(null);
            if (ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("pdp_expand_shop_look")) {
                ((AjioCustomExpandablePanel) mScrollView.findViewById(R.id.expandable_panel_shop_the_look)).showContentContainer();
                shapTheLookToggleBtn.setChecked(true);
            } else {
                ((AjioCustomExpandablePanel) mScrollView.findViewById(R.id.expandable_panel_shop_the_look)).hideContentContainer();
                shapTheLookToggleBtn.setChecked(false);
            }
            shapTheLookToggleBtn.setOnCheckedChangeListener(this);

            if(isBundleClicked){
                displayShopTheLookDialog(encapsule,productBundleAvailable);
            }
        }
    }

    /**
     * Four or fewer products hide the section and clear the list. More than 15 are cut to 15 in
     * place, so the caller's list loses its tail. The similar-style position is reset. The inline
     * card and the sticky header both show the current product's image, "brand: name" and
     * formatted price.
     */
    @Override
    public void setSimilarProductUi(List<Product> mProductList) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mProductList == null || mProductList.size() <= 4) {
            mSimilarProductRv.setAdapter(null);
            mSimilarProductListLayout.setVisibility(View.GONE);
            mSimilarProductList = null;
            return;
        }
        if (mProductList.size() > 15) {
            mProductList.subList(15,mProductList.size()).clear();
        }
        mCurrentPosition = -1;
        mSimilarProductList = mProductList;
        StringHelper.trackEvent("Screen load", "Similar product", "pdp screen");
        mSimilarProductListLayout.setVisibility(View.VISIBLE);
        SimilarProductListAdapter adapter = new SimilarProductListAdapter(this, mSimilarProductList, PDP_SIMILAR_LIST_TYPE);
        mSimilarProductRv.setAdapter(adapter);
        AjioAspectRatioImageView similarProdImage = mSimilarProductListLayout.findViewById(R.id.similar_prod_img);
        AjioAspectRatioImageView similarProdImage_header = similarProductHeader.findViewById(R.id.similar_prod_img_header);

        String imageUrl = null;
        if (mPDPViewModel.getProduct() != null && mPDPViewModel.getProduct().getImages() != null
                && mPDPViewModel.getProduct().getImages().size() > 0) {
            imageUrl = mPDPViewModel.getProduct().getImages().get(0).getUrl();
        }
        AjioImageLoader.getInstance().loadSrcImage(imageUrl, similarProdImage);
        AjioImageLoader.getInstance().loadSrcImage(imageUrl, similarProdImage_header);


        TextView similarProdName = mSimilarProductListLayout.findViewById(R.id.sim_prod_name);
        TextView similarProdName_header = similarProductHeader.findViewById(R.id.sim_prod_name_header);

        TextView similarProdPrice = mSimilarProductListLayout.findViewById(R.id.sim_prod_price);
        TextView similarProdPrice_header = similarProductHeader.findViewById(R.id.sim_prod_price_header);

        String brandName = mPDPViewModel.getProduct().getBrandName() != null ? mPDPViewModel.getProduct().getBrandName() :
                mPDPViewModel.getProduct().getFnlColorVariantData() != null && mPDPViewModel.getProduct().getFnlColorVariantData().getBrandName() != null ?
                        mPDPViewModel.getProduct().getFnlColorVariantData().getBrandName() : "";
        String name = brandName + ": " + (mPDPViewModel.getProduct().getName() != null ? mPDPViewModel.getProduct().getName() : "");
        similarProdName.setText(name);
        similarProdName_header.setText(name);

        Price price = mPDPViewModel.getProduct().getPrice();
        String priceValue = price == null ? "0.0" : price.getFormattedValue();
        priceValue = Utility.numberUniversalRule(priceValue);
        similarProdPrice.setText(priceValue);
        similarProdPrice_header.setText(priceValue);

        // handle similarToListType = 0 events here
        if (similarToListType == 0) {
            new Handler().postDelayed(() -> {
                sendSimilarToProductImpressionEvents();
            }, 500);
        }
        HashMap<String, String> eventMap = StringHelper.mapOf("Event", "WidgetViewed",
                "WidgetId", "Similar");
        eventMap.put("PageType", "Product");
        eventMap.put("PageId", mPDPViewModel.getProduct().getCode().contains("_") ? mPDPViewModel.getProduct().getCode() : mPDPViewModel.getProduct().getBaseProduct());
        eventMap.put("No.OfProducts", mProductList.size() == 0 ? "0" : String.valueOf(mProductList.size()));
        AnalyticsManager.getInstance().getDg().pushCustomEvent(eventMap);

    }

    /**
     * Hides the badge for non-exclusive products, which also clears any out-of-stock banner, so
     * callers that need the banner set it after this call.
     */
    @Override
    public void setSizeUI(List<ProductOptionVariant> list) {
        if (mPDPViewModel.isExclusive()) {
            ((View) tvExclusiveOOS.getParent()).setBackground(null);
            tvExclusiveOOS.setBackgroundResource(R.drawable.exclusive_bg);
            tvExclusiveOOS.setAllCaps(true);
            tvExclusiveOOS.setText(getString(R.string.exclusive));
            tvExclusiveOOS.setVisibility(View.VISIBLE);
        } else {
            tvExclusiveOOS.setVisibility(View.GONE);
        }
        sizeDialogUIDelegagte.setSizeUI(list);
    }

    /**
     * Free-size products never show a chart. Otherwise at least one of the service URL, the
     * size-guide URL, or (with "android_enableSizeGuideUrl" on) the desktop URL must be set. When
     * the desktop URL is the usable one, size-guide data is also required; otherwise any URL is
     * enough.
     */
    @Override
    public boolean shouldSizeChartShown() {
        if (mPDPViewModel.getFreeSize()) {
            return false;
        }
        boolean enableSizeWebUrl = StringHelper.isFeatureEnabled("android_enableSizeGuideUrl");
        if (mPDPViewModel.getProduct() != null && mPDPViewModel.getProduct().getFnlColorVariantData() != null
                && (!TextUtils.isEmpty(mPDPViewModel.getProduct().getFnlColorVariantData().getSizeGuideServiceUrl()) ||
                !TextUtils.isEmpty(mPDPViewModel.getProduct().getFnlColorVariantData().getSizeGuideUrl()) ||
                (enableSizeWebUrl && !TextUtils.isEmpty(mPDPViewModel.getProduct().getFnlColorVariantData().getSizeGuideDesktop())))) {
            if (enableSizeWebUrl && !TextUtils.isEmpty(mPDPViewModel.getProduct().getFnlColorVariantData().getSizeGuideDesktop())) {
                return mPDPViewModel.getProduct().getProductSizeGuideData() == null ? false : true;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Starts the dot animation, makes both buttons unclickable and sets the flag that blocks
     * colour changes until the dismiss call.
     */
    @Override
    public void showAddToCartProgressview() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        setTimer();
        mAddToCartLayout.setClickable(false);
        mAddToCartLayoutNonFooter.setClickable(false);
        isAddingToCart = true;
    }


    @Override
    public void showContentData() {
        if (mContentLayout != null) {
            mContentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty messages, a missing activity or a missing host listener make this do nothing.
     */
    @Override
    public void showNotification(String msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if(TextUtils.isEmpty(msg)){
            return;
        }
        if(productDetailListener != null) {
            productDetailListener.showHeadsUpNotification(msg);
        }
    }

    @Override
    public void showProgressDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (dottedProgressBar != null) {
            dottedProgressBar.setVisibility(View.VISIBLE);
            dottedProgressBar.start();
        }
        if (dottedProgressBarNonFooter != null) {
            dottedProgressBarNonFooter.setVisibility(View.VISIBLE);
            dottedProgressBarNonFooter.start();
        }
    }

    /**
     * The progress view is hidden on every path. Without a gallery image or context, the text
     * alone is shared. Otherwise the first gallery image is loaded to a URI and shared with the
     * text, and a load error only hides the progress.
     */
    @Override
    public void showShareOptions(String shareMsg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            if (mProgressView != null) {
                mProgressView.dismiss();
            }
            return;
        }

        if (mPDPViewModel.getProduct() == null || mPDPViewModel.getProduct().getProductGalleryImageUrls() == null ||
                mPDPViewModel.getProduct().getProductGalleryImageUrls().size() <= 0 || getContext() == null) {
            if (getContext() != null)
                ShareUtils.shareInfo(getContext(),shareMsg,UiUtils.getString(R.string.pop_n_peek_share_subject),null,UiUtils.getString(R.string.share_product));
            if (mProgressView != null) {
                mProgressView.dismiss();
            }
            return;
        }

        ShareFileHelper.getInstance().getImageFileURi(mPDPViewModel.getProduct().getProductGalleryImageUrls().get(0), getContext(), new ShareFileListener() {
            @Override
            public void onImageBitmapLoad(Uri uri) {
                AppLogger.logger.debug("success image uri", new Object[0]);
                ShareUtils.shareInfo(getContext(),shareMsg, UiUtils.getString(R.string.pop_n_peek_share_subject), uri,UiUtils.getString(R.string.share_product));
                if (mProgressView != null) {
                    mProgressView.dismiss();
                }
            }

            @Override
            public void onShareError() {
                if (mProgressView != null) {
                    mProgressView.dismiss();
                }
            }
        });

    }

    @Override
    public void showSizeSlider(List<ProductOptionVariant> list) {
        sizeDialogUIDelegagte.showSizeSlider(list);
    }

    /**
     * The size dialog is hidden before the size guide decides which view to open from the
     * recommendation state.
     */
    @Override
    public void sizeGuideClick() {
        sizeDialogUIDelegagte.hideSizeDialog();
        pdpSizeguideUIDelagate.checkSizeGuide(showUserRecomSize, mUserViewModel.isUserOnline(), productUserSizeRecomResponse, sizeDialogUIDelegagte);
    }


    /**
     * The zoom tap event is sent even when the activity is gone; the product-zoom event and the
     * zoom screen need a live activity.
     */
    @Override
    public void startZoomActivity(ArrayList<String> urlList, String videoUrl, int startPos) {
        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Image action", "Zoom", "pdp screen");

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        HashMap<String, String> eventMap = StringHelper.mapOf("Event", "ProductZoom", "PageType", "Product");
        eventMap.put("PageId", mPDPViewModel.getProduct().getCode());
        AnalyticsManager.getInstance().getDg().pushCustomEvent(eventMap);
        ZoomExtras zoomExtras = new ZoomExtras(startPos, urlList, videoUrl);
        ZoomActivity.start(getActivity(), zoomExtras);
    }

    /**
     * A count of 0 makes the badge invisible but keeps its space in the toolbar.
     */
    @Override
    public void updateCartClosetUi() {
        if (getActivity() == null || getActivity().isFinishing() || mCartCountTv == null) {
            return;
        }
        int cartCount = appPreferences.getCartCount();
        if (cartCount == 0) {
            mCartCountTv.setVisibility(View.INVISIBLE);
        } else {
            mCartCountTv.setVisibility(View.VISIBLE);
            mCartCountTv.setText("" + cartCount);
        }
    }

    /**
     * Opens the tapped product and sends "<list type>/<code>/<position>"; taps from the similar
     * list also send the recommendation event with the current product's name.
     */
    @Override
    public void onItemClicked(Product product, int pos, String listType) {
        if (product == null) {
            return;
        }
        String productCode = product.getCode();
        if (TextUtils.isEmpty(productCode)) {
            return;
        }
        if (productDetailListener != null) {
            PDPExtras pdpExtras = new PDPExtras.Builder()
                    .productCode(productCode).build();
            productDetailListener.addProductDetailsFragment(pdpExtras);
        }
        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("PDP Click", listType + "/" + productCode + "/" + pos, "pdp screen");
        if (PDP_SIMILAR_LIST_TYPE.equalsIgnoreCase(listType)) {
            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Recommendation PDP", mPDPViewModel.getProduct() == null ? "" : mPDPViewModel.getProduct().getName(), "pdp screen");
        }
    }

    /**
     * The offer event uses the trimmed title with its HTML removed after "Offer_", or "Offer_"
     * alone when the title is empty; null promotions are ignored.
     */
    @Override
    public void onOfferDescriptionClick(ProductPromotion productPromotion) {

        if (productPromotion == null) {
            return;
        }
        HashMap<String, String> eventMap = StringHelper.mapOf("Event", "OfferClick", "PageType", "Product");
        eventMap.put("OfferName", !TextUtils.isEmpty(productPromotion.getTitle()) ? productPromotion.getTitle().trim() : "");
        eventMap.put("PageId", mPDPViewModel.getProduct().getCode());
        AnalyticsManager.getInstance().getDg().pushCustomEvent(eventMap);

        if (!TextUtils.isEmpty(productPromotion.getTitle())) {
            StringBuilder stringBuilder = StringHelper.newBuilder("Offer_").append((Object) UiUtils.fromHtml(productPromotion.getTitle().trim()));
            AnalyticsManager.getInstance().getGtmEvents().pushEvent(stringBuilder.toString(), "PDP: Click", "offerclick (App)", "pdp screen");
        } else {
            AnalyticsManager.getInstance().getGtmEvents().pushEvent("Offer_", "PDP: Click", "offerclick (App)", "pdp screen");
        }

        productDetailListener.onOfferDescriptionClick(productPromotion);

    }


}
