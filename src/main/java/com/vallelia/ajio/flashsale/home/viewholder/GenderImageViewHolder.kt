/*
 * Shows one flash-sale banner item image in a RecyclerView row and sends taps on the row or the
 * image to the communicator's toPLP with the item's landing URL. setData keeps the item and the
 * communicator that onClick reads, so binding must come before any tap.
 */
package com.vallelia.ajio.flashsale.home.viewholder

import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.home.HomeFragmentCommunicator
import com.vallelia.ajio.services.data.flashsale.home.FlashHomeBannerItem
import com.vallelia.ajio.utility.glide.AjioImageLoader

@StabilityInferred(parameters = 0)
class GenderImageViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

  private lateinit var flashHomeBannerItem: FlashHomeBannerItem
  private val image: ImageView = view.findViewById(R.id.lfsgiIvImage)
  private lateinit var homeFragmentCommunicator: HomeFragmentCommunicator

  init {
    view.setOnClickListener(this)
    image.setOnClickListener(this)
  }


  override fun onClick(v: View?) {
    if ((v === image) || (v === itemView)) {
      // Items without a landing URL ignore taps; otherwise the adapter position is passed along
      // with the URL.
      flashHomeBannerItem.landingUrl?.let {
        homeFragmentCommunicator.toPLP(adapterPosition, it)
      }
    }
  }

  fun setData(flashHomeBannerItem: FlashHomeBannerItem, homeFragmentCommunicator: HomeFragmentCommunicator) {
    this.flashHomeBannerItem = flashHomeBannerItem
    this.homeFragmentCommunicator = homeFragmentCommunicator
    // The loader is called on both branches, with an empty string when imageUrlApp is null.
    flashHomeBannerItem.imageUrlApp?.let {
      AjioImageLoader.getInstance().loadSrcImageRecentlyViewed(it, image)
    } ?: AjioImageLoader.getInstance().loadSrcImageRecentlyViewed("", image)
  }

}
