/*
 * Holds one brand row of a RecyclerView list and fixes its styling once, at construction. Only the
 * BRAND_PAGE page type with luxe brands enabled gets the light theme and a quarter-width image.
 * Every other case gets the dark theme and no image. setData then binds each item's name, image
 * and click handling, forwarding taps to LuxBrandAdapter.OnBrandClickListener.
 */
package com.vallelia.ajio.home.category.revamp

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Home.BrandSubCategory
import com.vallelia.ajio.utility.UiUtils

class LuxBrandViewHolder(
        itemView: View,
        val clickListener: LuxBrandAdapter.OnBrandClickListener,
        pageType: String?,
        isLuxeBrandEnabled: Boolean,
        isLuxeBrandImageEnabled: Boolean,
        screenWidth: Int
) : RecyclerView.ViewHolder(itemView) {

    val titleTv: TextView = itemView.findViewById(R.id.row_lux_brand_tv)
    val imageView: ImageView = itemView.findViewById(R.id.row_lux_brand_img_vw)
    val lineView: View = itemView.findViewById(R.id.separator_vw)

    init {
        // Converts 12dp to pixels using the screen density; at density 3.0 this gives 36px.
        val dpPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, titleTv.resources.displayMetrics).toInt()
        // Brand page with luxe styling: light theme, optional brand image taking a quarter of the screen width
        if (pageType != null && pageType == "BRAND_PAGE" && isLuxeBrandEnabled) {
            // Uses a quarter of the passed screen width; a 1080px screen gives 270px.
            imageView.layoutParams.width = (screenWidth * 0.25).toInt()
            imageView.requestLayout()
            titleTv.setTextColor(ContextCompat.getColor(titleTv.context, R.color.luxe_color_202020))
            titleTv.setBackgroundColor(ContextCompat.getColor(titleTv.context, R.color.white))
            if (isLuxeBrandImageEnabled) {
                imageView.visibility = View.VISIBLE
                lineView.visibility = View.VISIBLE
            } else {
                // With no image shown, vertical padding keeps the bare text row from looking
                // cramped.
                titleTv.setPadding(0, dpPadding, 0, dpPadding)
                imageView.visibility = View.GONE
                lineView.visibility = View.GONE
            }
        } else {
            // Reached for any other page type, or whenever luxe brands are off.
            titleTv.setTextColor(ContextCompat.getColor(titleTv.context, R.color.luxe_color_E0E0E0))
            titleTv.setBackgroundColor(ContextCompat.getColor(titleTv.context, R.color.luxe_color_121212))
            titleTv.setPadding(0, dpPadding, 0, dpPadding)
            imageView.visibility = View.GONE
            lineView.visibility = View.GONE
        }
    }

    fun setData(luxBrandData: LuxBrandData, position: Int, size: Int) {
        var nameVal = ""
        // Only BrandSubCategory data gets an image and click handling; for any other type the
        // title is set from an empty name, and the image and listeners are left untouched.
        if (luxBrandData.data is BrandSubCategory) {
            // A blank name is treated the same as a missing one.
            if (!luxBrandData.data.name.isNullOrBlank()) {
                nameVal = (luxBrandData.data.name ?: "")
            }
            if (!luxBrandData.data.activeImageUrl.isNullOrEmpty()) {
                // Glide loads the URL asynchronously into this holder's image view.
                Glide.with(imageView.context).load(luxBrandData.data.activeImageUrl).into(this.imageView)
            } else {
                // Without a URL the placeholder is set explicitly, so a recycled holder does not
                // keep the previous brand's image.
                imageView.setImageDrawable(ResourcesCompat.getDrawable(imageView.resources, R.drawable.ic_placeholder_revamp, imageView.context.theme))
            }

            // The image and the title both report the same BrandSubCategory to the listener.
            imageView.setOnClickListener {
                clickListener.onBrandClick(luxBrandData.data)
            }

            titleTv.setOnClickListener {
                clickListener.onBrandClick(luxBrandData.data)
            }
        }
        val nameStr = nameVal
        titleTv.text = UiUtils.getFirstCharCamelCase(nameStr)

    }

}
