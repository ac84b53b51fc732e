/*
 * Drives the product detail screen. It reads a product code or product object from the fragment
 * arguments, asks PDPViewModel for the details, and fills the gallery, price, colours, sizes,
 * description, disclosures, delivery check, promotions, capsule, shop-the-look, similar and
 * recently viewed sections as LiveData results reach the observers set up in initObservables. The
 * fragment registers itself with setPdpView and implements the PdpView methods such as setPriceUi
 * and setSizeUI, so rendering is split between those observer handlers and these view methods.
 * Adding to the bag goes through addToCart, which may first log in an anonymous user or fetch a
 * new cart id or guid; the pending step is stored as a Message on the view model and replayed
 * through the notifier handler when the id arrives. The add-to-bag button label doubles as state:
 * click handlers compare it with mCartBtnText or the view-bag string to decide whether a tap adds
 * the item or opens the bag.
 */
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
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Toast;
import com.vallelia.ajio.customviews.widgets.AjioDividerGridItemDecoration;
import com.vallelia.ajio.data.database.dbhelper.ClosetDaoHelper;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.services.data.Capsule.Capsule;
import com.vallelia.ajio.services.data.Cart.CartCount;
import com.vallelia.ajio.services.data.Cart.CartIdDetails;
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse;
import com.drarorel.ril.core.network.model.DataError;
import com.vallelia.ajio.services.data.Product.CODAvailableForPDP;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus;
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts;
import com.vallelia.ajio.services.data.Product.SimilarProducts;
import com.vallelia.ajio.services.data.user.User;
import com.vallelia.ajio.services.query.QueryProductDetails;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.ClosetUtils;
import com.vallelia.ajio.utility.DataConstants;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.ObjectCache;
import com.vallelia.ajio.view.BaseActivity;
import java.util.HashMap;
import unnamed.SessionHelper;
import android.content.Context;
import android.view.ViewGroup;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.login.BaseLoginActivity;
import java.util.ArrayList;
import java.util.Map;
import unnamed.gw;
import android.graphics.Rect;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.utility.Constants;
import com.vallelia.ajio.utility.MeasurementHelper;
import com.vallelia.ajio.view.bundleoffers.BundleOffersFragment;
import com.vallelia.ajio.view.cart.CartFragment;
import java.util.TimerTask;
import android.arch.lifecycle.ViewModelProviders;
import android.text.Html;
import com.vallelia.ajio.data.repo.CartRepo;
import com.vallelia.ajio.data.repo.LoginRepository;
import com.vallelia.ajio.data.repo.PDPRepo;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureHandler;
import com.vallelia.ajio.services.data.Product.ProductPromotion;
import com.vallelia.ajio.utility.VideoType;
import com.vallelia.ajio.utility.WebLinkUiUtils;
import com.vallelia.ajio.viewmodel.ViewModelFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import com.vallelia.ajio.customviews.widgets.CustomWebViewActivity;
import com.vallelia.ajio.data.database.DatabaseCreator;
import com.vallelia.ajio.data.database.dao.SearchDao;
import com.vallelia.ajio.data.database.dbhelper.CartDaoHelper;
import com.vallelia.ajio.utility.StringUtil;
import android.support.v4.content.LocalBroadcastManager;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel;
import com.vallelia.ajio.customviews.widgets.AjioToggleButton;
import com.vallelia.ajio.customviews.widgets.CirclePageIndicator;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.view.myaccount.MyAccountsExternalLinksActivity;
import com.vallelia.ajio.services.data.Product.FeatureData;
import com.vallelia.ajio.services.data.Product.FeatureValue;
import android.support.v4.view.PagerAdapter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;




/**
 * Product Detail Screen
 * Displays product details like Name, Product Description, Product Information, Price, Product Images
 * Product Colors, Product Sizes, Similar Products
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ProductDetailsFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener, ScrollViewCallbacks, DynamicFeatureCallbacks, OnBackClickListener, CapsuleProductsAdapter.OnProductClickListenerCapsulePDP, PdpView, ProductDetailColorAdapter.OnColorClickListener, ProductDetailSizeAdapter.OnSizeClickListener, PromotionsAdapter.OnPromotionClickListener, RecentlyViewedListAdapter.OnRecentlyViewedClickListener, ShopTheLookAdapter.OnShopTheLookClickListener, SimilarProductListAdapter.OnProductClickListener {

    // Message.arg1 value that makes notifier resume addToCart once a cart id or guid arrives.
    // Several call sites write the literal 1 rather than this constant, so they only agree while
    // its value stays 1.
    public static final int ADD_TO_PRODUCT = 1;
    public static final String PDP_SCREEN = "PDP Screen";
    // Message.arg1 value that makes notifier resume the ensemble (shop-the-look) request for the
    // product currently on the view model.
    public static final int GET_ENSAMBLE = 2;
    private static final String PDP_SIMILAR_LIST_TYPE = "Similar Products";
    public static final String EMAIL_SUBJECT_FOR_SHARING = "Hey, look what I found!";
    public static final String TAG = "ProductDetailsFragment";
    private final int DESC_SHOW_MORE_COUNT = 4;
    private AjioDottedProgressBar dottedProgressBar;
    private LinearLayout footerView;
    private View saveShareCartEndView;
    // Set when the bundle button is tapped inside the shop-the-look dialog. While it is true, each
    // setShopTheLook call that shows the section also reopens the dialog.
    public boolean isBundleClicked;
    // Tab type read from the arguments. It goes back in result intents, and when it equals
    // DataConstants.TAB_STACK_PARENT_TYPE_CART, offer links are returned to the caller through
    // navigateToPLP instead of being opened in place.
    private int tabType = 0;
    private LinearLayoutManager dialogSliderSizeLayoutManager;
    private LinearLayout dialogSliderSizeParentLayout;
    // Rebuilt by each showSizeDialog call. goToNextSize, goToPreviousSize and setSizeUI(List)
    // check isShowing() on it to decide whether the dialog's size list is the one they should
    // update.
    private Dialog sizeDialog;
    private AlertDialog mALertDialog = null;
    public Dialog shopTheLookDialog;
    // Add-to-bag label chosen in onCreate. The click handlers compare the button text with it
    // (ignoring case) to decide that a tap should add to bag, so any other text on the button
    // changes what a tap does.
    private String mCartBtnText;
    private TextView mCartCountTv;
    // Timer behind the ADDING... label. setTimer cancels any earlier one before creating a new
    // one, so at most one runs at a time, and it is cancelled again when the request ends or the
    // fragment detaches.
    private Timer timer;
    // False after a pincode result has locked the field. The next tap on the check button only
    // unlocks editing and sets it back to true, and the tap after that sends the pincode.
    private boolean isChangePinBtnEnabled = true;
    // Host activity, cast in onAttach. Nearly every UI method returns early when it is null or
    // finishing, which keeps late callbacks from touching a closing screen.
    private ProductDetailActivity mActivity = null;
    // Five flags passed to GTMUtil.sendScrollEvent together with each scroll percentage.
    // clearScrollFlags resets them whenever a new product or gallery is shown.
    private boolean[] mScrollEventStatus = new boolean[5];
    // Gallery height in pixels, computed in onViewCreated as screen width times
    // UiUtils.getPdpImageHeightRatio() and applied to both the header and its anchor view.
    private int mHeaderHeight = 0;
    // Last pincode submitted through the check button. setPinCheckUI shows it in the pincode text
    // when the result is notValid or notServicable.
    private String pincodeValue;
    // Promotions list, looked up in setPromotionUi. refreshOffersView and the add-to-bag analytics
    // read its adapter, and both check for null first because it stays unset until promotions are
    // rendered.
    RecyclerView promotionRv;
    // Holds one row per description entry. The more/less toggle shows or hides the children from
    // index 4 onward.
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
    // Holds the mandatory disclosure rows. Its visibility is switched by the other-info row and
    // reset to gone when the description collapses.
    private LinearLayout mDisclosureDynamicLayout = null;
    private View mHeaderLayout;
    private RelativeLayout mOtherInfoLayout;
    private ImageView mOtherInfoImv;
    private LinearLayout pinCodeDetailLayout;
    private LinearLayout mAddToCartLayout;
    // Animation step for the ADDING label: 1, 2 and 3 choose one, two or three dots.
    // setCartButtonUi sets it to 100, which matches no case, so a tick already queued on the UI
    // thread leaves the final label alone.
    private int addToBagTimer = 0;
    // SizeLayout
    private View mSliderSizeParentLayout;
    // Inner size panel of the bottom slider, found lazily in showSizeSlider. The slide animations
    // run on this panel, while its parent view is the one made visible or gone.
    private View mSliderSizeLayout;
    private LinearLayoutManager mSliderSizeLayoutManager;
    private RecyclerView mSimilarProductRv;
    private AjioParallaxScrollView mScrollView;
    private EditText mPinCodeEt;
    private Button mPinCodeCheckBtn;
    private LinearLayoutManager mSizeLayoutManager;
    // First child of the scroll view. Its height minus the scroll view's own height is the
    // scrollable range that calculateScrollPercent divides by.
    private View scrollChildView;
    private CartViewModel mCartViewModel;
    private LoginViewModel mLoginViewModel;
    private PDPViewModel mPDPViewModel;
    private UserViewModel mUserViewModel;
    private View mRecentlyViewedLayout;
    private LinearLayoutManager mRecentlyViewedLayoutManager;
    // dx from the most recent onScrolled call of the recently viewed list. It is reset to 0 when a
    // drag starts, and its sign at idle decides the swipe direction that gets reported.
    private int mDx = 0;
    // True from showAddToCartProgressview until dismissAddToCartProgressview. onColorClick ignores
    // taps while it is set, so the product cannot change in the middle of an add-to-bag request.
    private boolean isAddingToCart = false;
    // Reports at most one swipe event per gesture on the recently viewed list. Dragging clears
    // mDx, every scroll frame overwrites it, and at idle the sign of the last frame's dx names the
    // direction.
    private RecyclerView.OnScrollListener mOnRecentlyViewedScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LoggingUtils.d("PDF", "onScrolled : Newstate :" + newState);
            // A drag starts a new gesture, so the delta left over from the previous gesture is
            // discarded here.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                mDx = 0;
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Idle means the gesture, including any fling after it, has finished, so this is
                // the single point where the event is sent.
                pushRecentlyViewedEvent();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LoggingUtils.d("PDF", "onScrolled : Dx :" + dx + " :: Dy :" + dy);
            // Only the latest frame is kept, not a running sum, so a gesture that reverses at the
            // end is reported in its final direction.
            mDx = dx;
        }

        // Example: a last frame with dx = 14 pushes "Recently Viewed/Swiped Right" with the name
        // of the last fully visible item. dx = 0 pushes nothing, and position -1 (no item fully
        // visible) returns before the adapter is read.
        private void pushRecentlyViewedEvent() {
            int position = mRecentlyViewedLayoutManager.findLastCompletelyVisibleItemPosition();
            LoggingUtils.d("PDF", "ProductExperience position:" + position);
            if (position == -1) {
                return;
            }
            String action = "";
            if (mDx > 0) {
                action = "Recently Viewed/Swiped Right";
            } else if (mDx < 0) {
                action = "Recently Viewed/Swiped Left";
            }
            if (!TextUtils.isEmpty(action)) {
                // setRecentlyViewedProducts installs only RecentlyViewedListAdapter or null on
                // this list, which is what this cast relies on.
                GTMUtil.pushScrollEvent(action,
                        ((RecentlyViewedListAdapter) mRvRecentlyViewed.getAdapter()).getItemAtPosition(position).getName(),
                        GTMUtil.getScreenName());
            }

        }
    };
    private Animation slideTopAnimation;
    private Animation slideBottomAnimation;
    // Only the end of the slide-out animation has an effect: it hides the whole slider parent.
    // Callers close the slider by starting slideBottomAnimation rather than setting it gone
    // themselves, so the panel animates first.
    private Animation.AnimationListener slideAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (animation == slideBottomAnimation) {
                // The animation can end after the activity started finishing, and then the view is
                // left as it is.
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
    // Highest similar-products position already reported. -1 means nothing has been reported for
    // the current list, and setSimilarProductUi resets it whenever a new list arrives.
    private int mCurrentPosition = -1;
    // Every scroll of the similar-products list gives pushSimilarStyleEvent a chance to report
    // newly visible items; that method decides whether anything is due.
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            pushSimilarStyleEvent();
        }
    };
    // Gallery adapter kept across setHeaderUi calls. Setting it to null, as resetToNewProduct and
    // onColorClick do, makes setHeaderUi build a new one that carries the high-resolution list.
    private ViewPagerAdapter adapter = null;

    // Latest page scroll percentage from calculateScrollPercent. Similar-style events are only
    // pushed once it reaches 90.
    private float mScrollPercent = 0;
    // Resumes the pending action once a new cart id is available
    private Handler notifier = new Handler() {
        // The cart-id and guid observers call this directly with the Message stored on
        // PDPViewModel instead of posting it to the queue, so the resumed step runs synchronously
        // inside the observer callback.
        public void handleMessage(Message msg) {
            switch (msg.arg1) {

                case ADD_TO_PRODUCT:
                    addToCart();
                    break;

                case GET_ENSAMBLE:
                    // The ensemble is only requested again when a product has already been loaded;
                    // otherwise there is no code to ask for.
                    if (mPDPViewModel.getProduct() != null) {
                        getEnsamble(mPDPViewModel.getProduct().getCode(), false, mPDPViewModel.getProduct().isBundleOfferAvailable());
                    }
                    break;
            }
        }
    };

    // Turns scrollY into a percentage of the scrollable range plus 0.5. Example: a child 3000 px
    // tall in a 1000 px scroll view gives a range of 2000, so scrollY 1800 yields 1800 × 0.05 +
    // 0.5 = 90.5, which passes the 90 threshold in pushSimilarStyleEvent.
    private void calculateScrollPercent(int scrollY) {
        if (mActivity != null && !mActivity.isFinishing()) {

            if (mScrollView != null) {
                int scrollViewHeight = scrollChildView.getHeight() - mScrollView.getHeight();
                float scrollPercent = scrollY * (100f / scrollViewHeight) + 0.5f;
                mScrollPercent = (float) scrollPercent;
                pushSimilarStyleEvent();
                GTMUtil.sendScrollEvent(scrollPercent, mScrollEventStatus);
            }
        }
    }

    // Safe to call repeatedly: after cancel the field is set to null, so later calls do nothing.
    // setTimer must build a new Timer afterwards, because a cancelled java.util.Timer cannot
    // schedule tasks again.
    private void cancelTimer() {
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    // Only notifies when the view model reports no stock. The wording depends on whether the
    // product has more than one colour variant.
    private void checkStock() {
        if (!mPDPViewModel.isStockAvailable()) {
            if (mPDPViewModel.getColorVariantCount() > 1) {
                showNotification(getString(R.string.selected_color_product_out_of_stock));
            } else {
                showNotification(getString(R.string.selected_product_out_of_stock));
            }
        }
    }

    // Called before a new product or gallery is shown so that scroll percentage events start again
    // from zero.
    private void clearScrollFlags() {
        mScrollPercent = 0;
        for (int index = 0; index < mScrollEventStatus.length; index++) {
            mScrollEventStatus[index] = false;
        }
    }

    // The Dialog object is reused, but a new content view is inflated on every call. The window
    // sits at the bottom, full width, wraps its content, has no dim and uses the bottom animation
    // style. setCompleteTheLook fills the new view only when the dialog was not already showing.
    private synchronized void displayShopTheLookDialog(Encapsule ensamble, boolean isGetEnsamble) {
        if (shopTheLookDialog == null) {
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
            // Clearing FLAG_DIM_BEHIND keeps the product page behind the sheet at full brightness.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            window.setWindowAnimations(R.style.bottomDialogAnimation);
        }
        shopTheLookDialog.setTitle(null);
        shopTheLookDialog.setCancelable(true);
        if (!shopTheLookDialog.isShowing()) {
            shopTheLookDialog.show();
            setCompleteTheLook(ensamble, isGetEnsamble, view);
        }
    }

    // Builds one name/value row for the delivery and returns panel. An empty title or value hides
    // that half. LinkMovementMethod makes ClickableSpans in the value, such as the more-info link,
    // react to taps, and isRed colours the value #D53939 for an invalid or unserviceable pincode.
    private View getDeliveryReturnRow(String strTitle, SpannableString strValue, boolean isRed) {
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        View currentView = layoutInflater.inflate(R.layout.view_pdp_product_detail, null);
        AjioTextView mPdpProductDetailTvName = currentView.findViewById(R.id.view_pdp_product_detail_tv_name);
        AjioTextView mPdpProductDetailTvValue = currentView.findViewById(R.id.view_pdp_product_detail_tv_value);
        if (TextUtils.isEmpty(strTitle)) {
            mPdpProductDetailTvName.setVisibility(View.GONE);
        } else {
            mPdpProductDetailTvName.setText(strTitle);
        }
        if (TextUtils.isEmpty(strValue)) {
            mPdpProductDetailTvValue.setVisibility(View.GONE);
        } else {
            mPdpProductDetailTvValue.setText(strValue);
            mPdpProductDetailTvValue.setMovementMethod(LinkMovementMethod.getInstance());
            if (isRed) {
                mPdpProductDetailTvValue.setTextColor(Color.parseColor("#D53939"));
            }
        }
        return currentView;
    }

    // Builds one disclosure row. The key gets two leading spaces and a BulletSpan over its first
    // character, so the bullet takes the place of a space and no letter is covered. The value is
    // the title, plus the subtitle on a new line when one exists, with a null title treated as
    // empty.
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
            String spaceToBulletpointKey = "  " + strKey;
            //convert literal \n sequences to new lines
            spaceToBulletpointKey = spaceToBulletpointKey.replaceAll("\\\\n", "\\\n");
            spannableString = new SpannableString(spaceToBulletpointKey);
            spannableString.setSpan(new BulletSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            disclosureName.setText(spannableString);
        } else {
            disclosureName.setText("");
        }
        // A null title is replaced by an empty string so the subtitle concatenation and the
        // replaceAll below cannot fail.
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

    // Picks the ensemble request path. An empty code does nothing. A logged-in user with a cart id
    // fetches with the flag true. A logged-in user without one first gets a new cart id, and the
    // GET_ENSAMBLE message resumes this fetch afterwards. Anyone else fetches with the flag false.
    // isCartPage is passed to getNewCartId as its isAddedToCart argument, which suppresses the
    // progress bar.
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
                getNewCartId(msg, isCartPage);
            }
        } else {
            mPDPViewModel.getEnsamble(code, false, isBundleOfferAvailable);
        }
    }

    // Stores the message and the flag on PDPViewModel before sending the request, because the
    // cart-id observer reads both back: it dismisses progress only when the flag is false, which
    // matches the progress shown here, and then replays the message through notifier.
    private void getNewCartId(Message msg, boolean isAddedToCart) {
        if (!isAddedToCart)
            showProgressDialog();
        mPDPViewModel.setAddedToCart(isAddedToCart);
        mPDPViewModel.setMessage(msg);
        mCartViewModel.getNewCartId();
    }

    // Same protocol as getNewCartId, except the request is for a guid and the guid observer does
    // the replay.
    private void getNewGuId(Message msg, boolean isAddedToCart) {
        if (!isAddedToCart)
            showProgressDialog();
        mPDPViewModel.setAddedToCart(isAddedToCart);
        mPDPViewModel.setMessage(msg);
        mCartViewModel.getNewGuId();
    }

    // Builds a plain description row. A null or empty key or value hides that half, so passing
    // null as the key gives a value-only row.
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

    // Returns the URL of the image whose format is mobileProductListingImage (ignoring case), else
    // the first image, else an empty string, always passed through UrlHelper.getImageUrl. A
    // product with no image list gives UrlHelper the empty string.
    private String getProductImage(Product product) {
        String imageUrl = "";
        if (product.getImages() != null) {
            for (ProductImage productImage : product.getImages()) {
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

    // Same search as getProductImage but prefers the product format. resetToNewProduct uses it as
    // the high-resolution image that the gallery loads after the first one.
    private String getProductImageHR(Product product) {
        String imageUrl = "";
        if (product.getImages() != null) {
            for (ProductImage productImage : product.getImages()) {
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

    // Scrolls so the swatch after the last fully visible one comes into view. When no swatch is
    // fully visible, -1 + 1 gives position 0.
    private void goToNextColor() {
        if (mColorLayoutManager != null) {
            int position = mColorLayoutManager.findLastCompletelyVisibleItemPosition();
            position += 1;
            mColorLayoutManager.scrollToPosition(position);
        }
    }

    // Chooses the size list in the same priority as setSizeUI(List): the bottom slider when
    // visible, then the dialog when showing, else the inline list. It steps only when the last
    // fully visible position is above 0; for example 3 scrolls to 4, while 0 or -1 leaves the list
    // where it is.
    private void goToNextSize() {
        int position = -1;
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

    // Scrolls one swatch back from the first fully visible one. Position 0 (already at the start)
    // and -1 (none fully visible) leave the list unchanged.
    private void goToPreviousColor() {
        if (mColorLayoutManager != null) {
            int position = mColorLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (position > 0) {
                position -= 1;
                mColorLayoutManager.scrollToPosition(position);
            }
        }
    }

    // Mirror of goToNextSize: same choice of list, stepping one position back from the first fully
    // visible item only when that position is above 0.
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

    // The recently viewed query can arrive after the activity began finishing, and this check
    // drops it in that case.
    private void initFetchRVProdInfo(String code) {
        if (mActivity != null && !mActivity.isFinishing()) {
            fetchRecentlyViewedProductInfo(code);
        }
    }


    // Registers every LiveData observer with getViewLifecycleOwner(), so it must run after the
    // view exists (it is called from onViewCreated) and each observer stops when the view is
    // destroyed. Each handler first filters the callback through AppUtils.isValidDataCallback and
    // then acts on status 0 or status 1.
    private void initObservables() {
        mPDPViewModel.getAddToClosetObservable().observe(getViewLifecycleOwner(),
                new Observer<DataCallback<SaveForLaterResponse>>() {
                    @Override
                    public void onChanged(DataCallback<SaveForLaterResponse> saveForLaterResponseDataCallback) {
                        if (AppUtils.isValidDataCallback(saveForLaterResponseDataCallback)) {
                            dismissProgressDialog();
                            // The save counts as done only when the callback status is 0 and the
                            // response's own statusCode is also 0; any other statusCode shows the
                            // closet alert.
                            if (saveForLaterResponseDataCallback.getStatus() == 0) {
                                SaveForLaterResponse saveForLaterResponse = saveForLaterResponseDataCallback.getData();
                                if (saveForLaterResponse != null && saveForLaterResponse.getStatusCode() == 0) {
                                    showNotification(getString(R.string.moved_to_closet_successfully));
                                    updateCartClosetUi();
                                    // The local closet record and the analytics events need the
                                    // saved product, a non-empty brand title and a price. Without
                                    // them only the notification and the badge update happen.
                                    if (mPDPViewModel.getSaveForLaterProduct() != null
                                            && !TextUtils.isEmpty(mPDPViewModel.getToolbarTitle())
                                            && mPDPViewModel.getSaveForLaterProduct().getPrice() != null) {
                                        // Mirrors the saved item into the local closet table with
                                        // its price, and publishes the wishlist data through
                                        // ObjectCache.
                                        ClosetDaoHelper.getInstance().addToDB(mPDPViewModel.getSaveForLaterProduct().getCode(),
                                                mPDPViewModel.getSaveForLaterProduct().getPrice().getValue());
                                        ObjectCache.getInstance().setData(ClosetUtils.makeWishListData(mPDPViewModel.getSaveForLaterProduct()), 1000);
                                        HashMap<String, Object> hMap = new HashMap<>();
                                        hMap.put("SKU", mPDPViewModel.getSaveForLaterProduct().getCode());
                                        hMap.put("Name", mPDPViewModel.getSaveForLaterProduct().getName());
                                        hMap.put("Brand", mPDPViewModel.getToolbarTitle());
                                        // A failure reading the price is logged through
                                        // AppUtils.logExceptionInFabric and the attribute is left
                                        // out, so the event is still pushed.
                                        try {
                                            hMap.put("Final_price", mPDPViewModel.getSaveForLaterProduct().getPrice().getValue());
                                        } catch (Exception e) {
                                            AppUtils.logExceptionInFabric(e);
                                        }
                                        // MRP prefers the first variant's was-price and falls back
                                        // to the product's own was-price; if neither exists, no
                                        // MRP key is added.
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
                                        // The same map is reused for the second event: keys the
                                        // second event does not take are removed and renamed ones
                                        // are added, so the order of these put and remove calls
                                        // decides what each event receives.
                                        hMap.remove("Vertical");
                                        hMap.remove("Brand");
                                        hMap.remove("Name");
                                        hMap.remove("SKU");
                                        hMap.put("af_content_id", mPDPViewModel.getSaveForLaterProduct().getCode());
                                        try {
                                            hMap.remove("Final_price");
                                            hMap.put("af_price", mPDPViewModel.getSaveForLaterProduct().getPrice().getValue());
                                        } catch (Exception e) {
                                            AppUtils.logExceptionInFabric(e);
                                        }
                                        if (mPDPViewModel.getSaveForLaterProduct().getFnlColorVariantData() != null) {
                                            String brickname = mPDPViewModel.getSaveForLaterProduct().getFnlColorVariantData().getBrickName();
                                            if (brickname != null) {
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
                    // Progress is only dismissed when getCodAvailability showed it (showProgress
                    // true). The automatic check for a cached pincode runs without it.
                    if (mPDPViewModel.getShowLoading()) {
                        dismissProgressDialog();
                    }
                    if (codAvailableForPDPDataCallback.getStatus() == 0) {
                        if (mPDPViewModel.getProduct() != null) {
                            // A successful pincode is cached, so the next product page checks it
                            // automatically from setProductDetailView.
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

        // Every details response ends the progress started by getProductDetails. Status 0 renders
        // through setProductDetailView with the similar-product flag stored on the view model.
        mPDPViewModel.getProductDetailsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<Product>>() {
            @Override
            public void onChanged(DataCallback<Product> productDataCallback) {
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
                        // An empty capsule response hides the section through setCapsuleView,
                        // because a null image or id makes that method hide it.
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
                                if (capsuleDataCallback.getData() != null) {
                                    // At most the first five capsule products are shown
                                    if (capsuleDataCallback.getData().getProducts() != null && capsuleDataCallback.getData().getProducts().size() > 5) {
                                        // subList returns a view of the response list limited to
                                        // its first five items; for example a capsule of eight
                                        // products shows five.
                                        products = capsuleDataCallback.getData().getProducts().subList(0, 5);
                                    } else {
                                        products = capsuleDataCallback.getData().getProducts();
                                    }
                                    setCapsuleView(imageUrl, capsuleId, products, capsuleDataCallback.getData().getTitle());
                                }
                            } else if (capsuleDataCallback.getStatus() == 1) {
                                // A failed capsule request hides the section by passing nulls, the
                                // same way getCapsuleCollection clears it before each request.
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
                        // The returned count is stored against SessionHelper.getUserId() and the
                        // toolbar badge is refreshed right after.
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
                        // A successful response renders the list; setSimilarProductUi itself hides
                        // the section unless the list has more than four items.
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
                            // The ensemble is kept on the view model so that onBundleOfferClick
                            // can later pass it to BundleOffersFragment.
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
                    // Pairs with getNewCartId: progress is dismissed only if that call showed it,
                    // and on success the stored message resumes the pending step, ADD_TO_PRODUCT
                    // or GET_ENSAMBLE.
                    if (!mPDPViewModel.isAddedToCart()) {
                        dismissProgressDialog();
                    }
                    if (cartIdDetailsDataCallback.getStatus() == 0) {
                        notifier.handleMessage(mPDPViewModel.getMessage());
                    }
                }
            }
        });

        mCartViewModel.getNewGuidObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CartIdDetails>>() {
            @Override
            public void onChanged(DataCallback<CartIdDetails> cartIdDetailsDataCallback) {
                if (AppUtils.isValidDataCallback(cartIdDetailsDataCallback)) {
                    // Same pairing as the cart-id observer, answering getNewGuId.
                    if (!mPDPViewModel.isAddedToCart()) {
                        dismissProgressDialog();
                    }
                    if (cartIdDetailsDataCallback.getStatus() == 0) {
                        notifier.handleMessage(mPDPViewModel.getMessage());
                    }
                }
            }
        });

        mLoginViewModel.getLoginAnonymousUserObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<User>>() {
            @Override
            public void onChanged(DataCallback<User> userDataCallback) {
                // Completes the anonymous-login branch of addToCart: after the login succeeds,
                // addToCart runs again and picks its branch from the new session state.
                if (AppUtils.isValidDataCallback(userDataCallback)) {
                    if (userDataCallback.getStatus() == 0) {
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
                        // Status 0 with null data changes nothing in the section, while status 1
                        // hides it.
                        if (recentlyViewedProductsDataCallback.getData() != null)
                            setRecentlyViewedProducts(recentlyViewedProductsDataCallback.getData().getRecentlyViewedProducts());
                    } else if (recentlyViewedProductsDataCallback.getStatus() == 1) {
                        setRecentlyViewedProducts(null);
                    }
                }
                // sendRVBroadcast runs after every emission, whether or not the callback was valid
                // or successful.
                sendRVBroadcast();
            }
        });

        mCartViewModel.getAddToCartObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ProductStockLevelStatus>>() {
            @Override
            public void onChanged(DataCallback<ProductStockLevelStatus> productStockLevelStatusDataCallback) {
                if (AppUtils.isValidDataCallback(productStockLevelStatusDataCallback)) {
                    if (productStockLevelStatusDataCallback.getStatus() == 0) {
                        // onProductAddToSuccess already switches the button to view bag, so the
                        // dismiss call passes true to keep that label instead of restoring the add
                        // label.
                        onProductAddToSuccess(productStockLevelStatusDataCallback.getData());
                        dismissAddToCartProgressview(true);
                    } else if (productStockLevelStatusDataCallback.getStatus() == 1) {
                        DataError error = productStockLevelStatusDataCallback.getError();
                        if (error.getErrorMessage().getType().equalsIgnoreCase("CartError")) {
                            // Cart is no longer valid: fetch a new cart id (or guid for guests)
                            Message message = new Message();
                            // 1 is ADD_TO_PRODUCT, so once the new cart id or guid arrives the add
                            // is tried again.
                            message.arg1 = 1;
                            if (mUserViewModel.isUserOnline()) getNewCartId(message, false);
                            else getNewGuId(message, false);
                        }
                        // Cart modification errors carry a message meant for the user, and it is
                        // shown as is.
                        if (error.getErrorMessage().getType().equalsIgnoreCase("CommerceCartModificationError")) {
                            showNotification(error.getErrorMessage().getMessage());
                        }
                        // Any failure, including the CartError retry case, puts the normal
                        // add-to-bag button back through setCartLayout.
                        dismissAddToCartProgressview(false);
                    }
                }

            }
        });
    }

    // Reads the launch arguments. PRODUCT_OBJ, when present, is shown at once from its own image,
    // brand, name and prices while the details load. PRODUCT_CODE takes priority over the object's
    // code, and the code is trimmed before fetching. With no arguments nothing is requested.
    private void initProductCode() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String productCode = bundle.getString("PRODUCT_CODE");
            tabType = bundle.getInt(DataConstants.TAB_TYPE);
            Product plpProduct = (Product) bundle.getSerializable("PRODUCT_OBJ");
            mPDPViewModel.setStoreId(bundle.getString("STORE_ID", null));
            if (plpProduct != null) {
                resetToNewProduct(plpProduct);
            }
            // The product object only provides the code when no PRODUCT_CODE argument was given.
            if (plpProduct != null && TextUtils.isEmpty(productCode)) {
                productCode = plpProduct.getCode();
            }
            if (!TextUtils.isEmpty(productCode)) {
                getProductDetails(productCode.trim(), false);
            }
        }
    }

    // The observer delivers a query string: a non-empty one starts fetchRecentlyViewedProductInfo,
    // and an empty one hides the section.
    private void initRecentlyViewed(View view) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mRecentlyViewedLayout = view.findViewById(R.id.pdo_layout_recently_viewed);
        mRvRecentlyViewed = view.findViewById(R.id.pdo_rv_recently_viewed);
        // This observer is tied to the fragment view's lifecycle, so it stops when the view is
        // destroyed.
        mPDPViewModel.observeFetchRecentlyViewed().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String queryProductInfo) {
                LoggingUtils.d("ProductDetailsFragment", "onChanged : List :: Query: ".concat(String.valueOf(queryProductInfo)));
                if (!TextUtils.isEmpty(queryProductInfo)) {
                    initFetchRVProdInfo(queryProductInfo);
                } else {
                    setRecentlyViewedProducts(null);
                }
            }
        });
    }

    // The layout comes from the integer preference pdpSimilarProductListType: 0 gives a horizontal
    // row, and any other value gives a two-column vertical grid with dividers. Nested scrolling is
    // turned off so the list moves with the page's scroll view.
    private void initSimilarProductListView(View view) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mSimilarProductRv = view.findViewById(R.id.similar_products_list_item);
        if (AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(), "pdpSimilarProductListType") == 0) {
            mSimilarProductLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        } else {
            mSimilarProductRv.addItemDecoration(new AjioDividerGridItemDecoration(getActivity()));
            mSimilarProductLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        }
        mSimilarProductRv.setNestedScrollingEnabled(false);
        mSimilarProductRv.setLayoutManager(mSimilarProductLayoutManager);
        mSimilarProductRv.addOnScrollListener(mOnScrollListener);
    }

    private void navigateToLoginScreen(BaseActivity.REQUESTTYPE requestCode) {
        showLoginDialog(requestCode);
    }

    // Returns the query to the launching activity as RESULT_OK with SHOW_PLP_PAGE and the tab
    // type, then finishes this activity.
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
        clearScrollFlags();
        QueryProductDetails queryProductDetails = new QueryProductDetails();
        queryProductDetails.setProductCode(productCode);
        queryProductDetails.setOptions(switchVariant);
        if (mPDPViewModel != null) getProductDetails(productCode, mPDPViewModel.isSimilarProduct());
    }




    // Reports similar products once the page is at least 90% scrolled. On the first report for a
    // list (mCurrentPosition -1) every position before the last fully visible one is pushed as
    // well; later only a new, higher last position is pushed. Example: first visible end 3 pushes
    // 0, 1, 2, 3; a later end of 5 pushes 5 only. A last position of 0 pushes nothing.
    private void pushSimilarStyleEvent() {
        if (mSimilarProductLayoutManager == null) {
            return;
        }
        if (mScrollPercent < 90.0F) {
            return;
        }
        int lastPosition = mSimilarProductLayoutManager.findLastCompletelyVisibleItemPosition();
        if (lastPosition == 0) {
            return;
        }
        if (mCurrentPosition < lastPosition) {
            if (mCurrentPosition < 0) {
                for (int i = 0; i < lastPosition; i++) {
                    pushSimilarStyleGtmEvent(i);
                }
            }
            pushSimilarStyleGtmEvent(lastPosition);
            mCurrentPosition = lastPosition;
        }
    }

    // Label format is colourGroup/wasPrice/price-position. Example: colour group C1, was-price
    // 1999 and price 999 at position 2 give "C1/1999/999-2". Products without a colour group, and
    // positions past the end of the list, push nothing.
    private void pushSimilarStyleGtmEvent(int position) {
        if (mSimilarProductList == null || position >= mSimilarProductList.size()) {
            return;
        }
        Product product = mSimilarProductList.get(position);
        StringBuilder label = new StringBuilder();
        String colorWaySKU = null;
        if (product.getFnlColorVariantData() != null
                && !TextUtils.isEmpty(product.getFnlColorVariantData().getColorGroup())) {
            colorWaySKU = product.getFnlColorVariantData().getColorGroup();
        }
        if (TextUtils.isEmpty(colorWaySKU)) {
            return;
        }

        label.append(colorWaySKU);
        if (product.getWasPriceData() != null) {
            label.append("/");
            label.append(product.getWasPriceData().getValue() == null ? "" : product.getWasPriceData().getValue());
        }
        if (product.getPrice() != null) {
            label.append("/");
            label.append(product.getPrice().getValue() == null ? "" : product.getPrice().getValue());
        }
        GTMUtil.pushPageInteractionEvent("similar style viewed",
                label.append("-").append(position).toString(),
                GTMUtil.getScreenName());
    }

    // Shows a product that was passed in before its full details arrive: one gallery image in
    // listing format, one high-resolution image, and a brand taken from the product, else its
    // colour-variant data, else empty. adapter is set to null so setHeaderUi builds a new adapter
    // that carries the high-resolution list.
    private void resetToNewProduct(Product productFromNotification) {
        List<String> listImageUrl = new ArrayList<>();
        listImageUrl.add(getProductImage(productFromNotification));
        List<String> listHRImageUrl = new ArrayList<>();
        listHRImageUrl.add(getProductImageHR(productFromNotification));
        adapter = null;
        setHeaderUi(listImageUrl, null, listHRImageUrl);
        setPriceUi(false, productFromNotification.getBrandName() != null ? productFromNotification.getBrandName() :
                        (productFromNotification.getFnlColorVariantData() != null && productFromNotification.getFnlColorVariantData().getBrandName() != null) ? productFromNotification.getFnlColorVariantData().getBrandName() : "",
                productFromNotification.getName() != null ? productFromNotification.getName() : "", productFromNotification.getPrice(), productFromNotification.getWasPriceData());
    }

    // Builds a one-entry map with the given Action and passes it under the PDP_Interaction name to
    // the instance from getCleverTapInstance().
    private void sendPdpInteractionCTEvent(String action) {
        HashMap<String, Object> eventAttribute = new HashMap<>();
        eventAttribute.put("Action", action);
        AJIOApplication.getCleverTapInstance().a("PDP_Interaction", eventAttribute);
    }

    // Restores both add-to-bag buttons, footer and in-page, to the mCartBtnText label with icon
    // and colour. The footer button uses this fragment's onClick, which opens the size slider when
    // no size is chosen; the in-page button gets its own listener that opens the size dialog
    // instead.
    private void setCartLayout() {
        mAddToCartLayout.setVisibility(View.VISIBLE);
        mAddToCartLayoutNonFooter.setVisibility(View.VISIBLE);
        mAddToCartLayout.setBackgroundColor(UiUtils.getColor(com.vallelia.ajio.R.color.light_fire_bush));
        mAddToCartLayoutNonFooter.setBackgroundColor(UiUtils.getColor(com.vallelia.ajio.R.color.light_fire_bush));
        mAddToCartImv.setVisibility(View.VISIBLE);
        mAddToCartImvNonFooter.setVisibility(View.VISIBLE);
        mAddToCartTv.setText(mCartBtnText);
        mAddToCartTvNonFooter.setText(mCartBtnText);
        // Re-attached here because setCartButtonUi removes both listeners in the out-of-stock
        // state.
        mAddToCartLayout.setOnClickListener(this);
        // Asks for a size when none is chosen, otherwise adds to bag or opens the bag depending on the button text
        mAddToCartLayoutNonFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                if (mPDPViewModel != null && mPDPViewModel.getSelectedProduct() == null) {
                    GTMUtil.pushButtonTapEvent("Add To Bag", "Add To Bag/Ask To Choose Size", GTMUtil.getScreenName());
                    showSizeDialog(mPDPViewModel.getSizeProductOptionList());
                    return;
                }
                // Label comparisons ignore case, so a configured label that differs from the
                // button text only in case still counts as the add state.
                if (mPDPViewModel != null && mCartBtnText.equalsIgnoreCase(mAddToCartTvNonFooter.getText().toString())) {
                    FirebaseAnalytics.getInstance(AJIOApplication.getContext()).a(mCartBtnText, new Bundle());
                    addToCart();
                    return;
                }
                if (getString(com.vallelia.ajio.R.string.view_bag).equalsIgnoreCase(mAddToCartTvNonFooter.getText().toString())) {
                    GTMUtil.pushButtonTapEvent("Click", "Go To Bag", GTMUtil.getScreenName());
                    startCartActivity();
                }
            }
        });
    }

    // Fills the shop-the-look dialog view. It passes 10 as ShopTheLookAdapter's third argument
    // (the inline row passes Integer.MAX_VALUE), pushes a widget-viewed event with the ensemble's
    // product count, wires the close button, and shows the combo message only when the bundle
    // offer is both enabled and available.
    private void setCompleteTheLook(Encapsule ensemble, boolean isVariantPresent, View view){
        if (!isAdded() || mActivity == null || mActivity.isFinishing() || ensemble == null || ensemble.getProducts() == null || ensemble.getProducts().isEmpty()) {
            return;
        }
        setShopTheLookRv(view,ensemble,10);
        Map<String,String> map = new HashMap<>();
        map.put("Event","WidgetViewed");
        map.put("WidgetId","ShopTheLook");
        map.put("PageType","Product");
        // PageId is the product code when it contains an underscore, otherwise the base product
        // code, the same rule the other widget events on this screen use.
        map.put("PageId",(mPDPViewModel.getProduct().getCode().contains("_"))?mPDPViewModel.getProduct().getCode():mPDPViewModel.getProduct().getBaseProduct());
        map.put("No.OfProducts",(ensemble.getProducts()!=null && ensemble.getProducts().size()!=0)?String.valueOf(ensemble.getProducts().size()):"0");
        DataGrinchUtil.pushCustomEvent(map);

        view.findViewById(com.vallelia.ajio.R.id.shop_the_look_overlay_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopTheLookDialog.dismiss();
            }
        });

        AjioTextView offerMessageTxt = view.findViewById(com.vallelia.ajio.R.id.tv_combooffermessage);
        if (ensemble.isBundleOfferEnabled() && ensemble.isBundleOfferAvailable()) {
            offerMessageTxt.setVisibility(View.VISIBLE);
            // The bundle discount is formatted through Utility.getCorrectedNumber after a rupee
            // sign and the primary product's name is appended after the formatted message.
            offerMessageTxt.setText(String.format(getString(com.vallelia.ajio.R.string.combooffermessage),
                    "₹" + Utility.getCorrectedNumber("" + ensemble.getBundleDiscount())) + " " + ensemble.getPrimaryProduct().getName());
        } else {
            offerMessageTxt.setVisibility(View.GONE);
        }
    }

    // Hides the size guide link unless the colour variant has a service URL, a plain URL, or (with
    // the android_enableSizeGuideUrl preference on) a desktop URL. The desktop-only case also
    // needs size guide data on the product. Example: only a desktop URL with the flag on but no
    // getProductSizeGuideData() hides the link.
    private void setGoToSizeGuideBtn(View view) {
        if (mActivity == null || mActivity.isFinishing() || mPDPViewModel == null) {
            return;
        }
        View linearLayout = view.findViewById(com.vallelia.ajio.R.id.goto_size_guide_layout);
        boolean isSizeGuideUrlAndroid = AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "android_enableSizeGuideUrl");
        if (mPDPViewModel.getProduct() == null || mPDPViewModel.getProduct().getFnlColorVariantData() == null
                || (TextUtils.isEmpty(mPDPViewModel.getProduct().getFnlColorVariantData().getSizeGuideServiceUrl())
                && TextUtils.isEmpty(mPDPViewModel.getProduct().getFnlColorVariantData().getSizeGuideUrl())
                && !(isSizeGuideUrlAndroid && !TextUtils.isEmpty(mPDPViewModel.getProduct().getFnlColorVariantData().getSizeGuideDesktop())))) {

            linearLayout.setVisibility(View.GONE);
            return;
        }

        if (isSizeGuideUrlAndroid && !TextUtils.isEmpty(mPDPViewModel.getProduct().getFnlColorVariantData().getSizeGuideDesktop()) && mPDPViewModel.getProduct().getProductSizeGuideData() == null) {
            linearLayout.setVisibility(View.GONE);
            return;
        }
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.setOnClickListener(this);
    }

    // Replaces the view's layout params with new RelativeLayout params of full width and
    // mHeaderHeight height, dropping any margins or rules it had before.
    private void setHeaderHeight(View parentView) {
        if (parentView == null) {
            return;
        }
        parentView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight));
    }

    // Request code 6 is what onActivityResult looks for to refresh the wishlist count after login.
    // An empty or null message is not put in the intent.
    private void setLoginScreen(int requestCode, String message) {
        if (mActivity == null || mActivity.isFinishing()) return;

        Intent intentLogin = new Intent(mActivity, BaseLoginActivity.class);
        intentLogin.putExtra("PAGE", requestCode);

        if(message != null && !message.isEmpty()) {
            intentLogin.putExtra("resetpasswordmessage", message);
        }

        startActivityForResult(intentLogin, 6);
    }

    // Renders a newly loaded product and starts the requests that depend on it. Order matters
    // because later steps read what earlier ones stored: the product goes on the view model first,
    // size options are derived next, and the price, colour and size UIs read those values. Similar
    // products and the ensemble are requested after the main UI, followed by analytics.
    private void setProductDetailView(Product product, boolean isAddClosetDone) {
        if (product == null) return;
        showContentData();
        // populate() runs before the product is stored, so everything below reads the populated
        // object.
        product.populate();
        mPDPViewModel.setProduct(product);

        // Runs only when no core category has been saved yet and the brick category is Men or
        // Women (any case). It then saves the category name and its /shop path once; later
        // products never overwrite them.
        if (TextUtils.isEmpty(AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "CORE_CATEGORY_ID"))
                && !TextUtils.isEmpty(product.getBrickCategory()) && (product.getBrickCategory().equalsIgnoreCase("Men") || product.getBrickCategory().equalsIgnoreCase("Women"))) {
            String category;
            String categoryId;

            if (product.getBrickCategory().equalsIgnoreCase("Men")) {
                category = "Men";
                categoryId = "/shop/men";

            } else {
                category = "Women";
                categoryId = "/shop/women";
            }
            AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(),"CORE_CATEGORY_NAME",category);
            AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(),"CORE_CATEGORY_ID",categoryId);

            HashMap<String, Object> eventAttribute = new HashMap<String, Object>();
            eventAttribute.put("Name", category + "_core");
            AJIOApplication.getCleverTapInstance().a("Category_auto set", eventAttribute);


        }
        if (mPDPViewModel.getProduct().getFnlColorVariantData() != null) {
            mPDPViewModel.setToolbarTitle(mPDPViewModel.getProduct().getFnlColorVariantData().getBrandName());
        }

        mPDPViewModel.updateSizeProductOptionList();
        mPDPViewModel.getModelInfo();
        getCapsuleCollection(mPDPViewModel.getProduct().getCode());
        mPDPViewModel.setScreenName();

        if (!TextUtils.isEmpty(product.getBrickCategory())) {
            mPDPViewModel.sendCategoryDataToCleverTap(product.getBrickCategory());
        }
        mPDPViewModel.sendViewProductAppsFlyerEvent();

        updateCartClosetUi();

        // A mobile app video URL makes the gallery show the play button; the high-resolution list
        // is null here, so a reused adapter keeps whatever it had.
        if (mPDPViewModel.getProduct().getFnlColorVariantData() != null && !TextUtils.isEmpty(mPDPViewModel.getProduct().getFnlColorVariantData().getMobileAppVideoUrl())) {
            setHeaderUi(mPDPViewModel.getProduct().getProductGalleryImageUrls(), mPDPViewModel.getProduct().getFnlColorVariantData().getMobileAppVideoUrl(), null);
        } else {
            setHeaderUi(mPDPViewModel.getProduct().getProductGalleryImageUrls(), null, null);
        }

        // The initial price is the price of the first variant whose stock level is above 0.
        // Example: stock levels 0, 0 and 5 take the third variant's price. With no such variant
        // the initial price is not set here.
        if(mPDPViewModel.getProduct().getVariantOptions()!=null)
        {
            for(int i=0; i<mPDPViewModel.getProduct().getVariantOptions().size();i++)
            {
                if(mPDPViewModel.getProduct().getVariantOptions().get(i).getStock()!=null && mPDPViewModel.getProduct().getVariantOptions().get(i).getStock().getStockLevel()>0) {
                    mPDPViewModel.setInitialPrice(Double.parseDouble(mPDPViewModel.getProduct().getVariantOptions().get(i).getPriceData().getValue()));
                    break;
                }
            }

        }

        // Promotions come before setPriceUi so the adapter already exists if refreshOffersView is
        // called while prices are applied.
        setPromotionUi(mPDPViewModel.getProduct().getPotentialPromotions(),mPDPViewModel.getProduct().isBundleOfferAvailable());
        mPDPViewModel.setPriceUi();
        if (mPDPViewModel.getProduct().getFnlColorVariantData() != null && mPDPViewModel.getProduct().getFnlColorVariantData().getColor() != null) {
            setColourUi(mPDPViewModel.getColorList(), mPDPViewModel.getProduct().getFnlColorVariantData().getColor());
        } else {
            setColourUi(mPDPViewModel.getColorList(), null);
        }
        setSizeUI(mPDPViewModel.getSizeProductOptionList());
        setProductDescriptionUi(mPDPViewModel.getDescriptionDataList());
        mPDPViewModel.setMandatoryDisclosureUi(true);
        setCartButtonUi(mPDPViewModel.isStockAvailable(), false);

        // The pin panel is first drawn in its empty state, then a cached pincode triggers a check
        // without the progress bar.
        if (this.mPDPViewModel.getProduct() != null) {
            setPinCheckUI(true,null,this.mPDPViewModel.getProduct().getReturnTitle(),this.mPDPViewModel.getProduct().getReturnContent(),this.mPDPViewModel.getProduct().getReturnUrl());
            if (!TextUtils.isEmpty(AJIOApplication.getCachedPinCode(AJIOApplication.getContext()))) {
                getCodAvailability(AJIOApplication.getCachedPinCode(AJIOApplication.getContext()), false);
            }
        }
        checkStock();


        mPDPViewModel.getSimilarProducts(mPDPViewModel.getProduct().getCode());
        getEnsamble(mPDPViewModel.getProduct().getCode(), false, mPDPViewModel.getProduct().isBundleOfferAvailable());

        if (this.mPDPViewModel.getProduct() != null && !TextUtils.isEmpty(mPDPViewModel.getProduct().getCode())) {
            gw logger = gw.a((Context) AJIOApplication.getContext());
            Bundle params = new Bundle();
            params.putString("fb_content_id", mPDPViewModel.getProduct().getCode());
            params.putString("fb_currency", "INR");
            params.putString("fb_content_type", "product");
            // Double.valueOf accepts a trailing d, so this default parses to 0.0 when the product
            // has no price.
            String price = "0.0d";

            if (mPDPViewModel.getProduct().getPrice() != null) {
                price = mPDPViewModel.getProduct().getPrice().getValue();
                // Only in-stock products are added to recently viewed, with the price parsed as a
                // float. Otherwise the list is just fetched, so the section still renders.
                if(mPDPViewModel.isStockAvailable()) {
                    mPDPViewModel.addRecentlyViewed(mPDPViewModel.getProduct().getCode(), Float.valueOf(mPDPViewModel.getProduct().getPrice().getValue()));
                }else {
                    mPDPViewModel.getRecentlyViewedProducts();
                }
            } else {
                mPDPViewModel.getRecentlyViewedProducts();
            }
            Double productPrice = 0.0d;
            // A non-numeric price is logged and leaves productPrice at 0.0, so the event below
            // still goes out.
            try {
                productPrice = Double.valueOf(price);
            } catch (NumberFormatException e) {
                AppUtils.logExceptionInFabric(e);
            }
            logger.a("fb_mobile_content_view", productPrice, params);
            AJIOApplication.setTrackerScreenName("Product Details Screen");
            if (mPDPViewModel.getProduct() != null && mPDPViewModel.getProduct().getFnlColorVariantData() != null && mPDPViewModel.getProduct().getPrice() != null) {
                String wasValue = "";
                if(mPDPViewModel.getProduct().getVariantOptions()!=null && mPDPViewModel.getProduct().getVariantOptions().size()>0 && mPDPViewModel.getProduct().getVariantOptions().get(0).getWasPriceData()!=null) {
                    wasValue = mPDPViewModel.getProduct().getVariantOptions().get(0).getWasPriceData().getValue();
                }
                String data = "Currency: INR, Product Id: " + mPDPViewModel.getProduct().getCode()
                        + ", Price: " + price + ", Name: " + mPDPViewModel.getProduct().getName()
                        + ", Category: " + mPDPViewModel.getProduct().getVariantType() + ", Discounted Amount: "
                        + wasValue + ", Amount: " + productPrice;

                new StringBuilder("Data:").append(data).append(":: Brand :")
                        .append(mPDPViewModel.getProduct().getFnlColorVariantData().getBrandName());

                AJIOApplication.trackEvents("Product Viewed", "Product Viewed", data, 1L);
                GTMUtil.pushScreenInteractionEvent("PDP Viewed",mPDPViewModel.getProduct().getCode()+ " : All PDPs", GTMUtil.getScreenName());
                GAEcommerceUtil.pushProductDetails(mPDPViewModel.getProduct().getName(), mPDPViewModel.getProduct().getCode(), price, mPDPViewModel.getProduct().getFnlColorVariantData().getBrandName(),
                        mPDPViewModel.getProduct().getFnlProductData().getPlanningCategory(), GTMUtil.getScreenName());

                HashMap<String, Object> eventAttribute = new HashMap<String, Object>();
                eventAttribute.put("SKU", mPDPViewModel.getProduct().getCode());
                eventAttribute.put("Name", mPDPViewModel.getProduct().getName());
                eventAttribute.put("Product_url", mPDPViewModel.getProduct().getUrl());
                eventAttribute.put("Final_price", price);
                eventAttribute.put("MRP", wasValue);

                if (!TextUtils.isEmpty(mPDPViewModel.getToolbarTitle())) {
                    eventAttribute.put("Brand", mPDPViewModel.getToolbarTitle());
                }

                if (mPDPViewModel.getProduct().getFnlProductData() != null && mPDPViewModel.getProduct().getFnlProductData().getPlanningCategory() != null) {
                    eventAttribute.put("Category", mPDPViewModel.getProduct().getFnlProductData().getPlanningCategory());
                }

                if (mPDPViewModel.getProduct().getFnlProductData() != null && mPDPViewModel.getProduct().getFnlProductData().getProductGroups() != null)
                    eventAttribute.put("Vertical", mPDPViewModel.getProduct().getFnlProductData().getProductGroups());

                String mPlaningCategory = null;
                if (mPDPViewModel.getProduct().getFnlColorVariantData() != null) {
                    mPlaningCategory = mPDPViewModel.getProduct().getFnlColorVariantData().getBrickName();
                }
                if (TextUtils.isEmpty(mPlaningCategory)) {
                    mPlaningCategory = mPDPViewModel.getProduct().getBrickName();
                }
                if (!TextUtils.isEmpty(mPlaningCategory)) {
                    eventAttribute.put("Brick", mPlaningCategory);
                }

                AJIOApplication.getCleverTapInstance().a("PDP_Viewed", eventAttribute);


                //AppsFlyer
                eventAttribute.remove("Vertical");
                eventAttribute.remove("Product_url");
                eventAttribute.remove("Name");
                eventAttribute.remove("Brick");
                eventAttribute.remove("SKU");
                // Falls back to the base product code when the product code is null.
                eventAttribute.put("af_content_id", mPDPViewModel.getProduct().getCode()==null?mPDPViewModel.getProduct().getBaseProduct():mPDPViewModel.getProduct().getCode());
                eventAttribute.remove("Final_price");
                eventAttribute.put("af_price", price);
                AJIOApplication.trackAppsFlyerEvent("PDP_viewed", eventAttribute);


                Map<String, String> params2 = new HashMap<>();
                params2.put("Event", "PageView");
                params2.put("PageType", "Product");
                params2.put("PageId", mPDPViewModel.getProduct().getCode());
                params2.put("Price", mPDPViewModel.getProduct().getPrice().getValue());
                if(mPDPViewModel.getProductOptionItem()!=null) {
                    params2.put("Discount", mPDPViewModel.getDiscount(mPDPViewModel.getProductOptionItem()));
                }
                // substring drops the last character of each size string; an empty string sends an
                // empty value instead.
                params2.put("SizesAvailable", (!TextUtils.isEmpty(mPDPViewModel.getAvailableSize())) ? mPDPViewModel.getAvailableSize().substring(0, mPDPViewModel.getAvailableSize().length()-1) : "");
                params2.put("SizesOOS", (!TextUtils.isEmpty(mPDPViewModel.getOosSize()))? mPDPViewModel.getOosSize().substring(0, mPDPViewModel.getOosSize().length()-1) : "");
                DataGrinchUtil.pushCustomEvent(params2);

                Firebase firebaseUtil = Firebase.getInstance();
                firebaseUtil.pushProductEvent("view_item", mPDPViewModel.getProduct(), 2);
            }
        }
    }



    // Builds a new horizontal layout manager and a new adapter on every call. i is passed through
    // as ShopTheLookAdapter's third argument.
    private void setShopTheLookRv(View view, Encapsule encapsule, int i) {
        RecyclerView shopTheLookRv = view.findViewById(R.id.complete_the_look_rv);
        LinearLayoutManager senseLinearLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        shopTheLookRv.setNestedScrollingEnabled(false);
        shopTheLookRv.setLayoutManager(senseLinearLayout);
        ShopTheLookAdapter adapter = new ShopTheLookAdapter(this, encapsule,i);
        shopTheLookRv.setAdapter(adapter);
    }

    // Fills one size panel inside the given view, either the inline page section or the bottom
    // slider. Header and tooltip appear only after a size is selected. The list scrolls to the
    // first in-stock size, arrows appear when the estimated width exceeds the screen, and the
    // caption shows either the chosen size in bold dark text or the select-size prompt in grey.
    private void setSizeUI(View view, LinearLayoutManager layoutManager, final List<ProductOptionVariant> variants) {
        if (mActivity == null || mActivity.isFinishing() || mPDPViewModel == null) {
            return;
        }
        TextView sizeHeaderText = view.findViewById(R.id.pdp_size_info_tv_header);
        TextView sizeToolTipText = view.findViewById(R.id.pdp_size_tool_tip);
        String[] toolTipTexts = null;
        if (mPDPViewModel != null && mPDPViewModel.getSelectedProduct() != null && mPDPViewModel.getSelectedProduct().getValue() != null)
            toolTipTexts = mPDPViewModel.getSizeToolTipText();
        // The tooltip array gives the header text at index 0 and an optional tooltip at index 1; a
        // missing or invalid second entry hides only the tooltip.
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
        if (variants != null && variants.size() > 0) {
            // index of the first variant in stock
            int inStockSize = 0;
            // Example: sizes S (out), M (out), L (in) stop the count at 2, so the list scrolls to
            // L. If no size is in stock the count equals the list size.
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
            // Width estimate: Utility.dpToPx(25) times the trimmed length of the first size value,
            // times the number of sizes; for example six sizes whose first value is XL estimate 6
            // × 2 × dpToPx(25). The first value's length is used for every item.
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
                // Bold dark text means a size is chosen; the else branch uses a different bold
                // font in grey for the prompt.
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

    // Same steps as setSizeUI(View, LinearLayoutManager, List), except that the container is read
    // as a LinearLayout. It fills the size list inside the add-to-bag size dialog.
    private void setSizeUIForDialog(View view, LinearLayoutManager layoutManager, final List<ProductOptionVariant> variants) {
        if (mActivity == null || mActivity.isFinishing() || mPDPViewModel == null) {
            return;
        }
        TextView sizeHeaderText = view.findViewById(R.id.pdp_size_info_tv_header);
        TextView sizeToolTipText = view.findViewById(R.id.pdp_size_tool_tip);
        String[] toolTipTexts = null;
        if (mPDPViewModel != null && mPDPViewModel.getSelectedProduct() != null && mPDPViewModel.getSelectedProduct().getValue() != null)
            toolTipTexts = mPDPViewModel.getSizeToolTipText();
        // As in the inline panel, header and tooltip only appear once a size is selected.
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
            // Counts the leading out-of-stock sizes so the dialog's list opens at the first size
            // that can be bought.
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
            // Same width estimate as the inline panel: 25 dp per character of the first size
            // value, times the number of sizes, compared with the screen width.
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
            // setGoToSizeGuideBtn looks up the size guide link inside this dialog view, so the
            // dialog gets its own link state.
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

    // Starts the ADDING dots. Icons are hidden, and every 300 ms from now the task posts to the UI
    // thread, cycling ADDING. → ADDING.. → ADDING... and back. TimerTask.run executes on the
    // Timer's own thread, which is why every view update goes through runOnUiThread.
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
        // Any earlier timer is stopped first so two tasks never write the label at the same time.
        cancelTimer();
        timer = new Timer();
        timer.scheduleAtFixedRate(timerTask, 0, 300);
    }

    // Stops and hides the dotted progress bar; does nothing before the view exists or once the
    // activity is finishing.
    @Override
    public void dismissProgressDialog() {
        if (mActivity == null || mActivity.isFinishing() || dottedProgressBar == null) {
            return;
        }
        dottedProgressBar.stop();
        dottedProgressBar.setVisibility(View.GONE);
    }

    // Re-enables both buttons, clears isAddingToCart and stops the dots. With isCartRequest false
    // the add label is restored through setCartLayout; with true the caller has already set the
    // final label.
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

    // Opens the login screen with page 0 and an empty message, which setLoginScreen leaves out of
    // the intent.
    private void showLoginDialog(BaseActivity.REQUESTTYPE requestFrom) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        setLoginScreen(0, "");
    }

    // Closes this screen with RESULT_OK and SHOW_CART and clearTabstack set to true. When the host
    // activity has a parent activity, entries are first popped from the child back stack of that
    // parent's CartFragment, provided it holds more than one.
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

    // Decision tree for adding the selected size. A guest with an access token is logged in
    // anonymously and the login observer calls back here. A guest without a guid first fetches
    // one, and notifier resumes this method. A guest with a guid, or a logged-in user with a cart
    // id, adds quantity 1 of the selected size. A logged-in user without a cart id fetches one
    // first. Without a selected size code nothing is sent.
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

    // Sets isBundleClicked before closing the dialog, then opens BundleOffersFragment for the
    // given ensemble through the host activity. A null ensemble only closes the dialog.
    @Override
    public void onAddToBundleClick(Encapsule capsule) {
        if (shopTheLookDialog != null && shopTheLookDialog.isShowing()) {
            isBundleClicked = true;
            shopTheLookDialog.dismiss();
        }
        if (capsule == null) {
            return;
        }
        BundleOffersFragment fragment = BundleOffersFragment.newInstance(capsule, "");
        if (mActivity != null && !mActivity.isFinishing())
            mActivity.addFragment(fragment, BundleOffersFragment.class.getName(),
                    true);
    }

    // Guests are sent to the login screen instead. Logged-in users pass the adapter's product,
    // size and position straight to onAddToClosetBtnClick.
    @Override
    public void addToCloset(Product product,final String selectedSize,int position) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (!mUserViewModel.isUserOnline()) {
            showLoginDialog(BaseActivity.REQUESTTYPE.CLOSET_REQUEST);
            return;
        }
        onAddToClosetBtnClick(product,selectedSize,position);
    }

    // The product is stored on the view model before the request because the closet observer reads
    // it back for the local record and the analytics.
    public void onAddToClosetBtnClick(Product product,String selectedSize,int position) {
        showProgressDialog();
        mPDPViewModel.setSaveForLaterProduct(product);
        mPDPViewModel.addToCloset(selectedSize,position);
    }

    // Hides the sticky footer once the in-page button row is on screen. The end marker's top
    // (window y) is compared with the bottom of the scroll view's hit rectangle; for example a
    // bottom of 1700 and a marker top of 1500 hide the footer, and 1800 shows it.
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
        // The cast means this fragment can only be hosted by ProductDetailActivity; any other host
        // fails here.
        mActivity = (ProductDetailActivity) getActivity();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 6 is the request code used by setLoginScreen; after a login the wishlist count is
        // refreshed if the user is now logged in.
        if (requestCode == 6) {
            if (mUserViewModel.isUserOnline() && mPDPViewModel != null) {
                mPDPViewModel.getWishListCount();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Empty codes are ignored. The similar flag is stored on the view model before the request
    // because the details observer reads it back and passes it to setProductDetailView.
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

    // productCode here is the pincode callers pass in. The pickup code is the selected size's
    // code, else the product code given by the view model. If either is empty no request is made.
    // showProgress is stored so the COD observer knows whether to dismiss the progress bar.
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
        mPDPViewModel.setShowLoading(showProgress);
        if (showProgress) {
            showProgressDialog();
        }
        mPDPViewModel.getPDPCODAvailbilty(productCode, productPickupCode);
    }

    // An empty code hides the recently viewed section instead of sending a request.
    public void fetchRecentlyViewedProductInfo(String productCode) {
        if (TextUtils.isEmpty(productCode)) {
            setRecentlyViewedProducts(null);
            return;
        }
        mPDPViewModel.fetchRecentlyViewedProductInfo(productCode);
    }

    // The capsule section is hidden before each request, so the previous product's capsule does
    // not stay on screen while the new one loads.
    public void getCapsuleCollection(String collectionName) {
        if (TextUtils.isEmpty(collectionName)) {
            return;
        }
        setCapsuleView(null, null, null, null);
        mPDPViewModel.getPDPCapsule(collectionName);
    }

    // Starts the activity class looked up by name, passing the bundle under BUNDLE_DATA_KEY.
    @Override
    public void launchFeature(String featureName, Bundle bundle) {
        Class clazz = UiUtils.getClassFromName("com.vallelia.ajio.ondemand.youtube.VideoPlayerActivity");
        Intent videoIntent = new Intent(getActivity(), clazz);
        videoIntent.putExtra("BUNDLE_DATA_KEY", bundle);
        startActivity(videoIntent);
    }

    // The widget-click event is pushed first, so it is sent even when the activity is already
    // finishing. The capsule id then goes back to the caller as SHOW_CAPSULE with the tab type,
    // and this screen finishes.
    public void navigateToParticularCapsule(String collectionId, String collectionName) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Event", "WidgetClick");
        paramsMap.put("PageType", "Product");
        paramsMap.put("PageId", mPDPViewModel.getProduct().getCode().contains("_") ?
                mPDPViewModel.getProduct().getCode() : mPDPViewModel.getProduct().getBaseProduct());
        paramsMap.put("WidgetId", "Shop The Capsule");
        paramsMap.put("WidgetName", collectionName);
        paramsMap.put("ProductId", collectionId);
        paramsMap.put("ProductPosition", "0");

        DataGrinchUtil.pushCustomEvent(paramsMap);
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        Intent returnIntent = new Intent();
        Bundle bundleData = new Bundle();
        bundleData.putString("SHOW_CAPSULE", collectionId);
        returnIntent.putExtras(bundleData);
        returnIntent.putExtra(DataConstants.TAB_TYPE, tabType);
        mActivity.setResult(BaseActivity.RESULT_OK, returnIntent);
        mActivity.finish();
    }














    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When getFirebaseRemoteConfig() returns an object, the label is what its c call returns
        // for pdpBtnText; otherwise it is the add_to_bag string. The click handlers later compare
        // button text against this exact value.
        mCartBtnText = AJIOApplication.getContext().getFirebaseRemoteConfig() != null ? AJIOApplication.getContext().getFirebaseRemoteConfig()
                .c("pdpBtnText") : UiUtils.getString(R.string.add_to_bag);

        // The shared factory's repo is set right before each get, so every view model is created
        // with the repo set just above it. ViewModelProviders.of(this, ...) keeps the instances
        // for this fragment across configuration changes.
        ViewModelFactory mFactory = ViewModelFactory.getInstance(getActivity());
        mFactory.setRepo(new UserRepo());
        mUserViewModel = ViewModelProviders.of(this, mFactory).get(UserViewModel.class);
        mFactory.setRepo(new PDPRepo());
        mPDPViewModel = ViewModelProviders.of(this, mFactory).get(PDPViewModel.class);
        // Registers this fragment as the view model's PdpView, which is what the PdpView methods
        // below implement.
        mPDPViewModel.setPdpView(this);
        mFactory.setRepo(new LoginRepository());
        mLoginViewModel = ViewModelProviders.of(this, mFactory).get(LoginViewModel.class);

        mFactory.setRepo(new CartRepo());
        mCartViewModel = ViewModelProviders.of(this, mFactory).get(CartViewModel.class);

        if (getArguments() != null) {
            mPDPViewModel.setStoreId(getArguments().getString("STORE_ID", null));
        }
        // The screen name gets a suffix that depends on whether a store id arrived in the
        // arguments.
        GTMUtil.setScreenName("UnKnown/PDP Screen"
                + (mPDPViewModel.getStoreId() == null ? "/ajio" : "/sis-" + mPDPViewModel.getStoreId()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment only inflates here; view wiring happens in onViewCreated, after the view
        // exists.
        return inflater.inflate(R.layout.product_detail_old, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pending view model requests and the ADDING timer are stopped so neither runs against a
        // detached fragment.
        mPDPViewModel.cancelRequests();
        cancelTimer();
    }

    // Always consumes back. An open size slider is animated away first, and its parent is hidden
    // when the animation ends; otherwise the activity finishes.
    @Override
    public boolean onBackClick() {
        if (mSliderSizeParentLayout != null && mSliderSizeParentLayout.getVisibility() == View.VISIBLE && mSliderSizeLayout != null) {
            mSliderSizeLayout.startAnimation(slideBottomAnimation);
        } else {
            if (mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
            }
        }
        return true;
    }

    // Maps the toggled panel to an analytics section name. Unknown ids push an empty section. The
    // footer check is posted 10 ms later.
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        String section = "";
        String action = isChecked ? "EXPAND" : "COLLAPSE";
        switch (button.getId()) {
            case R.id.capsule_toggle_expand:
                section = "Capsule";
                break;
            case R.id.expand_desc:
                section = "Product Details";
                break;
            case R.id.expand_pincode:
                section = "DELIVERY & RETURNS";
                break;
            case R.id.shop_the_look_toggle_expand:
                section = "STL";
                break;
            case R.id.similar_products_toggle_expand:
                section = "Similar product";
                break;
            default:
                break;
        }
        GTMUtil.pushButtonTapEvent(action, section, GTMUtil.getScreenName());
        // Let the layout settle before re-evaluating the footer
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                changeFooterVisibility();
            }
        }, 10L);
    }

    // Single click handler for the footer add-to-bag button, toolbar items, share, size guide,
    // colour and size arrows, pincode controls, description toggles, slider background,
    // save-for-later and the video button.
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_to_cart_layout:
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                // With no size chosen, the first tap opens the size slider; a tap while the slider
                // is already open asks the user to pick a size.
                if (mPDPViewModel != null && mPDPViewModel.getSelectedProduct() == null) {
                    GTMUtil.pushButtonTapEvent("Add To Bag", "Add To Bag/Ask To Choose Size", GTMUtil.getScreenName());
                    if (mSliderSizeParentLayout != null && mSliderSizeParentLayout.getVisibility() == View.VISIBLE) {
                        mActivity.showNotification(getString(R.string.select_the_size));
                        return;
                    }
                    showSizeSlider(mPDPViewModel.getSizeProductOptionList());
                    return;
                }
                // With a size chosen, an open slider is animated away before the add or go-to-bag
                // step.
                if (mSliderSizeParentLayout != null && mSliderSizeLayout != null
                        && mSliderSizeParentLayout.getVisibility() == View.VISIBLE) {
                    mSliderSizeLayout.startAnimation(slideBottomAnimation);
                }
                // The label decides the action: the add label adds, the view_bag label opens the
                // bag. Any other label, such as out of stock, falls through without doing
                // anything.
                if (mPDPViewModel != null && mCartBtnText.equalsIgnoreCase(mAddToCartTv.getText().toString())) {
                    FirebaseAnalytics.getInstance(AJIOApplication.getContext()).a(mCartBtnText, new Bundle());
                    addToCart();
                    return;
                }
                if (getString(R.string.view_bag).equalsIgnoreCase(mAddToCartTv.getText().toString())) {
                    GTMUtil.pushButtonTapEvent("Click", "Go To Bag", GTMUtil.getScreenName());
                    startCartActivity();
                }
                return;
            case R.id.back_to_top:
                mScrollView.fullScroll(View.FOCUS_UP);
                return;
            case R.id.footer_pdp_btn_share:
                if (mPDPViewModel != null) {
                    mPDPViewModel.onShareBtnClick();
                }
                return;
            case R.id.goto_size_guide_layout:
                if (mPDPViewModel != null) {
                    mPDPViewModel.onGoToSizeGuideBtnClick();
                }
                return;
            case R.id.pdp_Imv_next_color:
                goToNextColor();
                return;
            case R.id.pdp_Imv_next_size:
                goToNextSize();
                return;
            case R.id.pdp_Imv_prev_color:
                goToPreviousColor();
                return;
            case R.id.pdp_Imv_prev_size:
                goToPreviousSize();
                return;
            case R.id.pdp_toolbar_imv_back:
                if (mActivity != null && !mActivity.isFinishing()) {
                    GTMUtil.pushButtonTapEvent("Header Click", "Back Button", GTMUtil.getScreenName());
                    mActivity.onBackPressed();
                }
                return;
            case R.id.pdp_toolbar_layout_cart:
                if (mActivity != null && !mActivity.isFinishing()) {
                    GTMUtil.pushButtonTapEvent("Header Click", "Proceed to Bag", GTMUtil.getScreenName());
                    startCartActivity();
                }
                return;
            case R.id.pdp_toolbar_layout_closet:
                GTMUtil.pushButtonTapEvent("Header Click", "Proceed to closet", GTMUtil.getScreenName());
                // Guests are sent to login; logged-in users return SHOW_CLOSET to the caller and
                // this screen finishes.
                if (!mUserViewModel.isUserOnline()) {
                    showLoginDialog(BaseActivity.REQUESTTYPE.CLOSET_REQUEST);
                    return;
                }
                if (mActivity != null && !mActivity.isFinishing()) {
                    Intent returnIntent = new Intent();
                    Bundle extras = new Bundle();
                    extras.putBoolean("SHOW_CLOSET", true);
                    returnIntent.putExtras(extras);
                    mActivity.setResult(Activity.RESULT_OK, returnIntent);
                    mActivity.finish();
                }
                return;
            case R.id.pincode_change:
                // Unlocks the field for a new entry. isChangePinBtnEnabled is left as it is, so if
                // it is false the next check tap still goes through the unlock branch first.
                if (mPinCodeEt != null && mPinCodeCheckBtn != null) {
                    mPinCodeEt.setEnabled(true);
                    mPinCodeCheckBtn.setClickable(true);
                    mPinCodeCheckBtn.setText(getString(R.string.change));
                }
                return;
            case R.id.pincode_check:
                if (mPinCodeEt == null || mPinCodeCheckBtn == null) {
                    return;
                }
                // First tap unlocks the field for editing, the next one checks the entered pincode
                if (!isChangePinBtnEnabled) {
                    isChangePinBtnEnabled = true;
                    mPinCodeEt.setEnabled(true);
                    mPinCodeCheckBtn.setText(getString(R.string.check));
                    mPinCodeEt.requestFocus();
                    mPinCodeEt.setSelection(mPinCodeEt.getText().length());
                    UiUtils.showSoftInput(mPinCodeEt);
                    return;
                }
                // Any entry of six or more characters is sent; for example 56003 (five digits)
                // shows the enter-pincode prompt, clears the previous delivery rows and records a
                // validation event.
                if (!mPinCodeEt.getText().toString().isEmpty() && mPinCodeEt.getText().toString().length() >= 6) {
                    pincodeValue = mPinCodeEt.getText().toString();
                    getCodAvailability(pincodeValue, true);
                    return;
                }
                mActivity.showNotification(getString(R.string.enter_pincode));
                pinCodeDetailLayout.removeAllViews();
                GTMUtil.pushEvent("validation", "Alert Less Than Six Digits Pincode", "Pincode", GTMUtil.getScreenName());
                return;
            case R.id.product_gallery_close:
                if (mALertDialog != null) {
                    mALertDialog.dismiss();
                    mALertDialog = null;
                }
                return;
            case R.id.row_pdp_description_layout_other_info:
                // Toggles the disclosure list and swaps the arrow icon; the expand direction also
                // records an analytics tap.
                if (mOtherInfoLayout != null && mDisclosureDynamicLayout != null) {
                    if (mDisclosureDynamicLayout.getVisibility() == View.GONE) {
                        mOtherInfoImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_other_collapse));
                        GTMUtil.pushButtonTapEvent("PDP: Click", "Disclosure details", GTMUtil.getScreenName());
                        mDisclosureDynamicLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    mOtherInfoImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_other_expand));
                    mDisclosureDynamicLayout.setVisibility(View.GONE);
                }
                return;
            case R.id.row_pdp_description_tv_more_less:
                // The first four description rows always stay visible
                int firstHiddenRow = 4;
                // The label text is the state: containing More means collapsed. Expanding shows
                // children from index 4 onward and shows the other-info row only when there are
                // disclosures; collapsing hides those rows, the disclosures and the other-info
                // row.
                if (mMoreLessDetailTv.getText().toString().contains("More")) {
                    mMoreLessDetailTv.setText(UiUtils.getString(R.string.less_details));
                    mMoreLessImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_moredetail_collapse));
                    GTMUtil.pushButtonTapEvent("PDP: Click", "More product details", GTMUtil.getScreenName());
                    for (int i = firstHiddenRow; i < mDescDynamicLayout.getChildCount(); i++) {
                        mDescDynamicLayout.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                    if (mDisclosureDynamicLayout.getChildCount() > 0) {
                        mOtherInfoImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_other_expand));
                        mOtherInfoLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    mOtherInfoLayout.setVisibility(View.GONE);
                    return;
                }
                mMoreLessDetailTv.setText(UiUtils.getString(R.string.more_details));
                mMoreLessImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_moredetail_expand));
                for (int i = firstHiddenRow; i < mDescDynamicLayout.getChildCount(); i++) {
                    mDescDynamicLayout.getChildAt(i).setVisibility(View.GONE);
                }
                mDisclosureDynamicLayout.setVisibility(View.GONE);
                mOtherInfoImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_other_collapse));
                mOtherInfoLayout.setVisibility(View.GONE);
                return;
            case R.id.row_pdp_slider:
                // A tap on the slider background hides it at once, without the slide-out
                // animation.
                if (mSliderSizeParentLayout != null) {
                    mSliderSizeParentLayout.setVisibility(View.GONE);
                }
                return;
            case R.id.save_for_later_layout:
                // Guests go to login; logged-in users save the current product through
                // saveForLater.
                if (!mUserViewModel.isUserOnline()) {
                    navigateToLoginScreen(BaseActivity.REQUESTTYPE.CLOSET_REQUEST);
                    return;
                }
                saveForLater();
                return;
            case R.id.video_play_button:
                // The video URL is held in the button's tag by setHeaderUi, and a missing tag
                // means there is no video to play.
                if (mActivity != null && !mActivity.isFinishing() && view.getTag() instanceof String) {
                    String videoUrl = (String) view.getTag();
                    Bundle videoBundle = new Bundle();
                    videoBundle.putString("BUNDLE_VIDEO_URL", videoUrl);
                    videoBundle.putSerializable("BUNDLE_VIDEO_TYPE", VideoType.VIMEO);
                    DynamicFeatureHandler.Companion.getInstance(getActivity())
                            .loadAndLaunchModule(UiUtils.getString(R.string.feature_youtube), this, videoBundle);
                }
                return;
            default:
                break;
        }
    }

    // color is a variant product code here: it is passed straight to getProductDetails. Taps are
    // ignored while an add to bag is running. adapter is set to null so the gallery is rebuilt,
    // and the analytics PageId still uses the code of the product shown before the switch.
    @Override
    public void onColorClick(String color) {
        if (mActivity != null && !mActivity.isFinishing() && !isAddingToCart && !TextUtils.isEmpty(color) && mPDPViewModel != null) {
            sendPdpInteractionCTEvent("Color_selected");
            adapter = null;
            getProductDetails(color, false);

            // Analytics event for colour variant selection
            Map<String, String> map = new HashMap<>();
            map.put("Event", "ColorVariantSelection");
            map.put("PageType", "Product");
            map.put("PageId", mPDPViewModel.getProduct().getCode());
            map.put("ColourVariantSelected", color);
            DataGrinchUtil.pushCustomEvent(map);
        }
    }

    // Records the offer click, then opens the offer's details URL; on the cart tab the URL goes
    // back to the caller through navigateToPLP instead.
    @Override
    public void onOfferDescriptionClick(ProductPromotion productPromotion) {
        if (productPromotion == null) {
            return;
        }

        // Analytics offer click event
        Map<String, String> map = new HashMap<>();
        map.put("Event", "OfferClick");
        map.put("PageType", "Product");
        map.put("OfferName", !TextUtils.isEmpty(productPromotion.getTitle()) ? productPromotion.getTitle().trim() : "");
        map.put("PageId", mPDPViewModel.getProduct().getCode());
        DataGrinchUtil.pushCustomEvent(map);
        String offerTitle;
        if (productPromotion.getTitle() != null && !productPromotion.getTitle().isEmpty()) {
            // Html.fromHtml turns markup in the title into plain text before it is used in the
            // event name, which then starts with Offer_.
            offerTitle = "Offer_" + Html.fromHtml(productPromotion.getTitle().trim());
        } else {
            offerTitle = "Offer_";
        }
        GTMUtil.pushEvent(offerTitle, "PDP: Click", "offerclick (App)", GTMUtil.getScreenName());
        if (tabType == DataConstants.TAB_STACK_PARENT_TYPE_CART) {
            navigateToPLP(productPromotion.getDetailsURL().trim());
            return;
        }
        WebLinkUiUtils.getInstance().setPageLink(mActivity, productPromotion.getDetailsURL().trim());
    }

    // URL-only variant of the offer click: same cart-tab rule, but no analytics.
    @Override
    public void onOfferDescriptionClick(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (tabType == DataConstants.TAB_STACK_PARENT_TYPE_CART) {
            navigateToPLP(url);
            return;
        }
        WebLinkUiUtils.getInstance().setPageLink(mActivity, url);
    }

    // Uses the ensemble stored by the ensemble observer; the fragment is added only while the
    // activity is alive.
    @Override
    public void onBundleOfferClick() {
        BundleOffersFragment bundleOffersFragment = BundleOffersFragment.newInstance(mPDPViewModel.getEncapsule(), "");
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((ProductDetailActivity) getActivity()).addFragment(bundleOffersFragment, BundleOffersFragment.class.getName(), true);
        }

    }

    @Override
    public void onBenefitCalloutViewClick(String deviceTerms) {
        if (TextUtils.isEmpty(deviceTerms)) {
            return;
        }
        WebLinkUiUtils.getInstance().setPageLink(mActivity, deviceTerms);
    }

    // Opens the tapped product as a new details fragment in the host activity. Taps from the
    // Similar Products module also record a recommendation event with the current product's name.
    @Override
    public void onItemClicked(Product product, int pos, String moduleName) {
        if (mActivity == null || mActivity.isFinishing() || mScrollView == null) {
            return;
        }
        if (product == null) {
            return;
        }
        String productCode = product.getCode();
        if (TextUtils.isEmpty(productCode)) {
            return;
        }
        if (getActivity() != null) {
            ((ProductDetailActivity) getActivity()).addProductDetailsFragment(product);
        }
        GTMUtil.pushButtonTapEvent("PDP Click", moduleName + "/" + productCode + "/" + pos, GTMUtil.getScreenName());
        if ("Similar Products".equalsIgnoreCase(moduleName)) {
            GTMUtil.pushButtonTapEvent("Recommendation PDP", mPDPViewModel.getProduct() == null ? "" : mPDPViewModel.getProduct().getName(), GTMUtil.getScreenName());
        }
    }
















	// Parallax: the header moves down by half the scroll and the toolbar up by half, using integer
	// division, so scrollY 101 moves each by 50.
	@Override
	public void onScrollChanged(int scrollY, boolean b, boolean b2) {
		mHeaderLayout.setTranslationY(scrollY/2);
		mToolbar.setTranslationY(-scrollY/2);
	}

	/**
	 * Track item add to cart success and update UI accordingly.
	 *
	 */
	public void onProductAddToSuccess(ProductStockLevelStatus productStockLevelStatus) {
		// The add-to-bag event is built and pushed before the status is checked, so it is sent for
		// failed adds too.
		HashMap<String,String> eventAttributes = new HashMap<>();
		eventAttributes.put("Event","AddToBag");
		eventAttributes.put("PageType","Product");
		eventAttributes.put("PageId", mPDPViewModel.getProduct().getCode());
		eventAttributes.put("SizeSelected", mPDPViewModel.getSelectedSizeName());
		if (mPDPViewModel.getSelectedProduct().getWasPriceData() != null) {
			eventAttributes.put("Price", mPDPViewModel.getSelectedProduct().getWasPriceData().getValue());
			// Discount is computed by DataGrinchUtil from the selected size's was-price and price.
			eventAttributes.put("Discount", DataGrinchUtil.getDiscountPercentage(mPDPViewModel.getSelectedProduct().getWasPriceData().getValue(), mPDPViewModel.getSelectedProduct().getPriceData().getValue()));
		}
		eventAttributes.put("Quantity", "1");
		DataGrinchUtil.pushCustomEvent(eventAttributes);

		if (productStockLevelStatus == null) {
			// A null status is reported to the user as a failure, and the button state is left to
			// the observer's dismiss call.
			Toast.makeText(AJIOApplication.getContext(), "Could not add item to the cart", Toast.LENGTH_SHORT).show();
		} else if ("success".equalsIgnoreCase(productStockLevelStatus.getStatusCode())) {
			// A successful add resets the PRICE_DROP_CART_COUNTER preference and adds one to the
			// locally stored cart count before the badge is refreshed.
			AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "PRICE_DROP_CART_COUNTER", 0);
			AJIOApplication.setCartCount(AJIOApplication.getContext(), AJIOApplication.getCartCount(AJIOApplication.getContext()) + 1);
			showNotification(UiUtils.getString(R.string.added_to_cart_successfully));
			// A search term passed in HISTORY_SEARCH_TEXT is removed from the local search history
			// once the product is in the bag.
			String searchText = getArguments().getString("HISTORY_SEARCH_TEXT");
			if(!TextUtils.isEmpty(searchText)){
				SearchDao searchDao = DatabaseCreator.getInstance().getDatabase().SearchDao();
				List<String> keywordList = new ArrayList<>();
				keywordList.add(searchText);
				searchDao.removeSearchEntries(keywordList);
			}
			if (mPDPViewModel.getProduct() == null) {
				return;
			}
			// isCartPage true makes getNewCartId skip the progress bar if a new cart id turns out
			// to be needed.
			getEnsamble(mPDPViewModel.getProduct().getCode(), true, mPDPViewModel.getProduct().isBundleOfferAvailable());
			updateCartClosetUi();
			// Switches both buttons to view bag, so the next tap opens the bag.
			setCartButtonUi(mPDPViewModel.isStockAvailable(), true);
			String doubleMrp = "0";

			// The price written locally is the product price when no option item is selected, else
			// the option item's price, and stays "0" when neither is available.
			if (mPDPViewModel.getProductOptionItem() == null && mPDPViewModel.getProduct() != null && mPDPViewModel.getProduct().getPrice() != null) {
				doubleMrp = mPDPViewModel.getProduct().getPrice().getValue();
			} else if (mPDPViewModel.getProductOptionItem() != null && mPDPViewModel.getProductOptionItem().getPriceData() != null) {
				doubleMrp = mPDPViewModel.getProductOptionItem().getPriceData().getValue();
			}

			double price;
			try {
				if (!TextUtils.isEmpty(doubleMrp)) {
					price = Double.valueOf(doubleMrp);
				} else {
					price = 0.0;
				}
			} catch (NumberFormatException e) {
				AppUtils.logExceptionInFabric(e);
				price = 0.0;
			}

			// Only a positive price writes the local cart record, keyed by the selected size code
			// or, without one, by the product code.
			if (price > 0) {
				String cartCode = mPDPViewModel.getSelectedSizeCode() == null ? mPDPViewModel.getProduct().getCode() : mPDPViewModel.getSelectedSizeCode();
				CartDaoHelper.getCartDaoHelper().addItemToCartDao(cartCode, doubleMrp);
			}

			gw logger = gw.a(AJIOApplication.getContext());
			Bundle params = new Bundle();
			params.putString("fb_currency", "INR");
			params.putString("fb_content_type", "product");
			params.putString("fb_content_id", mPDPViewModel.getProduct().getCode());
			logger.a("fb_mobile_add_to_cart", price, params);

			// Click stream - Add to cart
			AJIOApplication.setTrackerScreenName("Product Details Screen");

			if (mPDPViewModel.getProduct() != null && mPDPViewModel.getProduct().getCode() != null) {

				HashMap<String, Object> insider = new HashMap<>();
				String skuCode = mPDPViewModel.getSelectedProduct() != null && mPDPViewModel.getSelectedProduct().getCode() != null
						? mPDPViewModel.getSelectedProduct().getCode() : mPDPViewModel.getProduct().getCode();
				String offerPrice = mPDPViewModel.getSelectedProduct() != null && mPDPViewModel.getSelectedProduct().getPriceData() != null
						? mPDPViewModel.getSelectedProduct().getPriceData().getValue() : "0";
				String mrp = mPDPViewModel.getSelectedProduct() != null && mPDPViewModel.getSelectedProduct().getWasPriceData() != null
						? mPDPViewModel.getSelectedProduct().getWasPriceData().getValue() : "0";
				insider.put("SKU", skuCode);
				insider.put("Name", mPDPViewModel.getProduct().getName());
				insider.put("Final_price", offerPrice);
				insider.put("MRP", mrp);
				if (!TextUtils.isEmpty(mPDPViewModel.getToolbarTitle())) {
					insider.put("Brand", mPDPViewModel.getToolbarTitle());
				}
				if(mPDPViewModel.getProduct().getBrickCategory()!=null){
					insider.put("Category", mPDPViewModel.getProduct().getBrickCategory());
				}
				if(mPDPViewModel.getProduct().getBrickSubCategory()!=null) {
					insider.put("Vertical", mPDPViewModel.getProduct().getBrickSubCategory());
				}
				if(mPDPViewModel.getProduct().getBrickName()!=null) {
					insider.put("Brick", mPDPViewModel.getProduct().getBrickName());
				}
				AJIOApplication.getCleverTapInstance().a("Added_to_Cart", insider);

				// The map from the first event is trimmed and renamed for the second event, so the
				// put and remove order decides what each receives.
				insider.remove("Vertical");
				insider.remove("Brand");
				insider.remove("Name");
				insider.remove("SKU");
				insider.put("af_content_id",mPDPViewModel.getProduct().getCode() ==null?mPDPViewModel.getProduct().getBaseProduct():mPDPViewModel.getProduct().getCode());
				insider.remove("Final_price");
				insider.put("af_price",mPDPViewModel.getProduct().getPrice().getValue());
				insider.put("af_quantity", 1);
				if(mPDPViewModel.getProduct().getBrickName()!=null) {
					insider.remove("Brick");
					insider.put("af_content_type",mPDPViewModel.getProduct().getBrickName());
				}
				AJIOApplication.trackAppsFlyerEvent("Add_to_Cart", insider);

				GAEcommerceUtil.pushAddRemoveCartItem(mPDPViewModel.getProduct().getCode(),mPDPViewModel.getProduct().getName(),1, "" + price,mPDPViewModel.getToolbarTitle(),true,GTMUtil.getScreenName());
				//Push AddToCart Event to firebase
				Firebase.getInstance().pushProductEvent("add_to_cart", mPDPViewModel.getProduct(), 3);
				GTMUtil.pushButtonTapEvent("Add To Bag", "Add To Bag Button", GTMUtil.getScreenName());
				// An extra event marks products whose promotions adapter was showing a best price
				// when the item was added.
				if(promotionRv!=null && promotionRv.getAdapter()!=null && ((PromotionsAdapter)promotionRv.getAdapter()).isDisplayBestPrice() && !TextUtils.isEmpty(((PromotionsAdapter)promotionRv.getAdapter()).getProductCode())){
					GTMUtil.pushButtonTapEvent(((PromotionsAdapter)promotionRv.getAdapter()).getProductCode() +" : PDPs with Best Price added to cart",  "BestPrice_AddToCart",GTMUtil.getScreenName());
				}
			}


		} else {
			// Failure message: a status code ending in noStock (any case) adds the low-stock text;
			// any other status code is appended as it is, for example "unavailable" adds "
			// (unavailable)".
			String addedCouldNotCart = getString(R.string.productDetails_couldNotAddToCart);
			if (StringUtil.endsWithIgnoreCase(productStockLevelStatus.getStatusCode(), "noStock")) {
				addedCouldNotCart = addedCouldNotCart + " (" + getString(R.string.stock_details_low_stock) + ")";
			} else {
				addedCouldNotCart = addedCouldNotCart + " (" + productStockLevelStatus.getStatusCode() + ")";
			}
			showNotification(addedCouldNotCart);
		}
	}

	@Override
	public void onRecentlyViewedItemClick(String position, Product product, int prevTabPos) {
		// A tap is recorded only with a non-empty position string, but the product is opened
		// either way.
		if(!TextUtils.isEmpty(position)  && mPDPViewModel!=null ){
			GTMUtil.pushButtonTapEvent("Recently Viewed/Product_click/".concat(String.valueOf(prevTabPos)), product.getName(), GTMUtil.getScreenName());

		}
		if(getActivity()!=null){
			((ProductDetailActivity)getActivity()).addProductDetailsFragment(product);
		}

	}

	// Wires the views in an order later steps depend on: observers first, then the header height
	// from the screen width, toolbar and buttons, layout managers, animations and scroll
	// listeners, and initProductCode last, because the rendering it can trigger uses all of these
	// fields.
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initObservables();
		int width = MeasurementHelper.getScreenWidth(AJIOApplication.getContext());
		// Example: a ratio of 1.25 on a 1080 px wide screen gives a header 1350 px tall.
		mHeaderHeight = (int) (UiUtils.getPdpImageHeightRatio() * width);
		mViewPager = (ViewPager) view.findViewById(R.id.row_pdp_viewpager);
		dottedProgressBar = (AjioDottedProgressBar) view.findViewById(R.id.dotted_progress_bar);
		dottedProgressBar.setDotsCount(4);
		mToolbar = (Toolbar) view.findViewById(R.id.product_detail_toolbar);
		mActivity.setSupportActionBar(mToolbar);
		mHeaderLayout = view.findViewById(R.id.pdp_layout_header);
		setHeaderHeight(mHeaderLayout);
		View viewLayout = view.findViewById(R.id.pdp_layout_anchor);
		setHeaderHeight(viewLayout);
		mToolbar.findViewById(R.id.pdp_toolbar_imv_back).setOnClickListener(this);
		mToolbar.findViewById(R.id.pdp_toolbar_layout_closet).setOnClickListener(this);
		mToolbar.findViewById(R.id.pdp_toolbar_layout_cart).setOnClickListener(this);
		mCartCountTv = (TextView) mToolbar.findViewById(R.id.pdp_toolbar_tv_cart_count);
		if (mActivity != null && mActivity.getSupportActionBar() != null) {
			mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
			mActivity.getSupportActionBar().setDisplayUseLogoEnabled(false);
		}
		mContentLayout = (LinearLayout) view.findViewById(R.id.content_view);
		mColorRv = (RecyclerView) view.findViewById(R.id.pdp_rv_color);


		mColorLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
		mColorRv.setLayoutManager(mColorLayoutManager);

		mDescDynamicLayout = (LinearLayout) view.findViewById(R.id.row_pdp_description_layout_dynamic);
		mDisclosureDynamicLayout = (LinearLayout) view.findViewById(R.id.row_pdp_description_layout_disclosure);
		mMoreLessDetailTv = (TextView) view.findViewById(R.id.row_pdp_description_tv_more_less);
		mOtherInfoLayout = (RelativeLayout) view.findViewById(R.id.row_pdp_description_layout_other_info);
		mOtherInfoImv = (ImageView) view.findViewById(R.id.row_pdp_description_imv_other_info);
		mMoreLessImv = (ImageView) view.findViewById(R.id.row_pdp_description_imv_more_info);
		mSimilarProductListLayout = (RelativeLayout) view.findViewById(R.id.similar_products_layout);
		mScrollView = (AjioParallaxScrollView) view.findViewById(R.id.pdp_scroll_view);
		mScrollView.setScrollViewCallbacks(this);
		mSliderSizeParentLayout = view.findViewById(R.id.row_pdp_slider);
		mSliderSizeParentLayout.setOnTouchListener(this);
		slideTopAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pdp_size_slide_in);
		slideBottomAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pdp_size_slide_out);
		slideBottomAnimation.setAnimationListener(slideAnimationListener);
		slideTopAnimation.setAnimationListener(slideAnimationListener);

		mSizeLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
		mSliderSizeLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
		pinCodeDetailLayout = (LinearLayout) view.findViewById(R.id.pincode_details_layout);
		mPinCodeEt =(EditText)view.findViewById(R.id.pincode_box);
		mPinCodeCheckBtn = (Button)view.findViewById(R.id.pincode_check);
		footerView = (LinearLayout) view.findViewById(R.id.footer_view);
		// The footer and the in-page button row reuse the same view ids, so each lookup is done
		// inside its own parent.
		mAddToCartLayout = (LinearLayout) footerView.findViewById(R.id.add_to_cart_layout);
		mAddToCartImv = (ImageView) footerView.findViewById(R.id.add_to_cart_layout_imv);
		mAddToCartTv = (TextView) footerView.findViewById(R.id.add_to_cart_layout_tv);
		mAddToCartTv.setText(mCartBtnText);

		LinearLayout saveShareCartLayout = (LinearLayout)view.findViewById(R.id.save_share_cart_layout);
		saveShareCartEndView = saveShareCartLayout.findViewById(R.id.endView);
		mAddToCartLayoutNonFooter = (LinearLayout)saveShareCartLayout.findViewById(R.id.add_to_cart_layout);
		mAddToCartImvNonFooter = (ImageView) saveShareCartLayout.findViewById(R.id.add_to_cart_layout_imv);
		mAddToCartTvNonFooter = (TextView) saveShareCartLayout.findViewById(R.id.add_to_cart_layout_tv);
		mAddToCartTvNonFooter.setText(mCartBtnText);
		saveShareCartLayout.findViewById(R.id.footer_pdp_btn_share).setOnClickListener(this);
		saveShareCartLayout.findViewById(R.id.save_for_later_layout).setOnClickListener(this);
		footerView.findViewById(R.id.footer_pdp_btn_share).setOnClickListener(this);
		footerView.findViewById(R.id.save_for_later_layout).setOnClickListener(this);

		View backToTop = view.findViewById(R.id.back_to_top);
		backToTop.setOnClickListener(this);
		initSimilarProductListView(view);
		initRecentlyViewed(view);
		Drawable arrow = UiUtils.getDrawable(R.drawable.ic_moredetail_expand);
		arrow.setBounds(0, 0, Utility.dpToPx(10), Utility.dpToPx(10));

		// Taken after the scroll view is found; calculateScrollPercent needs it to measure the
		// scrollable range.
		scrollChildView = mScrollView.getChildAt(0);

		// View.setOnScrollChangeListener exists from API 23 (M); older versions listen through the
		// ViewTreeObserver and read getScrollY themselves.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
				@Override
				public void onScrollChange(View view, int i, int i1, int oldX, int oldY) {
					calculateScrollPercent(i1);
					changeFooterVisibility();
				}
			});
		} else {
			mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
				@Override
				public void onScrollChanged() {
					calculateScrollPercent(mScrollView.getScrollY());
					changeFooterVisibility();
				}
			});
		}
		updateCartClosetUi();
		initProductCode();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The screen name is set again on each resume, since another screen may have changed it in
		// between.
		mPDPViewModel.setScreenName();
	}

	@Override
	public void onShopTheLookItemClick(String look, Product product, int position) {
		// Opens the tapped look product as a new details fragment, records its look and position,
		// and closes the shop-the-look dialog if it is open.
		if (mActivity == null || mActivity.isFinishing() || mScrollView == null) {
			return;
		}

		if (product == null) {
			return;
		}

		if (TextUtils.isEmpty(product.getCode())) {
			return;
		}
		if(getActivity()!=null){
			((ProductDetailActivity)getActivity()).addProductDetailsFragment(product);
		}

		GTMUtil.pushButtonTapEvent("PDP Click" , "STL"+ "/" + look + "/" + position, GTMUtil.getScreenName());

		if (shopTheLookDialog != null && shopTheLookDialog.isShowing()) {
			shopTheLookDialog.dismiss();
		}
	}

	// Both code and name must be non-empty. The label prefix shows where the tap came from:
	// Size_Slider_ while the bottom slider is visible, otherwise Size_PDP_, which taps in the size
	// dialog also get. Example: size M tapped in the slider gives Size_Slider_M.
	@Override
	public void onSizeClick(String sizeCode, String sizeName, int position) {
		if (mPDPViewModel != null) {
			if (!TextUtils.isEmpty(sizeName)&& !TextUtils.isEmpty(sizeCode)) {
				String sizeValue = ((mSliderSizeParentLayout!=null&&mSliderSizeParentLayout.getVisibility()==View.VISIBLE)?"Size_Slider_" :
						"Size_PDP_").concat(String.valueOf(sizeName));
				GTMUtil.pushButtonTapEvent("PDP", sizeValue, GTMUtil.getScreenName());
				HashMap<String,String> eventAttributes = new HashMap<>();
				eventAttributes.put("Event","SizeSelection");
				eventAttributes.put("PageType","Product");
				eventAttributes.put("PageId", mPDPViewModel.getProduct().getCode());
				eventAttributes.put("SizeSelectionValue", sizeValue);
				DataGrinchUtil.pushCustomEvent(eventAttributes);

				mPDPViewModel.onSizeClick(sizeCode);
			}

		}
	}

	// Opens the terms URL in CustomWebViewActivity; an empty URL is ignored.
	@Override
	public void onTermsAndConditionsClick(String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		Intent intent = new Intent(getActivity(), CustomWebViewActivity.class);
		intent.putExtra("URL", url);
		startActivity(intent);
	}

	// Attached to the slider's background. A touch down starts the slide-out animation and
	// consumes the event; other actions, or a slider not yet found, pass through.
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (mSliderSizeLayout == null) {
			return false;
		}
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			mSliderSizeLayout.startAnimation(slideBottomAnimation);
			return true;
		}
		return false;
	}



    //Views


    @Override
    public void refreshOffersView(boolean displayBestPrice, double priceValue) {
        // With best price off, the adapter's price is reset to 0.0 instead of keeping the last
        // value.
        if (promotionRv != null && promotionRv.getAdapter() != null) {
            if (displayBestPrice) {
                ((PromotionsAdapter) promotionRv.getAdapter()).setPriceVal(priceValue);
            } else {
                ((PromotionsAdapter) promotionRv.getAdapter()).setPriceVal(0.0);
            }
            ((PromotionsAdapter) promotionRv.getAdapter()).setDisplayBestPrice(displayBestPrice);
            ((PromotionsAdapter) promotionRv.getAdapter()).setIsOfferEnabled(AJIOApplication.getContext().getFirebaseRemoteConfig().d("android_plp_offer"));
            promotionRv.getAdapter().notifyDataSetChanged();
        }
    }

    // Needs a loaded product with a code. It records the add-to-closet event, stores the current
    // product on the view model for the closet observer, and requests the save with the product
    // code and 1.
    public void saveForLater(){
        if(mPDPViewModel.getProduct()!=null && !TextUtils.isEmpty(mPDPViewModel.getProduct().getCode())) {
            GTMUtil.pushButtonTapEvent("Add To Closet", "Add To Closet Button", GTMUtil.getScreenName());
            HashMap<String, String> dataMap = new HashMap<>();
            dataMap.put("Event", "AddToCloset");
            dataMap.put("PageType", "Product");
            dataMap.put("PageId", mPDPViewModel.getProduct().getCode());
            dataMap.put("selectedSize", mPDPViewModel.getSelectedSizeName());
            dataMap.put("Price", mPDPViewModel.getProduct().getPrice().getValue());
            dataMap.put("Discount", mPDPViewModel.getDiscount(mPDPViewModel.getProductOptionItem()));
            dataMap.put("Quantity", "1");
            DataGrinchUtil.pushCustomEvent(dataMap);
            showProgressDialog();
            mPDPViewModel.setSaveForLaterProduct(mPDPViewModel.getProduct());
            mPDPViewModel.addToCloset(mPDPViewModel.getProduct().getCode(),1);
        }
    }

    // Sends the local broadcast only while the activity exists and the
    // android_HomePageRecentlyView remote value is true.
    @Override
    public void sendRVBroadcast() {
        boolean isVersioningEnabled = AJIOApplication.getContext().getFirebaseRemoteConfig().d("android_HomePageRecentlyView");
        if (mActivity != null && isVersioningEnabled) {
            Intent refreshRecentlyViwed = new Intent("com.vallelia.ajio:recentlyViewed");
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(refreshRecentlyViwed);
        }
    }

    @Override
    public void setCapsuleView(String capsuleImageUrl, String capsuleId,
                               List<Product> capsuleProducts, String capsuleTitle) {

        // The widget-viewed event is sent only for a real capsule id, so the clearing call from
        // getCapsuleCollection records nothing.
        if(!TextUtils.isEmpty(capsuleId)) {
            Map<String, String> eventMap = new HashMap<>();
            eventMap.put("Event", "WidgetViewed");
            eventMap.put("WidgetId", "ShopTheCapsule");
            eventMap.put("PageType", "Product");
            eventMap.put("PageId", mPDPViewModel.getProduct().getCode().contains("_") ? mPDPViewModel.getProduct().getCode() : mPDPViewModel.getProduct().getBaseProduct());
            eventMap.put("No.OfProducts", capsuleProducts != null && capsuleProducts.size() != 0 ? String.valueOf(capsuleProducts.size()) : "0");
            DataGrinchUtil.pushCustomEvent(eventMap);
        }

        View view = mScrollView.findViewById(R.id.row_pdp_capsule);
        // The section needs both an image URL and an id. The products row shows only with at least
        // one product, and a tap on the image returns SHOW_CAPSULE to the caller.
        if (TextUtils.isEmpty(capsuleImageUrl) || TextUtils.isEmpty(capsuleId)) {
            view.setVisibility(View.GONE);
        } else {
            GTMUtil.pushButtonTapEvent("Capsule", GTMUtil.getScreenName());
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateToParticularCapsule(capsuleId, capsuleTitle);
                }
            };
            AjioAspectRatioImageView imageView = (AjioAspectRatioImageView) mScrollView.findViewById(R.id.capsule_image_pdp);
            RecyclerView rv_products = (RecyclerView) mScrollView.findViewById(R.id.pdp_capsule_products);
            if (capsuleProducts != null && capsuleProducts.size() > 0) {
                rv_products.setVisibility(View.VISIBLE);
                rv_products.setNestedScrollingEnabled(false);
                rv_products.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                rv_products.setAdapter(new CapsuleProductsAdapter(this, capsuleProducts, "Capsule", capsuleId, capsuleTitle));
            } else {
                rv_products.setVisibility(View.GONE);
            }
            view.setVisibility(View.VISIBLE);
            AjioToggleButton capsuleToggleExpand = (AjioToggleButton) view.findViewById(R.id.capsule_toggle_expand);
            capsuleToggleExpand.setTypeface(ResourcesCompat.getFont(getContext(), R.font.lora_bold));
            GlideAssist.getInstance().loadSrcImage(this, capsuleImageUrl, imageView);
            imageView.setOnClickListener(clickListener);
            // The toggle listener is removed while the expand state is set from the
            // PDP_EXPAND_CAPSULE preference, so this programmatic change does not fire
            // onCheckedChanged analytics; it is attached again afterwards.
            capsuleToggleExpand.setOnCheckedChangeListener(null);
            if (AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "PDP_EXPAND_CAPSULE")) {
                ((AjioCustomExpandablePanel) mScrollView.findViewById(R.id.expandable_panel_capsule)).showContentContainer();
                capsuleToggleExpand.setChecked(true);
            } else {
                ((AjioCustomExpandablePanel) mScrollView.findViewById(R.id.expandable_panel_capsule)).hideContentContainer();
                capsuleToggleExpand.setChecked(false);
            }
            capsuleToggleExpand.setOnCheckedChangeListener(this);
        }
    }

    // isOfferAvaialble receives stock availability from its callers. In stock, addedToBag true
    // shows view bag and false restores the add layout. Out of stock shows the out-of-stock label
    // with listeners removed. The timer is cancelled and addToBagTimer set to 100 so a late tick
    // cannot overwrite the label.
    @Override
    public void setCartButtonUi(boolean isOfferAvaialble, boolean addedToBag) {
        if (mActivity != null && !mActivity.isFinishing() && mAddToCartLayout != null && mAddToCartLayoutNonFooter != null) {
            cancelTimer();
            addToBagTimer = 100;
            if (isOfferAvaialble) {

                if (addedToBag) {
                    mAddToCartTv.setText(getString(R.string.view_bag));
                    mAddToCartTvNonFooter.setText(getString(R.string.view_bag));
                    mAddToCartLayout.setBackgroundColor(UiUtils.getColor(R.color.go_to_bag_color));
                    mAddToCartLayoutNonFooter.setBackgroundColor(UiUtils.getColor(R.color.go_to_bag_color));
                    mAddToCartImv.setVisibility(View.VISIBLE);
                    mAddToCartImvNonFooter.setVisibility(View.VISIBLE);
                } else {
                    setCartLayout();
                }
            } else {
                mAddToCartLayout.setVisibility(View.VISIBLE);
                mAddToCartLayoutNonFooter.setVisibility(View.VISIBLE);
                mAddToCartImv.setVisibility(View.GONE);
                mAddToCartImvNonFooter.setVisibility(View.GONE);
                mAddToCartLayout.setOnClickListener(null);
                mAddToCartLayoutNonFooter.setOnClickListener(null);
                mAddToCartTv.setText(getString(R.string.out_of_stock));
                mAddToCartTvNonFooter.setText(getString(R.string.out_of_stock));
            }
        }
    }

    // Each swatch is estimated at Utility.dpToPx(50); for example 8 colours need 8 × dpToPx(50),
    // and the arrows appear when that exceeds the screen width. A null selected colour leaves its
    // label untouched, and a null list does nothing at all.
    @Override
    public void setColourUi(List<ProductOptionVariant> productOptionVariants, String selectedColor) {
        if (mActivity != null && !mActivity.isFinishing() && productOptionVariants != null) {
            if (!TextUtils.isEmpty(selectedColor)) {
                AjioTextView pdpTvSelecteColor = (AjioTextView) mScrollView.findViewById(R.id.pdp_tv_selected_color);
                pdpTvSelecteColor.setText(selectedColor);
                pdpTvSelecteColor.setVisibility(View.VISIBLE);
                mScrollView.findViewById(R.id.color_top_divider).setVisibility(View.VISIBLE);
            }
            View colorLayout = mScrollView.findViewById(R.id.pdp_color_layout);
            if (productOptionVariants.size() > 0) {
                ImageView prevColorImv = (ImageView) colorLayout.findViewById(R.id.pdp_Imv_prev_color);
                ImageView nextColorImv = (ImageView) colorLayout.findViewById(R.id.pdp_Imv_next_color);
                int screenWidth = MeasurementHelper.getScreenWidth(AJIOApplication.getContext());
                int colorItemWidth = Utility.dpToPx(50);
                int requiredWidth = productOptionVariants.size() * colorItemWidth;
                if (requiredWidth > screenWidth) {
                    prevColorImv.setVisibility(View.VISIBLE);
                    nextColorImv.setVisibility(View.VISIBLE);
                    prevColorImv.setOnClickListener(this);
                    nextColorImv.setOnClickListener(this);
                } else {
                    prevColorImv.setVisibility(View.GONE);
                    nextColorImv.setVisibility(View.GONE);
                }
                ProductDetailColorAdapter colorAdapter = new ProductDetailColorAdapter(getActivity(), this, productOptionVariants);
                mColorRv.setAdapter(colorAdapter);
                colorLayout.setVisibility(View.VISIBLE);
            } else {
                colorLayout.setVisibility(View.GONE);
            }
        }
    }
    // Resets scroll flags, scrolls to the top and shows the given images. A null list detaches the
    // adapter and drops it. A video URL shows the play button and stores the URL in its tag. An
    // existing adapter gets the new URLs, while a missing one is created with the high-resolution
    // list.
    @Override
    public void setHeaderUi(List<String> imageUrls, String videoUrl, List<String> imageUrlsHR) {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (imageUrls == null) {
                mViewPager.setAdapter(null);
                adapter = null;
                return;
            }
            clearScrollFlags();
            mScrollView.smoothScrollTo(0, 0);
            final View videoPlayButton = mHeaderLayout.findViewById(R.id.video_play_button);
            if (!TextUtils.isEmpty(videoUrl)) {
                videoPlayButton.setVisibility(View.VISIBLE);
                videoPlayButton.setTag(videoUrl);
                videoPlayButton.setOnClickListener(this);
            } else {
                videoPlayButton.setTag(null);
                videoPlayButton.setVisibility(View.GONE);
            }

            final CirclePageIndicator circlePageIndicator = (CirclePageIndicator) mHeaderLayout.findViewById(R.id.row_pdp_circle_indicator);

            if (adapter == null) {
                adapter = new ViewPagerAdapter(imageUrls);
                adapter.setImageUrlsHR(imageUrlsHR);
                mViewPager.setAdapter(adapter);
            } else {
                adapter.setImageUrls(imageUrls);
                adapter.notifyDataSetChanged();
                // The adapter may have been detached by an earlier null list, so it is attached
                // again if needed.
                if(mViewPager.getAdapter() == null) {
                    mViewPager.setAdapter(adapter);
                }
                mViewPager.invalidate();
            }
            // Every new product starts the gallery on its first image.
            mViewPager.setCurrentItem(0);

            circlePageIndicator.setMarginWidth(Utility.dpToPx(7));
            circlePageIndicator.setViewPager(mViewPager);
            circlePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // oldstate starts at the current item, 0 after the call above, and is updated on
                // every selection, so going from page 2 to page 1 reports LEFT.
                int oldstate = mViewPager.getCurrentItem();

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageSelected(int position) {
                    GTMUtil.pushScrollEvent("Image action", oldstate > position ? "LEFT" : "RIGHT", GTMUtil.getScreenName());
                    Map<String, String> dataMap = new HashMap<>();
                    dataMap.put("Event", "ProductSwipe");
                    dataMap.put("PageId", mPDPViewModel.getProduct().getCode().contains("_") ? mPDPViewModel.getProduct().getCode() : mPDPViewModel.getProduct().getBaseProduct());
                    dataMap.put("PageType", "Product");
                    DataGrinchUtil.pushCustomEvent(dataMap);
                    oldstate = position;
                }
            });
        }
    }

    // pincodeAvailable true is the first render: the panel is collapsed or expanded from the
    // PDP_EXPAND_DELIVERY preference. false with a result locks the field, switches the button to
    // change, and rebuilds the delivery rows, red for notValid or notServicable. The return row is
    // appended unless a row whose name equals "Return" (ignoring case) is already present.
    @Override
    public void setPinCheckUI(boolean pincodeAvailable, CODAvailableForPDP codAvailableForPDP,
                              String deliveryMoreInfoText, String returnDeliveryExchangeText,
                              String deliveryMoreInfoUrl) {
        if (mActivity != null && !mActivity.isFinishing()) {
            TextView textView = (TextView) mScrollView.findViewById(R.id.pincode_change);
            SpannableString spanString = new SpannableString(textView.getText().toString());
            spanString.setSpan(new UnderlineSpan(), 0, textView.getText().toString().length(), 0);
            textView.setText(spanString);
            textView.setOnClickListener(this);
            mPinCodeCheckBtn.setOnClickListener(this);
            AjioToggleButton expandPinCode = (AjioToggleButton) mScrollView.findViewById(R.id.expand_pincode);
            expandPinCode.setTypeface(ResourcesCompat.getFont(getContext(), R.font.lora_bold));
            // The toggle listener is removed while the panel state is set, so that change does not
            // record an analytics tap.
            expandPinCode.setOnCheckedChangeListener(null);
            if (!pincodeAvailable) {
                if (codAvailableForPDP != null) {
                    // Makes the next check tap unlock the field instead of sending the pincode
                    // again.
                    isChangePinBtnEnabled = false;
                    mPinCodeEt.setText(codAvailableForPDP.getPostalCode());
                    mPinCodeEt.setEnabled(false);
                    mPinCodeCheckBtn.setText(getString(R.string.change));
                    if ("notValid".equalsIgnoreCase(codAvailableForPDP.getItemStatus())
                            || "notServicable".equalsIgnoreCase(codAvailableForPDP.getItemStatus())) {
                        GTMUtil.pushButtonTapEvent("Alert Invalid pincode", mPinCodeEt.getText().toString(), GTMUtil.getScreenName());
                        mPinCodeEt.setBackgroundResource(R.drawable.edit_background_error);

                        ((TextView) mScrollView.findViewById(R.id.pincode_text)).setText(pincodeValue);
                        //to avoid duplicate rows
                        if (codAvailableForPDP.getMessage() != null) {
                            String s = codAvailableForPDP.getMessage();
                            SpannableString spannableString = new SpannableString(s);
                            View deliveryView = getDeliveryReturnRow("Delivery ", spannableString, true);
                            pinCodeDetailLayout.removeAllViews();
                            pinCodeDetailLayout.addView(deliveryView);
                        }
                    } else {

                        GTMUtil.pushButtonTapEvent("Accept Valid pincode", mPinCodeEt.getText().toString(), GTMUtil.getScreenName());
                        mPinCodeEt.setBackgroundResource(R.drawable.edit_background);

                        // For a valid pincode the old rows are cleared, then Delivery and Payment
                        // rows are added for whichever texts are present.
                        pinCodeDetailLayout.removeAllViews();
                        View deliveryView = null;
                        if (codAvailableForPDP.getPdpDeliveryText() != null) {
                            String s = codAvailableForPDP.getPdpDeliveryText();
                            SpannableString spannableString = new SpannableString(s);
                            deliveryView = getDeliveryReturnRow("Delivery ", spannableString, false);
                            pinCodeDetailLayout.addView(deliveryView);
                        }
                        if (codAvailableForPDP.getMessage() != null) {
                            String s = codAvailableForPDP.getMessage();
                            SpannableString spannableString = new SpannableString(s);
                            View paymentView = getDeliveryReturnRow("Payment ", spannableString, false);
                            pinCodeDetailLayout.addView(paymentView);
                        }
                    }
                }
                ((AjioCustomExpandablePanel) mScrollView.findViewById(R.id.expandable_panel_pincode)).showContentContainer();
                expandPinCode.setChecked(true);
            } else {
                if (AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "PDP_EXPAND_DELIVERY")) {
                    ((AjioCustomExpandablePanel) mScrollView.findViewById(R.id.expandable_panel_pincode)).showContentContainer();
                    expandPinCode.setChecked(true);
                } else {
                    ((AjioCustomExpandablePanel) mScrollView.findViewById(R.id.expandable_panel_pincode)).hideContentContainer();
                    expandPinCode.setChecked(false);
                }
            }
            expandPinCode.setOnCheckedChangeListener(this);
            deliveryMoreInfoText = deliveryMoreInfoText == null ? "" : deliveryMoreInfoText;
            returnDeliveryExchangeText = returnDeliveryExchangeText == null ? "" : returnDeliveryExchangeText;
            // HTML in both texts is reduced to plain text before they are joined, so span offsets
            // count visible characters.
            deliveryMoreInfoText = UiUtils.fromHtml(deliveryMoreInfoText).toString();
            returnDeliveryExchangeText = UiUtils.fromHtml(returnDeliveryExchangeText).toString();
            String ReturnDeliveryMoreInfoStr = returnDeliveryExchangeText + deliveryMoreInfoText;
            SpannableString spannableStringR = new SpannableString(ReturnDeliveryMoreInfoStr);

            // The trailing "more info" part opens the FAQ page
            if (!TextUtils.isEmpty(deliveryMoreInfoText)) {
                ClickableSpan clickableSpanR = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        GTMUtil.pushButtonTapEvent("Show Delivery & Returns More Info", "More Info Button", GTMUtil.getScreenName());
                        Intent intent = new Intent(mActivity, MyAccountsExternalLinksActivity.class);
                        intent.putExtra("myaccountexternalurl", deliveryMoreInfoUrl);
                        intent.putExtra("toolbartitle", "FAQ");
                        startActivity(intent);
                    }
                };

                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.orange_text_color));
                spannableStringR.setSpan(clickableSpanR, spannableStringR.length() - deliveryMoreInfoText.length(), spannableStringR.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringR.setSpan(foregroundColorSpan, spannableStringR.length() - deliveryMoreInfoText.length(), spannableStringR.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            View returnView = getDeliveryReturnRow("Return ", spannableStringR, false);
            boolean remove = false;
            for (int i = 0; i < pinCodeDetailLayout.getChildCount(); i++) {
                if (((TextView) pinCodeDetailLayout.getChildAt(i).findViewById(R.id.view_pdp_product_detail_tv_name)).getText().toString().equalsIgnoreCase("Return")) {
                    remove = true;
                }
            }
            if (!remove)
                pinCodeDetailLayout.addView(returnView);
        }
    }

    // Sets the exclusive badge, brand, title and price. A missing price shows the formatted 0.0.
    // An empty title leaves the previous title in place.
    @Override
    public void setPriceUi(boolean isExclusive, CharSequence brandName, String productTitle, Price price, Price wasPrice) {
        if (mActivity != null && !mActivity.isFinishing()) {
            AjioTextView exclusive = (AjioTextView) mHeaderLayout.findViewById(R.id.row_pdp_tv_exclusive);
            if (isExclusive)
                exclusive.setVisibility(View.VISIBLE);
            else
                exclusive.setVisibility(View.GONE);
            AjioTextView titlePriceBrand = (AjioTextView) mScrollView.findViewById(R.id.row_pdp_title_price_tv_brand);
            titlePriceBrand.setText(brandName);
            if (!TextUtils.isEmpty(productTitle)) {
                TextView productTitleTv = (TextView) mScrollView.findViewById(R.id.row_pdp_title_price_tv_info);
                productTitleTv.setText(productTitle);
            }
            TextView priceTV = (TextView) mScrollView.findViewById(R.id.row_pdp_title_price_tv_price);
            TextView oldPriceTV = (TextView) mScrollView.findViewById(R.id.row_pdp_title_price_tv_old_price);
            String price1 = Utility.numberUniversalRule(price == null ? "0.0" : price.getFormattedValue());
            // The old price and discount show only when both values exist and the was-price is
            // higher as a float; an equal or lower was-price hides that line.
            if (wasPrice != null && price != null && wasPrice.getValue() != null && price.getValue() != null &&
                    Float.valueOf(wasPrice.getValue()).compareTo(Float.valueOf(price.getValue())) > 0) {
                float salePrice = Float.parseFloat(price.getValue());
                float oldPrice = Float.parseFloat(wasPrice.getValue());
                float priceDiff = oldPrice - salePrice;
                // Example: price 1499 and was-price 2999 give (1500 / 2999) × 100 ≈ 50.02, rounded
                // to "50%".
                float priceDiffPercentage = (priceDiff / oldPrice) * 100;
                String discount = String.valueOf(Math.round(priceDiffPercentage)) + "%";
                String wasPriceStr = Utility.numberUniversalRule(wasPrice.getValue());

                oldPriceTV.setText((wasPriceStr + " (" + discount + " off)"), TextView.BufferType.SPANNABLE);
                Spannable spannableText = (Spannable) oldPriceTV.getText();
                // The strikethrough covers only the was-price digits; the "(N% off)" part gets the
                // colour span.
                spannableText.setSpan(new StrikethroughSpan(), 0, wasPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#B09975")), wasPriceStr.length(), spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                oldPriceTV.setVisibility(View.VISIBLE);
                priceTV.setText(price1);
            } else {
                priceTV.setText(price1);
                oldPriceTV.setVisibility(View.GONE);
            }
        }
    }



  // Rebuilds the description rows. segmentusp entries become plain text rows; other entries use
  // their first feature value or fall back to the entry's own value, with a bullet in the first
  // character. Entries without a value add no row. The panel shows only for a non-empty list,
  // expanded per PDP_EXPAND_PROD_DETAIL.
  @Override
  public void setProductDescriptionUi(List<FeatureData> list) {
    if (list != null && mDescDynamicLayout != null) {
      mDescDynamicLayout.removeAllViews();
      AjioCustomExpandablePanel expandablePanel = mScrollView.findViewById(R.id.expandable_panel_product_details);
      for (int i = 0, size = list.size(); i < size; ++i) {
        FeatureData data = list.get(i);
        List<FeatureValue> pdpFeatuteValues = data.getFeatureValues();
        // A segmentusp row is added as the key half of a row with a trailing newline, and it is
        // never hidden by the index rule below.
        if (data.getCode() != null && data.getCode().contains(".segmentusp") && pdpFeatuteValues != null && pdpFeatuteValues.size() > 0 && !TextUtils.isEmpty(pdpFeatuteValues.get(0).getValue())) {
          FeatureValue featureValue = pdpFeatuteValues.get(0);
          SpannableString spannableString = new SpannableString(featureValue.getValue() + "\n");
          View view = getProductDescRow(spannableString.toString(), null);
          mDescDynamicLayout.addView(view);
        } else {
          String proDetailName = data.getName();
          String proDetailValue = "";
          if (pdpFeatuteValues != null && pdpFeatuteValues.size() > 0 && !TextUtils.isEmpty(pdpFeatuteValues.get(0).getValue())) {
            proDetailValue = pdpFeatuteValues.get(0).getValue();
          } else {
            proDetailValue = data.getValue();
          }
          if (!TextUtils.isEmpty(proDetailValue)) {
            SpannableString spannableString;

            if (!TextUtils.isEmpty(proDetailName)) {
              // The product code entry keeps its name in front of the value; other named entries
              // show only the value.
              if (getString(R.string.product_code).equalsIgnoreCase(proDetailName))
                spannableString = new SpannableString("  " + proDetailName + " " + proDetailValue);
              else
                spannableString = new SpannableString("  " + proDetailValue);
              spannableString.setSpan(new BulletSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
              spannableString = new SpannableString(proDetailValue);
            }

            View view = getProductDescRow(null, spannableString);
            mDescDynamicLayout.addView(view);

            // Hiding goes by list index i, not by rows added, so skipped entries still count
            // toward the 4 rows left visible.
            if (i >= 4) {
              view.setVisibility(View.GONE);
            }
          }
        }
      }
      mMoreLessImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_moredetail_expand));
      mMoreLessDetailTv.setText(UiUtils.getString(R.string.more_details));
      mOtherInfoImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_other_expand));
      mMoreLessDetailTv.setOnClickListener(this);
      mMoreLessDetailTv.setVisibility(View.VISIBLE);
      mOtherInfoLayout.setVisibility(View.GONE);

      AjioToggleButton toggleButton = expandablePanel.findViewById(R.id.expand_desc);
      toggleButton.setTypeface(ResourcesCompat.getFont(getContext(), R.font.lora_bold));
      // The toggle listener is removed while the expand state is set, so the preference-driven
      // check does not record an analytics tap.
      toggleButton.setOnCheckedChangeListener(null);
      if (list.size() > 0) {
        expandablePanel.setVisibility(View.VISIBLE);
        if (AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "PDP_EXPAND_PROD_DETAIL")) {
          expandablePanel.showContentContainer();
          toggleButton.setChecked(true);
        } else {
          expandablePanel.hideContentContainer();
          toggleButton.setChecked(false);
        }
        toggleButton.setOnCheckedChangeListener(this);
      } else {
        expandablePanel.setVisibility(View.GONE);
      }
    }
  }

  // Rebuilds the disclosure rows, skipping null entries. hasFootware true hides the list after
  // rebuilding, and a non-empty list makes the other-info row clickable. An empty or null list
  // hides that row.
  @Override
  public void setProductDisclosuresUi(ArrayList<MandatoryInfo> list, boolean hasFootware) {
    mDisclosureDynamicLayout.removeAllViews();
    if (list != null && list.size() != 0) {
      for (int i = 0; i < list.size(); i++) {
        MandatoryInfo info = list.get(i);
        if (info != null) {
          View view = getDisclosuresRow(info);
          mDisclosureDynamicLayout.addView(view);
        }
      }
      if (hasFootware) {
        mDisclosureDynamicLayout.setVisibility(View.GONE);
      }
      mOtherInfoImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_other_expand));
      mOtherInfoLayout.setOnClickListener(this);
    } else {
      mOtherInfoLayout.setVisibility(View.GONE);
    }
  }

  // Shows the promotions row when there are promotions or isPromoEmpty is true (callers pass the
  // bundle-offer flag). With a bundle offer a Shop the Look entry is appended. The adapter starts
  // with best price on and the view model's initial price.
  @Override
  public void setPromotionUi(List<ProductPromotion> list, boolean isPromoEmpty) {
    if (mActivity == null || mActivity.isFinishing()) {
      return;
    }
    promotionRv = mScrollView.findViewById(R.id.row_pdp_rv_promotions);
    if ((list != null && list.size() > 0) || isPromoEmpty) {
      if (mPDPViewModel.getProduct().isBundleOfferAvailable()) {
        if (null == list) {
          // A null list is replaced so the bundle entry can still be added.
          list = new ArrayList<>();
        }
        ProductPromotion productPromotion = new ProductPromotion();
        productPromotion.setTitle("Shop<br>the Look");
        productPromotion.setDescription (UiUtils.getString(R.string.pdp_bundleoffer_description));
        list.add(productPromotion);
      }
      promotionRv.setVisibility(View.VISIBLE);
      promotionRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
      PromotionsAdapter mPromotionsAdapter = new PromotionsAdapter(this, list);
      mPromotionsAdapter.setPriceVal(mPDPViewModel.getInitialPrice());
      mPromotionsAdapter.setProductCode(mPDPViewModel.getProduct().getCode());
      mPromotionsAdapter.setDisplayBestPrice(true);
      mPromotionsAdapter.setIsOfferEnabled(AJIOApplication.getContext().getFirebaseRemoteConfig().d("android_plp_offer"));
      promotionRv.setAdapter(mPromotionsAdapter);
      if(!TextUtils.isEmpty(mPDPViewModel.getProduct().getCode())) {
        List<ProductPromotion> potentialPromotion = mPDPViewModel.getProduct().getPotentialPromotions();
        // The best-price event needs a first promotion with a maximum saving above 0.
        if (potentialPromotion != null && !potentialPromotion.isEmpty() && potentialPromotion.get(0).getMaxSavingPrice() > 0) {
          GTMUtil.pushScreenInteractionEvent("BestPrice_PDP", mPDPViewModel.getProduct().getCode() + " : PDPs with Best Price", GTMUtil.getScreenName());
        }
      }
    } else {
      promotionRv.setVisibility(View.GONE);
    }
  }

  // An empty list hides the section. The first non-empty list creates the layout manager, scroll
  // listener and adapter and expands the panel. Later lists reuse the adapter and only swap its
  // data, keeping the user's expand state.
  @Override
  public void setRecentlyViewedProducts(List<Product> list) {
    if (list == null || list.size() == 0) {
      LoggingUtils.d("ProductDetailsFragment", "Recently Viewed set UI - SIZE - ZERO");
      mRvRecentlyViewed.setAdapter(null);
      mRecentlyViewedLayout.setVisibility(View.GONE);
    } else {
      LoggingUtils.d("ProductDetailsFragment", "Recently Viewed set UI - SIZE - " + list.size());
      GTMUtil.pushScrollPercentageEvent("Recently Viewed_impression", "Recently Viewed_impression",GTMUtil.getScreenName());
      // Reuse requires both a layout manager and an adapter, since an empty list sets the adapter
      // to null and forces the setup path again.
      if (mRecentlyViewedLayoutManager != null &&
          mRvRecentlyViewed.getAdapter() != null) {
        RecentlyViewedListAdapter mRecentlyViewedListAdapter = ((RecentlyViewedListAdapter) mRvRecentlyViewed.getAdapter());
        mRecentlyViewedListAdapter.setData(list);
        mRvRecentlyViewed.setAdapter(mRecentlyViewedListAdapter);
      } else {
        mRecentlyViewedLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvRecentlyViewed.setNestedScrollingEnabled(false);
        mRvRecentlyViewed.setLayoutManager(mRecentlyViewedLayoutManager);
        mRvRecentlyViewed.addOnScrollListener(mOnRecentlyViewedScrollListener);
        mRecentlyViewedLayout.setVisibility(View.VISIBLE);

        String pageID = "";
        if (mPDPViewModel.getProduct() != null && !TextUtils.isEmpty(mPDPViewModel.getProduct().getCode())) {
          pageID = (mPDPViewModel.getProduct().getCode().contains("_")) ? mPDPViewModel.getProduct().getCode() : mPDPViewModel.getProduct().getBaseProduct();
        }
        RecentlyViewedListAdapter mRecentlyViewedListAdapter = new RecentlyViewedListAdapter(getActivity(), list, pageID);
        mRecentlyViewedListAdapter.setOnRecentlyViewedClickListener(this);
        mRvRecentlyViewed.setAdapter(mRecentlyViewedListAdapter);

        AjioToggleButton toggleButton = mScrollView.findViewById(R.id.recently_viewed_toggle_expand);
        toggleButton.setTypeface(ResourcesCompat.getFont(getContext(), R.font.lora_bold));
        // The listener is removed while the panel is expanded, so the check does not record an
        // analytics tap.
        toggleButton.setOnCheckedChangeListener(null);
        AjioCustomExpandablePanel expandablePanel = mScrollView.findViewById(R.id.expandable_panel_recently_viewed);
        expandablePanel.showContentContainer();
        toggleButton.setChecked(true);
        toggleButton.setOnCheckedChangeListener(this);
      }
      Map<String, String> impressionEvent = new HashMap<>();
      impressionEvent.put("Event", "WidgetViewed");
      impressionEvent.put("PageType", "Product");
      impressionEvent.put("pageId", (mPDPViewModel.getProduct() != null && !TextUtils
          .isEmpty(mPDPViewModel.getProduct().getCode())) ? mPDPViewModel.getProduct().getCode().contains("_") ? mPDPViewModel.getProduct().getCode() : mPDPViewModel.getProduct().getBaseProduct() : "");
      impressionEvent.put("WidgetId", "RecentlyViewed");
      impressionEvent.put("No.OfProducts", (list == null || list.size() == 0) ? "0" : String.valueOf(list.size()));
      DataGrinchUtil.pushCustomEvent(impressionEvent);
    }
  }

  // An empty ensemble clears the list and hides both parts. Otherwise the inline row is filled and
  // the combo message shown when the bundle offer is enabled and available. The tappable label
  // shows only when shop-the-look was already marked available or that bundle offer applies; a tap
  // on it opens the dialog.
  @Override
  public void setShopTheLook(Encapsule encapsule, boolean isShopTheLookAlreadyPresent) {
    if (mActivity == null || mActivity.isFinishing()) {
      return;
    }
    View view = mScrollView.findViewById(R.id.row_pdp_layout_shop_the_look);

    if (encapsule == null || encapsule.getProducts() == null || encapsule.getProducts().isEmpty()) {
      ((RecyclerView) mScrollView.findViewById(R.id.complete_the_look_rv)).setAdapter(null);
      view.setVisibility(View.GONE);
      mScrollView.findViewById(R.id.row_pdp_shopthelook).setVisibility(View.GONE);
    } else {
      mScrollView.findViewById(R.id.row_pdp_shopthelook).setVisibility(View.VISIBLE);
      GTMUtil.pushButtonTapEvent("Screen load", "STL", GTMUtil.getScreenName());
      AjioToggleButton rbAjio = mScrollView.findViewById(R.id.shop_the_look_toggle_expand);
      rbAjio.setTypeface(ResourcesCompat.getFont(getContext(), R.font.lora_bold));
      AjioTextView tvMessage = mScrollView.findViewById(R.id.tv_combooffermessage);
      setShopTheLookRv(mScrollView, encapsule, Integer.MAX_VALUE);
      rbAjio.setVisibility(View.VISIBLE);

      if (encapsule.isBundleOfferEnabled() && encapsule.isBundleOfferAvailable()) {
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(String.format(getString(R.string.combooffermessage), " ₹" + Utility.getCorrectedNumber("" + encapsule.getBundleDiscount())) + " " + encapsule.getPrimaryProduct().getName());
      } else
        tvMessage.setVisibility(View.GONE);
      // Without either condition the label stays hidden and the method returns before the tap
      // listener and expand state are set.
      if (isShopTheLookAlreadyPresent || (encapsule.isBundleOfferEnabled() && encapsule.isBundleOfferAvailable()))
        view.setVisibility(View.VISIBLE);
      else {
        view.setVisibility(View.GONE);
        return;
      }


      String completTheLookStr = getString(R.string.shopthelook);
      rbAjio.setTextOff(completTheLookStr);
      rbAjio.setTextOn(completTheLookStr);
      rbAjio.setText(completTheLookStr);

      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          GTMUtil.pushButtonTapEvent("PDP Click", "STL label", GTMUtil.getScreenName());
          displayShopTheLookDialog(encapsule, isShopTheLookAlreadyPresent);
        }
      });

      // The toggle listener is removed while the preference-driven expand state is applied.
      rbAjio.setOnCheckedChangeListener(null);
      if (AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "PDP_EXPAND_SHOP_THE_LOOK")) {
        AjioCustomExpandablePanel expandablePanel = mScrollView.findViewById(R.id.expandable_panel_shop_the_look);
        expandablePanel.showContentContainer();
        rbAjio.setChecked(true);
      } else {
        AjioCustomExpandablePanel expandablePanel = mScrollView.findViewById(R.id.expandable_panel_shop_the_look);
        expandablePanel.hideContentContainer();
        rbAjio.setChecked(false);
      }
      rbAjio.setOnCheckedChangeListener(this);

      // After a bundle tap inside the dialog, every later render of this section opens the dialog
      // again.
      if (isBundleClicked) {
        displayShopTheLookDialog(encapsule, isShopTheLookAlreadyPresent);
      }



    }

  }

  // Shows the section only for more than four products and trims the list to 15 in place. Example:
  // 20 give 15, 4 hide it. Each new list resets mCurrentPosition so visibility events start over,
  // and the header shows the current product's first image, brand, name and price.
  @Override
  public void setSimilarProductUi(List<Product> list) {
    if (mActivity == null || mActivity.isFinishing()) {
      return;
    }
    if (list != null && list.size() > 4) {
      if (list.size() > 15) {
        // subList(15, size).clear() removes the extra items from the list that was passed in, not
        // from a copy.
        list.subList(15, list.size()).clear();
      }
      mCurrentPosition = -1;
      mSimilarProductList = list;
      GTMUtil.pushButtonTapEvent("Screen load", "Similar product", GTMUtil.getScreenName());
      mSimilarProductListLayout.setVisibility(View.VISIBLE);
      SimilarProductListAdapter mSimilarProductListAdapter = new SimilarProductListAdapter(this, mSimilarProductList, "Similar Products");
      mSimilarProductRv.setAdapter(mSimilarProductListAdapter);
      AjioAspectRatioImageView aspectRatioImageView = mSimilarProductListLayout.findViewById(R.id.similar_prod_img);
      GlideAssist.getInstance().loadSrcImage(this, ((ProductImage) mPDPViewModel.getProduct().getImages().get(0)).getUrl(), aspectRatioImageView);
      AjioTextView simProdName = mSimilarProductListLayout.findViewById(R.id.sim_prod_name);
      AjioTextView simProdPrice = mSimilarProductListLayout.findViewById(R.id.sim_prod_price);
      String brandname = (mPDPViewModel.getProduct().getBrandName() != null ? mPDPViewModel.getProduct().getBrandName() :
          mPDPViewModel.getProduct().getFnlColorVariantData() != null ? (mPDPViewModel.getProduct().getFnlColorVariantData().getBrandName() != null
              ? mPDPViewModel.getProduct().getFnlColorVariantData().getBrandName() : "") : "");
      simProdName.setText((brandname + ": " + (mPDPViewModel.getProduct().getName() != null ?
          mPDPViewModel.getProduct().getName() : "")));
      simProdPrice.setText(Utility.numberUniversalRule(mPDPViewModel.getProduct().getPrice() == null ? "0.0" : mPDPViewModel.getProduct().getPrice().getFormattedValue()));

      Map<String, String> impressionEvent = new HashMap<>();
      impressionEvent.put("Event", "WidgetViewed");
      impressionEvent.put("WidgetId", "Similar");
      impressionEvent.put("PageType", "Product");
      impressionEvent.put("PageId", mPDPViewModel.getProduct().getCode().contains("_") ? mPDPViewModel.getProduct().getCode() : mPDPViewModel.getProduct().getBaseProduct());
      impressionEvent.put("No.OfProducts", (mSimilarProductList == null || mSimilarProductList.size() == 0) ? "0" : String.valueOf(mSimilarProductList.size()));
      DataGrinchUtil.pushCustomEvent(impressionEvent);
    } else {
      mSimilarProductRv.setAdapter(null);
      mSimilarProductListLayout.setVisibility(View.GONE);
      mSimilarProductList = null;
    }
  }

  // The inline panel is always refreshed. The bottom slider is refreshed when visible; otherwise
  // the size dialog is refreshed when it is showing.
  @Override
  public void setSizeUI(List<ProductOptionVariant> list) {
    setSizeUI(mScrollView, mSizeLayoutManager, list);
    if (mSliderSizeParentLayout != null && mSliderSizeParentLayout.getVisibility() == View.VISIBLE) {
      setSizeUI(mSliderSizeParentLayout, mSliderSizeLayoutManager, list);
    } else if (sizeDialog != null && sizeDialog.isShowing()) {
      setSizeUIForDialog(dialogSliderSizeParentLayout, dialogSliderSizeLayoutManager, list);
    }
  }

  // Starts the dots, blocks further taps on both buttons and sets isAddingToCart;
  // dismissAddToCartProgressview undoes all three.
  @Override
  public void showAddToCartProgressview() {
    if (mActivity == null || mActivity.isFinishing()) {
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

  // Empty messages are dropped, so callers can pass a string resource that may be empty without
  // checking it.
  @Override
  public void showNotification(String msg) {
    if (mActivity == null || mActivity.isFinishing() || TextUtils.isEmpty(msg)) {
      return;
    }
    mActivity.showNotification(msg);
  }

  @Override
  public void showProgressDialog() {
    if (mActivity == null || mActivity.isFinishing() || dottedProgressBar == null) {
      return;
    }
    dottedProgressBar.start();
    dottedProgressBar.setVisibility(View.VISIBLE);
  }

  // Sends the text through the system share chooser as plain text with a fixed subject, the same
  // text as EMAIL_SUBJECT_FOR_SHARING.
  @Override
  public void showShareOptions(String text) {
    if (mActivity == null || mActivity.isFinishing()) {
      return;
    }
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_TEXT, text);
    intent.putExtra(Intent.EXTRA_SUBJECT, "Hey, look what I found!");
    intent.setType("text/plain");
    startActivity(intent);
  }


    //Size slider layout

    public void showSizeDialog(List<ProductOptionVariant> sizeList) {
        if (sizeList == null) {
            return;
        }
        // A new Dialog is built on each call and stored in sizeDialog, whose isShowing() tells
        // setSizeUI and the size arrows where to act. An empty list leaves the size panel hidden.
        // Touching outside does not close it.
        sizeDialog = new Dialog(mActivity);
        sizeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sizeDialog.setContentView(R.layout.dialog_add_to_bag_size_chart);
        if (sizeDialog.getWindow() != null) {
            sizeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialogSliderSizeParentLayout = sizeDialog.findViewById(R.id.size_slider_dialog);
        dialogSliderSizeLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        if (dialogSliderSizeParentLayout != null) {
            if (sizeList.size() > 0) {
                dialogSliderSizeParentLayout.setVisibility(View.VISIBLE);
                setSizeUIForDialog(dialogSliderSizeParentLayout, dialogSliderSizeLayoutManager, sizeList);
            }
        }
        AjioTextView addToBagCancel = sizeDialog.findViewById(R.id.cancel_btn);
        LinearLayout addToBagBtn = sizeDialog.findViewById(R.id.add_to_bag_btn);
        addToBagCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sizeDialog.dismiss();
            }
        });
        addToBagBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a size the prompt turns red, the unit is hidden and the dialog stays
                // open.
                if (mPDPViewModel != null && mPDPViewModel.getSelectedProduct() == null) {
                    dialogSliderSizeParentLayout.findViewById(R.id.pdp_size_info_unit).setVisibility(View.GONE);
                    TextView sizeInfoDesc = dialogSliderSizeParentLayout.findViewById(R.id.pdp_size_info_tv_text);
                    sizeInfoDesc.setText(R.string.select_the_size);
                    sizeInfoDesc.setTextColor(Color.parseColor("#D53939"));
                    return;
                }
                // Adds only while the in-page button still shows the add label, closing the dialog
                // first.
                if (mPDPViewModel != null && mCartBtnText.equalsIgnoreCase(mAddToCartTvNonFooter.getText().toString())) {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AJIOApplication.getContext());
                    firebaseAnalytics.a(mCartBtnText, new Bundle());
                    sizeDialog.dismiss();
                    addToCart();
                }
            }
        });
        sizeDialog.setCanceledOnTouchOutside(false);
        sizeDialog.show();
    }

    // Does nothing for a null or empty list. The slider is made visible and filled, its inner
    // panel is found on first use, and the slide-in animation starts.
    @Override
    public void showSizeSlider(List<ProductOptionVariant> sizeList) {
        if (sizeList == null) {
            return;
        }
        if (mSliderSizeParentLayout != null) {
            if (sizeList.size() > 0) {

                mSliderSizeParentLayout.setVisibility(View.VISIBLE);
                setSizeUI(mSliderSizeParentLayout, mSliderSizeLayoutManager, sizeList);
                if (mSliderSizeLayout == null) {
                    mSliderSizeLayout = mSliderSizeParentLayout.findViewById(R.id.pdp_size_layout);
                }
                if (mSliderSizeParentLayout.getVisibility() == View.VISIBLE) {
                    mSliderSizeLayout.setVisibility(View.VISIBLE);
                }
                mSliderSizeLayout.startAnimation(slideTopAnimation);
            }
        }
    }

    @Override
    public void showWebViewDialog(String sizeChartImgUrl) {
        // Skips the launch once the fragment is detached or being removed, because startActivity
        // needs an attached fragment.
        if (mActivity != null && !mActivity.isFinishing() && !isDetached() && !isRemoving()) {
            Intent intent = new Intent(AJIOApplication.getContext(), CustomWebViewActivity.class);
            intent.putExtra("URL", sizeChartImgUrl);
            startActivity(intent);
        }
    }

    @Override
    public void startZoomActivity(ArrayList<String> imageUrls, String defaultProductVideoUrl, int position) {
        GTMUtil.pushButtonTapEvent("Image action", "Zoom",  GTMUtil.getScreenName());
        // Records a zoom tap even if the activity is finishing; the zoom screen gets the image
        // list, the start position and, when present, the video URL.
        if (mActivity != null && !mActivity.isFinishing()) {
            Intent intent = new Intent(mActivity, ZoomActivity.class);
            intent.putStringArrayListExtra(ZoomActivity.BUNDLE_URL_LIST, imageUrls);
            intent.putExtra(ZoomActivity.BUNDLE_CURRENT_POSITION, position);
            if (!TextUtils.isEmpty(defaultProductVideoUrl)) {
                intent.putExtra(ZoomActivity.BUNDLE_MOBILE_VIDEO_URL, defaultProductVideoUrl);
            }
            Map<String, String> map = new HashMap<>();
            map.put("Event", "ProductZoom");
            map.put("PageType", "Product");
            map.put("PageId", mPDPViewModel.getProduct().getCode());
            DataGrinchUtil.pushCustomEvent(map);
            startActivity(intent);
        }
    }

    // Reads the locally stored cart count. 0 makes the badge INVISIBLE, which keeps its space in
    // the toolbar; any other count is shown as text.
    @Override
    public void updateCartClosetUi() {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (mCartCountTv != null) {
                int cartCount = AJIOApplication.getCartCount(AJIOApplication.getContext());
                if (cartCount == 0) {
                    mCartCountTv.setVisibility(View.INVISIBLE);
                } else {
                    mCartCountTv.setVisibility(View.VISIBLE);
                    mCartCountTv.setText(String.valueOf(cartCount));
                }
            }
        }
    }

    /**
     * Adapter for the View Pager slider of the Product Images
     */
    class ViewPagerAdapter extends PagerAdapter {
        /**
         * imageUrls feeds the pages. imageUrlsHR is only used when there is exactly one image and
         * is cleared after its first use, so the high-resolution load happens once per adapter.
         */
        private List<String> imageUrls;
        private List<String> imageUrlsHR;

        ViewPagerAdapter(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem always adds an ImageView, which makes this cast hold.
            container.removeView((ImageView) object);
        }

        @Override
        public int getCount() {
            // A null list means no pages rather than an error.
            if (imageUrls == null) {
                return 0;
            }
            return imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            ImageView productImgLayout = (ImageView) inflater.inflate(R.layout.pdp_main_product_img, container, false);
            // With exactly one image, the first load is followed by the high-resolution image;
            // with several, each page loads its own URL without a listener.
            if (imageUrls != null && imageUrls.size() == 1) {
                GlideAssist.getInstance().loadSrcImage(mActivity, imageUrls.get(position), productImgLayout, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Either result of the first load starts the high-resolution load into the
                        // same view. Returning false lets Glide finish its normal handling of the
                        // result or error.
                        if (imageUrlsHR != null && imageUrlsHR.size() > 0) {
                            GlideAssist.getInstance().loadSrcImagePDP(mActivity, imageUrlsHR.get(position), productImgLayout, null);
                            imageUrlsHR.clear();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (imageUrlsHR != null && imageUrlsHR.size() > 0) {
                            GlideAssist.getInstance().loadSrcImagePDP(mActivity, imageUrlsHR.get(position), productImgLayout, null);
                            imageUrlsHR.clear();
                        }
                        return false;
                    }
                });
            } else {
                GlideAssist.getInstance().loadSrcImage(mActivity, imageUrls.get(position), productImgLayout, null);
            }
            productImgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page position is captured when the page is created, so a tap reports the
                    // image's index in the list.
                    mPDPViewModel.onViewPagerImageClick(position);
                }
            });
            container.addView(productImgLayout);
            return productImgLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the ImageViews themselves, so identity is the match rule.
            return view == object;
        }

        /**
         * Leaves imageUrlsHR unchanged; the caller must call notifyDataSetChanged for the pages to
         * update.
         */
        void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        void setImageUrlsHR(List<String> imageUrlsHR) {
           this. imageUrlsHR = imageUrlsHR;
        }
    }
}
