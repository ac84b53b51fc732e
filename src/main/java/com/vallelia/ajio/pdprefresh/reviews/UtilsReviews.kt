package com.vallelia.ajio.pdprefresh.reviews

import android.graphics.Typeface
import android.view.View
import android.widget.ProgressBar
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.databinding.PdpRatingReviewParentBinding
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.ratings.adapter.CustomerOpinionAdapter
import com.vallelia.ajio.ratings.adapter.CustomerWordAdapter
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.services.data.ratings.UserReviewModel
import com.vallelia.ajio.services.data.reviewRatings.ImageMap
import com.vallelia.ajio.services.data.reviewRatings.ProductReview
import com.vallelia.ajio.services.data.reviewRatings.Thumbnail
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.ConfigUtils
import unnamed.ClickRouter
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Helpers of the product page's ratings and reviews: the ratings block, the review photos, the
 * option code the reviews are asked for, and the texts and colours of a review card.
 */
object UtilsReviews {

    /** The option (colour variant) whose reviews the page shows; the product code without one. */
    @JvmStatic
    fun getOptionCode(pdpInfoProvider: PDPInfoProvider?): String? =
        pdpInfoProvider?.baseOptionsOption?.code ?: pdpInfoProvider?.productCode

    /** The urls of a review's thumbnails, leaving out those without one. */
    @JvmStatic
    fun getThumbnails(thumbnails: List<Thumbnail>?): MutableList<String> =
        thumbnails.orEmpty().mapNotNull { it.imageUrl?.takeIf { url -> url.isNotEmpty() } }.toMutableList()

    /** The thumbnail urls of every photo review of the product, in the order the service sent them. */
    @JvmStatic
    fun getThumbnailArray(pdpInfoProvider: PDPInfoProvider?): List<String> {
        val imageReview = pdpInfoProvider?.ratingInfo?.imageReview ?: return emptyList()
        val reviews = imageReview.productReviewImages?.takeIf { it.isNotEmpty() } ?: imageReview.productReviews
        return reviews.orEmpty().flatMap { getThumbnails(it.imageMap?.thumbnail) }
    }

    /**
     * One entry per photo: each review is repeated for each of its thumbnails, carrying only that
     * thumbnail, so a photo viewer can page through photos while showing their reviews.
     */
    @JvmStatic
    fun getCustomerSinglePhotoData(reviews: List<ProductReview?>): List<ProductReview> {
        val photos = ArrayList<ProductReview>()
        for (review in reviews) {
            if (review == null) continue
            for (thumbnail in review.imageMap?.thumbnail.orEmpty()) {
                val imageMap = (review.imageMap ?: ImageMap()).copy(thumbnail = arrayListOf(thumbnail))
                photos.add(review.copy(imageMap = imageMap))
            }
        }
        return photos
    }

    /**
     * The review as the rating screens keep it (its id, text and its photos' large urls, or the
     * thumbnails' without them); null for a review without an id.
     */
    @JvmStatic
    fun getUserReviewFromProductReview(productReview: ProductReview): UserReviewModel? {
        val reviewId = productReview.reviewId ?: return null
        val large = productReview.imageMap?.largeSize.orEmpty().mapNotNull { it.imageUrl?.takeIf { url -> url.isNotEmpty() } }
        val images = large.ifEmpty { getThumbnails(productReview.imageMap?.thumbnail) }
        return UserReviewModel(reviewId.toString(), productReview.reviewText, images)
    }

    /** How many found a review helpful: as it is below 1,000, else in thousands (1.2K). */
    @JvmStatic
    fun getLikesCount(likes: Int): String {
        if (likes < 1000) return likes.toString()
        val thousands = (likes / 100) / 10.0
        return if (thousands % 1.0 == 0.0) "${thousands.toInt()}K" else "${thousands}K"
    }

    /** When a review was written, from its time in epoch milliseconds: "just now", "3 days ago"... */
    @JvmStatic
    fun calculateHumanFriendlyTimeAgo(createdTime: Long): String {
        if (createdTime <= 0L) return ""
        val elapsed = System.currentTimeMillis() - createdTime
        if (elapsed < TimeUnit.MINUTES.toMillis(1)) return "just now"
        val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsed)
        val hours = TimeUnit.MILLISECONDS.toHours(elapsed)
        val days = TimeUnit.MILLISECONDS.toDays(elapsed)
        return when {
            minutes < 60 -> ago(minutes, "minute")
            hours < 24 -> ago(hours, "hour")
            days < 7 -> ago(days, "day")
            days < 30 -> ago(days / 7, "week")
            days < 365 -> ago(days / 30, "month")
            else -> ago(days / 365, "year")
        }
    }

    private fun ago(count: Long, unit: String): String =
        if (count == 1L) "1 $unit ago" else "$count ${unit}s ago"

    /** The background of a review's star badge: green for good ratings, amber for middling, red for poor. */
    @JvmStatic
    fun handleAggregateRatingsBackground(rating: Double): Color = when {
        rating >= 4 -> Color(0xFF1A8A5A)
        rating >= 3 -> Color(0xFF72B043)
        rating >= 2 -> Color(0xFFF0A30A)
        else -> Color(0xFFD9534F)
    }

    /**
     * Switches the ratings block between its summary (per-attribute words) and its full breakdown
     * (star bars and opinions); collapse shows the summary whatever was shown before.
     */
    @JvmStatic
    fun toggleRatingViews(
        moreContainer: View,
        viewHandle: AjioTextView,
        allRatingContainer: View,
        subRatingSummary: View,
        collapse: Boolean
    ) {
        if (collapse || moreContainer.visibility == View.VISIBLE) {
            viewHandle.text = viewHandle.context.getText(R.string.view_more)
            moreContainer.visibility = View.GONE
            subRatingSummary.visibility = View.VISIBLE
            allRatingContainer.visibility = View.GONE
        } else {
            viewHandle.text = viewHandle.context.getText(R.string.view_less)
            moreContainer.visibility = View.VISIBLE
            subRatingSummary.visibility = View.GONE
            allRatingContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the ratings block from the product's ratings: the average, its star and count, the
     * share of each star (the largest share in bold), the per-attribute summary and opinions, or
     * the no-rating message; and the rate button for a signed-in user where rating is enabled.
     */
    @JvmStatic
    fun setRatingView(
        pdpInfoProvider: PDPInfoProvider,
        binding: PdpRatingReviewParentBinding,
        rateReviewClickListener: RateReviewClickListener
    ) {
        val context = binding.root.context
        val ratingInfo = pdpInfoProvider.ratingInfo
        val aggregate = ratingInfo?.aggregateRating
        val averageRating = aggregate?.averageRating ?: 0.0
        val canRate = UserInformation.getInstance(AJIOApplication.getContext()).isUserOnline &&
                ConfigUtils.isPDPrateCollectionEnabled()

        if (ratingInfo != null && averageRating > 0) {
            binding.ratingContainer.visibility = View.VISIBLE
            binding.noReviewMsg.visibility = View.GONE
            binding.ratingStar.setImageResource(
                if (averageRating >= 3) R.drawable.ic_ratings_star else R.drawable.ic_negative_rating
            )
            binding.ratingValue.text = averageRating.toString()
            binding.ratingCount.text = "${aggregate?.numUserRatings ?: 0} Ratings"

            val shares = listOf(
                aggregate?.percentage1StarRatings, aggregate?.percentage2StarRatings,
                aggregate?.percentage3StarRatings, aggregate?.percentage4StarRatings,
                aggregate?.percentage5StarRatings
            ).map { (it ?: 0.0).roundToInt() }
            val highest = shares.maxOrNull() ?: 0
            val bars = listOf(binding.ratingProgress1, binding.ratingProgress2, binding.ratingProgress3,
                binding.ratingProgress4, binding.ratingProgress5)
            val labels = listOf(binding.ratingPerc1, binding.ratingPerc2, binding.ratingPerc3,
                binding.ratingPerc4, binding.ratingPerc5)
            for (i in shares.indices) {
                setShare(bars[i], labels[i], shares[i], shares[i] == highest)
            }

            val subRatings = ratingInfo.subRatings
            if (!subRatings.isNullOrEmpty()) {
                binding.viewHandle.visibility = View.VISIBLE
                binding.customerWordsRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                binding.customerWordsRv.adapter = CustomerWordAdapter(subRatings)
                toggleRatingViews(binding.moreContainer, binding.viewHandle, binding.allRatingContainer,
                    binding.subRatingSummary, true)
            } else {
                binding.subRatingSummary.visibility = View.GONE
                binding.allRatingContainer.visibility = View.VISIBLE
                binding.viewHandle.visibility = View.GONE
                binding.moreContainer.visibility = View.GONE
            }
        } else {
            binding.noReviewMsg.visibility = View.VISIBLE
            binding.noReviewMsg.text = context.getString(
                if (canRate) R.string.no_rating_message else R.string.no_rating_message_not_logged_in
            )
            binding.ratingContainer.visibility = View.GONE
            binding.viewHandle.visibility = View.GONE
            binding.subRatingSummary.visibility = View.GONE
            binding.allRatingContainer.visibility = View.GONE
            binding.moreContainer.visibility = View.GONE
        }

        binding.btnRateProduct.visibility = if (canRate) View.VISIBLE else View.GONE
        binding.customerOpinionRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.customerOpinionRv.adapter = ratingInfo?.subRatings?.let { CustomerOpinionAdapter(it) }

        binding.viewHandle.setOnClickListener(ClickRouter(binding, 9))
        binding.btnCalculationInfo.setOnClickListener(ClickRouter(rateReviewClickListener, 10))
        binding.btnRateProduct.setOnClickListener { rateReviewClickListener.onRateAProductButton() }
    }

    private fun setShare(bar: ProgressBar, label: AjioTextView, share: Int, isHighest: Boolean) {
        bar.progress = share
        label.text = "$share%"
        if (isHighest) {
            label.setTextColor(ContextCompat.getColor(label.context, R.color.color_202020))
            label.setTypeface(label.typeface, Typeface.BOLD)
        }
    }
}
