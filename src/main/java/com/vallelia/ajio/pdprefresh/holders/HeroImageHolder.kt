/*
 * Binds the PDP header through an Epoxy holder. bindView caches the views and sets the image tap,
 * so it must run before either set method touches the lateinit fields. setLuxeUI and setHeaderUi
 * both load the first image. The luxe form always hides the similar tag; the regular form shows it
 * only when similar products exist and the popup is enabled. collapseStarted makes sure the
 * delayed collapse is posted only once per holder; later binds only reset the label text.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Product.ProductImage
import com.vallelia.ajio.services.data.Product.SpotLight
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import unnamed.HeroSimilarRunnable

/**
 * The PDP header: the product's main image (a tap opens the zoom screen) and the "similar" tag, which
 * starts expanded and collapses after a few seconds.
 */
class HeroImageHolder(val pdpuiDelegateListener: PDPUIDelegateListener,
                      val pdpInfoProvider: PDPInfoProvider) : EpoxyHolder() {

    lateinit var parentView: View
    lateinit var ivSimilarExpandView: View
    lateinit var ivSimilarCollapsedView: View
    lateinit var tvSimilarTextView: TextView
    private var productImage: ImageView? = null
    /**
     * Once true it stays true for this holder, so later binds never post a second collapse.
     */
    private var collapseStarted = false

    override fun bindView(itemView: View) {
        parentView = itemView
        ivSimilarExpandView = itemView.findViewById(R.id.similar_products_toggle_expand)
        ivSimilarCollapsedView = itemView.findViewById(R.id.similar_prod_img)
        tvSimilarTextView = itemView.findViewById(R.id.tv_similar_text_view)
        productImage = itemView.findViewById(R.id.pdp_product_img)
        // Always opens the zoom screen at index 0, whichever image is shown.
        productImage?.setOnClickListener { pdpInfoProvider.startZoomActivity(0) }
    }

    fun setLuxeUI(images: ArrayList<ProductImage>?, spotLight: SpotLight?) {
        showImage(images)
        tvSimilarTextView.gone()
        ivSimilarExpandView.gone()
        ivSimilarCollapsedView.gone()
    }

    fun setHeaderUi(spotLight: SpotLight?, images: ArrayList<ProductImage>?, videoUrl: String?) {
        showImage(images)
        // Both the feature flag and a non-empty similar list are needed; either missing hides all
        // three tag views.
        if (pdpInfoProvider.isPopupSimilarToEnabled() && !pdpInfoProvider.getSimilarProducts().isNullOrEmpty()) {
            tvSimilarTextView.visible()
            ivSimilarExpandView.visible()
            ivSimilarCollapsedView.gone()
            if (!collapseStarted) {
                collapseStarted = true
                // Posted on the item view, so it runs 3000 ms later on the main thread.
                parentView.postDelayed(HeroSimilarRunnable(this), 3000)
            } else {
                // On a rebind after the collapse was posted, only the label text is set again,
                // from the similar_text string.
                tvSimilarTextView.text = UiUtils.getString(R.string.similar_text)
            }
        } else {
            tvSimilarTextView.gone()
            ivSimilarExpandView.gone()
            ivSimilarCollapsedView.gone()
        }
    }

    private fun showImage(images: ArrayList<ProductImage>?) {
        // Without an image view nothing is loaded.
        val imageView = productImage ?: return
        // Only the first image is shown. With a null or empty list the url is null and is passed
        // on as it is.
        val url = images?.firstOrNull()?.url
        AjioImageLoader.getInstance().loadSrcImagePDP(UrlHelper.getInstance().getImageUrl(url), imageView)
    }
}
