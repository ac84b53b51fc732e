/*
 * Shows an optional full-width hero image together with a horizontal carousel of banners, and lays
 * both out according to the component type. The constructors inflate the layout and wire the hero
 * click area. setData sizes the hero and the carousel items from the page details or from
 * dimension resources, reports a one-time hero impression, and binds a ComponentImageAdapter.
 * Clicks on the hero arrive through the view tag, and clicks on carousel items come through the
 * adapter, which gets this view as its listener. Both kinds of click end in onComponentClick,
 * which forwards them to the listener set through setOnComponentClickListener.
 */
package com.vallelia.ajio.home.landingpage.widgets.view;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler;
import com.vallelia.ajio.home.landingpage.adapter.ComponentImageAdapter;
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.BannerDetails;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.glide.AjioImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import unnamed.ComponentScrollListener;

public class ComponentView extends FrameLayout implements BaseComponentView, OnComponentClickListener, View.OnClickListener {
    public OnComponentClickListener clickListener;
    public Context context;
    public String title, componentType, typeCode;
    public View clickLayout;
    public ImageView heroImage;
    public RecyclerView recyclerView;
    /**
     * Pixel size of each carousel item, computed in setData and handed to the adapter.
     */
    public int imageHeight, imageWidth;
    public int heroHeight;
    /**
     * Leading offset before the first carousel item and the per-item padding, both in pixels and
     * both passed to the adapter.
     */
    public int startOffset, imagePadding;
    public boolean isScrolled;
    /**
     * Attached after each adapter bind and removed before every rebind, so repeated setData calls
     * leave at most one registration of this listener.
     */
    public final ComponentScrollListener scrollListener = new ComponentScrollListener(this);
    /**
     * Keys matched against componentType in setData; any other type skips the sizing switch and
     * keeps the previous size and offset values.
     */
    public static final String OVERLAY_CAROUSEL_ONE = "nativeFeatureOverlayCarousel1";
    public static final String OVERLAY_CAROUSEL_TWO = "nativeFeatureOverlayCarousel2";
    public static final String INDIE_COLLECTION = "newindiecollectioncontainercomponent";
    public static final String OVERLAP_CAROUSEL = "nativeFeatureOverlapCarousel";

    /**
     * Only this constructor sets componentType, which setData switches on to choose the layout.
     */
    public ComponentView(Context context, String componentType) {
        super(context);
        this.componentType = componentType;
        initView(context);
    }

    public ComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Gives the hero image and the click layer the same height and full width, so the clickable
     * area matches the hero; both casts require them to sit in a RelativeLayout.
     */
    private void setHeroImageParams(int height){
        RelativeLayout.LayoutParams heroParams = (RelativeLayout.LayoutParams) heroImage.getLayoutParams();
        heroParams.height = height;
        heroParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        heroImage.setLayoutParams(heroParams);

        RelativeLayout.LayoutParams clickLayoutParams = (RelativeLayout.LayoutParams) clickLayout.getLayoutParams();
        clickLayoutParams.height = height;
        clickLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        clickLayout.setLayoutParams(clickLayoutParams);
    }

    /**
     * With attachToRoot true the layout is added to this FrameLayout and inflate returns this
     * view; the horizontal LinearLayoutManager makes the carousel scroll sideways.
     */
    public final void initView(Context context) {
        this.context = context;
        isScrolled = false;
        View root = LayoutInflater.from(context).inflate(R.layout.component_view, this, true);
        heroImage = root.findViewById(R.id.component_view_imv_hero);
        clickLayout = root.findViewById(R.id.component_view_layout_click);
        recyclerView = root.findViewById(R.id.component_view_rv);
        LinearLayoutManager llm = new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(llm);
        clickLayout.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onClick(View view) {
        // The tag is set in setData only when the hero banner has both a page and a URL link; any
        // other tag, or none, is ignored.
        Object data = view.getTag();
        if(data instanceof BannerDetails) {
            BannerDetails bannerDetails = (BannerDetails) data;
            onComponentClick(new LandingItemInfo(bannerDetails.getPage(), bannerDetails.getUrlLink(), bannerDetails.getComponentPosition(), bannerDetails.getQuery(), title, false, bannerDetails.getBannerPosition(),bannerDetails.getImageUrl(), typeCode));
        }
    }

    @Override
    public void onComponentClick(LandingItemInfo bannerInfo) {
        if (clickListener != null) {
            clickListener.onComponentClick(bannerInfo);
        }
    }

    @Override
    public void onVideoComponentClick(String url) {
        //NOP
    }

    @Override
    public void onNewsLetterSubscriptionClosed(int adapterPosition) {
        //NOP
    }

    @Override
    public void setData(NewPageDetails pageDetails) {
        // Null page details leave the view showing whatever it was last bound to.
        if (pageDetails == null) {
            return;
        }

        // Width and height stay 0 when either server value is missing or not an integer, and the
        // switch treats 0 as "use the dimension defaults"; for example "300" and "400" become
        // dpToPx(300) and dpToPx(400).
        int width = 0, height = 0;
        try {
            if (pageDetails.getImageWidth() != null && pageDetails.getImageHeight() != null) {
                width = Utility.dpToPx(Integer.parseInt(pageDetails.getImageWidth()));
                height = Utility.dpToPx(Integer.parseInt(pageDetails.getImageHeight()));
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        // Each case sets item size, start offset, item padding and hero height; only the overlap
        // and indie cases reposition the carousel below the hero, while the overlay cases keep the
        // layout's own carousel params.
        switch (componentType){
            case OVERLAP_CAROUSEL:
                if (height == 0 || width == 0) {
                    imageHeight = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_imv_height);
                    imageWidth = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_imv_width);
                } else {
                    imageWidth = width;
                    imageHeight = height;
                }
                startOffset = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_rv_start_padding);
                imagePadding = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_imv_padding);
                // A 1080 px wide screen gives a hero of 1080 * 0.65625 = 708 px.
                heroHeight =  (int) (UiUtils.getScreenWidth() * 0.65625f);
                setHeroImageParams(heroHeight);
                RelativeLayout.LayoutParams rvParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                rvParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                rvParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                rvParams.addRule(RelativeLayout.BELOW, R.id.component_view_imv_hero);
                // A negative top margin pulls the carousel up so that it overlaps the bottom of
                // the hero.
                rvParams.topMargin = -UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_rv_margin_top);
                recyclerView.setLayoutParams(rvParams);
                break;

            case INDIE_COLLECTION:
                if (height == 0 || width == 0) {
                    imageHeight = UiUtils.getDimensionPixelSize(R.dimen.feature_carousel_imv_height);
                    imageWidth = UiUtils.getDimensionPixelSize(R.dimen.feature_carousel_imv_width);
                } else {
                    imageWidth = width;
                    imageHeight = height;
                }
                // Items start at the left edge, and the positive top margin below leaves a gap
                // under the hero; on a 1080 px screen the hero is 756 px tall.
                startOffset = 0;
                imagePadding = UiUtils.getDimensionPixelSize(R.dimen.feature_carousel_imv_padding);
                heroHeight = (int) (UiUtils.getScreenWidth() * 0.7f);
                setHeroImageParams(heroHeight);
                RelativeLayout.LayoutParams rvParams1 = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                rvParams1.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                rvParams1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                rvParams1.addRule(RelativeLayout.BELOW, R.id.component_view_imv_hero);
                rvParams1.topMargin = UiUtils.getDimensionPixelSize(R.dimen.feature_carousel_rv_margin_top);
                recyclerView.setLayoutParams(rvParams1);
                break;

            case OVERLAY_CAROUSEL_ONE:
                if (height == 0 || width == 0) {
                    imageHeight = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_one_imv_height);
                    imageWidth = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_one_imv_width);
                } else {
                    imageWidth = width;
                    imageHeight = height;
                }
                // The item aspect ratio is kept, but its height is refit to the hero. For example,
                // a ratio of 0.75, a hero of 1080 * 0.625 = 675 px and a 75 px top padding give an
                // item of 450 x 600 px.
                float r = imageWidth * 1f / imageHeight ;
                // The first item begins at mid-screen, for example at 540 px on a 1080 px screen.
                startOffset = UiUtils.getScreenWidth() / 2;
                imagePadding = UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_one_imv_padding);
                heroHeight = (int) (UiUtils.getScreenWidth() * 0.625f);
                imageHeight = heroHeight - UiUtils.getDimensionPixelSize(R.dimen.feature_overlap_carousel_one_imv_top_padding);
                imageWidth = (int) (imageHeight * r);
                setHeroImageParams(heroHeight);
                break;

            case OVERLAY_CAROUSEL_TWO:
                if (height == 0 || width == 0) {
                    imageHeight = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_280x176_imv_height);
                    imageWidth = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_280x176_imv_width);
                } else {
                    imageWidth = width;
                    imageHeight = height;
                }
                // Same offset and hero height as the first overlay type, but the items keep their
                // given or default size.
                startOffset = UiUtils.getScreenWidth() / 2;
                imagePadding = UiUtils.getDimensionPixelSize(R.dimen.feature_nativeCarousel_280x176_imv_padding);
                heroHeight = (int) (UiUtils.getScreenWidth() * 0.625f);
                setHeroImageParams(heroHeight);
                break;
        }

        // Detached here and re-attached only when a new adapter is bound, so a hidden, empty
        // carousel has no listener.
        recyclerView.removeOnScrollListener(scrollListener);
        title = pageDetails.getTitle();
        typeCode = pageDetails.getTypeCode();
        BannerDetails heroBannerDetail = pageDetails.getHeroBanner();
        // The hero is shown only when it has a non-empty image URL; otherwise the hero and its
        // click layer are both hidden.
        if (heroBannerDetail != null && !TextUtils.isEmpty(heroBannerDetail.getImageUrl())) {
            // The pushed flag lives on the banner object, so the impression fires once per
            // BannerDetails instance even when the same data is bound again.
            if (!heroBannerDetail.isEcommerceEventPushed()) {
                AnalyticsManager.getInstance().getGa().trackLandingPageCustomDimension(heroBannerDetail.getImageUrl());
                // Banner impression event for the GA handler
                Message message = new Message();
                // The impression travels as the message obj; if a put fails, the partly filled
                // JSONObject is still sent.
                message.what = 1003;
                JSONObject impression = new JSONObject();
                try {
                    impression.put("bannerImpression", heroBannerDetail.getImageUrl());
                    impression.put("componentPosition", heroBannerDetail.getComponentPosition());
                    impression.put("bannerPosition", heroBannerDetail.getBannerPosition());
                    impression.put("screenName", "home landing screen");
                    impression.put("screenType", "home landing screen");
                } catch (JSONException e) {
                    Timber.e(e);
                }
                message.obj = impression;
                AnalyticsGAEventHandler.Companion.getInstance().sendMessage(message);
                heroBannerDetail.setEcommerceEventPushed(true);
            }
            heroImage.setVisibility(View.VISIBLE);
            // Visibility and alpha are reset on every bind, because this view can be rebound after
            // the hero was hidden.
            heroImage.setAlpha(1f);
            String imageUrl = UrlHelper.getInstance().getImageUrl(heroBannerDetail.getImageUrl());
            // Loads at screen width and at the heroHeight set by the switch above, so the switch
            // must run first.
            AjioImageLoader.getInstance().loadComponentImage(imageUrl, heroImage, UiUtils.getScreenWidth(), heroHeight);
            // Without both a page and a URL link the click layer is hidden, so any tag left from
            // an earlier bind can no longer be clicked.
            if (TextUtils.isEmpty(heroBannerDetail.getPage()) || TextUtils.isEmpty(heroBannerDetail.getUrlLink())) {
                clickLayout.setVisibility(GONE);
            } else {
                clickLayout.setVisibility(VISIBLE);
                clickLayout.setTag(heroBannerDetail);
            }
        } else {
            heroImage.setVisibility(GONE);
            clickLayout.setVisibility(GONE);
        }

        ArrayList<BannerDetails> bannerList = pageDetails.getBannerImageDetails();
        ArrayList<BannerDetails> rvList = new ArrayList<>();
        // A null or empty banner list clears the adapter and hides the carousel, even when a hero
        // is shown.
        if (bannerList != null && bannerList.size() > 0) {
            if(OVERLAY_CAROUSEL_ONE.equalsIgnoreCase(componentType)){
                // For the first overlay type the hero banner also becomes the first carousel item,
                // ahead of the banner list.
                rvList.add(heroBannerDetail); // Add first position to recyclerView
            }
            rvList.addAll(bannerList);
            recyclerView.setVisibility(VISIBLE);
            // The adapter gets the sizes computed above and this view as its click listener.
            ComponentImageAdapter adapter = new ComponentImageAdapter(context,
                    imageWidth, imageHeight, startOffset, imagePadding, rvList, this, null, title, typeCode, componentType);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(scrollListener);
        } else {
            recyclerView.setAdapter(null);
            recyclerView.setVisibility(GONE);
        }
    }

    @Override
    public void setOnComponentClickListener(OnComponentClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
