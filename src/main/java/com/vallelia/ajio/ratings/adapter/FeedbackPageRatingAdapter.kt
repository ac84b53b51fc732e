/*
 * Shows unrated items, each with an image, brand, title and an editable star rating, and passes
 * any rating change to an optional listener with the item, the new rating and the row position. A
 * null list yields zero rows. The listener is read when the event fires, so setting it after
 * binding still takes effect.
 */
package com.vallelia.ajio.ratings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView
import com.vallelia.ajio.ratings.HomePageRatingsClickListener
import com.vallelia.ajio.services.data.Home.UserUnratedItem
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityForEditRating
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.willy.ratingbar.ScaleRatingBar
import java.util.ArrayList

class FeedbackPageRatingAdapter(private val responseItemList: ArrayList<UserUnratedItem>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var clickListener: HomePageRatingsClickListener<UserUnratedItem>? = null

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only RateItemViewHolder is created, so this branch matches every holder; a null list
        // gives zero rows, so binding never happens then.
        when (viewHolder) {
            is RateItemViewHolder -> viewHolder.setData(responseItemList?.get(position))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RateItemViewHolder(LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rating_item_feedback_unrated, viewGroup, false))
    }

    override fun getItemCount(): Int {
        return responseItemList?.size ?: 0
    }

    fun setRatingsClickListener(ratingClickListener: HomePageRatingsClickListener<UserUnratedItem>?) {
        clickListener = ratingClickListener
    }

    inner class RateItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: AjioRoundedCornerImageView  = view.findViewById(R.id.feedbackpage_item_image)
       private val brandView: TextView = view.findViewById(R.id.feedbackpage_item_brand_tv)
       private val descriptionView: TextView = view.findViewById(R.id.feedbackpage_item_description_tv)
       private val ratingBar: ScaleRatingBar = view.findViewById(R.id.feedbackpage_item_rating)
        fun setData(ratingItem: UserUnratedItem?) {
         // Brand, title and image are set only when non-null, so a recycled row keeps the earlier
         // item's value for any missing field.
         ratingItem?.let { item->
            item.brandName?.let { brandName->
                brandView.text = brandName
            }
             item.brandTitle?.let { brandTitle->
                 descriptionView.text = brandTitle
             }
             item.imageUrl?.let { imageUrl->
                 AjioRoundedCornerImageView.setRadius(UiUtils.getDimensionPixelSize(R.dimen.dp4))
                 AjioImageLoader.getInstance().loadSrcImage(imageUrl, image)
             }
             // The listener is removed before the stored rating is applied, so this update does
             // not reach clickListener as a user rating. A null productRating resets the stars to
             // 0.
             ratingBar.setOnRatingChangeListener(null)
             item.productRating?.let { productRating->
                 ratingBar.rating = productRating.toFloat()
             }?: ratingBar.setRating(0f)

             ratingBar.accessibilityForEditRating()
             // bindingAdapterPosition is read when the rating changes, so it gives the row's
             // position at that moment.
             ratingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
                 clickListener?.onRatingsClicked(item, rating, bindingAdapterPosition)
             }
         }
        }
    }
}
