/*
 * Binds one navigation node into a category row. The row's background and divider come from its
 * place in the list. A CMSNavigation node also fills the title, optional image, accessibility text
 * and arrow, while any other node kind gets an empty title. Each bind sends taps to the listener
 * with the row's position.
 */
package com.vallelia.ajio.home.category.revamp

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Home.NavImpl
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

class CMSCategoryViewHolder(itemView: View,
                            private val listener: CMSCategoryAdapter.OnCategoryClickListener)
    : RecyclerView.ViewHolder(itemView) {

    var mainLayout: View = itemView.findViewById(R.id.row_category)
    var divider: View = itemView.findViewById(R.id.row_category_divider)
    private val categoryImage: ImageView = itemView.findViewById(R.id.row_category_imv)
    var titleTv: TextView = itemView.findViewById(R.id.row_category_tv_title)
    private val nextIndicator: ImageView = itemView.findViewById(R.id.row_category_exp_imv_next)

    /**
     * The position picks the look. With one item, position 0 is also size - 1, and the first
     * branch wins, so the row gets the top background and no divider. For size 3 the rows get top,
     * white and bottom.
     */
    fun setCategoryData(navImpl: NavImpl, position: Int, size: Int) {
        val categTitle: String
        if (position == 0) {
            mainLayout.setBackgroundResource(R.drawable.category_list_top_bg)
            divider.visibility = View.GONE
        } else if (position == size - 1) {
            mainLayout.setBackgroundResource(R.drawable.category_list_bottom_bg)
            divider.visibility = View.VISIBLE
        } else {
            mainLayout.setBackgroundColor(UiUtils.getColor(R.color.white))
            divider.visibility = View.VISIBLE
        }

        if (navImpl is CMSNavigation) {
            val nav = navImpl
            if (nav.inactiveAltText != null) {
                mainLayout.contentDescription = nav.inactiveAltText
            } else {
                mainLayout.contentDescription = null
            }
            categTitle = nav.name
            // This is only a default, because the childDetails check below sets the arrow's final
            // visibility.
            nextIndicator.visibility = View.VISIBLE
            val imgUrl: String = nav.inactiveImageUrl

            val hasImageUrl: Boolean = !TextUtils.isEmpty(imgUrl)

            if (hasImageUrl) {
                titleTv.setPadding(Utility.dpToPx(20), 0, 0, 0)
                categoryImage.visibility = View.VISIBLE
                // The stored value goes through UrlHelper to get a loadable address before the
                // image is requested.
                val url = UrlHelper.getInstance().getImageUrl(imgUrl)
                AjioImageLoader.getInstance().loadSrcImageTransarent(url, categoryImage)
            } else {
                titleTv.setPadding(Utility.dpToPx(20), 0, 0, 0)
                categoryImage.visibility = View.GONE
            }

            // The arrow shows only when childDetails has at least one entry; a null or empty list
            // hides it.
            if (nav.childDetails != null && nav.childDetails!!.isNotEmpty()) {
                nextIndicator.visibility = View.VISIBLE
            } else {
                nextIndicator.visibility = View.GONE
            }
        } else {
            // For other node kinds only the description and title are reset, so the image, padding
            // and arrow stay as the recycled view last had them.
            mainLayout.contentDescription = null
            categTitle = ""
        }

        // The listener is replaced on each bind, so a recycled row reports the position it was
        // last bound to.
        mainLayout.setOnClickListener { listener.onCmsCategoryClick(position) }

        titleTv.text = UiUtils.getFirstCharCamelCase(categTitle)
    }

}
