/*
 * Binds a chosen pickup store's name, address, phone, landmark, timing and delivery status into
 * the shipping header row. setData reads a StoreNode out of the ShippingData, joins the address
 * parts into one line and shows or hides the phone and landmark rows. It then takes exactly one of
 * three status branches: store not serviceable, no estimated delivery date, or a date present.
 * Colors and some views depend on the after-cart Luxe and revamp flags, with Luxe checked first
 * wherever both are tested. The change link forwards taps to onChangeAddressClick, and the two
 * typefaces loaded at construction serve only getExpectedDeliverySpannable.
 */
package com.vallelia.ajio.cart.shipping.viewholder.storeViewholder

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.cart.shipping.clicklistener.OnShippingClickListener
import com.vallelia.ajio.cart.shipping.viewholder.BaseShippingViewHolder
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Cart.pickfromstore.StoreNode
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils

import unnamed.StringHelper

class StoreAddressViewHolder internal constructor(itemView: View, shippingClickListener: OnShippingClickListener?) : BaseShippingViewHolder(itemView), View.OnClickListener {
    var nameTv: TextView = itemView.findViewById(R.id.shipping_header_tv_name)
    private var defaultLbl: TextView? = itemView.findViewById(R.id.shipping_header_lbl_default)
    var addressTv: TextView = itemView.findViewById(R.id.shipping_header_tv_address)
    var mobileTv: TextView = itemView.findViewById(R.id.shipping_header_tv_mobile)
    var mobileLayout: View = itemView.findViewById(R.id.shipping_header_layout_mobile)
    var changeAddressTv: AjioTextView = itemView.findViewById(R.id.shipping_header_tv_change)
    var landmarkTv: TextView = itemView.findViewById(R.id.shipping_header_tv_landmark)
    var codTv: TextView = itemView.findViewById(R.id.shipping_header_tv_cod)
    var deliveryTv: TextView = itemView.findViewById(R.id.shipping_header_tv_delivery)
    var landmarkLayout: View = itemView.findViewById(R.id.shipping_header_layout_landmark)

    private var deliveryLbl: TextView? = itemView.findViewById(R.id.shipping_header_lbl_delivery)
    private var timingTv: TextView? = itemView.findViewById(R.id.shipping_header_tv_timing)


    /**
     * Set in init from the constructor argument; a null value makes the change link do nothing.
     */
    private var onShippingClickListener: OnShippingClickListener? = null

    init {
        this.onShippingClickListener = shippingClickListener
        changeAddressTv.setOnClickListener(this)
    }

    /**
     * Loaded once per holder. Properties initialize in declaration order, so these load after the
     * init block has registered the click listener.
     */
    private var sspSemiBold: Typeface = UiUtils.getCustomFont(AJIOApplication.getContext(), 8)
    private var sspRegular: Typeface = UiUtils.getCustomFont(AJIOApplication.getContext(), 5)

    /**
     * Formats heading with target, then puts the regular font on the whole text and the semibold
     * font on its last target.length characters, so the placeholder must sit at the end of
     * heading. Example: heading "Expected delivery: %s" with target "3 days" gives 25 characters,
     * regular over 0..25 and semibold over 19..25.
     */
    private fun getExpectedDeliverySpannable(heading: String, target: String): SpannableStringBuilder {
        val deliverBoldWithSpan = String.format(heading, target)
        val spannableStringBuilder = SpannableStringBuilder(deliverBoldWithSpan)
        spannableStringBuilder.setSpan(AjioCustomTypefaceSpan("", sspRegular), 0, deliverBoldWithSpan.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(AjioCustomTypefaceSpan("", sspSemiBold), deliverBoldWithSpan.length - target.length, deliverBoldWithSpan.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannableStringBuilder
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.shipping_header_tv_change -> if (onShippingClickListener != null) {
                onShippingClickListener!!.onChangeAddressClick()
            }
        }
    }

    override fun setData(shippingData: ShippingData?) {
        // Returns without touching any view, so a recycled row keeps whatever it showed before.
        if (shippingData == null || shippingData.data == null) return
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            changeAddressTv.underlineText()
        }
        // An unchecked cast: data that is not a StoreNode throws ClassCastException here.
        val storeNode = shippingData.data as StoreNode
        val address = storeNode.storeAddress
        defaultLbl?.setVisibility(View.GONE)
        // The legacy look relabels the change link. The revamp and Luxe looks show the timing row
        // instead, so on the legacy path the timing view stays as the layout or an earlier bind
        // left it.
        if (!RevampUtils.isRevampEnabled() && !LuxeUtil.isAfterCartLuxEnabled()) {
            changeAddressTv.text = UiUtils.getString(R.string.find_other_stores)
        } else {
            if (!TextUtils.isEmpty(storeNode.storeTime)) {
                timingTv?.setVisibility(View.VISIBLE)
                timingTv?.setText(UiUtils.getString(R.string.timing_format, storeNode.storeTime))
            } else {
                timingTv?.setVisibility(View.GONE)
            }
        }
        // Starts from line1 or an empty string. Each non-empty part is then appended in order,
        // after the text so far and a separator are passed to StringHelper.startBuilder: line2,
        // town, district and state use ", ", and the postal code uses "-".
        var addressStr: String = if (TextUtils.isEmpty(address.line1)) "" else address.line1
        if (!TextUtils.isEmpty(address.line2)) {
            addressStr = StringHelper.startBuilder(addressStr, ", ").append(address.line2).toString()
        }
        if (!TextUtils.isEmpty(address.town)) {
            addressStr = StringHelper.startBuilder(addressStr, ", ").append(address.town).toString()
        }
        if (!TextUtils.isEmpty(address.district)) {
            addressStr = StringHelper.startBuilder(addressStr, ", ").append(address.district).toString()
        }
        if (!TextUtils.isEmpty(address.state)) {
            addressStr = StringHelper.startBuilder(addressStr, ", ").append(address.state).toString()
        }
        if (!TextUtils.isEmpty(address.postalCode)) {
            addressStr = StringHelper.startBuilder(addressStr, "-").append(address.postalCode).toString()
        }
        addressTv.setText(addressStr)
        (if (!TextUtils.isEmpty(storeNode.storeName)) nameTv.setText(storeNode.storeName) else nameTv.setText(""))
        if (!TextUtils.isEmpty(address.phone)) {
            mobileLayout.setVisibility(View.VISIBLE)
            mobileTv.setText(address.phone)
        } else {
            mobileLayout.setVisibility(View.GONE)
        }
        if (!TextUtils.isEmpty(address.landmark)) {
            landmarkLayout.setVisibility(View.VISIBLE)
            landmarkTv.setText(address.landmark)
        } else {
            landmarkLayout.setVisibility(View.GONE)
        }
        // Three mutually exclusive cases follow; each sets codTv's color and text, and the first
        // two hide the delivery label and value.
        if (!storeNode.isServiceAble) {
            deliveryLbl?.gone()
            deliveryTv.gone()
            if (LuxeUtil.isAfterCartLuxEnabled()) {
                codTv.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
            } else if (RevampUtils.isRevampEnabled()) {
                codTv.setTextColor(UiUtils.getColor(R.color.accent_color_20))
            } else {
                codTv.setTextColor(UiUtils.getColor(R.color.color_d53939))
            }
            codTv.setText(UiUtils.getString(R.string.currently_we_do_not_deliver))
        } else if (TextUtils.isEmpty(storeNode.estimateDeliveryDate)) {
            deliveryLbl?.gone()
            deliveryTv.gone()
            if (LuxeUtil.isAfterCartLuxEnabled()) {
                codTv.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
            } else if (RevampUtils.isRevampEnabled()) {
                codTv.setTextColor(UiUtils.getColor(R.color.accent_color_20))
            } else {
                codTv.setTextColor(UiUtils.getColor(R.color.color_d53939))
            }
            // Any non-zero nsCount gives the not-deliverable text; the out-of-stock text appears
            // only when nsCount is 0, whatever oosCount is. Example: nsCount 0 and oosCount 2 show
            // the out-of-stock text.
            if (storeNode.nsCount != 0 && storeNode.oosCount != 0) {
                codTv.setText("Certain products are not deliverable to this location")
            } else {
                if (storeNode.nsCount != 0) {
                    codTv.setText("Certain products are not deliverable to this location")
                } else {
                    codTv.setText("Some products are out of stock\nplease remove to proceed")
                }
            }
            codTv.visible()
        } else if (!TextUtils.isEmpty(storeNode.estimateDeliveryDate)) {
            codTv.visible()
            // COD availability picks the message. The Luxe color is the same for both outcomes,
            // while revamp and legacy switch between two colors each.
            if (storeNode.isCodAvailable) {
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    codTv.setTextColor(UiUtils.getColor(R.color.luxe_color_121212))
                } else if (RevampUtils.isRevampEnabled()) {
                    codTv.setTextColor(UiUtils.getColor(R.color.color_2bbf76))
                } else {
                    codTv.setTextColor(UiUtils.getColor(R.color.color_39b54a))
                }
                codTv.setText(UiUtils.getString(R.string.edd_cod_available))
            } else {
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    codTv.setTextColor(UiUtils.getColor(R.color.luxe_color_121212))
                } else if (RevampUtils.isRevampEnabled()) {
                    codTv.setTextColor(UiUtils.getColor(R.color.accent_color_20))
                } else {
                    codTv.setTextColor(UiUtils.getColor(R.color.color_d53939))
                }
                codTv.setText(UiUtils.getString(R.string.edd_cod_unavailable))
            }
            // The legacy look puts the date inside the formatted expected-delivery sentence;
            // revamp and Luxe show the separate label and the raw date.
            if (!RevampUtils.isRevampEnabled() && !LuxeUtil.isAfterCartLuxEnabled()) {
                if (!TextUtils.isEmpty(storeNode.estimateDeliveryDate)) {
                    deliveryTv.visible()
                    deliveryTv.setTextColor(UiUtils.getColor(R.color.color_333333))
                    deliveryTv.setText(getExpectedDeliverySpannable(UiUtils.getString(R.string.expected_delivery_shipping), if (storeNode.estimateDeliveryDate != null) storeNode.estimateDeliveryDate else ""))
                } else {
                    deliveryTv.setText("")
                }
            } else {
                if (!TextUtils.isEmpty(storeNode.estimateDeliveryDate)) {
                    deliveryLbl?.visible()
                    deliveryTv.visible()
                    deliveryTv.setText(storeNode.estimateDeliveryDate)
                } else {
                    deliveryLbl?.gone()
                    deliveryTv.gone()
                }
            }
        }
    }
}
