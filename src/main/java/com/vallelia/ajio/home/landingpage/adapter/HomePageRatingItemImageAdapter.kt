/*
 * Shows a list of image URLs as rounded-corner images in a RecyclerView, one row per URL. A null
 * list gives zero rows, and each holder loads its URL through AjioImageLoader.
 */
package com.vallelia.ajio.home.landingpage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView
import com.vallelia.ajio.utility.glide.AjioImageLoader
import java.util.ArrayList

class HomePageRatingItemImageAdapter( private val imageUrls: ArrayList<String>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (viewHolder is HomePageRatingItemImageViewHolder) {
            // When getItemCount is above zero the list is non-null, so the safe call only matters
            // for a null list.
            val response = imageUrls?.get(i)
            viewHolder.setData(response)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view = inflater.inflate(R.layout.homepage_other_products_item, viewGroup, false)

        return HomePageRatingItemImageViewHolder(view)
    }

    override fun getItemCount() = imageUrls?.size ?: 0

    inner class HomePageRatingItemImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val productImageView: AjioRoundedCornerImageView

        init {
            productImageView = view.findViewById(R.id.product_img)
        }

        fun setData(response: String?) {
            // The radius is set through a static call on the view class before each load, not on
            // this particular view.
            AjioRoundedCornerImageView.setRadius(6f)
            // A null URL starts no load, so the view keeps whatever image it last showed.
            response?.let {
                AjioImageLoader.getInstance()
                        .loadSrcImage(it, productImageView)
            }

        }

    }

}
