/*
 * Shows the screen that follows checkout. The order, the user name and the entries come in as JSON
 * strings in the arguments. When isSydaVik is set, the fragment instead asks CartController to
 * create the order and waits for its replies on a Handler. settingUpUi fills in the thank-you
 * text, the date, the bill view and the item list, and sends the purchase analytics.
 * createTransactionGoogleAnalytics then pushes a transaction event, and after that the WebService
 * cart id is cleared. A 1-to-10 rating panel sends feedback through the same controller.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.uilib.widgets.AjioBillView;
import com.drarorel.uilib.widgets.AjioButton;
import com.drarorel.uilib.widgets.AjioCustomExpandablePanel;
import com.drarorel.uilib.widgets.AjioEditText;
import com.drarorel.uilib.widgets.AjioNonScrollableListView;
import com.drarorel.uilib.widgets.AjioTextView;
import com.calvitro.mobile.SDKSettings;
import com.calvitro.mobile.data.WebService;
import com.calvitro.mobile.model.cart.Cart;
import com.calvitro.mobile.model.cart.CartAppliedVoucher;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.calvitro.mobile.model.cart.CartItem;
import com.calvitro.mobile.model.cart.CartOrder;
import com.calvitro.mobile.query.QueryFeedback;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.activity.OrderConfirmation;
import com.vallelia.ajio.adapter.CartAdapter;
import com.vallelia.ajio.controller.CartController;
import com.vallelia.ajio.controller.OrderListController;
import com.vallelia.ajio.listener.BackButtonHandlerInterface;
import com.vallelia.ajio.listener.OnBackClickListener;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.Utility;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsFlusher;
import unnamed.AnalyticsLogger;
import unnamed.EventType;
import unnamed.JsonConverter;
import unnamed.MapBuilder;
import com.google.gson.reflect.TypeToken;

/**
 * Receives CartController replies as a Handler.Callback. It also acts as the back listener of the
 * host activity, added in onAttach and removed in onDetach.
 */
public class OrderConfirmationFragment extends BaseFragment  implements Handler.Callback , OnBackClickListener {

	View rootView;
	AjioNonScrollableListView cartListView;
	TextView thanksMsg;
	LinearLayout headerLayout;
	RelativeLayout footerLayout;
	AjioTextView textview_order_total_value;
	AjioTextView textview_order_total_title;

	AjioTextView textview_subtotal_title;
	AjioTextView textview_subtotal_value;

	AjioTextView textview_delivery_title;
	AjioTextView textview_delivery_value;

	AjioTextView textview_giftwrapping_title;
	AjioTextView textview_giftwrapping_value;
	

	AjioTextView textview_coupon_discount_title;
	AjioTextView textview_coupon_discount_value;
	AjioTextView textview_points_credits_title;
	AjioTextView textview_points_credits_value;
	AjioTextView textview_vouchers_title;
	AjioTextView textview_vouchers_value;
	

	AjioTextView textview_order_date_title;
	AjioTextView textview_order_date_value;
	private AjioBillView ajioBillView;

	CartController cartController = null;
	private Handler cartHandler;
	/**
	 * Parsed from the arguments' JSON in onCreateView, or replaced by the created order's entries
	 * when message 14 arrives.
	 */
	List<CartItem> cartItemList = null;
	CartOrder cartOrder = null;
	Cart hybrisCartObject=null;
	/**
	 * Used both in the thank-you message and as the order id sent with feedback, so whichever
	 * value it holds last wins.
	 */
	String stringOrderNo;
	String stringCartItemList;
	String stringUserName;
	String stringCartOrder;
	/**
	 * Set in onAttach and used by onCreateView to inflate the layout, so onAttach must run first.
	 */
	private Activity mActivity = null;
	private AjioCustomExpandablePanel order_confirm_whathappensnext, order_confirm_ordersummary;
	private boolean isSydaVik = false;
	private BackButtonHandlerInterface backButtonHandler = null;

	AjioTextView rating1View;
	AjioTextView rating2View;
	AjioTextView rating3View;
	AjioTextView rating4View;
	AjioTextView rating5View;
	AjioTextView rating6View;
	AjioTextView rating7View;
	AjioTextView rating8View;
	AjioTextView rating9View;
	AjioTextView rating10View;

	AjioEditText ratingCommentsView;
	LinearLayout shoppingrating_comments_layout;
	LinearLayout ratinglayout;
	AjioTextView thanksfeedbackView;
	AjioButton btnSubmitRating;
	AjioButton btnContinueShopping;
	/**
	 * Stays 0 until a rating view is tapped, and is sent as text, so a tap on the seventh view
	 * sends "7".
	 */
	int selectedRating;
	/**
	 * Kept up to date by the comment field's TextWatcher, always trimmed.
	 */
	String ratingComments = "";

	/**
	 * Index i holds the view for rating i + 1; updateRatingViews walks this array to recolor every
	 * rating view.
	 */
	int[] ratingViewIds = {R.id.tv_rating1, R.id.tv_rating2, R.id.tv_rating3, R.id.tv_rating4, R.id.tv_rating5, R.id.tv_rating6, R.id.tv_rating7, R.id.tv_rating8, R.id.tv_rating9, R.id.tv_rating10};


	/**
	 * Both static fields are written by newInstance and read by createTransactionGoogleAnalytics.
	 * They are shared by every instance, so the most recent newInstance call decides their values.
	 */
	private static String mPaymentType = "";
	private static String userID = "";

	/**
	 * Pushes one transaction event for cartOrder. It runs right after settingUpUi in both the
	 * SydaVik and direct paths.
	 */
	private void createTransactionGoogleAnalytics() {

		// Holds the total as a String when it is present and non-empty, otherwise Integer 0. A
		// total of "1499.00" goes out as that string, while an empty total goes out as 0, so the
		// event value can be of either type.
		Object price = cartOrder != null && cartOrder.getTotalPrice() != null && cartOrder.getTotalPrice().getValue() != null && !cartOrder.getTotalPrice().getValue().isEmpty() ?
				cartOrder.getTotalPrice().getValue() : Integer.valueOf(0);
		Object transactionTax = cartOrder != null && cartOrder.getTotalTax() != null && cartOrder.getTotalTax().getValue() != null && !cartOrder.getTotalTax().getValue().isEmpty() ?
				cartOrder.getTotalTax().getValue() : Integer.valueOf(0);

		String currency = "INR";
		String code = "909";
		// The fallback code stays in place when the order or its code is null.
		if (cartOrder != null && cartOrder.getCode() != null) {
			code = cartOrder.getCode();
		}
		GTMUtil.pushEventMap(MapBuilder.buildMap("event", "transaction", "transactionId", code, "transactionTotal", price, "transactionTax", transactionTax, "transactionCurrency", currency, "transactionProducts", getTransactionProducts(cartOrder), "userId", userID, "paymentType", mPaymentType));
		// Pushes the same keys again with null values right after the transaction map, so those
		// keys are overwritten with null once the transaction has gone out.
		GTMUtil.pushEventMap(MapBuilder.buildMap("event", null, "transactionId", null, "transactionTotal", null, "transactionTax", null, "transactionCurrency", null, "transactionProducts", null, "userId", null, "paymentType", null));
	}

	/**
	 * Builds one string map per order entry and returns an empty list for a null order, null
	 * entries or no entries. The sku is empty when the product id is null. The product, total
	 * price and quantity of each entry are read without null checks.
	 */
	private ArrayList<Map<String, String>> getTransactionProducts(final CartOrder cartOrder) {

		ArrayList<Map<String, String>> products = new ArrayList<>();
		if (cartOrder == null || cartOrder.getEntries() == null || cartOrder.getEntries().isEmpty()) {
			return products;
		}
		for (CartEntry cartEntry : cartOrder.getEntries()) {
			Map<String, String> cartItem = new HashMap<>();
			cartItem.put("name", cartEntry.getProduct().getName());
			cartItem.put("sku", cartEntry.getProductId() != null ? cartEntry.getProductId().toString() : "");
			cartItem.put("price", cartEntry.getTotalPrice().getValue());
			cartItem.put("currency", "INR");
			cartItem.put("quantity", cartEntry.getQuantity().toString());
			products.add(cartItem);
		}
		return products;
	}

	/**
	 * Must run after rootView is inflated. It starts with the comments layout and the thanks text
	 * hidden and the rating layout shown.
	 */
	private void initRatingViews() {
		shoppingrating_comments_layout = (LinearLayout) rootView.findViewById(R.id.shoppingrating_comments_layout);
		shoppingrating_comments_layout.setVisibility(View.GONE);

		rating1View = (AjioTextView) rootView.findViewById(R.id.tv_rating1);
		rating2View = (AjioTextView) rootView.findViewById(R.id.tv_rating2);
		rating3View = (AjioTextView) rootView.findViewById(R.id.tv_rating3);
		rating4View = (AjioTextView) rootView.findViewById(R.id.tv_rating4);
		rating5View = (AjioTextView) rootView.findViewById(R.id.tv_rating5);
		rating6View = (AjioTextView) rootView.findViewById(R.id.tv_rating6);
		rating7View = (AjioTextView) rootView.findViewById(R.id.tv_rating7);
		rating8View = (AjioTextView) rootView.findViewById(R.id.tv_rating8);
		rating9View = (AjioTextView) rootView.findViewById(R.id.tv_rating9);
		rating10View = (AjioTextView) rootView.findViewById(R.id.tv_rating10);

		ratingCommentsView = (AjioEditText) rootView.findViewById(R.id.et_shoppingrating_comments);

		btnSubmitRating = (AjioButton) rootView.findViewById(R.id.btn_submitrating);
		btnContinueShopping = (AjioButton) rootView.findViewById(R.id.btn_continueshopping);

		thanksfeedbackView = (AjioTextView) rootView.findViewById(R.id.tv_thankyoufeedback);
		ratinglayout = (LinearLayout) rootView.findViewById(R.id.ratinglayout);

		thanksfeedbackView.setVisibility(View.GONE);
		ratinglayout.setVisibility(View.VISIBLE);

		// Each view gets its own listener, and the listener tells the views apart by their id.
		rating1View.setOnClickListener(new RatingOnClickListener());
		rating2View.setOnClickListener(new RatingOnClickListener());
		rating3View.setOnClickListener(new RatingOnClickListener());
		rating4View.setOnClickListener(new RatingOnClickListener());
		rating5View.setOnClickListener(new RatingOnClickListener());
		rating6View.setOnClickListener(new RatingOnClickListener());
		rating7View.setOnClickListener(new RatingOnClickListener());
		rating8View.setOnClickListener(new RatingOnClickListener());
		rating9View.setOnClickListener(new RatingOnClickListener());
		rating10View.setOnClickListener(new RatingOnClickListener());

		ratingCommentsView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				// Runs on every edit, so ratingComments always holds the field's current trimmed
				// text.
				ratingComments = charSequence.toString().trim();
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		btnSubmitRating.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The controller's reply returns through cartHandler, and handleMessage case 1001
				// then swaps the rating layout for the thanks text.
				QueryFeedback qFeedback = new QueryFeedback();
				qFeedback.setComments(ratingComments);
				qFeedback.setRating("" + selectedRating);
				// For SydaVik this is the created order's code, set in handleMessage. Otherwise
				// it comes from the arguments.
				qFeedback.setOrderID(stringOrderNo);
				cartController.submitFeedback(qFeedback);
			}
		});

		btnContinueShopping.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Continue shopping behaves the same as the back button.
				onBackClick();
			}
		});
	}


	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 *
	 * @return A new instance of fragment OrderConfirmation Fragment.
	 */
	public static OrderConfirmationFragment newInstance(Activity activity, String stringUserName, String stringOrderNo, String stringCartOrder, boolean isSydaVik, String stringCartItems, String paymentType) {
		// paymentType and the user id are stored in static fields rather than the arguments. The
		// user id is read from the "user_name" shared preference, not taken from stringUserName.
		OrderConfirmationFragment fragment = new OrderConfirmationFragment();
		mPaymentType = paymentType;
		// activity must be non-null, since its application context is read here.
		userID = SDKSettings.getSharedPreferenceString(activity.getApplicationContext(), "user_name");
		Bundle args = new Bundle();
		args.putString(OrderConfirmation.EXTRA_USERNAME, stringUserName);
		args.putString(OrderConfirmation.EXTRA_ORDERNO, stringOrderNo);
		args.putString(OrderConfirmation.EXTRA_CARTORDER, stringCartOrder);
		args.putBoolean("isSydaVik", isSydaVik);
		args.putString(OrderConfirmation.EXTRA_LISTCARTITEMS, stringCartItems);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Message codes come from CartController through cartHandler.
		switch (msg.what) {
			// order created
			case 14:
				// Replaces the order parsed from the arguments with the one the controller
				// created, after its applied promotions are processed.
				cartOrder = (CartOrder) msg.obj;
				cartOrder = OrderListController.processCartOrderForAppliedPromotions(cartOrder);
				// Reuses the order's entries as the item list through a raw-type cast.
				cartItemList = (List<CartItem>) (List) cartOrder.getEntries();
				// Builds the Cart by serializing the order to JSON and parsing that as a Cart,
				// matching how onCreateView fills both objects from one JSON string.
				hybrisCartObject =JsonUtils.fromJson(new JsonConverter().toJson(cartOrder),Cart.class);
				// Must come before settingUpUi, which puts stringOrderNo into the thank-you text;
				// feedback sent later also uses this code.
				stringOrderNo = cartOrder.getCode();
				settingUpUi(cartController, cartItemList, cartOrder,hybrisCartObject);
				createTransactionGoogleAnalytics();
				// The cart id is cleared only after the confirmation has been shown and the
				// transaction pushed, the same order as in the non-SydaVik path of onCreateView.
				WebService.setCartId(null);
				break;
			// payment failed
			case 25:
				// Shown when payment fails; the order panels are hidden instead of filled.
				settingUpFailedUi();
				break;
			// feedback submitted
			case 1001:
				// Reply to submitFeedback; the rating controls disappear and the thanks text takes
				// their place.
				ratinglayout.setVisibility(View.GONE);
				thanksfeedbackView.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
		// Returning false lets the Handler's own handleMessage run as well, and a plain Handler
		// does nothing there.
		return false;
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// Read after super.onAttach, so the activity is available.
		mActivity = getActivity();
		// The host must implement BackButtonHandlerInterface, or this cast throws
		// ClassCastException.
		backButtonHandler = (BackButtonHandlerInterface) mActivity;
		backButtonHandler.addBackClickListener(this);
	}

	@Override
	public boolean onBackClick() {
		((HomeActivity) getActivity()).setSelectedTab(0);
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates with mActivity and no parent, so the container passed in is ignored.
		rootView = View.inflate(mActivity, R.layout.order_layout, null);

		cartListView = (AjioNonScrollableListView) rootView.findViewById(R.id.nonscroll_list);
		thanksMsg = (TextView) rootView.findViewById(R.id.thanks_msg);
		order_confirm_whathappensnext = (AjioCustomExpandablePanel) rootView.findViewById(R.id.whathappens_next_panel);
		order_confirm_ordersummary = (AjioCustomExpandablePanel) rootView.findViewById(R.id.expandable_panel);

		// Assumes the fragment was built by newInstance; without arguments, bundle is null and the
		// reads below throw.
		Bundle bundle = getArguments();
		stringUserName = bundle.getString(OrderConfirmation.EXTRA_USERNAME);
		stringOrderNo = bundle.getString(OrderConfirmation.EXTRA_ORDERNO);
		stringCartOrder = bundle.getString(OrderConfirmation.EXTRA_CARTORDER);
		stringCartItemList = bundle.getString(OrderConfirmation.EXTRA_LISTCARTITEMS);
		isSydaVik = bundle.getBoolean("isSydaVik", false);

		// Each fragment gets its own handler, which is removed again in onDestroyView.
		cartController = CartController.getInstance(new Cart(), mActivity);
		// The handler must be registered before createSydavikOrders runs, or the reply never
		// reaches handleMessage.
		cartHandler = new Handler(this);
		cartController.addOutboxHandler(cartHandler);

		// The same JSON string is parsed once as a CartOrder, for display and analytics, and once
		// as a Cart.
		cartOrder = JsonUtils.fromJson(stringCartOrder, CartOrder.class);
		hybrisCartObject = JsonUtils.fromJson(stringCartOrder,	Cart.class);

		// A TypeToken is needed because the element type of a generic list is lost at run time.
		Type type = new TypeToken<ArrayList<CartEntry>>() {
		}.getType();

		// Raw cast: the elements are CartEntry objects, which settingUpUi later picks out with
		// instanceof.
		cartItemList = (List) new JsonConverter().fromJson(stringCartItemList, type);

		// The date views sit in the list's header and the bill view in its footer, so they are
		// looked up there rather than in rootView.
		headerLayout = (LinearLayout) cartListView.getHeader();

		textview_order_date_title = (AjioTextView) headerLayout.findViewById(R.id.textview_order_date_title);
		textview_order_date_value = (AjioTextView) headerLayout.findViewById(R.id.textview_order_date_value);

		footerLayout = (RelativeLayout) cartListView.getFooter();

		ajioBillView = (AjioBillView) footerLayout.findViewById(R.id.ajiobillview);

		// Needs rootView, which is inflated above.
		initRatingViews();

		GTMUtil.pushOpenScreenEvent("Order confirmation");

		// For SydaVik the order does not exist yet, so the UI and analytics wait for message 14
		// (order created) or 25 (payment failed). Otherwise everything is built at once from the
		// arguments.
		if (isSydaVik) {
			cartController.createSydavikOrders();
		} else {
			settingUpUi(cartController, cartItemList, cartOrder,hybrisCartObject);
			createTransactionGoogleAnalytics();
			WebService.setCartId(null);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with addOutboxHandler in onCreateView.
		cartController.removeOutboxHandler(cartHandler);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Pairs with addBackClickListener in onAttach.
		backButtonHandler.removeBackClickListener(this);
	}

	/**
	 * Changes the views only while the fragment is added, because getResources needs an attached
	 * fragment.
	 */
	public void settingUpFailedUi() {

		if (isAdded()) {
			thanksMsg.setText(getResources().getString(R.string.payment_failure_message));
			order_confirm_whathappensnext.setVisibility(View.GONE);
			order_confirm_ordersummary.setVisibility(View.GONE);
		}
	}

	/**
	 * Always resets the cart count to 0 and refreshes the cart and wishlist badge. The order
	 * details and analytics follow only when the order is non-null and the list is non-empty. The
	 * two panels are shown in every case.
	 */
	public void settingUpUi(CartController cartController, List<CartItem> cartItemList, CartOrder hybrisOrderConfirmation,Cart cart) {

		AJIOApplication.setCartCount(mActivity.getApplicationContext(), 0);
		((HomeActivity)mActivity).updateCartWishCount();

		if (hybrisOrderConfirmation != null && cartItemList != null && !cartItemList.isEmpty()) {

			// Uses the name on the order's user when there is one, and otherwise the name from the
			// arguments.
			String customerName = stringUserName;
			if (hybrisOrderConfirmation.getUser() != null && hybrisOrderConfirmation.getUser().getName() != null) {
				customerName = hybrisOrderConfirmation.getUser().getName();
			}
			String orderNo = stringOrderNo;
			thanksMsg.setText("Thank you, " + customerName + " for placing an order with us. Your order is confirmed. Your order id : " + orderNo);

			// The date row is left unset when the order has no creation date.
			String orderedDate = hybrisOrderConfirmation.getCreated();
			if (orderedDate != null) {
				String dateString = Utility.getCurrentDateInSpecificFormat(Utility.getDateForString(orderedDate));
				textview_order_date_value.setText(dateString);
			}

			ajioBillView.configureOrder(hybrisOrderConfirmation);
			ArrayList<CartItem> currentCartItemList = new ArrayList<>();

			// Keeps only non-empty CartEntry items. It clears each kept entry's potential
			// promotion list in place, which changes the entry objects themselves.
			for(CartItem cartItem:cartItemList){
				if(cartItem instanceof CartEntry) {
					CartEntry cartEntry = (CartEntry) cartItem;
					if (cartEntry != null && !cartEntry.isEmpty()){
						((CartEntry) cartItem).getCartPotentialPromotionInfoList().clear();
						currentCartItemList.add(cartItem);
					}
				}

			}

			cartListView.setAdapter(new CartAdapter(mActivity, currentCartItemList, cartController, true));

			// Reports the balance amount when credits were used, otherwise the total price. With
			// credits used, a total of 2000 and a balance of 1500, the reported amount is 1500.
			Price totalPrice;
			if (hybrisOrderConfirmation.getCreditsUsedAmount() == null) {
				totalPrice = hybrisOrderConfirmation.getTotalPrice();
			} else {
				totalPrice = hybrisOrderConfirmation.getBalanceAmount();
			}
			// Skips all purchase analytics when there is no amount or the activity is gone or
			// finishing.
			if (totalPrice != null && getActivity() != null && !getActivity().isFinishing()) {
				AnalyticsLogger logger = AnalyticsLogger.getInstance(getActivity());

				// Log the purchase event
				Double esteemedRevenue = Double.parseDouble(totalPrice.getValue());
				BigDecimal purchaseAmount = BigDecimal.valueOf(esteemedRevenue);
				// The currency is fixed to rupees, the same as in the transaction event.
				Currency currency = Currency.getInstance("INR");
				if (purchaseAmount == null) {
					AnalyticsLogger.logError("purchaseAmount cannot be null");
				} else if (currency == null) {
					AnalyticsLogger.logError("currency cannot be null");
				} else {
					Bundle parameters = new Bundle();
					parameters.putString("fb_currency", currency.getCurrencyCode());
					logger.logEvent("fb_mobile_purchase", purchaseAmount.doubleValue(), parameters);

					// Flush right away unless flushing is left to explicit calls
					if (AnalyticsLogger.getFlushMode() != AnalyticsLogger.FlushMode.EXPLICIT_ONLY) {
						AnalyticsFlusher.flush(EventType.EAGER_FLUSHING_EVENT);}

				    }

				// Names the tracked screen before the purchase events below are sent.
				AJIOApplication.setTrackerScreenName("Order Confirmation Screen");

				// Only the first applied voucher's code is reported, and the code is empty when
				// there are none.
				String couponCode = "";
				if(hybrisOrderConfirmation.getAppliedVouchers() !=null && hybrisOrderConfirmation.getAppliedVouchers().size() >0 ) {
					couponCode = ((CartAppliedVoucher) hybrisOrderConfirmation.getAppliedVouchers().get(0)).getVoucherCode();
				}

				// Sends the amount, payment code, item count, order code and coupon as one text
				// label.
				AJIOApplication.trackEvents("Product Purchase", "Product Purchase", "Amount: " + totalPrice.getValue() + ",  Payment Mode: " + hybrisOrderConfirmation.getPaymentCode()
                        + ", No of items: " + hybrisOrderConfirmation.getTotalItems() + ",  Order ID: " + hybrisOrderConfirmation.getCode() + ",  Coupon Code: " + couponCode, 1L);
				/* Log purchase into FireBase */
				Bundle bundle = new Bundle();
				bundle.putString("currency", "INR");
				// Parses the same amount string a second time, so the same format rule applies
				// here.
				bundle.putDouble("value", Double.valueOf(totalPrice.getValue()));
				bundle.putString("coupon", couponCode);

				AJIOApplication.trackFirebaseEvents("ecommerce_purchase",bundle);
				// Track Charged into CleverTap
				HashMap<String, Object> chargeDetails = new HashMap<>();
				chargeDetails.put("Amount", totalPrice.getValue());
				chargeDetails.put("Payment Mode", hybrisOrderConfirmation.getPaymentCode());
				chargeDetails.put("Coupon Code", couponCode);
				chargeDetails.put("No of items", hybrisOrderConfirmation.getTotalItems());
				chargeDetails.put("Charged ID", (Math.random() * 1000));
				chargeDetails.put("Order ID", hybrisOrderConfirmation.getCode());

				AJIOApplication.getCleverTapInstance().eventSender.pushEvent("Charged", chargeDetails);
			}
		}
		// Runs even when the order details were skipped, so both panels become visible either way.
		order_confirm_whathappensnext.setVisibility(View.VISIBLE);
		order_confirm_ordersummary.setVisibility(View.VISIBLE);

	}


	/**
	 * Any tap opens the comments layout. The view id is mapped to a value from 1 to 10 and the
	 * circles are recolored.
	 */
	class RatingOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			shoppingrating_comments_layout.setVisibility(View.VISIBLE);

			// Tapping tv_rating7, for example, sets selectedRating to 7 and highlights only that
			// view; unknown ids change nothing.
			switch (v.getId()) {
				case R.id.tv_rating1:
					selectedRating = 1;
					updateRatingViews(v.getId());
					break;
				case R.id.tv_rating2:
					selectedRating = 2;
					updateRatingViews(v.getId());
					break;
				case R.id.tv_rating3:
					selectedRating = 3;
					updateRatingViews(v.getId());
					break;
				case R.id.tv_rating4:
					selectedRating = 4;
					updateRatingViews(v.getId());
					break;
				case R.id.tv_rating5:
					selectedRating = 5;
					updateRatingViews(v.getId());
					break;
				case R.id.tv_rating6:
					selectedRating = 6;
					updateRatingViews(v.getId());
					break;
				case R.id.tv_rating7:
					selectedRating = 7;
					updateRatingViews(v.getId());
					break;
				case R.id.tv_rating8:
					selectedRating = 8;
					updateRatingViews(v.getId());
					break;
				case R.id.tv_rating9:
					selectedRating = 9;
					updateRatingViews(v.getId());
					break;
				case R.id.tv_rating10:
					selectedRating = 10;
					updateRatingViews(v.getId());
					break;

				default:
					break;
			}
		}

		/**
		 * Gives the tapped view the selected circle and every other view the unselected one, so
		 * only one rating shows as chosen at a time.
		 */
		private void updateRatingViews(int viewId) {
			for (int i = 0; i < ratingViewIds.length; i++) {
				AjioTextView ratingTxt = (AjioTextView) rootView.findViewById(ratingViewIds[i]);
				if (ratingViewIds[i] == viewId) {
					ratingTxt.setBackground(getResources().getDrawable(R.drawable.selectedcircle));
				} else {
					ratingTxt.setBackground(getResources().getDrawable(R.drawable.unselectedcircle));
				}
			}
		}
	}

}
