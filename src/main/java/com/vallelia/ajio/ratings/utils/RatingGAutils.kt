package com.vallelia.ajio.ratings.utils

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager

/**
 * Analytics events of ratings and reviews: on the product details page (the reviews widget, the
 * sub-ratings, marking a review helpful) and on the order details page (rating a bought product,
 * its photos). Each goes out as a custom event with the order, the product and its brick.
 */
object RatingGAutils {

    /** The custom dimension that carries a product's rating as "average|count". */
    const val DIMENSION_11 = "dimension11"

    private const val EC_RATING_PDP = "product details interactions"
    private const val EC_RATING_ORDER = "order detail interaction"
    private const val EN_RATING_PDP = "product_details_interactions"
    private const val EN_RATING_ORDER = "order_detail_interaction"

    /** A ratings and reviews action on the product details page. */
    @JvmStatic
    fun pushReviewEventPDP(
        eventAction: String?,
        eventLabel: String?,
        orderId: String? = null,
        productCode: String? = null,
        productName: String? = null,
        brickCode: String? = null
    ) {
        push(EC_RATING_PDP, "ratings - $eventAction", eventLabel, EN_RATING_PDP,
            orderId, productCode, productName, brickCode)
    }

    /** The product's rating was shown on its details page or card; [rating] is "average|count". */
    @JvmStatic
    fun pushUserRatingShownEvent(
        rating: String?,
        orderId: String?,
        productCode: String?,
        productName: String?,
        brickName: String?
    ) {
        push(EC_RATING_PDP, "ratings shown", rating, EN_RATING_PDP,
            orderId, productCode, productName, brickName)
    }

    /** The rating is shown on the details page. */
    @JvmStatic
    fun isRatingShownInPDP() {
        push(EC_RATING_PDP, "ratings shown", "pdp", EN_RATING_PDP, null, null, null, null)
    }

    /** A sub-rating ([subRating], with its most chosen answer [subTitle]) was seen. */
    @JvmStatic
    fun pushUserViewSubRatingEvent(
        subRating: String?,
        subTitle: String?,
        orderId: String?,
        productCode: String?,
        productName: String?,
        brick: String?
    ) {
        val category = if (orderId == null) EC_RATING_PDP else EC_RATING_ORDER
        val name = if (orderId == null) EN_RATING_PDP else EN_RATING_ORDER
        push(category, "sub rating viewed", "$subRating - $subTitle", name,
            orderId, productCode, productName, brick)
    }

    /**
     * The product page's sub-ratings were shown: one event per sub-rating that has a title and a
     * most chosen answer.
     */
    @JvmStatic
    fun logGAForSubrating(
        subRatings: List<com.vallelia.ajio.services.data.ratings.SubRatings>?,
        pdpInfoProvider: com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
    ) {
        for (subRating in subRatings.orEmpty()) {
            val heading = subRating.productAttribute
            val subHeading = com.vallelia.ajio.utility.AppUtils.instance.getHighestAttribute(subRating.attributeRatings)
            if (!heading.isNullOrEmpty() && !subHeading.isNullOrEmpty()) {
                pushUserViewSubRatingEvent(heading, subHeading, null, pdpInfoProvider.product?.code,
                    pdpInfoProvider.product?.name, pdpInfoProvider.product?.brickName)
            }
        }
    }

    /** The rating box of a bought product was seen on the order details page. */
    @JvmStatic
    fun pushUserSeesReviewOnOrderDetailsScreen(
        orderId: String?,
        productCode: String?,
        brandName: String?,
        brick: String?
    ) {
        push(EC_RATING_ORDER, "rate product seen", brandName, EN_RATING_ORDER,
            orderId, productCode, brandName, brick)
    }

    /** The user chose to edit the feedback already given on a bought product. */
    @JvmStatic
    fun pushEditFeedbackEvent(orderId: String?, productCode: String?, brandName: String?, brick: String?) {
        push(EC_RATING_ORDER, "edit feedback", brandName, EN_RATING_ORDER,
            orderId, productCode, brandName, brick)
    }

    /** The user tapped "upload a photo" while reviewing a bought product. */
    @JvmStatic
    fun pushUserClicksUploadAPhotoButton(orderId: String?, productCode: String?, brandName: String?, brick: String?) {
        push(EC_RATING_ORDER, "upload a photo clicked", brandName, EN_RATING_ORDER,
            orderId, productCode, brandName, brick)
    }

    /** The user picked a photo from the gallery for a review. */
    @JvmStatic
    fun pushUserSelectPhotoFromGallery(orderId: String?, productCode: String?, brandName: String?, brick: String?) {
        push(EC_RATING_ORDER, "photo selected from gallery", brandName, EN_RATING_ORDER,
            orderId, productCode, brandName, brick)
    }

    private fun push(
        category: String,
        action: String,
        label: String?,
        eventName: String,
        orderId: String?,
        productCode: String?,
        productName: String?,
        brick: String?
    ) {
        val manager = AnalyticsManager.getInstance()
        val bundle = Bundle().apply {
            putString("order_id", orderId ?: "")
            putString("product_id", productCode ?: "")
            putString("product_name", productName ?: "")
            putString("product_brick", brick ?: "")
        }
        manager.newCustomEventsRevamp.newPushCustomEvent(
            category, action, label ?: "", eventName,
            manager.getCurrentScreenName(), manager.screenType,
            manager.previousScreenName, bundle, manager.previousScreenType
        )
    }
}
