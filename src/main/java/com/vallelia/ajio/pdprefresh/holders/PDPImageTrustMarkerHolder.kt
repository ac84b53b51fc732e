/*
 * Shows up to three images in one row, with separators between them. bindView looks up the three
 * image views and two separators. setData first hides all of them, then shows one image per list
 * entry in order, each with an accessibility description. Each shown image after the first also
 * brings in the separator before it.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Product.ProductImage
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

class PDPImageTrustMarkerHolder: EpoxyHolder() {

    private lateinit var trustImageParent: View
    private lateinit var trustImage1: ImageView
    private lateinit var trustImage2: ImageView
    private lateinit var trustImage3: ImageView
    private lateinit var separator1: View
    private lateinit var separator2: View

    override fun bindView(itemView: View) {
        trustImageParent = itemView.findViewById(R.id.trust_image_parent)
        trustImage1 = itemView.findViewById(R.id.trust_image_1)
        trustImage2 = itemView.findViewById(R.id.trust_image_2)
        trustImage3 = itemView.findViewById(R.id.trust_image_3)
        separator1 = itemView.findViewById(R.id.separator_1)
        separator2 = itemView.findViewById(R.id.separator_2)
    }

    /**
     * Everything is hidden first so a reused holder doesn't keep images or separators from an
     * earlier, longer list.
     */
    fun setData(trustMarkerImages: ArrayList<ProductImage>) {
        trustImage1.visibility = View.GONE
        trustImage2.visibility = View.GONE
        trustImage3.visibility = View.GONE
        separator1.visibility = View.GONE
        separator2.visibility = View.GONE

        // Shown images are min(size, 3); for example, size 2 shows images 1 and 2 with separator1
        // only, and entries past the third are ignored.
        if (trustMarkerImages.size > 0) {
            trustImage1.visibility = View.VISIBLE
            // A null or empty altText falls back to the string resource for this position, so each
            // shown image gets a description.
            if (trustMarkerImages[0]?.altText == null || trustMarkerImages[0]?.altText?.isEmpty()!!) {
                trustImage1.contentDescription = UiUtils.getString(R.string.trust_marker_one)
            } else {
                trustImage1.contentDescription = trustMarkerImages[0]?.altText;
            }
            // The description set just above is also passed to the loader as text.
            AjioImageLoader.getInstance().loadSrcImage(
                trustMarkerImages[0]?.url,
                trustImage1,
                trustImage1.contentDescription.toString()
            )

            // separator1 only appears together with a second image, so a single image has no
            // separator after it.
            if (trustMarkerImages.size > 1) {
                trustImage2.visibility = View.VISIBLE
                separator1.visibility = View.VISIBLE
                if (trustMarkerImages[1]?.altText == null || trustMarkerImages[1]?.altText?.isEmpty()!!) {
                    trustImage2.contentDescription = UiUtils.getString(R.string.trust_marker_two)
                } else {
                    trustImage2.contentDescription = trustMarkerImages[1]?.altText;
                }
                AjioImageLoader.getInstance().loadSrcImage(
                    trustMarkerImages[1]?.url,
                    trustImage2,
                    trustImage2.contentDescription.toString()
                )

                // The third image brings in separator2; any further entries in the list are never
                // read.
                if (trustMarkerImages.size > 2) {
                    trustImage3.visibility = View.VISIBLE
                    separator2.visibility = View.VISIBLE
                    if (trustMarkerImages[2]?.altText == null || trustMarkerImages[2]?.altText?.isEmpty()!!) {
                        trustImage3.contentDescription = UiUtils.getString(R.string.trust_marker_three)
                    } else {
                        trustImage3.contentDescription = trustMarkerImages[2]?.altText;
                    }
                    AjioImageLoader.getInstance().loadSrcImage(
                        trustMarkerImages[2]?.url,
                        trustImage3,
                        trustImage3.contentDescription.toString()
                    )
                }
            }
        }
    }
}
