/*
 * Shows one capsule's banner image at full width inside a pager page. newInstance stores the
 * capsule in the arguments bundle and onCreate reads it back. onViewCreated then gives the image,
 * and the pager handed in through setPager if there is one, a single computed height before
 * loading the image at that size. setPager has to be called before the view is created for the
 * pager to be resized. Image loader memory is cleared each time the view is destroyed.
 */
package com.vallelia.ajio.ondemand.collections.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioNonSwipablePager
import com.vallelia.ajio.services.data.Capsule.Capsule
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.view.BaseFragment

import unnamed.AppLogger

class CapsuleFragment : BaseFragment(), Handler.Callback {

    /**
     * Read from the arguments in onCreate and dereferenced with !! in setCapsuleImage, so the
     * fragment must be built through newInstance or otherwise be given CAPSULE_BUNDLE.
     */
    private var mCurrentCapsule: Capsule? = null
    /**
     * Optional; when it is null, only the image is resized.
     */
    private var pager: AjioNonSwipablePager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mCurrentCapsule = arguments?.getSerializable(CAPSULE_BUNDLE) as Capsule
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.capsule_fragment_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AjioImageLoader.getInstance().clearAppMemory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mImage = view.findViewById<ImageView>(R.id.image)
        setCapsuleImage(mImage)
    }

    fun setPager(pager: AjioNonSwipablePager) {
        this.pager = pager
    }

    /**
     * to set banner to the imageview using
     * ajio image loader
     *
     * @param mImage
     */
    private fun setCapsuleImage(mImage: ImageView) {
        val imageUrlAjio = mCurrentCapsule!!.imageURL
        // A null URL skips both the resizing and the load, leaving the heights from the layout
        // file in place.
        val url = UrlHelper.getInstance().getImageUrl(imageUrlAjio)
        if (url != null) {
            try {
                val screenWidth = Utility.getScreenWidth(activity)
                val height = Utility.getImageHeightByAspectRatio(activity, 1000)
                // The casts require the image's parent to be a LinearLayout and the pager's parent
                // to be a RelativeLayout. Both views get the same height so the pager is exactly
                // as tall as the banner.
                val layoutParams = mImage.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = Utility.dpToPx(height)
                mImage.layoutParams = layoutParams

                if (pager != null) {
                    var pagerLayoutParams = pager?.layoutParams as RelativeLayout.LayoutParams
                    pagerLayoutParams.height = Utility.dpToPx(height)
                    pager?.layoutParams = pagerLayoutParams
                }

                AjioImageLoader.getInstance().loadSrcImageWithRecyleImageViewWithScaling(url, mImage, Utility.dpToPx(screenWidth), Utility.dpToPx(height))
            } catch (e: OutOfMemoryError) {
                AppLogger.logException(e)
            }

        }
    }

    override fun handleMessage(msg: Message): Boolean {
        // Returning false marks the message as not handled, so a Handler using this callback falls
        // through to its own handleMessage.
        return false
    }

    companion object {
        const val CAPSULE_BUNDLE = "CAPSULE_BUNDLE"

        /**
         * Use this rather than the constructor so the capsule lives in the arguments bundle and is
         * still there after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(mCapsule: Capsule): CapsuleFragment {
            val fragment = CapsuleFragment()
            val bundle = Bundle()
            bundle.putSerializable(CAPSULE_BUNDLE, mCapsule)
            fragment.arguments = bundle
            return fragment
        }
    }


}
