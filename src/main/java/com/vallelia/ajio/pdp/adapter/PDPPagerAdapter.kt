/*
 * Shows product images in a view pager, one ImageView per URL. With exactly one URL, the first
 * load carries a listener; on success or failure it loads the high-resolution URL at the same
 * position into the same view. With several URLs only the normal image loads. Each page reports
 * its position to the click listener.
 */
package com.vallelia.ajio.pdp.adapter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.PDPPagerItemClickListener
import com.vallelia.ajio.utility.glide.AjioImageLoader

/**
 * Provides view pager functionality to product detail page
 */
class PDPPagerAdapter(private var imageUrls: List<String>?, private val pdpPagerItemClickListener: PDPPagerItemClickListener) : PagerAdapter() {
    private var imageUrlsHR: List<String>? = null

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as ImageView)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val pdpImageView = inflater.inflate(R.layout.pdp_main_product_img, container, false) as ImageView
        if (imageUrls != null && imageUrls?.size == 1) {
            // Returning false from both callbacks leaves Glide's own success and failure handling
            // in place, so the normal image still shows before the high-resolution swap.
            AjioImageLoader.instance.loadSrcImage(imageUrls!![position], pdpImageView, object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    loadPDPSourceImage(position, pdpImageView)
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    loadPDPSourceImage(position, pdpImageView)
                    return false
                }
            })

        } else
            AjioImageLoader.instance.loadSrcImage(imageUrls!![position], pdpImageView, null, null)

        pdpImageView.setOnClickListener { pdpPagerItemClickListener.onItemClicked(position) }

        container.addView(pdpImageView)
        return pdpImageView
    }

    // Loads the high resolution image on the main thread, if any is set
    private fun loadPDPSourceImage(position: Int, imageView: ImageView) {
        val urls = imageUrlsHR
        if (urls != null && urls.size > 0) {
            // The load is posted to the main looper, so it runs after the current Glide callback
            // returns; urls holds the field's reference, so the size check and the indexing use
            // the same list.
            Handler(Looper.getMainLooper()).post {
                AjioImageLoader.instance.loadSrcImage(urls[position], imageView, null, null)
            }
        }
    }

    override fun getCount() = imageUrls?.size ?: 0

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    fun setImageUrls(imageUrls: List<String>?) {
        this.imageUrls = imageUrls
    }

    fun setImageUrlsHR(imageUrlsHR: List<String>?) {
        this.imageUrlsHR = imageUrlsHR
    }
}
