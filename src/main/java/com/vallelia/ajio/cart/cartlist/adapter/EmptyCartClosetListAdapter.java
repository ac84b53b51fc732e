/*
 * Shows at most three products from a list as image tiles in a RecyclerView, one row per product,
 * each held by an EmptyCartClosetViewHolder. Rows are inflated here and handed the shared click
 * listener. On bind, the row's listener is attached, then the first image of format "product" is
 * resolved to a full URL and loaded into the row. If the image list has no such entry, a
 * placeholder drawable is shown instead.
 */
package com.vallelia.ajio.cart.cartlist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.cartlist.OnEmptyCartClosetClickListener;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.glide.AjioImageLoader;

import java.util.Iterator;
import java.util.List;

import unnamed.AppLogger;

public class EmptyCartClosetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public static final String TAG = EmptyCartClosetListAdapter.class.getName();
    /**
     * Kept by reference, so later changes to the caller's list show up at the next bind; positions
     * index straight into it.
     */
    public List<Product> objects;
    public OnEmptyCartClosetClickListener mListener;

    public EmptyCartClosetListAdapter(List<Product> objects, OnEmptyCartClosetClickListener closetProductClickListener) {
        this.objects = objects;
        this.mListener = closetProductClickListener;
    }

    /**
     * this method is used for populating data for product
     */
    private void setProductData(RecyclerView.ViewHolder holder, int position) {
        EmptyCartClosetViewHolder emptyCartClosetViewHolder = (EmptyCartClosetViewHolder) holder;
        ProductImage imageObj;
        // Position stays below getItemCount, so it is under both 3 and the list size.
        List<ProductImage> images = objects.get(position).getImages();
        boolean imageDetected = false;

        emptyCartClosetViewHolder.bind();

        if (images != null) {
            // Only the first matching image is used: for formats [thumbnail, product, product] the
            // second entry is loaded and the loop breaks.
            for (Iterator image = images.iterator(); image.hasNext(); ) {
                imageObj = (ProductImage) image.next();
                if ("product".equals(imageObj.getFormat())) {
                    String partialUrl = imageObj.getUrl();
                    String url = UrlHelper.getInstance().getImageUrl(partialUrl);
                    AjioImageLoader.getInstance().loadSrcImage(url, emptyCartClosetViewHolder.productImage);
                    // FIT_XY stretches the image to the view's bounds, ignoring its aspect ratio.
                    emptyCartClosetViewHolder.productImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageDetected = true;
                    break;
                }
            }

            // Reached only when an image list exists but holds no "product" entry.
            if (!imageDetected) {
                emptyCartClosetViewHolder.productImage.setImageResource(R.drawable.product_cell_placeholder);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: 5 products give 3 rows, 2 give 2, and a null list gives 0.
        return objects == null ? 0 : Math.min(objects.size(), 3);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppLogger.tag(TAG).d("onBindViewHolder position = %s", position);
        setProductData(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppLogger.tag(TAG).d("onCreateViewHolder");
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emptybag_closet_list_row, parent, false);
        return new EmptyCartClosetViewHolder(view, mListener);
    }

    @Override
    public void onClick(View view) {
        mListener.onClosetClicked();
    }
}
