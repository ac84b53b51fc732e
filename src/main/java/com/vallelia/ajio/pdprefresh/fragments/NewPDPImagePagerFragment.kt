package com.vallelia.ajio.pdprefresh.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.vallelia.ajio.databinding.NewPdpMainProductImgBinding
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import unnamed.AccessibilityFocusRunnable3
import unnamed.ClickRouter

/**
 * One page of the product page's image pager: shows the image at IMAGE_URL (IMAGE_POSITION is the
 * page); a tap opens the zoom screen at this page.
 */
class NewPDPImagePagerFragment : Fragment() {

    var pdpInfoProvider: PDPInfoProvider? = null
    var imageUrl: String? = null
    var zoomPosition: Int? = null
    lateinit var productImg: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NewPdpMainProductImgBinding.inflate(inflater, container, false)
        productImg = binding.productImg
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            zoomPosition = it.getInt(IMAGE_POSITION)
            imageUrl = it.getString(IMAGE_URL)
        }
        productImg.setOnClickListener(ClickRouter(this, 1))
        // Loaded once the view is laid out.
        productImg.post(AccessibilityFocusRunnable3(this, 0))
    }

    companion object {
        const val IMAGE_URL = "IMAGE_URL"
        const val IMAGE_POSITION = "IMAGE_POSITION"

    }
}
