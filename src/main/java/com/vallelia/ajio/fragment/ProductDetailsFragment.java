/*
 * Shows one product's detail screen and keeps it in step with the user's size and color choices.
 * populateProduct sends a details query for a product code and shows a progress view. The reply
 * reaches setProductDetails, which either replaces mProduct or merges into it, logs view
 * analytics, and calls updateUI. updateUI then runs setNewUI's fixed chain of section builders. A
 * size or color tap sets mProduct to null and reloads with that variant's code, so the reply
 * replaces the product and the whole screen is rebuilt. Add-to-cart replies come back through
 * onReceiveResult, and controller replies through handleMessage on the Handler registered in
 * onActivityCreated.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.uilib.FragmentTitlesInterface;
import com.drarorel.uilib.glide.GlideAssist;
import com.drarorel.uilib.utils.MeasurementHelper;
import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioCenterDrawableButton;
import com.drarorel.uilib.widgets.AjioCenterLineTextView;
import com.drarorel.uilib.widgets.AjioCustomExpandablePanel;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.drarorel.uilib.widgets.AjioProgressView;
import com.drarorel.uilib.widgets.AjioTextView;
import com.drarorel.uilib.widgets.AjioToggleButton;
import com.drarorel.uilib.widgets.RecyclingImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.data.WebService;
import com.calvitro.mobile.lib.http.response.Response;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.model.Errors;
import com.calvitro.mobile.model.SaveForLaterResponse;
import com.calvitro.mobile.query.QueryCart;
import com.calvitro.mobile.utility.HTTPConstants;
import com.calvitro.mobile.utility.JsonUtils;
import com.calvitro.mobile.utility.StringUtil;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.activity.MyAccountsExternalLinksActivity;
import com.vallelia.ajio.activity.TermsAndConditionsActivity;
import com.vallelia.ajio.activity.ZoomActivity;
import com.vallelia.ajio.activity.youtube.VideoPlayerActivity;
import com.vallelia.ajio.activity.youtube.VideoType;
import com.vallelia.ajio.controller.ProductDetailsController;
import com.vallelia.ajio.data.SizeMap;
import com.vallelia.ajio.services.data.Capsule.Capsule;
import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.DataError;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.CODAvailableForPDP;
import com.vallelia.ajio.services.data.Product.FeatureData;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductFnlColorVariantData;
import com.vallelia.ajio.services.data.Product.ProductOption;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.data.Product.ProductPromotion;
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus;
import com.vallelia.ajio.services.query.QueryCodWithProductCode;
import com.vallelia.ajio.services.query.QueryProductDetails;
import com.vallelia.ajio.services.response.ResponseReceiver;
import com.vallelia.ajio.utility.CircleTransform;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.MenuUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.WebLinkUiUtils;
import com.vallelia.swipingpage.view.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductDetailsFragment extends BaseFragment implements GoogleApiClient.OnConnectionFailedListener, Handler.Callback, OnClickListener, FragmentTitlesInterface,
        RESTLoaderObserver, QuantityDialogFragment.QuantityDialogListener {
	/**
	 * The last part of the analytics screen name that setNewUI builds from brand, name and code.
	 */
	public static final String PDP_SCREEN = "PDP Screen";
	/**
	 * Sent as the subject extra of the share intent in showShareOptions.
	 */
	public static final String EMAIL_SUBJECT_FOR_SHARING = "Hey, look what I found!";
	/**
	 * getAjioTitle returns this single-space string.
	 */
	public static final String AJIO_TITLE = " ";
	public static final String TOOLBAR_TITLE = " ";
	public final static String TAG = ProductDetailsFragment.class.getSimpleName();
	/**
	 * getDisplayMode returns this for the toolbar.
	 */
	public final static AjioCustomToolbar.DisplayMode TOOLBAR_DISPLAYMODE = AjioCustomToolbar.DisplayMode.TITLE;
	/**
	 * Brand name from the color variant data. It is shown in the item title and the toolbar,
	 * returned by getToolbarTitle, and sent with product analytics. It stays empty until a product
	 * with color variant data arrives, and it keeps the last brand when a later product has none.
	 */
	public String currentBrandName = "";
	/**
	 * Records whether the user's last choice was a size or a color. setEnsamble and handleMessage
	 * case 0 fill the complete-the-look row only in COLOR_SELECTED mode, so a size reload leaves
	 * that row as it was.
	 */
	public static enum SelectionMode{
		SIZE_SELECTED,
		COLOR_SELECTED
	}
	
	/**
	 * The detail sections asked for on every load. Each populateProduct call in this class passes
	 * this same array.
	 */
	private static final String[] OPTIONS = {
        "BASIC", "CATEGORIES", "CLASSIFICATION", "DESCRIPTION", "GALLERY",
        "PRICE", "PROMOTIONS", "REVIEW", "STOCK", "VARIANT_FULL"};
	/**
	 * Base URL with a trailing slash. It goes in front of the relative capsule and swatch image
	 * paths; outfit pictures and the size guide use HTTPConstants.BASE_URL without the slash.
	 */
	private static final String URL_PREFIX_BASE_URL = HTTPConstants.BASE_URL + "/";
    private static final int MIN_QUANTITY_VALUE = 1;
    private static final int MAX_QUANTITY_VALUE = 10;

	private ScrollView mContentView;
	/**
	 * The product on screen. It is null after a size, color or complete-the-look tap until the
	 * reply arrives, and that null is what makes setProductDetails replace the product rather than
	 * merge into it.
	 */
	protected Product mProduct;
	/**
	 * Set together with mProduct, and to the same object, only when mProduct was null. addToCart
	 * and the add-to-cart analytics read the product code and price from here.
	 */
	protected Product _Product;
	
	/**
	 * Singleton set in onActivityCreated. It is used for the ensemble fetch, save for later and
	 * new cart ids, and its replies arrive as messages handled by handleMessage.
	 */
	private ProductDetailsController controller;
	
	private CirclePageIndicator indicator; 
	private ViewPager galleryPager;	
	private ScrollView scrollView;
	AjioCenterLineTextView completeTheLookTitle;
	HorizontalScrollView completethelookscrollView;
	AjioCenterLineTextView capsuleTitle;
	/**
	 * Row of color swatch views rebuilt by setSwatchImages. checkStock scrolls to its top when the
	 * chosen color is out of stock.
	 */
	private LinearLayout ColourButtonsLayout;
	/**
	 * The swatch that has the selection background. A swatch tap swaps backgrounds with it, so it
	 * must have been set by the selected swatch before any tap.
	 */
	private ImageView prevColorButton;
	
	private RelativeLayout sizepicker_title_layout;
	private LinearLayout sizeButtons;
    /**
     * The size chip that is highlighted now. Tap handlers restore its unselected look and colors
     * before moving the highlight.
     */
    private TextView prevSelectedButton;
    
	private AjioProgressView prodDetailsProgresView;
	
	private View parentView;

	private AjioToggleButton expandable;
	private AjioCenterDrawableButton save_for_later_fixed_layout;
	/**
	 * The last pincode of six or more characters sent to the availability check. It is shown in
	 * the pincode text when the pincode is not valid or not serviceable.
	 */
	private String pincodeValue;
	/**
	 * One flag per size entry, true when that entry's stock level is zero or less. setSizeInfo
	 * writes it and isAllSizesOutOfDtock reads it, so setSizeInfo must run before setCartButton
	 * and checkStock.
	 */
	private boolean[] outOfStockArrays;
	/**
	 * When false, the pincode button works as a change button: the next tap unlocks the box and
	 * sends no query. A pincode result sets it false.
	 */
	boolean isChangeButtonEnabled= true;
	/**
	 * Quantity chosen in the quantity dialog (see onFinishDialog). It is sent with save-for-later
	 * and starts at 1.
	 */
	private int quantityToAddToCart = 1;
	private boolean isInfoAvailable = false;
	private OnClickListener onClickListener_add_to_cart;
	private OnClickListener onClickListener_save_for_later;

	private Activity mActivity = null;
	private PopupWindow popupWindowModelInfo;
	private PopupWindow popupWindowShareLayout;
	
	/**
	 * Quantity that addToCart puts in the cart query. It starts at 1.
	 */
	int quantityValue= 1;
	private boolean isMore = true;
	/**
	 * Reset to false by each setSizeInfo pass. It becomes true when the product's selected size
	 * option is drawn, when a single one-size variant is preselected, or when the user taps a
	 * size. It blocks add-to-bag and picks which code the pincode check uses.
	 */
	private boolean isSizeSelected = false;
	AjioTextView tv_combooffermessage;
	private AjioTextView shopTheLookView;
	/**
	 * Offer tag bitmap that Glide delivered for the promotion text. onDestroyView recycles it.
	 */
	private Bitmap mOfferTagBitmap;
	private PopupWindow mSizeInfoPopupWindow;
	/**
	 * Count of color qualifiers across all swatch options, reset in setSwatchImages. More than one
	 * makes checkStock scroll to the colors when everything is out of stock.
	 */
	private int colorVariantCount=0;
	/**
	 * Value of the "Size Format" feature found by setInfoButton. getSizeFormat formats it into the
	 * size label, so setInfoButton must run first.
	 */
	private String sizeFormat ="";
	
	private SelectionMode selectionMode = SelectionMode.COLOR_SELECTED;
    /**
     * Text of the size label. It holds the size_info string for the selected size, or the
     * select-size prompt.
     */
    private String infoText = "";
	private String default_message = "";
	
	@Override
	public void onFinishDialog(int quantity) {
		// Callback from QuantityDialogFragment. It only stores the value; nothing is sent until
		// save-for-later is tapped.
		quantityToAddToCart = quantity;
	}

	@SuppressWarnings("deprecation")
	public float pixelsToSp(float px) {
	    // Example: with a scaled density of 2.0, 24 px gives 12 sp.
	    float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
	    return px/scaledDensity;
	}
	
	public void showNotification(String message) {
		// Slides the notification bar up into view, holds it, then slides it down and hides it. A
		// null message shows default_message.
		LinearLayout mNotificationView = (LinearLayout) parentView.findViewById(R.id.notification);
		AjioTextView notificationText = (AjioTextView)parentView.findViewById(R.id.notification_text);
		
		final int anim_delay = getResources().getInteger(R.integer.notification_anim_delay);
		int postReleaseDelay = getResources().getInteger(R.integer.notification_anim_post_release_delay);
		
		if (message != null) {
			notificationText.setText(message);
		} else {
			notificationText.setText(default_message);
		}
		
		// Starts 100 px below the resting position and moves up to it over anim_delay
		// milliseconds.
		Animation notififcationAnimation = new TranslateAnimation(0, 0, 100, 0);		
		notififcationAnimation.setDuration(anim_delay);
		
		mNotificationView.setVisibility(View.VISIBLE);
		// The delay counts from this call, so the exit starts postReleaseDelay ms after the entry
		// starts, and the entry's anim_delay is part of that wait.
		mNotificationView.postDelayed(new Runnable() {
			public void run() {
				Animation animation = new TranslateAnimation(0, 0, 0, 100);
				animation.setDuration(anim_delay);
				animation.setAnimationListener(new AnimationListener() {

					public void onAnimationStart(Animation animation) {}
					public void onAnimationRepeat(Animation animation) {}
					// A translate animation puts the view back in place when it ends, so the bar
					// is hidden here to keep it from jumping back into view.
					public void onAnimationEnd(Animation animation) {
						mNotificationView.setVisibility(View.GONE);
					}
				});
				mNotificationView.startAnimation(animation);				
			}
		}, postReleaseDelay);
		mNotificationView.startAnimation(notififcationAnimation);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Cached once on attach. Later code casts it to BaseActivity or HomeActivity, so the host
		// activity must be of those types.
		mActivity = getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without this, onCreateOptionsMenu would not be called for this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public void onConnectionFailed(ConnectionResult arg0) {
	}


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		showCartItems(false, true, true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the root's layout params from XML are not applied.
		parentView = inflater.inflate(R.layout.product_detail_old, null);
		mContentView = (ScrollView) parentView.findViewById(R.id.content);
		expandable = (AjioToggleButton) parentView.findViewById(R.id.expand_pincode);	
		prodDetailsProgresView = (AjioProgressView) parentView.findViewById(R.id.product_details_progress_bar);
		// The delivery panel toggle only logs an expand or collapse event.
		expandable.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton,final boolean b) {

                GTMUtil.pushButtonTapEvent((b?"EXPAND":"COLLAPSE"), "DELIVERY & RETURNS", GTMUtil.getScreenName());
            }
        });
		save_for_later_fixed_layout = (AjioCenterDrawableButton)parentView.findViewById(R.id.save_for_later_fixed_layout);
		// The load must start after the progress view is looked up, because getProductDetails
		// calls show() on it at once.
		initProductCode();	
		return parentView;
	}
	
	/**
	 * The arguments must hold the "PRODUCT_CODE" string that initProductCode reads when the view
	 * is created.
	 */
	public static ProductDetailsFragment newInstance(Bundle args) {
		ProductDetailsFragment instance = new ProductDetailsFragment();
		instance.setArguments(args);
		 
        return instance;
    }
    
    public void initProductCode() {
		// getArguments must not be null here; a fragment built without newInstance would fail.
		populateProduct(getArguments().getString("PRODUCT_CODE"), OPTIONS, true);
	}
   
	/**
	 * Builds a details query for the code with the given sections and sends it. The basicDetails
	 * flag is not read.
	 */
	private void populateProduct(String productCode, String[] options, boolean basicDetails) {
		QueryProductDetails query = new QueryProductDetails();
		query.setProductCode(productCode);
		query.setOptions(options);
		getProductDetails(query);
	}
	
	private void getProductDetails(QueryProductDetails query) {
		// Dismissed in both the success and the error callback.
		prodDetailsProgresView.show();
		AJIOApplication.getContentServiceHelper().getProductDetails(new ResponseReceiver<Product>() {
			
			@Override
			public void onResponse(Response<Product> response) {
				// setProductDetails itself checks isAdded, so a reply after the fragment is
				// detached changes no views.
				setProductDetails(response.getData());
				prodDetailsProgresView.disimis();
			}
			
			@Override
			public void onError(Response<DataError> error) {

				prodDetailsProgresView.disimis();
				Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.pdp_details_not_available), Toast.LENGTH_LONG).show();
				// On failure the screen is left: a toast is shown and the back stack is popped if
				// the fragment is still added.
				if (isAdded()) {
					try{
						getActivity().getSupportFragmentManager().popBackStack();
					}catch(IllegalStateException e){
						// the fragment state can no longer be changed
					}
				}
			}
		},query, "ProductDetails", true,null);
	}
	
	/**
	 * Called from setNewUI after each render. A failure only hides the progress view, and the
	 * capsule views keep their previous state.
	 */
	private void getPDPCapsule(String productCode) {
		QueryProductDetails query = new QueryProductDetails();
		query.setProductCode(productCode);
		prodDetailsProgresView.show();
		AJIOApplication.getContentServiceHelper().getPDPCapsule(new ResponseReceiver<Capsule>() {
			
			@Override
			public void onResponse(Response<Capsule> response) {
				setCapsuleView(parentView, response.getData());
				prodDetailsProgresView.disimis();
			}
			
			@Override
			public void onError(Response<DataError> error) {

				prodDetailsProgresView.disimis();
			}
		},query, "PDPCapsule", true,null);
	}
   
	/**
	 * Sends the ensemble query directly and hands the result to setEnsamble. setNewUI asks the
	 * controller for the ensemble instead, and that result arrives as handleMessage case 0.
	 */
	private void getEnsamble(String productCode) {
		QueryProductDetails query = new QueryProductDetails();
		query.setProductCode(productCode);
		prodDetailsProgresView.show();
		AJIOApplication.getContentServiceHelper().getEnsamble(new ResponseReceiver<Encapsule>() {
			
			@Override
			public void onResponse(Response<Encapsule> response) {
				setEnsamble(response.getData());
				prodDetailsProgresView.disimis();
			}
			
			@Override
			public void onError(Response<DataError> error) {

				prodDetailsProgresView.disimis();
			}
		},query, "ProductEnsamble", true,null);
	}

	// returns the first variant in stock, falling back to the product code
	private String getProductCode(Product product)
	{
		// Example: variants with stock levels 0, 0, 3 return the third variant's code; all zero
		// return product.getCode(); a null product or a null variant list returns an empty string.
		if(product != null && product.getVariantOptions() != null)
		{
			for(int i=0;i<product.getVariantOptions().size();i++)
			{
				if(product.getVariantOptions().get(i).getStock().getStockLevel()>0)
				{
					return product.getVariantOptions().get(i).getCode();
				}
			}
			return product.getCode();
		}
		return "";
	}

	/**
	 * Checks delivery and cash-on-delivery for a pincode and product code. A reply goes to
	 * setPinCheckUI with isPDPLoad false, and an error shows a notification asking for a valid
	 * pincode.
	 */
	private void getCodAvailability(String pinCode,String productCode) {
		QueryCodWithProductCode query = new QueryCodWithProductCode();
		query.setCod(pinCode);
		query.setProductCode(productCode);
		
		prodDetailsProgresView.show();
		AJIOApplication.getContentServiceHelper().getPDPCODAvailbilty(new ResponseReceiver<CODAvailableForPDP>() {
			
			@Override
			public void onResponse(Response<CODAvailableForPDP> response) {
				setPinCheckUI(parentView,false,response.getData());
				prodDetailsProgresView.disimis();
			}
			
			@Override
			public void onError(Response<DataError> error) {
				prodDetailsProgresView.disimis();
				((BaseActivity)mActivity).showNotification("Please enter a valid pincode.");
			}
		}, query, "PDP-CODCheck", false,null);
	}

	/**
	 * Runs for every details reply. It fills the product's derived data, shows the content, sets
	 * or merges mProduct, rebuilds the UI, then sends view analytics for the product.
	 */
	private void setProductDetails(Product product) {
		if (isAdded()) {
			product.populate();
			mContentView.setVisibility(View.VISIBLE);
			// mProduct is null on the first load and after any variant tap, so the reply becomes
			// the product; otherwise its details are merged into the existing object.
			if (mProduct == null) {
				mProduct = product;
				_Product = product;
			} else {
				mProduct.addDetails(product);
			}
			// The UI is rebuilt before analytics, so a failure in analytics code comes after the
			// screen is already drawn.
			updateUI();
			if (mProduct != null && mProduct.getCode() != null) {
				AppEventsLogger eventLogger = AppEventsLogger.newLogger(getActivity());
				Bundle params = new Bundle();
				params.putString("fb_content_id", mProduct.getCode());
				// This fallback string parses to 0.0, because Double.valueOf accepts a trailing d
				// type suffix. A price value that does not parse also leaves 0.0.
				String price = "0.0d";
				if (mProduct.getPrice() != null) {
					price = mProduct.getPrice().getValue();
				}
				Double priceValue = 0.0;
				try {
					priceValue = Double.valueOf(price);
				} catch (NumberFormatException e) {
					// keeps the default value
				}
				eventLogger.logEvent("fb_mobile_content_view", priceValue.doubleValue(), params);
				AJIOApplication.setTrackerScreenName("Product Details Screen");
				// The extended analytics need color variant data and a price; without them only
				// the app-events log above is sent.
				if (mProduct != null && mProduct.getFnlColorVariantData() != null && mProduct.getPrice() != null) {
					String mDiscountedPrice;
					// The discounted amount is the first variant's was-price value, or an empty
					// string when there are no variants or no was-price.
					if (mProduct.getVariantOptions() != null && mProduct.getVariantOptions().size() > 0
							&& mProduct.getVariantOptions().get(0).getWasPriceData() != null) {
						mDiscountedPrice = mProduct.getVariantOptions().get(0).getWasPriceData().getValue();
					} else {
						mDiscountedPrice = "";
					}
					AJIOApplication.trackEvents("Product Viewed", "Product Viewed",
							"Currency: INR, Product Id: " + mProduct.getCode() + ", Price: " + price + ", Name: "
							+ mProduct.getName() + ", Category: " + mProduct.getVariantType()
							+ ", Discounted Amount: " + mDiscountedPrice + ", Amount: " + priceValue, 1L);
					// The color group is read from the product just received, not from mProduct.
					// After a replace these are the same object.
					GAEcommerceUtil.pushProductDetails(mProduct.getName(), mProduct.getCode(), price,
							mProduct.getFnlColorVariantData().getBrandName(), mProduct.getVariantType(),
							product.getFnlColorVariantData().getColorGroup(), currentBrandName);
					Bundle params_firebase = new Bundle();
					params_firebase.putString("currency", "INR");
					params_firebase.putString("item_id", mProduct.getCode());
					params_firebase.putString("item_name", mProduct.getName());
					params_firebase.putDouble("price", priceValue);
					params_firebase.putDouble("value", priceValue);
					AJIOApplication.trackFirebaseEvents("view_item", params_firebase);
					HashMap<String, Object> eventAttributes = new HashMap<String, Object>();
					eventAttributes.put("Currency", "INR");
					eventAttributes.put("Product Id", mProduct.getCode());
					eventAttributes.put("Name", mProduct.getName());
					eventAttributes.put("URL Product", mProduct.getUrl());
					eventAttributes.put("Discounted Amount", mDiscountedPrice);
					eventAttributes.put("Amount", priceValue);
					AJIOApplication.getCleverTapInstance().event.push("Product Viewed", eventAttributes);
				}
			}
		}
	}

	/**
	 * Rebuilds every section through setNewUI, then sets up the gallery with a new adapter over
	 * the gallery URLs, starting on page 0.
	 */
	public void updateUI() {
		setNewUI(parentView);
		if (mProduct != null && mProduct.getProductGalleryImageUrls() != null) {
			galleryPager = (ViewPager) parentView.findViewById(R.id.galleryImages);
			ViewPagerAdapter adapter = new ViewPagerAdapter(getActivity(), mProduct.getProductGalleryImageUrls());
			galleryPager.setAdapter(adapter);
			indicator = (CirclePageIndicator) parentView.findViewById(R.id.indicator);	
			indicator.setMarginWidth(Utils.dpToPx(10));
			galleryPager.setCurrentItem(0);
			indicator.setViewPager(galleryPager);
			GTMUtil.pushOpenScreenEvent(GTMUtil.getScreenName());
			indicator.setOnPageChangeListener(new OnPageChangeListener() {
				String scrollDirection;
				// Holds the last selected page, starting at the current item, so each selection
				// can be compared with the one before.
				int oldstate = galleryPager.getCurrentItem() ;
				@Override
				public void onPageScrollStateChanged(int arg0) {
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				@Override
				public void onPageSelected(int pageNumber) {
					// Example: moving from page 2 to page 1 logs LEFT; moving from 1 to 2, or
					// reselecting the same page, logs RIGHT.
					if(oldstate >pageNumber)
						scrollDirection="LEFT";
					else
						scrollDirection="RIGHT";
					oldstate = pageNumber;
					GTMUtil.pushScrollEvent("Image action",scrollDirection,GTMUtil.getScreenName());
				}
			});
		}
		FrameLayout exclusiveLayout = (FrameLayout)parentView.findViewById(R.id.exclusive_layout);
		if(mProduct!=null){
			ProductFnlColorVariantData data = mProduct.getFnlColorVariantData();
			// The exclusive badge shows whenever the color variant data has any exclusiveTill
			// value.
			if (data != null && data.getExclusiveTill() != null) {
				exclusiveLayout.setVisibility(View.VISIBLE);
			} else {
				exclusiveLayout.setVisibility(View.GONE);
			}
		} else {
			exclusiveLayout.setVisibility(View.GONE);
		}

		// Promotions are drawn only when the product has at least one; otherwise the promotion
		// view keeps its earlier visibility.
		List<ProductPromotion> potentialPromotions = mProduct.getPotentialPromotions();
		if (potentialPromotions != null && !potentialPromotions.isEmpty()) {
			StringBuilder text = new StringBuilder();

			for (ProductPromotion data : potentialPromotions){
				text.append(data.getDescription());
			}
			AjioTextView promotionsTextView = (AjioTextView)parentView.findViewById(R.id.potential_promotions);
	        View dividerView1 = parentView.findViewById(R.id.devider1);
	        if (!potentialPromotions.isEmpty()) {
				promotionsTextView.setVisibility(View.VISIBLE);
				updatePromotionView(promotionsTextView, potentialPromotions);
			} else{
				promotionsTextView.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Builds the promotion text: each description, then the click-here label if it has a details
	 * URL, then the terms label. Example: one promotion with a URL gives "img_id <desc> <click
	 * here> <T&C> ". Long text gets collapsed and expanded versions that switch on tap.
	 */
	private void updatePromotionView(final AjioTextView promotionText, List<ProductPromotion> promotions) {
		String url = HTTPConstants.BASE_URL + "/";
		StringBuilder promoText = new StringBuilder();
		String more = getContext().getResources().getString(R.string.click_here); 
		String tc = getContext().getResources().getString(R.string.tc); 
		for (ProductPromotion data : promotions){
			
			promoText.append(data.getDescription());
			if(data.getDetailsURL() != null && data.getDetailsURL().length() >0)
			promoText.append(" "+more); 
			promoText.append(" "+tc+" ");
		}
		// "img_id" is a placeholder that the offer tag image replaces once loaded
		SpannableString spanTxt;
    	// More than 45 characters of promotion text turns on expand and collapse, and the expanded
    	// form ends with " LESS  ".
    	if(promoText.length() > 45){
    		spanTxt = new SpannableString("img_id "+promoText+" LESS  ");
		}
    	else {
    		spanTxt = new SpannableString("img_id "+promoText);
		}
		// Each search starts after the labels already matched, so every promotion's labels are
		// found in order rather than at the first occurrence in the text.
		int searchFrom = 0;
		for(final ProductPromotion data : promotions){

			if(data.getDetailsURL() != null && data.getDetailsURL().length() >0){
				int descLenth = data.getDescription().length();
				int moreLength = more.length();
				// The click-here span starts where the label is found and covers ten characters.
				// Type 1002 opens the promotion's details URL through WebLinkUiUtils.
				int moreStart = spanTxt.toString().indexOf(more, searchFrom);
				StyleSpan bold = new StyleSpan(android.graphics.Typeface.BOLD);
				ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.blue));						
				spanTxt.setSpan(new PromoClikableSpan(null,data.getDetailsURL(), 1002, promotionText), moreStart,moreStart+10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanTxt.setSpan(bold, moreStart,moreStart+10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanTxt.setSpan(foregroundSpan, moreStart,moreStart+10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				searchFrom = moreStart + moreLength;
			}

			int tcLenth = tc.length();
			// The terms span starts where the label is found and covers three characters. A tap
			// opens TermsAndConditionsActivity.
			int tcStart = spanTxt.toString().indexOf(tc, searchFrom);
			StyleSpan bold = new StyleSpan(android.graphics.Typeface.BOLD);
			ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.blue));						
			ClickableSpan clickableSpan = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					// The terms link holds two '|'-separated parts, and the second is appended to
					// the HTTPS base URL. A link without the second part opens the page with no URL.
					String[] termsFields = data.getTermsLink().split("\\|");
					String url = termsFields.length > 1 ? HTTPConstants.HTTPS_BASE_URL+termsFields[1] : null;
					Intent i = new Intent(mActivity, TermsAndConditionsActivity.class);
					if (url!=null && !url.isEmpty())
						i.putExtra("URL", url);
					startActivity(i);
				}
			};
			spanTxt.setSpan(bold, tcStart,tcStart+3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanTxt.setSpan(new UnderlineSpan(), tcStart,tcStart+3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanTxt.setSpan(foregroundSpan, tcStart,tcStart+3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanTxt.setSpan(clickableSpan, tcStart,tcStart+3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			searchFrom = tcStart + tcLenth;
		}

		if(promoText.length() > 45){
	       SpannableString spannableString =null;
	    // The collapsed form keeps the first pdp_promotion_one_line_text_limit characters and adds
	    // "... MORE  ". TextUtils.concat keeps the spans already set on that part.
	    spannableString = new SpannableString(TextUtils.concat(spanTxt.subSequence(0,getResources().getInteger(R.integer.pdp_promotion_one_line_text_limit)), "... MORE  "));
	       ImageSpan is = new ImageSpan(getContext(),R.drawable.arrow_less ,ImageSpan.ALIGN_BOTTOM);
	       ImageSpan moreImageSpan = new ImageSpan(getContext(),R.drawable.ic_keyboard_arrow_down_16 ,ImageSpan.ALIGN_BOTTOM);

	       StyleSpan bold = new StyleSpan(android.graphics.Typeface.BOLD);

	       final String finalUrl = url;
	       final SpannableString finalSpanTxt = spanTxt;
	       final SpannableString finalSpannableString = spannableString;
	       // The tag image is fitted into 80 by 20 dp and skips the memory cache. When it arrives
	       // it covers the first six characters in both forms, and the view is set to the
	       // collapsed form.
	       Glide.with(getActivity())
	               .load(finalUrl+WebService.getPromotionImageURL(1000))
	               .asBitmap()
	               .fitCenter()
	               .skipMemoryCache(true)
	               .override(Utils.dpToPx(80), Utils.dpToPx(20))
	               .into(new SimpleTarget<android.graphics.Bitmap>() {
	                   @Override
	                   public void onLoadFailed (Exception e, Drawable errorDrawable){
	                       super.onLoadFailed(e, errorDrawable);
	                   }


	                   @Override
	                   public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
	                       mOfferTagBitmap = resource;

	                        ImageSpan storeItem1 = new ImageSpan(getContext(), resource,ImageSpan.ALIGN_BOTTOM);
	                            finalSpanTxt.setSpan(storeItem1, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	                               finalSpannableString.setSpan(storeItem1, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	                            promotionText.setText(finalSpannableString);
	                   }
	               });


	       // " LESS  " and "... MORE  " both end with a seven-character tail. The last six
	       // characters are bolded, the last space becomes an arrow image, and all seven are the
	       // tap target.
	       spanTxt.setSpan(bold, spanTxt.length()-6, spanTxt.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	       spannableString.setSpan(bold, spannableString.length()-6, spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	       spannableString.setSpan(moreImageSpan, spannableString.length()-1, spannableString.length(), 0);
	       spanTxt.setSpan(is, spanTxt.length()-1, spanTxt.length(), 0);
	       // ClickableSpans receive taps only when the TextView uses LinkMovementMethod.
	       promotionText.setMovementMethod(LinkMovementMethod.getInstance());
	       // The expanded text's tail switches to the collapsed text (type 1001), and the
	       // collapsed text's tail switches back (type 1000). The two forms hold references to
	       // each other.
	       spanTxt.setSpan(new PromoClikableSpan(spannableString, null, 1001, promotionText), spanTxt.length()-7, spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	       spannableString.setSpan(new PromoClikableSpan(spanTxt, null, 1000, promotionText), spannableString.length()-7, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

	       promotionText.setText(spannableString);
		} else {
			// Short text has a single form. The tag image is added to it when loaded, and the text
			// is shown right away without the image.
			final String finalUrl1 = url;
			final SpannableString finalSpanTxt1 = spanTxt;
			Glide.with(getActivity())
                    .load(finalUrl1+WebService.getPromotionImageURL(1000))
                    .asBitmap()
                    .fitCenter()
                    .skipMemoryCache(true)
                    .override(Utils.dpToPx(80), Utils.dpToPx(20))
                    .into(new SimpleTarget<android.graphics.Bitmap>() {
                        @Override
                        public void onLoadFailed (Exception e, Drawable errorDrawable){
                            super.onLoadFailed(e, errorDrawable);
                        }


                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            mOfferTagBitmap = resource;

                            ImageSpan storeItem = new ImageSpan(getContext(), resource, ImageSpan.ALIGN_BOTTOM);
                            finalSpanTxt1.setSpan(storeItem, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            promotionText.setText(finalSpanTxt1);
                        }
                    });

			promotionText.setMovementMethod(LinkMovementMethod.getInstance());
			promotionText.setText(spanTxt);
		}
	}

	/**
	 * Fills every product section from mProduct. It does nothing when mProduct is null, and it
	 * draws the sections only while the fragment is added.
	 */
	private void setNewUI(View parentView) {

        if (mProduct != null) {
            shopTheLookView = (AjioTextView)parentView.findViewById(R.id.tv_shopthelook);
			tv_combooffermessage =(AjioTextView)parentView.findViewById(R.id.tv_combooffermessage);
	        TextView itemName1 = (TextView)parentView.findViewById(R.id.item_title); 
			if (mProduct.getFnlColorVariantData() != null) {
				currentBrandName = mProduct.getFnlColorVariantData().getBrandName();
			}
            // The brand goes into both the item title and the activity toolbar.
            itemName1.setText(currentBrandName);
			((BaseActivity)mActivity).getToolbar().setTitle(currentBrandName);

	        TextView itemName = (TextView)parentView.findViewById(R.id.item_name);
	        ImageButton videoPlayButton = (ImageButton) parentView.findViewById(R.id.video_play_button);
	        // The video button shows only when the color variant has a non-empty mobile video URL.
	        // The click checks again because mProduct may have changed by then.
	        if (mProduct.getFnlColorVariantData() != null && mProduct.getFnlColorVariantData().getMobileAppVideoUrl() != null && !mProduct.getFnlColorVariantData().getMobileAppVideoUrl().isEmpty()) {
				videoPlayButton.setVisibility(View.VISIBLE);
				videoPlayButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mProduct != null && mProduct.getFnlColorVariantData() != null && mProduct.getFnlColorVariantData().getMobileAppVideoUrl() != null && !mProduct.getFnlColorVariantData().getMobileAppVideoUrl().isEmpty()) {
							String video_url = mProduct.getFnlColorVariantData().getMobileAppVideoUrl();
							VideoPlayerActivity.startActivity(mActivity, video_url, VideoType.VIMEO);
						}
					}
				});
			} else {
				videoPlayButton.setVisibility(View.GONE);
			}
			// Example: brand "X", name "Shirt", code "123" gives the screen name "X-Shirt/123/PDP
			// Screen". It is left unchanged when any of the three is empty.
			if(!TextUtils.isEmpty(mProduct.getName()) && !TextUtils.isEmpty(mProduct.getCode()) && !TextUtils.isEmpty(currentBrandName))
				GTMUtil.setScreenName(new StringBuilder(currentBrandName).append("-" + mProduct.getName()).append("/" + mProduct.getCode() + "/" +PDP_SCREEN).toString());
	        if (isAdded()){
                itemName.setText(mProduct.getName());
                // Order matters: setInfoButton sets sizeFormat before setSizeInfo uses it;
                // setSizeInfo fills outOfStockArrays before setCartButton and checkStock read it;
                // setSwatchImages sets colorVariantCount and ColourButtonsLayout before
                // checkStock.
                setPriceInfo(parentView);

				setInfoButton(parentView);
				setSizeInfo(parentView);
				setSwatchImages(parentView);

				setQuantityUI(parentView);
				setCartButton(parentView);

				setSaveForLater(parentView);
				setShareLayout(parentView);
				setPinCheckUI(parentView,true,null);
				setProductDescrption(parentView);
				checkStock();
				
				if(mProduct!=null){
					// The ensemble goes through the controller, and its reply comes back as
					// handleMessage case 0. This needs controller to be set, which
					// onActivityCreated does before the reply can be drawn.
					controller.getEnsamble(mProduct.getCode());
					getPDPCapsule(mProduct.getCode());
				}
            }
        }
    }
	
	/**
	 * A size-driven reload keeps the complete-the-look row as it was.
	 */
	private void setEnsamble(final Encapsule encapsule){
		if(selectionMode == SelectionMode.COLOR_SELECTED){
			setCompleteTheLook(parentView, encapsule);
		}
	}
	
	/**
	 * Shows the capsule banner when the capsule has an id. The views become visible only for a
	 * non-empty image URL. A tap moves HomeActivity to tab 1 with the capsule id stored on it.
	 */
	private void setCapsuleView(View parentView,final Capsule capsule){
		AjioAspectRatioImageView capsuleImage = (AjioAspectRatioImageView)parentView.findViewById(R.id.capsule_image_pdp);
		capsuleTitle = (AjioCenterLineTextView) parentView.findViewById(R.id.capsule_main_title);	
		
		if(capsule!=null&&capsule.getId()!=null){
			final String capsuleImageURL = capsule.getImageURL();
			if (capsuleImageURL != null && !capsuleImageURL.isEmpty()) {
				capsuleTitle.setVisibility(View.VISIBLE);
				capsuleImage.setVisibility(View.VISIBLE);
			}

			// The capsule path is appended to URL_PREFIX_BASE_URL, which already ends in a slash.
			String url = URL_PREFIX_BASE_URL + capsuleImageURL;
			if (isAdded()) {
				Glide.with(ProductDetailsFragment.this)
						.load(url)
						.diskCacheStrategy(DiskCacheStrategy.SOURCE)
						.skipMemoryCache(true)
						.placeholder(R.drawable.product_cell_placeholder)
						.into(capsuleImage);
			}
			capsuleImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The flags are set on HomeActivity before the tab is selected, so they are in
					// place when the tab reacts.
					if(getActivity()!=null){
						((HomeActivity)getActivity()).currentCapsuleId = capsule.getId();
						((HomeActivity)getActivity()).isFromMenu = true;
						((HomeActivity)getActivity()).getTabLayout().getTabAt(1).select();
					}
				}
			});
		}else{
			capsuleTitle.setVisibility(View.GONE);
			capsuleImage.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Rebuilds the complete-the-look row from scratch. A product gets a card only if it has color
	 * variant data with an outfit picture URL. The section and the shop-the-look label show once
	 * at least one card was added.
	 */
	private void setCompleteTheLook(View parentView,final Encapsule ensamble) {
		if(isAdded()){
			boolean hideComplteTheLook = true;
			completeTheLookTitle = (AjioCenterLineTextView) parentView.findViewById(R.id.main_title);
			completethelookscrollView = (HorizontalScrollView) parentView.findViewById(R.id.complete_the_look);
			LinearLayout completeTheLookLayout = (LinearLayout) parentView.findViewById(R.id.complete_the_look_layout);
			completeTheLookLayout.removeAllViews();
			if(ensamble!=null){
				final List<Product> completetheLookMods = ensamble.getProducts();
				if(ensamble!=null && ensamble.getProducts() != null && !ensamble.getProducts().isEmpty()){
					for (int i = 0; i < completetheLookMods.size(); i++) {
						Product completeThelookMod = completetheLookMods.get(i);
						if(completeThelookMod!=null){
							ProductFnlColorVariantData completeThelookVariant = completeThelookMod.getFnlColorVariantData();
							if(completeThelookVariant!=null){
								if(completeThelookVariant.getOutfitPictureURL()!=null){
									View completeThelookItemView  = View.inflate(mActivity, R.layout.capsule_item_view, null);
									ImageView completeThelookItemImageView = (ImageView)completeThelookItemView.findViewById(R.id.capsule_image); 
									// Outfit picture paths go right after HTTPConstants.BASE_URL,
									// with no slash added.
									String url = HTTPConstants.BASE_URL +completeThelookVariant.getOutfitPictureURL();
									
									Glide.with(ProductDetailsFragment.this)
									.load(url)
									.diskCacheStrategy(DiskCacheStrategy.SOURCE)
									.skipMemoryCache(true)
									.placeholder(R.drawable.product_cell_placeholder)
									.into(completeThelookItemImageView);
									TextView completeThelookItemBrandName = (TextView)completeThelookItemView.findViewById(R.id.capsule_item_brand_name); 
									completeThelookItemBrandName.setText(completeThelookVariant.getBrandName());

									TextView completeThelookItemName = (TextView)completeThelookItemView.findViewById(R.id.capsule_item_name);
									completeThelookItemName.setText(completeThelookMod.getName());

									TextView completeThelookItemPrice = (TextView)completeThelookItemView.findViewById(R.id.capsule_item_price); 
									completeThelookItemPrice.setText(completeThelookMod.getPrice().getFormattedValue());

									float dpi = getResources().getDisplayMetrics().density;

									android.widget.LinearLayout.LayoutParams completeThelookItemViewParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

									final Product finalCompleteThelookMod = completeThelookMod;

									// A card tap loads that product's color group as a new
									// product. Color mode is set and mProduct is cleared so the
									// reply replaces it, then the page scrolls to the top.
									completeThelookItemView.setOnClickListener(new OnClickListener() {
										public void onClick(View v) {
											if(finalCompleteThelookMod!=null && finalCompleteThelookMod.getFnlColorVariantData()!=null){
												selectionMode = SelectionMode.COLOR_SELECTED;
												mProduct = null;
												String productCode = finalCompleteThelookMod.getFnlColorVariantData().getColorGroup();
												populateProduct(productCode, OPTIONS, true);
												mContentView.smoothScrollTo(0, 0);
											}
										}
									});

									AjioTextView tv_addbundle = (AjioTextView)completeThelookItemView.findViewById(R.id.tv_addbundle);
									// The add-bundle label shows only when the ensemble has bundle
									// offers enabled and this product can take part. A tap opens
									// BundleOffersFragment with the whole ensemble.
									if(ensamble.isBundleOfferEnabled() && completeThelookMod.isBundleOfferApplicable())
									{
										tv_addbundle.setVisibility(View.VISIBLE);
									}
									else
									{
										tv_addbundle.setVisibility(View.GONE);
									}
									tv_addbundle.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											BundleOffersFragment bundleOffersFragment = (BundleOffersFragment.newInstance(ensamble,""));
											Activity activity = getActivity();
											if(activity instanceof BaseActivity)
											{
												BaseActivity baseActivity = (BaseActivity)activity;
												baseActivity.addFragment(bundleOffersFragment,BundleOffersFragment.class.getName(), true);
											}
										}
									});
									completeTheLookLayout.addView(completeThelookItemView);
									hideComplteTheLook = false;
								}
							}
						}
					}
				}
			}
			if(!hideComplteTheLook){
				completethelookscrollView.setVisibility(View.VISIBLE);
				completeTheLookTitle.setVisibility(View.VISIBLE);

				// The combo message fills the format with " Rs." plus the bundle discount, then
				// adds the primary product's name.
				if(ensamble.isBundleOfferEnabled() && ensamble.isBundleOfferAvailable())
				{
					tv_combooffermessage.setVisibility(View.VISIBLE);
					tv_combooffermessage.setText(String.format(getResources().getString(R.string.combooffermessage)," Rs."+ensamble.getBundleDiscount()) + " " + ensamble.getPrimaryProduct().getName());
				}
				else
				{
					tv_combooffermessage.setVisibility(View.GONE);
				}
				// The label shows when shop-the-look or a bundle offer is available. The bundle
				// text is set last, so it wins when both apply.
				if(mProduct.isShopTheLookAvailable() || (ensamble.isBundleOfferEnabled() && ensamble.isBundleOfferAvailable()))
				{
					shopTheLookView.setVisibility(View.VISIBLE);
					if(mProduct.isShopTheLookAvailable())
					{
						shopTheLookView.setText(getActivity().getResources().getString(R.string.shopthelook));
					}
					if(ensamble.isBundleOfferEnabled() && ensamble.isBundleOfferAvailable())
					{
						shopTheLookView.setText(getActivity().getResources().getString(R.string.shopthelookandsave));
					}
					shopTheLookView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The scroll is posted so it runs on a later turn of the message loop,
							// after the current click handling ends.
							new Handler().post(new Runnable() {
								@Override
								public void run() {
									GTMUtil.pushButtonTapEvent("SHOP THE LOOK", "SHOP THE LOOK", GTMUtil.getScreenName());
									scrollToView(mContentView, completeTheLookTitle);
								}
							});
						}
					});
				}
				else
				{
					shopTheLookView.setVisibility(View.GONE);
				}
			}else{
				completethelookscrollView.setVisibility(View.GONE);
				completeTheLookTitle.setVisibility(View.GONE);
			}
		}
	}

    /**
     * Shows the price. When a was-price is higher, it also shows the struck was-price and a
     * rounded discount percentage. The was-price comes from the first variant if there are
     * variants, else from the product.
     */
    private void setPriceInfo(View parentView) {
        TextView priceValue = (TextView)parentView.findViewById(R.id.item_price);
        AjioCenterLineTextView priceDiscountedValue = (AjioCenterLineTextView) parentView.findViewById(R.id.item_discounted_price_value);
        AjioTextView wasPriceFormattedValue = (AjioTextView) parentView.findViewById(R.id.item_discounted_price_percentage);

        priceDiscountedValue.setVisibility(View.GONE);
        wasPriceFormattedValue.setVisibility(View.GONE);

        Price priceData = mProduct.getPrice();
        Price wasPriceData = null;
        if (mProduct.getVariantOptions() != null && mProduct.getVariantOptions().size()>0) {
             wasPriceData = mProduct.getVariantOptions().get(0).getWasPriceData();
        } else{
            wasPriceData = mProduct.getWasPriceData();
        }

		// A missing price shows "Rs 0.0" before number formatting.
		String priceText = priceData == null ? "Rs 0.0" : priceData.getFormattedValue();
		priceText= Utils.numberUniversalRule(priceText);
		// The discount views appear only when both values exist and the was-price is strictly
		// higher; equal prices show only the current price.
		if (wasPriceData != null && priceData != null && wasPriceData.getValue() != null && priceData.getValue() != null && Float.valueOf(wasPriceData.getValue()).compareTo(Float.valueOf(priceData.getValue()))>0) {

			float priceDataItemPrice = Float.parseFloat(mProduct.getPrice().getValue());
			float wasPriceFormattedItemPrice = Float.parseFloat(wasPriceData.getValue());
			// Example: was 2000 and now 1500 gives round(100 × 500 / 2000) = 25, shown as "(25%
			// off)".
			String percentageDiscount  = String.valueOf(Math.round(100*((wasPriceFormattedItemPrice - priceDataItemPrice)/ wasPriceFormattedItemPrice))) + "%";
			wasPriceFormattedValue.setVisibility(View.VISIBLE);
			priceDiscountedValue.setVisibility(View.VISIBLE);
			String wasPriceFormattedValueStr = Utils.numberUniversalRule(wasPriceData.getValue());
			String totalValue = priceText + " " + wasPriceFormattedValueStr + " (" + percentageDiscount + " off)";

			priceValue.setText(priceText);
			priceDiscountedValue.setText(wasPriceFormattedValueStr);
			wasPriceFormattedValue.setText("("+percentageDiscount+" off)");
		} else {
			priceValue.setText(Utils.numberUniversalRule(priceText));
		}
    }

    /**
     * Fills the details panel. A feature whose code contains ".segmentusp" becomes the
     * description, and the last one wins. Model and size-format features are left for
     * setInfoButton, and every other feature adds a bullet with its first value.
     */
    private void setProductDescrption(View parentView) {
    	AjioCustomExpandablePanel expandableLayout = (AjioCustomExpandablePanel) parentView.findViewById(R.id.expandable_panel_product_details);
    	List<FeatureData> listFeatureData = mProduct.getFeatureData();
    	AjioTextView desciptionText = (AjioTextView)parentView.findViewById(R.id.description);
        AjioTextView descriptionListGroup = (AjioTextView)parentView.findViewById(R.id.desc_points);
        AjioToggleButton btnToggle = (AjioToggleButton) parentView.findViewById(R.id.expand_desc);
		btnToggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				GTMUtil.pushButtonTapEvent(isChecked ? "Expand" : "COLLAPSE", "Product Details", GTMUtil.getScreenName());
			}
		});
    	
    	SpannableString descriptionPoints = null;
    	boolean isDescriptionPresent = false;
    	
        if(listFeatureData != null){
        	for(FeatureData featureData : listFeatureData){
				String code =featureData.getCode();
				if(code.contains(".segmentusp")){
 	        		desciptionText.setText(featureData.getFeatureValues().get(0).getValue());
 	                isDescriptionPresent = true;
 				}
 				else if(!code.contains("verticalsizewornbymodel")&&!code.contains("brickmodelheight")&&!code.contains("brickmodelchestsize")&&!code.contains("brickmodelwaistsize")
 					&&!code.contains("verticalsizeformat")&&!code.contains("verticalmodelheight")){
					// Each bullet line starts with three spaces; the BulletSpan sits on the first
					// of them.
					String featureDataValue = "   " + featureData.getFeatureValues().get(0).getValue() + "\n";
	                SpannableString goals = new SpannableString(featureDataValue);
	                goals.setSpan(new BulletSpan(), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	                // Bullets are joined in feature order. TextUtils.concat keeps each earlier
	                // span.
	                descriptionPoints = (descriptionPoints != null) ? new SpannableString(TextUtils.concat(descriptionPoints, "", goals)) : goals;
	                isDescriptionPresent = true;
	            }
	        }
        }
    	String productCodeString = "   " + "Product Code: ";
    	if(mProduct!=null){
    		if(mProduct.getCode()!=null)
    		productCodeString = "   " + "Product Code: " + mProduct.getCode();
    	}
    	SpannableString productCodeValue = new SpannableString(productCodeString);
    	productCodeValue.setSpan(new BulletSpan(), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The product code bullet is added only together with at least one feature bullet.
        if (descriptionPoints!=null) {
        	descriptionListGroup.setText(TextUtils.concat(descriptionPoints,"",productCodeValue));
        }                
        // The panel shows if either a description or a bullet was found.
        if(isDescriptionPresent){
        	expandableLayout.setVisibility(View.VISIBLE);
    	}else{
    		expandableLayout.setVisibility(View.GONE);
    	}
    }
	
	/**
	 * Called with isPDPLoad true on each render to wire the pincode controls and the returns text.
	 * It is called with false and the reply after an availability check, to show the result.
	 */
	private void setPinCheckUI(final View parentView,boolean isPDPLoad, CODAvailableForPDP availableForPDP) {
		final AjioCustomExpandablePanel expandableLayout = (AjioCustomExpandablePanel) parentView.findViewById(R.id.expandable_panel_pincode);
    	final TextView delivery_get_Days = (TextView)parentView.findViewById(R.id.deivery_days);
    	final TextView cod_available = (TextView)parentView.findViewById(R.id.cod_available);
    	parentView.findViewById(R.id.pincode_available_layout);
    	TextView pincode = (TextView)parentView.findViewById(R.id.pincode_text);
		parentView.findViewById(R.id.pincode);
		parentView.findViewById(R.id.pincode_layout_parent);
    	parentView.findViewById(R.id.pincode_layout);
    	final EditText pincode_box = (EditText)parentView.findViewById(R.id.pincode_box);
    	final Button pincode_check = (Button)parentView.findViewById(R.id.pincode_check);
    	final TextView pincode_change = (TextView)parentView.findViewById(R.id.pincode_change);
    	final SpannableString spanableStringPinCode = new SpannableString(pincode_change.getText().toString());
		spanableStringPinCode.setSpan(new UnderlineSpan(), 0, pincode_change.getText().toString().length(), 0);
		pincode_change.setText(spanableStringPinCode);
		// Tapping the change label unlocks the box and relabels the button. It leaves
		// isChangeButtonEnabled as it is.
		pincode_change.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				pincode_box.setEnabled(true);
				pincode_check.setClickable(true);
				pincode_check.setText(getResources().getString(R.string.change));
			}
		});
		
    	pincode_check.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {


				// A pincode shorter than this is rejected with a notification. Example: "40001"
				// has five characters, so no query is sent.
				int condition = 6;
				if(!isChangeButtonEnabled){
					pincode_check.setText(getResources().getString(R.string.check));
					isChangeButtonEnabled = true;
					pincode_box.setEnabled(true);
				}else{
					if(!pincode_box.getText().toString().isEmpty() && pincode_box.getText().toString().length() >=condition ){
						pincodeValue = pincode_box.getText().toString();

						// With a size chosen, mProduct's code is the variant's code. Otherwise the
						// first in-stock variant code from getProductCode is used.
						if(isSizeSelected){
							if(mProduct !=null){
								getCodAvailability(pincodeValue,mProduct.getCode());
							}
						}else{
							if(mProduct !=null){
								getCodAvailability(pincodeValue,getProductCode(mProduct));
							}
						}
					}else{
						((BaseActivity)mActivity).showNotification(getResources().getString(R.string.enter_pincode));
						cod_available.setVisibility(View.GONE);
						delivery_get_Days.setVisibility(View.GONE);
						GTMUtil.pushEvent("validation", "Alert Less Than Six Digits Pincode", "Pincode", GTMUtil.getScreenName());
					}
					
				}
				
			}
		});
    	
			// After a reply the box is locked and the button reads change until it is tapped.
			if(!isPDPLoad){
				if (availableForPDP != null) {
					isChangeButtonEnabled = false;
					pincode_box.setEnabled(false);
					pincode_check.setText(getResources().getString(R.string.change));

					// The statuses "notValid" and "notServicable" (in any case) mark the box as an
					// error and show the reply's message as the delivery line.
					if (("notValid".equalsIgnoreCase(availableForPDP.getItemStatus())) || ("notServicable".equalsIgnoreCase(availableForPDP.getItemStatus()))) {
						GTMUtil.pushButtonTapEvent("Alert Invalid pincode", pincode_box.getText().toString(), GTMUtil.getScreenName());
						pincode_box.setBackgroundResource(R.drawable.edit_background_error);
						pincode.setText(pincodeValue);
						cod_available.setVisibility(View.GONE);
						delivery_get_Days.setVisibility(View.VISIBLE);
						if (availableForPDP.getMessage() != null)
							delivery_get_Days.setText("- " + availableForPDP.getMessage());
					} else {
						GTMUtil.pushButtonTapEvent("Accept Valid pincode", pincode_box.getText().toString(), GTMUtil.getScreenName());
						pincode_box.setBackgroundResource(R.drawable.edit_background);
								if (availableForPDP.getPdpDeliveryText() != null) {
									cod_available.setVisibility(View.VISIBLE);
									cod_available.setText("- " + availableForPDP.getPdpDeliveryText());
								}
								if (availableForPDP.getMessage() != null) {
									delivery_get_Days.setVisibility(View.VISIBLE);
									delivery_get_Days.setText("- " + availableForPDP.getMessage());
								}
					}
				}
				// The pincode panel is expanded after any reply, even one with no data.
				expandableLayout.showContentContainer();
			}

			// Builds the returns line: the returns content, a space, then the returns title, which
			// is tappable and orange.
			AjioTextView moreInfo = (AjioTextView)parentView.findViewById(R.id.more_info);

		String more_info_title= "";

		if (mProduct.getReturnTitle() != null) {
			more_info_title = (String) mProduct.getReturnTitle();
		}


		String more_info_title_content= "";
		if (mProduct.getReturnContent() != null) {
			more_info_title_content = (String) mProduct.getReturnContent();
		}


		String more_info_title_text;
		String more_info_title_content_text;

		// From API 24 Html.fromHtml takes a mode flag; older versions use the one-argument form.
		// The markup is turned into plain text in both cases.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			more_info_title_text = Html.fromHtml(more_info_title, Html.FROM_HTML_MODE_LEGACY).toString();
			more_info_title_content_text = Html.fromHtml(more_info_title_content, Html.FROM_HTML_MODE_LEGACY).toString();

		} else {

			more_info_title_text = Html.fromHtml(more_info_title).toString();
			more_info_title_content_text = Html.fromHtml(more_info_title_content).toString();
		}

		// the title is appended last and made clickable
		Spannable clickableString = new SpannableString(more_info_title_content_text + " " + more_info_title_text);

		ClickableSpan clickableSpan = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					GTMUtil.pushButtonTapEvent("Show Delivery & Returns More Info", "More Info Button", GTMUtil.getScreenName());

					Intent intent = new Intent(getActivity(), MyAccountsExternalLinksActivity.class);
					intent.putExtra("myaccountexternalurl", mProduct.getReturnUrl());
					intent.putExtra("toolbartitle", "FAQ");
					startActivity(intent);
				}
			};
			ForegroundColorSpan foregroundColorSpanOrange = new ForegroundColorSpan(getResources().getColor(R.color.orange_text_color));

		// The span covers the last title-length characters. Example: content "Easy returns" and
		// title "More Info" give a 22-character string, with the span from index 13 to 22.
		clickableString.setSpan(clickableSpan, clickableString.length()-more_info_title_text.length(), clickableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			clickableString.setSpan(foregroundColorSpanOrange, clickableString.length()-more_info_title_text.length(), clickableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			moreInfo.setText(clickableString);
			moreInfo.setMovementMethod(LinkMovementMethod.getInstance());
			moreInfo.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
				}
			});
	}

    /**
     * The quantity row is always hidden; the IDs are looked up without being kept.
     */
    private void setQuantityUI(View parentView) {
        RelativeLayout quantity_layout = (RelativeLayout) parentView.findViewById(R.id.quantity_layout);
        parentView.findViewById(R.id.quantity_title);
        parentView.findViewById(R.id.decrement_product_button);
        parentView.findViewById(R.id.quantity);
        parentView.findViewById(R.id.increment_product_button);
		quantity_layout.setVisibility(View.GONE);
    }

    /**
     * Adds the product to the cart when a cart id exists. Otherwise it only asks the controller
     * for a new cart id, and handleMessage case 3 calls addToCart again.
     */
    public void addToCart() {
        String cartCodeId = WebService.getCartId();
        if (cartCodeId != null && !cartCodeId.isEmpty()) {
        	if(mProduct!=null && mProduct.getCode()!=null){
        		QueryCart query = new QueryCart();
        		// The code comes from _Product. It is the same object as mProduct after a first
        		// load, so a preselected one-size setCode shows up here too.
        		query.setProductCode(_Product.getCode());
        		query.setQuantity(quantityValue);
        		// The loader reports back through onReceiveResult on this fragment.
        		RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_ADD_PRODUCT_TO_CART, query, this, true, true);
        	}
        }else{
        	controller.getNewCartId();
        }
    }

    /**
     * Sets the inline and the fixed add-to-bag buttons to the same state, from the stock flags
     * that setSizeInfo stored.
     */
    private void setCartButton(View parentView) {
		AjioCenterDrawableButton add_to_cart_layout = (AjioCenterDrawableButton)parentView.findViewById(R.id.add_to_cart_layout);
		AjioCenterDrawableButton add_to_cart_fixed_layout = (AjioCenterDrawableButton)parentView.findViewById(R.id.add_to_cart_fixed_layout);
		
        // isAllSizesOutOfDtock is true when outOfStockArrays is null or has no in-stock flag, and
        // then both buttons read OUT OF STOCK with no listener set here.
        if (!isAllSizesOutOfDtock()) {
			add_to_cart_layout.setVisibility(View.VISIBLE);
			add_to_cart_layout.setBackgroundColor(getResources().getColor(R.color.light_fire_bush));
			add_to_cart_layout.setInternal_right_drawable(getResources().getDrawable(R.drawable.addtobag_button_icon));
			add_to_cart_layout.getInternal_textview().setText("ADD TO BAG");
			add_to_cart_fixed_layout.setVisibility(View.VISIBLE);
			add_to_cart_fixed_layout.setBackgroundColor(getResources().getColor(R.color.light_fire_bush));
			add_to_cart_fixed_layout.setInternal_right_drawable(getResources().getDrawable(R.drawable.addtobag_button_icon));
			add_to_cart_fixed_layout.getInternal_textview().setText("ADD TO BAG");
			try {

				onClickListener_add_to_cart = new OnClickListener() {
					@Override
					public void onClick(View v) {


						if (AJIOApplication.isUserLoggedIn(getActivity())) {
							// With no size chosen, the user is told to choose one and the page
							// scrolls 310 dp down toward the size picker.
							if (!isSizeSelected) {
								GTMUtil.pushButtonTapEvent("Add To Bag", "Add To Bag/Ask To Choose Size", GTMUtil.getScreenName());
								((BaseActivity) getActivity()).showNotification((getActivity()).getResources().getString(R.string.select_the_size));
								mContentView.getBottom();
								sizeButtons.getBottom();
								mContentView.smoothScrollTo(0, Utils.dpToPx(310));
							} else {
									addToCart();
							}
						} else {
							// Logged-out users get the login dialog tagged as a cart request.
							navigateToLoginScreen(BaseActivity.REQUESTTYPE.CART_REQUEST);
						}
					}
				};
				add_to_cart_layout.setOnClickListener(onClickListener_add_to_cart);
				add_to_cart_fixed_layout.setOnClickListener(onClickListener_add_to_cart);

			} catch (Exception e) {
				// the buttons stay without a listener
			}
        } else {
			add_to_cart_layout.setVisibility(View.VISIBLE);
			add_to_cart_layout.setBackgroundColor(getResources().getColor(R.color.brown));
			add_to_cart_layout.setInternal_right_drawable(null);
			add_to_cart_layout.getInternal_textview().setText("OUT OF STOCK");
			add_to_cart_fixed_layout.setVisibility(View.VISIBLE);
			add_to_cart_fixed_layout.setBackgroundColor(getResources().getColor(R.color.brown));
			add_to_cart_fixed_layout.setInternal_right_drawable(null);
			add_to_cart_fixed_layout.getInternal_textview().setText("OUT OF STOCK");
        }
    }
	
	/**
	 * Both save buttons share one listener. It sends mProduct's code and the dialog quantity to
	 * the controller, and the result comes back as handleMessage case 1.
	 */
	private void setSaveForLater(View parentView) {
		AjioCenterDrawableButton save_for_later_layout = (AjioCenterDrawableButton)parentView.findViewById(R.id.save_for_later_layout);
		onClickListener_save_for_later = new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (AJIOApplication.isUserLoggedIn(getActivity())) {
					if(mProduct !=null){
						GTMUtil.pushButtonTapEvent("Add To Closet", "Add To Closet Button", GTMUtil.getScreenName());
						controller.saveForLater(mProduct.getCode(),quantityToAddToCart);
					}
				} else {
					navigateToLoginScreen(BaseActivity.REQUESTTYPE.CLOSET_REQUEST);
				}
			}
		};
		save_for_later_layout.setOnClickListener(onClickListener_save_for_later);
		save_for_later_fixed_layout.setOnClickListener(onClickListener_save_for_later);
	}

    /**
     * Builds the size chips in two passes. First it uses the base option of type FnlSizeVariant.
     * If that adds no chip, it falls back to the product's variant options. Then it sets the size
     * label and shows the section only when chips were added.
     */
    private void setSizeInfo(View parentView) {
    	isSizeSelected = false;
    	infoText = "";
    	RelativeLayout parentLayout = (RelativeLayout)parentView.findViewById(R.id.size_parent_layout);
        HorizontalScrollView scrollView = (HorizontalScrollView) parentView.findViewById(R.id.size_scroll_view);
        sizepicker_title_layout = (RelativeLayout) parentView.findViewById(R.id.sizepicker_title_layout);
        ImageButton previousSizeButton = (ImageButton) parentView.findViewById(R.id.prev_size);
        ImageButton nextSizeButton = (ImageButton) parentView.findViewById(R.id.next_size);
        TextView sizeView = (TextView) parentView.findViewById(R.id.size_view);
        
        if (mProduct.getStock() != null) {
        	mProduct.getStock().getStockLevel();
        }

        AjioCenterDrawableButton goto_size_guide_button = (AjioCenterDrawableButton) parentView.findViewById(R.id.goto_size_guide_button);

		// The size guide button shows when either guide URL is non-blank.
		if(mProduct!=null && mProduct.getFnlColorVariantData()!=null && (
				(mProduct!=null && mProduct.getFnlColorVariantData()!=null && mProduct.getFnlColorVariantData().getSizeGuideServiceUrl()!=null && (!mProduct.getFnlColorVariantData().getSizeGuideServiceUrl().trim().isEmpty())) ||
						(mProduct!=null && mProduct.getFnlColorVariantData()!=null && mProduct.getFnlColorVariantData().getSizeGuideUrl()!=null && (!mProduct.getFnlColorVariantData().getSizeGuideUrl().trim().isEmpty())))) {
			goto_size_guide_button.setVisibility(View.VISIBLE);
			goto_size_guide_button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mProduct!=null){
						GTMUtil.pushButtonTapEvent("Size Guide", "Size Guide", GTMUtil.getScreenName());
														
						final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
						View view = mActivity.getLayoutInflater().inflate(R.layout.product_zoom_layout,null);

						String baseUrl = HTTPConstants.BASE_URL;
						String url ="";

						// The service URL is preferred; the plain size guide URL is used
						// otherwise.
						if((mProduct!=null && mProduct.getFnlColorVariantData()!=null && mProduct.getFnlColorVariantData().getSizeGuideServiceUrl()!=null && (!mProduct.getFnlColorVariantData().getSizeGuideServiceUrl().isEmpty())))
							url = baseUrl + mProduct.getFnlColorVariantData().getSizeGuideServiceUrl();
						else
							url = baseUrl + mProduct.getFnlColorVariantData().getSizeGuideUrl();
						WebView webView = (WebView) view.findViewById(R.id.sizeguide_webview);
						webView.setVisibility(View.VISIBLE);
						webView.getSettings().setJavaScriptEnabled(true);
						webView.getSettings().setUseWideViewPort(true);
						webView.getSettings().setLoadWithOverviewMode(true);
						webView.loadUrl(url);

						builder.setView(view);
						final AlertDialog dialog=builder.create();

						WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
						WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);

						// The dialog's attributes are copied, widened to full screen and applied
						// after show().
						lp1.copyFrom(dialog.getWindow().getAttributes());
						Point size = new Point();
						windowManager.getDefaultDisplay().getSize(size);
						lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
						lp1.height = WindowManager.LayoutParams.MATCH_PARENT;

						dialog.show();
						dialog.getWindow().setAttributes(lp1);

						ImageButton product_pop_up_close_button = (ImageButton) view.findViewById(R.id.product_gallery_close);

						product_pop_up_close_button.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
					}
				}
			});			
		}else{
			goto_size_guide_button.setVisibility(View.GONE);
		}
        
        final View dividerSize = (View) parentView.findViewById(R.id.devider_size);
        sizeButtons = (LinearLayout) parentView.findViewById(R.id.size_buttons_layout);
        // Runs once after the first layout and then removes itself. The scroll arrows show only
        // when the chip row is wider than the screen.
        sizeButtons.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sizeButtons.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if(MeasurementHelper.getScreenWidth(AJIOApplication.getContext()) < sizeButtons.getWidth()){
                	previousSizeButton.setVisibility(View.VISIBLE);
                    nextSizeButton.setVisibility(View.VISIBLE);
                }else{
                	previousSizeButton.setVisibility(View.GONE);
                    nextSizeButton.setVisibility(View.GONE);
                }
            }
        });

        previousSizeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each arrow tap scrolls the row 100 px.
                scrollView.scrollBy(-100, 0);
            }
        });

        nextSizeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.scrollBy(100, 0);
            }
        });
        
        // stays true while no size button was added
        boolean isManual = true;
        for (ProductOption productOption : mProduct.getBaseOptions()) {			
			if(productOption.getVariantType().equals("FnlSizeVariant")) {
				ProductOptionItem selectedVariantOption = productOption.getSelected();
		        sizeButtons.removeAllViews();
		        // The array is sized to the option count, and index moves by one per option, so
		        // every flag lines up with its option.
		        outOfStockArrays = new boolean[productOption.getOptions().size()];
		        int index=0;
				for (ProductOptionItem option : productOption.getOptions()) {
					List<ProductOptionVariant> variants = option.getVariantOptionQualifiers();
					final TextView imageView = new TextView(mActivity);
			        boolean isAvailable = (option.getStock().getStockLevel() > 0);	
			        outOfStockArrays[index++] = (isAvailable == false)?true:false;
			        int size = Utils.dpToPx(40);
			        imageView.setTag(option.getCode());
			        
			        imageView.setGravity(Gravity.CENTER);
		            imageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
			        // A chip is preselected when its code equals the option the server marked as
			        // selected; with no selection none is.
			        boolean selectedOptin = (selectedVariantOption==null)?false:selectedVariantOption.getCode().equals(option.getCode());
	                for (int varitantIdx = 0; varitantIdx < variants.size(); varitantIdx++) {
						ProductOptionVariant variant = variants.get(varitantIdx);
						if (variant.getQualifier().equalsIgnoreCase("size")) {
							isManual = false;
							final String value = variant.getValue().trim();
							imageView.setText(value);
		                    imageView.setTextColor(UiUtils.getColor(R.color.blue));
		                    LinearLayout.LayoutParams params = null;
		                    if (!isAvailable) {
		                    	imageView.setClickable(false);
		                        imageView.setEnabled(false);
		                        // Labels longer than three characters get a wrap-content pill;
		                        // shorter ones get a fixed 40 dp square. Example: "XL" is a
		                        // square, "Free Size" is a pill.
		                        if (value.length() > 3){
									imageView.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable_one_size);
									params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								}
		                        else {
									imageView.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable);
									params = new LinearLayout.LayoutParams(size, size);
								}
		                    } else {
								if (value.length() > 3){
									imageView.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
									params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								}
								else{
									imageView.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
									params = new LinearLayout.LayoutParams(size, size);
								}
		                    }
								            
				            // The selected look is applied after the stock look. This chip also
				            // sets the label text, isSizeSelected and prevSelectedButton.
				            if (selectedOptin) {
				            	if (value.length() > 3) {
									imageView.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
								} else {
									imageView.setBackgroundResource(R.drawable.selected_size_shape_drawable);
								}
			                    imageView.setTextColor(getResources().getColor(R.color.white));
								infoText = String.format(getResources().getString(R.string.size_info), variant.getValue());
								isSizeSelected = true;
								prevSelectedButton = imageView;
				            }
			                
			                UiUtils.setLeftMargin(params, (int)Utils.dpToPx(10));

							imageView.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									// A tap on an unselected chip moves the highlight, clears
									// mProduct and reloads with the chip's variant code from its
									// tag. A tap on the selected chip does nothing.
									selectionMode = SelectionMode.SIZE_SELECTED;
									GTMUtil.pushButtonTapEvent("Size selection", variant.getValue().trim(), GTMUtil.getScreenName());
									if(prevSelectedButton != imageView){
										if (value.length() > 3) {
											imageView.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
										} else {
											imageView.setBackgroundResource(R.drawable.selected_size_shape_drawable);
										}
										imageView.setTextColor(getResources().getColor(R.color.white));
										if(prevSelectedButton != null){
											if(prevSelectedButton.getText().toString().length()>3){
												prevSelectedButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
											}else{
												prevSelectedButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
											}

											prevSelectedButton.setTextColor(getResources().getColor(R.color.blue));
										}
										prevSelectedButton = imageView;
										isSizeSelected = true;
										mProduct = null;
										infoText = String.format(getResources().getString(R.string.size_info), variant.getValue());
										populateProduct((String) v.getTag(), OPTIONS, true);
										
									}
								}
							});
							
							sizeButtons.addView(imageView,params);
	                   }
					}
			   }
			}
		}
        
        
        // Fallback pass over the variant options. Here index moves only when a size qualifier is
        // found, so the flags follow the chips, not the options.
        if (isManual && mProduct.getVariantOptions() != null) {
        	sizeButtons.removeAllViews();
        	outOfStockArrays = new boolean[mProduct.getVariantOptions().size()];
        	int index=0;
            for (ProductOptionItem option : mProduct.getVariantOptions()) {
		        for (ProductOptionVariant eachVariant : option.getVariantOptionQualifiers()) {
		            if (eachVariant.getQualifier().equalsIgnoreCase("size") && mActivity != null && isAdded()) {
		            	final TextView imageView = new TextView(mActivity);
		                boolean isAvailable = (option.getStock().getStockLevel() > 0);
				        outOfStockArrays[index++] = (isAvailable == false)?true:false;

		                final String value = eachVariant.getValue().trim();
		                int size = Utils.dpToPx(40);
		                // Example: a single variant labelled "Free Size" is preselected, because
		                // without spaces it matches "FREESIZE"; a single variant "M" is not.
		                boolean isSingleSize = (mProduct.getVariantOptions().size() == 1)?true:false;
		                // a single variant with a one-size label is preselected
		                boolean isDefault = isSingleSize && !(!value.equalsIgnoreCase("FS")
		                		&& !value.replace(" ", "").equalsIgnoreCase("ONESIZE")
		                		&& !value.replace(" ", "").equalsIgnoreCase("FULLSIZE") 
		                		&& !value.replace(" ", "").equalsIgnoreCase("ONESI") 
		                		&& !value.equalsIgnoreCase("OS") 
		                		&& !value.replace(" ", "").equalsIgnoreCase("FREESIZE")
								&& !value.replace(" ", "").equalsIgnoreCase("128gb")
		                		&& !value.replace(" ", "").equalsIgnoreCase("32gb")
								&& !value.replace(" ", "").equalsIgnoreCase("4gb")
								&& !value.replace(" ", "").equalsIgnoreCase("256gb"));

		                LinearLayout.LayoutParams params = null;
		                
		                if (!isAvailable) {
		                	imageView.setClickable(false);
		                    imageView.setEnabled(false);
		                    if (value.length() > 3) {
								imageView.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable_one_size);
								params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							}
		                    else {
								imageView.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable);
								params = new LinearLayout.LayoutParams(size, size);
							}
		                } else {
							if (value.length() > 3) {
								imageView.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
								params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							}
							else {
								imageView.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
								params = new LinearLayout.LayoutParams(size, size);
							}
						}

		                imageView.setTag(option.getCode());
		                imageView.setGravity(Gravity.CENTER);
		                imageView.setText(value);
		                imageView.setTextColor(getResources().getColor(R.color.blue));
		                
		                if (isDefault) {
		                	if (value.length() > 3){
								imageView.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
							}	else {
								imageView.setBackgroundResource(R.drawable.selected_size_shape_drawable);
							}
		                    imageView.setTextColor(getResources().getColor(R.color.white));
		                    infoText = String.format(getResources().getString(R.string.size_info), eachVariant.getValue());
		                    isSizeSelected = true;
		                    prevSelectedButton = imageView;
		                    // The preselected variant's code is written into mProduct, so later
		                    // cart and pincode requests use it.
		                    mProduct.setCode((String) imageView.getTag());
		                }
		                
		                UiUtils.setLeftMargin(params, Utils.dpToPx(10));

                        imageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
		                imageView.setOnClickListener(new OnClickListener() {

		                    @Override
		                    public void onClick(View v) {
		                    	GTMUtil.pushButtonTapEvent("Size selection", value, GTMUtil.getScreenName());
		                    	selectionMode = SelectionMode.SIZE_SELECTED;
								if(prevSelectedButton != imageView){
			                    	if (value.length() > 3) {
										imageView.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
									} else {
										imageView.setBackgroundResource(R.drawable.selected_size_shape_drawable);
									}
			                        imageView.setTextColor(getResources().getColor(R.color.white));
									// With no earlier chip, this chip becomes the previous one
									// without resetting any other chip.
									if(prevSelectedButton==null){
										prevSelectedButton = imageView;
									}else{
										if(prevSelectedButton.getText().toString().length()>3){
											prevSelectedButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
										}else{
											prevSelectedButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
										}
										prevSelectedButton.setTextColor(getResources().getColor(R.color.blue));
										prevSelectedButton = imageView;
									}

		                        isSizeSelected = true;
		                        mProduct = null;
		                        infoText = String.format(getResources().getString(R.string.size_info), eachVariant.getValue());

		                        populateProduct((String) v.getTag(), OPTIONS, true);
		                        
		                    }
		                        
		                    }
		                });

		                sizeButtons.addView(imageView,params);
		                // Set only after a chip is added, so the section stays hidden when no
		                // variant has a size qualifier.
		                isManual = false;
		            }
		        }
		    }
		}
		// With a size chosen, the label uses SizeMap's entry for the size text plus the size
		// format when an entry exists, and otherwise the size text alone. Without a size it shows
		// the select-size prompt plus the format.
		if (isSizeSelected) {
			infoText = ((SizeMap.getSize(infoText.trim()))==null)?infoText: ((SizeMap.getSize(infoText.trim()))+getSizeFormat());
			sizeView.setText(infoText);
        } else {
        	infoText = mActivity.getResources().getString(R.string.select_size)+getSizeFormat();
        	sizeView.setText(infoText);
        }

        	// Every part of the size section shows or hides together, depending on whether any
        	// chip was added.
        	if (!isManual) {
        		sizepicker_title_layout.setVisibility(View.VISIBLE);
				sizeView.setVisibility(View.VISIBLE);
        		sizeButtons.setVisibility(View.VISIBLE);
        		dividerSize.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
        		parentLayout.setVisibility(View.VISIBLE);
			} else {
				sizepicker_title_layout.setVisibility(View.GONE);
				sizeView.setVisibility(View.GONE);
				sizeButtons.setVisibility(View.GONE);
				dividerSize.setVisibility(View.GONE);
				scrollView.setVisibility(View.GONE);
				parentLayout.setVisibility(View.GONE);
			}
        
    }
    
    /**
     * Reads model features into the "Our model wears" popup and finds the size format. The info
     * button shows only when any model feature exists; otherwise it is hidden and its tap does
     * nothing.
     */
    private void setInfoButton(View parentView) {
    	sizeFormat ="";
    	isInfoAvailable = false;
		View infoLayout = View.inflate(mActivity, R.layout.size_info_layout, null);
		infoLayout.findViewById(R.id.info_layout);
		final TextView modelInfoText = (TextView) infoLayout.findViewById(R.id.model_pop_up);
		List<FeatureData> listFeatureData = mProduct.getFeatureData();
		StringBuilder modelInfo = new StringBuilder();
		String modelSize =""; String modelHeight = ""; String modelChest=""; String modelWaist = "";
        if(listFeatureData != null){
        	for(FeatureData featureData : listFeatureData){
 				String code =featureData.getCode();
 				// Codes are matched by substring, and only the first value of each feature is
 				// used.
 				if(code.contains("verticalsizewornbymodel")){
 					isInfoAvailable = true;
 					modelSize = "Size " + featureData.getFeatureValues().get(0).getValue();
	            }else if(code.contains("brickmodelheight")){
	            	isInfoAvailable = true;
	            	modelHeight = ", with Height " + featureData.getFeatureValues().get(0).getValue() + " ft.";
	            	
	            }else if(code.contains("brickmodelchestsize")){
	            	isInfoAvailable = true;
	            	modelChest = " and Chest " + featureData.getFeatureValues().get(0).getValue();
	            	
	            }else if(code.contains("brickmodelwaistsize")){
	            	isInfoAvailable = true;
	            	modelWaist = " and Waist " + featureData.getFeatureValues().get(0).getValue();

				}else if( featureData.getName().equalsIgnoreCase("Size Format")){
					sizeFormat = featureData.getFeatureValues().get(0).getValue();
				}
	        }
        }

        // Example: size "M" and height "6" give "Our model wears a Size M, with Height 6 ft.".
        modelInfo.append("Our model wears a " + modelSize + modelHeight + modelChest + modelWaist );
        modelInfoText.setText(modelInfo.toString());
		
		ImageButton infoButton = (ImageButton) parentView.findViewById(R.id.info_button);		
		popupWindowModelInfo = new PopupWindow(infoLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindowModelInfo.setOutsideTouchable(true);

		popupWindowModelInfo.setBackgroundDrawable(new ColorDrawable(0));
		final int[] coordinates = new int[2];
		infoButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isInfoAvailable){
					infoButton.getLocationInWindow(coordinates);
					// The popup opens 100 ms later at the button's x, three button heights above
					// its top.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							popupWindowModelInfo.showAtLocation(infoButton, 0,coordinates[0],coordinates[1]-infoButton.getHeight()*3);
				        }
				    }, 100L);
					GTMUtil.pushButtonTapEvent("Show Model Information", "Info Button", GTMUtil.getScreenName());
				}			
			}
		});
		
		ImageButton popUpclose = (ImageButton) infoLayout.findViewById(R.id.pop_up_close_button);
		
		popUpclose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isInfoAvailable){
					popupWindowModelInfo.dismiss();
				}				
			}
		});
		
		if(isInfoAvailable){
			infoButton.setVisibility(View.VISIBLE);
		}else{
			infoButton.setVisibility(View.GONE);
			modelInfo.append("No information available");
		}
	}

    private void setShareLayout(final View parentView) {
        // The share link is the base URL plus the URL of the first base option's selected item.
        String url =HTTPConstants.BASE_URL+mProduct.getBaseOptions().get(0).getSelected().getUrl();
        
        ImageButton shareButton = (ImageButton) parentView.findViewById(R.id.share_button);
        
        View shareLayout = View.inflate(mActivity, R.layout.share_layout, null);
        popupWindowShareLayout = new PopupWindow(shareLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowShareLayout.setOutsideTouchable(true);
        
        popupWindowShareLayout.setBackgroundDrawable(new ColorDrawable(0));
        shareButton.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {				
				showShareOptions(url);
			}
		});
        
        // The social buttons in the popup only log a tap and close the popup.
        ImageButton facebookButton = (ImageButton) shareLayout.findViewById(R.id.facebook);
        facebookButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				GTMUtil.pushButtonTapEvent("Share On Facebook", "Share On Facebook Button", GTMUtil.getScreenName());
				popupWindowShareLayout.dismiss();
			}
		});
        
        ImageButton twitter = (ImageButton) shareLayout.findViewById(R.id.twitter);
        twitter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				GTMUtil.pushButtonTapEvent("Share On Twitter", "Share On Twitter Button", GTMUtil.getScreenName());
				popupWindowShareLayout.dismiss();
			}
		});
        
        ImageButton google_plus = (ImageButton) shareLayout.findViewById(R.id.google_plus);
        google_plus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				GTMUtil.pushButtonTapEvent("Share On Google+", "Share On Google+ Button", GTMUtil.getScreenName());
				popupWindowShareLayout.dismiss();
			}
		});
        
        ImageButton pop_up_close_button = (ImageButton) shareLayout.findViewById(R.id.pop_up_close_button);
        pop_up_close_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindowShareLayout.dismiss();
			}
		});
    }
    
    /**
     * Sends a plain-text share with the brand, name and product link, and a fixed subject. Nothing
     * is sent when there is no color variant data.
     */
    private void showShareOptions(String url) {
        if (mProduct != null && mProduct.getFnlColorVariantData()!=null) {
            Intent shareIntent = new Intent();
            String message = "Check out " + mProduct.getFnlColorVariantData().getBrandName()+ " " + mProduct.getName() + " on AJIO! \n\n";
            Uri screenshotUri  = (mProduct.getProductGalleryImageUrls() != null && !mProduct.getProductGalleryImageUrls().isEmpty()) ? Uri.parse(mProduct.getProductGalleryImageUrls().get(0)) : null;
            shareIntent.setAction(Intent.ACTION_SEND);
          
            shareIntent.putExtra(Intent.EXTRA_TEXT, message+url);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, EMAIL_SUBJECT_FOR_SHARING);
            shareIntent.setType("text/plain");
            
            startActivity(shareIntent);            
        }
    }

    /**
     * Shows a popup left of and above the anchor. Example: an anchor at x 500 that is 100 px wide
     * and 40 px high gives x 316 and y 80 px above its top.
     */
    private void showSizeInfoPopupWindow(String sizeInfo, View anchorView) {
        View popupView = View.inflate(mActivity, R.layout.pdp_size_info_popup, null);
        TextView titleText = (TextView) popupView.findViewById(R.id.pdp_size_info_tv_title);
        TextView infoTextView = (TextView) popupView.findViewById(R.id.pdp_size_info_tv_text);
        titleText.setText(sizeInfo + "jsvbvccvcsc  ssbcsbsbvsv \nskcbksbvksbvsv sbkvbskbvksbv ");
        infoTextView.setText(sizeInfo + "jsvbvccvcsc  ssbcsbsbvsv \nskcbksbvksbvsv sbkvbskbvksbv ");
        mSizeInfoPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSizeInfoPopupWindow.setOutsideTouchable(true);
        mSizeInfoPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        int height = anchorView.getHeight();
        int width = anchorView.getWidth();
        mSizeInfoPopupWindow.showAtLocation(anchorView, 0, (int) (location[0] - width * 1.84), location[1] - height * 2);
    }
    
    // true when there is no size data or every size is out of stock
    public boolean isAllSizesOutOfDtock() {
    	boolean isSizesOutOfStock = true;
    	// An empty array also leaves the result true. The loop stops at the first in-stock flag.
    	// Example: true, false, true gives false.
    	if(outOfStockArrays != null)
    	{
		     for(boolean isOutOfStock : outOfStockArrays) {
		        if(!isOutOfStock) {
		           isSizesOutOfStock = false;
		           break;
		        }
		     }
    	}
    	return isSizesOutOfStock;
    }

    /**
     * When every size is out of stock, it shows a notice. With more than one color it also scrolls
     * to 150 px above the color row, so another color can be picked.
     */
    private void checkStock(){
    	if(isAllSizesOutOfDtock()){
    		if(colorVariantCount>1){
    			((BaseActivity)mActivity).showNotification(mActivity.getResources().getString(R.string.selected_color_product_out_of_stock));
    			// The scroll is posted so it runs after the current rebuild has finished.
    			new Handler().post(new Runnable() {
    				@Override
    				public void run() {
    					mContentView.smoothScrollTo(0, ColourButtonsLayout.getTop()-150);
    				}
    			});
				return;
			}else{
				((BaseActivity)mActivity).showNotification(mActivity.getResources().getString(R.string.selected_product_out_of_stock));
				return;
			}
    	}
    }

    
    /**
     * Returns an empty string when no size format was found; otherwise it formats the value with
     * the size_format string.
     */
    private String getSizeFormat(){
    	
    	if( sizeFormat.isEmpty()){
			return "";
		}else{
			return String.format(mActivity.getResources().getString(R.string.size_format),sizeFormat);
		}
    }
    
    /**
     * Builds one circular swatch per color option. It counts the color qualifiers and shows either
     * the swatch row or only the color name, depending on whether swatch images exist.
     */
    private void setSwatchImages(View parentView) {
    	boolean isSwatchesImageEmpty = true;
    	boolean isColorNameOnly = false;
    	colorVariantCount = 0;
    	List<String> colorNames = new ArrayList<String>();
        RelativeLayout parentLayout = (RelativeLayout)parentView.findViewById(R.id.color_parent_layout);
    	HorizontalScrollView scrollView = (HorizontalScrollView) parentView.findViewById(R.id.color_scroll_view);
    	RelativeLayout colorpicker_title_layout = (RelativeLayout) parentView.findViewById(R.id.colorpicker_title_layout);
        ImageButton previousColorButton = (ImageButton) parentView.findViewById(R.id.prev_color);
        ImageButton nextColorButton = (ImageButton) parentView.findViewById(R.id.next_color);
        TextView colorView = (TextView) parentView.findViewById(R.id.color_view);
        ColourButtonsLayout = (LinearLayout) parentView.findViewById(R.id.colour_buttons_layout);
        // Shows the color arrows only when the swatch row is wider than the screen, checked once
        // after the first layout.
        ColourButtonsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            	ColourButtonsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if(MeasurementHelper.getScreenWidth(AJIOApplication.getContext()) < ColourButtonsLayout.getWidth()){
                	previousColorButton.setVisibility(View.VISIBLE);
                    nextColorButton.setVisibility(View.VISIBLE);
                }else{
                	previousColorButton.setVisibility(View.GONE);
                    nextColorButton.setVisibility(View.GONE);
                }
            }
        });

        previousColorButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.scrollBy(-100, 0);
            }
        });

        nextColorButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.scrollBy(100, 0);
            }
        });
        List<ProductOption> listProductOption = mProduct.getBaseOptions();

        AjioCenterDrawableButton goto_color_guide_button = (AjioCenterDrawableButton) parentView.findViewById(R.id.goto_color_guide_button);
        goto_color_guide_button.setVisibility(View.GONE);        
        goto_color_guide_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				GTMUtil.pushButtonTapEvent("Load Selected Color Product", "Color Selection", GTMUtil.getScreenName());
			}
		});
        
        for (ProductOption productOption : listProductOption) {			
			// The selected color is the color qualifier of the option the server marked as
			// selected, and each swatch is compared with it.
			if(productOption.getVariantType().equals("FnlColorVariant")) {
				List<ProductOptionVariant> variants = productOption.getSelected().getVariantOptionQualifiers();
				String selectedColor = "";
				for (ProductOptionVariant variant : variants) {
					if (variant.getQualifier().equalsIgnoreCase("color")) {
						selectedColor = variant.getValue();
						colorNames.add(selectedColor);
					}
				}
				
				List<ProductOptionItem> optionList = productOption.getOptions();
				ColourButtonsLayout.removeAllViews();
				for (int i = 0; optionList != null && i < optionList.size(); i++) {
					final ProductOptionItem option = optionList.get(i);
					List<ProductOptionVariant> optionVariants = option.getVariantOptionQualifiers();
					final AjioAspectRatioImageView imageView = new AjioAspectRatioImageView(mActivity);
					int size = Utils.dpToPx(40);
					imageView.setClickable(true);					
					imageView.setScaleType(ScaleType.FIT_XY);
					boolean adjustViewBounds = imageView.getAdjustViewBounds();
					for (int colorIdx = 0; optionVariants != null && colorIdx < optionVariants.size(); colorIdx++) {
						final ProductOptionVariant swatch = optionVariants.get(colorIdx);	
						if(swatch.getSwatchImage()!=null){
							if (swatch.getQualifier().equalsIgnoreCase("color")) {
								colorVariantCount++;
								final String swatchValue = swatch.getValue();
								final String mainImageSwatches = URL_PREFIX_BASE_URL + swatch.getSwatchImage().getUrl();
				        		// The swatch that matches the selected color gets the selection
				        		// background and becomes prevColorButton.
				        		if (swatchValue.equals(selectedColor)) {
				        			
				        			Glide.with(ProductDetailsFragment.this)
				        			.load(mainImageSwatches)
				        			.diskCacheStrategy(DiskCacheStrategy.SOURCE)
				        			.skipMemoryCache(true)
				        			.transform(new CircleTransform(getActivity()))
				        			.into(imageView);
				        			imageView.setBackgroundResource(R.drawable.swatch_selection_drawable);
						        	prevColorButton = imageView;
                                    isSwatchesImageEmpty = false;
				        		} else{
				        			
				        			Glide.with(ProductDetailsFragment.this)
				        			.load(mainImageSwatches)
				        			.diskCacheStrategy(DiskCacheStrategy.SOURCE)
				        			.skipMemoryCache(true)
				        			.transform(new CircleTransform(getActivity()))
				        			.into(imageView);

                                    imageView.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
                                    isSwatchesImageEmpty = false;
				        		}
							}
						}else{
							// A color qualifier with no swatch image marks the product as
							// color-name-only, which hides the swatch row further down.
							if (swatch.getQualifier().equalsIgnoreCase("color")) {
								isSwatchesImageEmpty = false;
								isColorNameOnly = true;
								colorVariantCount++;
								swatch.getValue();
							}
						}
					}
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
					// Swatches after the first get a 10 dp left margin.
					if(i > 0)
					UiUtils.setLeftMargin(params, Utils.dpToPx(10));
					// A tap on another swatch moves the highlight, clears mProduct and reloads
					// with that option's code.
					imageView.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							selectionMode = SelectionMode.COLOR_SELECTED;
							if(prevColorButton != imageView){
								imageView.setBackgroundResource(R.drawable.swatch_selection_drawable);
								prevColorButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
								prevColorButton = imageView;
								mProduct = null;
								if (option != null) {
									populateProduct(option.getCode(), OPTIONS, true);
								}
							}
						}
					});
					
					ColourButtonsLayout.addView(imageView,params);
				}

			}
		}

		// The color change is logged only when the label already has text from an earlier pass;
		// after that the label shows the new color.
		if(mProduct!=null && mProduct.getFnlColorVariantData()!=null && mProduct.getFnlColorVariantData().getColor()!=null){
			
			if(!TextUtils.isEmpty(colorView.getText().toString()))
			GTMUtil.pushButtonTapEvent("Color selection", mProduct.getFnlColorVariantData().getColor(), GTMUtil.getScreenName());
			colorView.setText(mProduct.getFnlColorVariantData().getColor());
		}
        // The single & evaluates both sides but gives the same result as && here. With swatch
        // images the whole row shows; with names only, just the title and name show. With neither,
        // visibility is left unchanged.
        if(!isColorNameOnly&(!isSwatchesImageEmpty)){
        	colorpicker_title_layout.setVisibility(View.VISIBLE);
        	colorView.setVisibility(View.VISIBLE);
        	ColourButtonsLayout.setVisibility(View.VISIBLE);
        	parentView.findViewById(R.id.devider1).setVisibility(View.VISIBLE);
            parentLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
		} else if (isColorNameOnly&(!isSwatchesImageEmpty) && !colorNames.isEmpty()){
			colorpicker_title_layout.setVisibility(View.VISIBLE);
			colorView.setVisibility(View.VISIBLE);
			ColourButtonsLayout.setVisibility(View.GONE);
			parentLayout.setVisibility(View.GONE);
			scrollView.setVisibility(View.GONE);
			parentView.findViewById(R.id.devider1).setVisibility(View.VISIBLE);
		}
	}
			
	@Override
	public void onClick(View v) {
		// Opens the video player with no extras.
		startActivity(new Intent(getActivity(), VideoPlayerActivity.class));
	}
	
	@Override
	public void onStart() {
		// The tab layout stays hidden while this screen is started and comes back on stop.
		super.onStart();
		((BaseActivity)mActivity).showTabLayout(false);
	}


	@Override
	public void onStop() {
		super.onStop();
		((BaseActivity)mActivity).showTabLayout(true);
	}

	@Override
    public Boolean hasBackButton() {
        return null;
    }

	@Override
	public String getToolbarTitle() {
		return currentBrandName;
	}

	@Override
	public AjioCustomToolbar.DisplayMode getDisplayMode() {
		return TOOLBAR_DISPLAYMODE;
	}

    @Override
	public String getProductListTitle() {
		return null;
	}

    @Override
	public String getProductListDetail() {
		return null;
	}
    
	@Override
	public String getAjioTitle() {
		return AJIO_TITLE;
	}
	
	/**
	 * Controller replies: case 0 is an ensemble, case 1 a save-for-later result and case 3 a new
	 * cart id ready, which retries the add. Messages are ignored once the fragment has no
	 * activity.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		if (getActivity() == null) {
			return false;
		}
		switch (msg.what) {
			case 0:
				Encapsule enspmble = (Encapsule)msg.obj;
				if(selectionMode == SelectionMode.COLOR_SELECTED){
					setCompleteTheLook(parentView, enspmble);
				}
				break;
			case 1:
				SaveForLaterResponse saveForLaterResponse = (SaveForLaterResponse) msg.obj;

				// Status 0 means the item was saved, and the stored wishlist count is updated. Any
				// other status shows the closet alert.
				if (saveForLaterResponse.getStatusCode() == 0) {
					((BaseActivity) mActivity).showNotification(mActivity.getString(R.string.moved_to_closet_successfully));
					AJIOApplication.setWishlistCount(mActivity.getApplicationContext(),saveForLaterResponse.getWishlistCount());
				} else {
					((BaseActivity) mActivity).showNotification(mActivity.getString(R.string.closet_alert_msg));
				}
				
				// The menu and the counters are refreshed after either outcome.
				updateOptionsMenu();
				((BaseActivity) mActivity).updateCartWishCount();
				break;
			case 3:
				addToCart();
				break;
		}
		return false;
	}
	
	/**
	 * Scrolls the ScrollView so the view's top, measured through all its parents, sits at the top
	 * of the visible area.
	 */
	private void scrollToView(final ScrollView scrollView, final View view) {
		Point childOffset = new Point();
	    getDeepChildOffset(scrollView, view.getParent(), view, childOffset);
	    scrollView.smoothScrollTo(0, childOffset.y);
	}
	
	// sums the offsets of the child and its parents up to mainParent
	private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
	    // Example: a view 40 px from the top of a layout that is 300 px down in the ScrollView
	    // gives y = 340. The view must be inside mainParent, or the walk will pass the root.
	    ViewGroup parentGroup = (ViewGroup) parent;
	    accumulatedOffset.x += child.getLeft();
	    accumulatedOffset.y += child.getTop();
	    if (parentGroup.equals(mainParent)) {
	        return;
	    }
	    getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A new Handler on this fragment is registered each time this runs, so controller replies
		// reach handleMessage.
		controller = ProductDetailsController.getInstance(getActivity());
		controller.addOutboxHandler(new Handler(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// While resumed, the toolbar shows the brand, tabs are hidden, the drawer is locked closed
		// and the back button is on; onPause undoes the drawer and back button settings.
		getActivity().invalidateOptionsMenu();
		if(mActivity!=null && !mActivity.isFinishing()){
			((BaseActivity)mActivity).getToolbar().setTitle(currentBrandName);
			((BaseActivity)mActivity).showToolbar();
			((BaseActivity)mActivity).hideTabLayout();
			((HomeActivity)mActivity).getSupportActionBar().setHomeButtonEnabled(true);
			((HomeActivity) mActivity).getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			((AJIOApplication)mActivity.getApplicationContext()).setBackButtonFragment(true);// true for Back Button
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		((HomeActivity)mActivity).getSupportActionBar().setHomeButtonEnabled(false);
		((HomeActivity) mActivity).getDrawerToggle().syncState();
		((HomeActivity) mActivity).getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		((AJIOApplication)mActivity.getApplicationContext()).setBackButtonFragment(false);// false for drawer
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the tag bitmap when the view goes away; the fragment keeps no reference to it
		// after this.
		if (mOfferTagBitmap != null && !mOfferTagBitmap.isRecycled()) {
			mOfferTagBitmap.recycle();
			mOfferTagBitmap = null;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Each popup that is still showing is closed, so no popup outlives the fragment.
		if(mSizeInfoPopupWindow!=null && mSizeInfoPopupWindow.isShowing()){
			mSizeInfoPopupWindow.dismiss();
		}
		if(popupWindowModelInfo!=null && popupWindowModelInfo.isShowing()){
			popupWindowModelInfo.dismiss();
		}
		if(popupWindowShareLayout!=null && popupWindowShareLayout.isShowing()){
			popupWindowShareLayout.dismiss();
		}
	}

	private void navigateToLoginScreen(BaseActivity.REQUESTTYPE requestType) {
		((HomeActivity)mActivity).showLoginDialog(requestType);
	}

	/**
	 * Opens the cart fragment with its tab selection flag set.
	 */
	private void navigateToCart()
	{
		CartFragment fragment = CartFragment.newInstance();
		Bundle bundle = new Bundle();
		bundle.putBoolean("cart_tab_selection", true);
		fragment.setArguments(bundle);
		((BaseActivity)(getActivity())).addFragment(fragment,"cart",true, true);
	}

	@Override
	public void onReceiveResult(RESTLoaderResponse response, WebserviceMethodEnums methodId) {
		// Code 1 is a success reply, whose body holds a stock status; code 0 is an error reply.
		if(response.getCode() == 1)
		{
			String searchQueryResponse = response.getData();
			switch (methodId) {
				case METHOD_ADD_PRODUCT_TO_CART: {
					ProductStockLevelStatus stockLevel = JsonUtils.fromJson(searchQueryResponse, ProductStockLevelStatus.class);
					if (stockLevel == null) {
							if (isAdded())
								Toast.makeText(getActivity().getApplicationContext(), "Could not add item to the cart", Toast.LENGTH_SHORT).show();
							break;
					}
					// A "success" status shows the notice and sends add-to-cart analytics. A break
					// for a null _Product or mProduct leaves the switch early, so the cart count
					// below is then not updated either.
					if("success".equals(stockLevel.getStatusCode()))
					{
						if (isAdded()) {
							if (_Product == null) {
								break;
							}

							showNotification(getResources().getString(R.string.added_to_cart_successfully));
							AppEventsLogger eventLogger = AppEventsLogger.newLogger(getActivity());
							Bundle params = new Bundle();
							params.putString("fb_currency", "INR");
							params.putString("fb_content_type", "product");
							params.putString("fb_content_id", _Product.getCode());
							eventLogger.logEvent("fb_mobile_add_to_cart", Double.valueOf(_Product.getPrice().getValue()).doubleValue(), params);
							AJIOApplication.setTrackerScreenName("Product Details Screen");
							if (mProduct == null || mProduct.getCode() == null){
								break;
							}
                            String mDiscountedPrice = mProduct.getVariantOptions() != null && mProduct.getVariantOptions().size() > 0
                                    && mProduct.getVariantOptions().get(0).getWasPriceData() != null ? mProduct.getVariantOptions().get(0).getWasPriceData().getValue() : "";
							Bundle params_firebase = new Bundle();
							params_firebase.putString("currency", "INR");
							params_firebase.putString("item_id", mProduct.getCode());
							params_firebase.putDouble("price", Double.valueOf(mProduct.getPrice().getValue()));
							params_firebase.putDouble("value", Double.valueOf(mProduct.getPrice().getValue()));
							params_firebase.putString("item_name", mProduct.getName());
							AJIOApplication.trackFirebaseEvents("add_to_cart", params_firebase);
							HashMap<String, Object> eventAttributes = new HashMap<String, Object>();
							eventAttributes.put("Currency", "INR");
							eventAttributes.put("Product Id", mProduct.getCode());
							eventAttributes.put("Name", mProduct.getName());
							eventAttributes.put("URL Product", mProduct.getUrl());
                            eventAttributes.put("Discounted Amount", mDiscountedPrice);
							eventAttributes.put("Amount", Double.valueOf(mProduct.getPrice().getValue()));
                            AJIOApplication.getCleverTapInstance().event.push("Added to Cart", eventAttributes);
						}

						GTMUtil.pushButtonTapEvent("Add To Bag", "Add To Bag Button", GTMUtil.getScreenName());

						// The stored cart count goes up by one for each successful add.
						AJIOApplication.setCartCount(mActivity.getApplicationContext(), AJIOApplication.getCartCount(mActivity)+1);
						if (mActivity != null) {
							((HomeActivity)mActivity).updateCartWishCount();
							updateOptionsMenu();
						}
						MenuUtil.setCartEmpty(false);
						break;
					}
					String couldNOtAddToCard = getString(R.string.productDetails_couldNotAddToCart);
					// A status ending in "noStock" (any case) adds the low-stock text; any other
					// status is shown in parentheses. Example: "lowStock" gives "<could not add>
					// (lowStock)".
					String errorText = (StringUtil.endsWithIgnoreCase(stockLevel.getStatusCode(), "noStock") ?
							(couldNOtAddToCard + " (" + getString(R.string.stock_details_low_stock) + ")") : (couldNOtAddToCard + " (" + stockLevel.getStatusCode() + ")"));
					if (isAdded()) {
						showNotification(errorText);
					}
				}
				break;
			default: break;
			}
		}
		else if(response.getCode() == 0) {
			String searchQueryResponse = response.getData();
			switch (methodId) {
				case METHOD_ADD_PRODUCT_TO_CART: {
					if (searchQueryResponse != null && searchQueryResponse.contains("errors")) {
						Errors errors = JsonUtils.fromJson(searchQueryResponse, Errors.class);
						if (errors.getErrors() != null && !errors.getErrors().isEmpty()) {
							for (Errors.Error error : errors.getErrors()) {
								// A cartError asks for a new cart id.
								// CommerceCartModificationError messages are shown while the
								// fragment is added.
								if (error.getType().equalsIgnoreCase("cartError")) {
									controller.getNewCartId();
								}
								if (error.getType().equalsIgnoreCase("CommerceCartModificationError")
										&& isAdded()) {
									((HomeActivity)getActivity()).showNotification(error.getMessage());
								}
							}
						}
					} else {
						// An error body without "errors" also leads to a new cart id request.
						controller.getNewCartId();
					}
				}
				break;
				case METHOD_GET_PRODUCT_WITH_CODE: {
				if (isAdded()) {
					Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.error_product_not_found), Toast.LENGTH_LONG).show();
				}
				break;
			}
				default: break;
			}
		}
	}

	/**
	 * Clickable span with three behaviors picked by spanType: 1000 shows the expanded text, 1001
	 * shows the collapsed text, 1002 opens the URL.
	 */
	class PromoClikableSpan extends ClickableSpan{

        private SpannableString spannableString ;
        private String clickUrl;
        private int spanType ;
        private AjioTextView promo;

        public PromoClikableSpan(SpannableString spannableString, String url, int spanType, AjioTextView promo){
            this.spannableString = spannableString;
            this.spanType = spanType;
            this.promo = promo;
            this.clickUrl = url;
        }

        @Override
        public void onClick(View widget) {
            switch (spanType) {
                case 1000:
                    GTMUtil.pushButtonTapEvent("Expand", "Promotion", GTMUtil.getScreenName());
                    promo.setText(spannableString);
                    break;

                case 1001:
                    GTMUtil.pushButtonTapEvent("Collapse", "Promotion", GTMUtil.getScreenName());
                    promo.setText(spannableString);
                    break;
                case 1002:
                    WebLinkUiUtils.getInstance().setPageLink(mActivity,clickUrl);
                    break;
            }
        }
        /**
         * Links keep their own color and bold spans, without the default underline.
         */
        @Override public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

	/**
	 * Pager over the gallery image URLs. Each page loads its image and opens the zoom screen at
	 * its own index when tapped.
	 */
	class ViewPagerAdapter extends PagerAdapter {
		Context mContext;
        LayoutInflater mLayoutInflater;
        private List<String> imageUrls;
        private int size = 0;
		
		public ViewPagerAdapter(Context context, List<String> imageUrls) {
			this.mContext = context;
	        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        this.imageUrls = imageUrls;
	        this.size = this.imageUrls.size();
	    }

	    @Override
	    public int getCount() {
	    	return imageUrls.size();
	    }
	    
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are the inflated views themselves, so a view matches only the object returned
			// for it.
			return view == object;
	    }

		@Override
	    public Object instantiateItem(ViewGroup container, final int position) {
	        View itemView = mLayoutInflater.inflate(R.layout.pdp_main_product_img, container, false);
	        
	        RecyclingImageView imageView = (RecyclingImageView) itemView.findViewById(R.id.product_img);
			GlideAssist.getInstance().loadSrcImageWithRecyleImageView(getActivity(), imageUrls.get(position), imageView, null);

			itemView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					viewImage(position);
				}
			});
	        
	        container.addView(itemView);
	        
	        return itemView;
	    }

	    @Override
	    public void destroyItem(ViewGroup container, int position, Object object) {
	        // The cast expects the page layout's root to be a LinearLayout.
	        container.removeView((LinearLayout) object);
	    }
	}

	/**
	 * Opens the zoom screen on the tapped index with the zoom image list, which is empty when
	 * there are no zoom images. The video URL is added when the color variant has one.
	 */
	private void viewImage(int index)
	{
		GTMUtil.pushButtonTapEvent("Image action", "Zoom", GTMUtil.getScreenName());

		ArrayList<String> arrayList = new ArrayList<String>();
		if(mProduct!=null && mProduct.getProductZoomImages()!=null){
				arrayList.addAll(mProduct.getProductZoomImages());
		}

		Intent intent = new Intent(getActivity(), ZoomActivity.class);
		intent.putStringArrayListExtra(ZoomActivity.BUNDLE_URL_LIST, arrayList);
		intent.putExtra(ZoomActivity.BUNDLE_CURRENT_POSITION, index);
		if(mProduct!=null && mProduct.getFnlColorVariantData()!=null && mProduct.getFnlColorVariantData().getMobileAppVideoUrl()!=null && !mProduct.getFnlColorVariantData().getMobileAppVideoUrl().isEmpty()) {
			String video_url = mProduct.getFnlColorVariantData().getMobileAppVideoUrl();
			intent.putExtra(ZoomActivity.BUNDLE_MOBILE_VIDEO_URL, video_url);
		}
		startActivity(intent);
	}

}
