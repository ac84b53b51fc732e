/*
 * Lists the user's coupons in a two-column grid under a full-width message header. The coupon list
 * and the promotion are captured at construction: the list feeds the item rows, and the
 * promotion's sale times feed the header. Tapping an unused coupon's code copies it to the
 * clipboard, and tapping its image opens the coupon details through the listener. Used coupons
 * show an overlay over the image and respond to no taps.
 */
package com.vallelia.ajio.view.home.eosspromotion;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.HeaderRecyclerViewAdapter;
import com.vallelia.ajio.services.data.CouponPromotion.CouponEntity;
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * This class <code>MyCouponsAdapter</code> Data apply to the view using Custom Adapter
 */
public class MyCouponsAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder> {

    Context mContext;
    LayoutInflater inflater;
    /**
     * May be null; getBasicItemCount treats null as zero rows.
     */
    ArrayList<CouponEntity> myCoupons;
    OnClickCouponListener mOnClickCouponListener;
    CouponPromotion data;

    /**
     * This method <code>MyCouponsAdapter</code> Constructor of this Adapter
     */
    public MyCouponsAdapter(Context mContext, OnClickCouponListener mOnClickCouponListener, CouponPromotion data) {
        // Taken once here; if the promotion later returns a different list object, this adapter
        // keeps showing the old one.
        this.myCoupons = data.getMyCoupons();
        this.mContext = mContext;
        this.data = data;
        this.mOnClickCouponListener = mOnClickCouponListener;
        this.inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * This method <code>getBasicItemCount</code> Get size of mycoupons list
     */
    @Override
    public int getBasicItemCount() {
        if (myCoupons == null)
            return 0;
        return myCoupons.size();
    }

    /**
     * This method <code>getBasicItemType</code>  Get view Type of item based on position
     */
    @Override
    public int getBasicItemType(int position) {
        // Each coupon row reports its own position as its type, so no two rows share a basic item
        // type.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * This method <code>onCreateFooterViewHolder</code> No footer view holder is created
     */
    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // Returns no holder; it pairs with useFooter returning false below.
        return null;
    }

    /**
     * This method <code>onCreateBasicItemViewHolder</code>  Inflates the view
     */
    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {

        // Every coupon row, whatever its type, uses the same row layout. Inflating with attach set
        // to false leaves adding the row to the parent to RecyclerView.
        View view = inflater.inflate(R.layout.mycoupon_promotion_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * This method <code>onCreateHeaderViewHolder</code> Inflates the header view
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view1 = inflater.inflate(R.layout.mycoupon_promotion_header_row, parent, false);
        HeaderViewHolder headerHolder = new HeaderViewHolder(view1);
        return headerHolder;
    }

    /**
     * This method <code>useFooter</code> Checks is footer to be used
     */
    @Override
    public boolean useFooter() {
        return false;
    }

    /**
     * This method <code>useHeader</code> Checks is header to be used
     */
    @Override
    public boolean useHeader() {
        return true;
    }

    /**
     * This method <code>onBindBasicItemView</code>  apply data to the view
     */
    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        final CouponEntity entity = myCoupons.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Holders are reused across coupons, so each branch sets the visibility of both parts and
        // the image click listener. A used coupon shows the overlay and hides the code block with
        // INVISIBLE, which keeps its space in the layout. Clearing the image listener stops a
        // reused holder from keeping a tap handler from an unused coupon.
        if (entity.isCouponUsed()) {
            viewHolder.llCouponUsed.setVisibility(View.VISIBLE);
            viewHolder.myCouponData.setVisibility(View.INVISIBLE);
            viewHolder.llCouponUsed.setEnabled(false);
            GlideAssist.getInstance().loadCouponImage(mContext.getApplicationContext(), UrlHelper.getImageUrl(entity.getImageUrl()), viewHolder.myCouponImage);
            viewHolder.myCouponImage.setOnClickListener(null);
        } else {

            // An unused coupon hides the overlay with GONE, shows the code and description, and
            // makes the code block tappable.
            viewHolder.llCouponUsed.setVisibility(View.GONE);
            viewHolder.myCouponData.setVisibility(View.VISIBLE);
            viewHolder.myCouponCode.setText(entity.getCouponCode());
            viewHolder.myCouponDescription.setText(entity.getDescription());
            viewHolder.myCouponData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The code goes to the clipboard as plain text. If the clipboard service is
                    // not available, the tap does nothing and no message is shown.
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("copied", entity.getCouponCode());

                    if (clip == null || cm == null)
                        return;
                    cm.setPrimaryClip(clip);
                    mOnClickCouponListener.showMessage("Coupon copied");
                }
            });

            // The image loads the same way in both branches; here a tap passes the coupon's
            // details URL to the listener.
            GlideAssist.getInstance().loadCouponImage(mContext.getApplicationContext(), UrlHelper.getImageUrl(entity.getImageUrl()), viewHolder.myCouponImage);
            viewHolder.myCouponImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnClickCouponListener.onCouponImagetClick(entity.getDetailsURL());
                }
            });
        }

    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * This method <code>onBindHeaderView</code>  this method use to show messages above the list
     */
    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {
        // The header must span both grid columns, so its layout params are cast to the staggered
        // grid type. This needs the RecyclerView to use a StaggeredGridLayoutManager, as
        // MyCouponsComponentView sets.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Offline gives message 6, and online with a null or empty list gives message 5. Online
        // with coupons, checkSaleTime is called with the promotion's start, end and server times.
        // Before the sale starts it shows message 7 with the timer text, and message 9 otherwise.
        if (AJIOApplication.getContentServiceHelper().isUserOnline()) {
            if (myCoupons == null || myCoupons.size() == 0) {
                ((HeaderViewHolder) holder).myCouponsView.setText(UiUtils.getString(R.string.textview_coupon_discount__message_5));
            }else {
                Timer timer = UiUtils.checkSaleTime(data.getSaleStartTime(), data.getSaleEndTime(), data.getServerTime());
                if (!timer.isSaleStarted()) {
                    ((HeaderViewHolder) holder).myCouponsView.setText(UiUtils.getString(R.string.textview_coupon_discount__message_7, timer.getTimeval()));
                } else {
                    ((HeaderViewHolder) holder).myCouponsView.setText(UiUtils.getString(R.string.textview_coupon_discount__message_9));
                }
            }
        } else {
            ((HeaderViewHolder) holder).myCouponsView.setText(UiUtils.getString(R.string.textview_coupon_discount__message_6));
        }
        // Set on every bind, after the text, so the header always takes the full row width.
        layoutParams.setFullSpan(true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * This class <code>ViewHolder</code> Holds the views of a coupon row
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView myCouponImage;
        AjioTextView myCouponCode;
        AjioTextView myCouponCopy;
        LinearLayout copyLL;
        AjioTextView myCouponDescription;
        FrameLayout llCouponUsed;
        ImageView myCouponUsedImage;
        LinearLayout myCouponData;

        public ViewHolder(View itemView) {
            super(itemView);
            this.myCouponImage = (ImageView) itemView.findViewById(R.id.mycoupon_img);
            this.myCouponCode = (AjioTextView) itemView.findViewById(R.id.mycoupon_code);
            this.myCouponCopy = (AjioTextView) itemView.findViewById(R.id.mycoupon_copy);
            this.myCouponDescription = (AjioTextView) itemView.findViewById(R.id.mycoupon_description);
            this.llCouponUsed = (FrameLayout) itemView.findViewById(R.id.ll_coupon_used);
            this.myCouponUsedImage = (ImageView) itemView.findViewById(R.id.mycouponused_img);
            this.myCouponData = (LinearLayout) itemView.findViewById(R.id.ll_mycoupon_data);
            this.copyLL=(LinearLayout)itemView.findViewById(R.id.ll_copy);
            // Sizes the image for two columns: 12dp is taken from the screen width before halving,
            // and the height is the width times 0.85714287. On a 1080 px screen where 12dp is 36
            // px, width is (1080 - 36) / 2 = 522 and height is (int)(522 × 0.85714287) = 447.
            int paddingLeft=12;
            int width = (UiUtils.getScreenWidth() - Utility.dpToPx(paddingLeft))/2;

            int height =(int)( width * 0.85714287F);
            setImageLayoutParams(myCouponImage, width, height);

        }

        /**
         * Casts to FrameLayout params, so the image's parent in the row layout must be a
         * FrameLayout. The new size takes effect by setting the params back on the view.
         */
        private void setImageLayoutParams(View myBootstrapProductGridView, int width, int height) {
            FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) myBootstrapProductGridView.getLayoutParams();
            layoutParam.height = height;
            layoutParam.width = width;
            myBootstrapProductGridView.setLayoutParams(layoutParam);
        }
    }

    /**
     * This class <code>HeaderViewHolder</code>  Saves the view data to view
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        AjioTextView myCouponsView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // The only view the header binds text into.
            this.myCouponsView = (AjioTextView) itemView.findViewById(R.id.mycoupons_view);

        }
    }

}
