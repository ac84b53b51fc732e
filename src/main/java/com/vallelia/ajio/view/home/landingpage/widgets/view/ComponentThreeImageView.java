/*
 * Lays out three banner images side by side and reports a tap on any of them to one click
 * listener. setData records the type code, sizes the images when the view was built with the grid
 * view type, then binds the left, middle and right banners in that order. Each slot is an
 * ImageView with a click view over it; the click view holds its banner as a tag, and onClick turns
 * that tag into a LandingItemInfo. Sizes are kept in mImvWidth and mImvHeight and are set before
 * any image load, because every Glide request is given them.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.services.data.Home.BannerDetails;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.home.landingpage.LandingItemInfo;
import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.OnComponentClickListener;

public class ComponentThreeImageView extends FrameLayout implements View.OnClickListener,BaseComponentView {
    private Context mContext;
    private ImageView mImageViewOne, mImageViewTwo, mImageViewThree;
    private View mClickViewOne, mClickViewTwo, mClickViewThree;
    /**
     * View type that turns on the equal-thirds sizing in setLayoutParams; any other type leaves
     * the XML sizes.
     */
    public static final String GRID_106x54 = "nativeGrid106x54";
    private String mTypeCode;
    private String mViewType;
    private int mImvWidth;
    private int mImvHeight;
    private String mTitle;
    private OnComponentClickListener mOnComponentClickListener;

    public ComponentThreeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public ComponentThreeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * Only this constructor sets mViewType. Views built from XML have none, so setData leaves
     * their sizes as they are.
     */
    public ComponentThreeImageView(Context context, String viewType) {
        super(context);
        this.mViewType = viewType;
        initLayout(context);
    }

    /**
     * Each of the three click views routes to this class's onClick, which reads the banner from
     * the tag set in setImage.
     */
    private void initLayout(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.component_view_three_image, this, true);
        mImageViewOne = (ImageView) view.findViewById(R.id.component_view_imv_one);
        mImageViewTwo = (ImageView) view.findViewById(R.id.component_view_imv_two);
        mImageViewThree = (ImageView) view.findViewById(R.id.component_view_imv_three);
        mClickViewOne = view.findViewById(R.id.component_view_layout_click_one);
        mClickViewTwo = view.findViewById(R.id.component_view_layout_click_two);
        mClickViewThree = view.findViewById(R.id.component_view_layout_click_three);
        mClickViewOne.setOnClickListener(this);
        mClickViewTwo.setOnClickListener(this);
        mClickViewThree.setOnClickListener(this);
    }


    /**
     * Shows one slot. With no banner or an empty image URL, both the image and its click view are
     * hidden. The click view is shown and tagged only when the banner has both a page and a URL
     * link, so only those banners can be clicked.
     */
    private void setImage(BannerDetails bannerDetails, ImageView iv, View clickView, int position) {

        if (bannerDetails != null) {
            if (!TextUtils.isEmpty(bannerDetails.getImageUrl())) {
                // The flag is stored on the banner object, so the analytics events go out once for
                // each banner object, however often the view is rebound.
                if (!bannerDetails.isEcommerceEventPushed()) {
                    DataGrinchUtil.sentBannerNamesEvent(bannerDetails.getImageUrl());
                    GAEcommerceUtil.trackLandingPageCustomDimension(bannerDetails.getImageUrl());
                    bannerDetails.setEcommerceEventPushed(true);
                }
                iv.setVisibility(VISIBLE);
                String bannerImageUrl = UrlHelper.getImageUrl(bannerDetails.getImageUrl());
                // Loads at the size worked out by setLayoutParams, which setData calls before this
                // method.
                GlideAssist.getInstance().loadComponentImage(mContext, bannerImageUrl, iv, mImvWidth, mImvHeight);
                if (TextUtils.isEmpty(bannerDetails.getPage()) || TextUtils.isEmpty(bannerDetails.getUrlLink())) {
                    clickView.setVisibility(GONE);
                } else {
                    clickView.setVisibility(VISIBLE);
                    clickView.setTag(bannerDetails);
                }
            } else {
                iv.setVisibility(GONE);
                clickView.setVisibility(GONE);
            }
        } else {
            iv.setVisibility(GONE);
            clickView.setVisibility(GONE);
        }

    }

    /**
     * Works only while the image and click views sit in a RelativeLayout; otherwise the cast
     * fails.
     */
    private void setImageLayoutParams(View view, int w, int h) {
        RelativeLayout.LayoutParams imvLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        imvLayoutParams.height = h;
        imvLayoutParams.width = w;
        view.setLayoutParams(imvLayoutParams);
    }

    private void setLayoutParams(String viewType, NewPageDetails newPageDetail) {
        if (viewType == null) {
            return;
        }
        switch (viewType) {
            case GRID_106x54:
                // Resetting the height makes sure a height left over from an earlier bind cannot
                // skip the fallback below when the new data has no usable ratio.
                mImvHeight = 0;
                setWidthHeight(newPageDetail);
                if (mImvWidth == 0 || mImvHeight == 0) {
                    // Fallback, for example on a 1080 px screen: width 360, height (int)(360 *
                    // 0.509434) = 183.
                    mImvWidth = UiUtils.getScreenWidth() / 3;
                    mImvHeight = (int) (mImvWidth * 0.509434f);
                }
                setImageLayoutParams(mImageViewOne, mImvWidth, mImvHeight);
                setImageLayoutParams(mImageViewTwo, mImvWidth, mImvHeight);
                setImageLayoutParams(mImageViewThree, mImvWidth, mImvHeight);
                // The click views get the same size as the images so the tap area covers each
                // image exactly.
                setImageLayoutParams(mClickViewOne, mImvWidth, mImvHeight);
                setImageLayoutParams(mClickViewTwo, mImvWidth, mImvHeight);
                setImageLayoutParams(mClickViewThree, mImvWidth, mImvHeight);
                break;
        }

    }

    /**
     * The image-width field is read as a height-to-width ratio, not as a pixel width. For example,
     * "0.5" on a 1080 px screen gives 360 x 180. If parsing fails, the exception is logged, the
     * width has already been set, and the height stays 0, which sends the caller to its fallback.
     */
    private void setWidthHeight(NewPageDetails newPageDetail) {
        // When this returns early, the height is still 0 from the caller, so the screen-width
        // fallback is used.
        if (newPageDetail.getImageWidth() == null)
            return;

        try {
            mImvWidth = UiUtils.getScreenWidth() / 3;
            float ratio = Float.parseFloat(newPageDetail.getImageWidth());
            mImvHeight = (int) (mImvWidth * ratio);
        } catch (Exception e) {
            AppUtils.logExceptionInFabric(e);
        }
    }

    @Override
    public void onClick(View v) {
        // Does nothing until a listener is set, and only tagged click views carry a BannerDetails.
        if (mOnComponentClickListener != null && v.getTag() instanceof BannerDetails) {
            BannerDetails bannerDetails = (BannerDetails) v.getTag();
            LandingItemInfo landingItemInfo = new LandingItemInfo(bannerDetails.getPage(), bannerDetails.getUrlLink(), bannerDetails.getComponentPosition(), bannerDetails.getQuery(), mTitle, false, bannerDetails.getBannerPosition(), bannerDetails.getImageUrl(),mTypeCode);
            mOnComponentClickListener.onComponentClick(landingItemInfo);
        }
    }

    @Override
    public void setData(NewPageDetails newPageDetail) {
        if (newPageDetail == null) {
            return;
        }
        mTypeCode = newPageDetail.getTypeCode();
        // Must run before the banners are bound, since setImage passes the computed width and
        // height to the image loader.
        setLayoutParams(mViewType, newPageDetail);

        // The title and type code are kept for onClick, which copies them into every
        // LandingItemInfo.
        mTitle = newPageDetail.getTitle();
        BannerDetails leftBanner = newPageDetail.getLeftBanner();
        setImage(leftBanner, mImageViewOne, mClickViewOne, 1);
        BannerDetails midBanner = newPageDetail.getMiddleBanner();
        setImage(midBanner, mImageViewTwo, mClickViewTwo, 2);
        BannerDetails rightBanner = newPageDetail.getRightBanner();
        setImage(rightBanner, mImageViewThree, mClickViewThree, 3);

    }

    @Override
    public void setOnComponentClickListener(OnComponentClickListener onComponentClickListener) {
        this.mOnComponentClickListener = onComponentClickListener;
    }
}
