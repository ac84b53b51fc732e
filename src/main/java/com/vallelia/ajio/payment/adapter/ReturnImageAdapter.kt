/*
 * Shows at most three return-image slots, each either an add-image prompt or a chosen picture with
 * its upload state. The caller swaps in a full list through setImages or updateList, and binding
 * reads each image's flags to choose what is visible. A bind can also start an upload, and delete
 * and retry taps are passed back to the listener by position.
 */
package com.vallelia.ajio.payment.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.model.ReturnImage
import com.vallelia.ajio.utility.image.SelfCareFileHelper

class ReturnImageAdapter(val listener: ReturnImageClickListener) : RecyclerView.Adapter<ReturnImageViewHolder>() {

    private val images = arrayListOf<ReturnImage>()

    fun setImages(images: List<ReturnImage>) {
        this.images.clear()
        this.images.addAll(images)
        notifyDataSetChanged()
    }

    /**
     * The whole list is replaced but only one position is redrawn, so the caller must change
     * nothing except the item at position.
     */
    fun updateList(images: List<ReturnImage>, position: Int) {
        this.images.clear()
        this.images.addAll(images)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnImageViewHolder {
        return ReturnImageViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_return_image, parent, false), listener)
    }

    override fun onBindViewHolder(holder: ReturnImageViewHolder, position: Int) {
        // getItemCount caps the count at 3, so this check is always true in normal binding.
        if (position < 3) {
            val image = images[position]
            if (image.isAddImageIcon) {
                holder.cvImage.visibility = View.GONE
                holder.ivDelete.visibility = View.GONE
                holder.ivRetry.visibility = View.GONE
                holder.pbImageUpload.visibility = View.GONE

                holder.tvTakeImage.visibility = View.VISIBLE
            } else {
                holder.cvImage.visibility = View.VISIBLE
                holder.ivDelete.visibility = View.VISIBLE

                holder.tvTakeImage.visibility = View.GONE
                holder.ivRetry.visibility = View.GONE
                holder.pbImageUpload.visibility = View.GONE
                // A new image starts its upload from bind. The listener must mark it attempted, or
                // every rebind calls startImageUpload again.
                if (!image.isUploadAttempted) {
                    listener.startImageUpload(position)
                    holder.showProgress(image.uploadProgress)
                } else if (image.isUploading) {
                    holder.showProgress(image.uploadProgress)
                } else if (image.isUploadFailed) {
                    holder.showRetry()
                    holder.hideProgress()
                } else if (image.isUploadSuccess) {
                    holder.hideRetry()
                    holder.hideProgress()
                }
                // A non-empty file path is decoded into a bitmap; otherwise the image is loaded
                // from its uri.
                if (!TextUtils.isEmpty(image.path)) {
                    holder.ivImage.setImageBitmap(SelfCareFileHelper.getBitmapFromFilePath(image.path, 1))
                } else {
                    holder.ivImage.setImageURI(image.uri)
                }
            }
            // The lambdas capture the position at bind time, and they are set even on add-icon
            // rows, where both buttons are hidden.
            holder.ivDelete.setOnClickListener { listener.onDeleteImage(position) }
            holder.ivRetry.setOnClickListener { listener.onRetry(position) }

        }
    }

    override fun getItemCount(): Int {
        // For example, 5 images show only the first 3 rows, and 2 images show 2.
        return if (images.size <= 3) images.size else 3
    }
}
