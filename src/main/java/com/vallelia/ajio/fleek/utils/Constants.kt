/*
 * Top-level compile-time constants shared across the fleek package: request key names, feed and
 * template type tags, media and unit names, and numeric settings. Being const val, each value is
 * inlined where it is used, so a changed value takes effect only after dependent code is
 * recompiled.
 */
package com.vallelia.ajio.fleek.utils

/**
 * These key values mix camelCase and lowercase (for example "pageId" beside "usergroup"), so each
 * must be copied exactly rather than derived from the constant's name.
 */
const val FLEEK_QUERY = "query"
const val FLEEK_PAGE_ID = "pageId"
const val FLEEK_CURRENT_PAGE = "currentPage"
const val FLEEK_PAGE_SIZE = "pageSize"
const val FLEEK_USER_ID = "userId"
const val FLEEK_PLATFORM = "platform"
const val FLEEK_CHANNEL = "channel"
const val FLEEK_STORE = "store"
const val FLEEK_TENANT_ID = "tenantId"

const val FLEEK_CITY = "city"
const val FLEEK_USER_GROUP = "usergroup"
const val FLEEK_USER_SUB_GROUP = "usersubgroup"
const val FLEEK_PCGROUP = "pcgroup"
const val FLEEK_ZONE = "zone"
const val FLEEK_STATE = "state"
const val FLEEK_URL = "url"
const val FLEEK_PREVIEW = "isPreview"
const val FLEEK_TIMESTAMP = "timestamp"
const val FLEEK_APP_VERSION = "appVersion"
const val FLEEK_USER_TYPE = "usertype"
const val FLEEK_USER_STATE = "userstate"
const val FLEEK_SEEN_POSTS_IDS = "seenPostIds"
const val FLEEK_SEEN_STORY_IDS = "seenStoryPostId"

/**
 * The seen-type and seen-page values are uppercase tags, separate from the lowercase key names
 * above.
 */
const val FLEEK_COMPONENTS_FEED_SEEN_TYPE_POSTS = "POSTS"
const val FLEEK_COMPONENTS_FEED_SEEN_TYPE_STORY = "STORY"
const val FLEEK_COMPONENTS_FEED_SEEN_PAGE = "FEED_PAGE"
const val FLEEK_COMPONENTS_BRAND_SEEN_PAGE = "BRAND_PAGE"

const val UNIT_PIXEL = "PIXEL"
const val UNIT_PERCENTAGE = "PERCENTAGE"

/**
 * Most template-type values follow a TYPE_SUBTYPE_VARIANT shape: underscores separate the parts
 * and hyphens join words inside a part. For example, INSERT_BANNER-CAROUSEL_DEFAULT splits into
 * INSERT, BANNER-CAROUSEL and DEFAULT, while POST_RESOURCE-CAROUSEL has only two parts.
 */
const val TEMPLATE_TYPE_INSERT_SINGLE_BANNER_DEFAULT = "INSERT_SINGLE-BANNER_DEFAULT"
const val TEMPLATE_TYPE_INSERT_BANNER_CAROUSEL_DEFAULT = "INSERT_BANNER-CAROUSEL_DEFAULT"
const val TEMPLATE_TYPE_INSERT_RESOURCE_LIST_DEFAULT = "INSERT_RESOURCE-LIST_DEFAULT"
const val TEMPLATE_TYPE_INSERT_RESOURCE_CAROUSEL_FEED = "INSERT_RESOURCE-CAROUSEL_FEED"
const val TEMPLATE_TYPE_POST_RESOURCE_CRAOUSAL = "POST_RESOURCE-CAROUSEL"
const val TEMPLATE_TYPE_POST_MEDIA_WITH_RESOURCE_DEFAULT = "POST_MEDIA-WITH-RESOURCE_DEFAULT"
const val TEMPLATE_TYPE_POST_MEDIA_ONLY_DEFAULT = "POST_MEDIA-ONLY_DEFAULT"
const val TEMPLATE_TYPE_INSERT_CATEGORY_CAROUSAL_DEFAULT = "INSERT_CATEGORY-CAROUSEL_DEFAULT"
const val TEMPLATE_TYPE_INSERT_BRAND_CAROUSEL_DEFAULT = "INSERT_BRAND-CAROUSEL_DEFAULT"
const val TEMPLATE_TYPE_INSERT_RESOURCE_ONLY_CATEGORY_DEFAULT =
    "INSERT_RESOURCE-ONLY_CATEGORY-DEFAULT"
const val TEMPLATE_TYPE_INSERT_BRAND_CAROUSEL_MEDIA_ONLY = "INSERT_BRAND-CAROUSEL_MEDIA-ONLY"
const val TEMPLATE_TYPE_INSERT_BRAND_CRAUSAL_RESOURCE_ONLY = "INSERT_BRAND-CAROUSEL_RESOURCE-ONLY"
const val TYPE_INSERT = "INSERT"
const val NEW_POSTS = "NEW_POSTS"
const val SEEN_POSTS_DIVIDER = "SEEN_POSTS_DIVIDER"
const val RECENT_POSTS = "RECENT_POSTS"
const val TOP_STORIES = "TOP_STORIES"
const val STORIES = "STORIES"
const val PRODUCT_CATEGORIES = "PRODUCT_CATEGORIES"
const val PRODUCTS_WITH_HORIZONTAL_LAYOUT = "PRODUCTS_WITH_HORIZONTAL_LAYOUT"
const val PRODUCTS_WITH_CATALOG_LAYOUT = "PRODUCTS_WITH_CATALOG_LAYOUT"
const val TYPE_POSTS = "POST"

/**
 * "TOP-STORIES" uses a hyphen while TOP_STORIES above is "TOP_STORIES" with an underscore, so the
 * two strings never compare equal.
 */
const val SUB_TYPE_TOP_STORY = "TOP-STORIES"
const val TYPE_STORY = "STORY"
const val POSTS = "POSTS"
const val SUB_TYPE_INTERNAL_SCROLL_STORIES = "INTERNAL_SCROLL-STORIES"
const val MEDIA_ONLY = "MEDIA_ONLY"
const val RESOURCE_ONLY = "RESOURCE_ONLY"
const val MEDIA_WITH_RESOURCES = "MEDIA_WITH_RESOURCES"
const val SHOW_ERROR_SCREEN = "SHOW_ERROR_SCREEN"

//Media Type
const val MEDIA_TYPE_IMAGE = "IMAGE"
const val MEDIA_TYPE_VIDEO = "VIDEO"
const val MEDIA_TYPE_GIF = "GIF"
/**
 * These hyphenated values are different strings from MEDIA_ONLY and MEDIA_WITH_RESOURCES above, so
 * the two forms are not interchangeable.
 */
const val MEDIA_ONLY_POST = "MEDIA-ONLY"
const val MEDIA_WITH_RESOURCES_FEED = "MEDIA-WITH-RESOURCES"

//Follow
const val FOLLOW = "follow"
const val NON_FOLLOWER = "non-follower"

//Like
const val LIKE = "like"
const val NOT_LIKED = "not-liked"


//propertyName
const val BRAND_THUMBNAIL = "BRAND_THUMBNAIL"
const val BRAND_COVER = "BRAND_COVER"
const val TYPE_CONTENT = "content"
const val TYPE_BRAND = "brand"
const val PRODUCT = "product"
const val PAGE = "page"
const val CATEGORY = "category"
const val STORY_TYPE = "story_type"
const val PAGE_POS = "page_pos"
const val Story_LIST = "story_list"
const val KEY_PAGE = "KEY_PAGE"

/**
 * Dividing by the Double 9.0 makes this a Double of about 1.7778, whereas 16 / 9 in Int arithmetic
 * would give 1.
 */
const val ASPECT_RATIO_16_9 = 16 / 9.0

/**
 * This is a Float of 0.8, folded at compile time, unlike the Double 16:9 ratio above.
 */
const val ASPECT_RATIO_4_5: Float = (4f/5f)
/**
 * These are string forms of ratios in width:height notation.
 */
const val ASPECT_RATIO_16_9_STR = "16:9"
const val ASPECT_RATIO_1_1_STR = "1:1"
const val IMAGE_FORMAT = "mobileProductListingImage"
/**
 * "cont+product" begins with the CONT value "cont", so a prefix check against CONT also matches
 * this value.
 */
const val CONT_PRODUCT: String = "cont+product"
const val CONT: String = "cont"

/*Collection View constants*/
const val FLEEK_MINI_PLP_SIZE = 8

const val EXPANSION_ANIMATION_DURATION = 300

const val SEEN_POST_THRESHOLD = 10
