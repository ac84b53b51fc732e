package com.vallelia.ajio.pdp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import unnamed.AccessibilityFocusRunnable2

/**
 * One page of the PDP image pager: shows the image at IMAGE_URL (IMAGE_URL_HR is the high-res copy,
 * IMAGE_POSITION the page).
 */
class PDPImagePagerFragment : Fragment() {

    var imageUrl: String? = null
    var imageUrlHR: String? = null
    var imagePosition: Int = 0
    lateinit var productImg: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        productImg = ImageView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return productImg
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            imagePosition = it.getInt("IMAGE_POSITION")
            imageUrl = it.getString("IMAGE_URL")
            imageUrlHR = it.getString("IMAGE_URL_HR")
        }
        // Loaded once the view is laid out.
        productImg.post(AccessibilityFocusRunnable2(this, 24))
    }
}
