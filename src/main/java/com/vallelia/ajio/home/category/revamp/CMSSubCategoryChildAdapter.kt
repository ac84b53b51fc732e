/*
 * Shows a list of navigation entries as recycled text rows, keeping each row's view holder in the
 * row's tag. A CMSNavigation entry with no children is a clickable leaf: tapping it reports a
 * combined label and the entry to the sub-category listener as a CATEGORY. A CMSNavigation entry
 * with children shows its name but has its click listener removed. Any other entry shows a blank
 * title.
 */
package com.vallelia.ajio.home.category.revamp

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.category.UrlRedirectManager
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Home.NavImpl

/**
 * categoryName is only used as the prefix of the label sent to mSubCatListener. Either may be
 * null, and a null listener makes leaf taps do nothing.
 */
class CMSSubCategoryChildAdapter(context: Context, resource: Int, objects: List<NavImpl>, var categoryName: String?, val mSubCatListener: CMSSubCategoryAdapter.OnSubCategoryItemClick?) :
    ArrayAdapter<NavImpl>(context, resource, objects) {

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // getItem can return null. A null item fails both type checks below and gets a blank
        // title.
        val childDetails = getItem(position)
        val view: View
        val categoryChildViewHolder: CategoryChildViewHolder
        var title = ""
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.row_sub_category_sub_child, parent, false)
            categoryChildViewHolder = CategoryChildViewHolder(view)
            // The holder is stored in the tag so the reuse branch can cast it back. That cast
            // requires every convertView to have been inflated here.
            view.tag = categoryChildViewHolder
        } else {
            view = convertView
            categoryChildViewHolder = view.tag as CategoryChildViewHolder
        }
        // The selection image is hidden on every bind, whichever path follows.
        categoryChildViewHolder.selectedImv.visibility = View.GONE
        if (childDetails is CMSNavigation) {
            // Leaf entries (no children) are clickable and redirect directly
            if (childDetails.childDetails == null || childDetails.childDetails!!.isEmpty()) {
                view.contentDescription = childDetails.inactiveAltText
                // This runs on every bind of a leaf row, not only on a tap.
                UrlRedirectManager.handleRedirectForNavDetail(childDetails)
                title = childDetails.name
                // The label joins categoryName and title with a dash. For example, "Men" and
                // "Shirts" give "Men-Shirts".
                categoryChildViewHolder.row?.setOnClickListener { mSubCatListener?.onSubCategoryItemClick(categoryName + "-" + title, childDetails, CategoryType.CATEGORY) }
                categoryChildViewHolder.titleTv.text = title
                return view
            }
        }
        // This is reached only by entries that are not leaves. Clearing the listener stops a
        // recycled leaf row from keeping its old tap handler.
        if (childDetails != null && childDetails is CMSNavigation) {
            title = childDetails.name
            categoryChildViewHolder.row.setOnClickListener(null)
        }
        categoryChildViewHolder.titleTv.text = title
        return view
    }

    class CategoryChildViewHolder(convertView: View) {
        val titleTv: AjioTextView = convertView.findViewById(R.id.sub_category_sub_tv)
        val row: View = convertView.findViewById(R.id.row_sub_category_sub_child)
        val selectedImv: View = convertView.findViewById(R.id.sub_category_sub_imv)

        companion object {
            const val TAG = "CategoryChildViewHolder"
        }
    }
}
