/*
 * Binds one sub-category row to a NavImpl item, which the code handles as a Navigation or a
 * LinkDetail, and reports taps to the adapter's listener by row position. Rows are reused, so each
 * handled branch sets the divider and new-label visibility every time.
 */
package com.vallelia.ajio.home.category.revamp.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.home.category.UrlRedirectManager
import com.vallelia.ajio.home.category.revamp.LuxSubCategoryAdapter
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.NavImpl
import com.vallelia.ajio.services.data.Home.Navigation
import com.vallelia.ajio.utility.UiUtils

class LuxSubCategoryViewHolder(itemView: View, val listener: LuxSubCategoryAdapter.OnSubCategoryClickListener): RecyclerView.ViewHolder(itemView) {

    var divider: View = itemView.findViewById(R.id.row_category_divider)
    var titleTv: TextView = itemView.findViewById(R.id.row_category_tv_title)
    var newLbl: TextView = itemView.findViewById(R.id.row_category_lbl_new)
    var mainLayout: View = itemView.findViewById(R.id.row_category)

    @SuppressLint("SetTextI18n")
    fun setCategoryData(
            navImpl: NavImpl,
            position: Int,
            size: Int
    ) {
        // The first row hides its divider and every other row shows it, so a recycled row never
        // keeps a stale divider.
        if (position == 0) {
            divider.visibility = View.GONE
        } else {
            divider.visibility = View.VISIBLE
        }
        // Stays empty if navImpl is neither type, and then newLbl keeps whatever visibility the
        // recycled row last had.
        var name = ""
        if (navImpl is Navigation) {
            name = navImpl.name
            // Comparing with true treats a null newFlag as not new.
            if (navImpl.newFlag == true)
                newLbl.visibility = View.VISIBLE
            else
                newLbl.visibility = View.GONE
        } else if (navImpl is LinkDetail) {
            newLbl.visibility = View.GONE
            name = navImpl.linkName
            UrlRedirectManager.handleRedirectForLinkDetail(navImpl)
        }
        mainLayout.setOnClickListener {
            // The lambda captures the position passed at bind time, not the holder's position when
            // the tap happens.
            listener.onCategoryClick(position)
        }
        titleTv.text = UiUtils.getFirstCharCamelCase(name)
    }


}
