/*
 * Binds one row of a category list to either a Navigation or a LinkDetail item. The row's position
 * decides its background and divider, and the item type decides the label, image, arrow and title
 * padding. A tap reports the position to the adapter's click listener.
 */
package com.vallelia.ajio.home.category.revamp.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.home.category.UrlRedirectManager
import com.vallelia.ajio.home.category.revamp.CategoryAdapter
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.NavImpl
import com.vallelia.ajio.services.data.Home.Navigation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

class CategoryViewHolder(
    itemView: View,
    private val categoryClickListener: CategoryAdapter.OnCategoryClickListener
) : RecyclerView.ViewHolder(itemView) {

    var divider: View = itemView.findViewById(R.id.row_category_divider)
    private val nextArrow: ImageView = itemView.findViewById(R.id.row_category_exp_imv_next)
    private val categoryImage: ImageView = itemView.findViewById(R.id.row_category_imv)
    var titleTv: TextView = itemView.findViewById(R.id.row_category_tv_title)
    var mainLayout: View = itemView.findViewById(R.id.row_category)

    /**
     * Both item branches set image visibility, arrow visibility and title padding, because
     * recycled views would otherwise keep an earlier row's values.
     */
    fun setCategoryData(navigation: NavImpl, position: Int, size: Int) {

        // The first row gets the top background and no divider, the last row gets the bottom
        // background, and other rows get plain white. With size 3, positions 0, 1 and 2 get top,
        // white and bottom. A one-item list matches position 0 first, so it takes the top style.
        if (position == 0) {
            mainLayout.setBackgroundResource(R.drawable.category_list_top_bg)
            divider.visibility = View.GONE
        } else if (position == size -1) {
            mainLayout.setBackgroundResource(R.drawable.category_list_bottom_bg)
            divider.visibility = View.VISIBLE
        } else {
            mainLayout.setBackgroundColor(UiUtils.getColor(R.color.white))
            divider.visibility = View.VISIBLE

        }

        var label = ""

        when (navigation) {
            is Navigation -> {
                label = navigation.name

                // Set visible here, then always overridden by the child-count check below.
                nextArrow.visibility = View.VISIBLE
                val imageUrl = navigation.imageUrl2
                if (!TextUtils.isEmpty(imageUrl)) {
                    titleTv.setPadding(Utility.dpToPx(20), 0, 0, 0)
                    categoryImage.visibility = View.VISIBLE
                    val targetImageUrl = UrlHelper.getInstance().getImageUrl(imageUrl)
                    AjioImageLoader.getInstance().loadSrcImageTransarent(targetImageUrl, categoryImage)
                } else {
                    titleTv.setPadding(Utility.dpToPx(20), 0, 0, 0)
                    categoryImage.visibility = View.GONE
                }
                // The arrow shows only for two or more children. Zero or one child, or a null
                // list, hides it.
                if (!navigation.getChildDetails().isNullOrEmpty()) {
                    if (navigation.getChildDetails()?.size == 1) {
                        nextArrow.visibility = View.GONE
                    } else {
                        nextArrow.visibility = View.VISIBLE
                    }
                } else {
                    nextArrow.visibility = View.GONE
                }
            }
            is LinkDetail -> {
                label = navigation.linkName
                // Called on every bind of a link row, not on tap.
                UrlRedirectManager.handleRedirectForLinkDetail(navigation)
                categoryImage.visibility = View.GONE
                nextArrow.visibility = View.GONE
                titleTv.setPadding(0, 0, 0, 0)
            }
        }

        // The listener captures the position passed at bind time, so a row that moves without
        // being rebound reports its old position.
        mainLayout.setOnClickListener {
            categoryClickListener.onCategoryClick(position)
        }
        // Only the two handled types set label. Any other NavImpl leaves it empty.
        titleTv.text = UiUtils.getFirstCharCamelCase(label)
    }
}
