/*
 * Shows up to four banner images from a landing-page item in a layout of four image slots, each
 * covered by a click overlay. setData sizes the slots from the view type given to the constructor
 * and the page's image width. It then resets slots two to four and binds banners by list index
 * through setImage. setImage loads each image, fires analytics once per banner and stores the
 * banner as the overlay's tag. onClick reads that tag back and builds a LandingItemInfo for the
 * registered listener, so taps forward nothing until both setData and setOnComponentClickListener
 * have run.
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

import java.util.ArrayList;

import unnamed.AppLogger;

/**
 * This class is used to represents Four Static Image component
 */
public class FourImageComponentView extends FrameLayout implements BaseComponentView, View.OnClickListener {
    public Context mContext;
    /**
     * Chooses the sizing branch in setLayoutParams. Only the two-argument constructor sets it, so
     * views built from XML keep their layout sizes.
     */
    public String mViewType;
    /**
     * Copied from the page in setData and passed into every LandingItemInfo built on click.
     */
    public String mTypeCode;
    public String mTitle;

    /**
     * Filled by setData in list order: the banner at index 0 goes to slot One and the banner at
     * index 3 goes to slot Four.
     */
    public ImageView mImageViewOne;
    public ImageView mImageViewTwo;
    public ImageView mImageViewThree;
    public ImageView mImageViewFour;

    /**
     * Overlays laid over each image, each sized like its image. An overlay carries its
     * BannerDetails as a tag only when the banner has both a page and a link.
     */
    public View mClickViewOne;
    public View mClickViewTwo;
    public View mClickViewThree;
    public View mClickViewFour;

    public OnComponentClickListener mOnComponentClickListener;

    /**
     * Height-to-width multiplier for the showcase layout when the page gives no usable size: a 540
     * px wide slot gets (int)(540 * 1.4591194) = 787 px.
     */
    public static final float mNativeShowcase159x232ImageRatio = 1.4591194F;
    /**
     * View-type strings matched in setLayoutParams. Any other type leaves the slot sizes
     * untouched.
     */
    public static final String MAGAZINE = "nativeFeatureMagazine";
    public static final String SHOWCASE_159x232 = "nativeShowcase159x232";

    /**
     * The only constructor that sets mViewType. The XML constructors leave it null, so
     * setLayoutParams skips both sizing branches.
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
     * @param context Initialise the UI Control
     */
    private void initLayout(Context context) {
        mContext = context;

        // Attaches the inflated layout to this FrameLayout. All four overlays route taps to this
        // view's onClick, which tells them apart by tag, not by id.
        View view = LayoutInflater.from(mContext).inflate(R.layout.component_view_four_image, this, true);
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
     * This Method is used to set Banner Image
     */
    private void setImage(BannerDetails bannerDetails, ImageView imageView, View clickView, int position) {
        // A missing banner or image URL hides both the image and its overlay, so an empty slot
        // takes no space and cannot be tapped.
        if(bannerDetails == null){
            imageView.setVisibility(View.GONE);
            clickView.setVisibility(View.GONE);
            return;
        }

        if(TextUtils.isEmpty(bannerDetails.getImageUrl())){
            imageView.setVisibility(View.GONE);
            clickView.setVisibility(View.GONE);
            return;
        }

        // The pushed flag lives on the BannerDetails object, so analytics fire once per banner
        // object even when setData rebinds the same data.
        if(!bannerDetails.isEcommerceEventPushed()){
            AnalyticsManager.getInstance().getDg().sentBannerNamesEvent(bannerDetails.getImageUrl());
            AnalyticsManager.getInstance().getGa().trackLandingPageCustomDimension(bannerDetails.getImageUrl());
            bannerDetails.setEcommerceEventPushed(true);
        }

        imageView.setVisibility(View.VISIBLE);
        // The stored value is turned into a loadable URL by UrlHelper before the loader gets it.
        String bannerImage = UrlHelper.getInstance().getImageUrl(bannerDetails.getImageUrl());
        AjioImageLoader.getInstance().loadDrawable(bannerImage, imageView);

        // The tag is cleared when the page or link is missing, so the overlay cannot forward a
        // banner from an earlier bind. onClick ignores views whose tag is not a BannerDetails.
        if (TextUtils.isEmpty(bannerDetails.getPage()) || TextUtils.isEmpty(bannerDetails.getUrlLink())) {
            clickView.setVisibility(View.GONE);
            clickView.setTag(null);
        } else {
            clickView.setVisibility(View.VISIBLE);
            clickView.setTag(bannerDetails);
        }
    }

    /**
     * This method is used to set Layout Parameter of View
     */
    private void setImageLayoutParams(View imageView, int width, int height) {
        // The cast requires each sized view's parent in the inflated layout to be a
        // RelativeLayout. Any other parent type throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * This method is used to set Layout Parameter of View and set Image Ratio
     */
    private void setLayoutParams(String type, NewPageDetails pageDetails) {
        // Each slot takes half the screen width, so two slots fill a row; for example, a 1080 px
        // screen gives a width of 540.
        int screenWidth = UiUtils.getScreenWidth();

        int width = screenWidth / 2;
        int height = 0;
        // The image-width string is used as a multiplier on the slot width: "1.2" gives a height
        // of (int)(540 * 1.2) = 648. A null or unparsable value leaves the height at 0, which
        // selects the per-type defaults below.
        if (pageDetails.getImageWidth() != null) {
            try {
                height = (int) (width * Float.parseFloat(pageDetails.getImageWidth()));
            } catch (Exception e) {
                AppLogger.tree.e(e);
            }
        }

        // A null type is mapped to an empty string because switching on a null String throws
        // NullPointerException. The empty string matches neither case.
        switch (type == null ? "" : type) {
            case MAGAZINE:
                int parentHeight;
                int childHeight;
                // Without a page size, slots one and four get a taller height than slots two and
                // three: for width 540, childHeight = 815 and parentHeight = 584. With a page
                // size, all four slots share it.
                if (height == 0) {
                    childHeight = (int) (width * 1.509434f);
                    parentHeight = (int) (width * 1.081761f);
                }else{
                    childHeight = height;
                    parentHeight = height;
                }

                setImageLayoutParams(mImageViewOne, width, childHeight);
                setImageLayoutParams(mImageViewTwo, width, parentHeight);
                setImageLayoutParams(mImageViewThree, width, parentHeight);
                setImageLayoutParams(mImageViewFour, width, childHeight);

                setImageLayoutParams(mClickViewOne, width, childHeight);
                setImageLayoutParams(mClickViewTwo, width, parentHeight);
                setImageLayoutParams(mClickViewThree, width, parentHeight);
                setImageLayoutParams(mClickViewFour, width, childHeight);
                break;
            case SHOWCASE_159x232:
                int defaultHeight;
                // Same fallback pattern, but with one height for every slot; a width of 540 gives
                // 787.
                if (height != 0) {
                    defaultHeight = height;
                } else {
                    defaultHeight = (int) (width * mNativeShowcase159x232ImageRatio);
                }

                setImageLayoutParams(mImageViewOne, width, defaultHeight);
                setImageLayoutParams(mImageViewTwo, width, defaultHeight);
                setImageLayoutParams(mImageViewThree, width, defaultHeight);
                setImageLayoutParams(mImageViewFour, width, defaultHeight);

                setImageLayoutParams(mClickViewOne, width, defaultHeight);
                setImageLayoutParams(mClickViewTwo, width, defaultHeight);
                setImageLayoutParams(mClickViewThree, width, defaultHeight);
                setImageLayoutParams(mClickViewFour, width, defaultHeight);
                break;
        }
    }

    @Override
    public void setOnComponentClickListener(OnComponentClickListener onItemClickListener) {
        mOnComponentClickListener = onItemClickListener;
    }

    @Override
    public void setData(NewPageDetails data) {
        // Null data or an empty banner list returns before any change, leaving the views from any
        // earlier bind on screen.
        if (data == null || (data.getBannerImageDetails() == null) || (data.getBannerImageDetails().size() == 0)) {
            return;
        }

        // Sizing uses the mViewType fixed at construction, not a type taken from the page data.
        setLayoutParams(mViewType, data);

        mTypeCode = data.getTypeCode();
        mTitle = data.getTitle();

        ArrayList<BannerDetails> arrayList = data.getBannerImageDetails();
        // Slots beyond this page's banner count stay hidden.
        setImage(null, mImageViewTwo, mClickViewTwo, 2);
        setImage(null, mImageViewThree, mClickViewThree, 3);
        setImage(null, mImageViewFour, mClickViewFour, 4);
        // Only the first four banners are bound and extra entries are ignored.
        for (int i = 0; i < arrayList.size(); i++) {
            int j = i;
            BannerDetails bannerDetails = arrayList.get(i);
            // j + 1 is the 1-based slot number passed to setImage.
            switch(j){
                case 0:
                    setImage(bannerDetails, mImageViewOne,mClickViewOne, j + 1);
                    break;
                case 1:
                    setImage(bannerDetails, mImageViewTwo,mClickViewTwo, j + 1);
                    break;
                case 2:
                    setImage(bannerDetails, mImageViewThree,mClickViewThree, j + 1);
                    break;
                case 3:
                    setImage(bannerDetails, mImageViewFour,mClickViewFour, j + 1);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Taps are dropped until a listener is registered, and overlays without a BannerDetails
        // tag do nothing.
        if (null != mOnComponentClickListener) {
            if (view.getTag() instanceof BannerDetails) {
                BannerDetails bannerDetails = (BannerDetails) view.getTag();
                // The banner supplies the navigation target and the positions. mTitle and
                // mTypeCode come from the last setData, and the sixth argument is always false
                // here.
                LandingItemInfo landingItemInfo = new LandingItemInfo(bannerDetails.getPage(),
                        bannerDetails.getUrlLink(), bannerDetails.getComponentPosition(),
                        bannerDetails.getQuery(), mTitle, false, bannerDetails.getBannerPosition(), bannerDetails.getImageUrl(), mTypeCode);
                mOnComponentClickListener.onComponentClick(landingItemInfo);
            }
        }
    }
}
