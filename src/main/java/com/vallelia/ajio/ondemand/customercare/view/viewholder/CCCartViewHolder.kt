/*
 * Binds one customer-care list row to a cart order, showing up to three product thumbnails, a
 * "more" label, a delivery or order-date line, the order ID with an item count, and a status. The
 * init block gathers the three image views and registers the holder as the row's click listener.
 * setData fills the views from a CartOrder and stores the adapter position in the row's tag.
 * onClick hands that tag and the value 5 to the shared listener. Orders whose code starts with
 * "EX" are drawn dimmed at 0.3 alpha.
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

class CCCartViewHolder<T>(itemView: View, onCCClickListener: OnCCClickListener?) : BaseCCViewHolder<T>(itemView, onCCClickListener),
    View.OnClickListener {
    @JvmField
    val mRow: View = itemView.findViewById(R.id.row_cc_product)

    @JvmField
    val mMoreImageLbl: TextView = itemView.findViewById(R.id.row_cc_product_lbl_more)

    @JvmField
    val mDeliveryTv: TextView = itemView.findViewById(R.id.row_cc_product_tv_delivery)

    @JvmField
    val mOrderIdTv: TextView = itemView.findViewById(R.id.row_cc_product_tv_orderId)

    @JvmField
    val mStatusTv: TextView = itemView.findViewById(R.id.row_cc_product_tv_status)

    /**
     * Holds the three thumbnails in order one, two, three; its size caps how many image URLs
     * setData asks Utility for.
     */
    @JvmField
    val mImageViewList: ArrayList<ImageView> = ArrayList()
    override fun setData(obj: T, position: Int) {
        // The holder is recycled, so every thumbnail is hidden first; otherwise images from an
        // earlier order would stay visible when this order has fewer URLs.
        for (imageView in mImageViewList) {
            imageView.visibility = View.INVISIBLE
        }

        // If obj is not a CartOrder or has no entries, only the thumbnails are reset and every
        // text keeps its previous value.
        val cartOrder = obj as? CartOrder
        if (cartOrder != null && cartOrder.entries != null) {
            // Only three thumbnails exist, so 4 entries shows the label while 3 hides it.
            if (cartOrder.entries!!.size > 3) {
                mMoreImageLbl.visibility = View.VISIBLE
            } else {
                mMoreImageLbl.visibility = View.GONE
            }
            var isExchangeApplied = false
            if (!TextUtils.isEmpty(cartOrder.code)) {
                val code = cartOrder.code
                isExchangeApplied = code!!.startsWith("EX")
            }
            // onClick reads this tag back as the clicked position.
            mRow.tag = position
            if (isExchangeApplied) {
                // The status text is not dimmed; only the delivery, more and order ID views change
                // alpha.
                mDeliveryTv.alpha = 0.3f
                mMoreImageLbl.alpha = 0.3f
                mOrderIdTv.alpha = 0.3f
            } else {
                mOrderIdTv.alpha = 1.0f
                mMoreImageLbl.alpha = 1.0f
                mDeliveryTv.alpha = 1.0f
            }
            if (TextUtils.isEmpty(cartOrder.statusDisplay)) {
                var date: Date? = null
                // With no created date, date stays null and is passed to formatDate as null.
                if (!TextUtils.isEmpty(cartOrder.orderCreatedDate)) {
                    date = DateUtils.parseDate(cartOrder.orderCreatedDate)
                }
                mDeliveryTv.text =
                    StringBuilder("Date of order : ").append(DateUtils.formatDate(date)).toString()
            } else {
                mDeliveryTv.text = cartOrder.statusDisplay
            }
            val imageUrlArray = Utility.getCartProductImageUrlArray(cartOrder, mImageViewList.size)
            // Each URL index matches the image view at the same index, so Utility must return no
            // more entries than the list holds.
            for (index in imageUrlArray.indices) {
                val imgUrl = imageUrlArray[index]
                if (!TextUtils.isEmpty(imgUrl)) {
                    mImageViewList[index].visibility = View.VISIBLE
                    if (isExchangeApplied) {
                        mImageViewList[index].alpha = 0.3f
                    } else {
                        mImageViewList[index].alpha = 1.0f
                    }
                    loadImage(imgUrl, mImageViewList[index])
                } else {
                    mImageViewList[index].visibility = View.INVISIBLE
                }
            }
            val cartTotalQuantity = Utility.getCartTotalQuantity(cartOrder)
            // A quantity of 1 or less, including 0, gets the singular "Item"; 2 gives "(2 Items)".
            if (cartTotalQuantity > 1) {
                mOrderIdTv.text =
                    StringBuilder("Order ID : ").append(cartOrder.code).append(" (")
                        .append(cartTotalQuantity).append(" Items)").toString()
            } else {
                mOrderIdTv.text =
                    StringBuilder("Order ID : ").append(cartOrder.code).append(" (")
                        .append(cartTotalQuantity).append(" Item)").toString()
            }
            val orderStatus = cartOrder.orderStatus
            setOrderStatus(orderStatus, mStatusTv)
        }
    }

    override fun onClick(view: View) {
        if (mOnCCClickListener == null) {
            return
        }
        when (view.id) {
            // view.tag is the position stored in setData.
            R.id.row_cc_product -> mOnCCClickListener!!.onViewItemClick(
                view.tag,
                5
            )
        }
    }

    init {
        mImageViewList.add(itemView.findViewById<View>(R.id.row_cc_product_imv_one) as ImageView)
        mImageViewList.add(itemView.findViewById<View>(R.id.row_cc_product_imv_two) as ImageView)
        mImageViewList.add(itemView.findViewById<View>(R.id.row_cc_product_imv_three) as ImageView)
        // Kotlin runs property initializers and init blocks in declaration order, so mRow and
        // mImageViewList already exist when this block runs last.
        mRow.setOnClickListener(this)
    }
}
