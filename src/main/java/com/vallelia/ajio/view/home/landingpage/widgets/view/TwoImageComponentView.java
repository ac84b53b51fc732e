/*
 * Landing-page component that shows two banner images side by side, each under a click overlay
 * that reports taps. setData first sizes the images and overlays for the view type, then binds the
 * left and right banners. Analytics go out once per banner, and each image loads through Glide at
 * the computed size. Taps on an overlay tagged with a BannerDetails become a LandingItemInfo for
 * the listener set through setOnComponentClickListener.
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

public class TwoImageComponentView extends FrameLayout implements View.OnClickListener,BaseComponentView {
    private ImageView mImageViewOne;
    private ImageView mImageViewTwo;
    /**
     * Overlays above the images that receive taps; each carries its banner as a tag.
     */
    private View mClickViewOne;
    private View mClickViewTwo;
    private Context mContext;
    private String mViewType;
    /**
     * Target image size, set by setLayoutParams; it stays 0 for view types other than
     * HERO_159x300.
     */
    private int mImageHeight;
    private int mImageWidth;
    private OnComponentClickListener mOnComponentClickListener;
    private String mTitle;
    private String mTypeCode;

    /**
     * View type whose images are half the screen wide and, by default, 300/159 times as tall as
     * they are wide.
     */
    public static final String HERO_159x300 = "nativeHero159x300";

    public TwoImageComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public TwoImageComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public TwoImageComponentView(Context context, String viewType) {
        super(context);
        mViewType = viewType;
        initLayout(context);

    }

    /**
     * inflate returns this view when attaching, so these lookups search the whole component; the
     * listeners are set once here, and click targets come from tags set later.
     */
    private void initLayout(Context context) {
        mContext = context;
        View childView = LayoutInflater.from(context).inflate(R.layout.component_view_two_image, this, true);
        mImageViewOne = (ImageView) childView.findViewById(R.id.component_view_imv_one);
        mImageViewTwo = (ImageView) childView.findViewById(R.id.component_view_imv_two);

        mClickViewOne = childView.findViewById(R.id.component_view_layout_click_one);
        mClickViewTwo = childView.findViewById(R.id.component_view_layout_click_two);
        mClickViewOne.setOnClickListener(this);
        mClickViewTwo.setOnClickListener(this);
    }

    /**
     * Hides both image and overlay when the banner or its image URL is missing; the overlay alone
     * is hidden when the banner lacks a page or URL link, so such a banner shows but cannot be
     * tapped.
     */
    private void setImage(BannerDetails bannerDetails, ImageView imageView, View clickView, int position) {
        if (bannerDetails != null) {
            if (!TextUtils.isEmpty(bannerDetails.getImageUrl())) {
                // The flag is stored on the BannerDetails, so the banner-name and custom-dimension
                // events go out only the first time that banner object is bound, not on every
                // rebind.
                if (!bannerDetails.isEcommerceEventPushed()) {
                    DataGrinchUtil.sentBannerNamesEvent(bannerDetails.getImageUrl());
                    GAEcommerceUtil.trackLandingPageCustomDimension(bannerDetails.getImageUrl());
                    bannerDetails.setEcommerceEventPushed(true);
                }
                imageView.setVisibility(VISIBLE);
                final String urlFinal = UrlHelper.getImageUrl(bannerDetails.getImageUrl());
                // The width and height passed here are the ones setLayoutParams computed earlier
                // in the same setData call.
                GlideAssist.getInstance().loadComponentImage(mContext, urlFinal, imageView, mImageWidth, mImageHeight);
                if (!TextUtils.isEmpty(bannerDetails.getPage()) && !TextUtils.isEmpty(bannerDetails.getUrlLink())) {
                    clickView.setVisibility(VISIBLE);
                    clickView.setTag(bannerDetails);
                }else {
                    clickView.setVisibility(GONE);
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

    private void setImageLayoutParams(View clickView, int imageWidth, int imageHeight) {
        // The cast requires the view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) clickView.getLayoutParams();
        params.height = imageHeight;
        params.width = imageWidth;
        clickView.setLayoutParams(params);
    }

    private void setLayoutParams(String mViewType, NewPageDetails homePageDetails) {
        // Only HERO_159x300 is sized; other types keep the layout's own params and the current
        // image size.
        switch (mViewType) {
            case HERO_159x300:
                // Reset first so sizes from earlier data do not carry over when the new data gives
                // none.
                mImageWidth = 0;
                mImageHeight = 0;
                setWidthHeight(homePageDetails);
                // Fallback when the data gave no usable size: on a 1080-pixel-wide screen the
                // width is 540 and the height is 540 × 300 / 159 ≈ 1018.
                if (mImageWidth == 0 || mImageHeight == 0) {
                    mImageWidth = UiUtils.getScreenWidth() / 2;
                    mImageHeight = (int) (mImageWidth * (300 / 159f));
                }
                setImageLayoutParams(mImageViewOne, mImageWidth, mImageHeight);
                setImageLayoutParams(mImageViewTwo, mImageWidth, mImageHeight);
                setImageLayoutParams(mClickViewOne, mImageWidth, mImageHeight);
                setImageLayoutParams(mClickViewTwo, mImageWidth, mImageHeight);
                break;
        }
    }

    /**
     * The value of getImageWidth is used as a height-to-width ratio: for "1.5" on a 1080-pixel
     * screen the image is 540 wide and 810 tall.
     */
    private void setWidthHeight(NewPageDetails homePageDetails) {
        if (homePageDetails.getImageWidth() == null) {
            return;
        }
        try {
            mImageWidth = UiUtils.getScreenWidth() / 2;
            float factor = Float.parseFloat(homePageDetails.getImageWidth());
            mImageHeight = (int) (mImageWidth * factor);
        }catch (Exception ex){
            AppUtils.logExceptionInFabric(ex);
        }
    }

    @Override
    public void onClick(View view) {
        // Relies on the tag setImage puts on an overlay; a hidden overlay cannot be tapped.
        if (mOnComponentClickListener != null && view.getTag() instanceof BannerDetails) {
            BannerDetails click = (BannerDetails) view.getTag();
            LandingItemInfo poInfo = new LandingItemInfo(click.getPage(), click.getUrlLink(), click.getComponentPosition(), click.getQuery(), mTitle, false, click.getBannerPosition(), click.getImageUrl(), mTypeCode);
            mOnComponentClickListener.onComponentClick(poInfo);
        }
    }

    @Override
    public void setData(final NewPageDetails homePageDetails) {
        if(homePageDetails == null) {
            return;
        }

        // Sizing must come before setImage, which passes mImageWidth and mImageHeight to Glide.
        setLayoutParams(mViewType, homePageDetails);
        mTypeCode = homePageDetails.getTypeCode();
        mTitle = homePageDetails.getTitle();
        // The left banner fills the first image and overlay, the right banner the second.
        setImage(homePageDetails.getLeftBanner(), mImageViewOne, mClickViewOne, 1);
        setImage(homePageDetails.getRightBanner(), mImageViewTwo, mClickViewTwo, 2);
    }

    public void setOnComponentClickListener(final OnComponentClickListener onComponentClickListener) {
        this.mOnComponentClickListener = onComponentClickListener;
    }

}
