/*
 * Routes banner taps from the landing-page UI library to in-app screens and records each tap for
 * analytics. OnClick matches the banner's page type case-insensitively and does one of three
 * things: opens a brand landing fragment, switches the home activity to its second tab with a
 * capsule id, or opens a product list or detail fragment. It then pushes a tap event.
 * processWebviewData logs a tap and hands the link to the web-link helper, and sendGtmEvent stamps
 * the screen name onto a caller's event map. The activity passed in must be a BaseActivity, and a
 * HomeActivity for the tab branches, because it is cast directly.
 */
package com.vallelia.ajio.data;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.fragment.DynamicBrandLandingPageFragment;
import com.vallelia.ajio.fragment.HomeParent;
import com.vallelia.ajio.fragment.ProductDetailsFragment;
import com.vallelia.ajio.fragment.ProductListFragment;
import com.vallelia.ajio.services.data.BannerImageDetails;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.WebLinkUiUtils;

import java.util.Map;

public class LandingFragmentComponentListener implements BannerClickListener {

    /**
     * Host activity, cast to BaseActivity or HomeActivity depending on which branch of OnClick
     * runs.
     */
    private Activity mActivity;
    /**
     * Screen name attached to every analytics event this listener sends.
     */
    private String   mScreenName;

    public LandingFragmentComponentListener(Activity activity, String screenName) {
        mActivity = activity;
        mScreenName = screenName;
    }

    /**
     * Does nothing unless the banner exists and its page type is non-empty. A page type that
     * matches no branch opens no screen but still logs the tap below.
     */
    @Override
    public void OnClick(BannerImageDetails bannerImageDetails, String goalId) {
        if(bannerImageDetails != null && !TextUtils.isEmpty(bannerImageDetails.getPage())) {
            String page = bannerImageDetails.getPage();
            String pageLink = bannerImageDetails.getUrlLink();
            Bundle bundle = new Bundle();
            if("CAPSULE COLLECTIONS".equalsIgnoreCase(page)){
                // The brand landing fragment is opened only when
                // UiUtils.isFragmentNeededToShow(pageLink, 100) returns true. It is added as a
                // child under a fresh HomeParent.
                if (UiUtils.isFragmentNeededToShow(pageLink, 100)) {
                    DynamicBrandLandingPageFragment dynamicBrandLandingPageFragment = DynamicBrandLandingPageFragment.newInstance(pageLink);
                    dynamicBrandLandingPageFragment.startForward();
                    ((BaseActivity)mActivity).addChildFragment(HomeParent.newInstance(), dynamicBrandLandingPageFragment, true, DynamicBrandLandingPageFragment.TAG);
                }
            } else if ("newin".equalsIgnoreCase(page)) {
                ((HomeActivity)mActivity).currentCapsuleId = pageLink;
                ((HomeActivity)mActivity).isFromMenu = true;
                ((HomeActivity)mActivity).getTabLayout().getTabAt(1).select();
            } else if ("capsulelandingpage".equalsIgnoreCase(page)) {
                ((HomeActivity)mActivity).currentCapsuleId = pageLink;
                ((HomeActivity)mActivity).isFromMenu = true;
                ((HomeActivity)mActivity).getTabLayout().getTabAt(1).select();
            } else if ("productGridPage".equalsIgnoreCase(page)) {
                // Handled exactly like CAPSULE COLLECTIONS: the page link opens a brand landing
                // fragment behind the same check.
                if (UiUtils.isFragmentNeededToShow(pageLink, 100)) {
                    DynamicBrandLandingPageFragment dynamicBrandLandingPageFragment = DynamicBrandLandingPageFragment.newInstance(pageLink);
                    dynamicBrandLandingPageFragment.startForward();
                    ((BaseActivity)mActivity).addChildFragment(HomeParent.newInstance(), dynamicBrandLandingPageFragment, true, DynamicBrandLandingPageFragment.TAG);
                }
            } else if ("productListPage".equalsIgnoreCase(page)) {
                // The page link becomes the category. The query is added only when the banner
                // carries one, and the list is flagged as non-grid.
                bundle.putString("INTENT_EXTRA_CATEGORY", pageLink);
                if (bannerImageDetails.getQuery() != null) {
                    bundle.putString("INTENT_EXTRA_QUERY", bannerImageDetails.getQuery());
                }
                bundle.putBoolean("INTENT_PRODUCT_COLLECTION_ISGRID", false);
                // If the content container already shows a product list, that list is
                // re-initialised with the new bundle rather than a second list fragment being
                // stacked on top.
                Fragment fragment = ((BaseActivity)mActivity).getSupportFragmentManager().findFragmentById(R.id.content);
                if (fragment instanceof ProductListFragment) {
                    ((ProductListFragment)fragment).init(bundle);
                } else {
                    ProductListFragment productListFragment = ProductListFragment.newInstance(bundle);
                    ((BaseActivity)mActivity).addChildFragment(HomeParent.newInstance(), productListFragment, true, "product_list");
                }
            } else if("productdetailspage".equalsIgnoreCase(page)) {
                    // For product detail pages the page link is used as the product code.
                    bundle.putString("PRODUCT_CODE",pageLink);
                    ProductDetailsFragment fragment1 = ProductDetailsFragment.newInstance(bundle);
                    ((BaseActivity)mActivity).addFragment(fragment1, "product_detail",true);
            }
            // With no goal id the two-argument event is sent. Otherwise the goal id is sent along
            // with the link and screen name.
            if(TextUtils.isEmpty(goalId)) {
                GTMUtil.pushBannerTapEvent(pageLink,mScreenName);
            }else{
                GTMUtil.pushBannerTapEvent(goalId,pageLink,mScreenName);
            }
        }
    }

    /**
     * Logs the tap with the same goal-id rule as OnClick, then passes the link to WebLinkUiUtils.
     */
    @Override
    public void processWebviewData(String pageLink, String goalId) {
        if(TextUtils.isEmpty(goalId)) {
            GTMUtil.pushBannerTapEvent(pageLink,mScreenName);
        }else{
            GTMUtil.pushBannerTapEvent(goalId,pageLink,mScreenName);
        }
        WebLinkUiUtils.getInstance().setPageLink(mActivity, pageLink);
    }

    @Override
    public void sendGtmEvent(Map<String, Object> gtmMap) {
        // A null map is ignored. Otherwise the caller's own map is changed in place, and any
        // screenName it already held is overwritten before the push.
        if(gtmMap != null) {
            gtmMap.put("screenName", mScreenName);
            GTMUtil.pushEventMap(gtmMap);
        }
    }

}
