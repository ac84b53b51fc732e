/*
 * Drives an expandable list where the user picks order items to return. Each group row is one
 * consignment entry with a checkbox, image, name, colour, size and quantity. Each group has
 * exactly one child row holding reason, sub-reason and quantity spinners plus a comments box.
 * Every choice is written straight back onto the CartEntry objects inside ReturnOrderItemDetails,
 * so callers read the result from those entries rather than from the views. Ticking a group's
 * checkbox marks its entry selected and asks the ItemSelectedListener to expand or collapse that
 * group. Both row kinds are inflated fresh on every call, so their state is always restored from
 * the entry.
 */
package com.vallelia.ajio.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.drarorel.uilib.widgets.AjioEditText;
import com.drarorel.uilib.widgets.AjioTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvitro.mobile.model.ReturnOrderItemDetails;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.data.Product.ProductOption;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ReturnItemListAdapter extends BaseExpandableListAdapter {

	private Activity context;
	private ReturnOrderItemDetails returnOrderItemDetails;
	/**
	 * These hold only the holder of the most recently built row; each getChildView or getGroupView
	 * call replaces them.
	 */
	ChildViewHolder childViewHolder;
	GroupViewHolder groupViewHolder;

	ItemSelectedListener mListener;

	/**
	 * Implemented by the host so that ticking or unticking a group checkbox can expand or collapse
	 * that group by its position.
	 */
	public interface ItemSelectedListener {
		void expandGroupView(int itemIndex);
		void collapseGroupView(int itemIndex);

	}

	public ReturnItemListAdapter(Activity context, ReturnOrderItemDetails returnOrderItemDetails, ItemSelectedListener itemSelectedListener) {
		this.context = context;
		this.returnOrderItemDetails = returnOrderItemDetails;
		this.mListener = itemSelectedListener;
	}

	/**
	 * Initialize Cancel Comments view
	 *
	 * @param holder
	 * @param entry
	 */
	private void initCancelCommentsView(final ChildViewHolder holder, final CartEntry entry) {
		// Restores the hint and text saved on the entry, so a rebuilt child row shows what the
		// user typed earlier.
		holder.commentsView.setHint(entry.getCommentsHint());
		holder.commentsView.setText(entry.getCancelComments());
		holder.commentsView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Adjust the screen when the user focus on this edit text box
					context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
				}
			}
		});
		// Each edit stores the trimmed text on the entry, or "" when the field is cleared, so the
		// entry always mirrors the box.
		holder.commentsView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString().isEmpty()) {
					entry.setCancelComments("");
				} else {
					entry.setCancelComments(s.toString().trim());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Syncs the entry with the restored text right away, so the entry holds trimmed text even
		// if the user never types in this row.
		if (holder.commentsView.getText() != null && holder.commentsView.getText().toString().isEmpty() == false)
			entry.setCancelComments(holder.commentsView.getText().toString().trim());
		else
			entry.setCancelComments("");
	}

	/**
	 * Initialize Cancel Reasons Spinner
	 *
	 * @param holder
	 * @param cartEntry
	 */
	private void initCancelReasonsOptions(final ChildViewHolder holder, final CartEntry cartEntry) {

		// The reason spinner lists getReturnReasons, and the saved reasonIndex picks the row to
		// show again.
		CancelReasonsAdapter arrayAdapter = new CancelReasonsAdapter(context, R.layout.cancel_reason_spinner_layout, returnOrderItemDetails.getReturnReasons());
		holder.cancelReasonsSpinner.setAdapter(arrayAdapter);
		holder.cancelReasonsDropDownImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.cancelReasonsSpinner.performClick();	
			}
		});

		// The selection is set before the listener is attached. Android still reports the
		// spinner's initial selection to the listener once it is laid out, and that is what builds
		// the sub-reason spinner for the restored reason.
		holder.cancelReasonsSpinner.setSelection(cartEntry.getReasonIndex());
		holder.cancelReasonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				ArrayList<String> listValue = new ArrayList<String>();
				String selectedReason = (String) parent.getItemAtPosition(position);
				cartEntry.setReason(selectedReason);
				cartEntry.setReasonIndex(position);
				String subReasonIndex = cartEntry.getSubreasonIndex();
				// Sub reason index is stored as "<reasonIndex>_<subReasonIndex>"; reset it when the reason changed
				if (subReasonIndex != null && (Integer.valueOf(subReasonIndex.split("_")[0]) != cartEntry.getReasonIndex()))
					cartEntry.setSubreasonIndex(cartEntry.getReasonIndex() + "_0");
				// Position 0 is always the placeholder, so real sub-reasons start at position 1.
				listValue.add(0, "Select Sub Reason");
				for (int subReasonCount = 0; subReasonCount < returnOrderItemDetails.getReturnSubReasons().size(); subReasonCount++) {
					ReturnOrderItemDetails.ReturnSubReasons returnSubReasons = returnOrderItemDetails.getReturnSubReasons().get(subReasonCount);
					// Sub-reasons belong to a reason when their key value equals the reason text,
					// ignoring case. The value is a "|"-separated list: "Too small | Too large"
					// adds "Too small" at position 1 and "Too large" at position 2. Pattern.quote
					// is needed because split takes a regex, where a bare "|" would split between
					// every character.
					if (returnSubReasons.getKey().getValue().equalsIgnoreCase(selectedReason)) {
						String strLines[] = returnSubReasons.getValue().split(Pattern.quote("|"));
						for (int i = 0; i < strLines.length; i++) {
							listValue.add(strLines[i].trim());
						}
					}
				}
				// The sub-reason spinner gets a new adapter on every reason change, so its options
				// always match the current reason.
				CancelReasonsAdapter subReasonsAdapter = new CancelReasonsAdapter(context, R.layout.cancel_reason_spinner_layout, listValue);
				holder.cancelSubReasonsSpinner.setAdapter(subReasonsAdapter);
				// Restores the saved sub-reason position from the second part of "<reason>_<sub>".
				// If nothing was saved, it shows the placeholder.
				if (subReasonIndex != null) {
					String subIndex[] = cartEntry.getSubreasonIndex().split("_");
					holder.cancelSubReasonsSpinner.setSelection(Integer.parseInt(subIndex[1]));
				} else {
					holder.cancelSubReasonsSpinner.setSelection(0);
				}
				holder.cancelSubReasonsDropDownImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						holder.cancelSubReasonsSpinner.performClick();		
					}
				});
				holder.cancelSubReasonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int subReasonPosition, long id) {
						String selectedSubReason = (String) parent.getItemAtPosition(subReasonPosition);
						cartEntry.setSubReason(selectedSubReason);
						// Saves the index in the "<reasonIndex>_<position>" form parsed above;
						// reason 2 with position 3 gives "2_3".
						cartEntry.setSubreasonIndex(cartEntry.getReasonIndex() + "_" + subReasonPosition);
						// Sub reasons asking for details make the comments mandatory
						if (selectedSubReason.indexOf("please give details") != -1) {
							// Only the hint changes here; nothing in this adapter checks that a
							// comment was entered.
							holder.commentsView.setHint("Comments(mandatory)");
						} else {
							holder.commentsView.setHint("Comments(optional)");
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Initialize Item Quantities List Spinner
	 *
	 * @param holder
	 * @param entry
	 */
	private void initItemQuantityOptions(final ChildViewHolder holder, final CartEntry entry) {
		// The options run from 1 to the entry's quantity, so a quantity of 3 gives "1", "2", "3"
		// and a quantity of 0 gives an empty spinner.
		ArrayList<String> listValue = new ArrayList<String>();
		for (int qty = 1; qty <= entry.getQuantity(); qty++) {
			listValue.add(String.valueOf(qty));
		}
		CancelReasonsAdapter itemQuantityListAdapter = new CancelReasonsAdapter(context, R.layout.cancel_reason_spinner_layout, listValue);
		holder.itemQuantitySpinner.setAdapter(itemQuantityListAdapter);

		// The saved quantityIndex is a spinner position, so index 0 stands for a quantity of 1.
		holder.itemQuantitySpinner.setSelection(entry.getQuantityIndex());
		holder.itemQuantityDropDownImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.itemQuantitySpinner.performClick();	
			}
		});
		// On selection of Item Quantity
		holder.itemQuantitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int subReasonPosition, long id) {
				// The position here is a quantity position despite the parameter name. Position 1
				// stores a return quantity of 2 and index 1.
				String quantity = (String) parent.getItemAtPosition(subReasonPosition);
				entry.setReturnEditedQuantity(Integer.valueOf(quantity));
				entry.setQuantityIndex(subReasonPosition);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Do Nothing
			}
		});

	}

	/**
	 * @param groupViewHolder
	 * @param entry
	 */
	private void initOrderItems(GroupViewHolder groupViewHolder, CartEntry entry) {

		// Every image with format "cartIcon" and type "PRIMARY" is loaded from BASE_URL plus its
		// path. Glide keeps source data on disk, skips the memory cache and shows a loading
		// placeholder meanwhile. A missing product shows the no-image drawable instead.
		if (entry.getProduct() != null) {
			if (entry.getProduct().getImages() != null) {
				for (ProductImage image : entry.getProduct().getImages()) {
					if (image.getFormat().equalsIgnoreCase("cartIcon") && image.getImageType().equalsIgnoreCase("PRIMARY")) {
						Glide.with(context).load(HTTPConstants.BASE_URL + image.getUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true)
								.placeholder(R.drawable.item_dummy_loading_text).into(groupViewHolder.imageProduct);
					}
				}
			}
		} else {
			groupViewHolder.imageProduct.setImageResource(R.drawable.item_dummy_noimg);
		}
		// Name, colour and size are set only when a product exists; otherwise the freshly inflated
		// views keep their layout defaults.
		if (entry.getProduct() != null) {
			groupViewHolder.itemName.setText(entry.getProduct().getName());
			setColorValue(groupViewHolder.colorValue, entry);
			setSizeValue(groupViewHolder.sizeValue, entry);
		}
	}

	/**
	 * Initialize Color Value on group view
	 *
	 * @param colorValue
	 * @param entry
	 */
	private void setColorValue(TextView colorValue, CartEntry entry) {
		// Scans base options whose variant type equals the colour option string and takes the
		// value of the qualifier named by the colour name string. The last match wins, and "" is
		// shown when nothing matches. The caller has already checked that the product is not null.
		String color = "";
		List<ProductOption> baseOptions = entry.getProduct().getBaseOptions();
		if (baseOptions != null) {
			for (ProductOption baseOptionItem : baseOptions) {
				if (context.getResources().getString(R.string.color_variant_option).equals(baseOptionItem.getVariantType())) {
					List<ProductOptionVariant> productOptionVarinatList = baseOptionItem.getSelected().getVariantOptionQualifiers();
					for (ProductOptionVariant productOptionVariantItem : productOptionVarinatList) {
						if (productOptionVariantItem.getName().equals(context.getResources().getString(R.string.color_variant_name))) {
							color = productOptionVariantItem.getValue();
						}
					}
				}
			}
		}
		colorValue.setText(color);
	}

	/**
	 * Initialize Size Value on group View
	 *
	 * @param sizeValue
	 * @param entry
	 */

	private void setSizeValue(TextView sizeValue, CartEntry entry) {
		// Works like setColorValue but for size. It skips null variant types, qualifiers and
		// names, and trims the result before display.
		String size = "";
		List<ProductOption> baseOptions = entry.getProduct().getBaseOptions();
		if (baseOptions != null) {
			for (ProductOption baseOptionItem : baseOptions) {
				if (baseOptionItem.getVariantType() != null) {
					if (baseOptionItem.getVariantType().equals(context.getResources().getString(R.string.size_variant_option))) {
						List<ProductOptionVariant> productOptionVariantList = baseOptionItem.getSelected().getVariantOptionQualifiers();
						for (ProductOptionVariant productOptionVariantItem : productOptionVariantList) {
							if (productOptionVariantItem != null) {
								if (productOptionVariantItem.getName() != null) {
									if (productOptionVariantItem.getName().equals(context.getResources().getString(R.string.size_variant_name))) {
										size = productOptionVariantItem.getValue();
									}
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
	public Object getChild(int groupPosition, int childPosititon) {
		return null;
	}

	/**
	 * Child ids are just positions, which is why hasStableIds returns false.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		// The single child of a group is built from that group's own entry.
		final CartEntry cartEntry = (CartEntry) getGroup(groupPosition);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new view is inflated on every call instead of reusing convertView, so all three init
		// methods must rebuild state from the entry.
		convertView = inflater.inflate(R.layout.return_items_list_childitem, null);
		childViewHolder = new ChildViewHolder();
		childViewHolder.commentsView = (AjioEditText) convertView.findViewById(R.id.return_item_comments_box);
		childViewHolder.cancelReasonsDropDownImageView = (ImageView) convertView.findViewById(R.id.iv_cancel_reasons_drop_down);
		childViewHolder.cancelSubReasonsDropDownImageView = (ImageView) convertView.findViewById(R.id.iv_cancel_subreasons_drop_down);
		childViewHolder.itemQuantityDropDownImageView = (ImageView) convertView.findViewById(R.id.iv_return_item_quantity_drop_down);
		childViewHolder.cancelReasonsSpinner = (Spinner) convertView.findViewById(R.id.cancel_reasons_drop_down);
		childViewHolder.cancelSubReasonsSpinner = (Spinner) convertView.findViewById(R.id.cancel_subreasons_drop_down);
		childViewHolder.itemQuantitySpinner = (Spinner) convertView.findViewById(R.id.return_item_quantity_drop_down);
		convertView.setTag(childViewHolder);
		initCancelReasonsOptions(childViewHolder, cartEntry);
		initItemQuantityOptions(childViewHolder, cartEntry);
		initCancelCommentsView(childViewHolder, cartEntry);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// No of children in the ExpandableListView
		return 1;
	}

	public Activity getContext() {
		return this.context;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return returnOrderItemDetails.getConsignment().getEntries().get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// Returns 0 when the details, the consignment or its entries are null. The list then never
		// asks getGroup for a position.
		return (returnOrderItemDetails != null) && (returnOrderItemDetails.getConsignment() != null)
				&& (returnOrderItemDetails.getConsignment().getEntries() != null) ? returnOrderItemDetails.getConsignment().getEntries().size()
				: 0;
	}

	@Override
	public long getGroupId(int groupPisition) {
		return groupPisition;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Like the child row, the group row is inflated anew on each call.
		convertView = inflater.inflate(R.layout.return_items_list_groupitem, null);
		groupViewHolder = new GroupViewHolder();
		groupViewHolder.itemSelectionView = (CheckBox) convertView.findViewById(R.id.cb_return_item);
		groupViewHolder.imageProduct = (ImageView) convertView.findViewById(R.id.img_product);
		groupViewHolder.itemName = (AjioTextView) convertView.findViewById(R.id.item_name);
		groupViewHolder.colorValue = (TextView) convertView.findViewById(R.id.color);
		groupViewHolder.sizeValue = (TextView) convertView.findViewById(R.id.size);
		groupViewHolder.quantityValue = (TextView) convertView.findViewById(R.id.quantity);

		// Expanded groups get a light grey background so they stand out from collapsed ones.
		if (isExpanded) {
			convertView.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
		} else {
			convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		final CartEntry cartEntry = (CartEntry) getGroup(groupPosition);
		// Image, name, colour and size come from the entry's order entry. Quantity and the
		// checkbox state come from the consignment entry itself.
		CartEntry returnOrderEntry = cartEntry.getOrderEntry();
		// A negative quantity is clamped to 0 on the entry itself, so the quantity spinner later
		// gets no options rather than a negative range.
		if (cartEntry.getQuantity() < 0)
			cartEntry.setQuantity(0);
		groupViewHolder.quantityValue.setText(String.valueOf(cartEntry.getQuantity()));
		groupViewHolder.itemSelectionView.setChecked(cartEntry.isSelected());
		// The listener is attached after setChecked, so restoring the saved state does not fire
		// expand or collapse callbacks.
		groupViewHolder.itemSelectionView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				cartEntry.setSelected(isChecked);
				if (isChecked) {
					mListener.expandGroupView(groupPosition);
				} else {
					mListener.collapseGroupView(groupPosition);
				}
			}
		});
		initOrderItems(groupViewHolder, returnOrderEntry);

		return convertView;
	}

	public ReturnOrderItemDetails getReturnOrderItemDetails() {
		return returnOrderItemDetails;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they are not stable across data changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public void setContext(Activity context) {
		this.context = context;
	}
	
	/**
	 * Replacing the details does not notify the list; rows change only when the list next rebuilds
	 * its views.
	 */
	public void setReturnOrderItemDetails(ReturnOrderItemDetails returnOrderItemDetails) {
		this.returnOrderItemDetails = returnOrderItemDetails;
	}

	/**
	 * Holds one child row's views, which the three init methods read and wire to the entry.
	 */
	public final class ChildViewHolder {

		ImageView itemQuantityDropDownImageView;
		ImageView cancelReasonsDropDownImageView;
		ImageView cancelSubReasonsDropDownImageView;

		AjioEditText commentsView;

		Spinner cancelReasonsSpinner;
		Spinner cancelSubReasonsSpinner;
		Spinner itemQuantitySpinner;
	}

	/**
	 * Holds one group row's views, filled in getGroupView and by initOrderItems.
	 */
	public final class GroupViewHolder {

		CheckBox itemSelectionView;

		ImageView imageProduct;

		TextView colorValue;
		TextView sizeValue;
		TextView quantityValue;

		AjioTextView itemName;


	}

}
