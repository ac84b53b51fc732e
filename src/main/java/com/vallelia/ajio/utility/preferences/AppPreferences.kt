/*
 * Keeps sign-in profiles and tokens, navigation and tab-bar strings, filter and tab choices, and
 * the counters and timestamps that gate dialogs and coach marks. All of them are key-value entries
 * in one preferences store, reached only through the BasePreferences calls getPreference,
 * putPreference and removePreference. Nearly every member is a get/set pair bound to one string
 * key, so a getter returns what the matching setter last wrote, or its default when nothing has
 * been written. Most String setters skip null, so passing null keeps the old value; clearing goes
 * through the remove and reset methods. Affiliate and location data are read back by parsing the
 * stored string with JsonUtils.
 */
package com.vallelia.ajio.utility.preferences

import android.content.Context
import com.drarorel.ril.core.datastore.BasePreferences
import com.vallelia.ajio.services.data.user.AffiliateData
import com.vallelia.ajio.services.data.user.LocationData
import com.vallelia.ajio.services.helper.SecurityHelper
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.StoreType

/**
 * Every key below lives in the single store named by the first argument to BasePreferences. Two
 * methods that use the same key string therefore read and overwrite the same entry, as the three
 * permission-dialog time pairs do, so a new key must differ from all the others unless sharing is
 * wanted.
 */
class AppPreferences(application: Context) :
    BasePreferences("com.vallelia.ajio_preferences", application) {

    companion object

    // Property forms of the getters below, for Kotlin callers that read them as properties.
    val customerType: String?
        @JvmName("customerTypeValue") get() = getCustomerType()
    val adId: String?
        @JvmName("adIdValue") get() = getAdId()
    val identity: String?
        @JvmName("identityValue") get() = getIdentity()
    val fbProfileAccessToken: String?
        @JvmName("fbProfileAccessTokenValue") get() = getFBProfileAccessToken()
    val fbProfileEmail: String?
        @JvmName("fbProfileEmailValue") get() = getFBProfileEmail()
    val googleProfileAccessToken: String?
        @JvmName("googleProfileAccessTokenValue") get() = getGoogleProfileAccessToken()
    /**
     * A var also needs a renamed setter, because the default setter name setMinPrice would collide
     * with fun setMinPrice(Int); maxPrice, cartCount, closetCardInHome and priceDropCartCounter
     * follow the same pattern.
     */
    var minPrice: Int
        @JvmName("minPriceValue") get() = getMinPrice()
        @JvmName("setMinPriceValue") set(value) = setMinPrice(value)
    var maxPrice: Int
        @JvmName("maxPriceValue") get() = getMaxPrice()
        @JvmName("setMaxPriceValue") set(value) = setMaxPrice(value)
    var cartCount: Int
        @JvmName("cartCountValue") get() = getCartCount()
        @JvmName("setCartCountValue") set(value) = setCartCount(value)
    var closetCardInHome: String?
        @JvmName("closetCardInHomeValue") get() = getClosetCardInHome()
        @JvmName("setClosetCardInHomeValue") set(value) = setClosetCardInHome(value)
    /**
     * Read-only: each read parses the stored string again through getLocationData, and writes go
     * through setLocationData or resetLocationData.
     */
    val locationData: LocationData?
        @JvmName("locationDataValue") get() = getLocationData()
    var priceDropCartCounter: Int
        @JvmName("priceDropCartCounterValue") get() = getPriceDropCartCounter()
        @JvmName("setPriceDropCartCounterValue") set(value) = setPriceDropCartCounter(value)
    /**
     * Read-only wrapper; the value changes only through setCartAmount.
     */
    val cartAmount: Float
        @JvmName("cartAmountValue") get() = getCartAmount()


    /**
     * Returns "" rather than null when nothing is stored, since "" is the default passed to
     * getPreference; the String getters below behave the same way except where noted.
     */
    fun getAllNavigationNodes(): String? {
        return getPreference("navigation_nodes", "")
    }

    /**
     * A null argument is ignored and the stored tree is kept. No method in this class removes this
     * key, so the only way to replace it is another non-null write.
     */
    fun setAllNavigationNodes(navigationParent: String?) {
        navigationParent?.let { putPreference("navigation_nodes", it) }
    }

    fun getAllLuxeNavigationNodes(): String? {
        return getPreference("luxe_navigation_nodes", "")
    }

    /**
     * Same null rule as setAllNavigationNodes but under its own key, so the main and luxe trees
     * never overwrite each other.
     */
    fun setAllLuxeNavigationNodes(navigationParent: String?) {
        navigationParent?.let { putPreference("luxe_navigation_nodes", it) }
    }

    fun getAllCMSNavigationNodes(): String? {
        return getPreference("cms_navigation_nodes", "")
    }

    fun getAllLuxeCMSNavigationNodes(): String? {
        return getPreference("luxe_cms_navigation_nodes", "")
    }

    /**
     * The word order in this setter's name differs from its getter, getAllLuxeCMSNavigationNodes,
     * but both use the key luxe_cms_navigation_nodes.
     */
    fun setAllCMSLuxeNavigationNodes(navigationParent: String?) {
        navigationParent?.let { putPreference("luxe_cms_navigation_nodes", it) }
    }

    fun setAllCMSNavigationNodes(navigationParent: String?) {
        navigationParent?.let { putPreference("cms_navigation_nodes", it) }
    }

    fun getAllStreetCMSNavigationNodes(): String? {
        return getPreference("street_cms_navigation_nodes", "")
    }

    /**
     * Pairs with getAllStreetCMSNavigationNodes through the key street_cms_navigation_nodes,
     * despite the reversed word order in the name.
     */
    fun setAllCMSStreetNavigationNodes(navigationParent: String?) {
        navigationParent?.let { putPreference("street_cms_navigation_nodes", it) }
    }

    /**
     * Boolean flag whose absent entry reads as false, so the payment counts as not in progress
     * until true is written.
     */
    fun setPaymentProgress(paymentInProgress: Boolean) {
        putPreference("PAYMENT_IN_PROGRESS", paymentInProgress)
    }

    fun isPaymentInProgress(): Boolean {
        return getPreference("PAYMENT_IN_PROGRESS", false)
    }

    /**
     * The kids, men and women tab flags are three independent keys, and setting one here does not
     * clear the others. Callers that want a single selection must reset the other two themselves.
     */
    fun setKidsTabSelected(tabSelected: Boolean) {
        putPreference("isKidsCollectionSelected", tabSelected)
    }

    fun isKidsTabSelected(): Boolean {
        return getPreference("isKidsCollectionSelected", false)
    }

    /**
     * Nothing here ties the minimum to the maximum: a minimum above the maximum is stored as
     * given, and both read 0 when unset.
     */
    fun setMinPrice(price: Int) {
        putPreference("MIN_PRICE", price)
    }

    fun getMinPrice(): Int {
        return getPreference("MIN_PRICE", 0)
    }

    fun setMaxPrice(price: Int) {
        putPreference("MAX_PRICE", price)
    }

    fun getMaxPrice(): Int {
        return getPreference("MAX_PRICE", 0)
    }

    fun setManualPriceSelected(manualPriceSelected: Boolean) {
        putPreference("IS_MANUALPRICE_SELECTED", manualPriceSelected)
    }

    fun isManualPriceSelected(): Boolean {
        return getPreference("IS_MANUALPRICE_SELECTED", false)
    }

    fun setMenTabSelected(tabSelected: Boolean) {
        putPreference("isMenCollectionSelected", tabSelected)
    }

    fun isMenTabSelected(): Boolean {
        return getPreference("isMenCollectionSelected", false)
    }

    fun setWomanTabSelected(tabSelected: Boolean) {
        putPreference("isWomenCollectionSelected", tabSelected)
    }

    fun isWomanTabSelected(): Boolean {
        return getPreference("isWomenCollectionSelected", false)
    }

    /**
     * A null argument skips the write, so an earlier customer type survives. The customerType
     * property, getUserType and userType all read through this same key.
     */
    fun setCustomerTYpe(customerType: String?) {
        customerType?.let { putPreference("customer_type", it) }
    }

    fun getCustomerType(): String? {
        return getPreference("customer_type", "")
    }

    /** The user type the analytics events send: the customer type saved at login. */
    fun getUserType(): String? = getCustomerType()

    /**
     * Another name for getCustomerType, giving the same result as getUserType and the customerType
     * property.
     */
    fun userType(): String? = getCustomerType()

    fun getJWTToken(): String? {
        return getPreference("jwt_token", "")
    }

    /**
     * Both null and "" are ignored, so this setter cannot clear the token. removeJWTTOKENPref is
     * the only member that deletes it, after which getJWTToken returns "".
     */
    fun setJWTToken(value: String?) {
        if (null != value && value.isNotEmpty()) {
            putPreference("jwt_token", value)
        }
    }

    fun removeJWTTOKENPref() {
        removePreference("jwt_token")
    }

    /**
     * Name, id and screen type are three independent keys, and each setter skips null on its own.
     * For example, setting a new name and id but passing null for the screen type keeps the
     * previous screen type beside the new name and id.
     */
    fun setCoreCategoryName(categoryName: String?) {
        categoryName?.let { putPreference("CORE_CATEGORY_NAME", it) }
    }

    fun setCoreCategoryId(categoryId: String?) {
        categoryId?.let { putPreference("CORE_CATEGORY_ID", it) }
    }

    fun setCoreCategoryScreenType(categoryScreenType: String?) {
        categoryScreenType?.let { putPreference("CORE_CATEGORY_SCREEN_TYPE", it) }
    }

    fun getCoreCategoryName(): String? {
        return getPreference("CORE_CATEGORY_NAME", "")
    }

    fun getCoreCategoryId(): String? {
        return getPreference("CORE_CATEGORY_ID", "")
    }

    fun getCoreCategoryScreenType(): String? {
        return getPreference("CORE_CATEGORY_SCREEN_TYPE", "")
    }

    fun setFullName(fullName: String?) {
        fullName?.let { putPreference("FULL_NAME", it) }
    }

    fun getFullName(): String? {
        return getPreference("FULL_NAME", "")
    }

    fun setForegroundResumeState(isResume: Boolean) {
        putPreference("FOREGROUND_COUNTER", isResume)
    }

    fun getForegroundResumeSate(): Boolean {
        return getPreference("FOREGROUND_COUNTER", false)
    }

    /**
     * Unlike most String setters here, this one passes null straight to putPreference instead of
     * skipping it, so the effect of a null depends on BasePreferences.
     */
    fun setLuxSelectedPage(selectedPage: String?) {
        putPreference("LUX_SELECTED_PAGE", selectedPage)
    }

    fun getLuxSelectedPage(): String? {
        return getPreference("LUX_SELECTED_PAGE", "")
    }

    fun setLuxeCategoryResponse(categoryResponse: String?) {
        categoryResponse?.let { putPreference("LUXE_CATEGORY_RESPONSE", it) }
    }

    fun getLuxeCategoryResponse(): String? {
        return getPreference("LUXE_CATEGORY_RESPONSE", "")
    }

    fun setLuxeCMSCategoryResponse(categoryResponse: String?) {
        categoryResponse?.let { putPreference("LUXE_CMS_CATEGORY_RESPONSE", it) }
    }

    fun getLuxeCMSCategoryResponse(): String? {
        return getPreference("LUXE_CMS_CATEGORY_RESPONSE", "")
    }

    /**
     * Reads the stored string, with a default of "", and hands it to JsonUtils.fromJson for
     * AffiliateData. When nothing or an empty string is stored, the result is whatever fromJson
     * gives for "".
     */
    fun getAffiliateData(): AffiliateData? {
        return JsonUtils.fromJson(
            getPreference("AFFILIATE_DATA", ""),
            AffiliateData::class.java
        )
    }

    /** getAffiliateData() in the property form some callers read it in. */
    val affiliateData: AffiliateData?
        @JvmName("affiliateDataValue") get() = getAffiliateData()

    /**
     * A non-null object goes to putPreference as is, and the getter later parses whatever string
     * sits under the key. A null writes "" rather than removing the key.
     */
    fun setAffiliateData(affiliateData: AffiliateData?) {
        affiliateData?.let { putPreference("AFFILIATE_DATA", it) }
            ?: putPreference("AFFILIATE_DATA", "")
    }

    fun isLuxeFlow(): Boolean {
        return getPreference("LUXE_FLOW", false)
    }

    fun setLuxeFlow(isLuxeFlow: Boolean) {
        putPreference("LUXE_FLOW", isLuxeFlow)
    }

    fun setNavigationKeyHierarchy(navKey: String?) {
        navKey?.let { putPreference("NAVIGATION_HIERARCHY_KEY", it) }
    }

    fun getNavigationKeyHierarchy(): String? {
        return getPreference("NAVIGATION_HIERARCHY_KEY", "")
    }

    fun setInputEmail(email: String?) {
        email?.let { putPreference("INPUT_EMAIL_ID", it) }
    }

    fun getInputEmail(): String? {
        return getPreference("INPUT_EMAIL_ID", "")
    }

    fun setInputMobileNumber(mobileNumber: String?) {
        mobileNumber?.let { putPreference("INPUT_MOBILE_NUMBER", it) }
    }

    /**
     * This flag has its own key and changes only through setIsInputMobileNumber; storing a number
     * with setInputMobileNumber leaves it untouched.
     */
    fun isInputMobileNumber(): Boolean {
        return getPreference("IS_INPUT_MOBILENUMBER", false)
    }

    fun getInputMobileNumber(): String? {
        return getPreference("INPUT_MOBILE_NUMBER", "")
    }

    fun setIsInputMobileNumber(isMobileNumber: Boolean) {
        putPreference("IS_INPUT_MOBILENUMBER", isMobileNumber)
    }

    /**
     * The Google and Facebook profile setters all skip null, and nothing in this class removes
     * their keys. Values from an earlier sign-in therefore stay until a non-null value overwrites
     * them.
     */
    fun setGoogleProfileName(name: String?) {
        name?.let { putPreference("GOOGLE_PROFILE_NAME", it) }
    }

    fun getGoogleProfileName(): String? {
        return getPreference("GOOGLE_PROFILE_NAME", "")
    }

    fun setGoogleProfileEmail(email: String?) {
        email?.let { putPreference("GOOGLE_PROFILE_EMAIL", it) }
    }

    fun getGoogleProfileEmail(): String? {
        return getPreference("GOOGLE_PROFILE_EMAIL", "")
    }

    fun setGoogleProfileAccessToken(accessToken: String?) {
        accessToken?.let { putPreference("GOOGLE_PROFILE_ACCESS_TOKEN", it) }
    }

    fun getGoogleProfileAccessToken(): String? {
        return getPreference("GOOGLE_PROFILE_ACCESS_TOKEN", "")
    }

    fun setGoogleProfileUserID(userId: String?) {
        userId?.let { putPreference("GOOGLE_PROFILE_USERID", it) }
    }

    fun setFBUserId(userId: String?) {
        userId?.let { putPreference("FACEBOOK_PROFILE_USERID", it) }
    }

    fun getFBUserId(): String? {
        return getPreference("FACEBOOK_PROFILE_USERID", "")
    }

    fun getGoogleProfileUserID(): String? {
        return getPreference("GOOGLE_PROFILE_USERID", "")
    }

    fun setFBProfileName(name: String?) {
        name?.let { putPreference("FACEBOOK_PROFILE_NAME", it) }
    }

    fun getFBProfileName(): String? {
        return getPreference("FACEBOOK_PROFILE_NAME", "")
    }

    fun setFBUserProfileEmail(email: String?) {
        email?.let { putPreference("FACEBOOK_PROFILE_EMAIL", it) }
    }

    fun getFBProfileEmail(): String? {
        return getPreference("FACEBOOK_PROFILE_EMAIL", "")
    }

    fun setFBUserProfileAccessToken(accessToken: String?) {
        accessToken?.let { putPreference("FACEBOOK_PROFILE_ACCESS_TOKEN", it) }
    }

    fun getFBProfileAccessToken(): String? {
        return getPreference("FACEBOOK_PROFILE_ACCESS_TOKEN", "")
    }

    /**
     * Writes through putPreference under IDENTITY. getIdentity reads that key through
     * getPreference, while getSecuredIdentity reads it through SecurityHelper.
     */
    fun setIdentity(identity: String?) {
        identity?.let { putPreference("IDENTITY", it) }
    }

    /**
     * Passes the base class's preferences object, the key IDENTITY and a default of "" to
     * SecurityHelper.getStringFromSecureSharedPreferences instead of calling getPreference. The
     * result is whatever that helper returns for the entry.
     */
    fun getSecuredIdentity(): String? {
        return SecurityHelper.getStringFromSecureSharedPreferences(
            preferences,
            "IDENTITY", ""
        )
    }

    fun setDisplayEmail(displayEmail: Boolean) {
        putPreference("user_email_account_screen", displayEmail)
    }

    /**
     * The only Boolean getter in this class that defaults to true: until setDisplayEmail(false) is
     * called, this reads as true.
     */
    fun getDisplayEmail(): Boolean {
        return getPreference("user_email_account_screen", true)
    }

    /**
     * A null argument writes "" instead of removing the key as resetLocationData does. After
     * either call, getLocationData parses an empty string, whether stored or taken as the default.
     */
    fun setLocationData(locationData: LocationData?) {
        locationData?.let { putPreference("LOCATION_DATA", it) }
            ?: putPreference("LOCATION_DATA", "")
    }

    fun resetLocationData() {
        removePreference("LOCATION_DATA")
    }

    /**
     * Parses the stored string on every call, including every read of the locationData property.
     */
    fun getLocationData(): LocationData? {
        val locationData = getPreference("LOCATION_DATA", "")
        return JsonUtils.fromJson(locationData, LocationData::class.java)
    }


    fun setMyAccountAjioCashExploreBin(myAccountAjioCashExploreBin: Boolean) {
        putPreference("MYACCOUNT_AJIO_CASH_EXPLORE_BTN", myAccountAjioCashExploreBin)
    }

    fun isMyAccountAjioCashExploreBin(): Boolean {
        return getPreference("MYACCOUNT_AJIO_CASH_EXPLORE_BTN", false)
    }

    fun setAjioCashOnboarding(ajioCashOnboarding: Boolean) {
        putPreference("AJIO_CASH_ONBOARDING", ajioCashOnboarding)
    }

    fun isAjioCashOnboarding(): Boolean {
        return getPreference("AJIO_CASH_ONBOARDING", false)
    }

    fun setAjioCashPromoPopup(ajioCashPromoPopUp: Boolean) {
        putPreference("AJIO_CASH_PROMO_POPUP", ajioCashPromoPopUp)
    }

    fun isAjioCashPromoPopup(): Boolean {
        return getPreference("AJIO_CASH_PROMO_POPUP", false)
    }

    /**
     * Reads the PREFERRED_PAYMENT key, which setRecentUPI fills with a payment instrument id; a
     * null id skips the write.
     */
    fun getRecentUPI(): String? {
        return getPreference("PREFERRED_PAYMENT", "")
    }

    fun setRecentUPI(paymentInstrumentId: String?) {
        paymentInstrumentId?.let { putPreference("PREFERRED_PAYMENT", it) }

    }

    /**
     * A Long counter that starts at 0. This class only stores it, so a caller increments it by
     * reading, adding and writing back.
     */
    fun getRatingLaterCount(): Long {
        return getPreference("CLICK_RATING_LATER_COUNT", 0L)
    }

    fun setRatingLaterCount(count: Long) {
        putPreference("CLICK_RATING_LATER_COUNT", count)
    }

    fun disableRatingDialog(disable: Boolean) {
        putPreference("DISABLE_RATING_DIALOG", disable)
    }

    fun isRatingDialogDisabled(): Boolean {
        return getPreference("DISABLE_RATING_DIALOG", false)
    }

    fun setRatingOnLPDismissed(isDismissed: Boolean) {
        putPreference("IS_RATING_ON_LP_DISMISSED", isDismissed)
    }

    fun isRatingOnLPDismissed(): Boolean {
        return getPreference("IS_RATING_ON_LP_DISMISSED", false)
    }

    fun setShowRatingOnLP(show: Boolean) {
        putPreference("SHOW_RATING_ON_LP", show)
    }

    fun isRatingShownOnLP(): Boolean {
        return getPreference("SHOW_RATING_ON_LP", false)
    }

    /**
     * hasNotificationChanged matches this key, so a change listener that filters with it reacts
     * only to unread-count writes, not to the badge count stored under NotiBaddge_Count.
     */
    fun setNotificationUnreadCount(count: Int) {
        putPreference("Notification_Count", count)
    }

    fun getNotificationUnreadCount(): Int {
        return getPreference("Notification_Count", 0)
    }

    /**
     * True only when the key is exactly Notification_Count; null and every other key give false.
     * For example, "Notification_Count" gives true and "NotiBaddge_Count" gives false.
     */
    fun hasNotificationChanged(key: String?): Boolean {
        return key != null && key == "Notification_Count"
    }

    var notificationPermissionCounter: Int
        get() = getPreference("NOTIFICATION_PERMISSION_COUNTER", 0)
        set(value) = putPreference("NOTIFICATION_PERMISSION_COUNTER", value)

    fun getIdentity(): String? {
        return getPreference("IDENTITY", "")
    }

    /**
     * Stored as a Float with a default of 0f; the cartAmount property reads it through here.
     */
    fun getCartAmount(): Float {
        return getPreference("cart_total_amount", 0f)
    }

    fun setCartAmount(cartAmount: Float) {
        putPreference("cart_total_amount", cartAmount)
    }

    /**
     * This method, setSettingsPermissionsDialogTime and setNotificationPermissionsDialogTime all
     * write the key MANDATORY_PERMISSIONS_DIALOG_TIME. A write through any of the three setters is
     * therefore what all three getters return.
     */
    fun setMandatoryOnStartPermissionsDialogTime(timeInMillis: Long) {
        putPreference("MANDATORY_PERMISSIONS_DIALOG_TIME", timeInMillis)
    }

    fun getMandatoryOnStartPermissionsDialogTime(): Long {
        return getPreference("MANDATORY_PERMISSIONS_DIALOG_TIME", 0L)
    }

    /**
     * Shares its key with setMandatoryOnStartPermissionsDialogTime and
     * setNotificationPermissionsDialogTime, so the three times cannot differ.
     */
    fun setSettingsPermissionsDialogTime(timeInMillis: Long) {
        putPreference("MANDATORY_PERMISSIONS_DIALOG_TIME", timeInMillis)
    }

    fun getSettingsPermissionsDialogTime(): Long {
        return getPreference("MANDATORY_PERMISSIONS_DIALOG_TIME", 0L)
    }

    /**
     * The start and end times are Longs that default to 0, so an unset bound reads as 0.
     */
    fun getDodEndTimeFlag(): Long {
        return getPreference("DOD_END_TIME_FLAG", 0L)
    }

    fun setDodEndTimeFlag(endTime: Long) {
        putPreference("DOD_END_TIME_FLAG", endTime)
    }

    fun setDodStartTimeFlag(startTime: Long) {
        putPreference("DOD_START_TIME_FLAG", startTime)
    }

    fun getDodStartTimeFlag(): Long {
        return getPreference("DOD_START_TIME_FLAG", 0L)
    }

    fun setDodIsAppForeground(isForeground: Boolean) {
        putPreference("DOD_IS_APP_FOREGROUND", isForeground)
    }

    fun getDodIsAppForeground(): Boolean {
        return getPreference("DOD_IS_APP_FOREGROUND", false)
    }

    fun setDodShouldCacheBurstOnLaunch(shouldBurst: Boolean) {
        putPreference("DOD_SHOULD_CACHE_BURST_ON_LAUNCH", shouldBurst)
    }

    fun getDodShouldCacheBurstOnLaunch(): Boolean {
        return getPreference("DOD_SHOULD_CACHE_BURST_ON_LAUNCH", false)
    }

    /**
     * Each call adds 1 to a stored count rather than setting a flag, and
     * getDisplayImageSearchCoachMark stays true only while that count is below 1. For example, 0
     * gives true; after one call the count is 1 and the result is false, and further calls only
     * raise it.
     */
    fun setDisplayImageSearchCoachMark() {
        putPreference("image_search_coachmark", getPreference("image_search_coachmark", 0) + 1)
    }

    fun getDisplayImageSearchCoachMark(): Boolean {
        return getPreference("image_search_coachmark", 0) < 1
    }

    /**
     * Same counting scheme under a separate key: canDisplayPLPViewToggleCoachMark is true at 0 and
     * false from the first call on.
     */
    fun setDisplayPLPViewToggleCoachMark() {
        putPreference(
            "PLP_VIEW_TOGGLE_COACH_MARK",
            getPreference("PLP_VIEW_TOGGLE_COACH_MARK", 0) + 1
        )
    }

    fun canDisplayPLPViewToggleCoachMark(): Boolean {
        return getPreference("PLP_VIEW_TOGGLE_COACH_MARK", 0) < 1
    }

    /**
     * Luxe variant with its own key, so recording the standard coach mark leaves
     * canDisplayPLPViewToggleCoachMarkLuxe still true.
     */
    fun setDisplayPLPViewToggleCoachMarkLuxe() {
        putPreference(
            "PLP_VIEW_TOGGLE_COACH_MARK_LUXE",
            getPreference("PLP_VIEW_TOGGLE_COACH_MARK_LUXE", 0) + 1
        )
    }

    fun canDisplayPLPViewToggleCoachMarkLuxe(): Boolean {
        return getPreference("PLP_VIEW_TOGGLE_COACH_MARK_LUXE", 0) < 1
    }

    /**
     * The plain, CMS, new-nav CMS, luxe and street tab-bar setters each use their own key and skip
     * null, so writing one never touches another.
     */
    fun setBottomTabBar(bottomTabBarData: String?) {
        bottomTabBarData?.let { putPreference("bottom_tab_bar", it) }

    }

    fun getBottomTabBar(): String? {
        return getPreference("bottom_tab_bar", "")
    }

    fun setCMSBottomTabBarNewNav(bottomTabBarData: String?) {
        bottomTabBarData?.let { putPreference("cms_bottom_tab_bar_new_nav", it) }

    }

    fun setLuxeCMSBottomTabBarNewNav(bottomTabBarData: String?) {
        bottomTabBarData?.let { putPreference("luxe_cms_bottom_tab_bar_new_nav", it) }

    }

    fun getCMSBottomTabBarNewNav(): String? {
        return getPreference("cms_bottom_tab_bar_new_nav", "")
    }

    fun getLuxeCMSBottomTabBarNewNav(): String? {
        return getPreference("luxe_cms_bottom_tab_bar_new_nav", "")
    }

    fun setStreetCMSBottomTabBarNewNav(bottomTabBarData: String?) {
        bottomTabBarData?.let { putPreference("street_cms_bottom_tab_bar_new_nav", it) }

    }

    fun getStreetCMSBottomTabBarNewNav(): String? {
        return getPreference("street_cms_bottom_tab_bar_new_nav", "")
    }


    fun setLuxeBottomTabBar(bottomTabBarData: String?) {
        bottomTabBarData?.let { putPreference("luxe_bottom_tab_bar", it) }

    }

    fun getLuxeBottomTabBar(): String? {
        return getPreference("luxe_bottom_tab_bar", "")
    }

    fun setCMSBottomTabBar(bottomTabBarData: String?) {
        bottomTabBarData?.let { putPreference("cms_bottom_tab_bar", it) }

    }

    fun getCMSBottomTabBar(): String? {
        return getPreference("cms_bottom_tab_bar", "")
    }

    fun setLuxeCMSBottomTabBar(bottomTabBarData: String?) {
        bottomTabBarData?.let { putPreference("luxe_cms_bottom_tab_bar", it) }

    }

    fun getLuxeCMSBottomTabBar(): String? {
        return getPreference("luxe_cms_bottom_tab_bar", "")
    }

    fun getUserPincode(): String? {
        return getPreference("USER_PINCODE", "")
    }

    fun setUserPincode(pincode: String?) {
        pincode?.let { putPreference("USER_PINCODE", it) }
    }

    // Returns null when nothing (or an empty value) is stored
    fun getFlashTimeInfo(): String? {
        return getPreference("flash_sale_time_info", "").takeIf { !it.isNullOrEmpty() }
    }

    /**
     * Takes a non-null String; clearing goes through clearFlashTimeInfo. Writing "" also reads
     * back as null through getFlashTimeInfo.
     */
    fun setFlashTimeInfo(data: String) {
        putPreference("flash_sale_time_info", data)
    }

    fun clearFlashTimeInfo() {
        removePreference("flash_sale_time_info")
    }

    fun setWidgetApperanceCount(count: Int) {
        putPreference("widget_max_apperance_count", count)
    }

    fun getWidgetAppearanceCount(): Int {
        return getPreference("widget_max_apperance_count", 0)
    }

    fun getBrandName(): String? {
        return getPreference("brand_name", "")
    }

    /**
     * Brand name, id and logo are three separate keys with no remove method here, so each keeps
     * its last value until overwritten.
     */
    fun setBrandName(count: String) {
        putPreference("brand_name", count)
    }

    fun getBrandID(): String? {
        return getPreference("brand_id", "")
    }

    fun setBrandID(count: String) {
        putPreference("brand_id", count)
    }

    fun getBrandLogo(): String? {
        return getPreference("brand_logo", "")
    }

    fun setBrandLogo(count: String) {
        putPreference("brand_logo", count)
    }

    fun isCoachMark(): Boolean {
        return getPreference("COACH_MARK", false)
    }

    fun setCoachMark(coachMark: Boolean) {
        putPreference("COACH_MARK", coachMark)
    }

    fun setInstallRferrer(isInsallled: Boolean) {
        putPreference("INSTALL_REFERRER", isInsallled)
    }

    fun getInstallReferrer(): Boolean {
        return getPreference("INSTALL_REFERRER", false)
    }

    /**
     * Falls back to StoreType.STORE_AJIO's storeId when no store type has been saved; a null
     * value skips the write.
     */
    var storeType: String?
        get() = getPreference("STORE_TYPE", StoreType.STORE_AJIO.storeId)
        set(value) {
            value?.let { putPreference("STORE_TYPE", it) }
        }

    /**
     * The closetCardInHome property writes through here, so assigning null to it is skipped as
     * well.
     */
    fun setClosetCardInHome(closetCardInHome: String?) {
        closetCardInHome?.let { putPreference("closet_card_in_home", it) }
    }

    fun getClosetCardInHome(): String? {
        return getPreference("closet_card_in_home", "")
    }

    /**
     * Removes closet_card_in_home, the same key setClosetCardInHome writes, so afterwards
     * getClosetCardInHome and the closetCardInHome property read "".
     */
    fun resetClosetComponentClickCount() {
        removePreference("closet_card_in_home")
    }

    fun getPreviousAjioStoryPosition(): Long {
        return getPreference("previous_ajio_story", 0L)
    }

    fun setPreviousAjioStoryPosition(position: Long) {
        putPreference("previous_ajio_story", position)
    }

    fun getWomenAjioStoryMap(): String? {
        return getPreference("WOMENAJIOSTORYMAP", "")
    }

    fun setWomenAjioStoryMap(womenAjioStoryMap: String?) {
        womenAjioStoryMap?.let { putPreference("WOMENAJIOSTORYMAP", it) }
    }

    fun getMenAjioStoryMap(): String? {
        return getPreference("MENAJIOSTORYMAP", "")
    }

    fun setMenAjioStoryMap(menAjioStoryMap: String?) {
        menAjioStoryMap?.let { putPreference("MENAJIOSTORYMAP", it) }
    }

    fun setAJIOStoryCategoryName(categoryName: String?) {
        categoryName?.let { putPreference("AJIOSTORY_CATEGORY_NAME", it) }
    }

    fun getAJIOStoryCategoryName(): String? {
        return getPreference("AJIOSTORY_CATEGORY_NAME", "")
    }

    fun setStreetCMSBottomTabBar(bottomTabBarData: String?) {
        bottomTabBarData?.let { putPreference("street_cms_bottom_tab_bar", it) }
    }

    fun getStreetCMSBottomTabBar(): String? {
        return getPreference("street_cms_bottom_tab_bar", "")
    }

    fun setStreetBottomTabBar(bottomTabBarData: String?) {
        bottomTabBarData?.let { putPreference("street_bottom_tab_bar", it) }
    }

    fun getStreetBottomTabBar(): String? {
        return getPreference("street_bottom_tab_bar", "")
    }

    fun setStoreMetadata(storeMetaData: String?) {
        storeMetaData?.let { putPreference("store_metadata", it) }
    }

    fun getStoreMetadata(): String? {
        return getPreference("store_metadata", "")
    }

    /**
     * The key is built per store id, so storeId "s1" uses store_logo_s1 and each store keeps its
     * own logo. logoUrl is not null-checked here and goes to putPreference as given.
     */
    fun setStoreLogo(storeId: String, logoUrl: String?) {
        putPreference("store_logo_" + storeId, logoUrl)
    }

    fun getStoreLogo(storeId: String): String? {
        return getPreference("store_logo_" + storeId, "")
    }

    fun setCartCount(count: Int) {
        putPreference("cart_count", count)
    }

    /**
     * The cartCount property reads and writes this same key.
     */
    fun getCartCount(): Int {
        return getPreference("cart_count", 0)
    }

    fun setNotificationTimeStamp(timeStamp: Long) {
        putPreference("NOTIFICATION_TIMESTAMP", timeStamp)
    }

    fun setNoOfTimesNotificationsSettingsDialogDisplayed(count: Int) {
        putPreference("no_of_times_notifications_settings_dialog_shown", count)
    }

    fun getNoOfTimesNotificationsSettingsDialogDisplayed(): Int {
        return getPreference("no_of_times_notifications_settings_dialog_shown", 0)
    }

    /**
     * These notification-permission timestamps and counters have no reset method here, so callers
     * reset them by assigning a new value. All default to 0 except
     * numberOfSessionsForDisplayingNotifications.
     */
    var firstNotificationPermissionDisplayTimeStamp: Long
        get() = getPreference("FIRST_NOTIFICATION_DISPLAY_TIMESTAMP", 0L)
        set(value) = putPreference("FIRST_NOTIFICATION_DISPLAY_TIMESTAMP", value)

    var isNotificationOnStartPermissionShown: Boolean
        get() = getPreference("IS_NOTIFICATION_ON_START_PERMISSION_REQUESTED", false)
        set(value) = putPreference("IS_NOTIFICATION_ON_START_PERMISSION_REQUESTED", value)

    var notificationNudgeDisplayTimeStamp: Long
        get() = getPreference("NOTIFICATION_PERMISSION_NUDGE_TIMESTAMP", 0L)
        set(value) = putPreference("NOTIFICATION_PERMISSION_NUDGE_TIMESTAMP", value)

    var nudgeHasShownInCurrentSession: Boolean
        get() = getPreference("NOTIFICATION_NUDGE_HAS_SHOWN_IN_CURRENT_SESSION", false)
        set(value) = putPreference("NOTIFICATION_NUDGE_HAS_SHOWN_IN_CURRENT_SESSION", value)

    var resetNudgeDisplayTimestamp: Long
        get() = getPreference("RESET_NUDGE_DISPLAY_TIMESTAMP", 0L)
        set(value) = putPreference("RESET_NUDGE_DISPLAY_TIMESTAMP", value)

    var numberOfNudgesDisplayedInDDays: Int
        get() = getPreference("NUMBER_OF_NUDGES_DISPLAYED_IN_D_DAYS", 0)
        set(value) = putPreference("NUMBER_OF_NUDGES_DISPLAYED_IN_D_DAYS", value)

    /**
     * Defaults to -1 rather than 0, so a value that was never written can be told apart from an
     * explicit 0.
     */
    var numberOfSessionsForDisplayingNotifications: Int
        get() = getPreference("NUMBER_OF_SESSIONS_FOR_DISPLAYING_NOTIFICATION", -1)
        set(value) = putPreference("NUMBER_OF_SESSIONS_FOR_DISPLAYING_NOTIFICATION", value)

    fun isPlpPopNPeekCoachMarkShown(): Boolean {
        return getPreference("PLP_POP_N_PEEK_SHOWN", false)
    }

    fun setPlpPopNPeekCoachMarkShown(isShown: Boolean) {
        putPreference("PLP_POP_N_PEEK_SHOWN", isShown)
    }


    fun setPlpWishlistCoachMarkInRevampFlow(isShown: Boolean) {
        putPreference("plp_wishlist_coachmark_in_revamp", isShown)
    }

    fun getPlpWishlistCoachMarkInRevampFlow(): Boolean {
        return getPreference("plp_wishlist_coachmark_in_revamp", false)
    }

    fun setPdpFooterCoachMarkInRevampFlow(isShown: Boolean) {
        putPreference("pdp_footer_coachmark_in_revamp", isShown)
    }

    fun getPdpFooterCoachMarkInRevampFlow(): Boolean {
        return getPreference("pdp_footer_coachmark_in_revamp", false)
    }

    fun setPdpSimilartoCoachMarkInRevampFlow(isShown: Boolean) {
        putPreference("pdp_similarto_coachmark_in_revamp", isShown)
    }

    fun getPdpSimilartoCoachMarkInRevampFlow(): Boolean {
        return getPreference("pdp_similarto_coachmark_in_revamp", false)
    }

    fun setCartWishlistCoachMarkInRevampFlow(isShown: Boolean) {
        putPreference("cart_footer_coachmark_in_revamp", isShown)
    }

    fun getCartWishlistCoachMarkInRevampFlow(): Boolean {
        return getPreference("cart_footer_coachmark_in_revamp", false)
    }

    /**
     * The rtoDialogVisibilityCount property near the end wraps this setter and its getter, so both
     * names reach the same key.
     */
    fun setRtoDialogVisibilityCount(count: Int) {
        putPreference("RTO_DIALOG_VISIBILITY_COUNT", count)
    }

    fun getRtoDialogVisibilityCount(): Int {
        return getPreference("RTO_DIALOG_VISIBILITY_COUNT", 0)
    }

    fun setNotificationPermissionsDialogShown(isShown: Boolean) {
        putPreference("IS_NOTIFICATION_PERMISSIONS_DIALOG_SHOWN", isShown)
    }

    fun getNotificationPermissionsDialogShown(): Boolean {
        return getPreference("IS_NOTIFICATION_PERMISSIONS_DIALOG_SHOWN", false)
    }

    fun setNotificationPermissionsDialogTime(timeInMillis: Long) {
        putPreference("MANDATORY_PERMISSIONS_DIALOG_TIME", timeInMillis)
    }

    fun getNotificationPermissionsDialogTime(): Long {
        return getPreference("MANDATORY_PERMISSIONS_DIALOG_TIME", 0L)
    }

    fun setMandatoryOnStartPermissionsDialogShown(isShown: Boolean) {
        putPreference("IS_MANDATORY_PERMISSIONS_DIALOG_SHOWN", isShown)
    }

    fun getMandatoryOnStartPermissionsDialogShown(): Boolean {
        return getPreference("IS_MANDATORY_PERMISSIONS_DIALOG_SHOWN", false)
    }

    fun setLocationPermissionDialogShown(isShown: Boolean) {
        putPreference("IS_LOCATION_PERMISSION_DIALOG_SHOWN", isShown)
    }

    fun getLocationPermissionDialogShown(): Boolean {
        return getPreference("IS_LOCATION_PERMISSION_DIALOG_SHOWN", false)
    }

    /**
     * Uses its own key, unlike the three dialog times that share
     * MANDATORY_PERMISSIONS_DIALOG_TIME.
     */
    fun setLocationPermissionDialogTime(timeInMillis: Long) {
        putPreference("IS_LOCATION_PERMISSION_DIALOG_TIME", timeInMillis)
    }

    fun getLocationPermissionDialogTime(): Long {
        return getPreference("IS_LOCATION_PERMISSION_DIALOG_TIME", 0L)
    }

    /**
     * Stores the whole list as one caller-built string; this class does not split or parse it.
     */
    fun setPermissionsNotGrantedList(permissionsRejectedString: String) {
        putPreference("permissions_not_granted", permissionsRejectedString)
    }

    fun getPermissionsNotGrantedList(): String? {
        return getPreference("permissions_not_granted", "")
    }

    fun setShopTheLookCoachMarkCount(count: Int) {
        putPreference("SHOP_THE_LOOK_COACH_MARK_COUNT", count)
    }

    fun getShopTheLookCoachMarkCount(): Int {
        return getPreference("SHOP_THE_LOOK_COACH_MARK_COUNT", 0)
    }

    /**
     * Defaults to -1L, so an exit time that was never written reads as -1 rather than 0.
     */
    fun getQueueExitTime(): Long {
        return getPreference("QUEUE_EXIT_TIME", -1L)
    }

    fun setQueueExitTime(exitTime: Long) {
        putPreference("QUEUE_EXIT_TIME", exitTime)
    }

    /**
     * The badge count has its own key, separate from the unread count under Notification_Count,
     * and the two are not kept in step here.
     */
    fun getNotificationBadgeCount(): Int {
        return getPreference("NotiBaddge_Count", 0)
    }

    fun setNotificationBadgeCount(count: Int) {
        putPreference("NotiBaddge_Count", count)
    }

    fun getNotificationTimeStamp(): Long {
        return getPreference("NOTIFICATION_TIMESTAMP", 0L)
    }

    /**
     * Returns -1L when unset or after removeBonanzaSaleEndTime, because removing the key brings
     * back the default.
     */
    fun getBonanzaSaleEndTime(): Long {
        return getPreference("COUPON_BONANZA_SALE_END_TIME", -1L)
    }

    fun setBonanzaSaleEndTime(endTime: Long) {
        putPreference("COUPON_BONANZA_SALE_END_TIME", endTime)
    }

    fun removeBonanzaSaleEndTime() {
        removePreference("COUPON_BONANZA_SALE_END_TIME")
    }

    /**
     * Uses the same -1L default as the bonanza end time, and removeSaleEndTime returns it to -1.
     */
    fun getSaleEndTime(): Long {
        return getPreference("SALE_END_TIME", -1L)
    }

    fun setSaleEndTime(endTime: Long) {
        putPreference("SALE_END_TIME", endTime)
    }

    fun removeSaleEndTime() {
        removePreference("SALE_END_TIME")
    }

    fun setSaleBtnClick(isClicked: Boolean) {
        putPreference("SALE_BTN_CLICKED", isClicked)
    }

    fun isSaleBtnClick(): Boolean {
        return getPreference("SALE_BTN_CLICKED", false)
    }

    /**
     * After removal, isSaleBtnClick reads false again, the same as before any write.
     */
    fun removeSaleBtnClick() {
        removePreference("SALE_BTN_CLICKED")

    }


    fun hasShownBonanzaBenefits(): Boolean {
        return getPreference("HAS_SHOWS_COUPON_BONANZA_BENEFITS_DURING_SALE", false)
    }

    fun setBonanzaBenefitsShown(isShown: Boolean) {
        putPreference("HAS_SHOWS_COUPON_BONANZA_BENEFITS_DURING_SALE", isShown)
    }

    /**
     * After removal, hasShownBonanzaBenefits reads false again.
     */
    fun removeBonanzaBenefitsShown() {
        removePreference("HAS_SHOWS_COUPON_BONANZA_BENEFITS_DURING_SALE")
    }

    fun setRILEmailVerified(isRilEmailVerified: Boolean) {
        putPreference("IS_RIL_EMAIL_VERIFIED", isRilEmailVerified)
    }

    fun isRILEmailVerified(): Boolean {
        return getPreference("IS_RIL_EMAIL_VERIFIED", false)
    }

    fun setAppRevampFlow(isAppRevamp: Boolean) {
        putPreference("APP_REVAMP_FLOW", isAppRevamp)
    }

    fun getAppRevampFlow(): Boolean {
        return getPreference("APP_REVAMP_FLOW", false)
    }

    fun setNavigationRevampMasterFlag(isNavigation: Boolean) {
        putPreference("navigation_revamp_master_flag", isNavigation)
    }

    fun getNavigationRevampMasterFlag(): Boolean {
        return getPreference("navigation_revamp_master_flag", false)
    }

    fun setPriceDropCartCounter(counter: Int) {
        putPreference("PRICE_DROP_CART_COUNTER", counter)
    }

    fun getPriceDropCartCounter(): Int {
        return getPreference("PRICE_DROP_CART_COUNTER", 0)
    }

    fun setSearchPDPTime(time: Long) {
        putPreference("search_rv_time", time)
    }

    fun getSearchPDPTime(): Long {
        return getPreference("search_rv_time", 0L)
    }

    /**
     * A null id is skipped, and the adId property reads this key through getAdId.
     */
    fun setAdId(adId: String?) {
        adId?.let { putPreference("adId", it) }
    }

    fun getAdId(): String? {
        return getPreference("adId", "")
    }

    /**
     * Stores an Int. isLuxeStoreChangingCoachMark returns that Int, not a Boolean, or -1 when
     * nothing has been stored; the other two store variants follow the same scheme under their own
     * keys.
     */
    fun setLuxeStoreChangingCoachMark(appVersionCode: Int) {
        putPreference("LUXE_STORE_CHANGE_COACH_MARK", appVersionCode);
    }

    fun isLuxeStoreChangingCoachMark(): Int {
        return getPreference("LUXE_STORE_CHANGE_COACH_MARK", -1);
    }

    fun setAjioStoreChangingCoachMark(appVersionCode: Int) {
        putPreference("AJIO_STORE_CHANGE_COACH_MARK", appVersionCode);
    }

    fun isAjioStoreChangingCoachMark(): Int {
        return getPreference("AJIO_STORE_CHANGE_COACH_MARK", -1);
    }

    fun setStreetStoreChangingCoachMark(appVersionCode: Int) {
        putPreference("STREET_STORE_CHANGE_COACH_MARK", appVersionCode);
    }

    fun isStreetStoreChangingCoachMark(): Int {
        return getPreference("STREET_STORE_CHANGE_COACH_MARK", -1);
    }



    /**
     * How many times the RTO (return to origin) reason sheet has been shown since the feedback was
     * last submitted.
     */
    var rtoDialogVisibilityCount: Int
        @JvmName("rtoDialogVisibilityCountValue") get() = getRtoDialogVisibilityCount()
        /**
         * The setter is renamed putRtoDialogVisibilityCountValue so it does not clash with fun
         * setRtoDialogVisibilityCount(Int).
         */
        @JvmName("putRtoDialogVisibilityCountValue") set(value) = setRtoDialogVisibilityCount(value)

    /**
     * The version of each navigation tree last stored (category menu, luxe and street menus, and
     * their CMS forms); a tree is stored and shown again only when the server's version differs.
     */
    fun getNavigationVersion(): String? = getPreference("navigation_version", "")

    /**
     * A null version is ignored and the stored one is kept. Each of the five version keys sits
     * beside a nodes key above, such as navigation_version with navigation_nodes, and nothing here
     * writes a version and its tree in one call.
     */
    fun setNavigationVersion(version: String?) {
        version?.let { putPreference("navigation_version", it) }
    }

    fun getLuxeNavigationVersion(): String? = getPreference("luxe_navigation_version", "")

    fun setLuxeNavigationVersion(version: String?) {
        version?.let { putPreference("luxe_navigation_version", it) }
    }

    fun getCMSNavigationVersion(): String? = getPreference("cms_navigation_version", "")

    fun setCMSNavigationVersion(version: String?) {
        version?.let { putPreference("cms_navigation_version", it) }
    }

    fun getLuxeCMSNavigationVersion(): String? = getPreference("luxe_cms_navigation_version", "")

    fun setLuxeCMSNavigationVersion(version: String?) {
        version?.let { putPreference("luxe_cms_navigation_version", it) }
    }

    fun getStreetCMSNavigationVersion(): String? = getPreference("street_cms_navigation_version", "")

    fun setStreetCMSNavigationVersion(version: String?) {
        version?.let { putPreference("street_cms_navigation_version", it) }
    }
}
