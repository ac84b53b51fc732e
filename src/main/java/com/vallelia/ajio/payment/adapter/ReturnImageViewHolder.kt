package com.vallelia.ajio.payment.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import unnamed.ViewClickDispatcher

/**
 * One return image: the picture with its delete and retry buttons and its upload progress, or,
 * in the add row, the "take image" prompt.
 */
class ReturnImageViewHolder(itemView: View, val listener: ReturnImageClickListener) :
    RecyclerView.ViewHolder(itemView) {

    val cvImage: View = itemView.findViewById(R.id.cvImage)
    val ivImage: ImageView = itemView.findViewById(R.id.ivImage)
    val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
    val ivRetry: ImageView = itemView.findViewById(R.id.ivRetry)
    val pbImageUpload: ProgressBar = itemView.findViewById(R.id.pbImageUpload)
    val tvTakeImage: TextView = itemView.findViewById(R.id.tvTakeImage)

    init {
        tvTakeImage.setOnClickListener(ViewClickDispatcher(listener, 4))
    }

    /** Shows the upload at the percentage given. */
    fun showProgress(progress: Int) {
        pbImageUpload.visibility = View.VISIBLE
        pbImageUpload.progress = progress
    }

    fun hideProgress() {
        pbImageUpload.visibility = View.GONE
    }

    fun showRetry() {
        ivRetry.visibility = View.VISIBLE
    }

    fun hideRetry() {
        ivRetry.visibility = View.GONE
    }
}
