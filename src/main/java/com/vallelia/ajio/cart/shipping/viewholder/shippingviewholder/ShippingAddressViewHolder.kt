/*
 * Binds a CartDeliveryAddress into the shipping header: name, a one-line address, an optional
 * mobile number, a default-address label, and a status line about serviceability, stock or cash on
 * delivery. setData reads the revamp and after-cart luxe flags on every bind to decide where the
 * landmark goes, which colors the status uses and how the expected delivery date is shown. The
 * typefaces are loaded once in init and are used only by getExpectedDeliverySpannable for the
 * legacy delivery text. A tap on the change view goes to the nullable listener's
 * onChangeAddressClick.
 */
package com.vallelia.ajio.cart.shipping.viewholder.shippingviewholder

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
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils

class ShippingAddressViewHolder(itemView: View,
                                var onShippingClickListener: OnShippingClickListener?) :
    BaseShippingViewHolder(itemView), View.OnClickListener {
    private val nameTv: TextView = itemView.findViewById(R.id.shipping_header_tv_name)
    private val addressTv: TextView = itemView.findViewById(R.id.shipping_header_tv_address)
    private val mobileTv: TextView = itemView.findViewById(R.id.shipping_header_tv_mobile)
    private val changeAddressTv: AjioTextView = itemView.findViewById(R.id.shipping_header_tv_change)
    private val defaultLbl: TextView = itemView.findViewById(R.id.shipping_header_lbl_default)
    /**
     * The landmark views and the delivery label are nullable, so this holder can also bind layouts
     * that lack them; every use goes through a safe call.
     */
    private val landmarkTv: TextView? = itemView.findViewById(R.id.shipping_header_tv_landmark)
    private val codTv: TextView = itemView.findViewById(R.id.shipping_header_tv_cod)
    private val deliveryTv: TextView = itemView.findViewById(R.id.shipping_header_tv_delivery)
    private val landmarkLayout: View? = itemView.findViewById(R.id.shipping_header_layout_landmark)
    private val deliveryLbl: TextView? = itemView.findViewById(R.id.shipping_header_lbl_delivery)
    /**
     * Assigned in init, after the view lookups above; a null font is passed to the span unchanged.
     */
    private val sspSemiBold: Typeface?
    private val sspRegular: Typeface?

    private fun getExpectedDeliverySpannable(label: String,
                                             stringInBold: String): SpannableStringBuilder {
        // Formats label with stringInBold as its argument and gives the whole result the regular
        // typeface. It then gives the semibold one to the last stringInBold.length characters, so
        // the bold part lines up with the value only when the placeholder ends the label. Example:
        // "Delivery by %s" with "abc" gives 15 characters, regular over 0..15 and semibold over
        // 12..15.
        val builder = SpannableStringBuilder()
        label.format(stringInBold).let {
            builder.append(it)
            val startIndex = 0
            var endIndex = it.length
            builder.setSpan(AjioCustomTypefaceSpan("", sspRegular), startIndex, endIndex,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            endIndex = it.length
            val newStartIndex = endIndex - stringInBold.length
            builder.setSpan(AjioCustomTypefaceSpan("", sspSemiBold), newStartIndex, endIndex,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return builder
    }

    init {
        // The fonts come from the application context and are loaded once per holder, not on each
        // bind.
        val mContext = AJIOApplication.getContext()
        sspSemiBold = UiUtils.getCustomFont(mContext, 8)
        sspRegular = UiUtils.getCustomFont(mContext, 5)
        changeAddressTv.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.shipping_header_tv_change -> onShippingClickListener?.onChangeAddressClick()
        }
    }

    override fun setData(shippingData: ShippingData?) {
        // A null item or null data returns at once and leaves every view as it was last bound.
        val data = shippingData?.data ?: return
        if (LuxeUtil.isAfterCartLuxEnabled())
            changeAddressTv.underlineText()

        // expected delivery is hidden by default,
        // and shown below when an estimated date is available
        deliveryLbl?.visibility = View.GONE
        deliveryTv.visibility = View.GONE

        // The cast is unchecked, so a ShippingData whose data is not a CartDeliveryAddress throws
        // ClassCastException here.
        val address = data as CartDeliveryAddress
        // Parts are joined with ", " in this order: line1, line2, landmark (revamp or luxe only),
        // town, district, state. The postal code follows after "-". Empty parts are skipped, but
        // an empty line1 still leaves the next part starting with ", ". Example: line1 "A", town
        // "T", state "S" and postalCode "P" give "A, T, S-P".
        var addressStr = if (!TextUtils.isEmpty(address.line1)) address.line1 else ""
        if (!TextUtils.isEmpty(address.line2)) {
            addressStr = addressStr + ", " + address.line2
        }
        if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) {
            landmarkLayout?.visibility = View.GONE
            // isNullOrBlank skips a blank landmark here, while the legacy check below uses
            // TextUtils.isEmpty and would show a blank one.
            if(!address.landmark.isNullOrBlank()){
                addressStr = addressStr + ", " + address.landmark
            }
        }
        if (!TextUtils.isEmpty(address.town)) {
            addressStr = addressStr + ", " + address.town
        }
        if (!TextUtils.isEmpty(address.district)) {
            addressStr = addressStr + ", " + address.district
        }
        if (!TextUtils.isEmpty(address.state)) {
            addressStr = addressStr + ", " + address.state
        }
        if (!TextUtils.isEmpty(address.postalCode)) {
            addressStr = addressStr + "-" + address.postalCode
        }
        if (address.isDefaultAddress) {
            defaultLbl.visibility = View.VISIBLE
        } else {
            defaultLbl.visibility = View.GONE
        }
        addressTv.text = addressStr
        nameTv.text = UiUtils.getFirstCharCamelCase("${address.firstName} ${address.lastName}")
        // The separate landmark row appears only when neither flag is on, so a landmark is never
        // shown both inline and in its own row.
        if (!TextUtils.isEmpty(address.landmark) && !RevampUtils.isRevampEnabled() &&
                !LuxeUtil.isAfterCartLuxEnabled()) {
            landmarkLayout?.visibility = View.VISIBLE
            landmarkTv?.text = address.landmark
        } else {
            landmarkLayout?.visibility = View.GONE
        }
        val phone = address.phone
        if (phone != null) {
            // Trimming every character up to the space character hides a number that holds only
            // whitespace or control characters.
            if (phone.trim { it <= ' ' }.isNotEmpty()) {
                mobileTv.visibility = View.VISIBLE
                mobileTv.text = address.phone
            } else {
                mobileTv.visibility = View.GONE
            }
        } else {
            mobileTv.visibility = View.GONE
        }
        // The status line follows a fixed precedence. With no serviceable item the order is all
        // not-serviceable, then all out of stock, then any not-serviceable or out-of-stock item.
        // With serviceable items it is any not-serviceable, then any out of stock, then the
        // delivery estimate. Example: totalCount 3, serviceableCount 0, nsCount 1 and oosCount 2
        // match neither total, so nsCount > 0 gives the not-deliverable text. If both counts are 0
        // here, the status text and color stay as they were.
        if (address.serviceableCount == 0) {
            if (address.nsCount == address.totalCount) {
                // Every colored branch picks the luxe color first, then the revamp color, then the
                // default.
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    codTv.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
                } else if (RevampUtils.isRevampEnabled()) {
                    codTv.setTextColor(UiUtils.getColor(R.color.accent_color_20))
                } else {
                    codTv.setTextColor(UiUtils.getColor(R.color.color_d53939))
                }
                codTv.text = "Currently, we do not deliver to this location."
            } else {
                if (address.oosCount == address.totalCount) {
                    codTv.text = "Some products are out of stock\nplease remove to proceed."
                    if (LuxeUtil.isAfterCartLuxEnabled()) {
                        codTv.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
                    } else if (RevampUtils.isRevampEnabled()) {
                        codTv.setTextColor(UiUtils.getColor(R.color.accent_color_20))
                    } else {
                        codTv.setTextColor(UiUtils.getColor(R.color.color_d53939))
                    }
                } else {
                    if (address.nsCount > 0) {
                        codTv.text = "Certain products are not deliverable to this location."
                        if (LuxeUtil.isAfterCartLuxEnabled()) {
                            codTv.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
                        } else if (RevampUtils.isRevampEnabled()) {
                            codTv.setTextColor(UiUtils.getColor(R.color.accent_color_20))
                        } else {
                            codTv.setTextColor(UiUtils.getColor(R.color.color_d53939))
                        }
                    } else {
                        // Reached only with nsCount 0, so with no serviceable item an
                        // out-of-stock-only case still gets the not-deliverable text.
                        if (address.oosCount > 0) {
                            codTv.text = "Certain products are not deliverable to this location."
                            if (LuxeUtil.isAfterCartLuxEnabled()) {
                                codTv.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
                            } else if (RevampUtils.isRevampEnabled()) {
                                codTv.setTextColor(UiUtils.getColor(R.color.accent_color_20))
                            } else {
                                codTv.setTextColor(UiUtils.getColor(R.color.color_d53939))
                            }
                        }
                    }
                }
            }
        } else {
            // With at least one serviceable item, not-serviceable entries outrank out-of-stock
            // ones.
            if (address.nsCount > 0) {
                codTv.text = "Certain products are not deliverable to this location."
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    codTv.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
                } else if (RevampUtils.isRevampEnabled()) {
                    codTv.setTextColor(UiUtils.getColor(R.color.accent_color_20))
                } else {
                    codTv.setTextColor(UiUtils.getColor(R.color.color_d53939))
                }
            } else {
                if (address.oosCount > 0) {
                    codTv.text = "Some products are out of stock\nplease remove to proceed."
                    if (LuxeUtil.isAfterCartLuxEnabled()) {
                        codTv.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
                    } else if (RevampUtils.isRevampEnabled()) {
                        codTv.setTextColor(UiUtils.getColor(R.color.accent_color_20))
                    } else {
                        codTv.setTextColor(UiUtils.getColor(R.color.color_d53939))
                    }
                } else if (!TextUtils.isEmpty(address.estimateDeliveryDate)) {
                    // Only this case, with no problem counts and a non-empty estimate, makes codTv
                    // visible and shows the cash-on-delivery message. The luxe color is the same
                    // whether cash on delivery is available or not.
                    codTv.visibility = View.VISIBLE
                    if (address.isCodAvailable) {
                        if (LuxeUtil.isAfterCartLuxEnabled()) {
                            codTv.setTextColor(UiUtils.getColor(R.color.luxe_color_121212))
                        } else if (RevampUtils.isRevampEnabled()) {
                            codTv.setTextColor(UiUtils.getColor(R.color.color_2bbf76))
                        } else {
                            codTv.setTextColor(UiUtils.getColor(R.color.color_39b54a))
                        }
                        codTv.text = UiUtils.getString(R.string.edd_cod_available)
                    } else {
                        if (LuxeUtil.isAfterCartLuxEnabled()) {
                            codTv.setTextColor(UiUtils.getColor(R.color.luxe_color_121212))
                        } else if (RevampUtils.isRevampEnabled()) {
                            codTv.setTextColor(UiUtils.getColor(R.color.accent_color_20))
                        } else {
                            codTv.setTextColor(UiUtils.getColor(R.color.color_d53939))
                        }
                        codTv.text = UiUtils.getString(R.string.edd_cod_unavailable)
                    }
                    val estimateDeliveryDate = address.estimateDeliveryDate
                    // Without revamp or after cart luxe, show the formatted expected delivery text;
                    // otherwise show the delivery label and date
                    // if the date is not empty
                    if (!RevampUtils.isRevampEnabled() && !LuxeUtil.isAfterCartLuxEnabled()) {
                        if (!TextUtils.isEmpty(estimateDeliveryDate)) {
                            deliveryTv.setTextColor(UiUtils.getColor(R.color.color_333333))
                            // In the legacy layout the date is set semibold inside the
                            // expected-delivery text, and deliveryLbl stays hidden from the reset
                            // at the top.
                            deliveryTv.text = getExpectedDeliverySpannable(
                                    UiUtils.getString(R.string.expected_delivery_shipping),
                                    estimateDeliveryDate.orEmpty())
                            deliveryTv.visibility = View.VISIBLE
                        } else {
                            deliveryTv.text = ""
                        }
                    } else if (!TextUtils.isEmpty(estimateDeliveryDate)) {
                        // Revamp and luxe show the label and the plain date in separate views,
                        // without typeface spans.
                        deliveryLbl?.visibility = View.VISIBLE
                        deliveryTv.visibility = View.VISIBLE
                        deliveryTv.text = estimateDeliveryDate.orEmpty()
                    } else {
                        deliveryLbl?.visibility = View.GONE
                        deliveryTv.visibility = View.GONE
                    }
                } else {
                    // With no estimate and no problem counts the status text is cleared, but its
                    // visibility is left as it was.
                    codTv.text = ""
                }
            }
        }
    }
}
