/*
 * Shows a read-only list of items in a return request. Each row displays the product of the
 * entry's return order entry with image, name, colour, size, a status text and an optional status
 * drawable from StatusHelper, plus the returned quantity from the outer entry. Rows are recycled
 * through a ViewHolder kept in the view's tag, so each bind resets the image and status drawable
 * before filling them. All rows are disabled, so none can be clicked.
 */
package com.vallelia.ajio.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.uilib.widgets.AjioTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vallelia.ajio.services.data.Order.InitiateReturnRequestResponse;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.data.Product.ProductOption;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.utility.UiUtils;

import java.util.List;

public class ReturnsSummaryAdapter extends ArrayAdapter<CartEntry> {

	private final List<CartEntry> items;
	private final Activity mContext;
	StatusHelper statusHelper;

	public ReturnsSummaryAdapter(Activity context, InitiateReturnRequestResponse initReturnRequestResponse) {
		// The superclass gets the same entry list that items keeps for getCount and getView.
		super(context, R.layout.order_summary_list_layout, initReturnRequestResponse.getReturnEntries());
		this.items = initReturnRequestResponse.getReturnEntries();
		this.mContext = context;
		statusHelper = new StatusHelper();
	}

	/**
	 * Looks up the row's views once and keeps them in the tag, so recycled rows skip findViewById.
	 */
	private ViewHolder createViewHolder(View view) {

		ViewHolder holder = new ViewHolder();
		holder.imageProduct = (ImageView) view.findViewById(R.id.img_product);
		holder.itemName = (AjioTextView) view.findViewById(R.id.item_name);
		holder.current_status = (TextView) view.findViewById(R.id.current_status);

		holder.colorValue = (TextView) view.findViewById(R.id.color);
		holder.sizeValue = (TextView) view.findViewById(R.id.size);
		holder.quantityValue = (TextView) view.findViewById(R.id.quantity);
		view.setTag(holder);
		return holder;
	}

	/**
	 * @param viewHolder
	 * @param entry
	 */
	private void initOrderItems(ViewHolder viewHolder, CartEntry entry) {
		// A recycled row may still have a load pending for an earlier item. Clearing it and
		// resetting the image keeps that item's picture from appearing in this row.
		Glide.with(mContext).clear(viewHolder.imageProduct);
		viewHolder.imageProduct.setImageResource(R.drawable.item_dummy_noimg);
		if (entry.getProduct() != null) {
			if (entry.getProduct().getImages() != null) {
				for (ProductImage image : entry.getProduct().getImages()) {
					if (image.getFormat().equalsIgnoreCase("cartIcon") && image.getImageType().equalsIgnoreCase("PRIMARY")) {
						Glide.with(mContext).load(HTTPConstants.BASE_URL + image.getUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true).placeholder(R.drawable.item_dummy_loading_text).into(viewHolder.imageProduct);

					}
				}
			}
		} else {
			viewHolder.imageProduct.setImageResource(R.drawable.item_dummy_noimg);
		}
		viewHolder.itemName.setText(entry.getProduct() != null ? entry.getProduct().getName() : "");
		setColorValue(viewHolder.colorValue, entry);
		setSizeValue(viewHolder.sizeValue, entry);
		viewHolder.current_status.setText(entry.getEntryStatusDisplay());
		// Clears any drawable left from a recycled row before deciding whether this status has
		// one.
		viewHolder.current_status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		// -1 means the status has no drawable, so only the text is shown.
		int resId = statusHelper.getStatusDrawableResource(entry.getEntryStatus());
		if (resId != -1){ 
		    Drawable bottomStatusDrawable = statusHelper.getStatusDrawableObject(viewHolder.current_status.getContext(), resId);
            if (bottomStatusDrawable != null) {
            	viewHolder.current_status.setCompoundDrawablesWithIntrinsicBounds(null, null, bottomStatusDrawable, null);
            }
        } 
	}

	/**
	 * Initialize Color Value on group view
	 *
	 * @param colorValue
	 * @param entry
	 */
	private void setColorValue(TextView colorValue, CartEntry entry) {
		String color = "";
		// A missing product yields no options, so "" is shown.
		List<ProductOption> baseOptions = entry.getProduct() != null ? entry.getProduct().getBaseOptions() : null;
		if (baseOptions != null) {
			for (ProductOption baseOptionItem : baseOptions) {
				// The last qualifier that matches the colour name wins.
				if (baseOptionItem.getVariantType().equals(UiUtils.getString(R.string.color_variant_option))) {
					List<ProductOptionVariant> productOptionVariantList = baseOptionItem.getSelected().getVariantOptionQualifiers();
					for (ProductOptionVariant productOptionVariantItem : productOptionVariantList) {
						if (productOptionVariantItem != null) {
							if (productOptionVariantItem.getName() != null) {
								if (productOptionVariantItem.getName().equals(UiUtils.getString(R.string.color_variant_name))) {
									color = productOptionVariantItem.getValue();
								}
							}
						}
					}
				}
			}
		}
		colorValue.setText(color);
	}

	private void setSizeValue(TextView sizeValue, CartEntry entry) {
		String size = "";
		List<ProductOption> baseOptions = entry.getProduct() != null ? entry.getProduct().getBaseOptions() : null;
		if (baseOptions != null) {
			for (ProductOption baseOptionItem : baseOptions) {
				if (baseOptionItem.getVariantType().equals(UiUtils.getString(R.string.size_variant_option))) {
					List<ProductOptionVariant> productOptionVariantList = baseOptionItem.getSelected().getVariantOptionQualifiers();
					for (ProductOptionVariant productOptionVariantItem : productOptionVariantList) {
						if (productOptionVariantItem != null) {
							if (productOptionVariantItem.getName() != null) {
								if (productOptionVariantItem.getName().equals(UiUtils.getString(R.string.size_variant_name))) {
									size = productOptionVariantItem.getValue();
								}
							}
						}
					}
				}
			}
		}
		sizeValue.setText(size.trim());
	}

	@Override
	public int getCount() {
		// A response with no entries list gives an empty list instead of an exception.
		return (items == null) ? 0 : items.size();
	}

	@Override
	public boolean isEnabled(int position) {
		// Returning false for every position makes the summary rows non-clickable.
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		CartEntry orderEntry = items.get(position);

		// A convertView is reused only if it carries a holder in its tag; otherwise a new row is
		// inflated and tagged.
		if (convertView != null && convertView.getTag() != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
			convertView = layoutInflater.inflate(R.layout.returns_summary_list_layout, parent, false);
			holder = createViewHolder(convertView);
		}
		
		// Product details come from the nested return order entry, while the quantity shown is the
		// outer entry's returned quantity.
		initOrderItems(holder, orderEntry.getReturnOrderEntry());
		holder.quantityValue.setText(String.valueOf(orderEntry.getReturnedQty()));

		return convertView;
	}

	class ViewHolder {

		ImageView imageProduct;
		AjioTextView itemName;

		TextView current_status;

		TextView colorValue;
		TextView sizeValue;
		TextView quantityValue;
	}
}
