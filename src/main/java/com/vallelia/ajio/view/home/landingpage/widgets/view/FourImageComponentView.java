/*
 * Shows up to four banner images of a landing-page component, each half the screen width and
 * covered by a click view that forwards taps. initLayout inflates the layout and wires the click
 * views once. setData then sizes all eight views through setLayoutParams, hides slots two to four,
 * and binds each of the first banners through setImage. setImage loads the image, sends a one-time
 * analytics event and stores the banner as the click view's tag. onClick reads that tag back, adds
 * the title and type code saved by setData, and hands the result to the registered listener.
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

import java.util.ArrayList;

public class FourImageComponentView extends FrameLayout implements View.OnClickListener, BaseComponentView {

    /**
     * View-type values that setLayoutParams matches; any other value, including null, leaves the
     * inflated layout's sizes untouched.
     */
    public static final String SHOWCASE_159x232 = "nativeShowcase159x232";
    public static final String MAGAZINE = "nativeFeatureMagazine";
    /**
     * Height-to-width factor for the showcase type when the page supplies no image width; with a
     * 540 px half width it gives (int) 787.9 = 787 px.
     */
    private static final float mNativeShowcase159x232ImageRatio = 1.4591194f;
    private View mClickViewOne;
    private View mClickViewTwo;
    private View mClickViewThree;
    private View mClickViewFour;
    /**
     * Type code and title are copied from the page in setData and sent with every click in
     * onClick, so a click reports the values of the last bound page.
     */
    private String mTypeCode;
    private String mTitle;
    private ImageView mImageViewOne;
    private ImageView mImageViewTwo;
    private ImageView mImageViewThree;
    private ImageView mImageViewFour;
    private OnComponentClickListener mOnComponentClickListener;
    /**
     * Null when built from XML, which makes setLayoutParams skip all resizing.
     */
    private String mViewType;
    private Context mContext;

    /**
     * Only this constructor sets the view type, which picks the sizing branch in setLayoutParams.
     */
    public FourImageComponentView(Context context, String viewType) {
        super(context);
        mViewType = viewType;
        initLayout(context);
    }

    public FourImageComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public FourImageComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout under this FrameLayout, so view is this
     * view itself and the lookups search its children. All four click views share one listener,
     * and onClick tells them apart only by their tag.
     */
    private void initLayout(Context context) {
        mContext = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.component_view_four_image, this, true);

        mImageViewOne = view.findViewById(R.id.component_view_imv_one);
        mImageViewTwo = view.findViewById(R.id.component_view_imv_two);
        mImageViewThree = view.findViewById(R.id.component_view_imv_three);
        mImageViewFour = view.findViewById(R.id.component_view_imv_four);

        mClickViewOne = view.findViewById(R.id.component_view_layout_click_one);
        mClickViewTwo = view.findViewById(R.id.component_view_layout_click_two);
        mClickViewThree = view.findViewById(R.id.component_view_layout_click_three);
        mClickViewFour = view.findViewById(R.id.component_view_layout_click_four);

        mClickViewOne.setOnClickListener(this);
        mClickViewTwo.setOnClickListener(this);
        mClickViewThree.setOnClickListener(this);
        mClickViewFour.setOnClickListener(this);
    }

    /**
     * Shows one slot or hides both of its views. Analytics go out once per BannerDetails object,
     * because the pushed flag is stored on that object and survives rebinding. The click view gets
     * the banner as its tag only when both the page and the link are non-empty; otherwise the tag
     * is cleared so onClick ignores that view.
     */
    private void setImage(BannerDetails bannerDetails, ImageView imageView, View clickView, int position) {
        if (bannerDetails == null) {
            imageView.setVisibility(GONE);
            clickView.setVisibility(GONE);
        } else {
            String url = bannerDetails.getImageUrl();
            if (!TextUtils.isEmpty(bannerDetails.getImageUrl())) {
                if (!bannerDetails.isEcommerceEventPushed()) {
                    DataGrinchUtil.sentBannerNamesEvent(bannerDetails.getImageUrl());
                    GAEcommerceUtil.trackLandingPageCustomDimension(bannerDetails.getImageUrl());
                    bannerDetails.setEcommerceEventPushed(true);
                }
                imageView.setVisibility(VISIBLE);
                // The raw image URL is rewritten by UrlHelper before Glide loads it, while the
                // analytics calls above receive the raw URL.
                url = UrlHelper.getImageUrl(url);
                GlideAssist.getInstance().loadDrawable(mContext, url, imageView);
                if (TextUtils.isEmpty(bannerDetails.getPage()) || TextUtils.isEmpty(bannerDetails.getUrlLink())) {
                    clickView.setVisibility(GONE);
                    clickView.setTag(null);
                } else {
                    clickView.setVisibility(VISIBLE);
                    clickView.setTag(bannerDetails);
                }
            } else {
                imageView.setVisibility(GONE);
                clickView.setVisibility(GONE);
            }
        }
    }

    /**
     * The cast requires each view to sit directly in a RelativeLayout in the inflated layout; any
     * other parent throws ClassCastException.
     */
    private void setImageLayoutParams(View view, int width, int height) {
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) view.getLayoutParams());
        layoutParams.height = height;
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * The page's image width field is read as a height factor. With a 1080 px screen, widthMiddle
     * is 540 and a value of "1.5" gives 810 px. A null or unparsable value leaves heightOne at 0,
     * so the view type's default factor is used instead, and the parse failure is only logged.
     */
    private void setLayoutParams(String viewType, NewPageDetails newPageDetails) {
        int widthMiddle = UiUtils.getScreenWidth() / 2;
        int height;

        int heightOne = 0;
        int heightTwo = 0;
        String imageWidth = newPageDetails.getImageWidth();

        if (imageWidth != null) {
            try {
                height = (int) (widthMiddle * (Float.parseFloat(newPageDetails.getImageWidth())));
                heightOne = height;
            } catch (Exception e) {
                AppUtils.logExceptionInFabric(e);
            }
        }

        // Mapping null to an empty string keeps the String switch from throwing a
        // NullPointerException; no case matches it.
        switch (viewType == null ? "" : viewType) {
            case SHOWCASE_159x232:
                height = heightOne == 0 ? (int) (widthMiddle * mNativeShowcase159x232ImageRatio) : heightOne;
                setImageLayoutParams(mImageViewOne, widthMiddle, height);
                setImageLayoutParams(mImageViewTwo, widthMiddle, height);
                setImageLayoutParams(mImageViewThree, widthMiddle, height);
                setImageLayoutParams(mImageViewFour, widthMiddle, height);

                setImageLayoutParams(mClickViewOne, widthMiddle, height);
                setImageLayoutParams(mClickViewTwo, widthMiddle, height);
                setImageLayoutParams(mClickViewThree, widthMiddle, height);
                setImageLayoutParams(mClickViewFour, widthMiddle, height);
                break;
            case MAGAZINE:
                // Outer images are taller than the inner ones unless a width ratio was supplied
                if (heightOne == 0) {
                    // With a 540 px half width the defaults are 815 px for slots one and four and
                    // 584 px for slots two and three.
                    heightOne = (int) (widthMiddle * 1.509434f);
                    heightTwo = (int) (widthMiddle * 1.081761f);
                } else {
                    heightTwo = heightOne;
                }

                setImageLayoutParams(mImageViewOne, widthMiddle, heightOne);
                setImageLayoutParams(mImageViewTwo, widthMiddle, heightTwo);
                setImageLayoutParams(mImageViewThree, widthMiddle, heightTwo);
                setImageLayoutParams(mImageViewFour, widthMiddle, heightOne);

                setImageLayoutParams(mClickViewOne, widthMiddle, heightOne);
                setImageLayoutParams(mClickViewTwo, widthMiddle, heightTwo);
                setImageLayoutParams(mClickViewThree, widthMiddle, heightTwo);
                setImageLayoutParams(mClickViewFour, widthMiddle, heightOne);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on untagged click views, and taps made before a listener is set, are ignored.
        Object tag = v.getTag();
        if (mOnComponentClickListener != null && tag instanceof BannerDetails) {
            BannerDetails bannerDetails = (BannerDetails) tag;
            LandingItemInfo landingItemInfo = new LandingItemInfo(bannerDetails.getPage(), bannerDetails.getUrlLink(), bannerDetails.getComponentPosition(), bannerDetails.getQuery(), mTitle, false, bannerDetails.getBannerPosition(), bannerDetails.getImageUrl(), mTypeCode);
            mOnComponentClickListener.onComponentClick(landingItemInfo);
        }
    }

    @Override
    public void setData(NewPageDetails newPageDetails) {
        // Null or empty data returns before any change, so the previously bound banners stay on
        // screen.
        if (newPageDetails == null || newPageDetails.getBannerImageDetails() == null || newPageDetails.getBannerImageDetails().size() == 0)
            return;
        // Sizing runs before binding and uses the view type fixed at construction.
        setLayoutParams(mViewType, newPageDetails);

        mTypeCode = newPageDetails.getTypeCode();
        mTitle = newPageDetails.getTitle();
        ArrayList<BannerDetails> bannerImageDetails = newPageDetails.getBannerImageDetails();
        // Slots beyond this page's banner count stay hidden.
        setImage(null, mImageViewTwo, mClickViewTwo, 2);
        setImage(null, mImageViewThree, mClickViewThree, 3);
        setImage(null, mImageViewFour, mClickViewFour, 4);
        // Only the first four banners are used, and any extras are skipped.
        for (int position = 0; position < bannerImageDetails.size(); position++) {
            BannerDetails bannerDetails = bannerImageDetails.get(position);
            ImageView imageView = null;
            View view = null;
            // positionTemp is the 1-based slot number passed to setImage.
            int positionTemp = 1;
            switch (position) {
                case 0:
                    imageView = mImageViewOne;
                    view = mClickViewOne;
                    positionTemp = 1;
                    break;
                case 1:
                    imageView = mImageViewTwo;
                    view = mClickViewTwo;
                    positionTemp = 2;
                    break;
                case 2:
                    imageView = mImageViewThree;
                    view = mClickViewThree;
                    positionTemp = 3;
                    break;
                case 3:
                    imageView = mImageViewFour;
                    view = mClickViewFour;
                    positionTemp = 4;
                    break;
                default:
                    continue;
            }
            setImage(bannerDetails, imageView, view, positionTemp);
        }
    }

    @Override
    public void setOnComponentClickListener(OnComponentClickListener onComponentClickListener) {
        mOnComponentClickListener = onComponentClickListener;
    }
}
