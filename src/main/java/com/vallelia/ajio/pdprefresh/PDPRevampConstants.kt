/*
 * Defines fixed strings and Long IDs for PDP screen sections, models and product fields. All are
 * const members of a companion object and hold no state. Strings are matched by their exact text,
 * so changing a value changes every comparison that uses it.
 */
package com.vallelia.ajio.pdprefresh

/**
 * Members are read as PDPRevampConstants.NAME; no instance is needed.
 */
class PDPRevampConstants {
    companion object {
        /**
         * The text can differ from the constant name: HEADER_VIEW_MODEL is "HEADER MODEL", and
         * CAPSULE_VIEW_MODEL adds "PRODUCT".
         */
        const val PRICE_ERROR_MODEL = "PRICE_ERROR_MODEL"
        const val HEADER_VIEW_MODEL = "HEADER MODEL"
        const val PR_WIDGET_STRING = "PRICE REVEAL MODEL"
        const val PRICE_BRAND_VIEW_MODEL = "PRICE BRAND MODEL"
        const val TRUST_MARKER_IMAGE_VIEW_MODEL = "TRUST MARKER IMAGE MODEL"
        /**
         * This value differs from the one above only by the " NEW" suffix, so the two stay
         * distinct strings.
         */
        const val TRUST_MARKER_IMAGE_VIEW_MODEL_NEW = "TRUST MARKER IMAGE MODEL NEW"
        const val CAPSULE_VIEW_MODEL = "CAPSULE MODEL PRODUCT"
        const val SIMILAR_VIEW_MODEL_TITLE = "SIMILAR MODEL TITLE"
        const val SIMILAR_VIEW_MODEL_PRODUCT = "SIMILAR MODEL PRODUCT"
        const val CUSTOMER_PHOTOS = "CUSTOMER_PHOTOS"
        const val CUSTOMER_REVIEWS = "CUSTOMER_REVIEWS"
        const val SIZE_VIEW_MODEL = "SIZE MODEL"
        const val COLOR_VIEW_MODEL = "COLOR MODEL"
        const val OFFER_VIEW_MODEL = "OFFER MODEL"
        const val BANK_OFFERS = "BANK_OFFERS"
        const val BANK_OFFERS_EDD = "BANK_OFFERS_EDD"
        const val RETURN_VIEW_MODEL = "RETURN MODEL"
        const val BRAND_DESC_MODEL = "BRAND_DESC_MODEL"
        const val INFO_VIEW_MODEL = "INFO MODEL"
        const val PDP_NEW_PRODUCT_DETAILS = "PDP_NEW_PRODUCT_DETAILS"
        const val EDD_VIEW_MODEL = "EDD MODEL"
        const val PRICE_DETAIL_VIEW_MODEL = "PRICE_DETAIL_VIEW_MODEL"
        const val RV_VIEW_MODEL = "RV MODEL"
        const val RATING_REVIEW_STRING = "RATING AND REVIEW MODEL"
        const val SHOPPING_ASSISTANT_MODEL = "SHOPPING ASSISTANT MODEL"
        const val FOOTER_VIEW_MODEL = "FOOTER MODEL"
        /**
         * The Long IDs defined here are 9001, 9002, 9003, 9005 and 9006.
         */
        const val PR_WIDGET = 9001L
        const val PDP_KNOW_THE_PRODUCT_VIDEO = 9002L
        const val RATING_AND_REVIEW = 9003L
        const val PDP_MORE_INFO = "PDP_MORE_INFORMATION"
        const val PDP_KNOW_THE_PRODUCT = "PDP_KNOW_THE_PRODUCT"
        const val PDP_EMPTY_SPACE_KNOW_THE_PRODUCT = "PDP_EMPTY_SPACE_KNOW_THE_PRODUCT"
        const val STYLING_IDEAS = "STYLING_IDEAS"
        const val PR_STYLING_IDEAS = 9005L
        const val PR_DISCOVER_BRANDS = 9006L
        const val DISCOVER_BRANDS = "DISCOVER_BRANDS"
        const val REFERRAL_VIEW_MODEL = "REFERRAL_MODEL"
        /**
         * These four values are lower-case snake_case, unlike the upper-case labels around them.
         */
        const val PRODUCT_NAME = "product_name"
        const val PRODUCT_BRAND = "product_brand"
        const val PRODUCT_ID = "product_id"
        const val PRODUCT_SIZE = "product_size"
        /**
         * The TRUST_MARKER and LUXE_ values use underscores with no spaces.
         */
        const val TRUST_MARKER = "TRUST_MARKER"
        const val LUXE_BOTTOM_LINKS = "LUXE_BOTTOM_LINKS"
        const val LUXE_FOOTER_LINKS = "LUXE_FOOTER_LINKS"
        const val LUXE_PROMO_OFFER = "LUXE_PROMO_OFFER"
        const val LUXE_BACK_TO_TOP = "LUXE_BACK_TO_TOP"
        const val LUXE_SIZE_SELECTION_CONTAINER = "LUXE_SIZE_SELECTION_CONTAINER"
    }
}
