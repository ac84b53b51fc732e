package com.vallelia.ajio.services.data.Order

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.vallelia.ajio.services.data.ratings.UserReviewModel
import java.io.Serializable

/**
 * The user's rating of one product of an order: the stars, the answers to the sub-rating
 * questions (with the questions asked) and the written review.
 */
@Keep
data class Rating(
    @SerializedName("skuId")
    var skuId: String? = null,
    @SerializedName("baseProductId")
    var baseProductId: String? = null,
    @SerializedName("rating")
    var rating: Float? = null,
    @SerializedName("userSubRatings")
    var userSubRatings: ArrayList<UserSubRating>? = null,
    @SerializedName("questionResponse")
    var questionResponse: QuestionResponse? = null,
    @SerializedName("review")
    var review: UserReviewModel? = null
) : Serializable
