package com.vallelia.ajio.view.pdp;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioParallaxScrollView;
import com.vallelia.ajio.customviews.widgets.ScrollViewCallbacks;
import com.vallelia.ajio.data.repo.CartRepo;
import com.vallelia.ajio.data.repo.LoginRepository;
import com.vallelia.ajio.data.repo.PDPRepo;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureCallbacks;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureHandler;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductPromotion;
import com.vallelia.ajio.utility.DataConstants;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.VideoType;
import com.vallelia.ajio.utility.WebLinkUiUtils;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.bundleoffers.BundleOffersFragment;
import com.vallelia.ajio.view.listener.OnBackClickListener;
import com.vallelia.ajio.viewmodel.CartViewModel;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.PDPViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;
import java.util.HashMap;
import java.util.Map;

public class ProductDetailsFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener,
        ScrollViewCallbacks, DynamicFeatureCallbacks, OnBackClickListener, CapsuleProductsAdapter.OnProductClickListenerCapsulePDP,
        PdpView, ProductDetailColorAdapter.OnColorClickListener, ProductDetailSizeAdapter.OnSizeClickListener,
        PromotionsAdapter.OnPromotionClickListener, RecentlyViewedListAdapter.OnRecentlyViewedClickListener,
        ShopTheLookAdapter.OnShopTheLookClickListener, SimilarProductListAdapter.OnProductClickListener {

    private String mCartBtnText;

    private EditText mPinCodeEt;
    private boolean isChangePinBtnEnabled;
    private Button mPinCodeCheckBtn;
    private String pincodeValue;

    private Animation slideBottomAnimation;
    private View mSliderSizeParentLayout;
    private View mSliderSizeLayout;

    private TextView mAddToCartTv;
    private AlertDialog mALertDialog;

    private LinearLayout mDescDynamicLayout;
    private LinearLayout mDisclosureDynamicLayout;

    private RelativeLayout mOtherInfoLayout;
    private ImageView mOtherInfoImv;

    private ImageView mMoreLessImv;
    private TextView mMoreLessDetailTv;

    private AjioParallaxScrollView mScrollView;
    private int tabType;
    private ViewPagerAdapter adapter;

    private UserViewModel mUserViewModel;
    private LoginViewModel mLoginViewModel;
    private PDPViewModel mPDPViewModel;
    private CartViewModel mCartViewModel;

    private ProductDetailActivity mActivity;

    private boolean isAddingToCart;

    private LinearLayout pinCodeDetailLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button label comes from remote config when that is available, otherwise from the
        // local add_to_bag string. The tap handling further down compares against this value, so
        // it has to be the text the button actually shows.
        mCartBtnText = AJIOApplication.getContext().getFirebaseRemoteConfig() != null ? AJIOApplication.getContext().getFirebaseRemoteConfig()
                .c("pdpBtnText") : UiUtils.getString(R.string.add_to_bag);

        // One factory serves all four ViewModels, so each setRepo call must come right before its
        // own get. The factory only builds a ViewModel that does not exist yet for this fragment,
        // so on re-creation the cached instance keeps its original repo.
        ViewModelFactory mFactory = ViewModelFactory.getInstance(getActivity());
        mFactory.setRepo(new UserRepo());
        mUserViewModel = ViewModelProviders.of(this, mFactory).get(UserViewModel.class);
        mFactory.setRepo(new PDPRepo());
        mPDPViewModel = ViewModelProviders.of(this, mFactory).get(PDPViewModel.class);
        mPDPViewModel.setPdpView(this);
        mFactory.setRepo(new LoginRepository());
        mLoginViewModel = ViewModelProviders.of(this, mFactory).get(LoginViewModel.class);

        mFactory.setRepo(new CartRepo());
        mCartViewModel = ViewModelProviders.of(this, mFactory).get(CartViewModel.class);

        if (getArguments() != null) {
            mPDPViewModel.setStoreId(getArguments().getString("STORE_ID", null));
        }
        // The screen name ends in "/ajio" without a store id and in "/sis-" plus the id when one
        // was passed in STORE_ID.
        GTMUtil.setScreenName("UnKnown/PDP Screen"
                + (mPDPViewModel.getStoreId() == null ? "/ajio" : "/sis-" + mPDPViewModel.getStoreId()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.product_detail_old, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pending PDP requests are cancelled so their callbacks do not reach a fragment that has
        // left its activity.
        mPDPViewModel.cancelRequests();
    }

    @Override
    public boolean onBackClick() {
        // While the size slider is open, back only animates it away. Otherwise the activity
        // finishes. Returning true always consumes the back event.
        if (mSliderSizeParentLayout != null && mSliderSizeParentLayout.getVisibility() == View.VISIBLE && mSliderSizeLayout != null) {
            mSliderSizeLayout.startAnimation(slideBottomAnimation);
        } else {
            if (mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
            }
        }
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // An id not listed below still sends the tap event, with an empty section.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_to_cart_layout:
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                // With no product selected, no size has been chosen yet. The first tap opens the
                // size slider. A tap while the slider is already open only shows a "select the
                // size" prompt.
                if (mPDPViewModel != null && mPDPViewModel.getSelectedProduct() == null) {
                    GTMUtil.pushButtonTapEvent("Add To Bag", "Add To Bag/Ask To Choose Size", GTMUtil.getScreenName());
                    if (mSliderSizeParentLayout != null && mSliderSizeParentLayout.getVisibility() == View.VISIBLE) {
                        mActivity.showNotification(getString(R.string.select_the_size));
                        return;
                    }
                    showSizeSlider(mPDPViewModel.getSizeProductOptionList());
                    return;
                }
                // The slider is animated away before the cart request, so it does not stay over
                // the page once a size is set.
                if (mSliderSizeParentLayout != null && mSliderSizeLayout != null
                        && mSliderSizeParentLayout.getVisibility() == View.VISIBLE) {
                    mSliderSizeLayout.startAnimation(slideBottomAnimation);
                }
                // Which action a tap on the footer button means depends only on the label it
                // shows. The label must match mCartBtnText exactly, ignoring case, to add to bag,
                // or match the view_bag string to open the cart. Any other label does nothing.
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
                if (!mUserViewModel.isUserOnline()) {
                    showLoginDialog(BaseActivity.REQUESTTYPE.CLOSET_REQUEST);
                    return;
                }
                if (mActivity != null && !mActivity.isFinishing()) {
                    // The closet is not opened here. The caller receives RESULT_OK with
                    // SHOW_CLOSET and opens it after this activity finishes.
                    Intent returnIntent = new Intent();
                    Bundle extras = new Bundle();
                    extras.putBoolean("SHOW_CLOSET", true);
                    returnIntent.putExtras(extras);
                    mActivity.setResult(Activity.RESULT_OK, returnIntent);
                    mActivity.finish();
                }
                return;
            case R.id.pincode_change:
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
                // Only six or more characters are checked. For example, five typed digits clear
                // the delivery details and show the enter_pincode prompt, while six digits query
                // COD availability.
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
                // The reference is cleared after dismissing, so a second close tap does nothing.
                if (mALertDialog != null) {
                    mALertDialog.dismiss();
                    mALertDialog = null;
                }
                return;
            case R.id.row_pdp_description_layout_other_info:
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
                // The expanded state is read back from the label text: "More" means the page is
                // currently collapsed. The less_details and more_details strings must keep that
                // distinction.
                if (mMoreLessDetailTv.getText().toString().contains("More")) {
                    mMoreLessDetailTv.setText(UiUtils.getString(R.string.less_details));
                    mMoreLessImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_moredetail_collapse));
                    GTMUtil.pushButtonTapEvent("PDP: Click", "More product details", GTMUtil.getScreenName());
                    for (int i = firstHiddenRow; i < mDescDynamicLayout.getChildCount(); i++) {
                        mDescDynamicLayout.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                    // The "other info" row is offered only when there are disclosure rows to
                    // reveal. Collapsing always hides both the row and its content.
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
                if (mSliderSizeParentLayout != null) {
                    mSliderSizeParentLayout.setVisibility(View.GONE);
                }
                return;
            case R.id.save_for_later_layout:
                // Save for later needs a signed-in user. Guests go to the login screen with a
                // closet request instead.
                if (!mUserViewModel.isUserOnline()) {
                    navigateToLoginScreen(BaseActivity.REQUESTTYPE.CLOSET_REQUEST);
                    return;
                }
                saveForLater();
                return;
            case R.id.video_play_button:
                // The play button carries its video URL as a String tag. Without one, the tap is
                // ignored.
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

    @Override
    public void onColorClick(String color) {
        // Colour changes are ignored while an add to cart is in progress, so the product does not
        // change under that request. Clearing adapter lets the new colour's details build a fresh
        // one.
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
        // Html.fromHtml turns markup in the title into plain text for the event label. An empty or
        // null title gives just "Offer_".
        if (productPromotion.getTitle() != null && !productPromotion.getTitle().isEmpty()) {
            offerTitle = "Offer_" + Html.fromHtml(productPromotion.getTitle().trim());
        } else {
            offerTitle = "Offer_";
        }
        GTMUtil.pushEvent(offerTitle, "PDP: Click", "offerclick (App)", GTMUtil.getScreenName());
        // In the cart tab stack an offer opens a listing page. Everywhere else the link goes
        // through WebLinkUiUtils.
        if (tabType == DataConstants.TAB_STACK_PARENT_TYPE_CART) {
            navigateToPLP(productPromotion.getDetailsURL().trim());
            return;
        }
        WebLinkUiUtils.getInstance().setPageLink(mActivity, productPromotion.getDetailsURL().trim());
    }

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

    @Override
    public void onItemClicked(Product product, int pos, String moduleName) {
        // Taps are dropped once the activity is finishing, before the views exist, or when the
        // product has no code. Each accepted tap stacks a new details fragment for that product.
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
}
