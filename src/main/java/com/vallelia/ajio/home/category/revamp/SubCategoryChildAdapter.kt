/*
 * Renders one row per nested entry of a Navigation child, reusing rows through a view holder kept
 * in each row's tag. LinkDetail entries get a click listener built from this adapter, the link
 * name and the entry. Navigation entries show their name, and their row's listener is cleared.
 */
package com.vallelia.ajio.home.category.revamp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.category.UrlRedirectManager
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.NavImpl
import com.vallelia.ajio.services.data.Home.Navigation
import unnamed.ActionClickListener3

/**
 * Represents [ArrayAdapter] for populating nested sub-categories of the category list.
 */
class SubCategoryChildAdapter(context: Context, resource: Int, objects: List<NavImpl>, var categoryName: String?,
                              val subCategoryItemClick: SubCategoryAdapter.OnSubCategoryItemClick?) :
        ArrayAdapter<NavImpl>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val nav = getItem(position)
        var view = convertView
        val holder: CategoryChildViewHolder
        // A recycled row is assumed to carry a CategoryChildViewHolder in its tag, which is set
        // when this adapter inflates it.
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            // Always inflates row_sub_category_sub_child; the resource passed to the constructor
            // is only handed to ArrayAdapter.
            view = inflater.inflate(R.layout.row_sub_category_sub_child, parent, false)
            holder = CategoryChildViewHolder(view!!)
            view.tag = holder
        } else {
            holder = view.tag as CategoryChildViewHolder
        }

        // The selection view is hidden for every row, and nothing in this adapter shows it.
        holder.selectedImv.visibility = View.GONE

        val categoryName = when (nav) {
            is LinkDetail -> {
                UrlRedirectManager.handleRedirectForLinkDetail(nav)
                holder.row?.setOnClickListener(ActionClickListener3(this, nav.linkName, nav, 8))
                nav.linkName
            }
            is Navigation -> {
                // Clearing is needed because a recycled row may still hold a LinkDetail listener.
                holder.row.setOnClickListener(null)
                nav.name
            }
            else -> ""
        }

        // Unlike the parent adapter, the name is shown as given, without
        // UiUtils.getFirstCharCamelCase; a null entry shows an empty title.
        holder.titleTv.text = categoryName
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
