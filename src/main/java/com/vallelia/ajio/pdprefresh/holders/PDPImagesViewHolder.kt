/*
 * Binds one product image in a RecyclerView and either makes it open a zoom view on tap or, at the
 * spotlight's image position, overlays a list of spotlight attributes. setPDPImage picks the mode
 * from three conditions: imageToDisplay matches the position, the key-feature config flag is on,
 * and there is more than one attribute. It also flags the SpotLight object as shown, so the seen
 * event goes out once for that object. onClick asks pdpInfoProvider to start zoom, except in half
 * PDP, and steps the index back by one when a spotlight with more than one attribute exists.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.adapter.PDPSpotLightAdapter
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Product.ProductImage
import com.vallelia.ajio.services.data.Product.SpotLight
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

class PDPImagesViewHolder(val view: View, val pdpInfoProvider: PDPInfoProvider) : RecyclerView.ViewHolder(view),
        View.OnClickListener {

    private val productImage: ImageView = view.findViewById(R.id.pdp_product_img)
    private val spotLightContainer: View = view.findViewById(R.id.spotLightContainer)
    private val spotLightTitle: View = view.findViewById(R.id.spotLightTitle)

    /**
     * position is matched against imageToDisplay and is also appended to the image's content
     * description.
     */
    fun setPDPImage(position: Int, spotLight: SpotLight?, image: ProductImage?) {
        if (spotLight != null && spotLight.imageToDisplay == position &&
                ConfigUtils.isProductKeyFeatureEnabled()) {
            if (spotLight.spotLightAttributes != null && spotLight.spotLightAttributes!!.size > 1) {
                // On the spotlight image the click listener is removed, so a tap there does not
                // open zoom.
                productImage.setOnClickListener(null)
                spotLightTitle.animation = AnimationUtils.loadAnimation(view.context, R.anim.fade_transaction_anim)
                spotLightContainer.visibility = View.VISIBLE
                if (spotLight.spotLightAttributes != null) {
                    spotLight.spotLightAttributes?.let {
                        view.findViewById<RecyclerView>(R.id.spotLightRv).run {
                            layoutManager = LinearLayoutManager(view.context)
                            layoutAnimation = AnimationUtils.loadLayoutAnimation(view.context, R.anim.layout_animation_right_to_left)
                            adapter = PDPSpotLightAdapter(view.context, it)
                        }
                    }
                    // The flag lives on the SpotLight object, so rebinding this row does not push
                    // the seen event again.
                    if (!spotLight.isProductSpotLightShown)
                        pdpInfoProvider.pushProductSpotlightSeenEvent(spotLight.spotLightAttributes)
                    spotLight.isProductSpotLightShown = true
                }
            } else {
                // The listener is set again because a recycled holder may have had it removed
                // while showing a spotlight.
                productImage.setOnClickListener(this)
                spotLightContainer.visibility = View.GONE
            }
        } else {
            productImage.setOnClickListener(this)
            spotLightContainer.visibility = View.GONE
        }
        val altText = image?.altText
        if (altText != null)
            // For example, alt text "Front view" at position 2 becomes "Front view index 2".
            productImage.contentDescription = altText + " index " + position
        AjioImageLoader.getInstance().loadSrcWebPImage(image?.url, productImage, null)
    }

    override fun onClick(v: View?) {
        if (!pdpInfoProvider.isHalfPDP) {
            var index = bindingAdapterPosition
            val prodSpotLight = pdpInfoProvider.prodSpotLight()
            if (prodSpotLight?.spotLightAttributes != null &&
                    prodSpotLight.spotLightAttributes!!.size > 1)
                // With such a spotlight present, adapter position 3 opens zoom at index 2.
                index--
            pdpInfoProvider.startZoomActivity(index)
        }
    }
}
