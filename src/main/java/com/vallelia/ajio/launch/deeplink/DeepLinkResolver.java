/*
 * Turns an incoming link into the matching in-app screen or a web view; the link can arrive as an
 * Intent, a Uri or a plain string. Intents and Uris pass through setDeepLinking, resolveShortLink
 * and openDeepLinkUri, which normalise the scheme, send UTM details and hand the text to a
 * setPageLink overload. Every setPageLink and setPageLinkWithEventName overload ends in
 * routeDeepLink. routeDeepLink settles the store and the luxe or home tab state, cuts the link
 * down to a path, and then runs an ordered chain of substring tests in which the first match picks
 * the handler. setCategoryList and setCategoryList2 route by an explicit page type instead of the
 * path, and the shared instance keeps the extras of the last intent for later PLP and search
 * handlers.
 */
package com.vallelia.ajio.launch.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.analytics.ClevertapGAUtils;
import com.vallelia.ajio.couponoffers.fragment.CouponListFragment;
import com.vallelia.ajio.data.model.CMSConfigInitializer;
import com.vallelia.ajio.fleek.utils.IStoreType;
import com.vallelia.ajio.fleek.utils.Utils;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.ScreenOpener;
import com.vallelia.ajio.launch.activity.SplashScreenActivity;
import com.vallelia.ajio.launch.deeplink.handlers.AddToCartLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.AjioWalletDeepLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.BrandsLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.CartLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.CategoryLandingPageLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.CategoryLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.ClosetLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.CouponLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.FlashSaleLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.FleekLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.GameLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.GameZoneLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.HomeLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.JioEngageLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.LoginLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.LuxeHomeHandler;
import com.vallelia.ajio.launch.deeplink.handlers.MyAccountLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.MyRewardsLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.OrdersScreenLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.PDPLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.PLPLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.ReferralLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.ResetPasswordLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.SearchLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.SelfCareLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.SharedWithMeDetailHandler;
import com.vallelia.ajio.launch.deeplink.handlers.StoreLandingPageLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.StreetHandler;
import com.vallelia.ajio.launch.deeplink.handlers.TermsConditionsLinkHandler;
import com.vallelia.ajio.launch.deeplink.handlers.TopShopperLinkHandler;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.services.data.Home.BottomNavigationData;
import com.vallelia.ajio.services.data.Home.Child;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.utils.JsonUtils;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.ConfigUtils;
import com.vallelia.ajio.utility.DataConstants;
import com.vallelia.ajio.utility.LuxeUtil;
import com.vallelia.ajio.utility.StoreType;
import com.vallelia.ajio.utility.StoreUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.preferences.AppPreferences;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.web.CustomWebViewActivity;
import com.vallelia.ajio.web.CustomWebViewSource;

import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;

import timber.log.Timber;

import unnamed.UiHelpers;
import unnamed.AnalyticsHelper;

/**
 * Shared router reached through getInstance. Its static helpers hold no fields of their own,
 * though they change the luxe status through LuxeUtil and the home activity.
 */
public class DeepLinkResolver {
    /**
     * Filled lazily by getInstance. Because the field is public, other code can also set or
     * replace it directly.
     */
    public static DeepLinkResolver instance;
    /**
     * Extras of the last intent given to setDeepLinking that was not a search intent;
     * routeDeepLink and setCategoryList pass them to PLPLinkHandler. Each such intent overwrites
     * this field, even with null when the intent carries no extras.
     */
    public Bundle intentExtras = null;
    /**
     * Extras of the last intent that carried both SEARCH_TYPE and SEARCH_TEXT; they go to
     * SearchLinkHandler for '/search' links. A later non-search intent does not clear this field.
     */
    public Bundle searchExtras;

    /**
     * Decides whether routing may continue after bringing the luxe state in line with a store
     * value or a URL. The splash screen always gets true, so nothing is toggled there.
     */
    public static boolean redirectLuxeIfNeeded(Activity activity, String value) {
        if (activity instanceof SplashScreenActivity) {
            return true;
        }
        // A null value, or one without 'luxe' in any letter case, skips this block and returns
        // true untouched. With 'luxe' present, the master flag picks the target. When the flag is
        // on, the home activity switches to luxe, or on other activities the stored status becomes
        // true. When the flag is off, the home activity switches to the default store, or the
        // stored status becomes false.
        if (null != value && value.toLowerCase().contains("luxe".toLowerCase())) {
            if(LuxeUtil.isLuxeMasterFlagEnable()){
                if (activity instanceof AjioHomeActivity) {
                    ((AjioHomeActivity)activity).switchToLuxe(false);
                } else {
                    LuxeUtil.changeLuxeStatus(true);
                }
            } else if(activity instanceof AjioHomeActivity){
                ((AjioHomeActivity)activity).switchToAjio(false);
            } else {
                LuxeUtil.changeLuxeStatus(false);
            }
            // Returns the master flag itself, so a luxe value stops the caller while luxe is
            // disabled. Example: value 'LUXE' with the flag off on a non-home activity sets the
            // status to false and returns false.
            return LuxeUtil.isLuxeMasterFlagEnable();
        }

        return true;
    }

    public static String appendAppParams(String url) {
        String appendedUrl;
        // A '?' anywhere in the url means a query already exists, so '&' continues it; otherwise
        // '?' opens one. Example: '/verify/abc' gets '?', and '/verify/abc?id=1' gets '&'. The
        // fixed uiel, site and isAppsFlag parameters are then joined on through UiHelpers.concat2.
        boolean areUrlParameters = url.contains("?");
        if (areUrlParameters) {
            appendedUrl = url.concat("&");
        } else {
            appendedUrl = url.concat("?");
        }
        return UiHelpers.concat2(appendedUrl, "uiel=Mobile&site=rilfnl&isAppsFlag=true");
    }

    /**
     * Puts the home activity into the tab state that matches a URL or store id. It does nothing
     * for other activities or for a null url.
     */
    public static void switchHomeTabForUrl(Activity activity, String url) {
        if (activity instanceof AjioHomeActivity && url != null) {
            // Tests run in order. A luxe value wins only while the luxe master flag is on.
            // Otherwise an 'ajiogram' value selects that store while its flag is on. Anything else
            // falls back to the default store with the luxe status cleared. Example: 'luxe' with
            // the luxe flag off lands in the last branch.
            if (url.toLowerCase().contains("luxe".toLowerCase()) && LuxeUtil.isLuxeMasterFlagEnable()) {
                LuxeUtil.changeLuxeStatus(true);
                ((AjioHomeActivity)activity).switchToLuxe(false);
            } else if (url.toLowerCase().contains("ajiogram".toLowerCase()) && ConfigUtils.INSTANCE.isFleekMasterFlagEnabled()) {
                LuxeUtil.changeLuxeStatus(false);
                // The deep-link store flag is raised before the home activity is asked to change
                // store.
                IStoreType.INSTANCE.setIsFleekSelectedViaDeepLink(true);
                ((AjioHomeActivity)activity).changeLuxeStatusForFleek();
            } else {
                LuxeUtil.changeLuxeStatus(false);
                ((AjioHomeActivity)activity).switchToAjio(false);
            }
        }

    }

    /**
     * Copies the widget query parameters of url into the bundle under the keys widgetID,
     * widgetType, widgetName, showDefaultWidget and widgetFilters. A parameter that is missing or
     * empty leaves its key alone, so values already in the bundle survive.
     */
    public static void putWidgetParams(Bundle bundle, String url) {
        String feedLogic = DeeplinkUtils.getUrlParameter(url, "feedLogic");
        String widgetLevel = DeeplinkUtils.getUrlParameter(url, "widgetLevel");
        String widgetName = DeeplinkUtils.getUrlParameter(url, "heading");
        String showDefaultWidget = DeeplinkUtils.getUrlParameter(url, "showDefaultIfNoData");
        String widgetItemFilters = DeeplinkUtils.getUrlParameter(url, "widgetItemFilters");
        if (null != feedLogic && !feedLogic.isEmpty()) {
            bundle.putString("widgetID", feedLogic);
        }
        if (null != widgetLevel && !widgetLevel.isEmpty()) {
            bundle.putString("widgetType", widgetLevel);
        }
        if (null != widgetName && !widgetName.isEmpty()) {
            bundle.putString("widgetName", widgetName);
        }
        if (null != showDefaultWidget && !showDefaultWidget.isEmpty()) {
            // Any value other than 'true', in any letter case, stores false. For example, 'TRUE'
            // gives true and 'yes' gives false.
            bundle.putBoolean("showDefaultWidget", showDefaultWidget.equalsIgnoreCase("true"));
        }
        if (null != widgetItemFilters && !widgetItemFilters.isEmpty()) {
            bundle.putString("widgetFilters", widgetItemFilters);
        }
        // Set every time, even when none of the widget parameters was found.
        bundle.putBoolean("showViewAllWidget", true);
    }

    public static String getUtmSource(String url) {
        if (null != url && !url.isEmpty()) {
            Uri uri = Uri.parse(url);
            try {
                // Uri.getQueryParameterNames throws UnsupportedOperationException for an opaque
                // URI such as 'mailto:x'; the catch below turns that into an empty result.
                Set<String> params = uri.getQueryParameterNames();
                if (null != params && !params.isEmpty() && params.contains("utm_source")) {
                    return uri.getQueryParameter("utm_source");
                }
            } catch (UnsupportedOperationException e) {
                return "";
            }

        }
        return "";

    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards. Its
     * intentExtras and searchExtras therefore carry over from one link to the next.
     */
    public static DeepLinkResolver getInstance() {
        if (instance == null) {
            instance = new DeepLinkResolver();
        }
        return instance;
    }

    /**
     * Check which tab to be selected
     *
     * @return true if tab is to be selected, false otherwise.
     */
    public boolean checkTabToSelect(Activity activity, String data, String lastSegment ){
        // Only a home activity with the CMS-driven bottom bar switched off can select a tab here.
        // The bar layout is read from the JSON cached in AppPreferences. If that JSON is missing
        // or has no children, false is returned.
        AppPreferences appPreferences = new AppPreferences(activity.getApplicationContext());
        if (activity instanceof AjioHomeActivity){
            if (!CMSConfigInitializer.getCMSBottomEnabled()) {
                BottomNavigationData bottomNavigationData = JsonUtils.fromJson(appPreferences.getBottomTabBar(), BottomNavigationData.class);
                if (null != bottomNavigationData && null != bottomNavigationData.getNavigationNode() && null != bottomNavigationData.getNavigationNode().getChildren()) {
                    // Children are scanned in stored order. The first child whose nodeurlLink
                    // occurs inside data, and which also contains lastSegment when one is given,
                    // wins. Positions are 1-based, so a child at position 3 selects tab index 2;
                    // that index is also kept in bottomTabDeepLinkIndex.
                    for (Child child : bottomNavigationData.getNavigationNode().getChildren()) {
                        if (data.contains(child.getNodeurlLink())) {
                            if(lastSegment == null || child.getNodeurlLink().contains(lastSegment)) {
                                ((AjioHomeActivity) activity).bottomTabDeepLinkIndex = child.getPosition() - 1;
                                ((AjioHomeActivity) activity).selectTabPosition(child.getPosition() - 1);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // False tells routeDeepLink to keep routing the link itself.
        return false;
    }

    /**
     * A uri on either of the two listed app-link hosts is replaced by the shop root before
     * opening, so it gets the root URL's handling. Any other uri, including null, passes through
     * unchanged.
     */
    public final void resolveShortLink(Activity activity, Uri uri, Uri shortLinkUrl, boolean openPDP, boolean isForWebView) {
        if (null != uri && (uri.toString().contains("app.link.example") || uri.toString().contains("app-test.link.example"))) {
            openDeepLinkUri(activity, Uri.parse("https://shop.example"), shortLinkUrl, openPDP, isForWebView);
        } else {
            openDeepLinkUri(activity, uri, shortLinkUrl, openPDP, isForWebView);
        }
    }

    /**
     * Normalises an incoming Uri and forwards it as a string to setPageLink. A null or empty uri
     * returns early. A host containing 'flashsale' opens the flash sale home.
     */
    public final void openDeepLinkUri(Activity activity, Uri data, Uri shortLinkUrl, boolean openPDP, boolean isForWebView) {
        if (null == data) {
            return;
        }

        String uri = data.toString();
        if (TextUtils.isEmpty(uri)) {
            return;
        }

        if (null != data.getHost() && data.getHost().contains("flashsale")) {
            ScreenOpener.launchFlashSaleHome(activity);
            return;
        }

        boolean isSplashScreen = activity instanceof SplashScreenActivity;
        // The seller host, compared ignoring case, opens an external web view. On the splash
        // screen it is not diverted here and continues through normal routing.
        if (!isSplashScreen && data.getHost() != null && data.getHost().equalsIgnoreCase("seller.shop.example")) {
            //open seller links in new window
            ScreenOpener.openExternalCustomWebView(activity, data.toString());
            return;
        }

        // Password-reset links are handled right here when off the splash screen. They still
        // continue below into setPageLink, and this branch leaves their scheme as it is.
        if (uri.contains("/login/pw/change?")) {
            if (!isSplashScreen) {
                new ResetPasswordLinkHandler(activity).handleDeepLink(uri);
            }
        } else if(uri.contains("linkCohort")) {
            // The cohort value is stored on the user only when cohort links are enabled. Either
            // way, the scheme is then rewritten as for any other link.
            String linkCohort = data.getQueryParameter("linkCohort");
            ConfigUtils configUtils = ConfigUtils.INSTANCE;
            if (configUtils.isCohortLinkEnabled()){
                UserInformation.getInstance(activity).setCohortLinkData(linkCohort);
            }
            String scheme = data.getScheme();
            if(!TextUtils.isEmpty(scheme) && scheme.equalsIgnoreCase("ajioapps")) {
                uri = uri.replace("ajioapps", "https");
            }
        } else {
            String scheme = data.getScheme();
            if(!TextUtils.isEmpty(scheme) && scheme.equalsIgnoreCase("ajioapps")) {
                uri = uri.replace("ajioapps", "https");
            }
        }

        // UTM details are sent only off the splash screen. A parse or analytics failure is logged
        // and does not stop routing.
        try{
            Uri formattedUri = Uri.parse(uri);
            if(!(activity instanceof SplashScreenActivity )) {
                DeeplinkUtils.sendUTMDetailsToAnalytics(formattedUri);
            }
        }catch(Exception exception){
            Timber.e(exception);
        }

        if (!uri.startsWith("https://")){
            uri = "https://"+uri;
        }
        uri = DeeplinkUtils.checkUTM(uri);
        // The short link is passed on as text, or as null when there is none.
        setPageLink(activity, uri, null!=shortLinkUrl ? shortLinkUrl.toString() : null, openPDP,isForWebView, null);
    }

    /**
     * Central router. It resolves the store and luxe state, reduces completeUrl to a path, and
     * then runs an ordered chain of substring tests in which the first match wins. Many branches
     * do nothing on the splash screen, so there a link mostly just changes state. An empty
     * completeUrl returns at once.
     */
    public final void routeDeepLink(Activity activity, String completeUrl, int parentType, Fragment parentFragment,
                               int tabId, String phoneNumber, boolean openPDP, boolean isForWebView, Bundle extras,
                               String sF, String eventName, String param, String code, Boolean ajioPlusFlag, Boolean isFromDynamicLink) {
        // A home activity that was itself opened from a deep link forces isFromDynamicLink to
        // true, which turns on the Fleek handling further down.
        if (activity instanceof AjioHomeActivity) {
            AjioHomeActivity ajioHomeActivity = (AjioHomeActivity) activity;
            isFromDynamicLink = ajioHomeActivity.isFromDeepLink() || isFromDynamicLink;
        }
        if(TextUtils.isEmpty(completeUrl)){
            return;
        }
        // A parentType of 0 means the home tab stack.
        if (0 == parentType) {
            parentType = DataConstants.TAB_STACK_PARENT_TYPE_HOME;
        }
        Uri data = Uri.parse(completeUrl);
        String host = data.getHost();
        String url = completeUrl;

        // Clears the activity's deep-link flag before the branches below, including those that
        // return early.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setDeepLink(false);
        }

        // Every query parameter of a pop-up link is copied as a string into a bundle and pushed to
        // analytics. Routing then continues.
        if (completeUrl.contains("inAppPopUp") && !completeUrl.isEmpty()) {
            Uri uri = Uri.parse(completeUrl);
            Set<String> params = uri.getQueryParameterNames();
            Bundle bundle = new Bundle();
            for (String key : params) {
                bundle.putString(key, uri.getQueryParameter(key));
            }
            ClevertapGAUtils.pushQueryParamsToGA(bundle);
        }
        if (url.contains("https://shop.example")) {
            url = completeUrl.substring(20);

            // With luxe off, the bare root or '/shop/ajio', with or without a trailing slash, only
            // returns to the default store and logs the landing screen; on the splash screen it
            // does neither. Routing ends in both cases.
            if (!LuxeUtil.isLuxeEnabled()
                    && (completeUrl.equalsIgnoreCase("https://shop.example") || completeUrl.equalsIgnoreCase("https://shop.example/")
                    || completeUrl.equalsIgnoreCase("https://shop.example/shop/ajio") || completeUrl.equalsIgnoreCase("https://shop.example/shop/ajio/"))) {
                if (!(activity instanceof SplashScreenActivity)) {
                    if (activity instanceof AjioHomeActivity) {
                        ((AjioHomeActivity)activity).switchToAjio(true);
                    }
                    AnalyticsManager.getInstance().getGtmEvents().pushOpenScreenEvent("landing screen");
                }
                return;
            }
        } else if (completeUrl.equals("https://luxe.shop.example") || completeUrl.equals("https://luxe.shop.example" + "/")) {
            // The bare luxe root on a home activity turns luxe on and shows home. On any other
            // activity it falls through to normal routing.
            if (activity instanceof AjioHomeActivity) {
                LuxeUtil.setLuxe(true,true);
                ((AjioHomeActivity)activity).toHome();
                return;
            }
        }
        // The store id comes from the host. When the host gives none, a non-null sF other than
        // 'rilfnl' is used instead; for example, sF 'luxe' makes store 'luxe'.
        String store = AppUtils.getInstance().getStoreId(host);
        if (null == store && null != sF && !sF.equalsIgnoreCase("rilfnl")) {
            store = sF;
        }

        // A luxe store landing link while luxe is already on stops here, with no navigation.
        if (LuxeUtil.isLuxeEnabled() && AppUtils.getInstance().isStoreURL(host) && AppUtils.getInstance().isStoreLandingPage(store, data)
                && null != store && store.toLowerCase(Locale.ENGLISH).equals("luxe")) {
            return;
        }
        // A store containing 'luxe' while the luxe master flag is off ends routing after the
        // switch back to the default store.
        if (!redirectLuxeIfNeeded(activity, store)) {
            return;
        }

        // Any url containing 'flashsale/' opens the flash sale home and ends routing.
        if (url.contains("flashsale/")) {
            ScreenOpener.launchFlashSaleHome(activity);
            return;
        }

        boolean isSplashScreen = activity instanceof SplashScreenActivity;
        if (!isSplashScreen) {
            // Off the splash screen, an http(s) link whose store is empty or lacks 'luxe' leaves
            // luxe mode. The home activity switches only if luxe is on; other activities just
            // clear the stored status.
            if (URLUtil.isNetworkUrl(completeUrl)
                    && (TextUtils.isEmpty(store)
                    || !store.toLowerCase().contains("luxe".toLowerCase()))) {
                if(activity instanceof AjioHomeActivity) {
                    if(LuxeUtil.isLuxeEnabled()) {
                        ((AjioHomeActivity)activity).switchToAjio(false);
                    }
                }else {
                    LuxeUtil.changeLuxeStatus(false);
                }
            }
        }

        // Drops the store domain prefix from url when both a store and a host exist and url is
        // longer than that prefix. Example: a 25-character domain string and a 40-character url
        // leave the last 15 characters.
        int storeLength = AppUtils.getInstance().getStoreDomainURL(host).length();

        if (!TextUtils.isEmpty(store) && !TextUtils.isEmpty(host) && url.length() > storeLength) {
            url = url.substring(storeLength);
        }

        // When openPDP is set and the link matches a bottom-bar entry, selecting that tab is the
        // whole result.
        if (openPDP && checkTabToSelect(activity, url, data.getLastPathSegment())) {
            return;
        }
        // With no store on the plain shop host, the default store id is used. Otherwise the store
        // value itself decides what switchHomeTabForUrl selects.
        String storeType = null == store && null != host &&  host.equals("shop.example") ? StoreType.STORE_AJIO.getStoreId() : store;
        switchHomeTabForUrl(activity, storeType);
        // A null host, as with a scheme-less path, or a host containing any of the three listed
        // fragments goes through path routing. Any other host opens an external web view with url.
        if (null == host || (host.contains("shop.example") || host.contains("corp.example") || host.contains("video.cdn.example"))) {
            String formattedUrl = url;
            if (url.contains("/shop/home")) {
                if (URLUtil.isValidUrl(url)) {
                    try {
                        URL uri = new URL(url);
                        formattedUrl = uri.getPath();
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                }
            }
            //Link will be redirected to Fleek if user is in fleek store and link is not a Fleek url
            ConfigUtils configUtils = ConfigUtils.INSTANCE;
            // Both Fleek blocks need the master flag, a dynamic link and a non-splash activity.
            // This first block also needs the current store type to be STORE_AJIOGRAM and
            // completeUrl to fail Utils.isFleekUrl. Neither block returns, so the chain below
            // still inspects the same url after a Fleek handler runs.
            if (configUtils.isFleekMasterFlagEnabled() && isFromDynamicLink
                    && !Utils.INSTANCE.isFleekUrl(completeUrl) && StoreUtils.getStoreType() == StoreType.STORE_AJIOGRAM.getStoreId() && !(activity instanceof SplashScreenActivity)) {
                IStoreType.INSTANCE.setIsFleekSelectedViaDeepLink(isFromDynamicLink);
                new FleekLinkHandler(activity).handleLink(url, null,isFromDynamicLink, completeUrl);
            }

            if (configUtils.isFleekMasterFlagEnabled() && isFromDynamicLink
                    && Utils.INSTANCE.isFleekPlpOrPdpUrl(completeUrl, url)
                    && !(activity instanceof SplashScreenActivity)) {
                // A brandPageCode taken from completeUrl goes into extras as brand_id, creating
                // extras if needed. The handlers in the chain below that take extras therefore see
                // it as well.
                if (url.contains("brandPageCode=")) {
                    if (null == extras) {
                        extras = new Bundle();
                    }
                    String brandPageCode = DeeplinkUtils.getUrlParameter(completeUrl, "brandPageCode");
                    if (null != brandPageCode && !brandPageCode.isEmpty()) {
                        extras.putString("brand_id", brandPageCode);
                    }
                }
                IStoreType.INSTANCE.setIsFleekSelectedViaDeepLink(true);
                new FleekLinkHandler(activity).handleLink(url,null, isFromDynamicLink, completeUrl);
            }



            // Order matters from here on, because the first matching fragment wins. '/login' is
            // tested before '/p/', so '/login/p/x' opens login, and '/orders/7' hits '/orders'
            // before the '/order/' test.
            if (formattedUrl.equalsIgnoreCase("/shop/home")) {
                if (!(activity instanceof SplashScreenActivity)) {
                    new HomeLinkHandler(activity).handleLink();
                }
            } else if (url.contains("/login")) {
                if (!(activity instanceof SplashScreenActivity)) {
                    new LoginLinkHandler(activity).handleLink(url);
                }
            } else if (url.contains("/capsule/newin")) {
                ScreenOpener.launchHome(activity);
            } else if (url.contains("/cp/") || url.contains("/capsule/")) {
                ScreenOpener.launchHome(activity);
            } else if (url.contains("/p/")) {
                if (!(activity instanceof SplashScreenActivity)) {
                    String utmSource = getUtmSource(url);
                    // The product code comes from DeeplinkUtils.getParams with key 'p' and
                    // separator '/'. It is sent along with store, eventName and the UTM source.
                    String productCode = DeeplinkUtils.getParams(DeeplinkUtils.getUrlWithoutArgs(url), "p", "/");
                    new PDPLinkHandler(activity).handleLink(productCode, store, eventName, utmSource);

                }
            } else if (url.contains("/s1/")) {
                if (!(activity instanceof SplashScreenActivity)) {
                    // Adding 4 to the index of '/s1/' skips the marker itself. In '/s1/red-shirts'
                    // the marker starts at 0, so 'red-shirts' is passed on.
                    String querry = DeeplinkUtils.getUrlWithoutArgs(url).substring(url.indexOf("/s1/") + 4);
                    new PLPLinkHandler(activity).handleSeoLink(querry);
                }
            } else if (ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("find_page_deeplink_enable") && url.contains("/find/")) {
                if (!(activity instanceof SplashScreenActivity)) {
                    String querry = DeeplinkUtils.getUrlWithoutArgs(url).substring(url.indexOf("/find/") + 6);
                    new PLPLinkHandler(activity).handleSeoLink(querry);
                }
            } else if (url.contains("/search")) {
                if (!(activity instanceof SplashScreenActivity)) {
                    // The video flag is true only when code ends with 'video'. The searchExtras
                    // from the last search intent go along.
                    new SearchLinkHandler(activity).handleLink(url,store, searchExtras, (code != null && code.endsWith("video")));
                }

            } else if (url.contains("/cart")) {
                if (!(activity instanceof SplashScreenActivity)) {
                    // '/cart/add' passes the whole original link to the add-to-cart handler; any
                    // other cart link opens the cart.
                    if (url.contains("/cart/add")) {
                        new AddToCartLinkHandler(activity).handleLink(completeUrl);
                    }
                    else{
                        new CartLinkHandler(activity).handleLink();
                    }

                }
            } else if (url.contains("/orders")) {
                if (!(activity instanceof SplashScreenActivity)) {
                    // The orders list opens with the fixed arguments null, 10 and null. The
                    // specific order paths below pass 1 and the url instead.
                    new OrdersScreenLinkHandler(activity).handleLink(null, 10, null);
                }
            } else if (url.contains("/order/") || url.contains("/order-details") || url.contains("/rcc")) {
                if (!(activity instanceof SplashScreenActivity)) {
                    new OrdersScreenLinkHandler(activity).handleLink(1,url);
                }
            } else if (url.contains("/contactus")) {
                if (!(activity instanceof SplashScreenActivity)) {
                    // contact us is the host's customer care (its operation 11 is sign-out)
                    new SelfCareLinkHandler(activity).handleLink();
                }
            } else if(url.contains("selfcare")) {
                if(!(activity instanceof SplashScreenActivity)) {
                    new SelfCareLinkHandler(activity).handleLink();
                }
            } else if(url.contains("/help/termsAndCondition")) {
                if(!(activity instanceof SplashScreenActivity)) {
                    new TermsConditionsLinkHandler(activity).handleLink(completeUrl);
                }
            } else if (url.contains("update-your-app")) {
                if (!(activity instanceof SplashScreenActivity)) {
                    new CouponLinkHandler(activity).handleLink();
                }
            } else if (url.contains("/my-rewards")) {
                if (!(activity instanceof SplashScreenActivity)) {
                    new MyRewardsLinkHandler(activity).handleLink(completeUrl);
                }
            } else if (url.contains("/ajio-wallet")) {
                if (!(activity instanceof SplashScreenActivity)) {
                    // Wallet links use the fixed argument 12.
                    new AjioWalletDeepLinkHandler(activity).handleLink(12);
                }
            } else if (url.contains("/refer-and-earn")) {
                if (!(activity instanceof SplashScreenActivity)) {
                    new ReferralLinkHandler(activity).handleLink();
                }
            } else if (url.contains("/my-account")) {
                if (!(activity instanceof SplashScreenActivity)) {
                    // The caller's extras, or the brand_id bundle built above, are forwarded to
                    // the account and category handlers.
                    new MyAccountLinkHandler(activity).handleLink(extras);
                }
            } else if (url.contains(("/categories"))) {
                if (!(activity instanceof SplashScreenActivity)) {
                    new CategoryLinkHandler(activity).handleLink(extras);
                }
            } else if (url.contains(("/wishlist"))) {
                if (!(activity instanceof SplashScreenActivity)) {
                    new ClosetLinkHandler(activity).handleLink();
                }
            } else if (url.contains(("/ajioplaystore"))) {
                if (!(activity instanceof SplashScreenActivity)) {
                    // Opens the store listing through Utility.openGooglePlay.
                    Utility.openGooglePlay(activity);
                }
            } else if (configUtils.isFleekMasterFlagEnabled() && (completeUrl.contains("social.shop.example") || completeUrl.contains("ajiogram")) && !Utils.INSTANCE.isPlpOrPdpLink(url)) {
                //Fleek links that are not plp or pdp links are opened in Fleek
                if (!(activity instanceof SplashScreenActivity)) {
                    // The store flag is raised before the handler runs. Unlike in the two Fleek
                    // blocks above, the caller's extras are passed on here.
                    IStoreType.INSTANCE.setIsFleekSelectedViaDeepLink(true);
                    new FleekLinkHandler(activity).handleLink(url,extras, isFromDynamicLink, completeUrl);
                }
            } else if (AppUtils.getInstance().isStoreURL(host) && AppUtils.getInstance().isStoreLandingPage(store, data)) {
                // A store landing page for the luxe or street store goes through setCategoryList
                // as 'landingpage' with no url. Other stores get 'storelandingpage' with a path
                // built from '/shop/' and the store id by AnalyticsHelper.concat.
                if (!(activity instanceof SplashScreenActivity)) {
                    if (null != store && (store.toLowerCase(Locale.ENGLISH).equals("luxe") || store.toLowerCase(Locale.ENGLISH).equals(StoreType.STORE_STREET.getStoreId()))) {
                        setCategoryList(activity, parentFragment, tabId, "landingpage", null, null, store, parentType);
                    } else {
                        setCategoryList(activity, parentFragment, tabId, "storelandingpage", AnalyticsHelper.concat("/shop/", store), null, store, parentType);
                    }
                }
            } else if (url.contains("/sharedcloset")) {
                if (!(activity instanceof SplashScreenActivity)) {
                    // The remote config key android_closet_share chooses between the shared closet
                    // screen, which also gets phoneNumber, and plain home.
                    if (ConfigManager.getInstance(activity).getConfigProvider().getBoolean("android_closet_share")) {
                        new SharedWithMeDetailHandler(activity).handleLink(url, phoneNumber);
                    } else {
                        new HomeLinkHandler(activity).handleLink();
                    }
                }
            } else if (url.contains(("/brands"))) {
                if (!(activity instanceof SplashScreenActivity)) {
                    new BrandsLinkHandler(activity).handleLink();
                }
            } else if (url.contains(("/games"))) {
                if (!(activity instanceof SplashScreenActivity)) {
                    // Both game routes read the enable_gamification flag and leave the decision to
                    // the handler, which receives the full link.
                    boolean isEnableGamification = ConfigManager.getInstance(activity).getConfigProvider().getBoolean("enable_gamification");
                    new GameLinkHandler(activity).handleLink(completeUrl, isEnableGamification);
                }
            } else if (url.contains(("/jio-engage"))) {
                if (!(activity instanceof SplashScreenActivity)) {
                    boolean isEnableGamification = ConfigManager.getInstance(activity).getConfigProvider().getBoolean("enable_gamification");
                    new JioEngageLinkHandler(activity).handleLink(completeUrl, isEnableGamification);
                }

            } else if (url.contains(("/gamezone"))) {
                if (!(activity instanceof SplashScreenActivity)) {
                    boolean isGamezoneEnabled = ConfigManager.getInstance(activity).getConfigProvider().getBoolean("enable_gamezone");
                    String sessionId = "";
                    // sessionId is the text between the first and second '=' of param; for
                    // example, 'sid=42' gives '42'. It stays empty when param is empty or has no
                    // '='.
                    if (!TextUtils.isEmpty(param) && param.contains("=")) {
                        sessionId = param.split("=")[1];
                    }

                    new GameZoneLinkHandler(activity).handleLink(completeUrl, isGamezoneEnabled, sessionId);
                }
            } else if (url.contains("/couponbonanza")) {
                if (null != activity && !(activity instanceof SplashScreenActivity)) {
                    // The coupon bonanza intent is started straight from this activity.
                    activity.startActivity(ScreenOpener.getCouponBonanzaActivity());
                }
            } else if (url.contains(("/gamezone/"))) {
                boolean isGamezoneEnabled = ConfigManager.getInstance(activity).getConfigProvider().getBoolean("enable_gamezone");
                new GameZoneLinkHandler(activity).handleLink(url, isGamezoneEnabled, "");
            } else if (url.toLowerCase().contains("flash-sale")) {
                new FlashSaleLinkHandler(activity).handleLink("staticpage", "");
            } else if ("".toLowerCase().contains("/login")) {
                new LoginLinkHandler(activity).handleLink(null);
            } else if (url.contains("/top-shopper")) {
                if (!(activity instanceof SplashScreenActivity)) {
                    new TopShopperLinkHandler(activity).handleLink(completeUrl);
                }
            } else {
                // Links that match no named route end up here. Their query-free path decides among
                // the widget, offers, shop, PLP and web routes.
                String formattedUrl1 = DeeplinkUtils.getUrlWithoutArgs(url);
                // A widget link gets an extras bundle. putWidgetParams runs once for each flag
                // present, so a '/widget/' link with neither flag passes extras without widget
                // keys. The PLP handler receives the type 'w'.
                if (completeUrl.contains("isDynamicWidget=true") || completeUrl.contains("/widget/") || completeUrl.contains("isCuratedWidget=true")) {
                    if (null == extras) {
                        extras = new Bundle();
                    }
                    if (completeUrl.contains("isDynamicWidget=true"))
                        putWidgetParams(extras, completeUrl);
                    if (completeUrl.contains("isCuratedWidget=true"))
                        putWidgetParams(extras, completeUrl);
                    if (!(activity instanceof SplashScreenActivity)) {
                        new PLPLinkHandler(activity).processPLPLink(intentExtras, url,store, parentType, "w", code, extras);
                    }
                } else if (formattedUrl1.equalsIgnoreCase("/shop/coupons-and-offers") || formattedUrl1.equalsIgnoreCase("/offers")) {
                    if (!(activity instanceof SplashScreenActivity)) {
                        // The path given to the coupon list starts at the matched segment and
                        // keeps any query. For example, '/offers?tab=2' is passed whole.
                        setCategoryList(activity, parentFragment, tabId, "OFFERS_COUPON_PAGE", formattedUrl1.equalsIgnoreCase("/shop/coupons-and-offers") ? url.substring(DeeplinkUtils.getUrlWithoutArgs(url).indexOf("/shop/coupons-and-offers")) : url.substring(DeeplinkUtils.getUrlWithoutArgs(url).indexOf("/offers")), null, store, parentType);
                    }
                } else if (url.contains("/shop/")) {
                    if (!(activity instanceof SplashScreenActivity)) {
                        // Luxe paths go straight to LuxeHomeHandler, with no event name.
                        if (url.startsWith("/shop/luxe") || url.startsWith("/luxe")) {
                            new LuxeHomeHandler(activity).handleLink(url, null);
                        } else {
                            String querry = DeeplinkUtils.getParams(DeeplinkUtils.getUrlWithoutArgs(url), "shop", "/");
                            // Without a store, one is derived from the path: '/shop/' is removed
                            // and the text before the first '-' is kept. So '/shop/men-shoes'
                            // gives 'men' and '/shop/women' gives 'women', while '/shop/-x' gives
                            // an empty store.
                            if (TextUtils.isEmpty(store)) {
                                if (url.contains("/shop/")) {
                                    String endUrl = url.replace("/shop/", "");
                                    if (endUrl.contains("-")) {
                                        String[] urlArray = endUrl.split("-");
                                        if (urlArray.length > 0) {
                                            endUrl = urlArray[0];
                                            store = endUrl;
                                        } else {
                                            store = url;
                                        }
                                    } else {
                                        store = endUrl;
                                    }
                                } else {
                                    store = url;
                                }
                            }

                            // shopPath is '/shop/' joined to the part DeeplinkUtils.getParams
                            // takes after 'shop'; every handler below receives it.
                            String shopPath = AnalyticsHelper.concat("/shop/", querry);


                            // two modules can launch this same screen 1. Store and 2. CATEGORY_LANDING_PAGE with url as /shop/<store_id>, to differentiate these two we are using isOneOfTheStoreExceptLuxe check
                            if (!TextUtils.isEmpty(store) && isOneOfTheStoreExceptLuxe(store, activity)) {
                                // A listed store opens luxe home when it equals 'luxe' or the path
                                // part starts with 'luxe'. Any other listed store opens a store
                                // landing page with eventName.
                                if (store.equals("luxe") || querry.toLowerCase(Locale.ENGLISH).startsWith("luxe")) {
                                    new LuxeHomeHandler(activity).handleLink(shopPath, eventName);
                                } else {
                                    new StoreLandingPageLinkHandler(activity).handleLink(parentFragment, tabId, shopPath, parentType, eventName);
                                }
                            } else {
                                // An empty or unlisted store opens a category landing page, the
                                // only handler in this block that gets ajioPlusFlag.
                                new CategoryLandingPageLinkHandler(activity).handleLink(parentFragment, tabId, shopPath, parentType, eventName, ajioPlusFlag);
                            }
                        }
                    }
                } else if (url.contains("/c/")) {
                    if (!(activity instanceof SplashScreenActivity)) {
                        // '/c/', '/b/' and '/s/' links all go to processPLPLink with intentExtras
                        // from the last intent and the type letters 'c', 'b' and 's'.
                        new PLPLinkHandler(activity).processPLPLink(intentExtras, url, store, parentType, "c", code, extras);
                    }
                } else if (url.contains("/b/")) {
                    if (!(activity instanceof SplashScreenActivity)) {
                        new PLPLinkHandler(activity).processPLPLink(intentExtras, url, store, parentType, "b", code, extras);
                    }
                } else if (url.contains("/s/")) {
                    if (!(activity instanceof SplashScreenActivity)) {
                        new PLPLinkHandler(activity).processPLPLink(intentExtras, url, store, parentType, "s", code, extras);
                    }
                } else if(url.contains("/assured-gifts")) {
                    // Assured-gift links reuse the game handler with its assured-gift mode on and
                    // gamification passed as enabled, with no splash check.
                    GameLinkHandler handler = new GameLinkHandler(activity);
                    handler.setAssuredGiftEnabled(true);
                    handler.handleLink(url, true);
                } else if (url.contains("/return-refund-policy")) {
                    if (!TextUtils.isEmpty(url)) {
                        // If the query-free url equals the base URL exactly, with or without a
                        // trailing slash, only the landing-screen event is pushed. Otherwise the
                        // url opens in an external web view.
                        String urlWithoutArgs = DeeplinkUtils.getUrlWithoutArgs(url);
                        if (urlWithoutArgs.contains(UrlHelper.getInstance().getBaseUrl()) && (urlWithoutArgs.equalsIgnoreCase(UrlHelper.getInstance().getBaseUrl()) || urlWithoutArgs.equalsIgnoreCase(UrlHelper.getInstance().getBaseUrl() + "/"))) {
                            AnalyticsManager.getInstance().getGtmEvents().pushOpenScreenEvent("landing screen");
                            return;
                        }
                        ScreenOpener.openExternalCustomWebView(activity, url);
                    }
                } else if (url.contains("/verify/")) {
                    if (!(activity instanceof SplashScreenActivity)) {
                        // Verification and static CMS pages open in the in-app web view with the
                        // app parameters appended. They differ only in the CustomWebViewSource
                        // passed.
                        CustomWebViewActivity.start(activity, appendAppParams(url), CustomWebViewSource.AJIO_VERIFICATION);
                    }
                } else if (url.contains("/static-cms/")) {
                    if (!(activity instanceof SplashScreenActivity)) {
                        CustomWebViewActivity.start(activity, appendAppParams(url), CustomWebViewSource.DEEPLINK);
                    }
                } else if (isForWebView && !TextUtils.isEmpty(url)) {
                    // An unmatched url opens in a web view only when isForWebView is set. With it
                    // false and no earlier match, the link is dropped with no screen and no event.
                    String urlWithoutArgs = DeeplinkUtils.getUrlWithoutArgs(url);
                    if (urlWithoutArgs.contains(UrlHelper.getInstance().getBaseUrl()) && (urlWithoutArgs.equalsIgnoreCase(UrlHelper.getInstance().getBaseUrl()) || urlWithoutArgs.equalsIgnoreCase(UrlHelper.getInstance().getBaseUrl() + "/"))) {
                        AnalyticsManager.getInstance().getGtmEvents().pushOpenScreenEvent("landing screen");
                        return;
                    }
                    ScreenOpener.openExternalCustomWebView(activity, url);
                }
            }
        } else {
            // url here may already have lost a store domain prefix in the step above.
            ScreenOpener.openExternalCustomWebView(activity, url);
        }
    }

    /**
     * Reports whether store appears, ignoring case, in the JSON array held by the supported_stores
     * remote config string. An empty config or store, a value that is not a JSON array, or no
     * match gives false. Entries are compared through toString, so numeric entries match their
     * text.
     */
    public boolean isOneOfTheStoreExceptLuxe(String store, Context context) {
        ArrayList<String> supportedStoresList;
        String supportedStores = ConfigManager.getInstance(context).getConfigProvider().getString("supported_stores");
        supportedStoresList = new ArrayList<>();
        if (TextUtils.isEmpty(supportedStores) || TextUtils.isEmpty(store)) {
            return false;
        }
        try {
            JSONArray json = new JSONArray(supportedStores);
            for (int i = 0; i < json.length(); i++) {
                if (store.equalsIgnoreCase(json.get(i).toString())) {
                    return true;
                }
            }
        } catch (Exception ex) {
            Timber.e(ex);
            return false;
        }
        return false;
    }

    public void setCategoryList(Activity activity, Fragment parentFragment, int tabId, String type, String url, String name, String storeId, int parentType) {
        // Routes by an explicit page type rather than the path. It first runs the same luxe check
        // and tab switch as routeDeepLink on url, then stops early on a 'flashsale/' url.
        if (!redirectLuxeIfNeeded(activity, url)) {
            return;
        }
        switchHomeTabForUrl(activity, url);
        if (!TextUtils.isEmpty(url) && url.contains("flashsale/")) {
            ScreenOpener.launchFlashSaleHome(activity);
            return;
        }
        // 0 again means the home tab stack. Type names below are compared ignoring case, except
        // 'storelandingpage', which must match exactly.
        if (0 == parentType) {
            parentType = DataConstants.TAB_STACK_PARENT_TYPE_HOME;
        }
        if (type.equalsIgnoreCase("capsulenewinpage")) {
            ScreenOpener.launchHome(activity);
        } else if (type.equalsIgnoreCase("productListPage")) {
            // Product lists receive intentExtras from the last intent, plus name and storeId.
            new PLPLinkHandler(activity).handleLink(intentExtras, url, name, storeId, parentType, null, false, null);
        } else if (type.equalsIgnoreCase("productdetailspage")) {
            String utmSource = getUtmSource(url);
            new PDPLinkHandler(activity).handleLink(url, storeId, null, utmSource);
        } else if (type.equalsIgnoreCase("landingpage")) {
            // 'landingpage' with no storeId opens a category landing page. The street store id
            // opens StreetHandler, and any other store id opens luxe home.
            if (null == storeId) {
                new CategoryLandingPageLinkHandler(activity).handleLink(parentFragment, tabId, url, parentType, null, false);
            } else {
                if (storeId.toLowerCase(Locale.ENGLISH).equals(StoreType.STORE_STREET.getStoreId())) {


                    new StreetHandler(activity).handleLink(url, null);

                } else {
                    new LuxeHomeHandler(activity).handleLink(url, null);
                }
            }
        } else if ("staticpage".equalsIgnoreCase(type)) {
            // Static pages open in the internal web view with 0 as the last argument, except
            // 'update-your-app' links, which go to the coupon handler.
            if (url.contains("update-your-app")) {
                new CouponLinkHandler(activity).handleLink();
            } else {
                ScreenOpener.openInternalCustomWebView(activity,url,0);
            }
        } else if ("storelandingpage".equals(type)) {
            new StoreLandingPageLinkHandler(activity).handleLink(parentFragment, tabId, url, parentType, null);
        } else if ("OFFERS_COUPON_PAGE".equalsIgnoreCase(type)) {
            // The coupon list is added as a child of the home activity's parent fragment; on any
            // other activity this type does nothing.
            if(activity instanceof AjioHomeActivity) {
                ((AjioHomeActivity)activity).addChildFragment(((AjioHomeActivity)activity).getParentFragment(), new CouponListFragment(), true, url, false);
            }
        } else {
            // Unknown types open url externally, unless its query-free form is exactly the base
            // URL, with or without '/', in which case only the landing screen is logged.
            String urlWithoutParams = DeeplinkUtils.getUrlWithoutArgs(url);
            if (urlWithoutParams.contains(UrlHelper.getInstance().getBaseUrl()) && (urlWithoutParams.equalsIgnoreCase(UrlHelper.getInstance().getBaseUrl())
                    || urlWithoutParams.equalsIgnoreCase(UrlHelper.getInstance().getBaseUrl() + "/"))) {
                AnalyticsManager.getInstance().getGtmEvents().pushOpenScreenEvent("landing screen");
                return;
            }
            ScreenOpener.openExternalCustomWebView(activity, url);
        }
    }

    public void setCategoryList2(Activity activity, String type, String url, String name, String storeId, String code, String eventName) {
        // Type-based router for callers that have no parent fragment or tab; it needs a
        // BaseActivity and otherwise returns. It has its own luxe check and tab switch.
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        if (!redirectLuxeIfNeeded(activity, url)) {
            return;
        }
        switchHomeTabForUrl(activity, url);
        BaseActivity baseActivity = (BaseActivity) activity;
        // Cleared once the luxe check passes, so it stays false even when type or url is empty and
        // nothing opens. All type names compare ignoring case, and an unknown type does nothing.
        baseActivity.mPushGtmEvent = false;
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(url)) {
            if (url.contains("flashsale/")) {
                ScreenOpener.launchFlashSaleHome(baseActivity);
                return;
            }
            if ("newin".equalsIgnoreCase(type) || "capsulenewinpage".equalsIgnoreCase(type)) {
                ScreenOpener.launchHome(baseActivity);
            } else if ("capsulelandingpage".equalsIgnoreCase(type)) {
                ScreenOpener.launchHome(baseActivity);
            } else if ("productListPage".equalsIgnoreCase(type)) {
                new PLPLinkHandler(baseActivity).handleLink(url, name, storeId, code);
            } else if ("productdetailspage".equalsIgnoreCase(type)) {
                String utmSource = getUtmSource(url);
                // The PDP handler receives code in the slot where setCategoryList passes storeId.
                // Neither this call nor the PLP call uses intentExtras.
                new PDPLinkHandler(baseActivity).handleLink(url, code, null, utmSource);
            } else if ("landingpage".equalsIgnoreCase(type)) {
                new CategoryLandingPageLinkHandler(baseActivity).handleLink(url);
            } else if ("staticpage".equalsIgnoreCase(type)) {
                // Static pages are split again by url fragment, with the first match winning:
                // '/gamezone/' is tested before '/games' and '/gamezone'. Anything unmatched opens
                // in the in-app web view. eventName fills the game zone handler's third argument,
                // the slot where routeDeepLink passes a session id.
                if (url.contains("/gamezone/")) {
                    boolean isGamezoneEnabled = ConfigManager.getInstance(activity).getConfigProvider().getBoolean("enable_gamezone");
                    new GameZoneLinkHandler(baseActivity).handleLink(url, isGamezoneEnabled, eventName);
                } else if (url.contains("/couponbonanza")) {
                    if (null != baseActivity) {
                        baseActivity.startActivity(ScreenOpener.getCouponBonanzaActivity());
                    }
                } else if (url.contains("update-your-app")) {
                    new CouponLinkHandler(baseActivity).handleLink();
                } else if (url.toLowerCase().contains("flash-sale")) {
                    new FlashSaleLinkHandler(baseActivity).handleLink(type, url);
                } else if (url.toLowerCase().contains("/login")) {
                    new LoginLinkHandler(baseActivity).handleLink(null);
                } else if (url.contains("/games")) {
                    boolean isEnableGamification = ConfigManager.getInstance(activity).getConfigProvider().getBoolean("enable_gamification");
                    new GameLinkHandler(baseActivity).handleLink(url, isEnableGamification);
                } else if (url.contains("/gamezone")) {
                    boolean isGamezoneEnabled = ConfigManager.getInstance(activity).getConfigProvider().getBoolean("enable_gamezone");
                    new GameZoneLinkHandler(baseActivity).handleLink(url, isGamezoneEnabled, eventName);
                } else if (url.contains("/top-shopper")) {
                    if (!(activity instanceof SplashScreenActivity)) {
                        new TopShopperLinkHandler(activity).handleLink(url);
                    }
                } else if (url.contains("/refer-and-earn")) {
                    new ReferralLinkHandler(activity).handleLink();
                } else if (url.contains("/my-account")) {
                    new MyAccountLinkHandler(activity).handleLink(null);
                } else {
                    CustomWebViewActivity.start(baseActivity, url,  CustomWebViewSource.DEEPLINK);
                }
            } else if ("storelandingpage".equalsIgnoreCase(type)) {
                //Luxe store links open the Luxe home
                if (url.startsWith("/shop/luxe") || url.startsWith("/luxe")) {
                    new LuxeHomeHandler(activity).handleLink(url, null);
                } else {
                    // Other store landing links use the single-argument handler call, with no
                    // fragment or tab.
                    new StoreLandingPageLinkHandler(baseActivity).handleLink(url);
                }
            }
        }
    }

    public void setDeepLinking(Activity activity, Intent intent) {
        // Passes openPDP as true.
        this.setDeepLinking(activity, intent, true);
    }

    public void setPageLink(Activity activity, String url, boolean isForWebView, Bundle extras, Boolean isFromDynamicLink) {
        // Routes with parentType 0, no fragment and tab 0, keeping the caller's extras and
        // isFromDynamicLink.
        routeDeepLink(activity, url, 0, null, 0, null, isForWebView, true, extras, null, null, null, null, false,isFromDynamicLink);
    }

    public void setPageLinkWithEventName(Activity activity, String url, String eventName) {
        // Routes with default arguments, carrying only eventName; isFromDynamicLink is false.
        routeDeepLink(activity, url, 0, null, 0, null, true, true, null, null, eventName, null, null, false,false);
    }

    public void setDeepLinking(Activity activity, Intent intent, boolean openPDP) {
        // Reads a launch intent. The NOTIFICATION_INDICATOR extra, false by default, becomes
        // isForWebView. The extras are kept on the instance, and the intent data goes to
        // resolveShortLink together with any shortLinkUrl parcelable.
        Bundle extras = intent.getExtras();

        boolean isForWebView = intent.getBooleanExtra("NOTIFICATION_INDICATOR", false);

        // A search intent needs both keys; its extras go to searchExtras and intentExtras is left
        // unchanged. Any other intent, even one without extras, overwrites intentExtras.
        if (null != extras && extras.containsKey("SEARCH_TYPE") && extras.containsKey("SEARCH_TEXT")) {
            searchExtras = extras;
        } else {
            intentExtras = extras;
        }
        if (null != intent.getParcelableExtra("shortLinkUrl")) {
            Uri shortLinkUrl = intent.getParcelableExtra("shortLinkUrl");
            resolveShortLink(activity, intent.getData(), shortLinkUrl, openPDP, isForWebView);
        } else {
            resolveShortLink(activity, intent.getData(), null, openPDP, isForWebView);
        }
    }

    public void setPageLinkWithEventName(Activity activity, String url, String eventName, Boolean isFromDynamicLink) {
        // Same as the three-argument form, but passes the caller's isFromDynamicLink through.
        routeDeepLink(activity, url, 0, null, 0, null, true, true, null, null, eventName, null, null, false,isFromDynamicLink);
    }

    public void setPageLink(Activity activity, String url, boolean isForWebView) {
        // Routes with all optional values null or zero and isFromDynamicLink false.
        routeDeepLink(activity, url, 0, null, 0, null, isForWebView, true, null, null, null, null, null, false,false);
    }


    public void setPageLink(Activity activity, String url, boolean isForWebView, String code, String sF, Bundle intentExtras) {
        // code and sF reach routeDeepLink's last two string parameters; the Bundle takes the
        // extras slot.
        routeDeepLink(activity, url, 0, null, 0, null, isForWebView, true, intentExtras, null, null, code, sF, false,false);
    }


    public void setPageLink(Activity activity, String url, Bundle intentExtras) {
        // The caller's Bundle goes in as extras.
        routeDeepLink(activity, url, 0, null, 0, null, false, true, intentExtras, null, null, null, null, false,false);
    }

    public void setPageLink(Activity activity, String url) {
        // Resolves to the overload that takes phoneNumber, openPDP, interruptPlayer and sF2,
        // passing null, true, false and null.
        setPageLink(activity, url, null, true, false, null);
    }

    public void setPageLink(Activity activity, String url, String sF, String eventName, Bundle intentExtras) {
        // sF goes through so that routeDeepLink can use it as the store when the host gives none.
        routeDeepLink(activity, url, 0, null, 0, null, true, true, intentExtras, sF, eventName, null, null, false,false);
    }

    public void setPageLink(Activity activity, String url, String phoneNumber, boolean openPDP, boolean interruptPlayer, String sF2) {
        // interruptPlayer is negated before it is passed on.
        routeDeepLink(activity, url, 0, null, 0, phoneNumber, !interruptPlayer, openPDP, null, null, null, null, sF2, false,false);
    }

    public void setPageLink(Activity activity, String url, String phoneNumber, boolean openPDP, boolean interruptPlayer, String sF2,Boolean isFromDynamicLink) {
        // Same mapping as the six-argument form, plus the caller's isFromDynamicLink.
        routeDeepLink(activity, url, 0, null, 0, phoneNumber, !interruptPlayer, openPDP, null, null, null, null, sF2, false,isFromDynamicLink);
    }

    public void setPageLink(Activity activity, String url, String sF, String eventName, String phoneNumber) {
        // Carries sF, eventName and phoneNumber, with no extras.
        routeDeepLink(activity, url, 0, null, 0, phoneNumber, true, true, null, sF, eventName, null, null, false,false);
    }

    public void setPageLink(Activity activity, String url, int parentType, Fragment parentFragment, int tabId) {
        // Keeps the caller's parentType, fragment and tab, which routeDeepLink passes to store,
        // category and offers pages; a parentType of 0 still means home.
        routeDeepLink(activity, url, parentType, parentFragment, tabId, null, true, true, null, null, null, null, null, false,false);
    }

    public void setPageLink(Activity activity, String url, int parentType, Fragment parentFragment, int tabId,
                            Bundle extras) {
        // Same as the form above, but also forwards extras.
        routeDeepLink(activity, url, parentType, parentFragment, tabId, null, true, true, extras, null, null, null, null, false,false);
    }

    public void setDeepLinkData(Activity activity, Uri data) {
        // Opens a bare Uri with no short link and with openPDP and isForWebView both false.
        openDeepLinkUri(activity, data, null, false, false);
    }


}
