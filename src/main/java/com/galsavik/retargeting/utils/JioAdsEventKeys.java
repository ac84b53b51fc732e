/*
 * Collects the string keys for payload fields, grouped under the headings app, event, user and
 * other metadata. Every member is a public static final String set from a literal, so each is a
 * compile-time constant that the Java compiler copies into its callers. Changing a value therefore
 * needs those callers recompiled before they see it. The class is final, and Keep stops code
 * shrinking from removing or renaming it.
 */
package com.galsavik.retargeting.utils;

import androidx.annotation.Keep;

@Keep
public final class JioAdsEventKeys
{
    /**
     * App metadata
     */
    public final static String APP_ID = "appId";
    public final static String VERSION_OF_PAYLOAD = "ver";
    /**
     * This is only the key name "sdkVer". The version value itself lives in Constants.sdkVersion.
     */
    public final static String RETARGETING_SDK_VERSION = "sdkVer";
    public final static String APP_NAME = "appName";
    public final static String APP_SDK_VERSION = "appSdkVer";
    public final static String DEVICE_TIMESTAMP = "tms";
    public final static String LATITUDE = "lat";
    public final static String LONGITUDE = "long";
    public final static String LANGUAGE = "language";
    public final static String COUNTRY = "country";
    /**
     * Event metadata
     */
    public final static String EVENT_ID = "eventId";
    public final static String DEVICE_AD_ID = "deviceAdId";
    /**
     * "devicetype" is all lowercase, unlike the camelCase keys around it, so any exact key match
     * must keep that spelling.
     */
    public final static String DEVICE_TYPE = "devicetype";
    public final static String LIMIT_AD_TRACKING = "limitAdTracking";
    public final static String CUSTOM_DATA = "customData";
    public final static String AD_ID_TYPE = "adIdType";
    public final static String FILTERS = "filters";
    public final static String HASH_METHOD = "hashMethod";
    public final static String PINCODE = "pincode";
    public final static String OS_NAME = "osName";
    public final static String OS_VERSION = "osVersion";
    public final static String PLATFORM = "platform";
    public final static String MODEL = "model";
    public final static String MANUFACTURER = "manufacturer";
    /**
     * User metadata
     */
    public final static String CUSTOMER_DETAILS = "customerDetails";
    /**
     * ID ("id") and ID_VALUE ("idValue") are separate keys and do not collide.
     */
    public final static String ID = "id";
    public final static String TYPE = "type";
    public final static String VALUE = "value";
    public final static String NAME = "name";

    /**
     * Others
     */
    public final static String FIRST_LAUNCH = "firstLaunch";
    public final static String DEEP_LINK_URI = "deeplinkUri";
    public final static String REFERRER_APP = "referrerApp";
    public final static String CLICK_ID = "clickId";
    public final static String CURRENCY = "currency";
    /**
     * TRANSACTION_ID maps to "tid" while PURCHASE_TRANSACTION_ID maps to "transactionId", so the
     * two are distinct keys despite their similar names.
     */
    public final static String TRANSACTION_ID = "tid";
    public final static String PURCHASE_TRANSACTION_ID = "transactionId";
    public final static String START_TIME = "startTime";
    public final static String END_TIME = "endTime";
    public final static String PRODUCT_LIST = "productList";
    public final static String STOCK_KEEPING_UNIT = "sku";
    public final static String QUANTITY = "quantity";
    public final static String PRICE = "price";
    public final static String LIST_NAME = "listName";
    public final static String PAGE_NAME = "pageName";
    public final static String SEARCH_STRING = "searchString";
    public final static String PRODUCT_DETAILS = "productDetails";
    public final static String SEGMENT = "segment";
    /**
     * Like "devicetype", this value is all lowercase rather than camelCase.
     */
    public final static String BRICKNAME = "brickname";
    public final static String ID_VALUE = "idValue";
    public final static String DATA = "data";
    public final static String VERTICAL = "vertical";
    public final static String SEARCH_DETAILS = "searchDetails";
    public final static String AD_VALUE = "adValue";
}
