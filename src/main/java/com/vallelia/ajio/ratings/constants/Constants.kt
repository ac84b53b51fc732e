/*
 * Holds the shared string keys, status labels, fragment tags, MIME types and numeric limits used
 * across the ratings and reviews screens. These are plain compile-time constants with no behavior,
 * so any key used as a bundle or payload field must match, character for character, the string the
 * reading side looks up.
 */
package com.vallelia.ajio.ratings.constants

const val PARTIALLY_APPROVED = "PARTIALLY APPROVED"
const val UNDER_MODERATION = "UNDER MODERATION"
const val RATING = "RATING"
const val RATING_SUBMITTED_TITLE = "ratingSubmittedTitle"
const val SOURCE_PAGE = "sourcePage"
const val MODE_TYPE = "MODE_TYPE"
const val QUESTION_KEY = "question"
const val QUESTIONS_KEY = "questions"
const val SHORTHAND_QUESTION = "shortHandQuestion"
const val BASE_PRODUCT_ID = "BASE_PRODUCT_ID"
const val SKU_ID = "skuId"
const val FETCH_SUBRATING_QUESTION = "fetchSubRatingQuestion"
/**
 * Day counts are kept as strings, not numbers; ODP, OLP and the default use 60, while PLP,
 * homepage, wishlist and the LP default use 15.
 */
const val LAST_X_DAYS_ORDERS_ODP_COUNT = "60"
const val LAST_X_DAYS_ORDERS_PLP_COUNT = "15"
const val LAST_X_DAYS_ORDERS_OLP_COUNT = "60"
const val LAST_X_DAYS_ORDERS_HOMEPAGE_COUNT = "15"
const val LAST_X_DAYS_ORDERS_WISHLIST_COUNT = "15"
const val LAST_X_DAYS_ORDERS_DEFAULT_COUNT = "60"
const val LAST_X_DAYS_ORDERS_DEFAULT_COUNT_LP = "15"
const val LAST_X_DAYS_UNRATED_ORDERS = "lastXdaysOrders"
const val PROGRESS_BAR_UPDATE = "PROGRESS_BAR_UPDATE"
const val RATINGS_MODEL = "RATINGS_MODEL"
const val FETCH_RATING = "fetchAggRating"
const val APPROVED = "APPROVED"
const val REJECTED = "REJECTED"
/**
 * An Int, unlike the string day counts above.
 */
const val REVIEW_TEXT_LENGTH = 500
const val TAG_RATING_BOTTOM_SHEET = "RatingBottomSheetFragment"
const val TAG_RATING_FEEDBACK_BOTTOM_SHEET = "RatingFeedbackFragment"
const val TAG_SORT_FILTER_RATING_BOTTOM_SHEET = "SortFilterRatingsFragment"
const val OPTION_CODE = "optionCode"
const val MIME_TYPE_JPG = "image/jpg"
const val MIME_TYPE_PNG = "image/png"
const val MIME_TYPE_JPEG = "image/jpeg"
const val REVIEWS_IMAGE_FOLDER_NAME = "/ReviewsImg"
/**
 * A Double, so the limit can be fractional, as in 1.5.
 */
const val REVIEW_IMAGE_DEFAULT_THRESHOLD_SIZE = 1.5
const val REVIEWS_IMAGE_LIST_SIZE = 5
const val WIDGET_RATED_TITLE_MSG = "widgetAllProductsRatedTitleMsg"
const val WIDGET_RATED_THANKS_MSG = "widgetAllProductRatedThanksMsg"
const val MAX_ITEMS = "maxItems"
const val REVIEW_ID = "reviewId"
const val REVIEW_TEXT = "reviewText"
const val REVIEW_IMAGE_ID = "imageId"
const val REVIEWER_NAME = "name"
