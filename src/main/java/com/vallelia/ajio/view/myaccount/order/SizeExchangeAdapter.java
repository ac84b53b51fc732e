/*
 * Lays out the size variants of a product as a row of tappable size chips for an exchange and
 * reports a tap to a listener. Each variant picks one of two row layouts by the length of its
 * trimmed value, and setSizeData gives the chip its text, background and colour. The chip's tag
 * doubles as its tappable flag: onClick passes on only chips tagged with their variant, so binding
 * has to set the tag for each position.
 */
package com.vallelia.ajio.view.myaccount.order;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.util.List;

public class SizeExchangeAdapter extends RecyclerView.Adapter<SizeExchangeAdapter.SizeViewHolder>
        implements View.OnClickListener {

    /**
     * View types: values of up to three characters use the fixed layout, and longer ones use the
     * variable layout.
     */
    private static final int FIXED_SIZE_ITEM = 1;
    private static final int VARIABLE_SIZE_ITEM = 2;


    private List<ProductOptionVariant> mProductOptionVariantList = null;

    private OnSizeClickListener mOnSizeClickListener;

    /**
     * The list is kept by reference, not copied; a null list gives zero items.
     */
    public SizeExchangeAdapter(Context context, OnSizeClickListener listener, List<ProductOptionVariant> productOptionVariantList) {
        this.mProductOptionVariantList = productOptionVariantList;
        this.mOnSizeClickListener = listener;
    }

    @Override
    public int getItemCount() {
        if (mProductOptionVariantList == null)
            return 0;

        return mProductOptionVariantList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class FixedSizeViewHolder extends SizeViewHolder {
        public FixedSizeViewHolder(View v) {
            super(v);
            sizeLayout = (LinearLayout) v.findViewById(R.id.row_pdp_fixed_size_layout);
            sizeTv = (TextView) v.findViewById(R.id.row_pdp_fixed_size_tv);
            defaultTextColors = sizeTv.getTextColors();
            sizeTv.setOnClickListener(SizeExchangeAdapter.this);
        }
    }

    class VariableSizeViewHolder extends SizeViewHolder {
        public VariableSizeViewHolder(View v) {
            super(v);
            sizeLayout = (LinearLayout) v.findViewById(R.id.row_pdp_variable_size_layout);
            sizeTv = (TextView) v.findViewById(R.id.row_pdp_variable_size_tv);
            defaultTextColors = sizeTv.getTextColors();
            sizeTv.setOnClickListener(SizeExchangeAdapter.this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example "M" or "XXL" stay fixed, while "FREE SIZE" has nine characters and gets the
        // variable layout; setSizeData uses the same length test to pick the wider drawables.
        if (mProductOptionVariantList != null) {
            ProductOptionVariant productOptionVariant = mProductOptionVariantList.get(position);
            String value = productOptionVariant.getValue().trim();
            if (value.length() > 3) {
                return VARIABLE_SIZE_ITEM;
            }
        }
        return FIXED_SIZE_ITEM;
    }

    @Override
    public SizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != VARIABLE_SIZE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pdp_fixed_size, parent, false);
            return new FixedSizeViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pdp_variable_size, parent, false);
            return new VariableSizeViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(SizeViewHolder holder, int position) {
        // Every chip except the first gets 6dp of left padding to space the chips apart, while the
        // first sits flush with the start of the row.
        if (position != 0)
            holder.sizeLayout.setPadding(Utility.dpToPx(6), 0, 0, 0);
        else
            holder.sizeLayout.setPadding(0, 0, 0, 0);

        ProductOptionVariant variant = mProductOptionVariantList.get(position);
        int viewType = getItemViewType(position);
        TextView tv = null;
        if (viewType != VARIABLE_SIZE_ITEM) {
            FixedSizeViewHolder dsvh = (FixedSizeViewHolder) holder;
            tv = dsvh.sizeTv;
        } else {
            VariableSizeViewHolder dsvh = (VariableSizeViewHolder) holder;
            tv = dsvh.sizeTv;
        }
        // Restores the layout's original text colour, since a selected variant turns the text
        // white and a recycled holder would otherwise keep it.
        tv.setTextColor(holder.defaultTextColors);
        setSizeData(tv, variant);
    }


    /**
     * A null or empty value returns early and leaves the chip's text, tag and background as they
     * were last set.
     */
    private void setSizeData(TextView sizeTv, ProductOptionVariant variant) {

        if (TextUtils.isEmpty(variant.getValue())) {
            return;
        }
        String sizeVarientValue = variant.getValue().trim();

        // set value
        sizeTv.setText(sizeVarientValue);

        if (variant.isSelected()) {
            sizeTv.setBackgroundResource(R.drawable.swatch_selection_drawable);
            sizeTv.setTag(null);
        } else {
            sizeTv.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
            sizeTv.setTag(variant);
        }

        // The final state depends on selection and stock: a selected chip gets the selected
        // background, white text and no tag; an unselected chip that is out of stock gets the
        // not-available background and no tag; an unselected chip in stock gets the unselected
        // background and its variant as tag, which is the only case onClick acts on. Values longer
        // than three characters use the one_size variants of the drawables.
        if (!variant.isStockAvailable()) {
            sizeTv.setTag(null);
            if (sizeVarientValue.length() > 3) {
                sizeTv.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable_one_size);
            } else {
                sizeTv.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable);
            }
        } else {
            sizeTv.setTag(variant);
            if (sizeVarientValue.length() <= 3) {
                sizeTv.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
            } else {
                sizeTv.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
            }
        }

        //selection check
        if (variant.isSelected()) {
            sizeTv.setTag(null);
            if (sizeVarientValue.length() > 3) {
                sizeTv.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
            } else {
                sizeTv.setBackgroundResource(R.drawable.selected_size_shape_drawable);
            }
            sizeTv.setTextColor(UiUtils.getColor(R.color.white));
        }
    }

    /**
     * Ignores chips without a variant tag, so selected and out-of-stock sizes do nothing;
     * otherwise the listener gets the variant code, its trimmed value and the variant itself.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() != null && v.getTag() instanceof ProductOptionVariant) {

            ProductOptionVariant selectedProductOptionVariant =
                    (ProductOptionVariant) v.getTag();

            String value = selectedProductOptionVariant.getCode();
            String oldValue = selectedProductOptionVariant.getValue().trim();

            if (mOnSizeClickListener != null) {
                mOnSizeClickListener.onSizeClick(value, oldValue, selectedProductOptionVariant);
            }

        }
    }

    /**
     * Base holder whose fields are filled by the fixed and variable subclasses; defaultTextColors
     * is captured from the inflated layout so onBindViewHolder can undo the white text of a
     * selected chip.
     */
    class SizeViewHolder extends RecyclerView.ViewHolder {

        public TextView sizeTv = null;
        public LinearLayout sizeLayout = null;
        public ColorStateList defaultTextColors = null;

        public SizeViewHolder(View ItemView) {
            super(ItemView);
        }
    }

    /**
     * Receives the tapped variant's code as the first argument and its trimmed display value as
     * the second.
     */
    public interface OnSizeClickListener {
        void onSizeClick(String selectedSizeCode, String selectedSize, ProductOptionVariant productOptionVariant);
    }
}
