package com.vallelia.ajio.ratings.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.ratings.ReviewImageClickListener
import com.vallelia.ajio.ratings.constants.REVIEWS_IMAGE_LIST_SIZE
import com.vallelia.ajio.ratings.constants.ReviewImageUploadStatus
import com.vallelia.ajio.ratings.fragment.ReviewImage
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.image.SelfCareFileHelper
import unnamed.ClickHandler

/**
 * The photos of the review being written, each with its upload progress, then an "add photo"
 * cell while there is room for more. A tap on a photo or on the add cell goes to the listener
 * with the row and the photo's id ("" for the add cell).
 */
class ReviewsImagesListAdapter(
    private val reviewsImageList: ArrayList<ReviewImage>,
    val reviewImageClickListener: ReviewImageClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The add cell shows only while fewer than REVIEWS_IMAGE_LIST_SIZE photos are picked.
    override fun getItemCount(): Int =
        if (reviewsImageList.size < REVIEWS_IMAGE_LIST_SIZE) reviewsImageList.size + 1 else reviewsImageList.size

    override fun getItemViewType(position: Int): Int =
        if (position == reviewsImageList.size) TYPE_ADD else TYPE_IMAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ADD) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.reviews_image_add_item, parent, false)
            return ReviewImageAddViewHolder(view)
        }
        val size = (64 * parent.resources.displayMetrics.density).toInt()
        val container = FrameLayout(parent.context)
        container.layoutParams = RecyclerView.LayoutParams(size, size)
        val imageView = ImageView(parent.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        container.addView(imageView, FrameLayout.LayoutParams(size, size))
        val progressBar = ProgressBar(parent.context, null, android.R.attr.progressBarStyleHorizontal)
        progressBar.max = 100
        container.addView(
            progressBar,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        )
        return ReviewImageViewHolder(container, imageView, progressBar)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReviewImageAddViewHolder) {
            holder.itemView.setOnClickListener(ClickHandler(this, holder, 8))
            return
        }
        val viewHolder = holder as ReviewImageViewHolder
        val reviewImage = reviewsImageList[position]
        // A photo picked on the device shows from its file; one already on the server from its url.
        if (!reviewImage.filePath.isNullOrEmpty()) {
            viewHolder.imageView.setImageBitmap(SelfCareFileHelper.getBitmapFromFilePath(reviewImage.filePath, 2))
        } else {
            AjioImageLoader.getInstance().loadSrcImage(reviewImage.imageUrl, viewHolder.imageView)
        }
        if (reviewImage.imageUploadStatus == ReviewImageUploadStatus.IN_PROGRESS.toString()) {
            viewHolder.progressBar.visibility = View.VISIBLE
            viewHolder.progressBar.progress = reviewImage.imageUploadProgressPercent
        } else {
            viewHolder.progressBar.visibility = View.GONE
        }
        viewHolder.itemView.setOnClickListener {
            reviewImageClickListener?.onItemClicked(viewHolder.bindingAdapterPosition, reviewImage.id)
        }
    }

    class ReviewImageAddViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ReviewImageViewHolder(view: View, val imageView: ImageView, val progressBar: ProgressBar) :
        RecyclerView.ViewHolder(view)

    private companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_ADD = 1
    }
}
