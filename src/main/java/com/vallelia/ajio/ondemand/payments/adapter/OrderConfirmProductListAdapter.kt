/*
 * Feeds a list view with one row per cart item, using one of two row holders chosen by isRevamp
 * for the whole life of the adapter. Rows are inflated once, tagged with their holder and then
 * reused. Each bind casts the item to CartEntry and passes its product and the entry to the
 * holder. No row is enabled, so none can be selected.
 */
package com.vallelia.ajio.ondemand.payments.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.CartItem
import com.vallelia.ajio.utility.LuxeUtil

/**
 * Used to display list of products in checkout after order is placed
 */
class OrderConfirmProductListAdapter( context: Context, private val mDataList: List<CartItem>, private val isRevamp: Boolean) : ArrayAdapter<CartItem>(context, 0, mDataList) {
    /**
     * Loaded once per adapter and passed only to the non-revamp holder.
     */
    private val mSspSemiBold: Typeface
    private val mSspRegular: Typeface

    init {
        // 8: Source Sans Pro semibold, 5: Source Sans Pro regular
        mSspSemiBold = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 8)
        mSspRegular = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 5)
    }

    /**
     * Holder-pattern lookup: a recycled view's tag must be the holder type that matches isRevamp.
     * This holds because isRevamp is fixed at construction.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        var viewHolder : OrderConfirmViewHolder? = null
        var viewHolderRevamp : OrderConfirmRevampViewHolder? = null

        // Every item must be a CartEntry at runtime, or this cast throws ClassCastException.
        val currentListData = mDataList[position] as CartEntry

        if (isRevamp) {
            if (convertView == null) {
                // The luxe check runs only when a row is first inflated; recycled rows keep the
                // layout they were built with.
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    convertView = LayoutInflater.from(parent.context).inflate(R.layout.row_order_confirm_product_luxe, parent, false)
                } else {
                    convertView = LayoutInflater.from(parent.context).inflate(R.layout.row_order_confirm_product_revamp, parent, false)
                }
                viewHolderRevamp = OrderConfirmRevampViewHolder(convertView!!)
                convertView!!.tag = viewHolderRevamp
            } else {
                viewHolderRevamp = convertView.tag as OrderConfirmRevampViewHolder
            }
        } else {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.context).inflate(R.layout.row_order_confirm_product, parent, false)
                viewHolder = OrderConfirmViewHolder(convertView!!, mSspSemiBold, mSspRegular)
                convertView!!.tag = viewHolder
            } else {
                viewHolder = convertView.tag as OrderConfirmViewHolder
            }
        }

        val product = if (currentListData.product != null) {
            currentListData.product
        } else {
            null
        }
        // An entry without a product is returned without calling setData on its holder.
        if (product != null) {
            if (isRevamp) {
                viewHolderRevamp?.setData(product, currentListData)
            } else {
                viewHolder?.setData(product, currentListData)
            }
        }
        return convertView
    }

    /**
     * Returning false for every position makes every row non-clickable and non-selectable.
     */
    override fun isEnabled(position: Int): Boolean {
        return false
    }

}
