/*
 * Fills the product page's rating-and-review card from the rating data held by PDPInfoProvider.
 * bindView stores the item view, and setRatingView must run after it because every widget is
 * looked up from that stored view on each call. setRatingView either shows the rating summary or a
 * no-rating message, uses getHighestRating to pick which star-percentage labels
 * applyHighlightStyle emphasises, and shows either the customer-word summary or the full breakdown
 * depending on sub-ratings. It then attaches click listeners built with this holder.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.graphics.Typeface
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.ratings.adapter.CustomerOpinionAdapter
import com.vallelia.ajio.ratings.adapter.CustomerWordAdapter
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.ratings.RatingsResponse
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import unnamed.ChoiceClickListener
import unnamed.RatingButtonClickListener

/**
 * The provider is read on every setRatingView call, so the card reflects whatever ratingInfo and
 * product it holds at that moment.
 */
class RatingAndReviewHolder(
    val pdpInfoProvider: PDPInfoProvider,
    val rateReviewClickListener: RateReviewClickListener
) : EpoxyHolder() {

    /**
     * Assigned only in bindView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parentView: View

    override fun bindView(itemView: View) {
        parentView = itemView
    }

    /**
     * Returns the largest of the five star percentages after AppUtils.getPercentage conversion,
     * with index 0 holding the 1-star value and index 4 the 5-star value. The loop starts from
     * index 0 and keeps any larger value, so 5, 3, 10, 30 and 52 give 52.
     */
    fun getHighestRating(ratingResponse: RatingsResponse): Int {
        val ratingList = arrayOfNulls<Int>(5)

        ratingList[0] = AppUtils.instance.getPercentage(ratingResponse.aggregateRating?.percentage1StarRatings)
        ratingList[1] = AppUtils.instance.getPercentage(ratingResponse.aggregateRating?.percentage2StarRatings)
        ratingList[2] = AppUtils.instance.getPercentage(ratingResponse.aggregateRating?.percentage3StarRatings)
        ratingList[3] = AppUtils.instance.getPercentage(ratingResponse.aggregateRating?.percentage4StarRatings)
        ratingList[4] = AppUtils.instance.getPercentage(ratingResponse.aggregateRating?.percentage5StarRatings)

        var heighestRating = ratingList[0]!!

        for (rating in ratingList) {
            if (rating!! > heighestRating) heighestRating = rating
        }
        return heighestRating
    }

    companion object {
        /**
         * Uses a colour resolved from the application context rather than the view's own, and
         * makes the label bold while keeping its current typeface family.
         */
        private fun applyHighlightStyle(view: AjioTextView) {
            view.setTextColor(ContextCompat.getColor(AJIOApplication.getContext(),R.color.color_202020))
            view.setTypeface(view.typeface, Typeface.BOLD)
        }
    }

    /**
     * Repeats every lookup and assignment on each call, so calling it again refreshes the card
     * from the provider's current data.
     */
    fun setRatingView() {
        val ratingInfo = pdpInfoProvider.ratingInfo
        val ratingValue = parentView.findViewById<AjioTextView>(R.id.rating_value)
        val ratingStar = parentView.findViewById<AjioImageView>(R.id.rating_star)
        val ratingCount = parentView.findViewById<AjioTextView>(R.id.rating_count)
        val ratingContainer = parentView.findViewById<View>(R.id.rating_container)
        val noRatingMsg = parentView.findViewById<AjioTextView>(R.id.no_review_msg)

        val ratingViewHandle = parentView.findViewById<AjioTextView>(R.id.view_handle)

        val ratingProgress5 = parentView.findViewById<ProgressBar>(R.id.rating_progress_5)
        val ratingProgress4 = parentView.findViewById<ProgressBar>(R.id.rating_progress_4)
        val ratingProgress3 = parentView.findViewById<ProgressBar>(R.id.rating_progress_3)
        val ratingProgress2 = parentView.findViewById<ProgressBar>(R.id.rating_progress_2)
        val ratingProgress1 = parentView.findViewById<ProgressBar>(R.id.rating_progress_1)

        val ratingTv1 = parentView.findViewById<AjioTextView>(R.id.rating_perc_1)
        val ratingTv2 = parentView.findViewById<AjioTextView>(R.id.rating_perc_2)
        val ratingTv3 = parentView.findViewById<AjioTextView>(R.id.rating_perc_3)
        val ratingTv4 = parentView.findViewById<AjioTextView>(R.id.rating_perc_4)
        val ratingTv5 = parentView.findViewById<AjioTextView>(R.id.rating_perc_5)

        val allRatingDetailContainer = parentView.findViewById<View>(R.id.all_rating_container)
        val customerWordDetailContainer = parentView.findViewById<View>(R.id.sub_rating_summary)
        val customerWordsRecyclerView = parentView.findViewById<RecyclerView>(R.id.customer_words_rv)
        val rateProductButton = parentView.findViewById<AjioTextView>(R.id.btn_rate_product)
        val calculationInfoBtn = parentView.findViewById<View>(R.id.btn_calculation_info)
        val customerOpinionRecyclerView = parentView.findViewById<RecyclerView>(R.id.customer_opinion_rv)
        val moreContainer = parentView.findViewById<View>(R.id.more_container)

        // A missing rating object, aggregate or average all fall back to 0.0, which sends the card
        // to the no-rating branch.
        val averageRating = ratingInfo?.aggregateRating?.averageRating ?: 0.0

        // An average of 0 counts as no ratings even when ratingInfo exists.
        if (ratingInfo != null && averageRating > 0) {
            ratingContainer.visibility = View.VISIBLE
            noRatingMsg.visibility = View.GONE

            // The boundary is inclusive: 3.0 gets the normal star and 2.9 gets the negative-rating
            // icon.
            if (averageRating >= 3) {
                ratingStar.setImageResource(R.drawable.ic_ratings_star)
            } else {
                ratingStar.setImageResource(R.drawable.ic_negative_rating)
            }

            // The average and count appear as their plain toString forms, with no rounding or
            // number formatting.
            ratingValue.text = ratingInfo.aggregateRating?.averageRating.toString()
            ratingCount.text = ratingInfo.aggregateRating?.numUserRatings.toString() + " Ratings"

            val highestRating = getHighestRating(ratingInfo)

            // Each label is compared through the same getPercentage conversion that
            // getHighestRating used, so every star whose value equals the highest is emphasised
            // and a tie such as 40 and 40 highlights both. The label text itself is the
            // unconverted percentage field.
            if (highestRating == AppUtils.instance.getPercentage(ratingInfo.aggregateRating?.percentage1StarRatings)) {
                ratingTv1.text = ratingInfo.aggregateRating?.percentage1StarRatings?.toString()
                applyHighlightStyle(ratingTv1)
            } else {
                ratingTv1.text = ratingInfo.aggregateRating?.percentage1StarRatings?.toString()
            }

            if (highestRating == AppUtils.instance.getPercentage(ratingInfo.aggregateRating?.percentage2StarRatings)) {
                ratingTv2.text = ratingInfo.aggregateRating?.percentage2StarRatings?.toString()
                applyHighlightStyle(ratingTv2)
            } else {
                ratingTv2.text = ratingInfo.aggregateRating?.percentage2StarRatings?.toString()
            }

            if (highestRating == AppUtils.instance.getPercentage(ratingInfo.aggregateRating?.percentage3StarRatings)) {
                ratingTv3.text = ratingInfo.aggregateRating?.percentage3StarRatings?.toString()
                applyHighlightStyle(ratingTv3)
            } else {
                ratingTv3.text = ratingInfo.aggregateRating?.percentage3StarRatings?.toString()
            }

            if (highestRating == AppUtils.instance.getPercentage(ratingInfo.aggregateRating?.percentage4StarRatings)) {
                ratingTv4.text = ratingInfo.aggregateRating?.percentage4StarRatings?.toString()
                applyHighlightStyle(ratingTv4)
            } else {
                ratingTv4.text = ratingInfo.aggregateRating?.percentage4StarRatings?.toString()
            }

            if (highestRating == AppUtils.instance.getPercentage(ratingInfo.aggregateRating?.percentage5StarRatings)) {
                ratingTv5.text = ratingInfo.aggregateRating?.percentage5StarRatings?.toString()
                applyHighlightStyle(ratingTv5)
            } else {
                ratingTv5.text = ratingInfo.aggregateRating?.percentage5StarRatings?.toString()
            }

            // The bars take the converted integer values, so a 5-star share converting to 52 sets
            // progress to 52.
            ratingProgress1.progress = AppUtils.instance.getPercentage(ratingInfo.aggregateRating?.percentage1StarRatings)
            ratingProgress2.progress = AppUtils.instance.getPercentage(ratingInfo.aggregateRating?.percentage2StarRatings)
            ratingProgress3.progress = AppUtils.instance.getPercentage(ratingInfo.aggregateRating?.percentage3StarRatings)
            ratingProgress4.progress = AppUtils.instance.getPercentage(ratingInfo.aggregateRating?.percentage4StarRatings)
            ratingProgress5.progress = AppUtils.instance.getPercentage(ratingInfo.aggregateRating?.percentage5StarRatings)

            // When there is at least one sub-rating, the compact customer-word summary and the
            // view handle are shown and the full breakdown is hidden. The handle's listener below
            // is given these containers.
            if (ratingInfo.subRatings != null && ratingInfo.subRatings!!.isNotEmpty()) {
                ratingViewHandle.visibility = View.VISIBLE
                customerWordDetailContainer.visibility = View.VISIBLE
                allRatingDetailContainer.visibility = View.GONE
                customerWordsRecyclerView.layoutManager = LinearLayoutManager(parentView.context, RecyclerView.VERTICAL, false)
                customerWordsRecyclerView.adapter = ratingInfo.subRatings?.let { CustomerWordAdapter(it) }
                // An analytics event is sent for each sub-rating every time this method runs. A
                // sub-rating is skipped when its attribute name, or the highest attribute AppUtils
                // finds for it, is null or empty, and the product code, name and brick name are
                // passed as the provider currently holds them.
                if (!ratingInfo.subRatings.isNullOrEmpty()) {
                    for (subRatings in ratingInfo.subRatings!!) {
                        val heading = subRatings.productAttribute
                        val subHeading = AppUtils.instance.getHighestAttribute(subRatings.attributeRatings)
                        if (!heading.isNullOrEmpty() && !subHeading.isNullOrEmpty())
                            RatingGAutils.pushUserViewSubRatingEvent(heading, subHeading, null, pdpInfoProvider.product?.code, pdpInfoProvider.product?.name, pdpInfoProvider.product?.brickName)
                    }
                }
            } else {
                // Without sub-ratings, only the full breakdown is shown; the handle and the more
                // container are hidden.
                customerWordDetailContainer.visibility = View.GONE
                allRatingDetailContainer.visibility = View.VISIBLE
                ratingViewHandle.visibility = View.GONE
                moreContainer.visibility = View.GONE
            }

        } else {
            // Reached when ratingInfo is null or the average is not above 0. The message wording
            // depends on the same online-and-config check that controls the rate button.
            noRatingMsg.visibility = View.VISIBLE
            if (UserInformation.getInstance(AJIOApplication.getContext()).isUserOnline && ConfigUtils.isPDPrateCollectionEnabled()) {
                noRatingMsg.text = AJIOApplication.getContext().getString(R.string.no_rating_message)
            } else {
                noRatingMsg.text = AJIOApplication.getContext().getString(R.string.no_rating_message_not_logged_in)
            }
            // The breakdown and customer-word containers keep whatever visibility they already
            // had; only the summary container and the handle are hidden here.
            ratingContainer.visibility = View.GONE
            ratingViewHandle.visibility = View.GONE
        }

        // Depends only on the user being online and rate collection being enabled, not on whether
        // any ratings exist.
        if (UserInformation.getInstance(AJIOApplication.getContext()).isUserOnline && ConfigUtils.isPDPrateCollectionEnabled()) {
            rateProductButton.visibility = View.VISIBLE
        } else {
            rateProductButton.visibility = View.GONE
        }

        // Runs in both branches; when there are no sub-ratings the adapter is set to null.
        customerOpinionRecyclerView.layoutManager = LinearLayoutManager(parentView.context, RecyclerView.VERTICAL, false)
        customerOpinionRecyclerView.adapter = ratingInfo?.subRatings?.let { CustomerOpinionAdapter(it) }

        // New listeners replace the earlier ones on each call. Each listener is built with this
        // holder and an integer argument, and the handle's listener also receives the containers
        // it is built around.
        ratingViewHandle.setOnClickListener(ChoiceClickListener(this, moreContainer, ratingViewHandle, allRatingDetailContainer, customerWordDetailContainer, 2));
        rateProductButton.setOnClickListener(RatingButtonClickListener(this, 0));
        calculationInfoBtn.setOnClickListener(RatingButtonClickListener(this, 1));

    }

}
