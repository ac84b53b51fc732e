/*
 * Binds one order to a selectable row: up to three product thumbnails, a delivery or order-date
 * line, the order ID with an item count, and a status label. Row taps go to the shared click
 * listener. setData stores the adapter position in the row's tag, and onClick reads it back and
 * forwards it with code 5, so a tap before binding sends nothing. Orders whose code passes the
 * matchesText check against "EX" have their delivery line, order ID and thumbnails dimmed to 30%
 * alpha.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.utility.Utility
import java.util.Date
import unnamed.DateUtils
import unnamed.matchesText

class CCSelectOrderViewHolder<T>(
        itemView: View,
        onCCClickListener: OnCCClickListener?) : BaseCCViewHolder<T>(itemView, onCCClickListener), View.OnClickListener {

    private val mStatusTv: TextView
    private val mOrderIdTv: TextView
    private val mRow: View
    private val mDeliveryTv: TextView
    /**
     * The three thumbnail slots in layout order; its size is the count passed when fetching image
     * URLs.
     */
    private val mImageViewList: MutableList<ImageView>

    init {
        mImageViewList = ArrayList()
        mStatusTv = itemView.findViewById(R.id.row_cc_selectorder_tv_status)
        mOrderIdTv = itemView.findViewById(R.id.row_cc_selectorder_tv_orderId)
        mRow = itemView.findViewById(R.id.row_cc_selectorder)
        mDeliveryTv = itemView.findViewById(R.id.row_cc_selectorder_tv_delivery)
        mImageViewList.add(itemView.findViewById(R.id.row_cc_selectorder_imv_one))
        mImageViewList.add(itemView.findViewById(R.id.row_cc_selectorder_imv_two))
        mImageViewList.add(itemView.findViewById(R.id.row_cc_selectorder_imv_three))
        mRow.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        val onCCClickListener = mOnCCClickListener ?: return
        if (view.id == R.id.row_cc_selectorder) {
            val position = view.tag
            // Tags that are not Int, including the null tag of an unbound row, are ignored.
            if (position is Int) {
                val pos = position
                onCCClickListener.onViewItemClick(pos, 5)
            }
        }
    }

    override fun setData(`object`: T, pos: Int) {
        // Every thumbnail is hidden first, so a recycled row, or an item that is not a CartOrder,
        // shows none of the previous order's images.
        val size = mImageViewList.size // Items View Visibility
        for (i in 0 until size) {
            mImageViewList[i].visibility = View.INVISIBLE
        }
        if (`object` is CartOrder) {
            val order = `object` as CartOrder
            val orderCode = order.code
            val isExOrder = !TextUtils.isEmpty(orderCode) && orderCode!!.matchesText("EX")
            mRow.tag = pos
            // Both branches set alpha, so a recycled row never keeps the dimming of an earlier
            // order.
            if (isExOrder) {
                mDeliveryTv.alpha = 0.3f
                mOrderIdTv.alpha = 0.3f
            } else {
                mDeliveryTv.alpha = 1f
                mOrderIdTv.alpha = 1f
            }
            val date: Date?
            if (TextUtils.isEmpty(order.orderCreatedDate)) {
                date = null
            } else {
                val dateString = order.orderCreatedDate
                date = DateUtils.parseDate(dateString)
            }

            // A non-empty statusDisplay replaces the date line entirely.
            if (TextUtils.isEmpty(order.statusDisplay))
                mDeliveryTv.text = String.format("Date of order : %1\$s", DateUtils.formatDate(date))
            else
                mDeliveryTv.text = order.statusDisplay
            val productImageUrlArray = Utility.getCartProductImageUrlArray(order, mImageViewList.size)
            // Each index is used directly on mImageViewList, so the array must not be longer than
            // the three slots; slots with an empty URL stay hidden.
            for (i in productImageUrlArray.indices) {
                val url = productImageUrlArray[i]
                if (!TextUtils.isEmpty(url)) {
                    mImageViewList[i].visibility = View.VISIBLE
                    mImageViewList[i].alpha = if (isExOrder) 0.3f else 1.0f
                    loadImage(url, mImageViewList[i])
                } else {
                    mImageViewList[i].visibility = View.INVISIBLE
                }
            }
            val cartTotalQuantity = Utility.getCartTotalQuantity(order)
            // Only the noun differs: a total of 3 gives "(3 Items)", while 1 or 0 gives "(1 Item)"
            // or "(0 Item)".
            if (cartTotalQuantity > 1) {
                mOrderIdTv.text = String.format("Order ID : %1\$s (%2\$s Items)", order.code, cartTotalQuantity)
            } else {
                mOrderIdTv.text = String.format("Order ID : %1\$s (%2\$s Item)", order.code, cartTotalQuantity)
            }

            setOrderStatus(order.orderStatus, mStatusTv)
        }
    }
}
