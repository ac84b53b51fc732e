package com.vallelia.ajio.view.pdp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel;
import com.vallelia.ajio.customviews.widgets.AjioDottedProgressBar;
import com.vallelia.ajio.customviews.widgets.AjioParallaxScrollView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.AjioToggleButton;
import com.vallelia.ajio.customviews.widgets.ScrollViewCallbacks;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureCallbacks;
import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Product.FeatureData;
import com.vallelia.ajio.services.data.Product.FeatureValue;
import com.vallelia.ajio.services.data.Product.MandatoryInfo;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.data.Product.ProductPromotion;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.LoggingUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.listener.OnBackClickListener;
import com.vallelia.ajio.viewmodel.PDPViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment behind PdpView that fills the sections of the product detail scroll view. Each set
 * method either fills its section or hides it when the data is empty.
 */
public class ProductDetailsFragment extends Fragment implements View.OnClickListener,
    ScrollViewCallbacks, DynamicFeatureCallbacks, OnBackClickListener, PdpView,
    SimilarProductListAdapter.OnProductClickListener, ShopTheLookAdapter.OnShopTheLookClickListener,
    CompoundButton.OnCheckedChangeListener, View.OnTouchListener, RecentlyViewedListAdapter.OnRecentlyViewedClickListener,
    ProductDetailColorAdapter.OnColorClickListener, ProductDetailSizeAdapter.OnSizeClickListener,
    CapsuleProductsAdapter.OnProductClickListenerCapsulePDP, PromotionsAdapter.OnPromotionClickListener {

  public boolean isBundleClicked;
  RecyclerView promotionRv;
  private ProductDetailActivity mActivity;
  private PDPViewModel mPDPViewModel;
  private LinearLayout mAddToCartLayout;
  private LinearLayout mAddToCartLayoutNonFooter;
  private LinearLayout mContentLayout;
  private AjioParallaxScrollView mScrollView;
  private ViewPagerAdapter adapter;
  private LinearLayoutManager mSizeLayoutManager;
  private LinearLayoutManager mSliderSizeLayoutManager;
  private View mSliderSizeParentLayout;
  private LinearLayout dialogSliderSizeParentLayout;
  private RecyclerView mSimilarProductRv;
  private RelativeLayout mSimilarProductListLayout;
  private int mCurrentPosition;
  private RelativeLayout mOtherInfoLayout;
  private ImageView mOtherInfoImv;
  private TextView mMoreLessDetailTv;
  private ImageView mMoreLessImv;
  private List<Product> mSimilarProductList;
  private LinearLayoutManager mRecentlyViewedLayoutManager;
  private View mRecentlyViewedLayout;
  private RecyclerView mRvRecentlyViewed;
  private LinearLayoutManager dialogSliderSizeLayoutManager;
  private LinearLayout mDescDynamicLayout, mDisclosureDynamicLayout;
  private Dialog sizeDialog;
  private AjioDottedProgressBar dottedProgressBar;
  private boolean isAddingToCart;
  private RecyclerView.OnScrollListener mOnRecentlyViewedScrollListener;

  @Override
  public void setProductDescriptionUi(List<FeatureData> list) {
    if (list != null && mDescDynamicLayout != null) {
      mDescDynamicLayout.removeAllViews();
      AjioCustomExpandablePanel expandablePanel = mScrollView.findViewById(R.id.expandable_panel_product_details);
      for (int i = 0, size = list.size(); i < size; ++i) {
        FeatureData data = list.get(i);
        List<FeatureValue> pdpFeatuteValues = data.getFeatureValues();
        // A feature whose code contains ".segmentusp" and whose first value is non-empty becomes a
        // plain line, with no bullet and no label. These rows are never hidden by the four-row
        // limit below.
        if (data.getCode() != null && data.getCode().contains(".segmentusp") && pdpFeatuteValues != null && pdpFeatuteValues.size() > 0 && !TextUtils.isEmpty(pdpFeatuteValues.get(0).getValue())) {
          FeatureValue featureValue = pdpFeatuteValues.get(0);
          SpannableString spannableString = new SpannableString(featureValue.getValue() + "\n");
          View view = getProductDescRow(spannableString.toString(), null);
          mDescDynamicLayout.addView(view);
        } else {
          String proDetailName = data.getName();
          String proDetailValue = "";
          // The first feature value wins. The feature's own value is the fallback when the value
          // list is empty or its first value is empty. If both are empty, the entry adds no row at
          // all.
          if (pdpFeatuteValues != null && pdpFeatuteValues.size() > 0 && !TextUtils.isEmpty(pdpFeatuteValues.get(0).getValue())) {
            proDetailValue = pdpFeatuteValues.get(0).getValue();
          } else {
            proDetailValue = data.getValue();
          }
          if (!TextUtils.isEmpty(proDetailValue)) {
            SpannableString spannableString;

            if (!TextUtils.isEmpty(proDetailName)) {
              // Only the product-code row repeats its label before the value. Every other named
              // row shows the value alone.
              if (getString(R.string.product_code).equalsIgnoreCase(proDetailName))
                spannableString = new SpannableString("  " + proDetailName + " " + proDetailValue);
              else
                spannableString = new SpannableString("  " + proDetailValue);
              // The span covers just the first of the two leading spaces, which puts a bullet on
              // the paragraph. Entries without a name get no bullet and no leading spaces.
              spannableString.setSpan(new BulletSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
              spannableString = new SpannableString(proDetailValue);
            }

            View view = getProductDescRow(null, spannableString);
            mDescDynamicLayout.addView(view);

            // The limit counts list positions, not rows added. Only entries 0 to 3 start visible,
            // and entry 4 onward starts GONE until more details is opened. If entry 1 has no value
            // and adds no row, only three rows show before hiding begins.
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
      // The listener is detached while the stored expand state is applied, so setChecked does not
      // reach onCheckedChanged as if the user had tapped. It is attached again once the state is
      // set.
      toggleButton.setOnCheckedChangeListener(null);
      // The panel shows for any non-empty list, even when no entry produced a row.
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

  @Override
  public void setProductDisclosuresUi(ArrayList<MandatoryInfo> list, boolean hasFootware) {
    // Old rows are cleared on every call, including for a null or empty list, so no stale
    // disclosures remain.
    mDisclosureDynamicLayout.removeAllViews();
    if (list != null && list.size() != 0) {
      for (int i = 0; i < list.size(); i++) {
        MandatoryInfo info = list.get(i);
        if (info != null) {
          View view = getDisclosuresRow(info);
          mDisclosureDynamicLayout.addView(view);
        }
      }
      // With footwear the rows are still built, but their container stays hidden.
      if (hasFootware) {
        mDisclosureDynamicLayout.setVisibility(View.GONE);
      }
      mOtherInfoImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_other_expand));
      mOtherInfoLayout.setOnClickListener(this);
    } else {
      mOtherInfoLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void setPromotionUi(List<ProductPromotion> list, boolean isPromoEmpty) {
    // No views are touched once the host activity is gone or finishing.
    if (mActivity == null || mActivity.isFinishing()) {
      return;
    }
    promotionRv = mScrollView.findViewById(R.id.row_pdp_rv_promotions);
    // isPromoEmpty forces the row visible even for a null or empty list. The bundle card added
    // below may then be its only entry.
    if ((list != null && list.size() > 0) || isPromoEmpty) {
      if (mPDPViewModel.getProduct().isBundleOfferAvailable()) {
        // A new list is made only when none was passed. Otherwise the caller's own list gains the
        // bundle card.
        if (null == list) {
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
      // The best-price event fires only for a product with a code whose first potential promotion
      // saves more than zero.
      if(!TextUtils.isEmpty(mPDPViewModel.getProduct().getCode())) {
        List<ProductPromotion> potentialPromotion = mPDPViewModel.getProduct().getPotentialPromotions();
        if (potentialPromotion.get(0).getMaxSavingPrice() > 0) {
          GTMUtil.pushScreenInteractionEvent("BestPrice_PDP", mPDPViewModel.getProduct().getCode() + " : PDPs with Best Price", GTMUtil.getScreenName());
        }
      }
    } else {
      promotionRv.setVisibility(View.GONE);
    }
  }

  @Override
  public void setRecentlyViewedProducts(List<Product> list) {
    // Clearing the adapter makes the next non-empty call take the full setup branch, which shows
    // the section again.
    if (list == null || list.size() == 0) {
      LoggingUtils.d("ProductDetailsFragment", "Recently Viewed set UI - SIZE - ZERO");
      mRvRecentlyViewed.setAdapter(null);
      mRecentlyViewedLayout.setVisibility(View.GONE);
    } else {
      LoggingUtils.d("ProductDetailsFragment", "Recently Viewed set UI - SIZE - " + list.size());
      GTMUtil.pushScrollPercentageEvent("Recently Viewed_impression", "Recently Viewed_impression",GTMUtil.getScreenName());
      // Later calls reuse the existing adapter and only swap its data. Layout manager, scroll
      // listener, visibility and expand state are set only in the setup branch.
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
          // The page id is the product code when it contains "_", and the base product otherwise.
          // It is empty when there is no product or code. The same rule builds pageId below and
          // PageId for similar products.
          pageID = (mPDPViewModel.getProduct().getCode().contains("_")) ? mPDPViewModel.getProduct().getCode() : mPDPViewModel.getProduct().getBaseProduct();
        }
        RecentlyViewedListAdapter mRecentlyViewedListAdapter = new RecentlyViewedListAdapter(getActivity(), list, pageID);
        mRecentlyViewedListAdapter.setOnRecentlyViewedClickListener(this);
        mRvRecentlyViewed.setAdapter(mRecentlyViewedListAdapter);

        AjioToggleButton toggleButton = mScrollView.findViewById(R.id.recently_viewed_toggle_expand);
        toggleButton.setTypeface(ResourcesCompat.getFont(getContext(), R.font.lora_bold));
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
      // The list is non-empty in this branch, so this is always its size.
      impressionEvent.put("No.OfProducts", (list == null || list.size() == 0) ? "0" : String.valueOf(list.size()));
      DataGrinchUtil.pushCustomEvent(impressionEvent);
    }
  }

  @Override
  public void setShopTheLook(Encapsule encapsule, boolean isShopTheLookAlreadyPresent) {
    if (mActivity == null || mActivity.isFinishing()) {
      return;
    }
    View view = mScrollView.findViewById(R.id.row_pdp_layout_shop_the_look);

    // A missing or empty capsule clears the adapter and hides both the row and its header.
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
        // The discount gets a rupee sign and is formatted, and the primary product name is
        // appended after the formatted message.
        tvMessage.setText(String.format(getString(R.string.combooffermessage), " ₹" + Utility.getCorrectedNumber("" + encapsule.getBundleDiscount())) + " " + encapsule.getPrimaryProduct().getName());
      } else
        tvMessage.setVisibility(View.GONE);
      // The row shows only if a look was already present or a bundle offer is both enabled and
      // available. Otherwise the method returns here, with labels, click handling and expand state
      // left unset, while the header set visible above stays visible.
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

      // Same detach-and-reattach as for the description toggle, so the saved preference does not
      // register as a user toggle.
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

      // This flag is not reset here, so every call that reaches this point opens the dialog again.
      if (isBundleClicked) {
        displayShopTheLookDialog(encapsule, isShopTheLookAlreadyPresent);
      }



    }

  }

  @Override
  public void setSimilarProductUi(List<Product> list) {
    if (mActivity == null || mActivity.isFinishing()) {
      return;
    }
    // The similar section needs at least five products. Lists longer than fifteen are cut in
    // place, so the caller's list shrinks too: 20 items become 15.
    if (list != null && list.size() > 4) {
      if (list.size() > 15) {
        list.subList(15, list.size()).clear();
      }
      mCurrentPosition = -1;
      mSimilarProductList = list;
      GTMUtil.pushButtonTapEvent("Screen load", "Similar product", GTMUtil.getScreenName());
      mSimilarProductListLayout.setVisibility(View.VISIBLE);
      SimilarProductListAdapter mSimilarProductListAdapter = new SimilarProductListAdapter(this, mSimilarProductList, "Similar Products");
      mSimilarProductRv.setAdapter(mSimilarProductListAdapter);
      AjioAspectRatioImageView aspectRatioImageView = mSimilarProductListLayout.findViewById(R.id.similar_prod_img);
      // The current product's first image is the header thumbnail.
      GlideAssist.getInstance().loadSrcImage(this, ((ProductImage) mPDPViewModel.getProduct().getImages().get(0)).getUrl(), aspectRatioImageView);
      AjioTextView simProdName = mSimilarProductListLayout.findViewById(R.id.sim_prod_name);
      AjioTextView simProdPrice = mSimilarProductListLayout.findViewById(R.id.sim_prod_price);
      // Brand falls back to the color-variant brand, then to empty. An empty brand still shows as
      // ": name".
      String brandname = (mPDPViewModel.getProduct().getBrandName() != null ? mPDPViewModel.getProduct().getBrandName() :
          mPDPViewModel.getProduct().getFnlColorVariantData() != null ? (mPDPViewModel.getProduct().getFnlColorVariantData().getBrandName() != null
              ? mPDPViewModel.getProduct().getFnlColorVariantData().getBrandName() : "") : "");
      simProdName.setText((brandname + ": " + (mPDPViewModel.getProduct().getName() != null ?
          mPDPViewModel.getProduct().getName() : "")));
      // A missing price is shown as "0.0" passed through the same number formatting.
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

  @Override
  public void setSizeUI(List<ProductOptionVariant> list) {
    // The main size list is always refreshed. The slider copy is refreshed only while visible,
    // otherwise the dialog copy only while showing, and never both.
    setSizeUI(mScrollView, mSizeLayoutManager, list);
    if (mSliderSizeParentLayout != null && mSliderSizeParentLayout.getVisibility() == View.VISIBLE) {
      setSizeUI(mSliderSizeParentLayout, mSliderSizeLayoutManager, list);
    } else if (sizeDialog != null && sizeDialog.isShowing()) {
      setSizeUIForDialog(dialogSliderSizeParentLayout, dialogSliderSizeLayoutManager, list);
    }
  }

  @Override
  public void showAddToCartProgressview() {
    if (mActivity == null || mActivity.isFinishing()) {
      return;
    }
    // Both add-to-cart buttons stop taking clicks and isAddingToCart is set. Nothing here restores
    // them.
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

  @Override
  public void showNotification(String msg) {
    // Empty messages are dropped, as are messages sent while the activity is gone or finishing.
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

}
