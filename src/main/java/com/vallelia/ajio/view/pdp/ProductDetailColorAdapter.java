/*
 * Shows one round swatch image per product option variant and reports taps on unselected swatches.
 * Binding loads each swatch with a circle transform and stores the variant code as the tag of the
 * row's LinearLayout, or no tag for the selected variant. The adapter is itself the click listener
 * on every swatch image and reads that tag from the image's parent before calling
 * OnColorClickListener.
 */
package com.vallelia.ajio.view.pdp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.utility.CircleTransform;
import com.vallelia.ajio.utility.Utility;

import java.util.List;

public class ProductDetailColorAdapter extends RecyclerView.Adapter<ProductDetailColorAdapter.ColorViewHolder> implements View.OnClickListener {
    /**
     * Kept by reference; a null list yields zero items.
     */
    private List<ProductOptionVariant> mProductOptionVariantList = null;
    private Context mContext;
    private OnColorClickListener mOnColorClickListener;

    public ProductDetailColorAdapter(Context context, OnColorClickListener onColorClickListener, List<ProductOptionVariant> productOptionVariantList) {
        mContext = context;
        mProductOptionVariantList = productOptionVariantList;
        mOnColorClickListener = onColorClickListener;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_pdp_color, viewGroup, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder colorViewHolder, int i) {
        // Every swatch except the first gets a 10 dp left gap, and the first is set back to zero
        // because recycled rows keep their earlier padding.
        if (i != 0) {
            colorViewHolder.colorView.setPadding(Utility.dpToPx(10),0,0,0);

        } else {
            colorViewHolder.colorView.setPadding(0,0,0,0);

        }

        ProductOptionVariant productOptionVariant = mProductOptionVariantList.get(i);
        setColorData(colorViewHolder, productOptionVariant);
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

    // The selected colour has no tag, so clicking it does nothing
    private void setColorData(ColorViewHolder holder, ProductOptionVariant productOptionVariant) {
        // Both branches load the same circle-cropped swatch and differ only in background drawable
        // and tag; the tag is set on every bind so a recycled row never keeps a stale code.
        if (productOptionVariant.isSelected()) {
            RequestOptions requestOptions = new RequestOptions().transform(new CircleTransform());
            Glide.with(mContext).load(productOptionVariant.getSwatchImage().getUrl()).apply(requestOptions).into(holder.colorImv);
            holder.colorImv.setBackgroundResource(R.drawable.swatch_selection_drawable);
            holder.colorView.setTag(null);
        } else {
            RequestOptions requestOptions = new RequestOptions().transform(new CircleTransform());
            Glide.with(mContext).load(productOptionVariant.getSwatchImage().getUrl()).apply(requestOptions).into(holder.colorImv);
            holder.colorImv.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
            holder.colorView.setTag(productOptionVariant.getCode());
        }
    }


    @Override
    public void onClick(View v) {
        // The listener sits on the image but the tag lives on its parent layout, so a tap is
        // ignored when that parent is not a LinearLayout.
        if (!(v.getParent() instanceof LinearLayout)) {
            return;
        }
        LinearLayout colorLayoutView = (LinearLayout) v.getParent();
        Object tag = colorLayoutView.getTag();

        // Only a non-empty String code reaches the listener; a null tag, as on the selected
        // swatch, or a missing listener ends the tap silently.
        if (null != tag && tag instanceof String) {
            String variantCode = (String) tag;
            if (!TextUtils.isEmpty(variantCode) && mOnColorClickListener != null) {
                mOnColorClickListener.onColorClick(variantCode);
            }
        }
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout colorView = null;
        public ImageView colorImv = null;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorView = (LinearLayout) itemView.findViewById(R.id.row_pdp_color);
            colorImv = (ImageView) itemView.findViewById(R.id.row_product_detail_imv_color);
            // A single listener, the adapter, serves every image, so the variant has to be
            // recovered from the view rather than from the holder.
            colorImv.setOnClickListener(ProductDetailColorAdapter.this);
        }
    }

    /**
     * Receives the code of the tapped unselected variant.
     */
    public interface OnColorClickListener {
        void onColorClick(String variantCode);
    }
}
