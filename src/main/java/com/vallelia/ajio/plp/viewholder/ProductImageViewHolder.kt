package com.vallelia.ajio.plp.viewholder

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.listener.PLPImageClickListener
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

class ProductImageViewHolder(
    itemView: View,
    private val plpImageClickListener: PLPImageClickListener
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    val imageView: ImageView = itemView.findViewById(R.id.pdp_product_img)
    /**
     * itemView.performLongClick runs the item's own long-click handling; then the listener peeks
     * at the image at this holder's position, and the event counts as consumed.
     */
    private val longClickListener: View.OnLongClickListener =
        View.OnLongClickListener {
            itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            itemView.performLongClick()
            plpImageClickListener.onImageLongClick(imagePos)
            true
        }

    /** The position of this image in the card's carousel (set by [setData]). */
    private var imagePos = 0

    fun setData(url: String, position: Int) {
        imagePos = position
        AjioImageLoader.instance.loadPlpOnlyDrawable(url, imageView)
        imageView.isClickable = true
        imageView.setOnClickListener(this)
        imageView.isLongClickable = true
        imageView.setOnLongClickListener(longClickListener)
        // Appending the position gives screen readers a distinct label for each image, such as "…
        // index 2".
        imageView.contentDescription = "${UiUtils.getString(R.string.product_image)} index $position"
    }

    override fun onClick(v: View?) {
        plpImageClickListener.onImageClick()
    }
}
