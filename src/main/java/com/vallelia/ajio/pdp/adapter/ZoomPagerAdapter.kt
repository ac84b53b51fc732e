/*
 * Pages through product image URLs as zoomable PhotoViews inside a ViewPager. The adapter listens
 * to every page's scale changes and uses them to show or hide an optional page indicator. Pages
 * are created on demand, added to the container, and removed again on destroy. The page view
 * itself serves as the page key.
 */
package com.vallelia.ajio.pdp.adapter

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.vallelia.ajio.customviews.widgets.CirclePageIndicator
import com.vallelia.ajio.customviews.widgets.photoviewer.PhotoView
import com.vallelia.ajio.customviews.widgets.photoviewer.PhotoViewAttacher
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.glide.AjioImageLoader

class ZoomPagerAdapter(private val urlList: ArrayList<String>, val pageIndicator: CirclePageIndicator?) : PagerAdapter(),
    PhotoViewAttacher.OnScaleChangeListener {

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * Compares floats exactly: only a scale equal to the view's maximum hides the indicator, and
     * only one equal to its minimum shows it again, 200 ms later. Any scale in between leaves the
     * indicator as it is.
     */
    override fun updateUi(scaleFactor: Float, photoView: PhotoView) {
        val scale = photoView.maximumScale
        if (scaleFactor == scale) {
            pageIndicator?.visibility = View.GONE

        } else if (scaleFactor == photoView.minimumScale) {
            // Show the indicator again after a short delay
            Handler().postDelayed({
                pageIndicator?.visibility = View.VISIBLE
            }, 200)
        }
    }

    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {

    }

    /**
     * Each page is a new PhotoView that reports scale changes to this adapter. Its image URL is
     * built by UrlHelper from the list entry, and the view itself is returned as the page key.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val photoView = PhotoView(container.context)
        photoView.scaleType = ImageView.ScaleType.CENTER
        photoView.setOnScaleChangeListener(this)

        AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getImageUrl(urlList[position]), photoView)
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return photoView
    }


    override fun getCount(): Int {
        return urlList.size
    }

    /**
     * Identity works because instantiateItem returns the added view itself.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
