/*
 * Shows a list of coupon image paths in a RecyclerView, one ImageView row per string. Each row
 * turns its string into a full URL through UrlHelper and loads it with Glide.
 */
package com.vallelia.ajio.view.cart.cartlist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.services.helper.UrlHelper;

import java.util.List;

public class CouponItemImageAdapter extends RecyclerView.Adapter {
    private List<String> imageUri;

    public CouponItemImageAdapter(List<String> imageUri) {
        this.imageUri = imageUri;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        if(imageUri == null) {
            return 0;
        }
        return imageUri.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        CouponItemImageViewHolder itemViewHolder = (CouponItemImageViewHolder) holder;
        itemViewHolder.setData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_item_image_layout, parent, false);
        return new CouponItemImageViewHolder(view);
    }

    /**
     * Non-static inner class, so setData can read the adapter's imageUri list.
     */
    public class CouponItemImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgV;
        public CouponItemImageViewHolder(View itemView) {
            super(itemView);
            imgV = itemView.findViewById(R.id.coupon_img_view);
        }

        public void setData(int position) {
            // position comes from onBindViewHolder, which keeps it within the list size reported
            // by getItemCount.
            GlideAssist.getInstance().loadSrcImage(AJIOApplication.getContext(), UrlHelper.getImageUrl(imageUri.get(position)), imgV);
        }
    }
}
