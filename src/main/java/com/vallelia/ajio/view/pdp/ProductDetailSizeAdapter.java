/*
 * Shows product sizes as tappable chips, choosing a narrow or wide row layout for each size by the
 * length of its trimmed value. Binding sets text, text colour and a background drawable from stock
 * and selection state, and puts the variant itself as the TextView's tag only when it can be
 * picked. An ItemClick per row reads that tag and hands the variant code, trimmed value and bound
 * position to OnSizeClickListener.
 */
package com.vallelia.ajio.view.pdp;

import android.content.Context;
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

public class ProductDetailSizeAdapter extends RecyclerView.Adapter<ProductDetailSizeAdapter.SizeViewHolder> {
    private List<ProductOptionVariant> mProductOptionVariantList = null;
    /**
     * View types chosen by getItemViewType; onCreateViewHolder and onBindViewHolder must agree on
     * which holder class each one uses.
     */
    private final static int FIXED_SIZE_ITEM = 1;
    private final static int VARIABLE_SIZE_ITEM = 2;
    private OnSizeClickListener mOnSizeClickListener;

    public ProductDetailSizeAdapter(Context context, OnSizeClickListener onSizeClickListener, List<ProductOptionVariant> productOptionVariantList) {

        mProductOptionVariantList = productOptionVariantList;
        mOnSizeClickListener = onSizeClickListener;
    }

    @Override
    public SizeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VARIABLE_SIZE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_pdp_variable_size, viewGroup, false);
            return new VariableSizeViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_pdp_fixed_size, viewGroup, false);
            return new FixedSizeViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(SizeViewHolder sizeViewHolder, final int position) {
        // All but the first chip get a 6 dp left gap; the first is reset to zero because recycled
        // holders keep earlier padding.
        if (position != 0) {
            sizeViewHolder.sizeLayout.setPadding(Utility.dpToPx(6),0,0,0);

        } else {
            sizeViewHolder.sizeLayout.setPadding(0,0,0,0);
        }
        ProductOptionVariant productOptionVariant = mProductOptionVariantList.get(position);

        // The cast follows the view type, matching the holder class onCreateViewHolder built for
        // that type.
        int viewType = getItemViewType(position);
        TextView sizeTv;
        if (viewType != VARIABLE_SIZE_ITEM) {
            sizeTv = ((FixedSizeViewHolder) sizeViewHolder).sizeTv;
        } else {
            sizeTv = ((VariableSizeViewHolder) sizeViewHolder).sizeTv;
        }
        setSizeData(sizeTv, productOptionVariant, position);

    }

    @Override
    public int getItemCount() {
        if (null == mProductOptionVariantList) {
            return 0;
        }
        return mProductOptionVariantList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Sizes longer than three characters use the wider layout
    @Override
    public int getItemViewType(int position) {
        // A null list or null value falls back to the fixed layout. For example "XL" trims to
        // length 2 and gets FIXED_SIZE_ITEM, while " Free Size " trims to length 9 and gets
        // VARIABLE_SIZE_ITEM.
        if (mProductOptionVariantList != null
                && mProductOptionVariantList.get(position).getValue() != null
                && mProductOptionVariantList.get(position).getValue().trim().length() > 3) {
            return VARIABLE_SIZE_ITEM;
        }
        return FIXED_SIZE_ITEM;
    }

    private void setSizeData(TextView sizeTv, ProductOptionVariant productOptionVariant, int pos) {
        if (!TextUtils.isEmpty(productOptionVariant.getValue())) {
            String sizeValue = productOptionVariant.getValue().trim();
            sizeTv.setText(sizeValue);
            // Black is set on every bind because a recycled chip may have been turned white by an
            // earlier selected binding.
            sizeTv.setTextColor(UiUtils.getColor(R.color.black));
            int itemViewType = getItemViewType(pos);
            int backgroundDrawableId;
            // Out-of-stock sizes lose their tag so taps do nothing, while in-stock sizes carry the
            // variant; each state has its own drawable for the wide layout.
            if (!productOptionVariant.isStockAvailable()) {
                backgroundDrawableId = itemViewType == VARIABLE_SIZE_ITEM ? R.drawable.size_selectable_stock_not_available_drawable_one_size : R.drawable.size_selectable_stock_not_available_drawable;
                sizeTv.setTag(null);
            } else {
                sizeTv.setTag(productOptionVariant);
                backgroundDrawableId = itemViewType == VARIABLE_SIZE_ITEM ? R.drawable.disselected_size_shape_drawable_one_size : R.drawable.disselected_size_shape_drawable;

            }
            sizeTv.setBackgroundResource(backgroundDrawableId);
            // Selection overrides stock state: a selected size is drawn filled with white text and
            // its tag is cleared, so only in-stock, unselected sizes respond to taps.
            if (productOptionVariant.isSelected()) {
                sizeTv.setTag(null);
                backgroundDrawableId = itemViewType == VARIABLE_SIZE_ITEM ? R.drawable.selected_size_shape_drawable_one_size : R.drawable.selected_size_shape_drawable;
                sizeTv.setBackgroundResource(backgroundDrawableId);
                sizeTv.setTextColor(UiUtils.getColor(R.color.white));
            }

            // A listener is attached even to chips that can't be picked; ItemClick decides by the
            // tag, not by the position.
            sizeTv.setOnClickListener(new ItemClick(pos));
        } else {
            // An empty or null value leaves a blank chip with no tag and no listener.
            sizeTv.setText(null);
            sizeTv.setTag(null);
            sizeTv.setOnClickListener(null);
        }
    }

    /**
     * Holds the adapter position from bind time, and that is the position reported even if items
     * later move without a rebind.
     */
    class ItemClick implements View.OnClickListener {
        int position;

        ItemClick(int pos) {
            position = pos;
        }

        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (null != tag && tag instanceof ProductOptionVariant) {
                ProductOptionVariant productOptionVariant = (ProductOptionVariant) tag;
                String variantCode = productOptionVariant.getCode();
                // Only bindings with a non-empty value set a variant tag, so the value trimmed
                // here is never null.
                String size = productOptionVariant.getValue().trim();
                if (mOnSizeClickListener != null) {
                    mOnSizeClickListener.onSizeClick(variantCode,size, position);
                }
            }
        }
    }

    public interface OnSizeClickListener {
        void onSizeClick(String variantCode,String size, int pos);
    }

    /**
     * Base holder whose fields stay null until a subclass looks them up in its own layout.
     */
    class SizeViewHolder extends RecyclerView.ViewHolder {
        public TextView sizeTv = null;
        public LinearLayout sizeLayout = null;

        public SizeViewHolder(View itemView) {
            super(itemView);

        }

    }

    class FixedSizeViewHolder extends SizeViewHolder {
        public FixedSizeViewHolder(View itemView) {
            super(itemView);
            sizeLayout = (LinearLayout) itemView.findViewById(R.id.row_pdp_fixed_size_layout);
            sizeTv = (TextView) itemView.findViewById(R.id.row_pdp_fixed_size_tv);
        }
    }

    class VariableSizeViewHolder extends SizeViewHolder {
        public VariableSizeViewHolder(View itemView) {
            super(itemView);
            sizeLayout = (LinearLayout) itemView.findViewById(R.id.row_pdp_variable_size_layout);
            sizeTv = (TextView) itemView.findViewById(R.id.row_pdp_variable_size_tv);
        }
    }
}
