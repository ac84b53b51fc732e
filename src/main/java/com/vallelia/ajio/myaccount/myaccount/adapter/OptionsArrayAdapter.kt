/*
 * Builds the account options list rows from NavImpl items. getView inflates a row for LinkDetail
 * and OptionItem entries, fills its views through an ItemHolder, and attaches a row click that
 * sends the item to MyAccountAdapterClickListener.
 */
package com.vallelia.ajio.myaccount.myaccount.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.myaccount.MyAccountAdapterClickListener
import com.vallelia.ajio.myaccount.myaccount.OptionItem
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.NavImpl

/**
 * Account's Options list array adapter
 */
class OptionsArrayAdapter(context: Context?, resource: Int, objList: List<NavImpl>, myAccountAdapterClickListener: MyAccountAdapterClickListener) : ArrayAdapter<NavImpl?>(
    context!!, resource, objList
) {
    private val adapterClickListener: MyAccountAdapterClickListener = myAccountAdapterClickListener
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView: View? = convertView
        var holder: ItemHolder? = null
        val `object` = getItem(position)
        // A fresh row is inflated on every call for these two types; the passed convertView and
        // any earlier holder are not reused.
        if (`object` is LinkDetail || `object` is OptionItem) {
            holder = ItemHolder()
            convertView = LayoutInflater.from(context).inflate(R.layout.row_myaccount_list_refresh, parent, false)
            holder.option = convertView.findViewById(R.id.feature_name)
            holder.newTagView = convertView.findViewById(R.id.tv_new_tag)
            holder.info = convertView.findViewById(R.id.feature_info)
        }

        if (`object` is LinkDetail) {
            if (holder?.option != null) {
                // LinkDetail rows set only the name; the new-tag and info views stay as the layout
                // inflates them.
                holder.option?.setText(`object`.linkName)
            }
            convertView?.setOnClickListener { adapterClickListener.onLinkDetailClicked(`object`) }
        } else if (`object` is OptionItem) {
            holder?.option?.setText(`object`.thisName)
            convertView?.setOnClickListener { adapterClickListener.onOptionItemClicked(`object`) }
            // Visibility is set in both branches, so the tag shows only for items flagged by
            // isDisplayNewTag.
            if (`object`.isDisplayNewTag()) {
                holder?.newTagView?.setVisibility(View.VISIBLE)
            } else {
                holder?.newTagView?.setVisibility(View.GONE)
            }

            //Set info value
            if (holder?.info != null) {
                val info = `object`.info
                // TextUtils.isEmpty is true for both null and an empty string, so either case
                // hides the info line rather than showing a blank one.
                if (!TextUtils.isEmpty(info)) {
                    holder.info?.setText(info)
                    holder.info?.setVisibility(View.VISIBLE)
                } else {
                    holder.info?.setVisibility(View.GONE)
                }
            }
        }
        return convertView!!
    }
}
