/*
 * Shows a full-width hero banner above a horizontal carousel of banners, and reports taps and
 * carousel scrolls. setData first sizes the hero, the carousel items and the paddings from the
 * view type given at construction and any server sizes, then binds the hero and builds a new
 * ComponentImageAdapter with those sizes. The view acts as the adapter's click listener, so hero
 * taps (through onClick) and item taps both reach the outer listener through onComponentClick. A
 * scroll listener on the RecyclerView sends scroll events when the carousel comes to rest, using
 * the title, component position and type code saved by setData.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.services.data.Home.BannerDetails;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.home.landingpage.LandingItemInfo;
import com.vallelia.ajio.view.home.landingpage.widgets.adapter.ComponentImageAdapter;
import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.OnComponentClickListener;

import java.util.ArrayList;

public class ComponentView extends FrameLayout implements View.OnClickListener, OnComponentClickListener,BaseComponentView{
    private Context mContext;
    private ImageView mHeroImv;
    private View mClickHeroImage;

    private RecyclerView mRecyclerView;

    private LinearLayoutManager mLayoutManager;
    /**
     * Set only by the view-type constructor. setLayoutParams switches on it, so it must be set
     * before setData is called.
     */
    private String mViewType;
    /**
     * The item size, start padding and row padding below are computed in setLayoutParams and
     * passed unchanged to the adapter.
     */
    private int mRowImvWidth;
    private int mRowImvHeight;
    private int mHeroImageHeight;
    private int mStartPadding;
    private int mRowPadding;
    private OnComponentClickListener mOnComponentClickListener;
    /**
     * Hero height as a fraction of screen width, for example 1080 px * 0.625 = 675 px.
     */
    private static final float mNativeHero_320x200 =0.625f;
    private static final float mNativeHero_320x210 =0.65625f;
    private static final float mNativeHero_320X224 =0.7f;
    public static final String OVERLAY_CAROUSEL_ONE = "nativeFeatureOverlayCarousel1";
    public static final String OVERLAY_CAROUSEL_TWO = "nativeFeatureOverlayCarousel2";
    public static final String OVERLAP_CAROUSEL = "nativeFeatureOverlapCarousel";
    public static final String INDIE_COLLECTION = "newindiecollectioncontainercomponent";
    private int mTotalItem;
    private int mComponentPosition;
    private String mTitle;
    private String mTypeCode;
    /**
     * True while the carousel is being dragged or is settling, false once it stops.
     */
    public boolean isScrolled;

    public ComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public ComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public ComponentView(Context context, String viewType) {
        super(context);
        this.mViewType = viewType;
        initLayout(context);
    }

    private void initLayout(Context context) {
        mContext = context;
        isScrolled =  false;
        View view = LayoutInflater.from(context).inflate(R.layout.component_view, this, true);
        mHeroImv = (ImageView) view.findViewById(R.id.component_view_imv_hero);
        mClickHeroImage = view.findViewById(R.id.component_view_layout_click);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.component_view_rv);
        // Horizontal, not reversed, so item 0 is on the left; the scroll listener's position
        // checks rely on this order.
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mClickHeroImage.setOnClickListener(this);
        mRecyclerView.setHasFixedSize(true);
    }

    /**
     * The hero image and its click view get the same height so the tap area matches the image.
     * Both must have RelativeLayout parameters for the casts to work.
     */
    private void setHeroImageParams(int height) {
        RelativeLayout.LayoutParams imvLayoutParams = (RelativeLayout.LayoutParams) mHeroImv.getLayoutParams();
        imvLayoutParams.height = height;
        imvLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mHeroImv.setLayoutParams(imvLayoutParams);
        RelativeLayout.LayoutParams clickLayoutParams = (RelativeLayout.LayoutParams) mClickHeroImage.getLayoutParams();
        clickLayoutParams.height = height;
        clickLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mClickHeroImage.setLayoutParams(clickLayoutParams);
    }

    private void setLayoutParams(String viewType,NewPageDetails newPageDetail) {

        int w=0,h=0;
        // Server sizes are read as whole dp values and both go through Utility.dpToPx. If either
        // one is missing or does not parse, both stay 0 and each case uses its dimension
        // resources.
        if (newPageDetail != null && newPageDetail.getImageWidth() != null && newPageDetail.getImageHeight() != null) {
            try {
                w = Utility.dpToPx(Integer.parseInt(newPageDetail.getImageWidth()));
                h = Utility.dpToPx(Integer.parseInt(newPageDetail.getImageHeight()));
            }catch (Exception e){
                w=h=0;
            }
        }

        switch (viewType) {
            case OVERLAY_CAROUSEL_ONE:
                if (h == 0 || w == 0) {
                    mRowImvHeight = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_one_imv_height);
                    mRowImvWidth = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_one_imv_width);
                }else{
                    mRowImvHeight = h;
                    mRowImvWidth = w;
                }
                // Only the width-to-height ratio is kept here. The row height is then set from the
                // hero height, and the width is scaled to match. For example, a 200 x 250 item
                // gives a ratio of 0.8. On a 1080 px screen the hero is 675 px, and with a 75 px
                // top padding the row is 600 x 480.
                float ratio = mRowImvWidth * 1.0f / mRowImvHeight;
                // The first item starts at the middle of the screen.
                mStartPadding = UiUtils.getScreenWidth() / 2;
                mRowPadding = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_one_imv_padding);
                mHeroImageHeight = (int) (UiUtils.getScreenWidth() * mNativeHero_320x200);
                mRowImvHeight = mHeroImageHeight - UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_one_imv_top_padding);
                mRowImvWidth = (int) (mRowImvHeight * ratio);
                setHeroImageParams(mHeroImageHeight);
                break;

            case OVERLAY_CAROUSEL_TWO:
                if (h == 0 || w == 0) {
                    mRowImvHeight = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_280x176_imv_height);
                    mRowImvWidth = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_280x176_imv_width);
                }else{
                    mRowImvHeight = h;
                    mRowImvWidth = w;
                }
                // Unlike carousel one, the item size is used as read, and the hero height does not
                // affect it.
                mStartPadding = UiUtils.getScreenWidth() / 2;
                mRowPadding = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_280x176_imv_padding);
                mHeroImageHeight = (int) (UiUtils.getScreenWidth() * mNativeHero_320x200);
                setHeroImageParams(mHeroImageHeight);
                break;
            case OVERLAP_CAROUSEL:
                if (h == 0 || w == 0) {
                    mRowImvHeight = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_imv_height);
                    mRowImvWidth = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_imv_width);
                }else{
                    mRowImvHeight = h;
                    mRowImvWidth = w;
                }
                mStartPadding = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_rv_start_padding);
                mRowPadding = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_imv_padding);
                // Hero at 1080 * 0.65625 = 708 px after truncation.
                mHeroImageHeight = (int) (UiUtils.getScreenWidth() * mNativeHero_320x210);
                setHeroImageParams(mHeroImageHeight);
                // This type and the indie collection both rewrite the RecyclerView's position
                // rules. The two overlay carousels keep the ones from the layout.
                setNativeFeatureOverlapCarouselRvParams();
                break;
            case INDIE_COLLECTION:

                if (h == 0 || w == 0) {
                    mRowImvHeight = UiUtils.getDimensionPixelSize(R.dimen.feature_carousel_imv_height);
                    mRowImvWidth = UiUtils.getDimensionPixelSize(R.dimen.feature_carousel_imv_width);
                }else{
                    mRowImvHeight = h;
                    mRowImvWidth = w;
                }
                mStartPadding = 0;
                mRowPadding = UiUtils.getDimensionPixelSize(R.dimen.feature_carousel_imv_padding);
                // Hero at 1080 * 0.7 = 756 px. Items start flush at the left edge with no start
                // padding.
                mHeroImageHeight = (int) (UiUtils.getScreenWidth() * mNativeHero_320X224);
                setHeroImageParams(mHeroImageHeight);
                setNativeFeatureCarouselRvParams();
                break;

        }
    }
    private void setNativeFeatureCarouselRvParams() {
        RelativeLayout.LayoutParams rvParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        rvParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rvParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rvParams.addRule(RelativeLayout.BELOW, R.id.component_view_imv_hero);
        rvParams.topMargin = UiUtils.getDimensionPixelSize(R.dimen.feature_carousel_rv_margin_top);
        mRecyclerView.setLayoutParams(rvParams);
    }

    /**
     * A negative top margin under the BELOW rule pulls the carousel up, so it overlaps the bottom
     * of the hero by the dimension's amount.
     */
    private void setNativeFeatureOverlapCarouselRvParams() {
        RelativeLayout.LayoutParams rvParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        rvParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rvParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rvParams.addRule(RelativeLayout.BELOW, R.id.component_view_imv_hero);
        rvParams.topMargin = -UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_rv_margin_top);
        mRecyclerView.setLayoutParams(rvParams);
    }

    /**
     * Only the hero click view is wired to this. Carousel items report through the adapter calling
     * onComponentClick.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof BannerDetails) {
            BannerDetails bannerDetails = (BannerDetails) v.getTag();
            LandingItemInfo landingItemInfo = new LandingItemInfo(bannerDetails.getPage(), bannerDetails.getUrlLink(), bannerDetails.getComponentPosition(), bannerDetails.getQuery(), mTitle, false, bannerDetails.getBannerPosition(), bannerDetails.getImageUrl(),mTypeCode);
            onComponentClick(landingItemInfo);
        }
    }

    @Override
    public void setData(NewPageDetails newPageDetails) {

        if (newPageDetails == null) {
            return;
        }

        // Sizes must be worked out before the hero load and before the adapter is built, since
        // both read them.
        setLayoutParams(mViewType,newPageDetails);

        // Removing the listener before it is added again below keeps rebinds from stacking
        // duplicate listeners. It also keeps a recycler with no items from sending scroll events.
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
        mTitle = newPageDetails.getTitle();
        mTypeCode = newPageDetails.getTypeCode();

        BannerDetails bannerDetails = newPageDetails.getHeroBanner();

        if (bannerDetails != null && !TextUtils.isEmpty(bannerDetails.getImageUrl())) {

            // The pushed flag lives on the banner object, so these analytics fire once for each
            // banner object across rebinds.
            if (!bannerDetails.isEcommerceEventPushed()) {
                DataGrinchUtil.sentBannerNamesEvent(bannerDetails.getImageUrl());
                GAEcommerceUtil.trackLandingPageCustomDimension(bannerDetails.getImageUrl());
                bannerDetails.setEcommerceEventPushed(true);
            }

            mHeroImv.setVisibility(VISIBLE);
            mHeroImv.setAlpha(1f);
            String url = UrlHelper.getImageUrl(bannerDetails.getImageUrl());
            GlideAssist.getInstance().loadComponentImage(mContext, url, mHeroImv, UiUtils.getScreenWidth(), mHeroImageHeight);
            // The hero is clickable only when it has both a page and a URL link. The banner tag is
            // what onClick reads.
            if (TextUtils.isEmpty(bannerDetails.getPage()) || TextUtils.isEmpty(bannerDetails.getUrlLink())) {
                mClickHeroImage.setVisibility(GONE);
            } else {
                mClickHeroImage.setVisibility(VISIBLE);
                mClickHeroImage.setTag(bannerDetails);
            }
        } else {
            mHeroImv.setVisibility(GONE);
            mClickHeroImage.setVisibility(GONE);
        }

        ArrayList<BannerDetails> bannerDetailsList = newPageDetails.getBannerImageDetails();
        ArrayList<BannerDetails> bannerImageDetailsList = new ArrayList<>();
        if (bannerDetailsList != null && bannerDetailsList.size() > 0) {
            // The first banner's component position is used in scroll event titles, and the hero's
            // own position is not.
            mComponentPosition = bannerDetailsList.get(0).getComponentPosition();
            mTotalItem = bannerDetailsList.size();

            // For this view type the hero banner is also added as the first carousel item, ahead
            // of the listed banners.
            if(OVERLAY_CAROUSEL_ONE.equalsIgnoreCase(mViewType)){
                bannerImageDetailsList.add(bannerDetails);
            }

            bannerImageDetailsList.addAll(bannerDetailsList);

            mRecyclerView.setVisibility(VISIBLE);
            // A new adapter is built on every bind, and this view is passed as its click listener.
            ComponentImageAdapter componentImageAdapter = new ComponentImageAdapter(mContext, mRowImvWidth, mRowImvHeight, mStartPadding, mRowPadding, bannerImageDetailsList, this,mTitle,mTypeCode,mViewType);
            mRecyclerView.setAdapter(componentImageAdapter);
            mRecyclerView.addOnScrollListener(mOnScrollListener);
        } else {
            // Clearing the adapter makes sure no items from an earlier bind stay behind the hidden
            // carousel.
            mRecyclerView.setAdapter(null);
            mRecyclerView.setVisibility(GONE);
        }

    }

    @Override
    public void onVideoComponentClick(String categoryId) {

    }

    /**
     * Forwards both hero and item clicks. Clicks are dropped while no outer listener is set.
     */
    @Override
    public void onComponentClick(LandingItemInfo landingItemInfo) {
        if (mOnComponentClickListener != null) {
            mOnComponentClickListener.onComponentClick(landingItemInfo);
        }
    }

    @Override
    public void onNewsLetterSubscriptionClosed(int value) {
        /*NoOp*/
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // First visible position at the last rest. It lives in the one listener instance, so it is
        // carried across rebinds.
        int lastPosition = 0;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Events are only sent when the state leaves dragging or settling, that is, once the
            // carousel comes to rest.
            if(newState ==RecyclerView.SCROLL_STATE_DRAGGING || newState==RecyclerView.SCROLL_STATE_SETTLING){
                isScrolled = true;
            }else{
                isScrolled = false;
                String title = mTitle == null?"":mTitle;
                int curPosition = mLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                // Title format is title/componentPosition/typeCode, for example "Sale/3/carousel",
                // with the type code left off when empty and the title empty when null.
                title = title + "/" + mComponentPosition;
                if(!TextUtils.isEmpty(mTypeCode)){
                    title = title + "/" + mTypeCode;
                }

                // Reaching the last item takes priority and sends "crouselEnd" whichever way the
                // carousel moved.
                if (mLayoutManager.getItemCount() - 1 == lastVisibleItemPosition){
                    String direction = "crouselEnd";
                    GTMUtil.pushScrollEvent(title,direction,GTMUtil.getScreenName());
                } else if (lastPosition < curPosition ){
                    String direction = "RIGHT";
                    GTMUtil.pushScrollEvent(title,direction,GTMUtil.getScreenName());
                }
                // Updated at every rest, including ones that send no event, so the next comparison
                // starts from where the carousel stopped.
                lastPosition = curPosition;
            }

        }



    };

    /**
     * The listener can be set before or after setData, because each click reads the field when it
     * happens.
     */
    @Override
    public void setOnComponentClickListener(OnComponentClickListener onComponentClickListener) {
        this.mOnComponentClickListener = onComponentClickListener;
    }
}
