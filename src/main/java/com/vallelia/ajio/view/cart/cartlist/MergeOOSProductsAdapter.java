/*
 * Shows one image per cart entry in a RecyclerView. Each row loads the entry's product
 * order-confirm image URL through GlideAssist with the fragment's context.
 */
package com.vallelia.ajio.view.cart.cartlist;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.helper.UrlHelper;

import java.util.ArrayList;

public class MergeOOSProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list passed to the constructor is kept by reference; changes to it show only after the
     * adapter is notified.
     */
    private ArrayList<CartEntry> entryList;
    private Fragment mFragment;

    class ProductViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;

        private ProductViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.iv_merge_oos_product);
        }
    }

    public MergeOOSProductsAdapter(Fragment mFragment, ArrayList<CartEntry> orderProducts) {
        this.mFragment = mFragment;
        entryList = orderProducts;
    }

    private void setProductData(ProductViewHolder viewHolder, int position) {
        CartEntry cartEntry = entryList.get(position);
        String imgUrl;
        // Visibility is set back to VISIBLE on every bind, so a recycled row always shows its
        // image.
        viewHolder.itemImage.setVisibility(View.VISIBLE);
        // Needs a non-null product and order-confirm image on every entry.
        imgUrl = cartEntry.getProduct().getOrderConfirmImage().getUrl();

        GlideAssist.getInstance().loadSrcImage(mFragment.getContext(),
                UrlHelper.getImageUrl(imgUrl), viewHolder.itemImage);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return entryList != null ? entryList.size() : 0;
    }


    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an entry's id changes if it moves.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setProductData((ProductViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_merge_oos_products, parent, false);
        return new ProductViewHolder(convertView);
    }
}
