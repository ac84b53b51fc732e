/*
 * Holds a banner ImageView that setImage loads a URL into through AjioImageLoader.
 */
package com.vallelia.ajio.flashsale.pdp.holder

import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.glide.AjioImageLoader

class PDPBannerImageHolder : EpoxyHolder() {
    private var bannerImage: ImageView? = null

    override fun bindView(itemView: View) {
        bannerImage = itemView.findViewById(R.id.banner_image)
    }

    /**
     * Call this only after bindView, because bannerImage is null until then and the !! throws.
     */
    fun setImage(url : String?){
        AjioImageLoader.getInstance().loadSrcImagePDP(url, bannerImage!!)
    }

}
