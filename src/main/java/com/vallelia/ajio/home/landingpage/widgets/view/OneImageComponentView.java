/*
 * Shows a single banner image for a landing-page item, with an optional countdown offer area.
 * setData reads the page's image width and height and scales the slot to the full screen width
 * while keeping that ratio. It then loads the banner through setImage and shows or hides the
 * timer, depending on a remote config flag and the page's offer flags. Taps on the overlay are
 * turned into a LandingItemInfo, built from the banner stored as the overlay's tag, and passed to
 * the registered listener.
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
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.BannerDetails;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.glide.AjioImageLoader;

import unnamed.AppLogger;
import unnamed.StringHelper;

/**
 * This class is used to represents One Static Image component
 */
public class OneImageComponentView extends FrameLayout implements BaseComponentView, View.OnClickListener {
    /**
     * Set only by the two-argument constructor. setLayoutParams resizes views only when it equals
     * COMPONENT_WOMEN_BANNER.
     */
    public String mViewType;
    public String mTitle;
    public String mTypeCode;

    public ImageView mImageViewOne;
    public View mClickViewOne;

    /**
     * Holds the offer countdown views found in initLayout, which are handed to LPTimerUtil when
     * the timer is shown.
     */
    public LPTimerViewData mLpTimerViewData;

    public OnComponentClickListener mOnComponentClickListener;

    public static final String COMPONENT_WOMEN_BANNER = "WomenBannerComponent";

    /**
     * Skips initLayout, so the image, overlay and timer fields stay null. setData needs a view
     * built by one of the other constructors.
     */
    public OneImageComponentView(Context context) {
        super(context);
    }

    public OneImageComponentView(Context context, String viewType) {
        super(context);
        mViewType = viewType;
        initLayout(context);
    }

    public OneImageComponentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initLayout(context);
    }

    public OneImageComponentView(Context context, AttributeSet attributeSet, int number) {
        super(context, attributeSet, number);
        initLayout(context);
    }

    /**
     * @param context Initialise the UI Control
     */
    private void initLayout(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.component_view_one_image, this, true);
        mImageViewOne = view.findViewById(R.id.component_view_imv_one);
        mClickViewOne = view.findViewById(R.id.component_view_layout_click_one);

        mLpTimerViewData = new LPTimerViewData();
        // Looked up with this view's findViewById, which searches the children just inflated. A
        // layout without these ids leaves the matching entries null.
        mLpTimerViewData.setOffer(findViewById(R.id.component_view_offer));
        mLpTimerViewData.setOfferInfo(findViewById(R.id.info));
        mLpTimerViewData.setOfferDays(findViewById(R.id.offerDays));
        mLpTimerViewData.setOfferDaysPostfix(findViewById(R.id.offerDaysPostfix));
        mLpTimerViewData.setOfferHours(findViewById(R.id.offerHours));
        mLpTimerViewData.setOfferMinutes(findViewById(R.id.offerMinutes));
        mLpTimerViewData.setOfferSeconds(findViewById(R.id.offerSeconds));

        mClickViewOne.setOnClickListener(this);
    }

    /**
     * This Method is used to set Banner Image
     */
    private void setImage(BannerDetails bannerDetails, ImageView imageView, View clickView, int width, int height) {
        // A null banner or an empty image URL hides both the image and its overlay.
        if(bannerDetails == null || TextUtils.isEmpty(bannerDetails.getImageUrl())){
            imageView.setVisibility(View.GONE);
            clickView.setVisibility(View.GONE);
            return;
        }

        // Analytics fire once per BannerDetails object, guarded by its pushed flag.
        if(!bannerDetails.isEcommerceEventPushed()){
            AnalyticsManager.getInstance().getDg().sentBannerNamesEvent(bannerDetails.getImageUrl());
            AnalyticsManager.getInstance().getGa().trackLandingPageCustomDimension(bannerDetails.getImageUrl());
            bannerDetails.setEcommerceEventPushed(true);
        }

        imageView.setVisibility(View.VISIBLE);
        String bannerImage = UrlHelper.getInstance().getImageUrl(bannerDetails.getImageUrl());
        // The loader receives the computed width and height. When size parsing fails in setData,
        // the height arrives as 0.
        AjioImageLoader.getInstance().loadComponentImage(bannerImage, imageView, width, height);

        // Without a page or link, the overlay is hidden so it takes no taps. In that branch the
        // tag is left as it was.
        if (TextUtils.isEmpty(bannerDetails.getPage()) || TextUtils.isEmpty(bannerDetails.getUrlLink())) {
            clickView.setVisibility(View.GONE);
        } else {
            clickView.setVisibility(View.VISIBLE);
            clickView.setTag(bannerDetails);
        }
    }

    /**
     * This method is used to set Layout Parameter of View
     */
    private void setImageLayoutParams(View imageView, int width, int height) {
        // The cast requires the parent of each sized view to be a RelativeLayout in the inflated
        // layout; otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * This method is used to set Layout Parameter of View for the women banner type
     */
    private void setLayoutParams(String type, int width, int height) {
        // Other view types keep the sizes from the layout XML, and only the image loader sees the
        // computed size.
        if (COMPONENT_WOMEN_BANNER.equals(type)) {
            setImageLayoutParams(mImageViewOne, width, height);
            setImageLayoutParams(mClickViewOne, width, height);
        }
    }

    @Override
    public void setOnComponentClickListener(OnComponentClickListener onItemClickListener) {
        mOnComponentClickListener = onItemClickListener;
    }

    @Override
    public void setData(NewPageDetails data) {
        // Null data returns before any change. An absent banner is not an early exit: setImage
        // hides the slot instead.
        if (data == null) {
            return;
        }

        mTitle = data.getTitle();
        mTypeCode = data.getTypeCode();

        // Worked example: a width of "360" and a height of "180" convert to pixels, giving a ratio
        // of about 0.5, so on a 1080 px screen the slot becomes 1080 x 540. Both values are parsed
        // as integers, so a null or decimal string throws, which is caught below.
        int height = 0;
        try {
            int maxWidth = Utility.dpToPx(Integer.parseInt(data.getImageWidth()));
            int maxHeight =Utility.dpToPx(Integer.parseInt(data.getImageHeight()));
            float ratio = (float) maxHeight / (float) maxWidth;
            height = (int) (UiUtils.getScreenWidth() * ratio);
            setLayoutParams(mViewType, UiUtils.getScreenWidth(), height);
        } catch (Exception e) {
            // On failure the width is still set to the screen width and the layout height to
            // dpToPx(0), while height stays 0 for setImage.
            AppLogger.tree.w(e);
            setLayoutParams(mViewType, UiUtils.getScreenWidth(), Utility.dpToPx(0));
        }

        setImage(data.getBanner(), mImageViewOne, mClickViewOne, UiUtils.getScreenWidth(), height);

        // The timer needs both the remote config flag "lp_timer" and at least one of the page's
        // offer start or end flags. Otherwise the offer container is hidden, if the layout has
        // one.
        if (ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("lp_timer") && (data.getOfferStart() || data.getOfferEnd())) {
            // A new LPTimerUtil is built on every qualifying setData, from the shared view holder
            // and this page's data.
            LPTimerUtil lpTimerUtil = new LPTimerUtil(mLpTimerViewData, data);
            lpTimerUtil.setOffer();
        } else {
            if(mLpTimerViewData.getOffer() != null){
                mLpTimerViewData.getOffer().setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Taps are dropped until a listener is registered, and an overlay without a BannerDetails
        // tag does nothing.
        if (null != mOnComponentClickListener) {
            if (view.getTag() instanceof BannerDetails) {
                BannerDetails bannerDetails = (BannerDetails) view.getTag();
                LandingItemInfo landingItemInfo = new LandingItemInfo(bannerDetails.getPage(),
                        bannerDetails.getUrlLink(), bannerDetails.getComponentPosition(),
                        bannerDetails.getQuery(), mTitle, false, bannerDetails.getBannerPosition(), bannerDetails.getImageUrl(), mTypeCode);
                mOnComponentClickListener.onComponentClick(landingItemInfo);
            }
        }
    }
}
