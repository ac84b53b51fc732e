/*
 * Feeds an expandable list with the entries of one return consignment. Each entry is a group row,
 * and each group has exactly one child row holding that entry's reason, quantity and comment
 * controls. Group and child views are reused through their tags, and ReturnListGroupViewHolder and
 * ReturnListChildViewHolder are bound again on every call. Checkbox changes in a group row go to
 * mListener as requests to expand or collapse that group's position.
 */
package com.vallelia.ajio.myaccount.order.returns.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.returns.ItemSelectedListener
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.utility.UiUtils

class ReturnItemListAdapter(var context: Activity?, var returnOrderItemDetails: ReturnOrderItemDetails?,
                            private val mListener: ItemSelectedListener) : BaseExpandableListAdapter() {

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return null
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        // The child has no model of its own. It configures the same CartEntry as its group, so
        // getChild is never used here.
        val item = getGroup(groupPosition) as CartEntry
        val holder: ReturnListChildViewHolder
        val view: View
        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.return_items_list_childitem, parent, false)
            // A new holder keeps returnOrderItemDetails as it was when the view was inflated, and
            // reused views keep that same holder.
            holder = ReturnListChildViewHolder(view, returnOrderItemDetails)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ReturnListChildViewHolder
        }
        // All three init calls run on every bind, new or reused, so a reused row is set up again
        // for this entry.
        holder.initCancelReasonsOptions(item)
        holder.initItemQuantityOptions(item)
        holder.initCancelCommentsView(context, item)
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Each group has exactly one child: the return options panel for that entry.
        return 1
    }

    override fun getGroup(groupPosition: Int): Any {
        // Precondition: groupPosition must be below getGroupCount. A null details, consignment or
        // entry list throws here through !!, and an index out of range throws from get.
        return returnOrderItemDetails?.getConsignment()?.entries?.get(groupPosition)!!
    }

    override fun getGroupCount(): Int {
        val count: Int
        // Yields 0 when the details, the consignment or the entries are null, so no rows are asked
        // for from getGroup. For example, 3 entries give 3 groups.
        if (returnOrderItemDetails?.getConsignment()?.entries != null) {
            count = returnOrderItemDetails?.getConsignment()?.entries?.size ?: 0
        }else
            count = 0
        return count
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val holder: ReturnListGroupViewHolder
        val view: View
        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.exchange_return_items_list_row, parent, false)
            holder = ReturnListGroupViewHolder(view, mListener)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ReturnListGroupViewHolder
        }
        // The background is set on every bind because a reused view may still have the other
        // colour from an earlier position.
        if (isExpanded) {
            view.setBackgroundColor(UiUtils.getColor(R.color.light_grey))
        } else {
            view.setBackgroundColor(UiUtils.getColor(R.color.white))
        }
        val groupListObj = getGroup(groupPosition)
        // The group entry supplies quantity and selection to setData, while its orderEntry
        // supplies the product, colour, size and exchange details.
        val data = (groupListObj as CartEntry).orderEntry
        holder.setData(groupListObj, data, groupPosition)
        return view
    }

    /**
     * The ids are plain positions, so they do not stay stable when the data changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

}
