/*
 * A mutable bean with one field for each property that any component kind may use, so a single
 * class holds every component; a field that was never set stays null, 0 or false. Each getter and
 * setter reads or writes its field unchanged, with no checks. List and map getters hand back the
 * stored object itself, so edits made through them change this component. Besides service content,
 * it keeps per-component display state such as ecommerceEventPushed, offerStart, offerEnd and
 * closetDataComplete.
 */
package com.vallelia.ajio.services.data.Home;

import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine;
import com.vallelia.ajio.services.data.Product.Product;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One component of a CMS landing page (a banner, carousel, title, timer, story, order or
 * recently-viewed row...), as the page service sends it; typeCode names the component.
 * The closet, recently-viewed and order rows are filled in by the app after the page loads.
 */
public class NewPageDetails {

    /**
     * Kept as a free String and never checked against a fixed set here, so an unknown type code is
     * stored like any other.
     */
    private String typeCode;
    private String title;
    private String subText;
    private String pageTitle;
    private String viewAllName;
    private String viewAllUrlLink;
    /**
     * The view-all target as a full BannerDetails, beside the plain viewAllUrlLink string; either
     * may be null independently of the other.
     */
    private BannerDetails viewAllUrlLinkPageContentDetails;
    /**
     * Sizes arrive as strings, so a reader must parse them into numbers and handle null or
     * non-numeric text itself.
     */
    private String imageHeight;
    private String imageWidth;
    private String height;
    private String mobileCatAppUrl;
    /**
     * Five independent banner slots; setting one leaves the others untouched, so any of them may
     * be null on a given component.
     */
    private BannerDetails banner;
    private BannerDetails heroBanner;
    private BannerDetails leftBanner;
    private BannerDetails middleBanner;
    private BannerDetails rightBanner;
    /**
     * Null until set, which a reader must tell apart from an empty list.
     */
    private ArrayList<BannerDetails> bannerImageDetails;
    private ArrayList<AjioStoryData> ajioStoryData;
    private ArrayList<NativeFeatureHeroListDetails> nativeFeatureHeroListDetails;
    /**
     * OrderItemLine and Product come from the order and product models, so this component can
     * carry rows built from other responses.
     */
    private ArrayList<OrderItemLine> orderList;
    private ArrayList<Product> products;
    /**
     * Prices are kept as text in a map beside the products list rather than on each Product; get
     * returns null for any key that is missing.
     */
    private HashMap<String, String> recentlyViewedProdPrice;
    /**
     * Items, price map and count are set separately and nothing here keeps them in step, so
     * closetCount need not equal the size of this list.
     */
    private ArrayList<Product> closetCardItems;
    private HashMap<String, String> closetItemsPrice;
    private int closetCount;
    private int timeOut;
    /**
     * Timer fields: two doubles for how long before the start or end to show a timer, and two
     * longs for the offer times. The class does no arithmetic on them, so their units are whatever
     * the caller that fills them uses.
     */
    private double displayStartTimerBefore;
    private double displayEndTimerBefore;
    private long offerStartTime;
    private long offerEndTime;
    /**
     * Read through both isOfferStart and getOfferStart (and likewise for the end flag); both
     * getters return the same field, so either one sees what setOfferStart wrote.
     */
    private boolean offerStart;
    private boolean offerEnd;
    /**
     * The same position pair as on ImageData and CategoryTextLinkDetails; each reads 0 when unset.
     */
    private int componentPosition;
    private int bannerPosition;
    private boolean noFlagCheck;
    private boolean ajioRevamp;
    /**
     * Starts false and changes only through its setter, so the flag belongs to this one component
     * object.
     */
    private boolean ecommerceEventPushed;
    private boolean closetDataComplete;

    public String getTypeCode() {
        return typeCode;
    }

    /**
     * Stores any string, null included; replacing the type code does not clear fields that
     * belonged to the old type.
     */
    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getViewAllName() {
        return viewAllName;
    }

    public void setViewAllName(String viewAllName) {
        this.viewAllName = viewAllName;
    }

    public String getViewAllUrlLink() {
        return viewAllUrlLink;
    }

    public void setViewAllUrlLink(String viewAllUrlLink) {
        this.viewAllUrlLink = viewAllUrlLink;
    }

    public BannerDetails getViewAllUrlLinkPageContentDetails() {
        return viewAllUrlLinkPageContentDetails;
    }

    public void setViewAllUrlLinkPageContentDetails(BannerDetails viewAllUrlLinkPageContentDetails) {
        this.viewAllUrlLinkPageContentDetails = viewAllUrlLinkPageContentDetails;
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMobileCatAppUrl() {
        return mobileCatAppUrl;
    }

    public void setMobileCatAppUrl(String mobileCatAppUrl) {
        this.mobileCatAppUrl = mobileCatAppUrl;
    }

    public BannerDetails getBanner() {
        return banner;
    }

    public void setBanner(BannerDetails banner) {
        this.banner = banner;
    }

    public BannerDetails getHeroBanner() {
        return heroBanner;
    }

    public void setHeroBanner(BannerDetails heroBanner) {
        this.heroBanner = heroBanner;
    }

    public BannerDetails getLeftBanner() {
        return leftBanner;
    }

    public void setLeftBanner(BannerDetails leftBanner) {
        this.leftBanner = leftBanner;
    }

    public BannerDetails getMiddleBanner() {
        return middleBanner;
    }

    public void setMiddleBanner(BannerDetails middleBanner) {
        this.middleBanner = middleBanner;
    }

    public BannerDetails getRightBanner() {
        return rightBanner;
    }

    public void setRightBanner(BannerDetails rightBanner) {
        this.rightBanner = rightBanner;
    }

    public ArrayList<BannerDetails> getBannerImageDetails() {
        return bannerImageDetails;
    }

    /**
     * Stores the given list itself, not a copy, so the caller's later edits to that list show
     * here.
     */
    public void setBannerImageDetails(ArrayList<BannerDetails> bannerImageDetails) {
        this.bannerImageDetails = bannerImageDetails;
    }

    public ArrayList<AjioStoryData> getAjioStoryData() {
        return ajioStoryData;
    }

    public void setAjioStoryData(ArrayList<AjioStoryData> ajioStoryData) {
        this.ajioStoryData = ajioStoryData;
    }

    public ArrayList<NativeFeatureHeroListDetails> getNativeFeatureHeroListDetails() {
        return nativeFeatureHeroListDetails;
    }

    public void setNativeFeatureHeroListDetails(ArrayList<NativeFeatureHeroListDetails> nativeFeatureHeroListDetails) {
        this.nativeFeatureHeroListDetails = nativeFeatureHeroListDetails;
    }

    public ArrayList<OrderItemLine> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<OrderItemLine> orderList) {
        this.orderList = orderList;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }

    public HashMap<String, String> getRecentlyViewedProdPrice() {
        return recentlyViewedProdPrice;
    }

    public void setRecentlyViewedProdPrice(HashMap<String, String> recentlyViewedProdPrice) {
        this.recentlyViewedProdPrice = recentlyViewedProdPrice;
    }

    public ArrayList<Product> getClosetCardItems() {
        return closetCardItems;
    }

    /**
     * Replaces only the item list; closetCount and closetItemsPrice stay as they were.
     */
    public void setClosetCardItems(ArrayList<Product> closetCardItems) {
        this.closetCardItems = closetCardItems;
    }

    public HashMap<String, String> getClosetItemsPrice() {
        return closetItemsPrice;
    }

    public void setClosetItemsPrice(HashMap<String, String> closetItemsPrice) {
        this.closetItemsPrice = closetItemsPrice;
    }

    public int getClosetCount() {
        return closetCount;
    }

    /**
     * Any int is accepted, negatives included.
     */
    public void setClosetCount(int closetCount) {
        this.closetCount = closetCount;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public double getDisplayStartTimerBefore() {
        return displayStartTimerBefore;
    }

    public void setDisplayStartTimerBefore(double displayStartTimerBefore) {
        this.displayStartTimerBefore = displayStartTimerBefore;
    }

    public double getDisplayEndTimerBefore() {
        return displayEndTimerBefore;
    }

    public void setDisplayEndTimerBefore(double displayEndTimerBefore) {
        this.displayEndTimerBefore = displayEndTimerBefore;
    }

    public long getOfferStartTime() {
        return offerStartTime;
    }

    public void setOfferStartTime(long offerStartTime) {
        this.offerStartTime = offerStartTime;
    }

    public long getOfferEndTime() {
        return offerEndTime;
    }

    public void setOfferEndTime(long offerEndTime) {
        this.offerEndTime = offerEndTime;
    }

    public boolean isOfferStart() {
        return offerStart;
    }

    public void setOfferStart(boolean offerStart) {
        this.offerStart = offerStart;
    }

    /**
     * Returns the same value as isOfferStart: two names for one field.
     */
    public boolean getOfferStart() {
        return offerStart;
    }

    public boolean isOfferEnd() {
        return offerEnd;
    }

    public void setOfferEnd(boolean offerEnd) {
        this.offerEnd = offerEnd;
    }

    /**
     * Returns the same value as isOfferEnd.
     */
    public boolean getOfferEnd() {
        return offerEnd;
    }

    public int getComponentPosition() {
        return componentPosition;
    }

    public void setComponentPosition(int componentPosition) {
        this.componentPosition = componentPosition;
    }

    public int getBannerPosition() {
        return bannerPosition;
    }

    public void setBannerPosition(int bannerPosition) {
        this.bannerPosition = bannerPosition;
    }

    public boolean isNoFlagCheck() {
        return noFlagCheck;
    }

    public void setNoFlagCheck(boolean noFlagCheck) {
        this.noFlagCheck = noFlagCheck;
    }

    public boolean isAjioRevamp() {
        return ajioRevamp;
    }

    public void setAjioRevamp(boolean ajioRevamp) {
        this.ajioRevamp = ajioRevamp;
    }

    public boolean isEcommerceEventPushed() {
        return ecommerceEventPushed;
    }

    public void setEcommerceEventPushed(boolean ecommerceEventPushed) {
        this.ecommerceEventPushed = ecommerceEventPushed;
    }

    public boolean isClosetDataComplete() {
        return closetDataComplete;
    }

    /**
     * Only this setter changes the flag; setting the closet lists or the count does not.
     */
    public void setClosetDataComplete(boolean closetDataComplete) {
        this.closetDataComplete = closetDataComplete;
    }
    /** When the closet row's latest item was saved (millis); set with the closet count. */
    private long closetLatestMillis;
    /** The app update banner's state (AppSoftUpdateInfo's statuses); only on that banner. */
    private int appUpdateStatus;
    /** Where the component shows ("ALL", "APP", "ANDROID"...; none means everywhere). */
    private String application;
    /** Who sees it: signed in or not ("ALL", "LOGGEDIN", "NONLOGGEDIN"), and which customers. */
    private String allowedCustomerState;
    /**
     * No set of values is enforced for either audience field; any string, null included, is stored
     * as given.
     */
    private String allowedCustomerType;

    /**
     * Second getters for noFlagCheck and ajioRevamp, returning the same fields as the is-prefixed
     * ones.
     */
    public boolean getNoFlagCheck() {
        return noFlagCheck;
    }

    public boolean getAjioRevamp() {
        return ajioRevamp;
    }

    /**
     * A long, so millisecond times fit without overflow; it reads 0 when never set.
     */
    public long getClosetLatestMillis() {
        return closetLatestMillis;
    }

    public void setClosetLatestMillis(long closetLatestMillis) {
        this.closetLatestMillis = closetLatestMillis;
    }

    public int getAppUpdateStatus() {
        return appUpdateStatus;
    }

    public void setAppUpdateStatus(int appUpdateStatus) {
        // Stores the code as given; note that a field that was never set also reads 0.
        this.appUpdateStatus = appUpdateStatus;
    }

    public String getApplication() {
        return application;
    }

    /**
     * Stored as given; this class does no matching against "ALL" or any other platform value.
     */
    public void setApplication(String application) {
        this.application = application;
    }

    public String getAllowedCustomerState() {
        return allowedCustomerState;
    }

    public void setAllowedCustomerState(String allowedCustomerState) {
        this.allowedCustomerState = allowedCustomerState;
    }

    public String getAllowedCustomerType() {
        return allowedCustomerType;
    }

    public void setAllowedCustomerType(String allowedCustomerType) {
        this.allowedCustomerType = allowedCustomerType;
    }

    /** The game a game-zone banner of this component opens, when it opens one. */
    private String gameName;

    public String getGameName() {
        return gameName;
    }

    /**
     * Stored as given; it reads null when never set.
     */
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /** True when the top banner is not shown in the new app. */
    private boolean topBannerForNewAppDisabled;
    /** The Luxe home's footer entry of this component. */
    private LuxeFooterData luxeHomeFooterData;

    /**
     * Neither this field nor luxeHomeFooterData has a setter, so they keep false and null unless
     * something fills them by reflection, as Gson does.
     */
    public boolean getTopBannerForNewAppDisabled() {
        return topBannerForNewAppDisabled;
    }

    /**
     * Returns the stored object itself, so changes made to it show through this component.
     */
    public LuxeFooterData getLuxeHomeFooterData() {
        return luxeHomeFooterData;
    }
}
