/*
 * Binds the checkout address card, which shows one of three states: an empty prompt to add an
 * address, a home-delivery address or a pickup store. setData is the entry point. It first sets
 * the views common to both real address types, then picks a renderer by the data's type and by
 * whether the revamp or after-cart luxe flag is on. The constructor saves the change view's
 * initial label so setData can restore it after the empty state has replaced it. Taps on the
 * option row and on the change text go to the listener, and the change text's current label
 * decides between the add and change callbacks. Views are looked up once and reused, so each view
 * keeps whatever the last bind set unless the current renderer sets it again.
 */
package com.vallelia.ajio.ondemand.payments.view

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.ondemand.payments.listener.OnCheckoutClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.pickfromstore.StoreAddress
import com.vallelia.ajio.services.data.Cart.pickfromstore.StoreNode
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils

import payment.vallelia.com.ui.viewholder.BasePaymentViewHolder

import unnamed.StringHelper

/**
 * The listener passed in is copied into onCheckoutClickListener in init; every later callback goes
 * through that field.
 */
class CheckoutAddressViewHolder(itemView: View, listener: OnCheckoutClickListener?) :
    BasePaymentViewHolder(itemView), View.OnClickListener {
    /**
     * Every call through this field uses a safe call, so a null listener means taps are silently
     * ignored.
     */
    var onCheckoutClickListener: OnCheckoutClickListener? = null
    /**
     * The phone views and the three image/detail views below are nullable and always used with
     * safe calls, so a missing view is skipped rather than failing.
     */
    var phoneTv: TextView? = null
    var phoneLayout: View? = null
    var imvArrow: View
    var tvChange: AjioTextView
    var tvAddress: TextView
    var tvOption: TextView
    var layoutOption: View
    var tvTitle: TextView
    var tvName: TextView
    var tvDelivery: TextView
    var addressTypeImv: ImageView? = null
    var deliveryImv: ImageView? = null
    var deliveryDetailTv: TextView? = null
    /**
     * Holds the change view's text as inflated, read in init before setData can overwrite it.
     * setData puts it back for real addresses, undoing the "Add Address" label set by the empty
     * state.
     */
    private var changeLabel: CharSequence? = null
    /**
     * Sends taps from the two views registered in init to the listener; any other id falls through
     * the when and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.checkout_address_layout_option ->{
                onCheckoutClickListener?.onChangeAddressTypeClick()
            }
            R.id.checkout_address_tv_change -> {
                // The branch depends on the label setData last wrote. The empty state writes
                // exactly "Add Address", so this literal and the one in setData must stay
                // identical, or the add tap would be reported as a change tap.
                if((view as TextView).text.equals("Add Address")){
                    onCheckoutClickListener?.onAddAddressClick()
                }
                else{
                    onCheckoutClickListener?.onChangeAddressClick()
                }
            }
        }
    }

    /**
     * Binds every view once and registers the click handler before the config check hides the
     * option row.
     */
    init {
        onCheckoutClickListener = listener
        phoneTv = itemView.findViewById(R.id.checkout_address_tv_mobile)
        phoneLayout = itemView.findViewById(R.id.checkout_address_layout_mobile)
        imvArrow = itemView.findViewById(R.id.checkout_address_imv_arrow)
        tvTitle = itemView.findViewById(R.id.checkout_address_tv_title)
        tvChange = itemView.findViewById(R.id.checkout_address_tv_change)
        // This must run before any setData call. If it were read later, it could capture "Add
        // Address" and the real-address label would never come back.
        changeLabel = tvChange.text
        tvName = itemView.findViewById(R.id.checkout_address_tv_name)
        tvAddress = itemView.findViewById(R.id.checkout_address_tv_address)
        tvDelivery = itemView.findViewById(R.id.checkout_address_tv_delivery)
        layoutOption = itemView.findViewById(R.id.checkout_address_layout_option)
        tvOption = itemView.findViewById(R.id.checkout_address_tv_option)
        deliveryImv = itemView.findViewById(R.id.checkout_address_imv_delivery)
        deliveryDetailTv = itemView.findViewById(R.id.checkout_address_tv_delivery_detail)
        addressTypeImv = itemView.findViewById(R.id.checkout_address_imv_type)
        layoutOption.setOnClickListener(this)
        tvChange.setOnClickListener(this)
        layoutOption.setOnClickListener(this)
        tvChange.setOnClickListener(this)
        // Hide the store pickup option when it is disabled in the remote config
        if (!StringHelper.isConfigEnabled(
                AJIOApplication.Companion, ConfigManager.Companion, "enablePickupstore"
            )
        ) {
            // setData makes the option layout visible again only while the flag is on, so with the
            // flag off it stays hidden for the life of this holder.
            itemView.findViewById<View>(R.id.checkout_address_layout_option)?.visibility =
                View.GONE
        }
    }

    /**
     * A null argument shows the add-address prompt. A CartDeliveryAddress or StoreNode first
     * restores the shared views and then goes to a home or store renderer. Any other type matches
     * neither branch and leaves the card as the previous bind left it.
     */
    fun setData(data: Any?) {
        // This runs on every bind while the luxe flag is on. Nothing in this class reverses it
        // when the flag is off.
        if(LuxeUtil.isAfterCartLuxEnabled()){
            tvChange.underlineText()
        }
        // Hides every detail view, including the phone row and option row, so that only the title,
        // prompt text and the "Add Address" action remain.
        if (data == null) {
            tvTitle.text = "ADD DELIVERY ADDRESS"
            tvAddress.text = "Doorstep and Pick from store facility is available, please add a delivery address."
            tvChange.text = "Add Address"
            tvDelivery.visibility = View.GONE
            tvOption.visibility = View.GONE
            imvArrow.visibility = View.GONE
            tvName.visibility = View.GONE
            layoutOption.visibility = View.GONE
            deliveryImv?.visibility = View.GONE
            deliveryDetailTv?.visibility = View.GONE
            addressTypeImv?.visibility = View.GONE
            phoneLayout?.visibility = View.GONE
        } else {
            // This reset has to come before the renderers, because the empty state hid these views
            // and the renderers only turn some of them back on.
            if (data is CartDeliveryAddress || data is StoreNode) {
                tvChange.text = changeLabel
                tvName.visibility = View.VISIBLE
                addressTypeImv?.visibility = View.VISIBLE
                deliveryDetailTv?.visibility = View.VISIBLE
                // This uses the same config key as init, so the option row only comes back while
                // store pickup is enabled.
                if (StringHelper.isConfigEnabled(
                        AJIOApplication.Companion, ConfigManager.Companion, "enablePickupstore"
                    )
                ) {
                    layoutOption.visibility = View.VISIBLE
                }
            }
            // When either flag is on, the revamp renderers are used; they also set the warning
            // text color and the phone row.
            if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) {
                if (data is CartDeliveryAddress) {
                    setRevampHomeAddress(data)
                } else if (data is StoreNode) {
                    setRevampStoreAddress(data)
                }
            } else {
                if (data is CartDeliveryAddress) {
                    setHomeAddress(data)
                } else if (data is StoreNode) {
                    setStoreAddress(data)
                }
            }
        }
    }

    /**
     * Renders a home address in the non-revamp style. It builds the address text, then the name,
     * then the delivery warning, and finally the pickup option row.
     */
    fun setHomeAddress(data: CartDeliveryAddress) {
        tvTitle.text = "Home Delivery"
        // The parts are joined in order, with ", " before middle parts and "-" before the postal
        // code. For example, line1 "12 Main St", an empty line2, town "Pune" and postal code
        // "411001" give "12 Main St, Pune-411001".
        var address = ""
        if (!TextUtils.isEmpty(data.line1)) {
            address = data.line1
        }
        if (!TextUtils.isEmpty(data.line2)) {
            address = "$address, ${data.line2}"
        }
        if (!TextUtils.isEmpty(data.town)) {
            address = "$address, ${data.town}"
        }
        if (!TextUtils.isEmpty(data.district)) {
            address = "$address, ${data.district}"
        }
        if (!TextUtils.isEmpty(data.state)) {
            address = "$address, ${data.state}"
        }
        if (!TextUtils.isEmpty(data.postalCode)) {
            address = "$address-${data.postalCode}"
        }
        tvAddress.text = address
        val name = "${data.firstName} ${data.lastName}"
        tvName.text = UiUtils.getFirstCharCamelCase(name)
        // With no serviceable items, the order of checks matters. If totalCount is 3 and nsCount
        // is 3, the first message is shown. If nsCount is 1 and oosCount is 2, the third message
        // is shown. If totalCount is 0, nsCount 0 equals it and the first message wins.
        if (data.serviceableCount == 0) {
            deliveryImv?.visibility = View.VISIBLE
            tvDelivery.visibility = View.VISIBLE
            when {
                data.nsCount == data.totalCount -> {
                    tvDelivery.text = "Currently, we do not deliver to this location."
                }
                data.oosCount == data.totalCount -> {
                    tvDelivery.text = "Some products are out of stock\nplease remove to proceed."
                }
                data.nsCount > 0 || data.oosCount > 0 -> {
                    tvDelivery.text = "Certain products are not deliverable to this location."
                }
                else -> {
                    tvDelivery.visibility = View.GONE
                    deliveryImv?.visibility = View.GONE
                }
            }
        } else {
            // With some items serviceable, non-serviceable items take priority over out-of-stock
            // ones. For example, nsCount 1 and oosCount 2 show the not-deliverable message.
            when {
                data.nsCount > 0 -> {
                    deliveryImv?.visibility = View.VISIBLE
                    tvDelivery.visibility = View.VISIBLE
                    tvDelivery.text = "Certain products are not deliverable to this location."
                }
                data.oosCount > 0 -> {
                    deliveryImv?.visibility = View.VISIBLE
                    tvDelivery.visibility = View.VISIBLE
                    tvDelivery.text = "Some products are out of stock\nplease remove to proceed."
                }
                else -> {
                    deliveryImv?.visibility = View.GONE
                    tvDelivery.visibility = View.GONE
                }
            }
        }
        // This block runs after the warning block. Its else branch hides deliveryImv even when a
        // warning above just made it visible, so the icon's final state depends on this order.
        if (data.isStorePickUpAvailable) {
            tvOption.visibility = View.VISIBLE
            imvArrow.visibility = View.VISIBLE
            tvOption.text = "Store Pickup Available"
            deliveryDetailTv?.text = UiUtils.getString(R.string.express_pickup_your_items)
            addressTypeImv?.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_spc_store))
        } else {
            tvOption.visibility = View.GONE
            imvArrow.visibility = View.GONE
            deliveryImv?.visibility = View.GONE
            deliveryDetailTv?.visibility = View.GONE
        }
    }

    /**
     * The revamp home renderer. It builds the address and name the same way as setHomeAddress, and
     * also handles the phone row and colors the warning text.
     */
    fun setRevampHomeAddress(data: CartDeliveryAddress) {
        tvTitle.text = "Home Delivery"
        var address = ""
        if (!TextUtils.isEmpty(data.line1)) {
            address = data.line1
        }
        if (!TextUtils.isEmpty(data.line2)) {
            address = "$address, ${data.line2}"
        }
        if (!TextUtils.isEmpty(data.town)) {
            address = "$address, ${data.town}"
        }
        if (!TextUtils.isEmpty(data.district)) {
            address = "$address, ${data.district}"
        }
        if (!TextUtils.isEmpty(data.state)) {
            address = "$address, ${data.state}"
        }
        if (!TextUtils.isEmpty(data.postalCode)) {
            address = "$address-${data.postalCode}"
        }
        tvAddress.text = address
        val name = "${data.firstName} ${data.lastName}"
        tvName.text = UiUtils.getFirstCharCamelCase(name)

        // Using trim with it <= ' ' removes spaces and control characters, so a phone made only of
        // whitespace hides the row just like null or empty does.
        if(data.phone != null && data.phone.trim { it <= ' ' }.isNotEmpty()){
            phoneLayout?.visibility = View.VISIBLE
            phoneTv?.text = data.phone
        }else{
            phoneLayout?.visibility = View.GONE
        }

        if (data.serviceableCount == 0) {
            tvDelivery.visibility = View.VISIBLE
            deliveryImv?.visibility = View.VISIBLE
            // The warning color is set again on each warning path: the error color when luxe is
            // on, otherwise the accent color.
            if(LuxeUtil.isAfterCartLuxEnabled()){
                tvDelivery.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
            }
            else{
                tvDelivery.setTextColor(UiUtils.getColor(R.color.accent_color_1))
            }
            when {
                data.nsCount == data.totalCount -> {
                    tvDelivery.text = "Currently, we do not deliver to this location."
                }
                data.oosCount == data.totalCount -> {
                    tvDelivery.text = "Some products are out of stock\nplease remove to proceed."
                }
                data.nsCount > 0 || data.oosCount > 0 -> {
                    tvDelivery.text = "Certain products are not deliverable to this location."
                }
                else -> {
                    tvDelivery.visibility = View.GONE
                }
            }
        } else {
            when {
                data.nsCount > 0 -> {
                    if(LuxeUtil.isAfterCartLuxEnabled()){
                        tvDelivery.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
                    }
                    else{
                        tvDelivery.setTextColor(UiUtils.getColor(R.color.accent_color_1))
                    }
                    deliveryImv?.visibility = View.VISIBLE
                    tvDelivery.visibility = View.VISIBLE
                    tvDelivery.text = "Certain products are not deliverable to this location."
                }
                data.oosCount > 0 -> {
                    if(LuxeUtil.isAfterCartLuxEnabled()){
                        tvDelivery.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
                    }
                    else{
                        tvDelivery.setTextColor(UiUtils.getColor(R.color.accent_color_1))
                    }
                    tvDelivery.visibility = View.VISIBLE
                    tvDelivery.text = "Some products are out of stock\nplease remove to proceed."
                }
                else -> {
                    deliveryImv?.visibility = View.GONE
                    tvDelivery.visibility = View.GONE
                }
            }
        }
        // Unlike setHomeAddress, this block sets the visibility of the detail text and the type
        // icon itself, in both directions.
        if (data.isStorePickUpAvailable) {
            deliveryDetailTv?.text = UiUtils.getString(R.string.express_pickup_your_items)
            deliveryDetailTv?.visibility = View.VISIBLE
            addressTypeImv?.visibility = View.VISIBLE
            tvOption.visibility = View.VISIBLE
            imvArrow.visibility = View.VISIBLE
            tvOption.text = "Store Pickup available"
            deliveryDetailTv?.text = UiUtils.getString(R.string.express_pickup_your_items)
            addressTypeImv?.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_spc_store))
        } else {
            deliveryDetailTv?.visibility = View.GONE
            addressTypeImv?.visibility = View.GONE
            tvOption.visibility = View.GONE
            imvArrow.visibility = View.GONE
            deliveryImv?.visibility = View.GONE
            deliveryDetailTv?.visibility = View.GONE
        }
    }

    /**
     * The revamp store renderer. A store never shows a phone, so that row is hidden first. The
     * option row always offers home delivery.
     */
    fun setRevampStoreAddress(data: StoreNode) {
        phoneLayout?.visibility = View.GONE
        // The store's address fields are read directly here, with no null guard on storeAddress.
        val storeAddress: StoreAddress = data.storeAddress
        tvTitle.text = "Store Pickup"
        var address = ""
        if (!TextUtils.isEmpty(storeAddress.line1)) {
            address = storeAddress.line1
        }
        if (!TextUtils.isEmpty(storeAddress.line2)) {
            address = "$address, ${storeAddress.line2}"
        }
        if (!TextUtils.isEmpty(storeAddress.town)) {
            address = "$address, ${storeAddress.town}"
        }
        if (!TextUtils.isEmpty(storeAddress.district)) {
            address = "$address, ${storeAddress.district}"
        }
        if (!TextUtils.isEmpty(storeAddress.state)) {
            address = "$address, ${storeAddress.state}"
        }
        if (!TextUtils.isEmpty(storeAddress.postalCode)) {
            address = "$address-${storeAddress.postalCode}"
        }
        tvAddress.text = address
        val name = data.storeName
        tvName.text = UiUtils.getFirstCharCamelCase(name)
        // The warning rules and their order are the same as for a home address, using the
        // StoreNode's counts. Here the else branches hide both the text and the icon.
        if (data.serviceableCount == 0) {
            if(LuxeUtil.isAfterCartLuxEnabled()){
                tvDelivery.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
            }
            else{
                tvDelivery.setTextColor(UiUtils.getColor(R.color.accent_color_1))
            }
            tvDelivery.visibility = View.VISIBLE
            deliveryImv?.visibility = View.VISIBLE
            when {
                data.nsCount == data.totalCount -> {
                    tvDelivery.text = "Currently, we do not deliver to this location."
                }
                data.oosCount == data.totalCount -> {
                    tvDelivery.text = "Some products are out of stock\nplease remove to proceed."
                }
                data.nsCount > 0 || data.oosCount > 0 -> {
                    tvDelivery.text = "Certain products are not deliverable to this location."
                }
                else -> {
                    tvDelivery.visibility = View.GONE
                    deliveryImv?.visibility = View.GONE
                }
            }
        } else {
            when {
                data.nsCount > 0 -> {
                    if(LuxeUtil.isAfterCartLuxEnabled()){
                        tvDelivery.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
                    }
                    else{
                        tvDelivery.setTextColor(UiUtils.getColor(R.color.accent_color_1))
                    }
                    tvDelivery.visibility = View.VISIBLE
                    deliveryImv?.visibility = View.VISIBLE
                    tvDelivery.text = "Certain products are not deliverable to this location."
                }
                data.oosCount > 0 -> {
                    if(LuxeUtil.isAfterCartLuxEnabled()){
                        tvDelivery.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
                    }
                    else{
                        tvDelivery.setTextColor(UiUtils.getColor(R.color.accent_color_1))
                    }
                    tvDelivery.visibility = View.VISIBLE
                    deliveryImv?.visibility = View.VISIBLE
                    tvDelivery.text = "Some products are out of stock\nplease remove to proceed."
                }
                else -> {
                    deliveryImv?.visibility = View.GONE
                    tvDelivery.visibility = View.GONE
                }
            }
        }

        // These are shown on every call, whatever the warning outcome, with the home icon and the
        // delivered-order text.
        tvOption.visibility = View.VISIBLE
        imvArrow.visibility = View.VISIBLE
        addressTypeImv?.visibility = View.VISIBLE
        deliveryDetailTv?.visibility = View.VISIBLE
        tvOption.text = "Home Delivery Available"
        addressTypeImv?.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_spc_home))
        deliveryDetailTv?.text = UiUtils.getString(R.string.order_will_be_delivered)
    }

    /**
     * The non-revamp store renderer. It sets no text color and does not touch phoneLayout, so the
     * phone row keeps whatever state an earlier bind left.
     */
    fun setStoreAddress(data: StoreNode) {
        val storeAddress: StoreAddress = data.storeAddress
        tvTitle.text = "Store Pickup"
        var address = ""
        if (!TextUtils.isEmpty(storeAddress.line1)) {
            address = storeAddress.line1
        }
        if (!TextUtils.isEmpty(storeAddress.line2)) {
            address = "$address, ${storeAddress.line2}"
        }
        if (!TextUtils.isEmpty(storeAddress.town)) {
            address = "$address, ${storeAddress.town}"
        }
        if (!TextUtils.isEmpty(storeAddress.district)) {
            address = "$address, ${storeAddress.district}"
        }
        if (!TextUtils.isEmpty(storeAddress.state)) {
            address = "$address, ${storeAddress.state}"
        }
        if (!TextUtils.isEmpty(storeAddress.postalCode)) {
            address = "$address-${storeAddress.postalCode}"
        }
        tvAddress.text = address
        val name = data.storeName
        tvName.text = UiUtils.getFirstCharCamelCase(name)
        // deliveryImv is not changed by any of these warning branches. The end of this method
        // makes it visible on every call.
        if (data.serviceableCount == 0) {
            tvDelivery.visibility = View.VISIBLE
            when {
                data.nsCount == data.totalCount -> {
                    tvDelivery.text = "Currently, we do not deliver to this location."
                }
                data.oosCount == data.totalCount -> {
                    tvDelivery.text = "Some products are out of stock\nplease remove to proceed."
                }
                data.nsCount > 0 || data.oosCount > 0 -> {
                    tvDelivery.text = "Certain products are not deliverable to this location."
                }
                else -> {
                    tvDelivery.visibility = View.GONE
                }
            }
        } else {
            when {
                data.nsCount > 0 -> {
                    tvDelivery.visibility = View.VISIBLE
                    tvDelivery.text = "Certain products are not deliverable to this location."
                }
                data.oosCount > 0 -> {
                    tvDelivery.visibility = View.VISIBLE
                    tvDelivery.text = "Some products are out of stock\nplease remove to proceed."
                }
                else -> {
                    tvDelivery.visibility = View.GONE
                }
            }
        }
        // As in the revamp store renderer, the home-delivery option is always shown, here with the
        // detail text and the home icon.
        tvOption.visibility = View.VISIBLE
        imvArrow.visibility = View.VISIBLE
        deliveryImv?.visibility = View.VISIBLE
        deliveryDetailTv?.visibility = View.VISIBLE
        tvOption.text = "Home Delivery available"
        addressTypeImv?.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_spc_home))
        deliveryDetailTv?.text = UiUtils.getString(R.string.order_will_be_delivered)
    }
}
