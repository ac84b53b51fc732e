/*
 * Shows a promotion's available coupons in a two-column vertical staggered grid and passes coupon
 * taps on. setData builds an AvailableCouponsAdapter from the promotion's available coupons and
 * gives it both the outside coupon listener and this view, so the adapter can call back
 * onCouponCheck. onCouponCheck reports a select or deselect to the outside listener, based on the
 * coupon's current selected flag, then redraws the rows. The outside listener must be set before
 * setData, because the adapter keeps the listener held at that moment.
 */
package com.vallelia.ajio.view.home.eosspromotion;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.services.data.CouponPromotion.CouponEntity;
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion;
import com.vallelia.ajio.services.data.Home.BannerDetails;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.GTMUtil;

public class AvailableCouponsComponentView extends FrameLayout implements View.OnClickListener, IComponentView, com.vallelia.ajio.view.home.eosspromotion.OnClickListener {

    private Context mContext;
    private RecyclerView listview;
    private OnClickCouponListener mOnClickCouponListener;
    private CouponPromotion mCouponPromotion;
    private int mImageWidth;
    private int mImageHeight;

    AvailableCouponsAdapter adapter;

    public AvailableCouponsComponentView(Context context) {
        super(context);
        initLayout(context);
    }

    public AvailableCouponsComponentView(Context context,
                                         AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public AvailableCouponsComponentView(Context context,
                                         AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * Inflates the layout straight into this FrameLayout (attachToRoot is true), so the returned
     * view is this view and the RecyclerView is looked up inside it.
     */
    private void initLayout(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.coupons_list_segment_view, this, true);
        listview = (RecyclerView) view.findViewById(R.id.coupons_rv);
    }

    /**
     * Shows a banner image and its clickable overlay view; both are hidden when the banner is null
     * or its image URL is empty.
     */
    private void setImage(BannerDetails image, ImageView imageView, View view, int position) {
        if (image != null) {
            String url;
            if (!TextUtils.isEmpty(image.getImageUrl())) {
                // The pushed flag on the banner object limits the two analytics calls to once per
                // banner, however often it is bound again.
                if(!image.isEcommerceEventPushed()){
                    DataGrinchUtil.sentBannerNamesEvent(image.getImageUrl());
                    GAEcommerceUtil.trackLandingPageCustomDimension(image.getImageUrl());
                    image.setEcommerceEventPushed(true);
                }
                imageView.setVisibility(VISIBLE);
                url = UrlHelper.getImageUrl(image.getImageUrl());
                GlideAssist.getInstance().loadComponentImage(mContext, url, imageView, mImageWidth, mImageHeight);
                // The overlay becomes visible and carries the banner as its tag only when both
                // page and link are set; otherwise the image shows but cannot be clicked.
                if (!TextUtils.isEmpty(image.getPage()) && !TextUtils.isEmpty(image.getUrlLink())) {
                    view.setVisibility(VISIBLE);
                    view.setTag(image);
                } else {
                    view.setVisibility(GONE);
                }
            } else {
                imageView.setVisibility(GONE);
                view.setVisibility(GONE);
            }
        } else {
            imageView.setVisibility(GONE);
            view.setVisibility(GONE);
        }
    }

    private void setImageLayoutParams(View view, int width, int height) {
        // The cast needs the view to sit in a RelativeLayout; params from any other parent type
        // throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.height = height;
        params.width = width;
        view.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCouponCheck(CouponEntity couponEntity) {
        // The flag is read before the listener runs: a selected coupon gets deselected, and an
        // unselected one gets selected and logged as a tap with its code.
        if (couponEntity.isSelected()) {
            mOnClickCouponListener.onCouponDeSelected(couponEntity);
        } else {
            GTMUtil.pushButtonTapEvent("Coupon Selected", couponEntity.getCode(), GTMUtil.getScreenName());
            mOnClickCouponListener.onCouponSelected(couponEntity);
        }
        // Rebinds every row so each one shows the selection state left by the listener.
        adapter.notifyDataSetChanged();
        listview.invalidate();
    }

    @Override
    public void setData(CouponPromotion couponPromotion) {

        mCouponPromotion = couponPromotion;

        // Each call replaces the adapter and hands it the listener held now, so a later
        // setOnClickCouponListener does not reach it.
        adapter = new AvailableCouponsAdapter(mContext, mCouponPromotion.getAvailableCoupons(), mOnClickCouponListener, this);

        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        listview.setLayoutManager(staggeredGridLayoutManager);
        listview.setAdapter(adapter);
    }

    @Override
    public void setOnClickCouponListener(OnClickCouponListener onClickCouponListener) {
        mOnClickCouponListener = onClickCouponListener;
    }
}
