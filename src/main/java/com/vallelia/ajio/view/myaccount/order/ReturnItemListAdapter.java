/*
 * Drives an expandable list with one group for each consignment entry in a ReturnOrderItemDetails,
 * and exactly one child per group. The group row shows the product name, colour, size and quantity
 * with a checkbox. Checking it marks the entry selected and asks the ItemSelectedListener to
 * expand the group, and unchecking asks it to collapse. The child holds the reason, sub-reason,
 * quantity and comment inputs. Each choice is written straight into that CartEntry together with
 * the spinner positions, so a row built again later restores its state from the entry. Both kinds
 * of row are inflated fresh on every call and convertView is not reused.
 */
package com.vallelia.ajio.view.myaccount.order;

import android.app.Activity;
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

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOption;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.myaccount.order.cancel.CancelReasonsAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ReturnItemListAdapter extends BaseExpandableListAdapter {
    /**
     * Receives the expand and collapse requests raised by the group checkboxes.
     */
    private ItemSelectedListener mListener;
    private Activity context;
    /**
     * Source of the entries and of the reason and sub-reason lists; it can be replaced through the
     * setter, and getGroupCount treats null as no groups.
     */
    private ReturnOrderItemDetails returnOrderItemDetails;

    public ReturnItemListAdapter(Activity context, ReturnOrderItemDetails returnOrderItemDetails, ItemSelectedListener listener) {
        this.context = context;
        this.returnOrderItemDetails = returnOrderItemDetails;
        mListener = listener;
    }

    /**
     * Restores the hint and text from the entry, then keeps the entry's comments in step with the
     * box.
     */
    private void initCancelCommentsView(final ChildViewHolder childViewHolder, final CartEntry cartEntry) {
        childViewHolder.commentsView.setHint(cartEntry.getCommentsHint());
        childViewHolder.commentsView.setText(cartEntry.getCancelComments());

        childViewHolder.commentsView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Pan mode makes the soft keyboard shift the window instead of resizing it
                    // while the box is focused.
                    context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
            }
        });

        childViewHolder.commentsView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                // Non-empty text is stored trimmed, so whitespace-only input such as "  " is also
                // stored as "".
                if (s.toString().isEmpty()) {
                    cartEntry.setCancelComments("");
                } else {
                    cartEntry.setCancelComments(s.toString().trim());
                }
            }
        });

        // The text listener was added after setText, so the restored text never reached it; this
        // line copies it into the entry directly.
        cartEntry.setCancelComments((childViewHolder.commentsView.getText() != null && !childViewHolder.commentsView.getText().toString().isEmpty()) ? childViewHolder.commentsView.getText().toString().trim() : "");
    }

    /**
     * Builds the reason spinner, and builds the sub-reason spinner again each time a reason is
     * selected.
     */
    private void initCancelReasonsOptions(final ChildViewHolder childViewHolder, final CartEntry cartEntry) {

        CancelReasonsAdapter cancelReasonsAdapter;
        cancelReasonsAdapter = new CancelReasonsAdapter(context, R.layout.cancel_reason_spinner_layout, returnOrderItemDetails.getReturnReasons());

        childViewHolder.cancelReasonsSpinner.setAdapter(cancelReasonsAdapter);
        childViewHolder.cancelReasonsDropDownImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                childViewHolder.cancelReasonsSpinner.performClick();
            }
        });

        // Restores the stored reason position before the listener is attached.
        childViewHolder.cancelReasonsSpinner.setSelection(cartEntry.getReasonIndex());
        childViewHolder.cancelReasonsSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long arg3) {
                List<String> subreasons = new ArrayList<String>();
                String reason = (String) parent.getItemAtPosition(pos);
                cartEntry.setReason(reason);
                cartEntry.setReasonIndex(pos);

                // Format is "reasonPosition_subreasonPosition"; for example, "2_3" means reason
                // position 2 with sub-reason position 3.
                String currentIndex = cartEntry.getSubreasonIndex();

                // Reset the sub reason when it belongs to a different reason
                if (currentIndex != null && Integer.valueOf(currentIndex.split("_")[0]).intValue() != cartEntry.getReasonIndex()) {
                    // For example, a stored "1_4" after switching to reason 2 becomes "2_0", which
                    // is the sub-reason placeholder.
                    cartEntry.setSubreasonIndex(cartEntry.getReasonIndex() + "_" + 0);
                }

                // The placeholder takes position 0, so the stored sub-reason positions count from
                // 1 for real choices.
                subreasons.add(0, "Select Sub Reason");
                List<ReturnOrderItemDetails.ExchangeReturnSubReasons> exchangeReturnSubReasonsList = returnOrderItemDetails.getReturnSubReasons();
                for (int i = 0; i < exchangeReturnSubReasonsList.size(); i++) {
                    ReturnOrderItemDetails.ExchangeReturnSubReasons exchangeReturnSubReasons = exchangeReturnSubReasonsList.get(i);
                    // Matches on the key's value without regard to case. Pattern.quote is needed
                    // because split takes a regex and a bare "|" would split between every
                    // character. For example, "Too small | Too large" becomes "Too small" and "Too
                    // large".
                    if (exchangeReturnSubReasons.getKey().getValue().equalsIgnoreCase(reason)) {
                        String[] subreasonSplit = exchangeReturnSubReasons.getValue().split(Pattern.quote("|"));
                        for (int j = 0; j < subreasonSplit.length; j++) {
                            subreasons.add(subreasonSplit[j].trim());
                        }
                    }
                }
                CancelReasonsAdapter cancelSubReasonsAdapter;
                cancelSubReasonsAdapter = new CancelReasonsAdapter(context, R.layout.cancel_reason_spinner_layout, subreasons);
                childViewHolder.cancelSubReasonsSpinner.setAdapter(cancelSubReasonsAdapter);
                // Restores the sub-reason position from the second part of the stored index; with
                // no stored index it starts at the placeholder.
                if (currentIndex != null) {
                    String[] subReasonsIndex = cartEntry.getSubreasonIndex().split("_");
                    childViewHolder.cancelSubReasonsSpinner.setSelection(Integer.parseInt(subReasonsIndex[1]));
                } else {
                    childViewHolder.cancelSubReasonsSpinner.setSelection(0);
                }

                childViewHolder.cancelSubReasonsDropDownImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        childViewHolder.cancelSubReasonsSpinner.performClick();
                    }
                });
                childViewHolder.cancelSubReasonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        String subreason = (String) parent.getItemAtPosition(pos);
                        cartEntry.setSubReason(subreason);
                        // Records the sub-reason position together with the current reason
                        // position, in the same format that is checked when the reason changes.
                        cartEntry.setSubreasonIndex(cartEntry.getReasonIndex() + "_" + pos);

                        // The check is case-sensitive, so only sub-reasons containing that exact
                        // lowercase phrase switch the hint to mandatory.
                        if (subreason.contains("please give details")) {
                            childViewHolder.commentsView.setHint("Comments(mandatory)");
                        } else {
                            childViewHolder.commentsView.setHint("Comments(optional)");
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
     * Offers every quantity from 1 up to the entry's quantity; a quantity of 0 gives an empty
     * spinner.
     */
    private void initItemQuantityOptions(final ChildViewHolder childViewHolder, final CartEntry cartEntry) {

        //Displaying 1 to total available quantity
        List<String> buyedQuantity = new ArrayList<String>();
        // For example, a quantity of 3 gives "1", "2" and "3", so each position is one less than
        // its value.
        for (int i = 1; i <= cartEntry.getQuantity(); i++) {
            buyedQuantity.add(String.valueOf(i));
        }

        CancelReasonsAdapter itemQuantityAdapter;
        itemQuantityAdapter = new CancelReasonsAdapter(context, R.layout.cancel_reason_spinner_layout, buyedQuantity);
        childViewHolder.itemQuantitySpinner.setAdapter(itemQuantityAdapter);

        // Restores the stored position, which is kept separately from the quantity chosen.
        childViewHolder.itemQuantitySpinner.setSelection(cartEntry.getQuantityIndex());

        childViewHolder.itemQuantityDropDownImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                childViewHolder.itemQuantitySpinner.performClick();
            }
        });

        childViewHolder.itemQuantitySpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long arg3) {
                String itemQuantityString = (String) parent.getItemAtPosition(pos);
                int buyedQuantity = Integer.valueOf(itemQuantityString);
                // Stored apart from the entry's quantity, from which rebinds build the list, so
                // choosing 2 of 5 still offers 1 to 5.
                cartEntry.setReturnEditedQuantity(buyedQuantity);
                // Saved so that a rebuilt child row selects the same position again.
                cartEntry.setQuantityIndex(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fills a group row from an entry's product. Without a product it returns early and leaves the
     * views as inflated. The placeholder image is set only when the product has no images, and
     * otherwise no image is set here.
     */
    private void initOrderItems(GroupViewHolder groupViewHolder, CartEntry cartEntry) {

        Product product = cartEntry.getProduct();
        if (product == null) {
            return;
        }

        if (product.getImages() == null) {
            groupViewHolder.imageProduct.setImageResource(R.drawable.item_dummy_noimg);
        }

        groupViewHolder.itemName.setText(cartEntry.getProduct().getName());
        setColorValue(groupViewHolder.colorValue, cartEntry);
        setSizeValue(groupViewHolder.sizeValue, cartEntry);

    }

    /**
     * Shows the last matching color qualifier, or empty text when none matches. Unlike
     * setSizeValue, this does not null-check the qualifier name.
     */
    private void setColorValue(TextView color, CartEntry cartEntry) {
        String colorName = "";
        // Null base options leave the text empty.
        List<ProductOption> productOptions = cartEntry.getProduct().getBaseOptions();
        if (productOptions != null) {
            for (ProductOption productOption : productOptions) {
                if (productOption.getVariantType() != null && productOption.getVariantType().equals(UiUtils.getString(R.string.color_variant_option))) {
                    List<ProductOptionVariant> variantOptions = productOption.getSelected().getVariantOptionQualifiers();
                    for (ProductOptionVariant variantOption : variantOptions) {

                        if (variantOption.getName().equals(UiUtils.getString(R.string.color_variant_name))) {
                            colorName = variantOption.getValue();
                        }
                    }
                }
            }
        }

        color.setText(colorName);

    }

    /**
     * Shows the last size qualifier whose name matches, skips null qualifiers and null names, and
     * sets the text trimmed.
     */
    private void setSizeValue(TextView size, CartEntry cartEntry) {
        String sizeValue = "";
        List<ProductOption> baseOptions = cartEntry.getProduct().getBaseOptions();
        if (baseOptions != null) {
            for (ProductOption productOption : baseOptions) {
                if (productOption.getVariantType() != null && productOption.getVariantType().equals(UiUtils.getString(R.string.size_variant_option))) {
                    List<ProductOptionVariant> variantOptions = productOption.getSelected().getVariantOptionQualifiers();
                    for (ProductOptionVariant variantOption : variantOptions) {
                        if (variantOption != null && variantOption.getName() != null) {
                            if (variantOption.getName().equals(UiUtils.getString(R.string.size_variant_name))) {
                                sizeValue = variantOption.getValue();
                            }
                        }
                    }
                }
            }
        }

        size.setText(sizeValue.trim());
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Always null; getChildView reads the entry from getGroup instead.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which fits hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The single child edits the same entry as its group row.
        final CartEntry cartEntry = (CartEntry) getGroup(groupPosition);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A new view is inflated on every call and the passed convertView is ignored, so the
        // listeners are attached fresh each time.
        convertView = inflater.inflate(R.layout.return_items_list_childitem, null);
        final ChildViewHolder childViewHolder = new ChildViewHolder();
        childViewHolder.commentsView = (AjioEditText) convertView.findViewById(R.id.return_item_comments_box);
        childViewHolder.cancelReasonsDropDownImageView = (ImageView) convertView.findViewById(R.id.iv_cancel_reasons_drop_down);
        childViewHolder.cancelSubReasonsDropDownImageView = (ImageView) convertView.findViewById(R.id.iv_cancel_subreasons_drop_down);
        childViewHolder.itemQuantityDropDownImageView = (ImageView) convertView.findViewById(R.id.iv_return_item_quantity_drop_down);
        childViewHolder.cancelReasonsSpinner = (Spinner) convertView.findViewById(R.id.cancel_reasons_drop_down);
        childViewHolder.cancelSubReasonsSpinner = (Spinner) convertView.findViewById(R.id.cancel_subreasons_drop_down);
        childViewHolder.itemQuantitySpinner = (Spinner) convertView.findViewById(R.id.return_item_quantity_drop_down);
        convertView.setTag(childViewHolder);
        // All three setups read and write this same entry, so edits survive the row being built
        // again.
        initCancelReasonsOptions(childViewHolder, cartEntry);
        initItemQuantityOptions(childViewHolder, cartEntry);
        initCancelCommentsView(childViewHolder, cartEntry);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, which holds the return inputs.
        return 1;
    }

    public Activity getContext() {
        return context;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Indexes the entries list directly, with none of the null checks that getGroupCount
        // makes.
        return returnOrderItemDetails.getConsignment().getEntries().get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Returns 0 when the details, the consignment or its entry list is null.
        return (returnOrderItemDetails != null && returnOrderItemDetails.getConsignment() != null && returnOrderItemDetails.getConsignment().getEntries() != null) ? returnOrderItemDetails.getConsignment().getEntries().size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        convertView = inflater.inflate(R.layout.exchange_return_items_list_row, null);
        final GroupViewHolder groupViewHolder = new GroupViewHolder();
        groupViewHolder.itemSelectionView = (CheckBox) convertView.findViewById(R.id.cb_return_item);
        groupViewHolder.imageProduct = (ImageView) convertView.findViewById(R.id.img_product);
        groupViewHolder.itemName = (AjioTextView) convertView.findViewById(R.id.item_name);
        groupViewHolder.colorValue = (TextView) convertView.findViewById(R.id.color);
        groupViewHolder.sizeValue = (TextView) convertView.findViewById(R.id.size);
        groupViewHolder.quantityValue = (TextView) convertView.findViewById(R.id.quantity);

        // Expanded groups are shown on light grey and collapsed ones on white.
        convertView.setBackgroundColor(UiUtils.getColor(isExpanded ? R.color.light_grey : R.color.white));

        final CartEntry cartEntry = (CartEntry) getGroup(groupPosition);
        // Product details come from the order entry, while the quantity and the selection come
        // from the consignment entry.
        final CartEntry orderEntry = cartEntry.getOrderEntry();

        // Negative quantities are clamped to 0 in the entry itself, not just in the displayed
        // text.
        if (cartEntry.getQuantity() < 0) {
            cartEntry.setQuantity(0);
        }
        groupViewHolder.quantityValue.setText(String.valueOf(cartEntry.getQuantity()));
        // Set before the listener is attached, so restoring the checked state does not trigger an
        // expand or collapse.
        groupViewHolder.itemSelectionView.setChecked(cartEntry.isSelected());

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

        initOrderItems(groupViewHolder, orderEntry);
        return convertView;
    }

    public ReturnOrderItemDetails getReturnOrderItemDetails() {
        return returnOrderItemDetails;
    }

    @Override
    public boolean hasStableIds() {
        // False because the ids are positions, not keys tied to entries.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public void setReturnOrderItemDetails(ReturnOrderItemDetails returnOrderItemDetails) {
        this.returnOrderItemDetails = returnOrderItemDetails;
    }

    /**
     * Implemented by the host, which expands or collapses the group at the given position.
     */
    public interface ItemSelectedListener {
        void expandGroupView(int pos);

        void collapseGroupView(int pos);
    }

    /**
     * Holds the child views found in getChildView, so the setup methods can share them.
     */
    public final class ChildViewHolder {
        AjioEditText commentsView;
        Spinner cancelReasonsSpinner;
        Spinner cancelSubReasonsSpinner;
        ImageView cancelReasonsDropDownImageView;
        ImageView cancelSubReasonsDropDownImageView;
        ImageView itemQuantityDropDownImageView;
        Spinner itemQuantitySpinner;
    }

    /**
     * Holds the group row views found in getGroupView, which initOrderItems fills.
     */
    public final class GroupViewHolder {
        CheckBox itemSelectionView;
        ImageView imageProduct;
        AjioTextView itemName;
        TextView colorValue;
        TextView sizeValue;
        TextView quantityValue;
    }

}
