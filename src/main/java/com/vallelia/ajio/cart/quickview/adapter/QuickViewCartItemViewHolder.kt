/*
 * Shows one product image in the horizontal strip of a quick-view card, sized from the screen and
 * padded at the first position. QuickViewItemAdapter builds it with a product code, and a tap on
 * the image passes that code to onItemClick.
 */
package com.vallelia.ajio.cart.quickview.adapter

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.quickview.QuickViewItemClickListener
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView
import com.vallelia.ajio.services.data.Product.ProductImage
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

class QuickViewCartItemViewHolder(
        itemView: View,
        itemClickListener: QuickViewItemClickListener?,
        private val productCode: String?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val productImageView: AjioAspectRatioImageView
    private val itemClickListener: QuickViewItemClickListener?
    private var itemLayout: View

    init {
        itemLayout = itemView.findViewById(R.id.quick_list_item_rl)
        productImageView = itemView.findViewById(R.id.list_image_view)
        // The size comes from the screen, not from the parent. On a 1080 by 2000 screen the image
        // is 800 tall and 691 wide (0.64 × 1080 = 691.2, truncated). The cast needs the image's
        // parent to be a FrameLayout.
        val listImageHeight = (0.40 * UiUtils.getScreenHeight()).toInt()
        val listImageWidth = (0.64 * UiUtils.getScreenWidth()).toInt()
        val layoutParams = productImageView.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = listImageHeight
        layoutParams.width = listImageWidth
        productImageView.layoutParams = layoutParams
        this.itemClickListener = itemClickListener
        productImageView.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        itemClickListener?.onItemClick(productCode, null)
    }

    fun getImage(): AjioAspectRatioImageView = productImageView

    fun getView(): View = itemLayout

    /**
     * After this call, setData pads the view passed here.
     */
    fun setView(view: View) {
        itemLayout = view
    }

    fun setData(prodImage: ProductImage) {
        // Only the first image gets a 15 dp left inset. Every other position is reset to zero, so
        // a recycled holder drops an inset it had at position 0.
        if (adapterPosition == 0) {
            itemLayout.setPadding(Utility.dpToPx(15), 0, 0, 0)
        } else {
            itemLayout.setPadding(0, 0, 0, 0)
        }
        val imgSrc = UrlHelper.getInstance().getImageUrl(prodImage.url)
        AjioImageLoader.getInstance().loadSrcImage(imgSrc, getImage(), null, prodImage.altText);
    }
}
