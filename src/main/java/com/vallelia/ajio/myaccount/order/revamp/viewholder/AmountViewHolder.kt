/*
 * Binds the order summary row from a CartOrder: a store-pickup label, the order date, the payment
 * mode, the total amount and two tappable labels. Taps reach onClick, which forwards them by view
 * id to the optional OnOrderDetailClickListener. This holder is attached as the labels' click
 * listener only inside setData, and only when the data is a CartOrder.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.OnOrderDetailClickListener
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.utility.UiUtils
import java.text.DecimalFormat
import java.text.Format

class AmountViewHolder(view: View, private val clickListener: OnOrderDetailClickListener?) :
    BaseOdViewHolder(view), View.OnClickListener {

    private val storeLabel: TextView = view.findViewById(R.id.row_od_lbl_store)
    private val amount: TextView = view.findViewById(R.id.row_od_tv_amount)
    private val paidBy: TextView = view.findViewById(R.id.row_od_tv_paidby)
    private val date: TextView = view.findViewById(R.id.row_od_tv_date)
    private val viewDetailLabel: TextView = view.findViewById(R.id.row_od_lbl_viewDetail)
    private val deliveryAddressLabel: TextView = view.findViewById(R.id.row_od_lbl_deliveryAddress)

    /**
     * With a null listener both taps do nothing; any other view id is ignored.
     */
    override fun onClick(view: View) {
        val id = view.id
        when (id) {
            R.id.row_od_lbl_viewDetail -> {
                clickListener?.onViewDetailsClick()
            }
            R.id.row_od_lbl_deliveryAddress -> {
                clickListener?.onDeliveryAddressClick()
            }
        }
    }

    override fun setData(orderDetailData: OrderDetailData?) {
        val data = orderDetailData?.data
        val itemsData = orderDetailData?.otherData
        if (itemsData is String) {
            val itemsCount = itemsData
        }

        if (data is CartOrder) {
            // The safe call makes a missing delivery address compare false, which hides the store
            // label.
            val visibility = "store-pickup" == data.deliveryAddress?.deliveryModeValue
            if (visibility) {
                storeLabel.visibility = View.VISIBLE
            } else {
                storeLabel.visibility = View.GONE
            }
            // The date is shown only for a successful payment with a non-blank creation timestamp;
            // in every other case it is cleared, so a reused row shows no stale date.
            if (data.isPaymentSuccessful) {
                if (!data.created.isNullOrBlank()) {
                    date.text = AjioDateUtil.formatDate(
                        data.created,
                        "dd MMM, yyyy",
                        "yyyy-MM-dd'T'HH:mm:ssZZZZ"
                    )
                } else
                    date.text = ""
            } else {
                date.text = ""
            }
            // TextUtils.isEmpty treats null and "" alike, and either one hides the paid-by line.
            if (!TextUtils.isEmpty(data.paymentMode)) {
                paidBy.visibility = View.VISIBLE
                paidBy.text = UiUtils.getString(R.string.paid_by_format, data.paymentMode)
            } else {
                paidBy.visibility = View.GONE
            }
            // The amount shows only when totalPrice is present and totalPriceWithTax has non-blank
            // text; that text is parsed as a float and formatted to two decimals, so "1499.5"
            // becomes "1499.50" before it goes into the total_amount template.
            if (null != data.totalPrice && !data.totalPriceWithTax.value.isNullOrBlank()) {
                val decimal: Format = DecimalFormat("#.00")
                val amt = UiUtils.getString(R.string.total_amount)
                        .format(decimal.format(
                            (data.totalPriceWithTax.value as String).toFloat()))
                amount.text = amt
                amount.visibility = View.VISIBLE
            } else {
                amount.visibility = View.GONE
            }
            viewDetailLabel.setOnClickListener(this)
            deliveryAddressLabel.setOnClickListener(this)
        }
    }

}
