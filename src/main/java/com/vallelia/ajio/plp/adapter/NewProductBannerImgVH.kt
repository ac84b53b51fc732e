/*
 * Binds a banner component to a single image view: only the first banner in the component's list
 * is used, and its URL and alt text go to the shared image loader.
 */
package com.vallelia.ajio.plp.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioImageView
import com.vallelia.ajio.services.data.Product.PlpExtendedBannerComponent
import com.vallelia.ajio.utility.glide.AjioImageLoader

class NewProductBannerImgVH(parentView: View) : RecyclerView.ViewHolder(parentView) {

	private val bannerImageView: AjioImageView = itemView.findViewById(R.id.plpExtendedBannerImage)

	fun setData(plpExtendedBannerComponent: PlpExtendedBannerComponent?) {
		val plpExtendedBannerListDataList = plpExtendedBannerComponent?.banners
		val bannerImage = plpExtendedBannerListDataList?.let { it.getOrNull(0)?.bannerUrl }
		// With a null component, an empty banner list or a blank URL no load starts, so the view
		// keeps whatever image it showed before.
		if(!bannerImage.isNullOrEmpty()) {
			AjioImageLoader.getInstance().loadGifOrImage(bannerImage, bannerImageView, plpExtendedBannerListDataList?.getOrNull(0)?.altText)
		}
	}
}
