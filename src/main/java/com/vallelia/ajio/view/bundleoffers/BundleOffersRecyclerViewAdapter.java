/*
 * Shows a bundle offer as a RecyclerView list: one row per bundle product taken from the
 * Encapsule, then a footer that totals whatever the shopper has picked. displayBundleItemDetails
 * binds each row and writes the shopper's choices back into the Product objects: the selected flag
 * from the checkbox, and the size chosen in the dialog that handleProductSizeDetails opens. Every
 * change calls notifyDataSetChanged, so the footer is rebound and updateFooterView and
 * updateTotalPrice read those flags again. The Product fields selected, selectedSize and
 * finalPrice are the shared state between rows, dialog and footer.
 */
package com.vallelia.ajio.view.bundleoffers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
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

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioCheckBox;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.HeaderRecyclerViewAdapter;
import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.FeatureData;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.data.Product.ProductOption;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.SizeMap;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Row adapter for the bundle screen. Positions are split into header, basic items and footer by
 * HeaderRecyclerViewAdapter, which calls the onCreate/onBind hooks below.
 */
public class BundleOffersRecyclerViewAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder> {

	/**
	 * Bundle products shown as basic rows, read from encapsule.getBundleProducts() in the
	 * constructor. Position N maps to objects.get(N).
	 */
	private List<Product> objects;
	private final Activity mContext;
	private final LayoutInflater mInflater;
	/**
	 * Source of the primary product, the bundle products, the bundle discount and the primary
	 * product's in-cart flag. The footer reads from it on every bind.
	 */
	private Encapsule encapsule;
	/**
	 * Set to true in the constructor and not changed in this class, so image margins always take
	 * the grid branch.
	 */
	private boolean isGridLayout;
	/**
	 * Passed to the header ViewHolder. Nothing in this class assigns it, so it stays null.
	 */
	private View headerView;
	private OnProductClickListener onProductClickListener;
	/**
	 * Scratch value that getSizeFormat overwrites on each call. It is kept as a field but only
	 * read within that call.
	 */
	private String sizeFormat = "";


	/**
	 * The encapsule must be non-null because its bundle product list is read straight away. The
	 * inflater is taken from the Activity's system service.
	 */
	public BundleOffersRecyclerViewAdapter(Activity context, OnProductClickListener onProductClickListener, Encapsule encapsule) {
		super();
		this.mContext = context;
		this.encapsule = encapsule;
		this.objects = encapsule.getBundleProducts();
		this.onProductClickListener = onProductClickListener;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		isGridLayout = true;
	}

	/**
	 * Inflates the footer layout that updateFooterView fills with the price summary.
	 */
	@Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.bundleoffer_list_footer, parent, false);
		return new FooterViewHolder(view);
	}

	/**
	 * Binds the primary product with the same binder as normal rows, but with primaryProduct=true
	 * so its checkbox is locked.
	 */
	@Override
	public void onBindHeaderView(RecyclerView.ViewHolder holder, final int position) {
		displayBundleItemDetails((ViewHolder)holder,encapsule.getPrimaryProduct(),true);
	}

	@Override
	public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
		updateFooterView((FooterViewHolder)holder);
	}

	/**
	 * Wraps headerView, which is never assigned here, so this path relies on useHeader staying
	 * false.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(headerView, onProductClickListener);
	}

	/**
	 * With no header, adapter position 0 is the first bundle product.
	 */
	@Override
	public boolean useHeader() {
		return false;
	}

	/**
	 * Counts bundle rows plus one for each enabled extra. With useHeader false and useFooter true,
	 * 3 bundle products give 4 rows.
	 */
	@Override
	public int getItemCount() {
		int itemCount = getBasicItemCount();
		if (useHeader()) {
			itemCount++;
		}
		if (useFooter()) {
			itemCount++;
		}

		return itemCount;
	}


	/**
	 * Each bundle product gets the same row layout. The holder keeps the click listener so a tap
	 * reports the product code.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.bundleoffers_list_layout_row_itemview, parent, false);
		return new ViewHolder(view, onProductClickListener);

	}


	/**
	 * position here is already relative to the bundle list, so it indexes objects directly.
	 */
	@Override
	public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
		Product product = objects.get(position);
		displayBundleItemDetails((ViewHolder)holder,product,false);
	}

	/**
	 * A null list yields zero rows, and only the footer is shown.
	 */
	@Override
	public int getBasicItemCount() {
		return (objects != null) ? objects.size() : 0;
	}

	/**
	 * Returns the position itself, so each row has its own view type and RecyclerView does not
	 * reuse one row's holder for another position.
	 */
	@Override
	public int getBasicItemType(int position) {
		return position;
	}

	/**
	 * The footer is always present and sits after the last bundle row.
	 */
	@Override
	public boolean useFooter() {
		return true;
	}

	/**
	 * Callback for a tap on a whole row. It receives the product code that was stored in the
	 * holder at bind time.
	 */
	public interface OnProductClickListener {
		void onItemClicked(String productCode);
	}

	/**
	 * Holds the row views for one product and forwards row taps to the listener.
	 */
	class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

		/**
		 * Set by displayBundleItemDetails on every bind. It stays null until the first bind, and
		 * that null is what a tap would pass on.
		 */
		private String itemCode;
		private OnProductClickListener onProductClickListener;

		public ImageView productImage = null;
		public AjioTextView brandName = null;
		public AjioTextView exclusive = null;
		public AjioTextView name = null;
		public TextView price = null;
		public AjioTextView oldPrice = null;
		public AjioTextView discountpercentView = null;
		public RelativeLayout originalpricelayout;

		public AjioCheckBox bundleItemSelector;
		public AjioTextView itemAddedInBagLabel;
		public AjioTextView bundleitemselectsizelabel;
		public AjioTextView bundleitemsizeeditView;
		public AjioTextView bundleitemsize;
	    public RelativeLayout selectedsizelayout;

		/**
		 * The whole row is made clickable here, so a tap anywhere outside the child views that
		 * have their own listeners reaches onClick.
		 */
		public ViewHolder(View itemView, OnProductClickListener onProductClickListener) {
			super(itemView);
			itemView.setOnClickListener(this);
			this.onProductClickListener = onProductClickListener;
			originalpricelayout = (RelativeLayout) itemView.findViewById(R.id.originalpricelayout);
			productImage = (ImageView) itemView.findViewById(R.id.img_product);
			brandName = (AjioTextView) itemView.findViewById(R.id.item_brand);
			exclusive = (AjioTextView) itemView.findViewById(R.id.item_exclusive);
			name = (AjioTextView) itemView.findViewById(R.id.item_name);
			price = (TextView) itemView.findViewById(R.id.item_price);
			oldPrice = (AjioTextView) itemView.findViewById(R.id.item_old_price);
			discountpercentView = (AjioTextView) itemView.findViewById(R.id.item_discountpercent);
			bundleItemSelector = (AjioCheckBox) itemView.findViewById(R.id.cb_bundleitemselector);
			itemAddedInBagLabel = (AjioTextView) itemView.findViewById(R.id.tv_itemaddedinbag_indicator);

			bundleitemselectsizelabel = (AjioTextView) itemView.findViewById(R.id.tv_bundleitemselectsizelabel);
			bundleitemsizeeditView = (AjioTextView) itemView.findViewById(R.id.tv_bundleitemsizeedit);
			bundleitemsize = (AjioTextView) itemView.findViewById(R.id.tv_bundleitemsize);
			selectedsizelayout = (RelativeLayout) itemView.findViewById(R.id.selectedsizelayout);
		}

		/**
		 * Does nothing when the adapter was built with a null listener.
		 */
		@Override
		public void onClick(View view) {
			if (onProductClickListener != null)
				onProductClickListener.onItemClicked(itemCode);
		}

		/**
		 * Must be called on each bind, because a recycled holder would otherwise report the
		 * previous product's code.
		 */
		public void setItemCode(String itemCode){
			this.itemCode = itemCode;
		}
	}

	/**
	 * Fills one row from a Product, and the header path uses it for the primary product too.
	 * Besides setting views, it writes the selected state back into the product (for the primary
	 * product, from the cart flag), and it wires the size links to the size dialog. Order matters:
	 * the selection state is set first, then the size area, texts, exclusive badge, prices and
	 * image.
	 */
	private void displayBundleItemDetails(final ViewHolder holder, final Product product, boolean primaryProduct){
		// The primary product cannot be toggled by the shopper. It is unchecked and deselected
		// when it is already in the cart, and checked and selected otherwise, so the footer only
		// counts it as a new purchase when it is not in the bag.
		if(primaryProduct){
			holder.bundleItemSelector.setEnabled(false);
			if(encapsule.isPrimaryProductInCart()){
				holder.itemAddedInBagLabel.setVisibility(View.VISIBLE);
				holder.bundleItemSelector.setChecked(false);
				product.setSelected(false);
			}else{
				holder.itemAddedInBagLabel.setVisibility(View.GONE);
				holder.bundleItemSelector.setChecked(true);
				product.setSelected(true);
			}
		}else{
				// Bundle items are user-selectable, and the box shows the selection stored on the
				// Product, so the state survives rebinding.
				holder.bundleItemSelector.setEnabled(true);
				holder.bundleItemSelector.setChecked(product.isSelected());
				// A new listener is attached on each bind, and it captures this row's product.
				holder.bundleItemSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// Unchecking also clears the chosen size, so a deselected item shows the
						// "select size" label again. notifyDataSetChanged then rebinds every row
						// and the footer, which recomputes the totals.
						product.setSelected(isChecked);
						if(!isChecked)
						product.setSelectedSize("");
						notifyDataSetChanged();
					}
				});
		}

		// Underlines the label's current text from the layout. The span covers the whole string,
		// from 0 to its length.
		SpannableString content = new SpannableString(holder.bundleitemselectsizelabel.getText().toString());
		content.setSpan(new UnderlineSpan(), 0, holder.bundleitemselectsizelabel.getText().toString().length(), 0);
		holder.bundleitemselectsizelabel.setText(content);

		content = new SpannableString(holder.bundleitemsizeeditView.getText().toString());
		content.setSpan(new UnderlineSpan(), 0, holder.bundleitemsizeeditView.getText().toString().length(), 0);
		holder.bundleitemsizeeditView.setText(content);

		// Both the "select size" label and the "edit" link open the same size dialog for this
		// row's product. The dialog updates these row views directly when a size is picked.
		holder.bundleitemselectsizelabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			  	handleProductSizeDetails(mContext,holder.bundleitemsize,holder.selectedsizelayout,product,holder.bundleitemselectsizelabel);
			}
		});

		holder.bundleitemsizeeditView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				handleProductSizeDetails(mContext,holder.bundleitemsize,holder.selectedsizelayout,product,holder.bundleitemselectsizelabel);
			}
		});


		// A non-empty stored size shows the size box with that text. A null or empty size hides
		// the box and shows the "select size" link instead.
		if(product.getSelectedSize() !=null && !product.getSelectedSize().isEmpty()){
			holder.selectedsizelayout.setVisibility(View.VISIBLE);
			holder.bundleitemselectsizelabel.setVisibility(View.GONE);
			holder.bundleitemsize.setText(product.getSelectedSize());
		}else{
			holder.selectedsizelayout.setVisibility(View.GONE);
			holder.bundleitemselectsizelabel.setVisibility(View.VISIBLE);
			holder.bundleitemsize.setText("");
		}

		// The product code stored here is what a row tap sends to OnProductClickListener.
		holder.setItemCode(product.getCode());
		holder.name.setText(product.getName());
		// The brand comes from the color variant data. When that data is missing, the brand is
		// blank.
		holder.brandName.setText(product.getFnlColorVariantData() != null ? product.getFnlColorVariantData().getBrandName() : "");

		// todayDate is set only after a successful parse, so a non-null exclusiveTillDate always
		// comes with a non-null todayDate.
		Date todayDate = null;
		Date exclusiveTillDate=null;

		// The exclusive-till string is parsed as a local date-time with no zone, in the device's
		// default time zone. A parse failure is logged, and the badge stays hidden.
		if (product.getFnlColorVariantData() != null && product.getFnlColorVariantData().getExclusiveTill() != null) {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			try {
				exclusiveTillDate = formatter.parse(product.getFnlColorVariantData().getExclusiveTill());
				todayDate = new Date();
			} catch (ParseException e) {
				AppUtils.logExceptionInFabric(e);
				Log.getStackTraceString(e);
			}
		}

		// The "exclusive" badge shows only while the current time is strictly before the parsed
		// exclusive-till moment.
		if(exclusiveTillDate!=null && todayDate.compareTo(exclusiveTillDate)<0){
			holder.exclusive.setVisibility(View.VISIBLE);
		}else {
			holder.exclusive.setVisibility(View.GONE);
		}

		// Starts with the strike-through block hidden and shows only the current price. The block
		// is revealed below only when there is a real markdown.
		if (product.getPrice() != null) {
			holder.originalpricelayout.setVisibility(View.GONE);
			holder.price.setVisibility(View.VISIBLE);
			String formattedPriceValue = "Rs 0.0";
			Price price = product.getPrice();
			// The was price comes from the first variant option when any exist, and from the
			// product's own was price otherwise.
			Price wasPrice = null;
			if (product.getVariantOptions() != null && product.getVariantOptions().size() > 0) {
				wasPrice = product.getVariantOptions().get(0).getWasPriceData();
			} else {
				wasPrice = product.getWasPriceData();
			}
			if (price == null) {
				formattedPriceValue = "Rs 0.0";
			} else {
				formattedPriceValue = price.getFormattedValue();
			}
			// A discount is shown only when both values are present and the was value is strictly
			// greater than the current value, compared as Float.
			if (wasPrice != null && price != null && wasPrice.getValue() != null && price.getValue() != null &&
					Float.valueOf(wasPrice.getValue()).compareTo(Float.valueOf(price.getValue())) > 0) {
				float wasPriceValue = Float.parseFloat(product.getPrice().getValue());
				float priceValue = Float.parseFloat(wasPrice.getValue());
				// The discount is (was - current) / was * 100. For was 1000 and price 800 this is
				// 20, shown as "(20% off)". The locals are named the other way round:
				// wasPriceValue holds the current price and priceValue holds the was price.
				float discount = ((priceValue - wasPriceValue) / priceValue) * 100;
				Integer roundedDiscount = Math.round(discount);
				String discountPerc = String.valueOf(roundedDiscount) + "%";
				String wasPriceValueString = Utility.numberUniversalRule(wasPrice.getValue());
				formattedPriceValue = Utility.numberUniversalRule(formattedPriceValue);

				holder.price.setText(formattedPriceValue);
				holder.originalpricelayout.setVisibility(View.VISIBLE);
				holder.oldPrice.setVisibility(View.VISIBLE);
				holder.discountpercentView.setVisibility(View.VISIBLE);
				holder.oldPrice.setText(wasPriceValueString);
				holder.discountpercentView.setText("(" + discountPerc + " off)");
			} else {
				formattedPriceValue = Utility.numberUniversalRule(formattedPriceValue);
				holder.price.setText(formattedPriceValue);
			}
			// Strikes through whatever text oldPrice now holds, over its full length.
			content = new SpannableString(holder.oldPrice.getText().toString());
			content.setSpan(new StrikethroughSpan(), 0, holder.oldPrice.getText().toString().length(), 0);
			holder.oldPrice.setText(content);
		} else {
			holder.price.setVisibility(View.GONE);
		}


			// The outfit picture URL is preferred. When it is missing, the product's image list is
			// used, and if that list is also empty no image is loaded.
			holder.productImage.setVisibility(View.VISIBLE);
					// The bottom margin is 10dp in grid mode, with 20dp side margins otherwise.
					// Glide then loads the image scaled to 48x60dp, and FIT_XY stretches it to the
					// view bounds.
					if (product.getFnlColorVariantData() != null && product.getFnlColorVariantData().getOutfitPictureURL() != null) {
						String url = UrlHelper.getImageUrl(product.getFnlColorVariantData().getOutfitPictureURL());
						RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) holder.productImage.getLayoutParams();
						if (isGridLayout) {
							relativeParams.setMargins(0, 0, 0, Utility.dpToPx(10));
						} else {
							relativeParams.setMargins(Utility.dpToPx(20), 0, Utility.dpToPx(20), Utility.dpToPx(10));
						}
						holder.productImage.setLayoutParams(relativeParams);
						GlideAssist.getInstance().loadSrcImageWithRecyleImageViewWithScaling(mContext, url, holder.productImage, null, Utility.dpToPx(48), Utility.dpToPx(60));
						holder.productImage.setScaleType(ImageView.ScaleType.FIT_XY);
					} else {

						// The fallback picks the first image whose format is
						// "mobileProductListingImage" (case-insensitive). If none matches, it uses
						// the first image in the list.
						List<ProductImage> images = product.getImages();
						if (images != null && !images.isEmpty()) {
							String url = null;
							for (ProductImage image : images) {
								// The first match ends the search, so a later image in the same
								// format is ignored.
								if (image.getFormat().equalsIgnoreCase("mobileProductListingImage")) {
									url = UrlHelper.getImageUrl(image.getUrl());
									break;
								}
							}
							if (url == null) {
								url = UrlHelper.getImageUrl(images.get(0).getUrl());
							}
							RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) holder.productImage.getLayoutParams();
							if (isGridLayout) {
								relativeParams.setMargins(0, 0, 0, Utility.dpToPx(10));
							} else {
								relativeParams.setMargins(Utility.dpToPx(20), 0, Utility.dpToPx(20), Utility.dpToPx(10));
							}
							holder.productImage.setLayoutParams(relativeParams);
							GlideAssist.getInstance().loadSrcImageWithRecyleImageViewWithScaling(mContext, url, holder.productImage, null, Utility.dpToPx(48), Utility.dpToPx(60));
							holder.productImage.setScaleType(ImageView.ScaleType.FIT_XY);

						}
					}

	}


	/**
	 * Returns the default display's width in pixels. The size dialog compares it with the width of
	 * the size-button row.
	 */
	private int getScreenWidth(){
		DisplayMetrics metrics = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		return width;
	}


	/**
	 * Builds the size-format suffix that is added to the chosen size name, through the size_format
	 * string resource.
	 */
	private String getSizeFormat(Product product){


		// A null feature list skips the loop, and the method returns "".
		List<FeatureData> featureData = product.getFeatureData();
		sizeFormat = "";
		if(featureData!=null){
			for(FeatureData data : featureData){
				if(data.getName().equalsIgnoreCase("Size Format")){
					String value = data.getFeatureValues().get(0).getValue();
					sizeFormat = value;
				}
			}
		}

		// A product with no "Size Format" feature gets no format. When several entries match, the
		// last one wins, and only its first value is used.
		return sizeFormat.isEmpty()?"":UiUtils.getString(R.string.size_format,sizeFormat);
	}

	/**
	 * Opens a title-less dialog that lists the product's sizes. setSizeInfo builds the buttons
	 * before show(), and a pick updates the given row views. A touch outside the dialog does not
	 * dismiss it.
	 */
	public void handleProductSizeDetails(Context context, final AjioTextView sizeView, final RelativeLayout selectedsizelayout, final Product product, final AjioTextView bundleitemselectsizelabel){
		final Dialog sizeDialog = new Dialog(context);
		sizeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		sizeDialog.setContentView(R.layout.product_size_layout);
		setSizeInfo(sizeDialog,product, sizeView,selectedsizelayout,bundleitemselectsizelabel);
		sizeDialog.show();
		sizeDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Fills the size dialog. It first tries the FnlSizeVariant base option, then falls back to the
	 * product's variant options when that adds no button, and hides the size area if neither adds
	 * one. sizeOptionNotAvailable tracks whether any button was added.
	 */
	private void setSizeInfo(final Dialog sizeDialog, final Product mProduct, final AjioTextView sizeView, final RelativeLayout selectedsizelayout, final AjioTextView bundleitemselectsizelabel) {
		// A one-slot array, so the anonymous click listeners can share and reassign the currently
		// highlighted size button.
		final TextView[] prevSelectedButton = {null};
		ImageView cancelButton = (ImageView) sizeDialog.findViewById(R.id.iv_cancelsizeselection);
		RelativeLayout sizeParentLayout = (RelativeLayout) sizeDialog.findViewById(R.id.size_parent_layout);
		final HorizontalScrollView sizeScrollView = (HorizontalScrollView) sizeDialog.findViewById(R.id.size_scroll_view);
		final ImageButton prevSize = (ImageButton) sizeDialog.findViewById(R.id.prev_size);
		final ImageButton nextSize = (ImageButton) sizeDialog.findViewById(R.id.next_size);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sizeDialog.dismiss();
			}
		});
		final LinearLayout sizeButtons = (LinearLayout) sizeDialog.findViewById(R.id.size_buttons_layout);
		boolean sizeOptionNotAvailable = true;
		// Runs once after the first layout pass, because it unregisters itself. The prev/next
		// arrows show only when the laid-out button row is wider than the screen.
		sizeButtons.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				sizeButtons.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				if (sizeButtons.getWidth() > getScreenWidth()) {
					prevSize.setVisibility(View.VISIBLE);
					nextSize.setVisibility(View.VISIBLE);
				} else {
					prevSize.setVisibility(View.GONE);
					nextSize.setVisibility(View.GONE);
				}
			}
		});
		// The arrows scroll the horizontal list by 100 pixels per tap, left or right.
		prevSize.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sizeScrollView.scrollBy(-100, 0);
			}
		});

		nextSize.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sizeScrollView.scrollBy(100, 0);
			}
		});
		// Only options whose variant type is exactly "FnlSizeVariant" produce buttons here.
		for (ProductOption option : mProduct.getBaseOptions()) {
			if (option.getVariantType().equals("FnlSizeVariant")) {
				ProductOptionItem selected = option.getSelected();
				// Clears earlier buttons for each matching option, so when several options match,
				// only the last one's buttons remain.
				sizeButtons.removeAllViews();
				for (ProductOptionItem item : option.getOptions()) {
					List<ProductOptionVariant> entries = item.getVariantOptionQualifiers();
					final TextView sizeButton = new TextView(mContext);
					// An item with a stock level of zero or less gets a disabled, non-clickable
					// button with the out-of-stock background.
					boolean stock = (item.getStock().getStockLevel() > 0) ? true : false;
					final int sizeViewSize = Utility.dpToPx(40);
					sizeButton.setTag(item.getCode());
					sizeButton.setGravity(Gravity.CENTER);
					// Marks the button that matches the option's current selection by item code.
					// It is recorded as the previous selection below, but its look is not changed
					// to selected.
					boolean selectedCode = (selected != null && selected.getCode().equals(item.getCode()));
					sizeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

					// This counter restarts for each item, so finalSizeOptionCount counts the
					// "size" qualifiers seen so far within this one item.
					int sizeOptionCount = 0;
					for (int index = 0; index < entries.size(); index++) {
						final ProductOptionVariant optionVariant = entries.get(index);
						if (optionVariant.getQualifier().equalsIgnoreCase("size")) {
							sizeOptionCount++;
							final String buttonText = optionVariant.getValue().trim();
							sizeButton.setText(buttonText);
							sizeButton.setTextColor(UiUtils.getColor(R.color.blue));
							final LinearLayout.LayoutParams params;
							if (!stock) {
								sizeButton.setClickable(false);
								sizeButton.setEnabled(false);
								// Labels longer than 3 characters get the wide "one size" drawable
								// and wrap-content size. Shorter labels get a fixed 40dp square.
								if(buttonText.length()>3){
									sizeButton.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable_one_size);
									params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
								}else {
									sizeButton.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable);
									params = new LinearLayout.LayoutParams(sizeViewSize, sizeViewSize);
								}
							} else {
								if(buttonText.length()>3){
									sizeButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
									params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
								}else {
									sizeButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
									params = new LinearLayout.LayoutParams(sizeViewSize, sizeViewSize);
								}
							}
							if (selectedCode) {
								prevSelectedButton[0] = sizeButton;
							}
							UiUtils.setLeftMargin(params, Utility.dpToPx(10));
							// Copied into a final local so the click listener can read the count
							// at the time the button was built.
							final int finalSizeOptionCount = sizeOptionCount;
							sizeButton.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// A tap highlights this button in white on the selected
									// background. When finalSizeOptionCount is above 1, it also
									// restores the previous button to the unselected look.
									if (prevSelectedButton[0] != sizeButton || prevSelectedButton.length == 1) {
										if(buttonText.length()>3){
											sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
										}else {
											sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable);
										}
										sizeButton.setTextColor(UiUtils.getColor(R.color.white));
										if (finalSizeOptionCount > 1) {
											if(prevSelectedButton[0].getText().toString().length()>3){
												prevSelectedButton[0].setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
											}else {
												prevSelectedButton[0].setBackgroundResource(R.drawable.disselected_size_shape_drawable);
											}
											prevSelectedButton[0].setTextColor(UiUtils.getColor(R.color.blue));
										}
										prevSelectedButton[0] = sizeButton;
										// The stored size text is the size_info string formatted
										// with the raw value. It is replaced by SizeMap's mapping
										// when one exists, and the product's size format is
										// appended after it.
										String sizeSelected = String.format(UiUtils.getString(R.string.size_info), optionVariant.getValue());
										String sizeName = SizeMap.getSize(sizeSelected.trim()) != null ? SizeMap.getSize(sizeSelected.trim()) : sizeSelected;
										String sizeNameWSizeFormat = sizeName+getSizeFormat(mProduct);
										// The button's tag holds the option item code. It is saved
										// as the selected size code, next to the display text.
										mProduct.setSelectedSize(sizeNameWSizeFormat);
										mProduct.setSelectedProductSizeCode((String)v.getTag());

										if(mProduct.getSelectedSize() !=null && !mProduct.getSelectedSize().isEmpty()){
											selectedsizelayout.setVisibility(View.VISIBLE);
											bundleitemselectsizelabel.setVisibility(View.GONE);
											sizeView.setText(mProduct.getSelectedSize());
										}else{
											selectedsizelayout.setVisibility(View.GONE);
											bundleitemselectsizelabel.setVisibility(View.VISIBLE);
											sizeView.setText("");
										}
										// Rebinds all rows and the footer so they reflect the new
										// size, then closes the dialog.
										notifyDataSetChanged();
										sizeDialog.dismiss();
									}

								}
							});
							sizeButtons.addView(sizeButton, params);
							// Set to false once any button is added, so the variant-option
							// fallback below is skipped.
							sizeOptionNotAvailable = false;
						}

					}
				}
			}
		}
		// Fallback path. It runs only when no base option produced a button, and it builds buttons
		// from each variant option's "size" qualifiers instead.
		if (sizeOptionNotAvailable && mProduct.getVariantOptions() != null) {
			sizeButtons.removeAllViews();
			int sizeOptionCount = 0;
			// Unlike the path above, sizeOptionCount here builds up across all variant options.
			// Only the first button built has a count of 1.
			for (ProductOptionItem variantOption : mProduct.getVariantOptions()) {
				List<ProductOptionVariant> variants = variantOption.getVariantOptionQualifiers();
				for (final ProductOptionVariant eachVariant : variants) {
					if (eachVariant.getQualifier().equalsIgnoreCase("size")) {
						sizeOptionCount = sizeOptionCount + 1;
						final TextView sizeButton = new TextView(mContext);
						final boolean stock = (variantOption.getStock().getStockLevel() > 0) ? true : false;
						final String buttonText = eachVariant.getValue().trim();
						LinearLayout.LayoutParams params;
						final int sizeViewSize = Utility.dpToPx(40);
						final int finalSizeOptionCount = sizeOptionCount;
						//*******************for one size***********************//
						boolean isOneSizeOption = (mProduct.getVariantOptions().size()==1)?true:false;
						// One-size detection applies only when there is exactly one variant option
						// and its label matches one of the listed one-size or storage labels. Most
						// of these are compared with spaces removed and ignoring case, so "One
						// Size" matches "ONESIZE".
						if(isOneSizeOption){
							isOneSizeOption = buttonText.equalsIgnoreCase("FS") || buttonText.replace(" ","").equalsIgnoreCase("ONESIZE")||
									buttonText.replace(" ","").equalsIgnoreCase("FULLSIZE") ||buttonText.replace(" ","").equalsIgnoreCase("ONESI")||
									buttonText.equalsIgnoreCase("OS") ||
									buttonText.replace(" ","").equalsIgnoreCase("FREESIZE") || buttonText.replace(" ","").equalsIgnoreCase("128GB") ||
									buttonText.replace(" ","").equalsIgnoreCase("32GB") || buttonText.replace(" ","").equalsIgnoreCase("4GB") || buttonText.replace(" ","").equalsIgnoreCase("256GB");
						}

							if (!stock) {
								sizeButton.setClickable(false);
								sizeButton.setEnabled(false);
								if(buttonText.length()>3){
									sizeButton.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable_one_size);
									params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
								}else {
									sizeButton.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable);
									params = new LinearLayout.LayoutParams(sizeViewSize, sizeViewSize);
								}
							} else {
								if(buttonText.length()>3){
									sizeButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
									params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
								}else {
									sizeButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
									params = new LinearLayout.LayoutParams(sizeViewSize, sizeViewSize);
								}
							}
							sizeButton.setTag(variantOption.getCode());
							sizeButton.setGravity(Gravity.CENTER);
							sizeButton.setText(buttonText);
							sizeButton.setTextColor(UiUtils.getColor(R.color.blue));
							// A one-size button is recorded as the current selection, and the
							// product's code is replaced with that variant's code, the button's
							// tag.
							if (isOneSizeOption) {
								prevSelectedButton[0] = sizeButton;
								mProduct.setCode((String) sizeButton.getTag());
							}

							UiUtils.setLeftMargin(params, Utility.dpToPx(10));
							sizeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
							sizeButton.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Same selection handling as in the base-option path, except
									// the previous button is restyled only when it exists and this
									// is not the first button built.
									if (prevSelectedButton[0] != sizeButton || prevSelectedButton.length == 1) {
										if(buttonText.length()>3){
											sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
										}else {
											sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable);
										}
										sizeButton.setTextColor(UiUtils.getColor(R.color.white));
										if (prevSelectedButton[0] != null && finalSizeOptionCount > 1) {
											if(prevSelectedButton[0].getText().toString().length()>3){
												prevSelectedButton[0].setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
											}else {
												prevSelectedButton[0].setBackgroundResource(R.drawable.disselected_size_shape_drawable);
											}
											prevSelectedButton[0].setTextColor(UiUtils.getColor(R.color.blue));
										}
										prevSelectedButton[0] = sizeButton;
										String sizeSelected = String.format(UiUtils.getString(R.string.size_info), eachVariant.getValue());
										String sizeName = SizeMap.getSize(sizeSelected.trim()) != null ? SizeMap.getSize(sizeSelected.trim()) : sizeSelected;
										String sizeNameWSizeFormat = sizeName+getSizeFormat(mProduct);
										mProduct.setSelectedSize(sizeNameWSizeFormat);
										mProduct.setSelectedProductSizeCode((String)v.getTag());

										if(mProduct.getSelectedSize() !=null && !mProduct.getSelectedSize().isEmpty()){
											selectedsizelayout.setVisibility(View.VISIBLE);
											bundleitemselectsizelabel.setVisibility(View.GONE);
											sizeView.setText(mProduct.getSelectedSize());
										}else{
											selectedsizelayout.setVisibility(View.GONE);
											bundleitemselectsizelabel.setVisibility(View.VISIBLE);
											sizeView.setText("");
										}
										notifyDataSetChanged();
										sizeDialog.dismiss();
									}

								}
							});
							// Added with a 10dp left margin set just above, and the same dp-based
							// params decide the button's size.
							sizeButtons.addView(sizeButton, params);
							sizeOptionNotAvailable = false;
						}

				}
			}
		}
		// Hides the whole size area when no button was added from either path.
		if (sizeOptionNotAvailable) {
			sizeButtons.setVisibility(View.GONE);
			sizeScrollView.setVisibility(View.GONE);
			sizeParentLayout.setVisibility(View.GONE);
		} else {
			sizeButtons.setVisibility(View.VISIBLE);
			sizeScrollView.setVisibility(View.VISIBLE);
			sizeParentLayout.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Holds the footer views for the primary product line, the combo discount line, the list of
	 * selected items and the totals.
	 */
	static class FooterViewHolder extends RecyclerView.ViewHolder {

		AjioTextView totalpricevalueView;
		AjioTextView originalpricevalueView;
		AjioTextView discountpercentvalueView;
		AjioTextView primaryproductnameView;
		AjioTextView primaryproductoriginalpriceView;
		AjioTextView primaryproductfinalpriceView;
		AjioTextView discountvalueView;
		LinearLayout selectedbundleitemspricelayout;
		RelativeLayout comboofferdiscountlayout;
		RelativeLayout primaryproductpricelayout;
		LinearLayout totalpricelayout;

		public FooterViewHolder(View itemView) {
			super(itemView);
			totalpricevalueView= (AjioTextView) itemView.findViewById(R.id.tv_totalpricevalue);
			originalpricevalueView= (AjioTextView) itemView.findViewById(R.id.tv_originalpricevalue);
			discountpercentvalueView= (AjioTextView) itemView.findViewById(R.id.tv_discountpercentvalue);
			primaryproductnameView= (AjioTextView) itemView.findViewById(R.id.tv_primaryproductname);
			primaryproductoriginalpriceView= (AjioTextView) itemView.findViewById(R.id.tv_primaryproductoriginalprice);
			primaryproductfinalpriceView= (AjioTextView) itemView.findViewById(R.id.tv_primaryproductfinalprice);
			discountvalueView= (AjioTextView) itemView.findViewById(R.id.tv_discountvalue);
			selectedbundleitemspricelayout = (LinearLayout) itemView.findViewById(R.id.selectedbundleitemspricelayout);
			comboofferdiscountlayout = (RelativeLayout) itemView.findViewById(R.id.comboofferdiscountlayout);
			primaryproductpricelayout = (RelativeLayout) itemView.findViewById(R.id.primaryproductpricelayout);
			totalpricelayout = (LinearLayout) itemView.findViewById(R.id.totalpricelayout);
		}
	}

	/**
	 * Rebuilds the footer from the Encapsule on each bind. It first decides whether any bundle
	 * item is selected, then sets the primary product's finalPrice, and only then calls
	 * updateTotalPrice, which reads that finalPrice.
	 */
	private void updateFooterView(FooterViewHolder footerViewHolder){
		footerViewHolder.primaryproductnameView.setText(encapsule.getPrimaryProduct().getName());
		// The loop stops at the first selected bundle item, because any one selection turns the
		// combo discount on.
		boolean bundleItemSelected = false;
		for(int i=0;i<encapsule.getBundleProducts().size();i++){
			if (encapsule.getBundleProducts().get(i).isSelected()) {
				bundleItemSelected = true;
				break;
			}
		}

		// With a selection, the bundle discount is shown as "-₹" followed by the amount, and the
		// primary product's price line is computed against that discount.
		if(bundleItemSelected){
			footerViewHolder.comboofferdiscountlayout.setVisibility(View.VISIBLE);
			String discountedValue = ""+encapsule.getBundleDiscount();
			String originalprice = "";
			String firstIndicator = "-\u20B9";
			footerViewHolder.discountvalueView.setText(firstIndicator + Utility.getCorrectedNumber(discountedValue));
			// The struck-through original price shows only when the first variant option's was
			// price is greater than the current price.
			if (encapsule.getPrimaryProduct().getVariantOptions() != null && encapsule.getPrimaryProduct().getVariantOptions().get(0).getWasPriceData() != null && Double.valueOf(encapsule.getPrimaryProduct().getVariantOptions().get(0).getWasPriceData().getValue()) > Double.parseDouble(encapsule.getPrimaryProduct().getPrice().getValue())) {
				footerViewHolder.primaryproductoriginalpriceView.setVisibility(View.VISIBLE);
				originalprice = encapsule.getPrimaryProduct().getVariantOptions().get(0).getWasPriceData().getValue();
				String indicator = "\u20B9";
				footerViewHolder.primaryproductoriginalpriceView.setText(indicator + Utility.getCorrectedNumber(originalprice));
				footerViewHolder.primaryproductoriginalpriceView.setPaintFlags(footerViewHolder.primaryproductoriginalpriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			} else {
				footerViewHolder.primaryproductoriginalpriceView.setVisibility(View.GONE);
			}

			// The stored finalPrice is the price minus the bundle discount. For a price of 1000
			// and a discount of 150 it is 850, while the text below still shows the undiscounted
			// 1000.
			double
				price=Double.parseDouble(encapsule.getPrimaryProduct().getPrice().getValue());
			double bundleDiscount= encapsule.getBundleDiscount();
			double finalprice = price - bundleDiscount;
			encapsule.getPrimaryProduct().setFinalPrice(finalprice);
			footerViewHolder.primaryproductfinalpriceView.setText("\u20B9"+Utility.getCorrectedNumber(encapsule.getPrimaryProduct().getPrice().getValue()));
			footerViewHolder.originalpricevalueView.setVisibility(View.VISIBLE);
			footerViewHolder.discountpercentvalueView.setVisibility(View.VISIBLE);
		}else{
			// With nothing selected there is no combo discount. The primary product's finalPrice
			// is its plain price, and the total's original price and percent views are hidden.
			footerViewHolder.comboofferdiscountlayout.setVisibility(View.GONE);
			footerViewHolder.primaryproductoriginalpriceView.setVisibility(View.GONE);
			footerViewHolder.primaryproductfinalpriceView.setText("\u20B9"+Utility.getCorrectedNumber(encapsule.getPrimaryProduct().getPrice().getFormattedValue()));
			encapsule.getPrimaryProduct().setFinalPrice(Double.parseDouble(encapsule.getPrimaryProduct().getPrice().getValue()));
			footerViewHolder.originalpricevalueView.setVisibility(View.GONE);
			footerViewHolder.discountpercentvalueView.setVisibility(View.GONE);
		}

		// The selected-items list is cleared and rebuilt on each bind, so deselected items drop
		// out. It stays hidden when no item is selected.
		footerViewHolder.selectedbundleitemspricelayout.removeAllViews();
		footerViewHolder.selectedbundleitemspricelayout.setVisibility(View.GONE);
		for(int i=0;i<encapsule.getBundleProducts().size();i++){
			Product product = encapsule.getBundleProducts().get(i);
			if (product.isSelected()) {
				footerViewHolder.selectedbundleitemspricelayout.setVisibility(View.VISIBLE);
				// Inflated with no parent and then added to the list. Each selected item gets its
				// own name and price line.
				View bundleItemPriceView = LayoutInflater.from(mContext).inflate(R.layout.bundle_selected_items_layout, null);
				footerViewHolder.selectedbundleitemspricelayout.addView(bundleItemPriceView);
				AjioTextView nameView= (AjioTextView) bundleItemPriceView.findViewById(R.id.tv_itemname);
				AjioTextView priceView= (AjioTextView) bundleItemPriceView.findViewById(R.id.tv_itemprice);
				nameView.setText(product.getName());
				String productPrice=product.getPrice().getFormattedValue();
				String indicator = "\u20B9";
				priceView.setText(indicator + Utility.getCorrectedNumber(productPrice));
			}
		}
		footerViewHolder.primaryproductpricelayout.setVisibility(View.VISIBLE);
		footerViewHolder.totalpricelayout.setVisibility(View.VISIBLE);
		// Must run after finalPrice is set above, because the total includes the primary product's
		// finalPrice.
		updateTotalPrice(footerViewHolder.totalpricevalueView,footerViewHolder.discountpercentvalueView,footerViewHolder.originalpricevalueView);

	}

	/**
	 * Computes the footer totals. The total is the sum of the selected bundle prices plus the
	 * primary finalPrice. The original is the primary's was or current price plus the selected
	 * bundle items' was prices, and the percent off is derived from those two.
	 */
	private void updateTotalPrice(AjioTextView totalPriceView, AjioTextView totalPercenDiscountView,
	        AjioTextView totalOriginalPriceView) {
		double dTotalBundlePrice = 0;
		double dTotalWasBundlePrice = 0;

		for(int i=0;i<encapsule.getBundleProducts().size();i++){
			Product product = encapsule.getBundleProducts().get(i);
			if (product.isSelected()) {
				// Only selected bundle items count toward the totals, and prices are parsed from
				// their string values as double.
				dTotalBundlePrice += Double.parseDouble(product.getPrice().getValue());
				Price price;
					// An item's was price comes from its first variant option when present, and
					// its current price is used otherwise, so an item with no markdown adds the
					// same amount to both sums.
					if (product.getVariantOptions() != null && product.getVariantOptions().get(0).getWasPriceData() != null) {
						price = product.getVariantOptions().get(0).getWasPriceData();
					} else {
						price = product.getPrice();
					}
				dTotalWasBundlePrice += Double.parseDouble(price.getValue());
			}
		}
		// Adds the primary finalPrice, which already has the bundle discount taken off when any
		// item is selected.
		dTotalBundlePrice += encapsule.getPrimaryProduct().getFinalPrice();
		double dBundleOriginalPrice;
		String indicator = "Rs. ";

		totalPriceView.setText(indicator + Utility.getCorrectedNumber(String.valueOf(dTotalBundlePrice)));
		// The primary product's was price is used only when it exceeds its own price. Otherwise its
		// current price is used.
		if (encapsule.getPrimaryProduct().getVariantOptions() != null && encapsule.getPrimaryProduct().getVariantOptions().get(0).getWasPriceData() != null && Double.valueOf(encapsule.getPrimaryProduct().getVariantOptions().get(0).getWasPriceData().getValue()) > Double.parseDouble(encapsule.getPrimaryProduct().getPrice().getValue())) {
			dBundleOriginalPrice = Double.valueOf(encapsule.getPrimaryProduct().getVariantOptions().get(0).getWasPriceData().getValue());
		} else {
			dBundleOriginalPrice = Double.parseDouble(encapsule.getPrimaryProduct().getPrice().getValue());
		}
		// Worked example: primary price 1000, was 1200, discount 150, so its finalPrice is 850.
		// With one selected item at 500 (was 700), the total is 500 + 850 = 1350 and the original
		// is 1200 + 700 = 1900.
		dBundleOriginalPrice += dTotalWasBundlePrice;
		double wasPriceValue = dBundleOriginalPrice;
		double priceValue = dTotalBundlePrice;
		// Continuing the example: (1900 - 1350) / 1900 * 100 = 28.9, which rounds to 29 and is
		// shown as "(29% off)".
		int roundedDiscount = (int) Math.round((wasPriceValue - priceValue) / wasPriceValue * 100.0);
		String discountPerc = String.valueOf(roundedDiscount) + "%";
		totalPercenDiscountView.setText("("+discountPerc + " off)");
		// The original total is shown without a currency prefix and is struck through over its
		// full length.
		totalOriginalPriceView.setText(Utility.getCorrectedNumber(String.valueOf(dBundleOriginalPrice)));
		SpannableString content = new SpannableString(totalOriginalPriceView.getText().toString());
		content.setSpan(new StrikethroughSpan(), 0, totalOriginalPriceView.getText().toString().length(), 0);
		totalOriginalPriceView.setText(content);
	}

}
