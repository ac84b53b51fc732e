/*
 * Binds each order line item into a reusable row showing image, name, prices with discount,
 * colour, size, quantity, promotions and status, plus optional cancel, combo, exchange and
 * return-at-store elements. getView picks which entry to show from the adapter mode, reuses or
 * builds a ViewHolder through createViewHolder, then hands price, colour and size to helpers
 * before applying the status and button rules. The order number, cancellation mode and
 * drop-at-store flag are set through setters and read during binding, so they must be set before
 * rows are bound. One popup field is shared by every row and is dismissed when an inflated row
 * detaches from the window.
 */
package com.vallelia.ajio.view.myaccount.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.bumptech.glide.Glide;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioPromotionView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.data.Product.ProductOption;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.utils.JsonUtils;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.StatusHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.myaccount.MyAccountActivity;
import com.vallelia.ajio.view.myaccount.MyAccountsExternalLinksActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderSummaryAdapter extends ArrayAdapter<CartEntry> {

	/**
	 * Held as an Activity rather than a plain Context because binding starts activities, adds
	 * fragments through a cast to MyAccountActivity, and builds popups from it.
	 */
	private final Activity mContext;
	/**
	 * The same list handed to the ArrayAdapter superclass, so getView reads rows straight from it
	 * by position.
	 */
	private final List<CartEntry> items;
	private ProductSelectedListener productSelectedListener;
	/**
	 * In CANCEL mode, entries whose entry numbers appear in cancelledEntries are shown as
	 * processing cancellation; any other mode falls through to the normal status rules.
	 */
	private OrderListItemDetailFragment.CANCEL_ORDER currentCancellationMode = OrderListItemDetailFragment.CANCEL_ORDER.DETAIL;
	/**
	 * Only ORDER_CONSIGNED and ORDER_UNCONSIGNED produce a filled row; with the default NORMAL no
	 * entry is chosen and getView returns the blank inflated layout.
	 */
	private OrderAdapterMode currentMode = OrderAdapterMode.NORMAL;
	private int productQuantityValue = 1;
	private String status  = null;
	private String orderNo  = null;
	private List<Integer> cancelledEntries = new ArrayList<>();
	/**
	 * Set through setDropAtStoreStatus; the return-at-store row needs this to be true as well as
	 * the entry's own drop-at-store data.
	 */
	private boolean mIsDASEligible = false;
	private String paymentStatus;

	/**
	 * One popup for the whole adapter: opening it from another row replaces the reference, and
	 * each row's detach listener dismisses whichever popup it holds at that moment.
	 */
	private PopupWindow popupWindowReturnLayout;

	private int cartEntryNumber;

	OrderListItemDetailFragment orderListItemDetailFragment;

	/**
	 * Caches the row's child views so a recycled row is rebound without repeated findViewById
	 * calls; it is stored as the row view's tag.
	 */
	class ViewHolder {
		RelativeLayout data_layout;
		ImageView imageProduct;
		AjioTextView itemName;
		TextView current_status;
		TextView itemActualCost;
		TextView itemDiscountPrice;
		TextView colorValue;
		TextView sizeValue;
		TextView quantityValue;
		LinearLayout order_summary_field_2;
		AjioTextView cancelButton;

		// RETURNS
		TextView returnCall;
		AjioPromotionView promotionView;

		TextView subTotalValue;
		TextView subTotalTitle;
		TextView returnText;
		AjioTextView comboofferlabel;
		RelativeLayout product_combooffer_exchange_layout;
		AjioTextView exchangedorderlabel;


		//return at store
		View layoutReturnAtStore;
		AjioTextView tvRASInfo;
	}

	public OrderSummaryAdapter(Activity context,
							   ProductSelectedListener productSelectedListener,
							   List<CartEntry> items,
							   OrderAdapterMode currentMode,
							   List<Integer> cancelledEntries,
							   OrderListItemDetailFragment.CANCEL_ORDER currentCancellationMode,
							   String paymentStatus) {
		super(context, R.layout.order_summary_list_layout, items);

		this.items = items;
		this.mContext = context;
		this.productSelectedListener = productSelectedListener;
		this.currentMode = currentMode;
		this.cancelledEntries = cancelledEntries;
		this.currentCancellationMode = currentCancellationMode;
		this.paymentStatus = paymentStatus;
	}

	/**
	 * Returning false for every position makes the rows themselves not selectable, so taps reach
	 * only the click listeners set on child views during binding.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// When the item at this position is null, the passed-in view is returned untouched.
		CartEntry cartEntry = items.get(position);
		if(cartEntry != null) {
			CartEntry entry = null;
			// Consigned items wrap the real line item, so its product and prices come from
			// getOrderEntry(), while quantity and status text are still read from the outer
			// wrapper further down.
			if(currentMode==OrderAdapterMode.ORDER_CONSIGNED){
				entry  = cartEntry.getOrderEntry();
			}else if(currentMode==OrderAdapterMode.ORDER_UNCONSIGNED){
				entry = cartEntry;
			}
			// A view is reused only when it carries a ViewHolder tag; anything else is inflated
			// fresh, and createViewHolder attaches the tag.
			if (convertView != null && convertView.getTag()!=null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				LayoutInflater inflater = LayoutInflater.from(parent.getContext());
				convertView = inflater.inflate(R.layout.order_summary_list_layout, parent, false);
				holder = createViewHolder(convertView);
			}
			// Returning here leaves an unbound layout, for example in NORMAL mode or when a
			// consigned wrapper has no inner entry.
			if(entry==null){
				return convertView;
			}

			Product product = entry.getProduct();

			String entryStatus = null;

			if (product!=null) {
				// The pending image request is cancelled and the placeholder set first, so a
				// recycled row never shows the previous product's picture while loading or when no
				// image matches.
				Glide.with(mContext).clear(holder.imageProduct);
				holder.imageProduct.setImageResource(R.drawable.item_dummy_noimg);
				// Product Images-
				if(entry.getProduct().getImages() != null) {
					// Every image whose format is cartIcon and type PRIMARY, case-insensitively,
					// issues a load into the same view.
					for(ProductImage productImage : entry.getProduct().getImages()) {
						if(productImage.getFormat().equalsIgnoreCase("cartIcon")
								&& productImage.getImageType().equalsIgnoreCase("PRIMARY")) {
							GlideAssist.getInstance().loadOrderImage(mContext, UrlHelper.getImageUrl(productImage.getUrl()), holder.imageProduct);
						}
					}
				}

				String productCode;
				// The base product code is preferred so taps open the base product; the product's
				// own code is used only when no base code is present.
				if(TextUtils.isEmpty(product.getBaseProduct())){
					productCode = product.getCode();
				} else {
					productCode = product.getBaseProduct();
				}

				// Product Name-
				holder.itemName.setText(TextUtils.isEmpty(product.getName()) ? "" : product.getName());
				holder.data_layout.setOnClickListener(new OnOrderSummaryClickListener(productCode, productSelectedListener));
				holder.imageProduct.setOnClickListener(new OnOrderSummaryClickListener(productCode, productSelectedListener));

			} else {
				holder.itemName.setText("");
				holder.imageProduct.setImageResource(R.drawable.item_dummy_noimg);
				holder.data_layout.setOnClickListener(null);
				holder.imageProduct.setOnClickListener(null);
			}

			// Item Price Info
			setPriceInfo(holder, entry);

			//Item Color Info
			setColorValue(holder, entry);

			//Item Size Info
			setSizeValue(holder, entry);

			//Item quantity info
			if(currentMode==OrderAdapterMode.ORDER_CONSIGNED){
				// Shows an empty string when the quantity is null instead of the text null.
				holder.quantityValue.setText(String.valueOf(cartEntry.getQuantity()!=null?cartEntry.getQuantity():""));
			}else{
			holder.quantityValue.setText(String.valueOf(entry.getQuantity()!=null?entry.getQuantity():""));
			}

			//Item promo info
			if ((entry.getCartAppliedPromotionInfoList() != null && entry.getCartAppliedPromotionInfoList().size() > 0)
					|| (entry.getCartPotentialPromotionInfoList() != null && entry.getCartPotentialPromotionInfoList().size() > 0)) {
				// Old child views are cleared before adding so a recycled row does not pile up
				// promotions; when only potential promotions exist, the view is shown but left
				// without applied children.
				holder.promotionView.removeChildView();
				if(entry.getCartAppliedPromotionInfoList() != null && entry.getCartAppliedPromotionInfoList().size() > 0) {
					holder.promotionView.setAppliedView(new ArrayList(entry.getCartAppliedPromotionInfoList()));
				}
				holder.promotionView.setVisibility(View.VISIBLE);
			} else {
				holder.promotionView.setVisibility(View.GONE);
				holder.promotionView.removeChildView();
			}

			//Item current Status
			boolean isCurrentStatus = entry.getEntryStatus() == null;
			// The three branches are checked in order: a pending cancellation wins, then a missing
			// entry status or a pending payment hides the status, and otherwise the display text
			// is shown. In the first two branches entryStatus stays null, which later hides the
			// cancel button.
			if (currentCancellationMode == OrderListItemDetailFragment.CANCEL_ORDER.CANCEL && cancelledEntries.contains(entry.getEntryNumber())) {
				holder.current_status.setText("PROCESSING CANCELLATION");
				holder.current_status.setVisibility(View.VISIBLE);
				holder.cancelButton.setVisibility(View.GONE);
				holder.current_status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}
			else if (isCurrentStatus|| (paymentStatus != null && !paymentStatus.isEmpty() && paymentStatus.equalsIgnoreCase("PENDING_PAYMENT"))) {
				// Hidden explicitly because a recycled row may still show the previous entry's
				// status.
				holder.current_status.setVisibility(View.GONE);
				holder.returnText.setVisibility(View.GONE);
			} else {
				// Unconsigned rows read the display status from the entry itself, consigned rows
				// from the outer wrapper.
				if(currentMode==OrderAdapterMode.ORDER_UNCONSIGNED) {
					entryStatus = entry.getEntryStatusDisplay();
				}else {
					entryStatus = cartEntry.getEntryStatusDisplay();
				}
				holder.current_status.setText(entryStatus);
				holder.current_status.setVisibility(View.VISIBLE);
				holder.current_status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				// Status Icon
				int i = StatusHelper.getStatusDrawableResource(entryStatus);

				// A result of -1 from StatusHelper means there is no icon, so the text stays
				// without a drawable, which was already cleared above.
				if (i != -1) {
					Drawable statusIcon = StatusHelper.getStatusDrawableObject(i);
					if (statusIcon != null){
						holder.current_status.setCompoundDrawablesWithIntrinsicBounds(null, null, statusIcon, null);
						holder.current_status.setVisibility(View.VISIBLE);
					}
				}
			}

			holder.order_summary_field_2.setVisibility(View.VISIBLE);


			// The cancel button shows only when payment is not pending and the status is CREATED,
			// INPROGRESS or CONFIRMED, in any case. For example, confirmed shows it, while SHIPPED
			// or a null status hides it.
			if(currentMode==OrderAdapterMode.ORDER_UNCONSIGNED){
				// Cancel Button
				if (((paymentStatus != null && !paymentStatus.isEmpty() && paymentStatus.equalsIgnoreCase("PENDING_PAYMENT")) || entryStatus == null) ||
						(!entryStatus.equalsIgnoreCase("CREATED") && !entryStatus.equalsIgnoreCase("INPROGRESS")
						&& !entryStatus.equalsIgnoreCase("CONFIRMED"))) { // checks whether the order is allowed for cancellation
					holder.cancelButton.setVisibility(View.GONE);
				} else {
					holder.cancelButton.setVisibility(View.VISIBLE);
				}

				// The entry is turned into JSON at bind time, so the cancellation screen gets the
				// entry as it was when the row was drawn.
				final String cartEntryString = JsonUtils.toJson(entry);
				holder.cancelButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Pushes an analytics tap event, then opens the cancel-reason screen; the
						// cast means the hosting activity must be a MyAccountActivity.
						GTMUtil.pushButtonTapEvent("Show Cancellation Screen", "Cancel Item Button", "Order Details Screen");
						CancelReasonFragment cancelReasonFragment
								= CancelReasonFragment.newInstance(cartEntryString, getOrderNo());
						((MyAccountActivity) mContext).addFragment(cancelReasonFragment, "cancel_order_tag");
					}
				});
			}

			//Sub Total
			if (entry.getTotalPrice() != null) {
				// A value of zero or below shows the free label instead of a formatted price.
				if (Utility.getNumber(entry.getTotalPrice().getValue()) > 0) {
					holder.subTotalValue.setText(entry.getTotalPrice().getFormattedValue());
				} else {
					holder.subTotalValue.setText(UiUtils.getString(R.string.order_text_free));
				}
				holder.subTotalTitle.setText(UiUtils.getString(R.string.sub_total));
			}
			// The subtotal text is filled above, but both views are then set to INVISIBLE, which
			// keeps their space in the layout.
			holder.subTotalTitle.setVisibility(View.INVISIBLE);
			holder.subTotalValue.setVisibility(View.INVISIBLE);

			// The background is set in both branches so a recycled row does not keep the grey of a
			// previous bundle entry.
			if(entry.isBundleOfferApplicable()){
				convertView.setBackgroundColor(UiUtils.getColor(R.color.color_f1f1f1));
				holder.product_combooffer_exchange_layout.setVisibility(View.VISIBLE);
				holder.comboofferlabel.setVisibility(View.VISIBLE);
			}else{
				convertView.setBackgroundColor(UiUtils.getColor(R.color.white));
				holder.product_combooffer_exchange_layout.setVisibility(View.GONE);
				holder.comboofferlabel.setVisibility(View.GONE);
			}
			// setOrderNo must be called before the first bind. This block runs after the cancel
			// and combo logic, so for exchange orders ("EX" prefix, any case) it overrides the
			// cancel button. For all other orders the shared combo/exchange layout stays visible
			// only for bundle offers.
			if(orderNo.toUpperCase().startsWith("EX") ){
				holder.product_combooffer_exchange_layout.setVisibility(View.VISIBLE);
				holder.exchangedorderlabel.setVisibility(View.VISIBLE);
				holder.cancelButton.setVisibility(View.INVISIBLE);
			}else{
				holder.product_combooffer_exchange_layout.setVisibility(entry.isBundleOfferApplicable() ? View.VISIBLE : View.GONE);
				holder.exchangedorderlabel.setVisibility(View.GONE);
			}

			boolean showReturnButton = false;

			// All four conditions must hold: the adapter flag, drop-at-store data being present,
			// the entry being droppable, and a non-empty know-more URL.
			if(mIsDASEligible && entry.getDropAtStore() != null && entry.getDropAtStore().isDroppableAtStore() && !TextUtils.isEmpty(entry.getDropAtStore().getKnowMoreURL())){
				showReturnButton = true;
			}

			if(showReturnButton){
				holder.layoutReturnAtStore.setVisibility(View.VISIBLE);
                // Builds the message, a space, then the link text. For a message of eight
                // characters, startIndex is 9 and the three spans cover indices 9 to 19.
                SpannableStringBuilder s = new SpannableStringBuilder();
                s.append(entry.getDropAtStore().getMessage());
                s.append(" ");
                int startIndex = s.length();
                s.append("Know More.");
                s.setSpan(new StyleSpan(Typeface.ITALIC), startIndex,
                        startIndex + "Know More.".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				s.setSpan(new ForegroundColorSpan((mContext.getResources().getColor(R.color.know_more_highlight, null))),
						startIndex, startIndex + "Know More.".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The clickable span opens the know-more URL; the LinkMovementMethod set below is
                // what routes taps on the text to this span.
                s.setSpan(new CustomClickableSpan(entry.getDropAtStore().getKnowMoreURL()), startIndex,
                        startIndex + "Know More.".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvRASInfo.setText(s);
                holder.tvRASInfo.setClickable(true);
                holder.tvRASInfo.setMovementMethod(LinkMovementMethod.getInstance());
			}else{
				holder.layoutReturnAtStore.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	/**
	 * Called only when a fresh layout is inflated. It looks up every child view, wires the
	 * return-text popup and the detach dismissal, and stores the holder as the view's tag so
	 * getView can reuse it.
	 */
	private ViewHolder createViewHolder(View convertView) {
		ViewHolder holder;
		holder = new ViewHolder();
		holder.data_layout = convertView.findViewById(R.id.data_layout);
		holder.imageProduct = convertView.findViewById(R.id.img_product);
		holder.itemName = convertView.findViewById(R.id.item_name);
		holder.current_status = convertView.findViewById(R.id.current_status);
		holder.itemActualCost = convertView.findViewById(R.id.item_actual_cost);
		holder.itemDiscountPrice = convertView.findViewById(R.id.item_discount_price);
		holder.colorValue = convertView.findViewById(R.id.color);
		holder.sizeValue = convertView.findViewById(R.id.size);
		holder.quantityValue = convertView.findViewById(R.id.quantity);
		holder.order_summary_field_2 = convertView.findViewById(R.id.order_summary_field_2);
		holder.cancelButton = convertView.findViewById(R.id.cancel_order_button);
		// RETURNS
		holder.returnCall = convertView.findViewById(R.id.return_call);
		holder.promotionView = convertView.findViewById(R.id.order_promotion_view);
		holder.subTotalValue = convertView.findViewById(R.id.item_subtotal_cost);
		holder.subTotalTitle = convertView.findViewById(R.id.item_subtotal_title);
		holder.comboofferlabel=convertView.findViewById(R.id.tv_comboofferlabel);
		holder.product_combooffer_exchange_layout = convertView.findViewById(R.id.product_combooffer_exchange_layout);
		holder.exchangedorderlabel = convertView.findViewById(R.id.tv_exchangedorderlabel);
		holder.returnText = convertView.findViewById(R.id.return_text);
		holder.layoutReturnAtStore = convertView.findViewById(R.id.rpp_layout_ras);
		holder.tvRASInfo = convertView.findViewById(R.id.rpp_tv_ras_info);
		// Registered on the return-text view only; the switch on the view id handles that single
		// case.
		CustomHolder returnTextClickListner =  new CustomHolder() {
			@Override
			public void onClick(View v) {

				switch (v.getId()) {
					case R.id.return_text:

						// A new popup layout is inflated on every tap and assigned to the shared
						// field, replacing any earlier reference.
						final View returnBarView = View.inflate(mContext, R.layout.return_bar_layout, null);

						AjioTextView returnCall = returnBarView.findViewById(R.id.return_call);

						SpannableString spanString = new SpannableString("Call 1-800-5550-100 returns");
						ClickableSpan clickSpan = new ClickableSpan() {
							@Override
							public void onClick(View widget) {
								Intent intent = new Intent(Intent.ACTION_DIAL);
								intent.setData(Uri.parse("tel:18005550100"));
								mContext.startActivity(intent);
							}
						};
						// span covers the phone number only
						spanString.setSpan(clickSpan, 5, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

						// LinkMovementMethod is needed for the ClickableSpan to receive taps; it
						// starts the dial intent with the number prefilled.
						returnCall.setText(spanString);
						returnCall.setMovementMethod(LinkMovementMethod.getInstance());

						ImageView return_cross = returnBarView.findViewById(R.id.return_cross);
						popupWindowReturnLayout = new PopupWindow(returnBarView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						popupWindowReturnLayout.setOutsideTouchable(true);
						// A transparent background drawable together with outside touch allows the
						// popup to be dismissed by touching outside it.
						popupWindowReturnLayout.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

						// The window position of the return text is read when tapped; the popup is
						// placed at that x and at its y plus the view's height, so it appears just
						// below the text.
						final int[] loc = new int[2];
						holder.returnText.getLocationInWindow(loc);

						// Showing is delayed by 100 ms on a Handler, while the location was taken
						// at tap time.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								popupWindowReturnLayout.showAtLocation(holder.returnText, Gravity.NO_GRAVITY,
										 loc[0], loc[1] + holder.returnText.getHeight());
							}
						}, 100);

						// Dismisses only if showing, so repeated taps on the cross do nothing
						// more.
						return_cross.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (popupWindowReturnLayout.isShowing()) {
									popupWindowReturnLayout.dismiss();
								}
							}
						});
						break;
				}
			}
		};

		holder.returnText.setOnClickListener(returnTextClickListner);
		convertView.setTag(holder);
		// Dismissing on detach keeps the shared popup from staying on screen after its row scrolls
		// away or the list is torn down.
		convertView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener(){

			@Override
			public void onViewAttachedToWindow(View v) {

			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				if(popupWindowReturnLayout!=null && popupWindowReturnLayout.isShowing())
				popupWindowReturnLayout.dismiss();
			}
		});

		return holder;
	}

	private String getOrderNo() {
		return orderNo;
	}

	/**
	 * Always sets text, even empty, so a recycled row loses the previous entry's colour.
	 */
	private void setColorValue(ViewHolder holder, CartEntry entry) {
		if(entry != null && entry.getProduct() != null) {
			String verticalColorName = entry.getProduct().getVerticalColor();
			if(TextUtils.isEmpty(verticalColorName)) {
				holder.colorValue.setText("");
			} else {
				holder.colorValue.setText(verticalColorName);
			}
		} else {
			holder.colorValue.setText("");
		}
	}

	/**
	 * Shows the base price, then a struck-through was-price with a rounded discount percentage.
	 * For a base price of 800 and was-price 1000: (1000 - 800) / 1000 * 100 = 20, giving 1000 (20%
	 * off).
	 */
	private void setPriceInfo(ViewHolder holder, CartEntry entry) {
		Price priceData = entry.getBasePrice();
		Price wasPriceData = entry.getProduct() != null ? entry.getProduct().getWasPriceData() : null;
		String price = "0.0";
		if(priceData != null) {
			price = priceData.getFormattedValue();
		}
		holder.itemActualCost.setText(Utility.numberUniversalRule(price));
		// Float.parseFloat accepts the trailing f in the fallback string, so a missing price
		// parses as zero.
		float dPrice = Float.parseFloat((priceData != null)? priceData.getValue() : "0.0f");
		float currentPrice = Float.parseFloat((wasPriceData != null)? wasPriceData.getValue() : "0.0f");
		// With no was-price the divisor is zero: the result is NaN or negative infinity, and both
		// round to a value that is not positive, so the discount line is hidden.
		int percentage = Math.round((currentPrice - dPrice) / currentPrice * 100.0f);
		String off = percentage + "%";
		String discountedPrice = "";
		if(wasPriceData != null) {
			discountedPrice = wasPriceData.getFormattedValue();
		}
		// BufferType.SPANNABLE makes the stored text a Spannable, which is what lets the cast
		// below succeed.
		holder.itemDiscountPrice.setText(discountedPrice + " (" + off + " off)", TextView.BufferType.SPANNABLE);
		if(percentage>0){
			holder.itemDiscountPrice.setVisibility(View.VISIBLE);
			Spannable span = (Spannable) holder.itemDiscountPrice.getText();
			StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
			span.setSpan(strikethroughSpan, 0, discountedPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#B09975"));
			// The colour span starts one past the was-price, at the space, and runs to the end, so
			// it covers the space and the (20% off) part, while the strikethrough covers only the
			// was-price.
			span.setSpan(foregroundColorSpan, discountedPrice.length() + 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}else {
			holder.itemDiscountPrice.setVisibility(View.GONE);
		}
	}

	/**
	 * Looks for the base option whose variant type matches the size option string, then the
	 * qualifier named by the size name string; if several match, the last one wins. Without a
	 * product or options the size is empty.
	 */
	private void setSizeValue(ViewHolder holder, CartEntry entry) {
		String size = "";

		List<ProductOption> productOptions = entry.getProduct() != null ? entry.getProduct().getBaseOptions() : null;

		if (productOptions != null) {
			for (ProductOption productOption : productOptions) {
				if (productOption.getVariantType().equals(UiUtils.getString(R.string.size_variant_option))) {

					for (ProductOptionVariant productOptionVariant : productOption.getSelected().getVariantOptionQualifiers()) {
						if (productOptionVariant != null && productOptionVariant.getName() != null && productOptionVariant.getName().equals(UiUtils.getString(R.string.size_variant_name))) {
							size = productOptionVariant.getValue();
						}
					}

				}
			}
		}
		holder.sizeValue.setText(size.trim());
	}

	interface ProductDetailsListener {
		void onProductClick();
	}

	/**
	 * Stores a status string that this adapter's binding code does not read; getStatus returns it
	 * as stored.
	 */
	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Must be set before the first bind, because getView calls toUpperCase on it to detect
	 * exchange orders.
	 */
	public void setOrderNo(String orderNo){
		this.orderNo  = orderNo;
	}

	/**
	 * Changes the mode checked during binding; rows already drawn show it only after they are
	 * bound again.
	 */
	public void setCancelledOrderNo(OrderListItemDetailFragment.CANCEL_ORDER currentCancellationMode) {
		this.currentCancellationMode = currentCancellationMode;
	}

	/**
	 * The flag is read during binding, so rows drawn before this call keep their earlier
	 * return-at-store state until rebound.
	 */
	public void setDropAtStoreStatus(boolean isDASEligible) {
		mIsDASEligible = isDASEligible;
	}


	/**
	 * The private constructor means only code inside this adapter, such as the anonymous listener
	 * in createViewHolder, can subclass it.
	 */
	abstract class CustomHolder implements View.OnClickListener {
		private CustomHolder() {
		}
	}

	/**
	 * A link span for the return-at-store know-more text; each instance keeps the URL from the
	 * entry it was built for.
	 */
	class CustomClickableSpan extends ClickableSpan {

        String knowMoreURL;

        public CustomClickableSpan(String url) {
            knowMoreURL = url;
        }

        @Override
        public void onClick(View view) {

            // Logs the tap with the current screen name before leaving the screen.
            GTMUtil.pushButtonTapEvent("returns", "drop at store", GTMUtil.getScreenName());

            // Opens the URL in the app's own external-links activity, passed under the
            // myaccountexternalurl extra, rather than in a browser.
            Intent intent = new Intent(mContext, MyAccountsExternalLinksActivity.class);
            intent.putExtra("myaccountexternalurl", knowMoreURL);
            mContext.startActivity(intent);

        }
    }
	
}
