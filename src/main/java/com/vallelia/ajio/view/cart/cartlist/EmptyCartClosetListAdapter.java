/*
 * Shows at most the first three products of a list as image tiles. Each tile loads the first image
 * whose format is "product" through GlideAssist, or shows a placeholder. A tap on any tile calls
 * the listener's onClosetClicked.
 */
package com.vallelia.ajio.view.cart.cartlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.helper.UrlHelper;

import java.util.List;

public class EmptyCartClosetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private List<Product> objects;
    private OnEmptyCartClosetClickListener mListener;


    public EmptyCartClosetListAdapter(Context context, List<Product> objects, OnEmptyCartClosetClickListener listener) {
        this.mContext = context;
        this.objects = objects;
        // The inflater is taken from the context's system service once and reused in
        // onCreateViewHolder.
        this.mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mListener = listener;
    }

    /**
     * The click listener is set on every bind. If the product's image list is null, the ImageView
     * is left as it was, so a recycled tile keeps its earlier image.
     */
    private void setProductData(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Product product = objects.get(position);
        List<ProductImage> imageUrls = product.getImages();
        viewHolder.bind(mListener);

        if (null != imageUrls) {
            boolean isImageFound = false;
            for (ProductImage image : imageUrls) {
                // The first matching image wins and the loop stops; entries with other formats are
                // skipped.
                if (image.getFormat().equals("product")) {
                    String imageUrl = image.getUrl();
                    GlideAssist.getInstance().loadSrcImage(mContext,
                            UrlHelper.getImageUrl(imageUrl), viewHolder.productImage);
                    viewHolder.productImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    isImageFound = true;
                    break;
                }
            }
            // Reached for an empty image list, or when no entry has the "product" format.
            if (!isImageFound) {
                viewHolder.productImage.setImageResource(R.drawable.product_cell_placeholder);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: 5 products give 3 rows, 2 products give 2, and a null list
        // gives 0.
        return objects == null ? 0 : (objects.size() <= 3 ? objects.size() : 3);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setProductData(holder, position);
    }

    @Override
    public void onClick(View v) {
        mListener.onClosetClicked();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout = mInflater.inflate(R.layout.emptybag_closet_list_row, parent, false);
        return new ViewHolder(itemLayout);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView productImage = null;

        public ViewHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.iv_closet_product);
        }

        /**
         * The listener is passed in rather than read from the adapter; a new click listener
         * replaces the old one on each bind.
         */
        public void bind(final OnEmptyCartClosetClickListener mListener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClosetClicked();
                }
            });
        }
    }

    public interface OnEmptyCartClosetClickListener {
        void onClosetClicked();
    }
}
