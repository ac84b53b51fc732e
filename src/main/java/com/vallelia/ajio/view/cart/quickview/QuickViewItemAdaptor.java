/*
 * Shows the images of one product in a horizontal strip, one row per ProductImage. The images are
 * loaded through GlideAssist from URLs built by UrlHelper. Each image view is sized when the
 * holder is created: 40% of screen height by 64% of screen width. The first row gets a left inset.
 * Tapping any image calls the listener with the product code given to the constructor. Every image
 * in the strip reports the same code.
 */
package com.vallelia.ajio.view.cart.quickview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.util.List;

public class QuickViewItemAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private QuickViewItemClickListener itemClickListener;
    List<ProductImage> prodImages;
    String productCode;

    public QuickViewItemAdaptor(Context context, QuickViewItemClickListener listener, List<ProductImage> prodImages, String productCode) {
        mContext = context;
        this.itemClickListener = listener;
        this.prodImages = prodImages;
        this.productCode = productCode;

    }

    @Override
    public int getItemCount() {
        // A null image list counts as empty, so the strip shows nothing.
        if(prodImages == null) return 0;
        return prodImages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only position 0 gets the 15dp left inset. Other rows set the padding back to zero,
        // because a recycled holder that last showed position 0 would otherwise keep the inset.
        if(position == 0) {
            ((QuickViewCartItemViewHolder) holder).row.setPadding(Utility.dpToPx(15), 0, 0, 0);
        }else{
            ((QuickViewCartItemViewHolder) holder).row.setPadding(0, 0, 0, 0);
        }
        if(holder instanceof QuickViewCartItemViewHolder) {
            ((QuickViewCartItemViewHolder) holder).setData(prodImages.get(position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quickview_list_item_row, parent, false);
        AjioAspectRatioImageView image = (AjioAspectRatioImageView) view.findViewById(R.id.list_image_view);
        // Size comes from the full screen, not the parent. A 1080×1920 screen gives height
        // (int)(1920×0.40)=768 and width (int)(1080×0.64)=691.
        Float screenHeight = (float) UiUtils.getScreenHeight();
        Float screenWidth = (float) UiUtils.getScreenWidth();
        // The cast needs list_image_view's parent in quickview_list_item_row to be a FrameLayout;
        // any other parent throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) image.getLayoutParams();
        layoutParams.height = (int) (screenHeight * .40);
        layoutParams.width = (int) (screenWidth * .64);
        image.setLayoutParams(layoutParams);
        RecyclerView.ViewHolder holder;
        holder = new QuickViewCartItemViewHolder(view);
        return holder;
    }



    class QuickViewCartItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        /**
         * Not final, unlike image, but it is only assigned in the constructor and read in
         * onBindViewHolder for padding.
         */
        public View row;
        public final AjioAspectRatioImageView image;

        public QuickViewCartItemViewHolder(View view) {
            super(view);
            row =  view.findViewById(R.id.quick_list_item_rl);
            image = (AjioAspectRatioImageView) view.findViewById(R.id.list_image_view);
            // The click handler is attached once per holder and reads productCode from the
            // adaptor, not from the bound image. Every tap in this strip therefore reports the
            // same code.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener makes taps do nothing instead of throwing.
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(productCode);
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {

        }



        private void setData(ProductImage productModel) {
            // The image URL goes through UrlHelper.getImageUrl before loading. The last argument
            // to loadSrcImage is passed as null.
            GlideAssist.getInstance().loadSrcImage(mContext, UrlHelper.getImageUrl(productModel.getUrl()), image, null);

        }
    }
}
