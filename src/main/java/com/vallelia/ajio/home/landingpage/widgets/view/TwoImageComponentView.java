/*
 * Shows two side-by-side banner images from a NewPageDetails record, each covered by a click area
 * that forwards the tapped banner to an OnComponentClickListener. inflateViews runs from every
 * constructor and wires both click areas to onClick. setData then sizes the views for the hero
 * layout, stores typeCode and title, and calls bindBanner once per side. bindBanner loads the
 * image at the shared componentWidth/componentHeight, sends a one-time impression message, and
 * stores the BannerDetails as the click area's tag. onClick later reads that tag back to build a
 * LandingItemInfo.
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

import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler;
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.BannerDetails;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.glide.AjioImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class TwoImageComponentView extends FrameLayout implements View.OnClickListener, BaseComponentView {
    /**
     * The only layoutType value setData reacts to; views built for other layout types keep the
     * sizes from the inflated XML.
     */
    public static final String HERO_159x300 = "nativeHero159x300";

    public String layoutType;
    public String typeCode;
    public String title;

    /**
     * Pixel size shared by setData, which computes it, and bindBanner, which passes it to the
     * image loader; it stays 0 until a hero layout has been bound.
     */
    public int componentHeight;
    public int componentWidth;
    public View leftClickLayout, rightClickLayout;
    public ImageView leftImage, rightImage;
    public OnComponentClickListener clickListener;

    /**
     * Reads getImageWidth as a multiplier that turns half the screen width into a height: screen
     * width 1080 and value "1.5" give width 540 and height 810. A null value leaves both fields
     * untouched.
     */
    private void setWidthHeight(NewPageDetails data) {

        if (data.getImageWidth() == null) {

            return;
        }
        try {
            componentWidth = UiUtils.getScreenWidth() / 2;

            float imageWidth = Float.parseFloat(data.getImageWidth());

            componentHeight = (int) (componentWidth * imageWidth);

        } catch (Exception e) {
            // A value that doesn't parse leaves componentWidth already set but componentHeight at
            // 0, which setData detects and replaces with its default.
            Timber.e(e);
        }
    }

    /**
     * The only constructor that sets layoutType; views made through the XML constructors leave it
     * null.
     */
    public TwoImageComponentView(Context context, String layoutType) {

        super(context);
        this.layoutType = layoutType;
        inflateViews(context);
    }

    public TwoImageComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context);
    }

    public TwoImageComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews(context);
    }

    /**
     * Attaches the layout to this FrameLayout and makes this view the click handler for both click
     * areas; being final, subclasses can't override a method the constructors call.
     */
    public final void inflateViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.component_view_two_image, this, true);

        leftImage = view.findViewById(R.id.component_view_imv_one);
        rightImage = view.findViewById(R.id.component_view_imv_two);
        leftClickLayout = view.findViewById(R.id.component_view_layout_click_one);
        rightClickLayout = view.findViewById(R.id.component_view_layout_click_two);

        leftClickLayout.setOnClickListener(this);
        rightClickLayout.setOnClickListener(this);
    }

    /**
     * Binds one side: a null banner or an empty image URL hides both the image and its click area.
     * The leftImage parameter shadows the field and is whichever side's ImageView the caller
     * passes.
     */
    public final void bindBanner(BannerDetails bannerDetails, ImageView leftImage, View layout) {


        if (null != bannerDetails) {
            if (!TextUtils.isEmpty(bannerDetails.getImageUrl())) {
                // The impression is sent only once per BannerDetails object; the flag set below
                // stops repeat events when the same data is bound again.
                if (!bannerDetails.isEcommerceEventPushed()) {
                    AnalyticsManager.getInstance().getGa().trackLandingPageCustomDimension(bannerDetails.getImageUrl());
                    String bannerImageName = bannerDetails.getImageUrl();
                    int componentPosition = bannerDetails.getComponentPosition();
                    int bannerPosition = bannerDetails.getBannerPosition();
                    // The JSON payload goes to AnalyticsGAEventHandler as message.obj; a
                    // JSONException is only logged, so the message is still sent with whatever
                    // fields were already put.
                    Message message = new Message();
                    message.what = 1003;
                    JSONObject json = new JSONObject();
                    try {
                        json.put("bannerImpression", bannerImageName);
                        json.put("componentPosition", componentPosition);
                        json.put("bannerPosition", bannerPosition);
                        json.put("screenName", "home landing screen");
                        json.put("screenType", "home landing screen");

                    } catch (JSONException e) {
                        Timber.e(e);
                    }
                    message.obj = json;
                    AnalyticsGAEventHandler.Companion.getInstance().sendMessage(message);
                    bannerDetails.setEcommerceEventPushed(true);
                }
                leftImage.setVisibility(VISIBLE);

                String imagePath = UrlHelper.getInstance().getImageUrl(bannerDetails.getImageUrl());

                // Uses the size computed by setData, so the sizing step there must run before
                // these calls.
                AjioImageLoader.getInstance().loadComponentImage(imagePath, leftImage, componentWidth, componentHeight);


                // Only banners with both a page and a URL link are clickable; the tag set here is
                // what onClick reads back.
                if (!TextUtils.isEmpty(bannerDetails.getPage()) && !TextUtils.isEmpty(bannerDetails.getUrlLink())) {
                    layout.setVisibility(VISIBLE);
                    layout.setTag(bannerDetails);
                } else {
                    layout.setVisibility(GONE);
                }
            } else {
                leftImage.setVisibility(GONE);
                layout.setVisibility(GONE);
            }
        } else {
            leftImage.setVisibility(GONE);
            layout.setVisibility(GONE);
        }
    }

    /**
     * Casts to RelativeLayout.LayoutParams, so each view passed must sit directly in a
     * RelativeLayout in component_view_two_image, otherwise a ClassCastException is thrown.
     */
    public final void setViewSize(int width, int height, View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.height = height;
        params.width = width;
        view.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks before a listener is set or on an area whose tag was never given a
        // banner.
        if (null != clickListener && v.getTag() instanceof BannerDetails) {

            BannerDetails details = (BannerDetails) v.getTag();
            // Combines the banner's own fields with the title and typeCode stored by the latest
            // setData call.
            LandingItemInfo landingItemInfo = new LandingItemInfo(details.getPage(), details.getUrlLink(),
                    details.getComponentPosition(), details.getQuery(),
                    title, false, details.getBannerPosition(), details.getImageUrl(), typeCode);

            clickListener.onComponentClick(landingItemInfo);
        }
    }

    @Override
    public void setOnComponentClickListener(OnComponentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setData(NewPageDetails data) {

        if (data == null) {
            return;
        }

        switch (layoutType) {
            case HERO_159x300:
                // Sizes are reset to 0 before each hero bind so a stale size from earlier data
                // can't mask a missing or failed value.
                componentWidth = 0;
                componentHeight = 0;
                setWidthHeight(data);

                // Fallback when getImageWidth is null or unparsable: screen width 1080 gives width
                // 540 and height (int)(540 × 1.8867924) = 1018.
                if (componentWidth == 0 || componentHeight == 0) {
                    componentWidth = UiUtils.getScreenWidth() / 2;
                    componentHeight = (int) (componentWidth * 1.8867924F);
                }

                // All four views get the same size so each click area exactly covers its image.
                setViewSize(componentWidth, componentHeight, leftImage);
                setViewSize(componentWidth, componentHeight, rightImage);
                setViewSize(componentWidth, componentHeight, leftClickLayout);
                setViewSize(componentWidth, componentHeight, rightClickLayout);
                break;
        }

        // Stored before binding so later clicks report this data's typeCode and title.
        typeCode = data.getTypeCode();
        title = data.getTitle();

        bindBanner(data.getLeftBanner(), leftImage, leftClickLayout);
        bindBanner(data.getRightBanner(), rightImage, rightClickLayout);
    }
}
