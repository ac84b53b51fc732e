/*
 * Binds a list of products into RecyclerView cells showing name, formatted price and a remotely
 * loaded image, and reports a tapped cell's product code to a click listener. Each ViewHolder
 * keeps the code of the product last bound to it, so onClick reports whatever onBindViewHolder
 * most recently set. The row layout, grid or list, is chosen in onCreateViewHolder from
 * isGridLayout, which setGridLayout changes before requesting a full rebind.
 */
package com.vallelia.ajio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {

    /**
     * Image URLs from the product data are appended to the service base URL followed by a slash.
     */
    private static final String URL_PREFIX_BASE_URL = HTTPConstants.BASE_URL + "/";
    public final OnProductClickListener mOnProductClickListener;
    private final Context mContext;

    /**
     * Typed as Object, but each bound element is cast to Product, so any other type at a bound
     * position throws ClassCastException.
     */
    private List<Object> objects;

    private boolean isGridLayout;

    public ProductListAdapter(Context context, List<Object> objects, OnProductClickListener productClickListener) {
        mContext = context;
        this.objects = objects;
        mOnProductClickListener = productClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return objects != null ? objects.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Product product = (Product) objects.get(position);

        viewHolder.setItemCode(product.getCode());
        viewHolder.name.setText(product.getName());
        if (product.getPrice() != null) {
            viewHolder.price.setText(product.getPrice().getFormattedValue());
        } else {
            // Products without a price show the literal text 0.
            viewHolder.price.setText("0");
        }
        viewHolder.productImage.setVisibility(View.VISIBLE);

        List<ProductImage> images = product.getImages();

        // With a null image list, any pending load is cleared and the placeholder is shown.
        if (images == null) {
            Glide.with(mContext).clear(viewHolder.productImage);
            viewHolder.productImage.setImageResource(R.drawable.product_cell_placeholder);
            return;
        }

        boolean isImageAdded = false;
        // Only the first image whose format is exactly "product" is loaded; for formats
        // ["thumbnail", "product", "product"] the second image is used and the loop stops.
        for (ProductImage image : images) {
            if (image.getFormat().equals("product")) {
                String url = URL_PREFIX_BASE_URL + image.getUrl();

                // Glide keeps the downloaded source data on disk but skips its memory cache,
                // showing a loading drawable until the image arrives.
                Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.item_dummy_loading_text).into(viewHolder.productImage);
                viewHolder.productImage.setScaleType(ImageView.ScaleType.FIT_XY);
                isImageAdded = true;
                break;
            }
        }

        // An image list with no "product" entry, including an empty list, falls back to the
        // placeholder.
        if (!isImageAdded) {
            viewHolder.productImage.setImageResource(R.drawable.product_cell_placeholder);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contactView;
        // The layout is fixed for a holder when it is created, not when it is bound.
        if (isGridLayout) {
            contactView = inflater.inflate(R.layout.product_list_layout_row_gridview, viewGroup, false);
        } else {
            contactView = inflater.inflate(R.layout.product_list_layout_row, viewGroup, false);
        }
        return new ViewHolder(contactView, mOnProductClickListener);
    }

    public void setGridLayout(boolean isGridLayout) {
        this.isGridLayout = isGridLayout;
        notifyDataSetChanged();
    }

    public interface OnProductClickListener {
        void onItemClicked(String code);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView likeButton = null;
        public ImageView productImage = null;
        public TextView name = null;
        public TextView price = null;

        private OnProductClickListener onProductClickListener;
        /**
         * Set on every bind so a click reports the product currently shown in this cell; null
         * until the holder is first bound.
         */
        private String itemCode;

        public ViewHolder(View itemView, OnProductClickListener onProductClickListener) {
            super(itemView);

            this.onProductClickListener = onProductClickListener;
            this.likeButton = (ImageView) itemView.findViewById(R.id.like_button);
            this.productImage = (ImageView) itemView.findViewById(R.id.img_product);
            this.name = (TextView) itemView.findViewById(R.id.item_name);
            this.price = (TextView) itemView.findViewById(R.id.item_price);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With a null listener, clicks do nothing.
            if (onProductClickListener != null) {
                onProductClickListener.onItemClicked(itemCode);
            }
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }
    }
}
