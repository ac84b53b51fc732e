/*
 * Fills a checkout address card from one of three inputs: nothing, a home delivery address, or a
 * pickup store. setData picks the branch by type. It then sets titles, name, phone, a
 * serviceability warning chosen from the item counts, and an option row offering the other
 * delivery type. Two pickup store config flags are read once in init, and they decide whether
 * setData may ever show that option row. Taps on the option row and the change label go through
 * onClick to the optional OnCheckoutClickListener. The change label's current text decides whether
 * a tap means adding or changing an address.
 */
package com.vallelia.ajio.payment.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.payment.listener.OnCheckoutClickListener
import com.vallelia.ajio.payment.utils.AddressUtil
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.pickfromstore.StoreNode
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.setHeading
import unnamed.concatPlain3
import unnamed.readConfigFlag
import unnamed.setDescriptionText

class CheckoutAddressViewHolder(itemView: View, listener: OnCheckoutClickListener?) :
    BasePaymentViewHolder(itemView), View.OnClickListener {

    /**
     * Formats both home delivery addresses and store addresses into display text.
     */
    private val addressUtil: AddressUtil = AddressUtil()
    /**
     * May be null, in which case the safe calls in onClick make taps do nothing.
     */
    private var checkoutClickListener: OnCheckoutClickListener?
    private var mobileText: TextView? = null
    private var mobileLayout: View? = null
    private var arrowView: View = itemView.findViewById(R.id.checkout_address_imv_arrow)
    private var titleText: TextView = itemView.findViewById(R.id.checkout_address_tv_title)
    private var changeText: AjioTextView = itemView.findViewById(R.id.checkout_address_tv_change)
    /**
     * Captured from the layout before any bind overwrites it, so the non-null branches can restore
     * the label after the null branch has replaced it with "Add Address".
     */
    private val changeLabel: CharSequence = changeText.text
    private var nameText: TextView = itemView.findViewById(R.id.checkout_address_tv_name)
    private var addressText: TextView = itemView.findViewById(R.id.checkout_address_tv_address)
    private var deliveryText: TextView = itemView.findViewById(R.id.checkout_address_tv_delivery)
    private var optionLayout: View = itemView.findViewById(R.id.checkout_address_layout_option)
    private var optionText: TextView = itemView.findViewById(R.id.checkout_address_tv_option)
    private var deliveryImage: ImageView? = null
    private var deliveryDetailText: TextView? = null
    private var typeImage: ImageView? = null
    /**
     * Set once in init and checked by both data branches before they make optionLayout visible.
     */
    private var pickupOptionEnabled: Boolean = true

    init {
        mobileText = itemView.findViewById(R.id.checkout_address_tv_mobile)
        mobileLayout = itemView.findViewById(R.id.checkout_address_layout_mobile)
        typeImage = itemView.findViewById(R.id.checkout_address_imv_type)
        deliveryImage = itemView.findViewById(R.id.checkout_address_imv_delivery)
        deliveryDetailText = itemView.findViewById(R.id.checkout_address_tv_delivery_detail)
        checkoutClickListener = listener
        itemView.findViewById<LinearLayout>(R.id.home_delivery_layout)
        titleText.setHeading()
        // Both clickable views share onClick, which tells them apart by view id.
        optionLayout.setOnClickListener(this)
        changeText.setOnClickListener(this)
        // The delivery type switch is shown only when both pickup store flags are on
        val masterPickupStoreEnabled = readConfigFlag(AJIOApplication, ConfigManager, "masterFlagToEnablePickupstore")
        val pickupStoreEnabled = readConfigFlag(AJIOApplication, ConfigManager, "enablePickupstore")
        if (!masterPickupStoreEnabled || !pickupStoreEnabled) {
            // setData shows the option layout again only when these flags are on, so once hidden
            // here it stays hidden for this holder.
            pickupOptionEnabled = false
            itemView.findViewById<View>(R.id.checkout_address_layout_option)?.visibility = View.GONE
        }
    }

    /**
     * Dispatches by view id; a null view or any other id is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.checkout_address_layout_option -> checkoutClickListener?.onChangeAddressTypeClick()
            R.id.checkout_address_tv_change -> {
                // The text must equal the exact label that the null branch of setData sets, so
                // changing one string without the other makes every tap count as a change of
                // address.
                if ((view as TextView).text == "Add Address") {
                    checkoutClickListener?.onAddAddressClick()
                } else {
                    checkoutClickListener?.onChangeAddressClick()
                }
            }
        }
    }

    /**
     * Binds a recycled holder, so each branch sets the views it cares about. Data of any other
     * type leaves the card as it was, apart from the optional underline.
     */
    fun setData(data: Any?) {
        // Runs on every bind, before the branch that matches the data.
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            changeText.underlineText()
        }
        // With no address, the card becomes an add-address prompt, and every detail view,
        // including the pickup option row, is hidden.
        if (data == null) {
            titleText.text = "Add Delivery Address"
            addressText.text =
                "Doorstep and Pick from store facility is available, please add a delivery address."
            changeText.text = "Add Address"
            deliveryText.visibility = View.GONE
            optionText.visibility = View.GONE
            arrowView.visibility = View.GONE
            nameText.visibility = View.GONE
            optionLayout.visibility = View.GONE
            deliveryImage?.visibility = View.GONE
            deliveryDetailText?.visibility = View.GONE
            typeImage?.visibility = View.GONE
            mobileLayout?.visibility = View.GONE
        } else if (data is CartDeliveryAddress) {
            titleText.text = UiUtils.getString(R.string.acc_home_delivery_text)
            // Restores the layout's original label, which a prior null bind may have replaced.
            changeText.text = changeLabel
            setDescriptionText(
                UiUtils.getString(R.string.shipping_address),
                ". ",
                UiUtils.getString(R.string.acc_home_delivery_text),
                titleText
            )
            addressText.text = addressUtil.getDeliveryFullAddress(data)
            // Builds the display name from trimmed first and last names. A null or empty first
            // name becomes "", and the last name is appended with a space only when it is
            // non-empty. For example, first name " ab " and last name "cd " yield "ab" then "ab
            // cd".
            var namePart = data.firstName
            var fullName = ""
            if (namePart != null) {
                if (namePart.isEmpty()) {
                    namePart = fullName
                }
                if (namePart != null) {
                    fullName = namePart.trim()
                }
            }
            namePart = data.lastName
            if (!namePart.isNullOrEmpty()) {
                fullName = concatPlain3(fullName, " ", namePart.trim())
            }
            nameText.text = UiUtils.getFirstCharCamelCase(fullName)
            nameText.visibility = View.VISIBLE
            // The phone row appears only when the number has at least one character above space
            // after trimming; a blank number hides it.
            if (data.phone != null && data.phone.trim { it <= ' ' }.length > 0) {
                mobileLayout?.visibility = View.VISIBLE
                mobileText?.apply {
                    text = data.phone
                    contentDescription =
                        AppUtils.mobileNumberAccessibilityCallOut(data.phone)
                }
            } else {
                mobileLayout?.visibility = View.GONE
            }
            // When nothing is serviceable, the message is chosen in order: every item not
            // serviceable, then every item out of stock, then some of either. For example, with
            // totalCount 3, nsCount 3 gives the no-delivery text, while nsCount 1 and oosCount 0
            // give the certain-products text. With totalCount and nsCount both 0, the first test
            // already matches.
            if (data.serviceableCount == 0) {
                deliveryText.visibility = View.VISIBLE
                deliveryImage?.visibility = View.VISIBLE
                // The after-cart flag selects the error red; otherwise the accent colour is used,
                // and the same choice repeats in every warning branch.
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    deliveryText.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
                } else {
                    deliveryText.setTextColor(UiUtils.getColor(R.color.accent_color_1))
                }
                if (data.nsCount == data.totalCount) {
                    deliveryText.text = "Currently, we do not deliver to this location."
                } else if (data.oosCount == data.totalCount) {
                    deliveryText.text = "Some products are out of stock\nplease remove to proceed."
                } else if (data.nsCount > 0 || data.oosCount > 0) {
                    deliveryText.text = "Certain products are not deliverable to this location."
                } else {
                    // In this branch only the text is hidden, and deliveryImage stays visible from
                    // above.
                    deliveryText.visibility = View.GONE
                }
            } else if (data.nsCount > 0) {
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    deliveryText.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
                } else {
                    deliveryText.setTextColor(UiUtils.getColor(R.color.accent_color_1))
                }
                deliveryImage?.visibility = View.VISIBLE
                deliveryText.visibility = View.VISIBLE
                deliveryText.text = "Certain products are not deliverable to this location."
            } else if (data.oosCount > 0) {
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    deliveryText.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
                } else {
                    deliveryText.setTextColor(UiUtils.getColor(R.color.accent_color_1))
                }
                deliveryText.visibility = View.VISIBLE
                deliveryText.text = "Some products are out of stock\nplease remove to proceed."
            } else {
                deliveryImage?.visibility = View.GONE
                deliveryText.visibility = View.GONE
            }
            // When a store pickup exists, the option row offers it with the store icon. The row
            // itself appears only if the config flags allowed pickup.
            if (data.isStorePickUpAvailable) {
                if (pickupOptionEnabled) optionLayout.visibility = View.VISIBLE
                deliveryDetailText?.text = UiUtils.getString(R.string.express_pickup_your_items)
                deliveryDetailText?.visibility = View.VISIBLE
                typeImage?.visibility = View.VISIBLE
                optionText.visibility = View.VISIBLE
                arrowView.visibility = View.VISIBLE
                optionText.text = "Store Pickup Available"
                deliveryDetailText?.text = UiUtils.getString(R.string.express_pickup_your_items)
                typeImage?.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_spc_store))
            } else {
                deliveryDetailText?.visibility = View.GONE
                typeImage?.visibility = View.GONE
                optionText.visibility = View.GONE
                arrowView.visibility = View.GONE
                deliveryImage?.visibility = View.GONE
                deliveryDetailText?.visibility = View.GONE
            }
        } else if (data is StoreNode) {
            mobileLayout?.visibility = View.GONE
            titleText.text = "Store Pickup"
            changeText.text = changeLabel
            addressText.text = addressUtil.getStoreFullAddress(data.storeAddress)
            // A second address form, built with the extra true argument, is set as the content
            // description only while TalkBack is on.
            if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                addressText.contentDescription =
                    addressUtil.getStoreFullAddress(data.storeAddress, true)
            }
            // The store name is trimmed, and a null or empty name becomes "" before camel casing.
            var storeName = data.storeName
            var displayName = ""
            if (storeName != null) {
                if (storeName.isEmpty()) {
                    storeName = displayName
                }
                if (storeName != null) {
                    displayName = storeName.trim()
                }
            }
            nameText.text = UiUtils.getFirstCharCamelCase(displayName)
            nameText.visibility = View.VISIBLE
            // The same count rules as the home delivery branch apply. When no message fits, both
            // the text and its image are hidden here.
            if (data.serviceableCount == 0) {
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    deliveryText.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
                } else {
                    deliveryText.setTextColor(UiUtils.getColor(R.color.accent_color_1))
                }
                deliveryText.visibility = View.VISIBLE
                deliveryImage?.visibility = View.VISIBLE
                if (data.nsCount == data.totalCount) {
                    deliveryText.text = "Currently, we do not deliver to this location."
                } else if (data.oosCount == data.totalCount) {
                    deliveryText.text = "Some products are out of stock\nplease remove to proceed."
                } else if (data.nsCount > 0 || data.oosCount > 0) {
                    deliveryText.text = "Certain products are not deliverable to this location."
                } else {
                    deliveryText.visibility = View.GONE
                    deliveryImage?.visibility = View.GONE
                }
            } else if (data.nsCount > 0) {
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    deliveryText.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
                } else {
                    deliveryText.setTextColor(UiUtils.getColor(R.color.accent_color_1))
                }
                deliveryText.visibility = View.VISIBLE
                deliveryImage?.visibility = View.VISIBLE
                deliveryText.text = "Certain products are not deliverable to this location."
            } else if (data.oosCount > 0) {
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    deliveryText.setTextColor(UiUtils.getColor(R.color.err_color_B10F2E))
                } else {
                    deliveryText.setTextColor(UiUtils.getColor(R.color.accent_color_1))
                }
                deliveryText.visibility = View.VISIBLE
                deliveryImage?.visibility = View.VISIBLE
                deliveryText.text = "Some products are out of stock\nplease remove to proceed."
            } else {
                deliveryImage?.visibility = View.GONE
                deliveryText.visibility = View.GONE
            }
            // Visibility still depends on the pickup config flags, while the option text, arrow,
            // icon and detail line are always shown for a store.
            if (pickupOptionEnabled) optionLayout.visibility = View.VISIBLE
            optionText.visibility = View.VISIBLE
            arrowView.visibility = View.VISIBLE
            typeImage?.visibility = View.VISIBLE
            deliveryDetailText?.visibility = View.VISIBLE
            optionText.text = "Home Delivery Available"
            typeImage?.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_spc_home))
            deliveryDetailText?.text = UiUtils.getString(R.string.order_will_be_delivered)
        }
    }

}
