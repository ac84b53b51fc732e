/*
 * A paged product grid: each list element becomes a row showing the product's name, brand, price,
 * discount and image, and a footer row follows the items. Binding the footer asks the
 * LoadMoreListener for the next page, so scrolling to the end drives paging. The row holders read
 * the adapter's shared list, layout flags and listeners. Clicking a row returns the Product to
 * OnProductClickListener. Clicking the closet button either opens the login dialog or forwards the
 * color group to handleClosetAdd.
 */
package com.vallelia.ajio.ondemand.collections.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.HeaderRecyclerViewAdapter;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductFnlColorVariantData;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.home.HomeActivity;
import com.vallelia.ajio.view.plp.ProductListFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LoadMoreProductListAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder> {

	/**
	 * Inflated from the application context rather than the constructor's context.
	 */
	private final LayoutInflater mInflater;
	private final OnProductClickListener mOnProductClickListener;
	private final Context mContext;
	/**
	 * Kept by reference, so setModel changes the caller's list in place; every element must be a
	 * Product, since binding and clicks cast it.
	 */
	private List<Object> objects;
	private final LoadMoreListener mloadMoreListener;
	/**
	 * Holds the most recently inflated footer view; it stays null until the footer holder is first
	 * created, which the show and hide methods check for.
	 */
	private View loadMoreViewHolderRowView;
	/**
	 * When true, rows show the outfit picture instead of the product listing image.
	 */
	private boolean outfitType = true;
	private boolean isGridLayout;
	private handleClosetAdd closetAdd;

	private static final String URL_PREFIX_BASE_URL = UrlHelper.getBaseUrl() + "/";

	public LoadMoreProductListAdapter(Context context,
			ProductListFragment fragment,
			final List<Object> objects,
			final OnProductClickListener onProductClickListener,
			final LoadMoreListener loadMoreListener,
			boolean isGridLayout,
			boolean outfitType, handleClosetAdd closetAdd) {
		this.mContext = context;
		this.objects = objects;
		this.mOnProductClickListener = onProductClickListener;
		this.mInflater = (LayoutInflater) AJIOApplication.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mloadMoreListener = loadMoreListener;
		this.outfitType = outfitType;
		this.isGridLayout = isGridLayout;
		this.closetAdd = closetAdd;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(final ViewGroup parent, final int viewType) {
		// Paired with useHeader returning false, so no header holder is built.
		return null;
	}

	@Override
	public boolean useHeader() {
		return false;
	}

	@Override
	public void onBindHeaderView(final RecyclerView.ViewHolder holder, final int position) {
	}

	//Views that are created as recycled
	@Override
	public RecyclerView.ViewHolder onCreateBasicItemViewHolder(final ViewGroup parent, final int viewType) {
		final View convertView = mInflater.inflate(R.layout.product_list_layout_row_gridview, parent, false);
		final ViewHolder viewHolder = new ViewHolder(convertView, mOnProductClickListener);
		return viewHolder;
	}

	@Override
	public RecyclerView.ViewHolder onCreateFooterViewHolder(final ViewGroup parent, final int viewType) {
		// Storing the footer view here lets showFooterProgressView and hideFooterProgressView
		// toggle it outside of binding.
		loadMoreViewHolderRowView = mInflater.inflate(R.layout.productlistfooter, parent, false);
		return new LoadMoreViewHolder(loadMoreViewHolderRowView);
	}

	public void showFooterProgressView()
	{
		if(loadMoreViewHolderRowView != null)
			this.loadMoreViewHolderRowView.setVisibility(View.VISIBLE);
	}
	public void hideFooterProgressView()
	{
		if(loadMoreViewHolderRowView != null)
			this.loadMoreViewHolderRowView.setVisibility(View.GONE);
	}
	@Override
	public boolean useFooter() {
		return true;
	}

	@Override
	public int getBasicItemCount() {
		return objects != null ? objects.size() : 0;
	}

	@Override
	public int getItemCount() {
		// With headers off and the footer on, the count is the item count plus one; 20 products
		// give 21.
		int itemCount = getBasicItemCount();
		if (this.useHeader()) {
			itemCount++;
		}
		if (this.useFooter()) {
			itemCount++;
		}
		return itemCount;
	}

	@Override
	public int getBasicItemType(final int position) {
		// Returns the position itself, so no two rows share a type value.
		return position;
	}

	private void navigateToLoginScreen(BaseActivity.REQUESTTYPE requestType) {
		((HomeActivity)mContext).showLoginDialog(requestType);
	}


	@Override
	public void onBindBasicItemView(final RecyclerView.ViewHolder baseHolder, final int position) {

		String exclusiveDateStr = null;
	Date exclusiveDate  = null;
	Date currentDate = null;

		ViewHolder holder = (ViewHolder) baseHolder;
		// Assumes a non-null list holding a Product at every position.
		Product product = (Product)objects.get(position);
		String productName = product.getName();
		String productPrice = "0";
		if (product.getPrice() != null)
		{
			// Falls back to "0" when the price is missing, though the price view is then hidden
			// below.
			productPrice = Utility.getCorrectedNumber(product.getPrice().getFormattedValue());
		}
		// The color group is stored as the row's item code, used both for closet adds and as the
		// product code on click.
		holder.setItemCode(product.getFnlColorVariantData().getColorGroup());
		holder.name.setText(productName);
		holder.brandName.setText(product.getFnlColorVariantData().getBrandName());
		// Remembered so the click handler can look the product up in the shared list.
		holder.productPosition = position;
		// check the date here
		 exclusiveDateStr = product.getFnlColorVariantData().getExclusiveTill();
		if(exclusiveDateStr!=null)
		{
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd'T'HH:mm:ss");
			try {
				// If parsing fails, exclusiveDate stays null and the exclusive label is hidden.
				exclusiveDate = formatter.parse(exclusiveDateStr);
				currentDate = new Date();
			} catch (ParseException e) {
				AppUtils.logExceptionInFabric(e);
				Log.getStackTraceString(e);
			}
		}

		if(exclusiveDate!=null  &&  currentDate != null){
			// The label shows only while the current time is strictly before the exclusive-till
			// time.
			if (currentDate.compareTo(exclusiveDate) < 0)
			{
				holder.exclusive.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.exclusive.setVisibility(View.GONE);
			}
		}else {
			holder.exclusive.setVisibility(View.GONE);
		}
		if (product.getPrice() != null)
		{
			holder.price.setText("\u20B9"+String.valueOf(productPrice));
			holder.price.setVisibility(View.VISIBLE);
			Price prices = product.getPrice();
			Price dealPrices = product.getWasPriceData();
			// The old price appears only when a was-price exists and is strictly greater than the
			// current price; equal or lower values hide it.
			if (product.getPrice() != null && dealPrices!=null && Float.valueOf(dealPrices.getValue()).compareTo(Float.valueOf(prices.getValue())) > 0)
			{
				holder.oldPrice.setVisibility(View.VISIBLE);

				float offerPrice = Float.parseFloat(product.getPrice().getValue());
				float actualPrice = Float.parseFloat(dealPrices.getValue());
				// The discount is computed as a fraction of the was-price: was 1000 and price 750
				// give (1000-750)/1000*100 = 25.0 before correction.
				String discountPercent = Utility.getCorrectedNumber(Float.toString(((actualPrice-offerPrice)/actualPrice)*100))+"%";
				String wasPrice = "\u20B9"+Utility.getCorrectedNumber(dealPrices.getValue());
				String oldPrice = wasPrice + " (" + discountPercent + " off)";
				// SPANNABLE buffer type makes getText return a Spannable that the spans below can
				// mark.
				holder.oldPrice.setText(oldPrice, TextView.BufferType.SPANNABLE);
				Spannable spannableText = (Spannable) holder.oldPrice.getText();
				// strike through the old price, colour the discount part
				spannableText.setSpan(new StrikethroughSpan(), 0, wasPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Starting one past the was-price skips the space, so the color covers only the
				// parenthesized discount text.
				spannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#B09975")), wasPrice.length() + 1, spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			else
				holder.oldPrice.setVisibility(View.GONE);
		}
		else
		{
			holder.price.setVisibility(View.GONE);
			holder.oldPrice.setVisibility(View.GONE);
		}

		// Made visible even when no image URL is found below, in which case the previous content
		// of a reused view is not replaced.
		holder.productImage.setVisibility(View.VISIBLE);

		if(!outfitType){
			List<ProductImage> images = product.getImages();
			String productUrl = null;
			if (images != null && !images.isEmpty()) {
				for (final ProductImage image : images) {
					// Prefers the first image whose format matches "mobileProductListingImage"
					// ignoring case; if none matches, the first image is used.
					if (image.getFormat().equalsIgnoreCase("mobileProductListingImage")) {
						productUrl = image.getUrl();
						break;
					}
				}
				if (productUrl == null)
					productUrl = images.get(0).getUrl();
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.productImage.getLayoutParams();
				// Grid rows keep only a 10dp bottom margin; list rows also get 20dp side margins.
				if (isGridLayout) {
					layoutParams.setMargins(0,0,0, Utility.dpToPx(10));
				} else {
					layoutParams.setMargins(Utility.dpToPx(20), 0, Utility.dpToPx(20), Utility.dpToPx(10));
				}
				holder.productImage.setLayoutParams(layoutParams);
				String url = UrlHelper.getImageUrl(productUrl);
				GlideAssist.getInstance().loadSrcImageWithRecyleDrawable(mContext, url, holder.productImage, null);
				holder.productImage.setScaleType(ImageView.ScaleType.FIT_XY);
			}

		}else{
			String outfitUrl = product.getFnlColorVariantData().getOutfitPictureURL();
			outfitUrl =  UrlHelper.getImageUrl(outfitUrl);
			GlideAssist.getInstance().loadSrcImageWithRecyleDrawable(mContext, outfitUrl, holder.productImage, null);
			holder.productImage.setScaleType(ImageView.ScaleType.FIT_XY);
		}

		ProductFnlColorVariantData fnlColorVariantData = product.getFnlColorVariantData();
		// Shows the offer marker only when the color-variant data exists and reports all
		// promotions.
		if (fnlColorVariantData != null && fnlColorVariantData.isAllPromotions()){
			holder.offerTv.setVisibility(View.VISIBLE);
		}
		else{
			holder.offerTv.setVisibility(View.GONE);
		}
	}


	@Override
	public void onBindFooterView(final RecyclerView.ViewHolder baseHolder, final int position) {
		LoadMoreViewHolder holder = (LoadMoreViewHolder) baseHolder;
		// Both footer views start hidden so a reused footer does not keep an earlier state.
		holder.progressbarLayout.setVisibility(View.GONE);
		holder.staytunedMessageView.setVisibility(View.GONE);
		//paging
		if (mloadMoreListener != null && !mloadMoreListener.isLoading())
		{
			// Requests the next page only when no load is running; the progress view then shows
			// unless the listener reports the last page, which shows the stay-tuned message
			// instead.
			mloadMoreListener.loadmore();
			holder.progressbarLayout.setVisibility(View.VISIBLE);
			if(mloadMoreListener.isLastPage())
			{
				holder.progressbarLayout.setVisibility(View.GONE);
				holder.staytunedMessageView.setVisibility(View.VISIBLE);
			}
			else
				holder.staytunedMessageView.setVisibility(View.GONE);
		}
		else if (mloadMoreListener != null && !mloadMoreListener.isLastPage())
			holder.progressbarLayout.setVisibility(View.VISIBLE);
	}

	public void setModel(List<Object> objects2)
	{
		// Replaces contents of the shared list without notifying the RecyclerView; callers must
		// trigger the refresh.
		objects.clear();
		objects.addAll(objects2);
	}

	public void setOutfitType(boolean outfitType){
		this.outfitType = outfitType;
		// Rebinds every row so the image source switches at once.
		notifyDataSetChanged();
	}

	public void setGridLayout(boolean isGridLayout) {
		// Unlike setOutfitType, this does not request a rebind; the value applies to rows bound or
		// created afterwards, and holder creation reads it to decide whether to look up the parent
		// layout.
		this.isGridLayout = isGridLayout;
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
		public RelativeLayout parentLayout = null;
		public AjioAspectRatioImageView productImage = null;

		public AjioTextView brandName = null;
		public AjioTextView exclusive = null;
		public AjioTextView name = null;

		public TextView price = null;
		public TextView oldPrice;
		public AjioCircularImageView closetButton;
		private OnProductClickListener onProductClickListener;
		private String itemCode;
		public int productPosition;
		private ImageView offerTv;
		public ViewHolder(View view, OnProductClickListener onProductClickListener) {
			super(view);
			this.onProductClickListener = onProductClickListener;
			// Reads the adapter's current layout flag at creation time, so parentLayout stays null
			// for holders made in grid mode.
			if (!isGridLayout) {
				this.parentLayout = (RelativeLayout) view.findViewById(R.id.parent_layout);
			}
			this.productImage = (AjioAspectRatioImageView) view.findViewById(R.id.img_product);
			this.brandName = (AjioTextView) view.findViewById(R.id.item_brand);
			this.exclusive = (AjioTextView) view.findViewById(R.id.item_exclusive);
			this.name = (AjioTextView) view.findViewById(R.id.item_name);
			this.price = (TextView) view.findViewById(R.id.item_price);
			this.oldPrice = (TextView) view.findViewById(R.id.item_old_price);
			this.closetButton = (AjioCircularImageView) view.findViewById(R.id.save_to_list_circle);
			this.closetButton.setVisibility(View.VISIBLE);
			this.closetButton.setOnClickListener(this);
			view.setOnClickListener(this);
			offerTv = (ImageView) view.findViewById(R.id.offer_tv);
		}
		@Override
		public void onClick(final View view) {
			if(view.getId() == R.id.save_to_list_circle){
				// Offline users are sent to the login dialog with a closet request type instead of
				// adding the item.
				if(!AJIOApplication.getContentServiceHelper().isUserOnline())
				{
					navigateToLoginScreen(BaseActivity.REQUESTTYPE.CLOSET_REQUEST);
				}
				else if(closetAdd!=null){
					// saving items to closet
					closetAdd.addToCloset(itemCode,1);
				}
			}else {
				if (this.onProductClickListener != null && objects != null) {
					Product product = (Product) objects.get(productPosition);

					if (product != null) {
						// Overwrites the product's code with the color group before handing it to
						// the listener, changing the element in the shared list.
						product.setCode(itemCode);
						this.onProductClickListener.onItemClicked(product);
					}
				}
			}
		}
		public void setItemCode(String itemCodeStr){
			itemCode = itemCodeStr;
		}
	}
	static class LoadMoreViewHolder extends RecyclerView.ViewHolder
	{
		private AjioTextView staytunedMessageView;
		private FrameLayout progressbarLayout;
		public LoadMoreViewHolder(View itemView) {
			super(itemView);
			// Both views live in the footer layout and are toggled by onBindFooterView.
			this.staytunedMessageView = (AjioTextView) itemView.findViewById(R.id.tv_productliststaytunedmessage);
			this.progressbarLayout = (FrameLayout) itemView.findViewById(R.id.filter_framelayout_hybris);
		}
	}

	public interface OnProductClickListener{

		void onItemClicked(Product product);

	}

	public interface LoadMoreListener {
		void loadmore();
		/**
		 * Declared for implementers; this adapter does not call it.
		 */
		boolean hasLoadMore();
		boolean isLoading();
		boolean isLastPage();
	}

	public interface handleClosetAdd{
		/**
		 * Receives the color group, not a product code, together with the quantity.
		 */
		public void addToCloset(String colorGroup,int quantity);
	}

}
