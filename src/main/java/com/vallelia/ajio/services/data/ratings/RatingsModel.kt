package com.vallelia.ajio.services.data.ratings

import android.os.Parcelable
import com.vallelia.ajio.services.data.Order.Question
import com.vallelia.ajio.services.data.Order.UserSubRating
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * What the rating sheet needs to rate one product: the product (brand, name, image, sku, brick),
 * the rating given so far, the screen it was opened from (a SourcePage name), the order it belongs
 * to, the sub-ratings and questions already answered and the written review.
 */
@Parcelize
data class RatingsModel(
    var brandName: String?,
    var productName: String?,
    var imageUrl: String?,
    var rating: Float?,
    var skuId: String?,
    var sourcePage: String?,
    var userSubRatings: @RawValue List<UserSubRating>? = null,
    var orderId: String? = null,
    var productBrick: String? = null,
    var baseProductId: String? = null,
    var questions: @RawValue List<Question>? = null,
    var reviewModel: @RawValue ReviewModel? = null
) : Parcelable
