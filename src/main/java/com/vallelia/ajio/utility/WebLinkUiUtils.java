/*
 * Routes an incoming web or deep-link URL to the matching in-app screen. setDeepLinkng normalises
 * the link (password-reset shortcut, custom scheme rewritten to https, foreign hosts opened in a
 * web view, UTM analytics and parameter stripping) and hands it to setPageLink. setPageLink strips
 * the base and store prefixes and tests path fragments in a fixed order to pick a product list,
 * landing page, product detail, search, cart, order or other screen. Paths it cannot match go to
 * an asynchronous lookup whose reply names a page type, which setCategoryList turns into a
 * fragment or activity. Fields set by the overloads and by setDeepLinkng are read later, so an
 * instance must be configured before the link is routed; setCategoryList2 is a separate entry for
 * callers that already know the page type.
 */
package com.vallelia.ajio.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.calvitro.mobile.lib.http.listener.OnRequestListener;
import com.calvitro.mobile.lib.http.response.Response;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.CustomWebViewActivity;
import com.vallelia.ajio.services.data.DataError;
import com.vallelia.ajio.services.data.Home.PageDetails;
import com.vallelia.ajio.services.data.Order.ExternalConstants;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.response.ResponseReceiver;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.BaseSplitActivity;
import com.vallelia.ajio.view.HomeParent;
import com.vallelia.ajio.view.home.HomeActivity;
import com.vallelia.ajio.view.home.eosspromotion.CouponPromotionFragment;
import com.vallelia.ajio.view.home.landingpage.LandingPageFragment;
import com.vallelia.ajio.view.login.ResetPasswordActivity;
import com.vallelia.ajio.view.pdp.ProductDetailActivity;
import com.vallelia.ajio.view.plp.ProductListFragment;
import com.vallelia.ajio.view.store.StoreLandingPageFragment;

import java.util.HashMap;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebLinkUiUtils {

    /**
     * Activity that hosts every navigation; each entry point overwrites it, and the asynchronous
     * lookup callback reads it when the reply arrives.
     */
    private Activity mActivity;
    /**
     * Fallback page type used when the remote lookup returns an empty page; only the four-argument
     * setPageLink sets it.
     */
    private String defaultPage = "";
    /**
     * Fallback link used when the remote lookup returns an empty link; like defaultPage, only the
     * four-argument overload sets it.
     */
    private String defaultUrl = "";
    /**
     * Host fragment whose child fragment manager addFragment uses; only the five-argument overload
     * sets it, so the non-home tab path needs that overload first.
     */
    private Fragment parentFragment;
    /**
     * Container id that addFragment replaces; set together with parentFragment.
     */
    private int parentContainer;
    /**
     * Full incoming URL, kept so that setCategoryList's final branch can open the untouched link
     * in a web view.
     */
    private String mOriginalUrl = "";
    /**
     * Home tab stacks screens through addChildFragment on HomeParent; any other value routes them
     * through addFragment into parentFragment.
     */
    private int tabType = DataConstants.TAB_STACK_PARENT_TYPE_HOME;

    /**
     * Stored by setDeepLinkng only when the bundle carries both SEARCH_TYPE and SEARCH_TEXT;
     * searchItem then merges it into the product list arguments.
     */
    private Bundle searchBundle;

    /**
     * Not callable from outside; instances come from getInstance.
     */
    private WebLinkUiUtils() {

    }

    /**
     * Returns a new object on every call, so routing state never carries over between callers who
     * each call getInstance.
     */
    public static WebLinkUiUtils getInstance() {
        return new WebLinkUiUtils();
    }

    /**
     * Any other bundle passed to setDeepLinkng lands here; its Offer, Info and Coupon values and a
     * one-shot NOTIFICATION_INDICATOR are copied into product list arguments.
     */
    private Bundle notificationOfferBundle = null;

    /**
     * Stores the lookup fallbacks before delegating, because the asynchronous reply reads them
     * later.
     */
    public void setPageLink(Activity mActivity, String url, String defaultPage, String defaultUrl) {
        this.mActivity = mActivity;
        this.defaultPage = defaultPage;
        this.defaultUrl = defaultUrl;
        setPageLink(mActivity, url);
    }

    /**
     * Stores the tab routing target before delegating, so setCategoryList can choose between the
     * home stack and addFragment.
     */
    public void setPageLink(Activity mActivity, String url, int tabType, Fragment parentFragment, int parentContainer) {
        this.tabType = tabType;
        this.parentFragment = parentFragment;
        this.parentContainer = parentContainer;
        setPageLink(mActivity, url);
    }

    /**
     * Checks path fragments in order and the first match wins, so "/capsule/newin" must be tested
     * before "/capsule/", and "/shop/" before the general fallback. Unmatched paths go to the
     * remote lookup.
     */
    public void setPageLink(Activity mActivity, String originalUrl) {
        // An empty or null URL does nothing and leaves the stored activity and URL as they were.
        if (TextUtils.isEmpty(originalUrl)) {
            return;
        }
        // query arguments are left out of the log, they may carry tokens
        LoggingUtils.d("Weblinkuiutils", "setpagelink:" + getUrlWithoutArgs(originalUrl));
        this.mActivity = mActivity;
        this.mOriginalUrl = originalUrl;
        String urlLink = "";
        String page = "";
        // The host is read from the full URL before any prefix is cut, because store detection
        // needs the original domain.
        Uri uri = Uri.parse(originalUrl);
        String host = uri.getHost();


        // Only a BaseActivity receives the link event and has its deep-link flag cleared; any
        // other activity is routed without this.
        if (mActivity != null && mActivity instanceof BaseActivity) {
            ((BaseActivity) this.mActivity).sentDatagrinchEvents(mOriginalUrl);
            ((BaseActivity) this.mActivity).setDeepLink(false);
        }


        // The bare base URL, with or without a trailing slash, counts as the home page and only
        // records a screen event. Any longer URL loses the base length from its front, so base +
        // "/p/123" becomes "/p/123".
        if (originalUrl.contains(UrlHelper.getBaseUrl())) {
            if (originalUrl.equalsIgnoreCase(UrlHelper.getBaseUrl())
                    || originalUrl.equalsIgnoreCase(UrlHelper.getBaseUrl() + "/")) {
                // Home page url is coming as deep link
                GTMUtil.pushOpenScreenEvent("Landing Screen");
                return;
            }
            originalUrl = originalUrl.substring(UrlHelper.getBaseUrl().length());
        }

        // A non-empty store id means the host is a store domain; its domain prefix is cut so that
        // the path tests below see only the path.
        String storeId = AppUtils.getStoreId(host);
        if (!TextUtils.isEmpty(storeId)) {
            originalUrl = originalUrl.substring(AppUtils.getStoreDomainURL(host, storeId).length());
        }

        if (originalUrl.contains("/capsule/newin")) { // should be first always
            // The index is found in the argument-free URL but applied to the full one; since the
            // query follows the path, the index is the same. The result keeps everything from
            // "/capsule/newin" on, query included.
            String capsuleId = originalUrl.substring(getUrlWithoutArgs(originalUrl).indexOf("/capsule/newin"));
            page = "capsulenewinpage";
            urlLink = capsuleId;
            setCategoryList(mActivity, page, urlLink, null, storeId);
        } else if (originalUrl.contains("/shop/")) {
            // For "/shop/men/tops", the tokens are shop, men and tops, so this yields "/shop/men";
            // a bare "/shop/" yields "/shop/".
            String capsuleId = "/shop/" + getParams(getUrlWithoutArgs(originalUrl), "shop", "/");
            page = "landingpage";
            urlLink = capsuleId;
            // Without a store the shop path opens the general landing page; with a store it opens
            // the store landing page and passes the shop path in the store id slot.
            if (TextUtils.isEmpty(storeId))
                setCategoryList(mActivity, page, urlLink, null, null);
            else
                setCategoryList(mActivity, "storelandingpage", capsuleId, null, capsuleId);
        } else if (originalUrl.contains("/cp/") ||
                originalUrl.contains("/capsule/")) {
            // For "/cp/123" this gives "123"; when "/capsule/" is also present, the capsule
            // segment replaces it.
            urlLink = (originalUrl.contains("/cp/")) ?
                    getParams(getUrlWithoutArgs(originalUrl), "cp", "/") :
                    "";

            if (originalUrl.contains("/capsule/")) {
                urlLink = getParams(getUrlWithoutArgs(originalUrl), "capsule", "/");
            }

            setCategoryList(mActivity, "capsulenewinpage", urlLink, null, storeId);
        } else if (originalUrl.contains("/p/")) {
            // For "/p/abc_1" the product code is "abc_1"; it is opened by setCategoryList's
            // product detail branch.
            String product = getParams(getUrlWithoutArgs(originalUrl), "p", "/");
            setCategoryList(mActivity, "productdetailspage", product, null, storeId);
        } else if (originalUrl.contains("/search")) {
            // The whole remaining path, query included, goes to searchItem, which reads its
            // parameters.
            searchItem(originalUrl, storeId);
        } else if (originalUrl.contains("/cart")) {
            setCartScreen();
        } else if (originalUrl.contains("/orders")) {
            // Goes to the account page with no order id and selector 10; setOrderScreen casts to
            // HomeActivity.
            setOrderScreen(null, 10);
        } else if (originalUrl.contains("/order/")) {
            String orderId = "";
            String orderId2 = getUrlWithoutArgs(originalUrl);
            if (!TextUtils.isEmpty(orderId2)) {
                // For "/order/ABC" the order id is "ABC"; when nothing follows "/order/", no
                // screen is opened.
                String[] splitVal = getUrlWithoutArgs(originalUrl).split("/order/");
                if (splitVal.length > 1) {
                    orderId = splitVal[1];
                    setOrderScreen(orderId, 1);
                }
            }
        } else if (originalUrl.contains("/contactus")) {
            setOrderScreen(null, 11);
        } else if (originalUrl.contains("selfcare")) {
            ((BaseSplitActivity) mActivity).openCustomerCare();
        } else if (originalUrl.contains("update-your-app")) {
            OpenCouponBonanza(mActivity);
        } else if (originalUrl.contains("/ajioplaystore")) {
            // Opens this app's store listing through the market scheme, and falls back to the web
            // listing when no app handles that scheme.
            String appPackageName = AJIOApplication.getContext().getPackageName();
            try {
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                AppUtils.logExceptionInFabric(anfe);
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        } else {
            // A store domain whose path is its landing page opens the store landing page;
            // everything else asks the server what the link means.
            if (AppUtils.isStoreURL(host) && AppUtils.isStoreLandingPage(storeId, uri)) {
                setCategoryList(mActivity, "storelandingpage", "/shop/" + storeId, null, storeId);
            } else {
                getWebLink(mActivity, originalUrl, storeId);
            }
        }
    }

    /**
     * Pushes the coupon promotion fragment onto the home parent stack; the activity must be a
     * BaseActivity or the cast throws.
     */
    public void OpenCouponBonanza(Activity mActivity) {
        CouponPromotionFragment cpf = new CouponPromotionFragment();
        ((BaseActivity) mActivity).addChildFragment(HomeParent.newInstance(), cpf, true, "COUPONSCREEN");
    }

    /**
     * Records the activity first, because the lookup callback reads the field rather than this
     * parameter.
     */
    private void getWebLink(final Activity mActivity, final String originalUrl, final String storeId) {
        this.mActivity = mActivity;
        getWebLinkData(originalUrl, storeId);
    }

    /**
     * This method is used to identify the ui page using the url path
     */
    private void getWebLinkData(final String originalUrl, final String storeId) {
        // The reply arrives later and setCategoryList then uses the mActivity field as it is at
        // that moment, so reusing this instance for another link before the reply changes where it
        // navigates. Errors and request hooks are empty, so a failed lookup leaves the screen
        // unchanged.
        AJIOApplication.getContentServiceHelper().getWebLinkData(new ResponseReceiver<PageDetails>() {
            @Override
            public void onResponse(Response<PageDetails> resultData) {
                PageDetails pageDetails = resultData.getData();
                String page, urlLink = "";
                String history = pageDetails.getQuery();
                // Empty page or link values fall back to defaultPage and defaultUrl, which stay
                // empty strings unless the four-argument overload set them.
                page = pageDetails.getPage().length() > 0 ? pageDetails.getPage() : defaultPage;
                urlLink = pageDetails.getUrlLink().length() > 0 ? pageDetails.getUrlLink() : defaultUrl;
                // Links starting with 8302 save Men and "/shop/men" as the core category
                // preferences; links starting with 8303 save Women and "/shop/women". Navigation
                // then goes on as usual.
                if (!TextUtils.isEmpty(urlLink) && (urlLink.startsWith("8302") || urlLink.startsWith("8303"))) {
                    String category, capsuleId;
                    if (urlLink.startsWith("8302")) {
                        category = "Men";
                        capsuleId = "/shop/men";
                    } else {
                        category = "Women";
                        capsuleId = "/shop/women";
                    }

                    // set category type
                    AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "CORE_CATEGORY_NAME", category);
                    AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "CORE_CATEGORY_ID", capsuleId);
                }
                // The reply's query string is passed as history and ends up as INTENT_EXTRA_QUERY
                // on a product list.
                setCategoryList(mActivity, page, urlLink, history, storeId);
            }

            @Override
            public void onError(Response<DataError> error) {

            }
        }, "WebLinkContent", true, originalUrl, new OnRequestListener() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void afterRequest(boolean disableProgress) {

            }
        });
    }

    /**
     * The separator is a regular expression and the result is the text between its first and
     * second match; for "/search?q=shirt" split on "q=" this returns "shirt", and with no match it
     * returns "".
     */
    private String getParams(String originalUrl, String queryParams) {

        String[] splitVal = originalUrl.split(queryParams);

        if (splitVal.length > 1) {
            return splitVal[1];
        }

        return "";
    }

    /**
     * Returns the token after the first one equal to queryParam, ignoring case; repeated
     * delimiters produce no empty tokens. "/shop/men" with "shop" gives "men"; "/shop" or a
     * missing name gives "".
     */
    private String getParams(String originalUrl, String queryParam, String delimiter) {

        StringTokenizer tk = new StringTokenizer(originalUrl, delimiter);

        while (tk.hasMoreTokens()) {
            String token = tk.nextToken();

            if (token.equalsIgnoreCase(queryParam))
                return tk.hasMoreTokens() ? tk.nextToken() : "";
        }

        return "";

    }

    /**
     * Reads the text after the last "?", then returns the first "&" token that contains key
     * anywhere, minus key length plus one characters, assuming a "key=" prefix; "token=abc" with
     * key "token" gives "abc".
     */
    private String getParameter(String key, String fullUrl) {

        String[] splitVal = fullUrl.split(Pattern.quote("?"));

        String paramString = splitVal[splitVal.length - 1];

        StringTokenizer tk = new StringTokenizer(paramString, "&");

        while (tk.hasMoreTokens()) {
            String token = tk.nextToken();

            if (token.contains(key)) {
                return token.substring(key.length() + 1);
            }
        }

        return "";

    }

    /**
     * Builds product list arguments from one of three query forms: text with an optional query, q,
     * or query. Both text values are decoded by Uri; the q and query forms are read raw.
     */
    private void searchItem(String urlLink, String storeId) {
        String itName = "";
        String q = "";
        if (urlLink.contains("text=")) {
            // e.g. /search?text=skirt
            String textParam = Uri.parse(urlLink).getQueryParameter("text");
            if (textParam != null) {
                itName = textParam;
            }
            if (urlLink.contains("query=")) {
                // e.g. /search?text=skirt&query=money::sortCode:ASC
                Uri uri = Uri.parse(urlLink);
                // With text present, the filter becomes text followed by query, plus every other
                // parameter as "&name=value"; "?text=skirt&query=:price&size=m" gives
                // "skirt:price&size=m". Without text, q is only the query value.
                q = uri.getQueryParameter("query");
                if (!TextUtils.isEmpty(itName)) {
                    String text = uri.getQueryParameter("text");
                    Set<String> queryParamsList = uri.getQueryParameterNames();
                    q = text + q;
                    for (String queryParam : queryParamsList) {
                        if (!queryParam.equals("text") && !queryParam.equals("query")) {
                            q = q + "&" + queryParam + "=" + uri.getQueryParameter(queryParam);
                        }
                    }
                }
            }
        } else if (urlLink.contains("q=")) {
            q = getParams(urlLink, "q=");
        } else if (urlLink.contains("query=")) {

            q = getParams(urlLink, "query=");

        }
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_SEARCH_ITEM_NAME", itName);
        bundle.putString("INTENT_EXTRA_FILTER", q);
        // The search value prefers the filter and falls back to the item name, so a URL with only
        // text uses that text.
        bundle.putString("INTENT_EXTRA_SEARCH", !TextUtils.isEmpty(q) ? q : itName);
        if (storeId != null) {
            bundle.putString("STORE_ID", storeId);
        }
        // Merged after the defaults, so a stored search bundle overrides any key set above.
        if (searchBundle != null && searchBundle.containsKey("SEARCH_TYPE") && searchBundle.containsKey("SEARCH_TEXT")) {
            bundle.putAll(searchBundle);
        }
        // Manual price selection and the min and max price preferences are reset before each
        // product list opens, so an earlier filter does not carry over.
        AJIOApplication.setSharedPreferenceBoolean(AJIOApplication.getContext(), "IS_MANUALPRICE_SELECTED", false);
        AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MIN_PRICE", -1);
        AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MAX_PRICE", -1);
        ProductListFragment productListFragment = ProductListFragment.newInstance(bundle);
        ((BaseActivity) mActivity).addChildFragment(HomeParent.newInstance(), productListFragment, true, urlLink);
    }

    /**
     * Dispatches on page type without regard to case, except storelandingpage, which must match
     * exactly. Types not listed open mOriginalUrl in a web view, unless that URL is the bare home
     * page.
     */
    private void setCategoryList(final Activity mActivity, final String page, final String urlLink, final String history, final String storeId) {

        if (page.equalsIgnoreCase("productListPage")) {
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_EXTRA_CATEGORY", urlLink);
            bundle.putString("INTENT_EXTRA_QUERY", history);
            if (storeId != null) {
                bundle.putString("STORE_ID", storeId);
            }

            // Missing offer texts become empty strings; the indicator is removed after its first
            // copy, so later lists from this instance don't repeat it.
            if (notificationOfferBundle != null) {

                if (notificationOfferBundle.containsKey("NOTIFICATION_INDICATOR")) {
                    bundle.putBoolean("NOTIFICATION_INDICATOR", notificationOfferBundle.getBoolean("NOTIFICATION_INDICATOR"));
                    notificationOfferBundle.remove("NOTIFICATION_INDICATOR");
                }
                String offerText = !TextUtils.isEmpty(notificationOfferBundle.getString("Offer")) ? notificationOfferBundle.getString("Offer") : "";
                bundle.putString("Offer", offerText);
                String infoText = !TextUtils.isEmpty(notificationOfferBundle.getString("Info")) ? notificationOfferBundle.getString("Info") : "";
                bundle.putString("Info", infoText);
                String copyText = !TextUtils.isEmpty(notificationOfferBundle.getString("Coupon")) ? notificationOfferBundle.getString("Coupon") : "";
                bundle.putString("Coupon", copyText);
            }


            if (mActivity instanceof BaseActivity) {
                AJIOApplication.setSharedPreferenceBoolean(AJIOApplication.getContext(), "IS_MANUALPRICE_SELECTED", false);
                AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MIN_PRICE", -1);
                AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MAX_PRICE", -1);
                // The tab type goes into the arguments and also decides below between the home
                // stack and addFragment.
                bundle.putInt(DataConstants.TAB_TYPE, tabType);
                ProductListFragment productListFragment = ProductListFragment.newInstance(bundle);
                if (tabType == DataConstants.TAB_STACK_PARENT_TYPE_HOME) {
                    ((BaseActivity) mActivity).addChildFragment(HomeParent.newInstance(), productListFragment, true, urlLink);
                } else {
                    addFragment(productListFragment, urlLink);
                }
            } else if (mActivity instanceof ProductDetailActivity) {
                Intent intent = new Intent(mActivity, HomeActivity.class);
                bundle.putBoolean("SHOW_PLP_PAGE", true);
                if (storeId != null) {
                    bundle.putString("STORE_ID", storeId);
                }
                intent.putExtras(bundle);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        } else if (page.equalsIgnoreCase("landingpage")) {
            if (mActivity instanceof BaseActivity) {
                // When the landing page need not be shown, the first tab is selected, and only
                // when it is not already selected.
                if (UiUtils.isNeededToShow(urlLink)) {
                    LandingPageFragment fragment = LandingPageFragment.newInstance(urlLink);
                    if (tabType == DataConstants.TAB_STACK_PARENT_TYPE_HOME)
                        ((BaseActivity) mActivity).addChildFragment(HomeParent.newInstance(), fragment, true, urlLink);
                    else
                        addFragment(fragment, urlLink);
                } else {
                    if (((BaseActivity) mActivity).getTabLayout().getSelectedTabPosition() != 0) {
                        ((BaseActivity) mActivity).setSelectedTab(0);
                    }
                }
            } else if (mActivity instanceof ProductDetailActivity) {
                // From a product detail screen the landing page link is handed back as the result
                // and the screen finishes.
                Intent intent = new Intent(mActivity, HomeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("SHOW_LANDING_PAGE", true);
                bundle.putString("LANDING_PAGE_URL", urlLink);
                intent.putExtras(bundle);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        } else if (page.equalsIgnoreCase("capsulenewinpage")) {
            // Only a HomeActivity reacts: it stores the capsule id, marks it as coming from the
            // menu and selects tab 1. Other activities ignore this page type.
            if (mActivity instanceof HomeActivity) {
                ((HomeActivity) mActivity).currentCapsuleId = urlLink;
                ((HomeActivity) mActivity).isFromMenu = true;
                ((HomeActivity) mActivity).setSelectedTab(1);
            }
        } else if (page.equalsIgnoreCase("productdetailspage")) {
            Bundle bundle = new Bundle();
            bundle.putString("PRODUCT_CODE", urlLink);
            if (storeId != null) {
                bundle.putString("STORE_ID", storeId);
            }
            // Opens product detail with request code 4, the code ProductDetailActivity results
            // come back with.
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            intent.putExtras(bundle);
            mActivity.startActivityForResult(intent, 4);
        } else if ("staticpage".equalsIgnoreCase(page)) {
            // The update-your-app link opens the coupon promotion; other static links open in the
            // in-app web view.
            if (urlLink.contains("update-your-app")) {
                OpenCouponBonanza(mActivity);
            } else {
                Intent intent = new Intent(AJIOApplication.getContext(), CustomWebViewActivity.class);
                intent.putExtra("URL", urlLink);
                mActivity.startActivity(intent);
            }
        } else if ("storelandingpage".equals(page)) {
            if (mActivity instanceof BaseActivity) {
                // Like the landing page branch: the fragment is shown only when need2ShowStoreLP
                // agrees, otherwise the first tab is selected.
                if (UiUtils.need2ShowStoreLP(urlLink)) {
                    StoreLandingPageFragment fragment = StoreLandingPageFragment.newInstance(urlLink);
                    if (tabType == DataConstants.TAB_STACK_PARENT_TYPE_HOME)
                        ((BaseActivity) mActivity).addChildFragment(HomeParent.newInstance(), fragment, true, urlLink);
                    else
                        addFragment(fragment, urlLink);
                } else {
                    if (((BaseActivity) mActivity).getTabLayout().getSelectedTabPosition() != 0) {
                        ((BaseActivity) mActivity).setSelectedTab(0);
                    }
                }
            }
        } else {
            // Uses the full original URL, not urlLink, for both the home check and the web view.
            String urlWithoutArgs = getUrlWithoutArgs(mOriginalUrl);
            if (urlWithoutArgs.contains(UrlHelper.getBaseUrl()) && (urlWithoutArgs.equalsIgnoreCase(UrlHelper.getBaseUrl())
                    || urlWithoutArgs.equalsIgnoreCase(UrlHelper.getBaseUrl() + "/"))) {
                GTMUtil.pushOpenScreenEvent("Landing Screen");
            } else {
                Intent intent = new Intent(AJIOApplication.getContext(), CustomWebViewActivity.class);
                intent.putExtra("URL", mOriginalUrl);
                mActivity.startActivity(intent);
            }
        }
    }

    /**
     * Cuts the string at the first "?"; "/p/1?x=2" gives "/p/1" and a URL without "?" is returned
     * unchanged.
     */
    private String getUrlWithoutArgs(String originalUrl) {
        int indexForArgs = originalUrl.indexOf('?');
        if (indexForArgs == -1) {
            return originalUrl;
        }

        return originalUrl.substring(0, indexForArgs);
    }

    /**
     * Needs parentFragment and parentContainer from the five-argument overload. It replaces the
     * container and adds to the back stack, both tagged with the link. commitAllowingStateLoss
     * allows a commit after state is saved, at the cost of losing it on restore. A null fragment
     * throws.
     */
    private void addFragment(Fragment fragment, String urlLink) {
        if (fragment != null) {
            FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.alpha_anim, R.anim.alpha_anim);
            fragmentTransaction.replace(parentContainer, fragment, urlLink);
            fragmentTransaction.addToBackStack(urlLink);
            fragmentTransaction.commitAllowingStateLoss();
        } else
            throw new RuntimeException("Fragment is null");
    }

    /**
     * Selects tab 3 with the extra flag set; the activity must be a BaseActivity.
     */
    private void setCartScreen() {
        ((BaseActivity) mActivity).setSelectedTab(3, true);
    }

    /**
     * The activity must be a HomeActivity; the order id may be null and value picks the account
     * sub-screen.
     */
    private void setOrderScreen(String orderId, int value) {
        ((HomeActivity) mActivity).goToMyAccountPage(orderId, value);
    }

    /**
     * Entry point for deep links: a bundle with both search keys is kept as searchBundle, any
     * other bundle, null included, replaces notificationOfferBundle.
     */
    public void setDeepLinkng(Activity activity, Uri uri, Bundle bundle) {
        if (bundle != null && bundle.containsKey("SEARCH_TYPE") && bundle.containsKey("SEARCH_TEXT")) {
            searchBundle = bundle;
        } else {
            notificationOfferBundle = bundle;
        }

        String url = uri.toString();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String scheme = uri.getScheme();
        // A password-change link opens the reset screen with its token under request code 13 and
        // skips all other routing.
        if (url.contains("/login/pw/change?")) {
            Intent intent = new Intent(activity, ResetPasswordActivity.class);
            intent.putExtra("token", getParameter("token", url));
            activity.startActivityForResult(intent, 13);
            return;
        } else {
            // Campaign tracking sees the URL before its custom scheme is rewritten to https, which
            // keeps the rest of the path unchanged.
            GAEcommerceUtil.trackCampaignURL(url);
            if (!TextUtils.isEmpty(scheme) && scheme.equalsIgnoreCase("ajioapps")) {
                url = "https" + url.substring(scheme.length());
            }
        }

        try {
            Uri urls = Uri.parse(url);
            String host = urls.getHost();
            sendUTMDetailsToClevertap(urls);
            // A host outside the base URL and not a store domain opens in the web view and stops
            // here. A failure while parsing or sending UTM data is ignored and routing goes on.
            if (host != null && !UrlHelper.getBaseUrl().contains(host) && !AppUtils.isStoreURL(host)) {
                Intent intent = new Intent(AJIOApplication.getContext(), CustomWebViewActivity.class);
                intent.putExtra("URL", url);
                if (activity != null) {
                    activity.startActivity(intent);
                }
                return;
            }
        } catch (Exception ignored) {
        }

        if (url.startsWith("http://")) {
            url = "https://" + url.substring("http://".length());
        } else if (!url.startsWith("https://")) {
            url = "https://" + url;
        }

        // Tracking parameters are removed before routing, so they never reach the path tests or
        // the lookup.
        setPageLink(activity, checkUTM(url));
    }

    /**
     * The strip pattern comes from the chopQueryParams preference or the default constant. If it
     * matches anywhere, the query is rebuilt from the "&" tokens that don't match, each followed
     * by "&".
     */
    private String checkUTM(String url) {
        String pattern = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "chopQueryParams");
        if (TextUtils.isEmpty(pattern))
            pattern = ExternalConstants.UTM_PATTERN;

        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(url);
        if (m.find()) {
            String[] urlParts = url.split(Pattern.quote("?"));
            String link = urlParts[0];
            String paramString = urlParts[urlParts.length - 1];
            StringTokenizer tk = new StringTokenizer(paramString, "&");
            StringBuilder sb = new StringBuilder();
            while (tk.hasMoreTokens()) {
                String token = tk.nextToken();

                Matcher m1 = p.matcher(token);
                if (!m1.find()) {
                    sb.append(token).append("&");
                }
            }
            // With a pattern that matches "utm_source=x", "/p/1?utm_source=x&size=m" becomes
            // "/p/1?size=m&"; if every token matched, only "/p/1" remains.
            if (sb.length() > 0)
                url = link + "?" + sb;
            else
                url = link;
        }
        return url;
    }

    /**
     * Missing utm_source, utm_medium or utm_campaign values default to "direct". The same three
     * values are sent as one event map and as an app_open event bundle.
     */
    private void sendUTMDetailsToClevertap(Uri urls) {
        Set<String> queryParams = urls.getQueryParameterNames();

        String source = "direct";
        String medium = "direct";
        String campaign = "direct";
        if (queryParams.contains("utm_source")) {
            source = urls.getQueryParameter("utm_source");
        }

        if (queryParams.contains("utm_medium")) {
            medium = urls.getQueryParameter("utm_medium");
        }

        if (queryParams.contains("utm_campaign")) {
            campaign = urls.getQueryParameter("utm_campaign");
        }

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("UTM_Source", source);
        map.put("UTM_medium", medium);
        map.put("UTM_campaign", campaign);
        AJIOApplication.getCleverTapInstance().a("Launched_UTM", map);
        Bundle bundle = new Bundle();
        bundle.putString("utm_medium", medium);
        bundle.putString("utm_source", source);
        bundle.putString("utm_campaign", campaign);
        Firebase.getInstance().sendEvent("app_open", bundle);
    }

    /**
     * Routes a known page type, but only for a HomeActivity; the push flag is cleared before the
     * empty page or link check, so even a call that routes nowhere clears it.
     */
    public void setCategoryList2(final Activity mActivity, final String page, final String urlLink, final String history, final String imageUrl, final String storeId) {

        this.mActivity = mActivity;
        if (!(this.mActivity instanceof HomeActivity))
            return;
        ((HomeActivity) this.mActivity).mPushGtmEvent = false;

        if (TextUtils.isEmpty(page) || TextUtils.isEmpty(urlLink))
            return;
        Bundle bundle = new Bundle();
        // The newin, capsulenewinpage and capsulelandingpage types all act the same: store the
        // capsule id, mark it as from the menu and select tab 1.
        if ("newin".equalsIgnoreCase(page) || "capsulenewinpage".equalsIgnoreCase(page)) {
            ((HomeActivity) mActivity).currentCapsuleId = urlLink;
            ((HomeActivity) mActivity).isFromMenu = true;
            ((HomeActivity) mActivity).setSelectedTab(1);
        } else if ("capsulelandingpage".equalsIgnoreCase(page)) {
            ((HomeActivity) mActivity).currentCapsuleId = urlLink;
            ((HomeActivity) mActivity).isFromMenu = true;
            ((HomeActivity) mActivity).setSelectedTab(1);
        } else if ("productListPage".equalsIgnoreCase(page)) {
            bundle.putString("INTENT_EXTRA_CATEGORY", urlLink);

            // The query is added only when non-empty; the list opens in non-grid mode with the
            // given image url.
            if (!TextUtils.isEmpty(history))
                bundle.putString("INTENT_EXTRA_QUERY", history);
            bundle.putBoolean("INTENT_PRODUCT_COLLECTION_ISGRID", false);
            bundle.putString("INTENT_EXTRA_IMAGE_URL", imageUrl);
            if (storeId != null) {
                bundle.putString("STORE_ID", storeId);
            }

            AJIOApplication.setSharedPreferenceBoolean(AJIOApplication.getContext(), "IS_MANUALPRICE_SELECTED", false);
            AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MIN_PRICE", -1);
            AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MAX_PRICE", -1);
            ProductListFragment productListFragment = ProductListFragment.newInstance(bundle);
            ((BaseActivity) mActivity).addChildFragment(HomeParent.newInstance(), productListFragment, true, urlLink);
        } else if ("productdetailspage".equalsIgnoreCase(page)) {
            Bundle b = new Bundle();
            b.putString("PRODUCT_CODE", urlLink);
            // Unlike the other branches, STORE_ID is put even when storeId is null.
            b.putString("STORE_ID", storeId);
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            intent.putExtras(b);
            mActivity.startActivityForResult(intent, 4);
            // Adds a slide transition to the product detail launch.
            mActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        } else if ("landingpage".equalsIgnoreCase(page)) {
            if (UiUtils.isNeededToShow(urlLink)) {
                LandingPageFragment fragment = LandingPageFragment.newInstance(urlLink);
                ((BaseActivity) mActivity).addChildFragment(HomeParent.newInstance(), fragment, true, urlLink);
            } else {
                if (((BaseActivity) mActivity).getTabLayout().getSelectedTabPosition() != 0) {
                    ((BaseActivity) mActivity).setSelectedTab(0);
                }
            }
        } else if ("staticpage".equalsIgnoreCase(page)) {
            if (urlLink.contains("update-your-app")) {
                OpenCouponBonanza(mActivity);
            } else if (urlLink.toLowerCase().contains("flash-sale")) {
                try {
                    if (AJIOApplication.getContentServiceHelper().isUserOnline()) {
                        Intent intent = new Intent(AJIOApplication.getContext(), CustomWebViewActivity.class);
                        String cuuid = AJIOApplication.getSecuredSharedPreferenceString("CUSTOMER_UUID");
                        // Without a stored UUID, HomeActivity fetches the profile with the same
                        // page and link, and nothing opens here.
                        if (TextUtils.isEmpty(cuuid)) {
                            ((HomeActivity) mActivity).getUserProfileData(page, urlLink);
                            return;
                        }
                        String msg;
                        // The id is appended by URL shape: "x?a=1" gives "x?a=1&id=", "x?" gives
                        // "x?id=" and "x" gives "x?id=", each followed by the UUID.
                        if (urlLink.contains("?")) {
                            if (urlLink.endsWith("?")) {
                                msg = urlLink + "id=";
                            } else {
                                msg = urlLink + "&id=";
                            }
                        } else
                            msg = urlLink + "?id=";
                        intent.putExtra("URL", msg + cuuid);
                        if (mActivity != null) {
                            mActivity.startActivity(intent);
                        }
                    } else {
                        // An offline user is sent to the login screen instead.
                        if (this.mActivity != null && this.mActivity instanceof BaseActivity) {
                            ((BaseActivity) this.mActivity).setLoginScreen(0, "");
                        }
                    }
                } catch (Exception e) {
                    ((BaseActivity) mActivity).showNotification(UiUtils.getString(R.string.something_wrong_msg));
                }
            } else {
                // Any other static page opens its link in the in-app web view.
                Intent intent = new Intent(AJIOApplication.getContext(), CustomWebViewActivity.class);
                intent.putExtra("URL", urlLink);
                mActivity.startActivity(intent);
            }
        } else if ("storelandingpage".equalsIgnoreCase(page)) {
            // Unlike setCategoryList, the store landing page opens without a need2ShowStoreLP
            // check.
            StoreLandingPageFragment fragment = StoreLandingPageFragment.newInstance(urlLink);
            ((BaseActivity) mActivity).addChildFragment(HomeParent.newInstance(), fragment, true, urlLink);
        }
    }
}
