/*
 * Builds the purchase rating cards, or a single summary card when ratedImageUrls is passed. The
 * mode is fixed at construction: isCompleted depends only on whether ratedImageUrls is non-null,
 * and getItemViewType, onCreateViewHolder and getItemCount all follow that one switch. To change
 * mode, a caller builds a new adapter. Each rate card reports a star given by the user to
 * clickListener, with the item and its current adapter position. The summary card hands its URLs
 * to a nested horizontal image list.
 */
package com.vallelia.ajio.home.landingpage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView
import com.vallelia.ajio.ratings.HomePageRatingsClickListener
import com.vallelia.ajio.services.data.Home.UserUnratedItem
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityForEditRating
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.willy.ratingbar.ScaleRatingBar
import unnamed.ClickDispatcher2
import java.util.ArrayList

/**
 * The home page's "rate your purchases" row: one card per bought product still waiting for its
 * stars. Once everything is rated, [ratedImageUrls] is set and the list shows a single card with
 * the rated products and a link to rate the other orders.
 */
class HomePageRatingsAdapter(
    private val responseItemList: ArrayList<UserUnratedItem>?,
    private val ratedImageUrls: ArrayList<String>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read when the user rates, not when the card binds, so setting it after binding still reaches
     * cards that are already on screen.
     */
    var clickListener: HomePageRatingsClickListener<UserUnratedItem>? = null
    var navigateToOrderListClickListener: NavigateToOrderListClickListener? = null

    /** The "rate other products" link of the completed card. */
    interface NavigateToOrderListClickListener {
        fun onRateOtherProductsClicked()
    }

    /**
     * Only a non-null ratedImageUrls switches mode, and an empty one counts. For example,
     * HomePageRatingsAdapter(items, ArrayList()) shows one completed card with no images, while an
     * empty items list alone shows nothing.
     */
    private val isCompleted: Boolean
        get() = ratedImageUrls != null

    /**
     * Every position gets the same type, so one list never mixes rate cards with the completed
     * card.
     */
    override fun getItemViewType(position: Int): Int = if (isCompleted) TYPE_COMPLETED else TYPE_RATE_ITEM

    /**
     * Any viewType other than TYPE_COMPLETED inflates a rate card.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return if (viewType == TYPE_COMPLETED) {
            RatingCompletedViewHolder(inflater.inflate(R.layout.homepage_rating_completed_item, viewGroup, false))
        } else {
            RateItemViewHolder(inflater.inflate(R.layout.rating_item_feedback_unrated, viewGroup, false))
        }
    }

    /**
     * The holder's class picks the binding. A null responseItemList never reaches setData, because
     * getItemCount is then 0 in rate mode.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is RateItemViewHolder -> viewHolder.setData(responseItemList?.get(position))
            is RatingCompletedViewHolder -> viewHolder.setData(ratedImageUrls)
        }
    }

    /**
     * With 3 unrated items this gives 3 cards. The same items with ratedImageUrls give exactly 1,
     * whatever the list sizes.
     */
    override fun getItemCount(): Int = if (isCompleted) 1 else responseItemList?.size ?: 0

    /**
     * Same effect as assigning clickListener directly. A null removes the reporting.
     */
    fun setRatingsClickListener(ratingClickListener: HomePageRatingsClickListener<UserUnratedItem>?) {
        clickListener = ratingClickListener
    }

    /**
     * The views are looked up once per holder and reused each time the holder is rebound to
     * another item.
     */
    inner class RateItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: AjioRoundedCornerImageView = view.findViewById(R.id.feedbackpage_item_image)
        private val brandView: TextView = view.findViewById(R.id.feedbackpage_item_brand_tv)
        private val descriptionView: TextView = view.findViewById(R.id.feedbackpage_item_description_tv)
        private val ratingBar: ScaleRatingBar = view.findViewById(R.id.feedbackpage_item_rating)

        /**
         * A null item returns before touching any view, so the card keeps whatever it last showed.
         */
        fun setData(ratingItem: UserUnratedItem?) {
            val item = ratingItem ?: return
            brandView.text = item.brandName
            descriptionView.text = item.brandTitle
            item.imageUrl?.let { imageUrl ->
                AjioRoundedCornerImageView.setRadius(UiUtils.getDimensionPixelSize(R.dimen.dp4))
                AjioImageLoader.getInstance().loadSrcImage(imageUrl, image)
            }
            // A recycled card must not keep the stars given to another product.
            ratingBar.rating = item.productRating?.toFloat() ?: 0f
            ratingBar.accessibilityForEditRating()
            // Only a star given by the user (not one set in code, nor a cleared bar) is reported.
            ratingBar.setOnRatingChangeListener { _, rating, fromUser ->
                if (rating != 0.0f && fromUser) {
                    // The listener is replaced on every bind, so only the item bound now is
                    // reported. adapterPosition is read at tap time, so it reflects removals made
                    // since binding.
                    clickListener?.onRatingsClicked(item, rating, adapterPosition)
                }
            }
        }
    }

    inner class RatingCompletedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imagesView: RecyclerView = view.findViewById(R.id.home_rating_completed_images)
        private val otherProductsView: TextView = view.findViewById(R.id.home_rating_other_products_tv)

        /**
         * Each bind sets a new horizontal layout manager and a new image adapter. A null URL list
         * is passed on as it is.
         */
        fun setData(imageUrls: ArrayList<String>?) {
            imagesView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            imagesView.adapter = HomePageRatingItemImageAdapter(imageUrls)
            otherProductsView.setOnClickListener(ClickDispatcher2(this@HomePageRatingsAdapter, 7))
        }
    }

    companion object {
        /**
         * The two values getItemViewType returns: 0 for a rate card, 1 for the completed card.
         */
        const val TYPE_RATE_ITEM = 0
        const val TYPE_COMPLETED = 1
    }
}
