package com.vallelia.ajio.view.pdp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioDottedProgressBar;
import com.vallelia.ajio.customviews.widgets.AjioParallaxScrollView;
import com.vallelia.ajio.customviews.widgets.CustomWebViewActivity;
import com.vallelia.ajio.customviews.widgets.ScrollViewCallbacks;
import com.vallelia.ajio.data.database.DatabaseCreator;
import com.vallelia.ajio.data.database.dao.SearchDao;
import com.vallelia.ajio.data.database.dbhelper.CartDaoHelper;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureCallbacks;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.MeasurementHelper;
import com.vallelia.ajio.utility.StringUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.listener.OnBackClickListener;
import com.vallelia.ajio.viewmodel.PDPViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import unnamed.gw;

public class ProductDetailsFragment extends Fragment implements View.OnClickListener, View.OnTouchListener,
	CompoundButton.OnCheckedChangeListener, ScrollViewCallbacks, DynamicFeatureCallbacks, OnBackClickListener,
	RecentlyViewedListAdapter.OnRecentlyViewedClickListener, CapsuleProductsAdapter.OnProductClickListenerCapsulePDP,
	SimilarProductListAdapter.OnProductClickListener, PromotionsAdapter.OnPromotionClickListener,
	PdpView, ShopTheLookAdapter.OnShopTheLookClickListener, ProductDetailColorAdapter.OnColorClickListener,
	ProductDetailSizeAdapter.OnSizeClickListener {

	private ProductDetailActivity mActivity;
	private PDPViewModel mPDPViewModel;
	RecyclerView promotionRv;
	private TextView mCartCountTv;
	private TextView mMoreLessDetailTv;
	private Animation slideTopAnimation, slideBottomAnimation;
	private AjioParallaxScrollView mScrollView;
	private Toolbar mToolbar;
	private View mHeaderLayout;
	private View mSliderSizeLayout, mSliderSizeParentLayout;
	private LinearLayoutManager mSizeLayoutManager, mSliderSizeLayoutManager;
	private LinearLayoutManager mColorLayoutManager;
	private RecyclerView mColorRv;
	private RelativeLayout mSimilarProductListLayout;
	private RelativeLayout mOtherInfoLayout;
	private ImageView mOtherInfoImv,mMoreLessImv;

	private LinearLayout mContentLayout, footerView, mDisclosureDynamicLayout, mDescDynamicLayout;

	private View saveShareCartEndView;

	private String mCartBtnText;

	private Button mPinCodeCheckBtn;

	private LinearLayout pinCodeDetailLayout;

	private LinearLayout mAddToCartLayout;

	private TextView mAddToCartTv, mAddToCartTvNonFooter;

	private AjioDottedProgressBar dottedProgressBar;

	private ImageView mAddToCartImv, mAddToCartImvNonFooter;

	private LinearLayout mAddToCartLayoutNonFooter;

	private View scrollChildView;
	private EditText mPinCodeEt;
	public Dialog shopTheLookDialog;

	private int mHeaderHeight;

	private ViewPager mViewPager;

	private Animation.AnimationListener slideAnimationListener;

	@Override
	public void onScrollChanged(int scrollY, boolean b, boolean b2) {
		// Parallax: the header moves down by half the scroll and the toolbar moves up by half.
		// Integer division truncates toward zero, so scrollY 101 gives +50 and -50.
		mHeaderLayout.setTranslationY(scrollY/2);
		mToolbar.setTranslationY(-scrollY/2);
	}

	/**
	 * Track item add to cart success and update UI accordingly.
	 *
	 */
	public void onProductAddToSuccess(ProductStockLevelStatus productStockLevelStatus) {
		HashMap<String,String> eventAttributes = new HashMap<>();
		eventAttributes.put("Event","AddToBag");
		eventAttributes.put("PageType","Product");
		eventAttributes.put("PageId", mPDPViewModel.getProduct().getCode());
		eventAttributes.put("SizeSelected", mPDPViewModel.getSelectedSizeName());
		eventAttributes.put("Price", mPDPViewModel.getSelectedProduct().getWasPriceData().getValue());
		eventAttributes.put("Discount", DataGrinchUtil.getDiscountPercentage(mPDPViewModel.getSelectedProduct().getWasPriceData().getValue(), mPDPViewModel.getSelectedProduct().getPriceData().getValue()));
		eventAttributes.put("Quantity", "1");
		DataGrinchUtil.pushCustomEvent(eventAttributes);

		// A null status means no server answer. Only a toast is shown, and the cart count is
		// untouched.
		if (productStockLevelStatus == null) {
			Toast.makeText(AJIOApplication.getContext(), "Could not add item to the cart", Toast.LENGTH_SHORT).show();
		} else if ("success".equalsIgnoreCase(productStockLevelStatus.getStatusCode())) {
			// On success the price-drop counter is reset and the stored cart count is bumped by
			// one locally.
			AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "PRICE_DROP_CART_COUNTER", 0);
			AJIOApplication.setCartCount(AJIOApplication.getContext(), AJIOApplication.getCartCount(AJIOApplication.getContext()) + 1);
			showNotification(UiUtils.getString(R.string.added_to_cart_successfully));
			// A search term passed in the arguments is removed from saved search history once its
			// product is added to the cart. Empty or missing text skips this.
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
			getEnsamble(mPDPViewModel.getProduct().getCode(), true, mPDPViewModel.getProduct().isBundleOfferAvailable());
			updateCartClosetUi();
			setCartButtonUi(mPDPViewModel.isStockAvailable(), true);
			// "0" stays when no price source is found. The product price is used only when no
			// option item is chosen. If an option item exists without price data, the value stays
			// "0" and does not fall back to the product price.
			String doubleMrp = "0";

			if (mPDPViewModel.getProductOptionItem() == null && mPDPViewModel.getProduct() != null && mPDPViewModel.getProduct().getPrice() != null) {
				doubleMrp = mPDPViewModel.getProduct().getPrice().getValue();
			} else if (mPDPViewModel.getProductOptionItem() != null && mPDPViewModel.getProductOptionItem().getPriceData() != null) {
				doubleMrp = mPDPViewModel.getProductOptionItem().getPriceData().getValue();
			}

			// An empty or unparseable price becomes 0.0, and a parse failure is logged. For
			// example, "1299.00" parses to 1299.0.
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

			// Only a positive price is written to the local cart store. It is keyed by the
			// selected size code, or by the product code when no size is selected.
			if (price > 0) {
				String cartCode = mPDPViewModel.getSelectedSizeCode() == null ? mPDPViewModel.getProduct().getCode() : mPDPViewModel.getSelectedSizeCode();
				CartDaoHelper.getCartDaoHelper().addItemToCartDao(cartCode, doubleMrp);
			}

			gw logger = gw.a(AJIOApplication.getContext());
			Bundle params = new Bundle();
			params.putString("fb_currency", "INR");
			params.putString("fb_content_type", "product");
			params.putString("fb_content_id", mPDPViewModel.getProduct().getCode());
			// This logs whatever price was parsed, including 0.0.
			logger.a("fb_mobile_add_to_cart", price, params);

			// Click stream - Add to cart
			AJIOApplication.setTrackerScreenName("Product Details Screen");

			if (mPDPViewModel.getProduct() != null && mPDPViewModel.getProduct().getCode() != null) {

				HashMap<String, Object> insider = new HashMap<>();
				// Each value falls back separately: the SKU uses the base product code, and the
				// prices use "0" when the selected product or its price data is absent.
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
				// The same map is reused for the next event. The keys removed and added below
				// change what that next call receives: Category and MRP stay, af_content_id,
				// af_price and af_quantity are added, and Brick becomes af_content_type. Moving
				// these edits above this call would change this event's keys as well.
				AJIOApplication.getCleverTapInstance().a("Added_to_Cart", insider);

				insider.remove("Vertical");
				insider.remove("Brand");
				insider.remove("Name");
				insider.remove("SKU");
				insider.put("af_content_id",mPDPViewModel.getProduct().getCode() ==null?mPDPViewModel.getProduct().getBaseProduct():mPDPViewModel.getProduct().getCode());
				insider.remove("Final_price");
				insider.put("af_price",mPDPViewModel.getProduct().getPrice().getValue());
				insider.put("af_quantity", 1);
				// Brick is only ever put when the brick name is non-null, so this check and the
				// removal go together. Brick never reaches the second event.
				if(mPDPViewModel.getProduct().getBrickName()!=null) {
					insider.remove("Brick");
					insider.put("af_content_type",mPDPViewModel.getProduct().getBrickName());
				}
				AJIOApplication.trackAppsFlyerEvent("Add_to_Cart", insider);

				GAEcommerceUtil.pushAddRemoveCartItem(mPDPViewModel.getProduct().getCode(),mPDPViewModel.getProduct().getName(),1, "" + price,mPDPViewModel.getToolbarTitle(),true,GTMUtil.getScreenName());
				//Push AddToCart Event to firebase
				Firebase.getInstance().pushProductEvent("add_to_cart", mPDPViewModel.getProduct(), 3);
				GTMUtil.pushButtonTapEvent("Add To Bag", "Add To Bag Button", GTMUtil.getScreenName());
				// The extra best-price tap is only sent when the promotions adapter flags a best
				// price and carries a product code.
				if(promotionRv!=null && promotionRv.getAdapter()!=null && ((PromotionsAdapter)promotionRv.getAdapter()).isDisplayBestPrice() && !TextUtils.isEmpty(((PromotionsAdapter)promotionRv.getAdapter()).getProductCode())){
					GTMUtil.pushButtonTapEvent(((PromotionsAdapter)promotionRv.getAdapter()).getProductCode() +" : PDPs with Best Price added to cart",  "BestPrice_AddToCart",GTMUtil.getScreenName());
				}
			}


		} else {
			String addedCouldNotCart = getString(R.string.productDetails_couldNotAddToCart);
			// Status codes ending in "noStock", in any case, show the low-stock text. Any other
			// code is appended as-is, e.g. "... (someCode)".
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
		// Only the tap tracking depends on the position. Navigation below happens either way.
		if(!TextUtils.isEmpty(position)  && mPDPViewModel!=null ){
			GTMUtil.pushButtonTapEvent("Recently Viewed/Product_click/".concat(String.valueOf(prevTabPos)), product.getName(), GTMUtil.getScreenName());

		}
		if(getActivity()!=null){
			((ProductDetailActivity)getActivity()).addProductDetailsFragment(product);
		}

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initObservables();
		int width = MeasurementHelper.getScreenWidth(AJIOApplication.getContext());
		// Header height is the image ratio times the screen width, truncated. For example, a ratio
		// of 1.25 on a 1080 px screen gives 1350.
		mHeaderHeight = (int) (UiUtils.getPdpImageHeightRatio() * width);
		mViewPager = (ViewPager) view.findViewById(R.id.row_pdp_viewpager);
		dottedProgressBar = (AjioDottedProgressBar) view.findViewById(R.id.dotted_progress_bar);
		dottedProgressBar.setDotsCount(4);
		mToolbar = (Toolbar) view.findViewById(R.id.product_detail_toolbar);
		// The toolbar must become the action bar before getSupportActionBar() is used below.
		mActivity.setSupportActionBar(mToolbar);
		mHeaderLayout = view.findViewById(R.id.pdp_layout_header);
		// The header and the anchor are given the same height so the two stay aligned.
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
		// Both slide animations report to the same listener.
		slideBottomAnimation.setAnimationListener(slideAnimationListener);
		slideTopAnimation.setAnimationListener(slideAnimationListener);

		mSizeLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
		mSliderSizeLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
		pinCodeDetailLayout = (LinearLayout) view.findViewById(R.id.pincode_details_layout);
		mPinCodeEt =(EditText)view.findViewById(R.id.pincode_box);
		mPinCodeCheckBtn = (Button)view.findViewById(R.id.pincode_check);
		footerView = (LinearLayout) view.findViewById(R.id.footer_view);
		mAddToCartLayout = (LinearLayout) footerView.findViewById(R.id.add_to_cart_layout);
		mAddToCartImv = (ImageView) footerView.findViewById(R.id.add_to_cart_layout_imv);
		mAddToCartTv = (TextView) footerView.findViewById(R.id.add_to_cart_layout_tv);
		// The label is applied to both add-to-cart buttons, the footer one and the inline one, so
		// they stay in sync.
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

		scrollChildView = mScrollView.getChildAt(0);

		// View.OnScrollChangeListener exists only from API 23. Older devices use the tree
		// observer, which gives no offset, so getScrollY() is read directly.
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
		// The screen name is set on every resume, so it is restored when returning to this page.
		mPDPViewModel.setScreenName();
	}

	@Override
	public void onShopTheLookItemClick(String look, Product product, int position) {
		// Ignore clicks while the activity is closing or before the views have been bound in
		// onViewCreated.
		if (mActivity == null || mActivity.isFinishing() || mScrollView == null) {
			return;
		}

		if (product == null) {
			return;
		}

		// A product without a code cannot open a detail page.
		if (TextUtils.isEmpty(product.getCode())) {
			return;
		}
		if(getActivity()!=null){
			((ProductDetailActivity)getActivity()).addProductDetailsFragment(product);
		}

		// The dialog is closed only after the new product page has been requested.
		GTMUtil.pushButtonTapEvent("PDP Click" , "STL"+ "/" + look + "/" + position, GTMUtil.getScreenName());

		if (shopTheLookDialog != null && shopTheLookDialog.isShowing()) {
			shopTheLookDialog.dismiss();
		}
	}

	@Override
	public void onSizeClick(String sizeCode, String sizeName, int position) {
		if (mPDPViewModel != null) {
			// Both size code and name are required. Otherwise nothing is tracked and no size is
			// selected.
			if (!TextUtils.isEmpty(sizeName)&& !TextUtils.isEmpty(sizeCode)) {
				// The prefix tells which picker was used, e.g. "Size_Slider_M" when the slider is
				// showing, else "Size_PDP_M".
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

	@Override
	public void onTermsAndConditionsClick(String url) {
		// An empty URL opens nothing.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		Intent intent = new Intent(getActivity(), CustomWebViewActivity.class);
		intent.putExtra("URL", url);
		startActivity(intent);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Until the slider layout exists, touches pass through.
		if (mSliderSizeLayout == null) {
			return false;
		}
		// A touch-down on the slider background starts the slide-out and consumes the event. Every
		// other action is left unhandled.
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			mSliderSizeLayout.startAnimation(slideBottomAnimation);
			return true;
		}
		return false;
	}


}
