/*
 * Shows the products of a bundle offer in a RecyclerView, with one row per bundle product plus a
 * footer. Each row shows a select checkbox, name, brand, an exclusivity badge, price and discount,
 * an image and the chosen size. Products come from the Encapsule passed in. Rows read and write
 * each Product's selected flag and selected size, so the selection is kept on the product objects
 * and not in the views. Tapping a row's size label opens a dialog built by
 * handleProductSizeDetails and setSizeInfo. Picking a size writes it back to the product, updates
 * the row and calls notifyDataSetChanged so every row rebinds from its product.
 */
package com.vallelia.ajio.bundleoffers.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.bundleoffers.OnProductClickListener;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.HeaderRecyclerViewAdapter;
import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.FeatureData;
import com.vallelia.ajio.services.data.Product.FeatureValue;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.data.Product.ProductOption;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.SizeMap;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.glide.AjioImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.AppLogger;
import unnamed.StringHelper;

public class BundleOffersRecyclerViewAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder> {

	/**
	 * Kept as an Activity, not a plain Context, because getScreenWidth needs its window manager;
	 * it also inflates rows and creates the size buttons in the dialog.
	 */
	public final Activity mContext;

	/**
	 * Holds the list returned by encapsule.getBundleProducts; basic row positions index straight
	 * into it, and a null list counts as zero rows.
	 */
	public List<Product> objects;

	public final LayoutInflater mInflater;

	public OnProductClickListener onProductClickListener;

	/**
	 * Source of the product list, the primary product used by the header binding, and the in-cart
	 * flag that decides the header's checkbox state.
	 */
	public Encapsule encapsule;

	/**
	 * Set to true in the constructor and read only when placing the product image: grid rows get
	 * just a 10dp bottom margin, list rows also get 20dp on the left and right.
	 */
	public boolean isGridLayout;

	/**
	 * View handed to the header holder; useHeader returns false, so getItemCount never counts a
	 * header row.
	 */
	public View headerView;

	/**
	 * Scratch value that getSizeFormat resets to empty and then fills on every call, so it
	 * reflects only the last product formatted.
	 */
	public String sizeFormat = "";

	public BundleOffersRecyclerViewAdapter(Activity context, OnProductClickListener onClickListener, final Encapsule encapsule) {
		mContext = context;
		this.encapsule = encapsule;
		objects = encapsule.getBundleProducts();
		onProductClickListener = onClickListener;
		// The inflater comes from the activity's system service and is reused for every row and
		// the footer.
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		isGridLayout = true;
	}

	@Override
	public int getBasicItemCount() {
		return (objects != null) ? objects.size() : 0;
	}

	@Override
	public boolean useFooter() {
		return true;
	}

	@Override
	public boolean useHeader() {
		return false;
	}

	/**
	 * Total items to set
	 */
	@Override
	public int getItemCount() {
		// Adds one slot each for header and footer when enabled; with a header disabled and a
		// footer enabled, 3 products give a count of 4.
		int count = getBasicItemCount();
		if (useHeader()) {
			count++;
		}
		if (useFooter()) {
			count++;
		}
		return count;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
		return new BundleOffersFooterViewHolder(headerView, encapsule);
	}
	@Override
	public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
		// The footer layout is inflated fresh for each holder and shares the same Encapsule as the
		// rows.
		View itemView = mInflater.inflate(R.layout.bundleoffer_list_footer, parent, false);
		return new BundleOffersFooterViewHolder(itemView, encapsule);
	}

	/**
	 * Create view holder for non-header and non-footer view
	 */
	@Override
	public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
		View itemView = mInflater.inflate(R.layout.bundleoffers_list_layout_row_itemview, parent, false);
		return new BundleOffersViewHolder(itemView, onProductClickListener);
	}

	@Override
	public void onBindHeaderView(final RecyclerView.ViewHolder holder, int position) {
		displayBundleItemDetails((BundleOffersViewHolder) holder, encapsule.getPrimaryProduct(), true);
	}
	/**
	 * Bind view  non-header and non-footer view
	 */
	@Override
	public void onBindBasicItemView(final RecyclerView.ViewHolder holder, int position) {
		// The position is used directly as an index into objects, so it must be a basic-item
		// position with header and footer slots excluded.
		Product product = objects.get(position);
		displayBundleItemDetails(((BundleOffersViewHolder)holder), product, false);
	}
	@Override
	public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
		// The type check skips binding if some other holder type reaches the footer slot.
		if(holder instanceof BundleOffersFooterViewHolder) {
			((BundleOffersFooterViewHolder) holder).bind();
		}
	}


	/**
	 * Binds one row from a Product, and the header and basic rows share it. State flows one way on
	 * each bind: checkbox, size label and size text are all rebuilt from the product's selected
	 * flag and selected size, so after any notifyDataSetChanged the views match the products
	 * again.
	 */
	private void displayBundleItemDetails(final BundleOffersViewHolder holder, final Product product, boolean isHeader){
		// For the header row the user cannot toggle the checkbox; the primary product is forced to
		// unselected when it is already in the cart (and the in-bag label shows), otherwise forced
		// to selected.
		if(isHeader) {
			holder.getBundleItemSelector().setEnabled(false);
			if (encapsule.isPrimaryProductInCart()) {
				holder.getItemAddedInBagLabel().setVisibility(View.VISIBLE);
				holder.getBundleItemSelector().setChecked(false);
				product.setSelected(false);
			} else {
				holder.getItemAddedInBagLabel().setVisibility(View.GONE);
				holder.getBundleItemSelector().setChecked(true);
				product.setSelected(true);
			}
		}else {
			// Basic rows take their checked state from the product, so a recycled holder shows the
			// right state for the product it is now bound to.
			holder.getBundleItemSelector().setEnabled(true);
			holder.getBundleItemSelector().setChecked(product.isSelected());
			holder.getBundleItemSelector().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					product.setSelected(isChecked);
					// Unchecking clears the chosen size, so a deselected product shows the
					// select-size label again on the next bind.
					if(!isChecked) {
						product.setSelectedSize("");
					}
					// A full rebind is used so every row redraws from the updated product state.
					notifyDataSetChanged();
				}
			});
		}
		// Wraps the label's current text in an underline span on every bind so it reads like a
		// link; the size text below gets the same treatment.
		SpannableString spannableSelectSize = new SpannableString(holder.getBundleitemselectsizelabel().getText().toString());
		spannableSelectSize.setSpan(new UnderlineSpan(), 0, holder.getBundleitemselectsizelabel().getText().toString().length(), 0);
		holder.getBundleitemselectsizelabel().setText(spannableSelectSize);
		SpannableString spannableSize = new SpannableString(holder.getBundleitemsizeeditView().getText().toString());
		spannableSize.setSpan(new UnderlineSpan(), 0, holder.getBundleitemsizeeditView().getText().toString().length(), 0);
		holder.getBundleitemsizeeditView().setText(spannableSize);

		// Both the select-size label and the size text open the same size dialog, so the user can
		// pick a size the first time or change it later.
		holder.getBundleitemselectsizelabel().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				handleProductSizeDetails(mContext, holder.getBundleitemsize(), holder.getSelectedsizelayout(), product, holder.getBundleitemselectsizelabel());
			}
		});
		holder.getBundleitemsizeeditView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				handleProductSizeDetails(mContext, holder.getBundleitemsize(), holder.getSelectedsizelayout(), product, holder.getBundleitemselectsizelabel());
			}
		});
		// A non-empty selected size shows the size layout with that text and hides the select-size
		// label; null or empty does the reverse and blanks the size text.
		if (product.getSelectedSize() != null && !product.getSelectedSize().isEmpty()) {
			holder.getSelectedsizelayout().setVisibility(View.VISIBLE);
			holder.getBundleitemselectsizelabel().setVisibility(View.GONE);
			holder.getBundleitemsize().setText(product.getSelectedSize());
		} else {
			holder.getSelectedsizelayout().setVisibility(View.GONE);
			holder.getBundleitemselectsizelabel().setVisibility(View.VISIBLE);
			holder.getBundleitemsize().setText("");
		}
		holder.setItemCode(product.getCode());

		holder.getName().setText(product.getName());
		holder.getBrandName().setText(product.getFnlColorVariantData() != null ? product.getFnlColorVariantData().getBrandName() : "");
		// Reads exclusiveTill only when colour-variant data exists; with no data the badge is
		// hidden.
		String exclusiveTill = product.getFnlColorVariantData() != null ? product.getFnlColorVariantData().getExclusiveTill() : null;
		Date currentDate = null;
		Date exclusiveDate = null;
		if (exclusiveTill != null) {
			// Expects a timestamp like 2020-01-31T23:59:59; on a parse failure the error is
			// logged, exclusiveDate stays null and the badge is hidden.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			try {
				exclusiveDate = sdf.parse(exclusiveTill);
				currentDate = new Date();
			} catch (ParseException e) {
				AppLogger.logger.e(e);
				AppLogger.logger.d(Log.getStackTraceString(e), new Object[0]);
			}
		}
		// The badge shows only while the current time is before the exclusive date; currentDate is
		// set in the same try block as exclusiveDate, so it is non-null whenever exclusiveDate is.
		if (exclusiveDate != null && (currentDate.compareTo(exclusiveDate) < 0)) {
			holder.getExclusive().setVisibility(View.VISIBLE);
		}else {
			holder.getExclusive().setVisibility(View.GONE);
		}

		// The original-price block is hidden first so a recycled row never keeps an old discount;
		// it is shown again only if a discount is found below.
		if (product.getPrice() != null) {
			holder.getOriginalpricelayout().setVisibility(View.GONE);
			Price price = product.getPrice();
			Price wasPrice = null;
			// The was-price comes from the first variant option when variants exist, otherwise
			// from the product itself.
			if (product.getVariantOptions() != null && product.getVariantOptions().size() > 0) {
				wasPrice = product.getVariantOptions().get(0).getWasPriceData();
			} else {
				wasPrice = product.getWasPriceData();
			}
			String priceString;
			if (price == null) {
				priceString = "Rs 0.0";
			} else {
				priceString = price.getFormattedValue();
			}
			// A discount is shown only when both values exist and the was-price is strictly higher
			// than the current price, compared as floats.
			if (wasPrice != null && price != null && wasPrice.getValue() != null && price.getValue()!= null && Float.valueOf(wasPrice.getValue()).compareTo(Float.valueOf(price.getValue())) > 0) {
				float priceInFloat = Float.parseFloat(product.getPrice().getValue());
				float oldPriceInFloat = Float.parseFloat(wasPrice.getValue());
				float discount = oldPriceInFloat - priceInFloat;
				// Example: was-price 1000 and price 750 give a discount of 250, 250/1000*100 = 25,
				// shown as "(25% off)"; Math.round rounds 33.33 to 33.
				float discountPercent = (discount / oldPriceInFloat) * 100;
				String discountPercentValue = String.valueOf(Math.round(discountPercent)) + "%";
				String oldPriceValue = Utility.numberUniversalRule(wasPrice.getValue());
				holder.getPriceTv().setText(Utility.numberUniversalRule(priceString));
				holder.getOriginalpricelayout().setVisibility(View.VISIBLE);
				holder.getOldPrice().setVisibility(View.VISIBLE);
				holder.getDiscountpercentView().setVisibility(View.VISIBLE);
				holder.getOldPrice().setText(oldPriceValue);
				holder.getDiscountpercentView().setText("(" + discountPercentValue + " off)");
			} else {
				holder.getPriceTv().setText(Utility.numberUniversalRule(priceString));
			}
			// Strikes through whatever text the old-price view holds, both after a discount is set
			// and when no discount was found.
			SpannableString spannable = new SpannableString(holder.getOldPrice().getText().toString());
			spannable.setSpan(new StrikethroughSpan(), 0, holder.getOldPrice().getText().toString().length(), 0);
			holder.getOldPrice().setText(spannable);
		} else {
			holder.getPriceTv().setVisibility(View.GONE);
		}
		holder.getProductImage().setVisibility(View.VISIBLE);
		// Image choice: the colour variant's outfit picture first, else the image whose format is
		// "mobileProductListingImage", else the first image in the list; with no images the view
		// keeps whatever it showed before.
		if(product.getFnlColorVariantData()!= null && product.getFnlColorVariantData().getOutfitPictureURL() != null) {
			String url = UrlHelper.getInstance().getImageUrl(product.getFnlColorVariantData().getOutfitPictureURL());
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getProductImage().getLayoutParams();
			// Margins are set on the existing RelativeLayout params before they are reapplied, so
			// the image view must sit inside a RelativeLayout.
			if (isGridLayout) {
				layoutParams.setMargins(0, 0, 0, Utility.dpToPx(10));
			} else {
				layoutParams.setMargins(Utility.dpToPx(20), 0, Utility.dpToPx(20), Utility.dpToPx(10));
			}
			holder.getProductImage().setLayoutParams(layoutParams);
			AjioImageLoader.Companion.getInstance().loadSrcImageWithRecyleImageViewWithScaling(url, holder.getProductImage(), Utility.dpToPx(48),
					Utility.dpToPx(60));
			holder.getProductImage().setScaleType(ImageView.ScaleType.FIT_XY);
		}else{
			List<ProductImage> imagesList = product.getImages();
			if(imagesList != null && !imagesList.isEmpty()) {
				String url = null;
				// Takes the first listing-format image and stops; later matches are ignored.
				for (ProductImage image : imagesList) {
					if (image.getFormat().equalsIgnoreCase("mobileProductListingImage")) {
						url = image.getUrl();
						url = UrlHelper.getInstance().getImageUrl(url);
						break;
					}
				}
				// Falls back to the first image when no listing-format image exists in the list.
				if(url == null){
					url = imagesList.get(0).getUrl();
					url = UrlHelper.getInstance().getImageUrl(url);
				}

				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getProductImage().getLayoutParams();
				if (isGridLayout) {
					layoutParams.setMargins(0, 0, 0, Utility.dpToPx(10));
				} else {
					layoutParams.setMargins(Utility.dpToPx(20), 0, Utility.dpToPx(20), Utility.dpToPx(10));
				}
				holder.getProductImage().setLayoutParams(layoutParams);
				AjioImageLoader.Companion.getInstance().loadSrcImageWithRecyleImageViewWithScaling(url, holder.getProductImage(), Utility.dpToPx(48),
						Utility.dpToPx(60));
				holder.getProductImage().setScaleType(ImageView.ScaleType.FIT_XY);
			}
		}

	}


	@Override
	public int getBasicItemType(int position) {
		// Returns the position itself, so each basic position gets its own view type.
		return position;
	}

	/**
	 * Builds and shows a title-less size dialog for one product. sizeTexView and
	 * selectedSizeLayout are the row's size text and its container, and sizeView is the row's
	 * select-size label; setSizeInfo updates all three when a size is picked.
	 */
	public void handleProductSizeDetails(Context context, AjioTextView sizeTexView, RelativeLayout selectedSizeLayout, Product mProduct, AjioTextView sizeView) {
		final Dialog dialog = new Dialog(context);
		//set layout for dialog
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The content view must be set before setSizeInfo, because setSizeInfo looks up its views
		// by id in this layout.
		dialog.setContentView(R.layout.product_size_layout);
		setSizeInfo(dialog, mProduct, sizeTexView, selectedSizeLayout, sizeView);
		dialog.show();
		// Touching outside the dialog does not dismiss it; the close icon or a size pick does.
		dialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Fills the size dialog with one button per size. It first uses the base option whose variant
	 * type is "FnlSizeVariant", and if that adds no buttons it falls back to the product's variant
	 * options. Buttons share the current selection through prevSelectedButton. A click styles the
	 * new and previous buttons, stores the size text and code on the product, updates the row
	 * views, rebinds the list and closes the dialog.
	 */
	private void setSizeInfo(final Dialog dialog, Product mProduct, final AjioTextView sizeView, RelativeLayout selectedsizelayout, AjioTextView bundleitemselectsizelabel) {

		ImageView close = dialog.findViewById(R.id.iv_cancelsizeselection);
		RelativeLayout sizeParentLayout = dialog.findViewById(R.id.size_parent_layout);
		final HorizontalScrollView sizeScrollView = dialog.findViewById(R.id.size_scroll_view);
		final ImageButton imageButtonPrevSize = dialog.findViewById(R.id.prev_size);
		final ImageButton imageButtonNextSize = dialog.findViewById(R.id.next_size);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		final LinearLayout sizeButtonsLayout = dialog.findViewById(R.id.size_buttons_layout);
		// Widths are known only after layout, so the check runs in a global-layout callback.
		sizeButtonsLayout.getViewTreeObserver()
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// The listener removes itself on its first call, so the arrow check runs
						// once per dialog.
						sizeButtonsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						// Scroll arrows appear only when the row of size buttons is wider than the
						// screen in pixels.
						if (sizeButtonsLayout.getWidth() > getScreenWidth()) {
							imageButtonPrevSize.setVisibility(View.VISIBLE);
							imageButtonNextSize.setVisibility(View.VISIBLE);
						} else {
							imageButtonPrevSize.setVisibility(View.GONE);
							imageButtonNextSize.setVisibility(View.GONE);
						}
					}
				});

		imageButtonPrevSize.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each arrow tap scrolls the strip 100 pixels left or right.
				sizeScrollView.scrollBy(-100, 0);
			}
		});
		imageButtonNextSize.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sizeScrollView.scrollBy(100, 0);
			}
		});
		// Stays true until any size button is added; it then gates both the variant-option
		// fallback and the visibility of the size section.
		boolean oneSize = true;

		// A one-element array lets the click listeners, which can only capture final locals, share
		// and replace the currently selected button.
		final TextView[] prevSelectedButton = new TextView[1];
		for (ProductOption productOption : mProduct.getBaseOptions()) {
			if (productOption.getVariantType().equals("FnlSizeVariant")) {
				ProductOptionItem selectedVariantOption = productOption.getSelected();
				// The layout is cleared for each matching base option, so if more than one option
				// has type "FnlSizeVariant", only the last one's buttons remain.
				sizeButtonsLayout.removeAllViews();
				for (final ProductOptionItem option : productOption.getOptions()) {
					List<ProductOptionVariant> variantOptionQualifiers = option.getVariantOptionQualifiers();
					final TextView sizeButton = new TextView(mContext);
					// Stock is read per option; a level of zero or less gives a disabled,
					// non-clickable button with the out-of-stock drawable.
					boolean productStock = option.getStock().getStockLevel() > 0;
					int height = Utility.dpToPx(40);
					sizeButton.setTag(option.getCode());
					sizeButton.setGravity(Gravity.CENTER);
					sizeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
					boolean isSelected = false;
					// Marks the button whose code equals the base option's selected item as the
					// starting selection.
					if (selectedVariantOption != null && selectedVariantOption.getCode().equals(option.getCode())) isSelected = true;
					// Counts size qualifiers within this one option; the count is reset for each
					// option and captured per button as finalNumSizeOptions.
					int numSizeOptions = 0;
					for (int i = 0; i < variantOptionQualifiers.size(); i++) {
						final ProductOptionVariant eachVariant = variantOptionQualifiers.get(i);
						if (eachVariant.getQualifier().equalsIgnoreCase("size")) {
							numSizeOptions++;
							final String buttonText = eachVariant.getValue().trim();
							sizeButton.setText(buttonText);
							sizeButton.setTextColor(UiUtils.getColor(R.color.blue));
							final int finalNumSizeOptions = numSizeOptions;
							final LinearLayout.LayoutParams layoutParams;
							if (!productStock) {
								sizeButton.setClickable(false);
								sizeButton.setEnabled(false);
								// Labels longer than 3 characters use the one-size drawable and
								// wrap their content; shorter ones get a fixed 40dp square, e.g.
								// "M" is square while "FREE SIZE" wraps.
								if (buttonText.length() > 3) {
									sizeButton.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable_one_size);
									layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								} else {
									sizeButton.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable);
									layoutParams = new LinearLayout.LayoutParams(height, height);
								}
							} else {
								if (buttonText.length() > 3) {
									sizeButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
									layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								} else {
									sizeButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
									layoutParams = new LinearLayout.LayoutParams(height, height);
								}
							}
							if (isSelected) {
								prevSelectedButton[0] = sizeButton;

							}
							UiUtils.setLeftMargin(layoutParams, Utility.dpToPx(10));
							// On a pick, the button gets the selected drawable and white text and
							// becomes the stored selection; when finalNumSizeOptions is above 1,
							// the previous button is first put back to the unselected drawable and
							// blue text.
							sizeButton.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (prevSelectedButton[0] != sizeButton || prevSelectedButton.length == 1) {
										if (buttonText.length() > 3) {
											sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
										} else {
											sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable);
										}
										sizeButton.setTextColor(UiUtils.getColor(R.color.white));
										if (finalNumSizeOptions > 1) {
											if(prevSelectedButton[0].getText().toString().length() > 3) {
												prevSelectedButton[0].setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
											}else {
												prevSelectedButton[0].setBackgroundResource(R.drawable.disselected_size_shape_drawable);
											}
											prevSelectedButton[0].setTextColor(UiUtils.getColor(R.color.blue));
										}
										prevSelectedButton[0] = sizeButton;

										// The size text is the size_info string formatted with the
										// raw value; if SizeMap maps the trimmed text, the mapped
										// value is used instead, and the product's size-format
										// suffix is appended.
										String sizeInfo = String.format(UiUtils.getString(R.string.size_info), eachVariant.getValue());
										sizeInfo = StringHelper.newBuilder(SizeMap.getSize(sizeInfo.trim()) != null ? SizeMap.getSize(sizeInfo.trim())
												: sizeInfo).append(getSizeFormat(mProduct)).toString();
										// The tag holds the option code set when the button was
										// built, so the product stores both the display text and
										// the matching code.
										mProduct.setSelectedSize(sizeInfo);
										mProduct.setSelectedProductSizeCode((String)v.getTag());
										if(mProduct.getSelectedSize() != null && !mProduct.getSelectedSize().isEmpty()) {
											selectedsizelayout.setVisibility(View.VISIBLE);
											bundleitemselectsizelabel.setVisibility(View.GONE);
											sizeView.setText(mProduct.getSelectedSize());
										}else {
											selectedsizelayout.setVisibility(View.GONE);
											bundleitemselectsizelabel.setVisibility(View.VISIBLE);
											sizeView.setText("");
										}
										// Rebinds every row so the checkbox and size views match
										// the product, then closes the dialog.
										notifyDataSetChanged();
										dialog.dismiss();
									}
								}
							});
							sizeButtonsLayout.addView(sizeButton, layoutParams);
							oneSize = false;
						}
					}
				}
			}
		}
		// Fallback used only when the base options added no buttons; every size qualifier of every
		// variant option here gets its own button, and the count keeps growing across options.
		if (oneSize && mProduct.getVariantOptions() != null) {
			int numSizeOptions = 0;
			sizeButtonsLayout.removeAllViews();
			for (final ProductOptionItem option : mProduct.getVariantOptions()) {
				List<ProductOptionVariant> variantOptionQualifiers = option.getVariantOptionQualifiers();
				for (final ProductOptionVariant eachVariant : variantOptionQualifiers) {
					if (eachVariant.getQualifier().equalsIgnoreCase("size")) {
						numSizeOptions++;
						final TextView sizeButton = new TextView(mContext);
						boolean productStock = option.getStock().getStockLevel() > 0;
						final String buttonText = eachVariant.getValue().trim();
						int height = Utility.dpToPx(40);
						// A product counts as single-variant only when it has exactly one variant
						// option and that option's label is one of the one-size or storage labels
						// listed below, compared ignoring case and, for most of them, spaces.
						boolean isSingleVariant = mProduct.getVariantOptions().size() == 1;
						if (isSingleVariant) isSingleVariant = buttonText.equalsIgnoreCase("FS") || buttonText.replace(" ", "").equalsIgnoreCase("ONESIZE") ||
								buttonText.replace(" ", "").equalsIgnoreCase("FULLSIZE") || buttonText.replace(" ", "").equalsIgnoreCase("ONESI") || buttonText.equalsIgnoreCase("OS")
								|| buttonText.replace(" ", "").equalsIgnoreCase("FREESIZE") || buttonText.replace(" ", "").equalsIgnoreCase("128gb") || buttonText.replace(" ", "").equalsIgnoreCase("32gb")
								|| buttonText.replace(" ", "").equalsIgnoreCase("4gb") || buttonText.replace(" ", "").equalsIgnoreCase("256gb");
						final int finalNumSizeOptions = numSizeOptions;
						final LinearLayout.LayoutParams layoutParams;
						if (!productStock) {
							sizeButton.setClickable(false);
							sizeButton.setEnabled(false);
							if (buttonText.length() > 3) {
								sizeButton.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable_one_size);
								layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							} else {
								sizeButton.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable);
								layoutParams = new LinearLayout.LayoutParams(height, height);
							}
						} else {
							if (buttonText.length() > 3) {
								sizeButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
								layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							} else {
								sizeButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
								layoutParams = new LinearLayout.LayoutParams(height, height);
							}
						}
						sizeButton.setTag(option.getCode());
						sizeButton.setGravity(Gravity.CENTER);
						sizeButton.setText(buttonText);
						sizeButton.setTextColor(UiUtils.getColor(R.color.blue));
						// A single-variant button starts as the selection, and the product's code
						// is set to that option's code while the dialog is built, before any
						// click.
						if (isSingleVariant) {
							prevSelectedButton[0] = sizeButton;
							mProduct.setCode((String)sizeButton.getTag());
						}
						UiUtils.setLeftMargin(layoutParams, Utility.dpToPx(10));
						sizeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
						sizeButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								if (prevSelectedButton[0] != sizeButton || prevSelectedButton.length == 1) {
									if (buttonText.length() > 3) {
										sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
									} else {
										sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable);
									}
									sizeButton.setTextColor(UiUtils.getColor(R.color.white));
									// With no earlier selection the clicked button simply becomes
									// the selection; otherwise, when the running count captured
									// for this button is above 1, the previous button is reset to
									// the unselected style first.
									if (prevSelectedButton[0] == null)
									{
										prevSelectedButton[0] = sizeButton;
									}else {
										if (finalNumSizeOptions > 1) {
											if(prevSelectedButton[0].getText().toString().length() > 3) {
												prevSelectedButton[0].setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
											}else {
												prevSelectedButton[0].setBackgroundResource(R.drawable.disselected_size_shape_drawable);
											}
											prevSelectedButton[0].setTextColor(UiUtils.getColor(R.color.blue));
										}
										prevSelectedButton[0] = sizeButton;
									}
									String sizeInfo = String.format(UiUtils.getString(R.string.size_info), eachVariant.getValue());
									sizeInfo = StringHelper.newBuilder(SizeMap.getSize(sizeInfo.trim()) != null ? SizeMap.getSize(sizeInfo.trim())
											: sizeInfo).append(getSizeFormat(mProduct)).toString();
									mProduct.setSelectedSize(sizeInfo);
									mProduct.setSelectedProductSizeCode((String)v.getTag());
									if(mProduct.getSelectedSize() != null && !mProduct.getSelectedSize().isEmpty()) {
										selectedsizelayout.setVisibility(View.VISIBLE);
										bundleitemselectsizelabel.setVisibility(View.GONE);
										sizeView.setText(mProduct.getSelectedSize());
									}else {
										selectedsizelayout.setVisibility(View.GONE);
										bundleitemselectsizelabel.setVisibility(View.VISIBLE);
										sizeView.setText("");
									}
									notifyDataSetChanged();
									dialog.dismiss();
								}
							}
						});
						sizeButtonsLayout.addView(sizeButton, layoutParams);
						oneSize = false;
					}
				}
			}
		}

		// The whole size section is shown when at least one button was added, and hidden when the
		// product has no size values.
		if (!oneSize) {
			sizeButtonsLayout.setVisibility(View.VISIBLE);
			sizeScrollView.setVisibility(View.VISIBLE);
			sizeParentLayout.setVisibility(View.VISIBLE);
		}else{
			sizeButtonsLayout.setVisibility(View.GONE);
			sizeScrollView.setVisibility(View.GONE);
			sizeParentLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Returns the localised size-format suffix for a product, or an empty string when it has no
	 * "Size Format" feature.
	 */
	private String getSizeFormat(Product product) {
		List<FeatureData> featureData = product.getFeatureData();
		sizeFormat = "";
		if(featureData != null) {
			for (FeatureData featureDataItem : featureData) {
				// The name match ignores case, and when several features match, the first value of
				// the last one wins.
				if (featureDataItem.getName().equalsIgnoreCase("Size Format")) {
					List<FeatureValue> featureValues = featureDataItem.getFeatureValues();
					sizeFormat = featureValues.get(0).getValue();
				}
			}
		}
		// An empty format gives an empty suffix, so the size text in setSizeInfo is left
		// unchanged.
		return sizeFormat.isEmpty() ? "" : UiUtils.getString(R.string.size_format, sizeFormat);
	}

	/**
	 * Width in pixels of the activity's default display, compared against the button strip's
	 * laid-out width.
	 */
	private int getScreenWidth() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		return displaymetrics.widthPixels;
	}
}
