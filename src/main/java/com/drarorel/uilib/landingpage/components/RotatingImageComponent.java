/*
 * Shows a page section's banners as a swipeable ViewPager carousel with a circle page indicator
 * and reports each page selection as an analytics event. The constructor keeps the Activity used
 * for screen measurements and web view clients; onCreateView finds the pager and the indicator;
 * configureComponent sizes the pager from the screen width, installs RotatingImageAdapater and
 * swaps in a fresh RotatingListener. The adapter reads the holder's inflater, root view, image
 * base URL and view title, and renders each banner either as HTML in a web view or as an image.
 */
package com.drarorel.uilib.landingpage.components;

import android.app.Activity;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.drarorel.uilib.R;
import com.drarorel.uilib.glide.GlideAssist;
import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.drarorel.uilib.landingpage.main.common.LandingPageUtils;
import com.drarorel.uilib.landingpage.main.common.LandingWebViewClient;
import com.drarorel.uilib.landingpage.main.recyclerview.AbstractComponentHolder;
import com.drarorel.uilib.utils.MeasurementHelper;
import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.services.data.BannerImageDetails;
import com.vallelia.ajio.services.data.Home.PageDetails;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.HashMap;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public class RotatingImageComponent extends AbstractComponentHolder {
    private int mDeviceWidth = 0;
    private int mViewPagerHeight = 0;

    Activity mActivity;
    RotatingImageAdapater adapter;
    ViewPager rotating_image_component_viewpager;
    CirclePageIndicator indicator_ajio;
    RotatingListener rotatingListener;

    public RotatingImageComponent(LayoutInflater inflater, Integer layoutId, ViewGroup parent, boolean attachToRoot, String imageBaseUrl, BannerClickListener onBannerItemClicked, Activity activity, String mViewTitle) {
        super(inflater, R.layout.rotating_image_component, parent, attachToRoot, imageBaseUrl, onBannerItemClicked,mViewTitle);
        mActivity = activity;
    }

    @Override
    public void configureComponent(PageDetails itemDetails) {
        mDeviceWidth = MeasurementHelper.getScreenWidth(mActivity);
        // The pager fills the screen width and its height follows the fixed ratio, e.g. a
        // 1080-pixel-wide screen gives (int)(0.6142578 × 1080) = 663 pixels.
        mViewPagerHeight = (int) (getRotatingImageComponentHeightRatio() * mDeviceWidth);
        List<BannerImageDetails> bannerImageDetails = itemDetails.getBannerImageDetails();
        adapter = new RotatingImageAdapater(bannerImageDetails, onBannerItemClicked, itemDetails.getCss());
        rotating_image_component_viewpager.setAdapter(adapter);
        // The indicator is only bound when there are at least two pages; with one banner or an
        // empty list it is left unbound.
        if (adapter.getCount() > 1) {
            indicator_ajio.setViewPager(rotating_image_component_viewpager);
        }
        // If configureComponent runs again on the same holder, the earlier listener is removed
        // first; otherwise each old listener would stay attached and one page change would send
        // several events.
        if (rotatingListener != null) {
            rotating_image_component_viewpager.removeOnPageChangeListener(rotatingListener);
        }
        rotatingListener = new RotatingListener(rotating_image_component_viewpager);
        rotating_image_component_viewpager.addOnPageChangeListener(rotatingListener);
        ViewGroup.LayoutParams layoutParams = rotating_image_component_viewpager.getLayoutParams();
        layoutParams.width = mDeviceWidth;
        layoutParams.height = mViewPagerHeight;
        rotating_image_component_viewpager.setLayoutParams(layoutParams);
        rotating_image_component_viewpager.setVisibility(View.VISIBLE);
    }

    // Height of the pager relative to the screen width
    public float getRotatingImageComponentHeightRatio() {
        return 0.6142578F;
    }


    @Override
    public void onCreateView(View view) {
        rotating_image_component_viewpager = (ViewPager) view.findViewById(R.id.rotating_image_component_viewpager);
        indicator_ajio = (CirclePageIndicator) view.findViewById(R.id.indicator_ajio);
        indicator_ajio.setCentered(true);
    }

    class RotatingImageAdapater extends PagerAdapter {

        List<BannerImageDetails> bannerImageDetails;
        BannerClickListener onBannerItemClicked;
        LayoutInflater mLayoutInflater;
        String css;
        Integer globalMaxHeight = 0;

        public RotatingImageAdapater(List<BannerImageDetails> bannerImageDetails, BannerClickListener onBannerItemClicked, String css) {
            this.bannerImageDetails = bannerImageDetails;
            this.onBannerItemClicked = onBannerItemClicked;
            // The layout inflater is the enclosing holder's, not one passed in.
            mLayoutInflater = inflater;
            this.css = css;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((View) object));
        }

        @Override
        public int getCount() {
            return bannerImageDetails != null ? bannerImageDetails.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page view itself as the page key, so an
            // identity comparison is enough, and destroyItem removes that same view.
            return view == object;
        }

        public BannerImageDetails getItemAt(int pos) {
            return bannerImageDetails.get(pos);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {

            View inflate = mLayoutInflater.inflate(R.layout.rotating_image_component_item, container, false);
            AjioAspectRatioImageView imageview = (AjioAspectRatioImageView) inflate.findViewById(R.id.image);
            // The page index is stored on the image view and read back in the click handler to
            // pick the banner that was tapped.
            imageview.setCurrentPosition(position);
            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v instanceof AjioAspectRatioImageView) {
                        int currentPosition = ((AjioAspectRatioImageView) v).getCurrentPosition();
                        BannerImageDetails bannerImageDetail = bannerImageDetails.get(currentPosition);
                        onBannerItemClicked.OnClick(bannerImageDetail,mViewTitle);
                    }
                }
            });

            WebView webView = (WebView) inflate.findViewById(R.id.webview);
            // The web view is tagged with its page index as a string, e.g. "0" for the first page.
            webView.setTag(Integer.toString(position));

            // Banners with HTML content are shown in the web view, others as an image
            String divContent = bannerImageDetails.get(position).getContent();
            // A banner with non-empty content is rendered as HTML with JavaScript on, a minimum
            // font size of 12 and a LandingWebViewClient tied to the click listener; null or empty
            // content falls back to the image.
            if (divContent != null && divContent.length() > 0) {
                webView.setWebViewClient(new LandingWebViewClient(onBannerItemClicked, mActivity, true, mViewTitle));
                webView.setWebChromeClient(new WebChromeClient());
                imageview.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setMinimumFontSize(12);
                LandingPageUtils.getInstance().loadDivBanner(root_view.getContext(), css, divContent, webView);
            } else {
                String imageUrl = LandingPageUtils.getInstance().processImageUrl(imageBaseUrl, bannerImageDetails.get(position).getImageUrl());
                int deviceWidth = Utils.getScreenWidth(mActivity);
                // The image is scaled to the device width and capped at the maximum height
                // computed by Utils.getImageHeightByAspectRatio.
                int maxHeight = Utils.getImageHeightByAspectRatio(mActivity, 1001);

                GlideAssist.getInstance().loadSrcImageWithRecyleImageViewWithScaling(root_view.getContext(), imageUrl, imageview, null, deviceWidth, maxHeight);

                webView.setVisibility(View.GONE);
                imageview.setVisibility(View.VISIBLE);
            }

            // The page view is added to the container here because a PagerAdapter's
            // instantiateItem has to attach it; destroyItem removes it later.
            container.addView(inflate);
            return inflate;

        }

    }


    /**
     * Registered on the pager through addOnPageChangeListener in configureComponent; only
     * onPageSelected does any work.
     */
    class RotatingListener implements ViewPager.e {
        ViewPager viewPager;

        public RotatingListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * The reported action is one-based, e.g. selecting the third page (position 2) sends 3; no
         * event is sent when there is no click listener.
         */
        @Override
        public void onPageSelected(int position) {

            HashMap<String, Object> gtmMap = new HashMap<>();
            gtmMap.put("event", "bannerSwipe");
            gtmMap.put("action", position + 1);
            if (onBannerItemClicked != null) {
                onBannerItemClicked.sendGtmEvent(gtmMap);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
