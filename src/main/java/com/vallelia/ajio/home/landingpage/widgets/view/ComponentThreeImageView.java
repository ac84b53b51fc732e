/*
 * Shows up to three banner images side by side, one each for the left, middle and right banners of
 * the page data, with a transparent click layer over each image. setData records the type code and
 * title, sizes all six views from the view type and the data's width setting, then fills each
 * slot. A slot's click layer is shown only when its banner has both a page and a link, and it
 * carries the banner as its tag. onClick reads that tag back and passes a LandingItemInfo to the
 * registered listener.
 */
package com.vallelia.ajio.home.landingpage.widgets.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.BannerDetails;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.glide.AjioImageLoader;

import unnamed.AppLogger;

public class ComponentThreeImageView extends FrameLayout implements BaseComponentView, View.OnClickListener {

    /**
     * The only view type that setLayoutParams resizes; any other type keeps the sizes from the
     * layout file.
     */
    public static final String GRID_106x54 = "nativeGrid106x54";

    /**
     * Set only by the two-argument constructor; the attribute-based constructors leave it null, so
     * setLayoutParams returns at once and mImvWidth and mImvHeight stay 0.
     */
    public String mViewType;
    public ImageView mImageViewOne;
    public ImageView mImageViewTwo;
    public ImageView mImageViewThree;
    public View mClickViewOne;
    public View mClickViewTwo;
    public View mClickViewThree;
    public Context mContext;
    /**
     * Pixel size shared by all three images and click layers, and passed to the image loader as
     * the target size.
     */
    public int mImvWidth;
    public int mImvHeight;
    public OnComponentClickListener mOnComponentClickListener;
    public String mTypeCode;

    public String mTitle;

    public ComponentThreeImageView(Context context, String componentViewType) {
        super(context);
        mViewType = componentViewType;
        initLayout(context);
    }

    public ComponentThreeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public ComponentThreeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * The layout must contain all six ids; a missing click view would throw at setOnClickListener.
     * The view itself handles clicks for all three layers and tells them apart by tag.
     */
    private void initLayout(Context context) {
        mContext = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View childView = layoutInflater.inflate(R.layout.component_view_three_image, this, true);

        mImageViewOne = childView.findViewById(R.id.component_view_imv_one);
        mImageViewTwo = childView.findViewById(R.id.component_view_imv_two);
        mImageViewThree = childView.findViewById(R.id.component_view_imv_three);

        mClickViewOne = childView.findViewById(R.id.component_view_layout_click_one);
        mClickViewTwo = childView.findViewById(R.id.component_view_layout_click_two);
        mClickViewThree = childView.findViewById(R.id.component_view_layout_click_three);

        mClickViewOne.setOnClickListener(this);
        mClickViewTwo.setOnClickListener(this);
        mClickViewThree.setOnClickListener(this);
    }

    /**
     * A null banner or an empty image URL hides both the image and its click layer, so a slot with
     * no image can never be clicked.
     */
    private void setImage(BannerDetails bannerDetails, ImageView imageView, View clickView, int position) {
        if (bannerDetails != null) {
            if (!TextUtils.isEmpty(bannerDetails.getImageUrl())) {
                // The flag on the banner object means the two analytics events are sent once per
                // banner instance, however often the view is rebound with it.
                if (!bannerDetails.isEcommerceEventPushed()) {
                    AnalyticsManager.getInstance().getDg().sentBannerNamesEvent(bannerDetails.getImageUrl());
                    AnalyticsManager.getInstance().getGa().trackLandingPageCustomDimension(bannerDetails.getImageUrl());
                    bannerDetails.setEcommerceEventPushed(true);
                }
                imageView.setVisibility(VISIBLE);
                String imageUrl = UrlHelper.getInstance().getImageUrl(bannerDetails.getImageUrl());

                AjioImageLoader.getInstance().loadComponentImage(imageUrl, imageView, mImvWidth, mImvHeight);

                // Banners without both a page and a link stay visible but cannot be clicked; the
                // tag is set only when the layer is shown.
                if (TextUtils.isEmpty(bannerDetails.getPage()) || TextUtils.isEmpty(bannerDetails.getUrlLink())) {
                    clickView.setVisibility(GONE);
                } else {
                    clickView.setVisibility(VISIBLE);
                    clickView.setTag(bannerDetails);
                }
            } else {
                imageView.setVisibility(GONE);
                clickView.setVisibility(GONE);
            }
        } else {
            imageView.setVisibility(GONE);
            clickView.setVisibility(GONE);
        }
    }

    /**
     * Casts to RelativeLayout.LayoutParams, so each resized view must sit directly inside a
     * RelativeLayout in the inflated layout, or this throws ClassCastException.
     */
    private void setImageLayoutParams(View view, int width, int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    private void setLayoutParams(String componentViewType, NewPageDetails newPageDetails) {
        if (componentViewType == null) {
            return;
        }
        switch (componentViewType) {
            case GRID_106x54:
                //one by three
                mImvHeight = 0;
                setWidthHeight(newPageDetails);
                // Fallback when no usable ratio was set. Example: screen 1080 gives width 360 and
                // height (int)(360 × 0.509434) = 183.
                if (mImvWidth == 0 || mImvHeight == 0) {
                    mImvWidth = UiUtils.getScreenWidth() / 3;
                    mImvHeight = (int) (mImvWidth * 0.509434f);
                }
                setImageLayoutParams(mImageViewOne, mImvWidth, mImvHeight);
                setImageLayoutParams(mImageViewTwo, mImvWidth, mImvHeight);
                setImageLayoutParams(mImageViewThree, mImvWidth, mImvHeight);
                setImageLayoutParams(mClickViewOne, mImvWidth, mImvHeight);
                setImageLayoutParams(mClickViewTwo, mImvWidth, mImvHeight);
                setImageLayoutParams(mClickViewThree, mImvWidth, mImvHeight);
                break;
        }
    }

    /**
     * Only called from setLayoutParams after setData has checked that newPageDetails is not null.
     * A null imageWidth leaves both sizes unchanged, and the fallback then replaces them.
     */
    private void setWidthHeight(NewPageDetails newPageDetails) {
        if (newPageDetails.getImageWidth() == null) {
            return;
        }

        try {
            mImvWidth = UiUtils.getScreenWidth() / 3;
            // imageWidth is parsed as a height-to-width multiplier. Example: "0.5" on a 1080
            // screen gives 360 × 180. If parsing fails, the width is already set, but the height
            // stays 0.
            float percent = Float.parseFloat(newPageDetails.getImageWidth());
            mImvHeight = (int) (mImvWidth * percent);
        } catch (Exception e) {
            AppLogger.logger.e(e);
        }
    }

    @Override
    public void onClick(View view) {
        // Does nothing when no listener is set or the clicked view has no BannerDetails tag, for
        // example a layer whose banner lacked a page or link.
        if (mOnComponentClickListener != null && view.getTag() instanceof BannerDetails) {
            BannerDetails bannerDetails = (BannerDetails) view.getTag();
            LandingItemInfo landingItemInfo = new LandingItemInfo(bannerDetails.getPage(), bannerDetails.getUrlLink(),
                    bannerDetails.getComponentPosition(), bannerDetails.getQuery(), mTitle, false, bannerDetails.getBannerPosition(), bannerDetails.getImageUrl(), mTypeCode);
            mOnComponentClickListener.onComponentClick(landingItemInfo);
        }
    }

    /**
     * Sizes are set before images load so that the loader gets the current width and height; a
     * null argument leaves the previous content in place.
     */
    @Override
    public void setData(NewPageDetails newPageDetails) {
        if (newPageDetails == null) {
            return;
        }
        mTypeCode = newPageDetails.getTypeCode();
        setLayoutParams(mViewType, newPageDetails);
        mTitle = newPageDetails.getTitle();
        setImage(newPageDetails.getLeftBanner(), mImageViewOne, mClickViewOne, 1);
        setImage(newPageDetails.getMiddleBanner(), mImageViewTwo, mClickViewTwo, 2);
        setImage(newPageDetails.getRightBanner(), mImageViewThree, mClickViewThree, 3);
    }

    @Override
    public void setOnComponentClickListener(OnComponentClickListener onComponentClickListener) {
        mOnComponentClickListener = onComponentClickListener;
    }
}
