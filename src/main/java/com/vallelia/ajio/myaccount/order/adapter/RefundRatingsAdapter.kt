/*
 * Each refund line item gets a row whose holder builds a product name, a five-star bar and an edit
 * link in code. onBindViewHolder finds the row's Rating by product code and sets the bar up in one
 * of two states. An unrated row takes input, and a star change goes to ratingsClickListener as a
 * model built by createRatingsModel. A rated row is locked, and its edit link passes the row's
 * data to MultiActionClickListener.
 */
package com.vallelia.ajio.myaccount.order.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.ratings.EditFeedbackClickListener
import com.vallelia.ajio.ratings.RatingsClickListener
import com.vallelia.ajio.ratings.utils.RatingsReviewUtils
import com.vallelia.ajio.services.data.Order.OrderDetailLineItem
import com.vallelia.ajio.services.data.Order.Rating
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.ratings.RatingsModel
import com.vallelia.ajio.services.data.ratings.SourcePage
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.willy.ratingbar.ScaleRatingBar
import unnamed.MultiActionClickListener

/**
 * The ratings of a refund's products: one row per line item with its name and stars. An item not
 * yet rated takes a rating by tapping the stars ([ratingsClickListener]); a rated one shows its
 * stars read-only with an "edit feedback" link ([feedbackListener]). A line's rating is the one
 * whose skuId or baseProductId is its product's code.
 */
class RefundRatingsAdapter(
    private val lineItems: List<OrderDetailLineItem>,
    private val ratings: List<Rating>?,
    val ratingsClickListener: RatingsClickListener<RatingsModel>,
    val feedbackListener: EditFeedbackClickListener<RatingsModel>
) : RecyclerView.Adapter<RefundRatingsAdapter.RefundRatingsViewHolder>() {

    /**
     * The ratings list is only searched, so the row count follows the line items alone.
     */
    override fun getItemCount(): Int = lineItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundRatingsViewHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The row is built in code, so it is given RecyclerView layout params: full width and
            // as tall as its content.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return RefundRatingsViewHolder(row)
    }

    override fun onBindViewHolder(holder: RefundRatingsViewHolder, position: Int) {
        val lineItem = lineItems[position]
        val product = lineItem.entry?.product
        // The first rating matching either id wins. A null ratings list, or no match, leaves
        // rating null, and the row is then treated as unrated.
        val rating = ratings?.firstOrNull { it.skuId == product?.code || it.baseProductId == product?.code }
        holder.productName.text = product?.name.orEmpty()
        // A missing rating or a stored 0 both give 0f, which picks the input branch below. A
        // stored 3f picks the read-only branch.
        val score = rating?.rating ?: 0f
        // A recycled holder still carries the listener of the line item it last showed. It is
        // removed before the score is set, so setting this row's score cannot reach it.
        holder.ratingBar.setOnRatingChangeListener(null)
        holder.ratingBar.rating = score
        if (score == 0f) {
            holder.ratingBar.setIsIndicator(false)
            holder.editFeedback.visibility = View.GONE
            // Only a user's change to a non-zero value is reported. The model gets a null rating
            // item, so its sub-ratings, base product id and questions are null.
            holder.ratingBar.setOnRatingChangeListener { _, newRating, fromUser ->
                if (fromUser && newRating != 0f) {
                    ratingsClickListener.onRatingsClicked(RefundRatingsViewHolder.createRatingsModel(product, newRating, null), newRating)
                }
            }
        } else {
            // As an indicator the bar only displays the stored score and takes no touches.
            holder.ratingBar.setIsIndicator(true)
            holder.editFeedback.visibility = View.VISIBLE
            // The edit link passes case 4 of the shared click listener the holder, this line item,
            // its matched rating and this adapter.
            holder.editFeedback.setOnClickListener(MultiActionClickListener(4, holder, lineItem, rating, this))
        }
    }

    class RefundRatingsViewHolder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
        val productName: TextView = TextView(row.context)
        val ratingBar: ScaleRatingBar = ScaleRatingBar(row.context)
        val editFeedback: TextView = TextView(row.context)

        init {
            // The bar has five whole stars. Clearing is off, so tapping the current star cannot
            // drop it back to 0, which the change listener above would ignore.
            ratingBar.setNumStars(5)
            ratingBar.setStepSize(1f)
            ratingBar.setClearRatingEnabled(false)
            ratingBar.setEmptyDrawableRes(R.drawable.empty_star)
            ratingBar.setFilledDrawableRes(R.drawable.gold_star)
            editFeedback.text = UiUtils.getString(R.string.rating_edit_feedback)
            row.addView(productName)
            row.addView(ratingBar)
            row.addView(editFeedback)
        }

        /**
         * createRatingsModel fills the brand, name, image and code from the product when one is
         * given. It takes the sub-ratings, base id, questions and review from ratingItem, so a
         * null item leaves those fields empty.
         */
        companion object {
            /** The rating of [product] as the rating and feedback screens take it, from the order details page. */
            @JvmStatic
            fun createRatingsModel(product: Product?, rating: Float, ratingItem: Rating?): RatingsModel = RatingsModel(
                product?.brandName,
                product?.name,
                Utility.getProductImageUrl(product),
                rating,
                product?.code,
                SourcePage.ORDER_DETAILS.name,
                ratingItem?.userSubRatings,
                null,
                product?.brickCategory,
                ratingItem?.baseProductId,
                ratingItem?.questionResponse?.questions,
                reviewModel = RatingsReviewUtils.getReviewModel(ratingItem?.review),
            )
        }
    }
}
