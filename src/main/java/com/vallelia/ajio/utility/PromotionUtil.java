/*
 * Resolves a link code to a page and opens that page in the hosting activity. getWebLink sends the
 * code to the web-link service through RESTLoader with this object as observer. On a successful
 * reply, onReceiveResult parses a PageDetails and stores its page, URL link and query in the
 * fields. It then calls setCategoryList, which picks what to show from the page type: a product
 * list fragment, a grid landing fragment, or the capsule tab of the home screen. The activity is
 * cast to BaseActivity or HomeActivity to do this, so it must be of the matching type.
 */
package com.vallelia.ajio.utility;

import android.app.Activity;
import android.os.Bundle;

import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.query.QueryWebLinkCode;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.fragment.DynamicBrandLandingPageFragment;
import com.vallelia.ajio.fragment.HomeParent;
import com.vallelia.ajio.fragment.ProductListFragment;
import com.vallelia.ajio.services.data.Home.PageDetails;

public class PromotionUtil implements RESTLoaderObserver {
    Activity mActivity;
    String pageLink, urlLink, query;

    public PromotionUtil(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void getWebLink(String link) {
        QueryWebLinkCode queryPerformSearch = new QueryWebLinkCode();
        queryPerformSearch.setUrlCode(link);
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_REQUEST_WEBLINK, queryPerformSearch, this, true, true);
    }

    @Override
    public void onReceiveResult(RESTLoaderResponse response, WebserviceMethodEnums requestMethod) {
        // A reply with any code other than 1 is dropped, and nothing is opened.
        if (response.getCode() == 1) {
            String jsonResponse = response.getData();

            switch (requestMethod) {
                case METHOD_REQUEST_WEBLINK:
                    PageDetails pageDetails = JsonUtils.fromJson(jsonResponse,
                            PageDetails.class);
                    // These fields are overwritten on every reply. setCategoryList reads them, so
                    // it must run only after they are set.
                    pageLink = pageDetails.getPage();
                    urlLink = pageDetails.getUrlLink();
                    query = pageDetails.getQuery();
                    setCategoryList();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * pageLink starts as null, so calling this before a successful reply throws
     * NullPointerException. The page type is matched ignoring case, so "ProductListPage" matches
     * too. An unknown type opens nothing.
     */
    public void setCategoryList() {
        if (pageLink.equalsIgnoreCase("productListPage")) {
            Bundle bundle = new Bundle();
            // The category and query reach the product list fragment only through these two bundle
            // keys.
            bundle.putString("INTENT_EXTRA_CATEGORY", urlLink);
            bundle.putString("INTENT_EXTRA_QUERY", query);
            ProductListFragment productListFragment = ProductListFragment.newInstance(bundle);
            ((BaseActivity) mActivity).addChildFragment(HomeParent.newInstance(), productListFragment, true, "product_list");
        } else if (pageLink.equalsIgnoreCase("productGridPage")) {
            // The grid landing fragment is added only when UiUtils.isFragmentNeededToShow accepts
            // urlLink. Otherwise this page type shows nothing.
            if (UiUtils.isFragmentNeededToShow(urlLink, 100)) {
                DynamicBrandLandingPageFragment dynamicFragment = DynamicBrandLandingPageFragment.newInstance(urlLink);
                dynamicFragment.startForward();
                ((BaseActivity) mActivity).addChildFragment(HomeParent.newInstance(), dynamicFragment, true, DynamicBrandLandingPageFragment.TAG);
            }
        } else if (pageLink.equalsIgnoreCase("capsulenewinpage")) {
            ((HomeActivity) mActivity).currentCapsuleId = urlLink;
            ((HomeActivity) mActivity).isFromMenu = true;
            ((HomeActivity) mActivity).getTabLayout().a(1).a();
        }
    }


}
