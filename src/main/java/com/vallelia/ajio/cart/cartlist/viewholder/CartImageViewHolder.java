/*
 * Shows a full-width banner image in a cart row. Its height is set once at creation from the
 * screen width, and each bind loads the item's image URL or hides the row's image.
 */
package com.vallelia.ajio.cart.cartlist.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.cartlist.UiCartComponent;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.glide.AjioImageLoader;

import unnamed.AppLogger;

public class CartImageViewHolder extends RecyclerView.ViewHolder {

    public static final String TAG = CartImageViewHolder.class.getCanonicalName();

    public ImageView bannerImv;

    public CartImageViewHolder(View v) {
        super(v);
        initLayout(v);
    }

    public void initLayout(final View view) {
        AppLogger.tag(TAG).d("initLayout");
        bannerImv = view.findViewById(R.id.row_cart_imv_banner);

        // banner keeps the aspect ratio of a 1024 x 160 original
        int originalWidth = 1024;
        // For a 1080-pixel screen: 1080 * 160 / 1024 = 168.75, truncated to 168.
        final int scaledBannerHeight = (int) (UiUtils.getScreenWidth() * (160.0f / originalWidth));
        setViewParams(scaledBannerHeight, bannerImv);
    }

    private void setViewParams(int height, View view) {
        // The cast needs the image's parent to be a RelativeLayout, or it throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
    }

    public void setData(Object object) {
        AppLogger.tag(TAG).d("setData");
        // A non-UiCartComponent object throws ClassCastException here, while null passes the cast
        // and hides the banner.
        UiCartComponent uiCartComponent = (UiCartComponent) object;
        if (uiCartComponent != null && !TextUtils.isEmpty(uiCartComponent.getUrl())) {
            // The relative URL is turned into a full image URL by UrlHelper before loading.
            AjioImageLoader.getInstance().loadOrderImage(UrlHelper.getInstance().getImageUrl(uiCartComponent.getUrl()), bannerImv);
            bannerImv.setVisibility(View.VISIBLE);
        } else {
            bannerImv.setVisibility(View.GONE);
        }
    }
}
