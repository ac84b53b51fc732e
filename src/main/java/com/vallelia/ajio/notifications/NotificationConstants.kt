/*
 * Keys and codes for notifications. It holds short payload keys, the fixed ids that
 * AjioNotificationManager uses to cancel notifications and to tag launch intents, and the action
 * type codes stored on NotificationActions. It also holds upper-case ND_ field names together with
 * a time format.
 */
package com.vallelia.ajio.notifications

object NotificationConstants {
    const val NOTIFICATION_TITLE = "nt"
    const val NOTIFICATION_BODY = "nm"
    const val NOTIFICATION_ACTION = "Action"
    const val NOTIFICATION_OFFER = "Offer"
    const val NOTIFICATION_ACTION_COUPON = "Coupon"
    const val NOTIFICATION_INFO = "Info"
    const val NOTIFICATION_TAG = "wzrk_pn"
    const val NOTIFICATION_ICON = "ico"
    const val NOTIFICATION_ACTION_KEY = "l"
    const val NOTIFICATION_ACTION_VALID = "Valid"
    /**
     * Both ids are cancelled together by cancelNotificationIfShowing, and getPendingIntent stores
     * one of them as an extra to mark an order or a general notification.
     */
    const val NOTIFICATION_ID = 899809
    const val NOTIFICATION_ORDER_ID = 999810
    const val NOTIFICATION_DUMMY = "wzrk_d"
    /**
     * Used by getPendingIntent as the bundle key under which the link URL travels.
     */
    const val NOTIFICATION_DEEP_LINK = "wzrk_dl"
    const val NOTIFICATION_CLICK_ACTION = "click_action"
    const val NOTIFICATION_ORDER_STATUS = "orderDetails"
    /**
     * Shared prefix that several keys in this object begin with.
     */
    const val NOTIFICATION_PATTERN = "wzrk_"
    const val NOTIFICATION_ACTION_JSON_KEY = "wzrk_acts"
    const val NOTIFICATION_ACTION_DEEP_LINK_KEY = "dl"
    const val ORDER_NOTIFICATION_AUTO_DELETION_THRESHHOLD: Long = 24
    const val NOTIFICATION_BODY_IMAGE_ICON = "wzrk_bp"
    /**
     * Codes 5001 to 5003 are set on NotificationActions by the shop, coupon and validity builders.
     */
    const val NOTIFICATION_ACTION_TYPE_SHOP = 5001
    const val NOTIFICATION_ACTION_TYPE_COUPON = 5002
    const val NOTIFICATION_ACTION_TYPE_VALIDITY = 5003
    const val NOTIFICATION_SUBTITLE = "wzrk_st"
    const val NOTIFICATION_SUMMARY_TEXT = "wzrk_nms"
    const val NOTIFICATION_GAMIFICATION_IDENTIFIER = "gamification_identifier"
    const val NOTIFICATION_GAMIFICATION_REWARDS_ABOUT_TO_EXPIRE =
            "AjioGamification_about_to_expire"
    const val NOTIFICATION_GAMIFICATION_REWARDS_WON = "AjioGamification_won"

    /**
     * ND_ names are plain upper-case field names, separate from the short keys above.
     */
    const val ND_NOTIFICATION_TYPE: String = "NOTIFICATION_TYPE"
    const val ND_NOTIFICATION_TYPE_CLEVERTAP: String = "NOTIFICATION_CLEVERTAP"
    const val ND_NOTIFICATION_TYPE_TRANSACTIONAL = "NOTIFICATION_TRANSACTIONAL"
    const val CLEVERTAP_NOTIFICATION_CAMPAIGN_ID = "wzrk_id"
    const val ND_CLEVERTAP_CAMPAIGN_ID = "CAMPAIGN_ID"
    /**
     * A SimpleDateFormat pattern: short day name, short month name, day, a comma, four-digit year,
     * then 24-hour time with seconds.
     */
    const val ND_NOTIFICATION_TIME_FORMAT = "EEE MMM dd,yyyy HH:mm:ss"
    const val ND_NOTIFICATION_BODY = "NOTIFICATION_BODY"
    const val ND_NOTIFICATION_CTA = "NOTIFICATION_CTA"
    const val ND_NOTIFICATION_TITLE = "NOTIFICATION_TITLE"
    const val ND_NOTIFICATION_TIME = "NOTIFICATION_TIME"
    const val ND_CUSTOMER_DEVICE_ID = "DEVICE_ID"
    const val ND_CUSTOMER_DEVICE_NAME = "DEVICE_NAME"
    const val ND_CUSTOMER_DEVICE_MODEL = "DEVICE_MODEL"
    const val ND_CUSTOMER_DEVICE_OS = "DEVICE_OS"
    const val ND_NOTIFICATION_PERMISSION_STATUS = "NOTIFICATION_PERMISSION_STATUS"
    /**
     * The two string values, one for each state.
     */
    const val ND_NOTIFICATION_ATTRIBUTE_PRESENT = "PRESENT"
    const val ND_NOTIFICATION_ATTRIBUTE_ABSENT = "ABSENT"
}
