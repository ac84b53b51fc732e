/*
 * Binds one row of the Luxe sub-category list to a CMSNavigation or a LinkDetail item. It sets the
 * divider, label, new badge and accessibility text, and reports taps by position to the adapter's
 * listener.
 */
package com.vallelia.ajio.home.category.revamp.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.home.category.LuxCMSSubCategoryAdapter
import com.vallelia.ajio.home.category.UrlRedirectManager
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.NavImpl
import com.vallelia.ajio.utility.UiUtils

class LuxCMSSubCategoryViewHolder(
    itemView: View,
    val subCategoryClickListener: LuxCMSSubCategoryAdapter.OnSubCategoryClickListener
) : RecyclerView.ViewHolder(itemView) {

    var divider: View = itemView.findViewById(R.id.row_category_divider)
    var titleTv: TextView = itemView.findViewById(R.id.row_category_tv_title)
    var mainLayout: View = itemView.findViewById(R.id.row_category)
    var newLbl: TextView = itemView.findViewById(R.id.row_category_lbl_new)

    fun setCategoryData(navigation: NavImpl, position: Int, size: Int) {

        // Only the first row hides its divider. Unlike the main category rows, the background does
        // not change with position.
        if (position == 0) {
            divider.visibility = View.GONE
        } else {
            divider.visibility = View.VISIBLE

        }

        var label = ""

        when (navigation) {
            is CMSNavigation -> {
                // When inactive alt text is present it becomes the row's content description.
                // Otherwise the description is reset to null, so a recycled row does not announce
                // an earlier item's text.
                if (navigation.inactiveAltText != null){
                    mainLayout.contentDescription = navigation.inactiveAltText

                } else {
                    mainLayout.contentDescription = null
                }
                label = navigation.name
                // Compared with true, so a null or false flag hides the new label.
                if (navigation.newFlag == true) {
                    newLbl.visibility = View.VISIBLE
                } else {
                    newLbl.visibility = View.GONE
                }
            }
            is LinkDetail -> {
                mainLayout.contentDescription = null
                newLbl.visibility = View.GONE
                label = navigation.linkName
                // Called on each bind of a link row, not on tap.
                UrlRedirectManager.handleRedirectForLinkDetail(navigation)
            }
        }

        // The tap reports the position captured at bind time.
        mainLayout.setOnClickListener {
            subCategoryClickListener.onCategoryClick(position)
        }
        // Any NavImpl other than the two handled types leaves the label empty.
        titleTv.text = UiUtils.getFirstCharCamelCase(label)
    }
}
