/*
 * Builds the store-pickup shipping screen: each ShippingData row's viewType selects a layout and a
 * matching view holder, with the Luxe flag checked before the Revamp flag and a default layout
 * last. The contact-detail row is special: its view holder stores its error views and input
 * layouts in this adapter's fields, and its text watchers copy every edit back into customerName
 * and mobileNumber and on to the click listener. isContactInfoValid then reads those fields and
 * shows errors on those views. setCustomerName and setMobileNumber only store values, which appear
 * the next time the contact row is bound.
 */
package com.vallelia.ajio.cart.shipping.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.cart.shipping.ShippingViewType
import com.vallelia.ajio.cart.shipping.clicklistener.OnShippingClickListener
import com.vallelia.ajio.cart.shipping.viewholder.BaseShippingViewHolder
import com.vallelia.ajio.cart.shipping.viewholder.DividerViewHolder
import com.vallelia.ajio.cart.shipping.viewholder.storeViewholder.StoreAddAddressViewHolder
import com.vallelia.ajio.cart.shipping.viewholder.storeViewholder.StoreAddressViewHolder
import com.vallelia.ajio.cart.shipping.viewholder.storeViewholder.StoreDeliveryViewHolder
import com.vallelia.ajio.cart.shipping.viewholder.storeViewholder.StoreNotDeliverableViewHolder
import com.vallelia.ajio.cart.shipping.viewholder.storeViewholder.StoreProductViewHolder
import com.vallelia.ajio.cart.shipping.viewholder.storeViewholder.StoreTitleViewHolder
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils
import unnamed.AnalyticsHelper
import unnamed.ConfigHelper

class StoreShippingAdapter(var fragment: Fragment?, var dataList: List<ShippingData>,
                           var onShippingClickListener: OnShippingClickListener) : RecyclerView.Adapter<BaseShippingViewHolder>(), ShippingViewType {

    /**
     * This field and the three below are assigned in ContactDetailViewHolder's init and stay null
     * until a contact row is created. Until then, isContactInfoValid can still return false, but
     * its error display does nothing.
     */
    private var nameErrorTv: TextView? = null

    private var mobileErrorTv: TextView? = null

    private var nameInputLayout: TextInputLayout? = null

    private var mobileInputLayout: TextInputLayout? = null

    /**
     * Written by setCustomerName and by the name watcher on every keystroke, and read when binding
     * and validating; mobileNumber below works the same way.
     */
    private var customerName: String? = null

    private var mobileNumber: String? = null

    /**
     * A getter, not a stored value, so the config is read again each time an info row binds.
     */
    private val infoMessage
        get() = ConfigHelper.getConfigValue(AJIOApplication.Companion, ConfigManager.Companion, "pickupAtStoreAvailableMessage")

    /**
     * Does not call notifyItemChanged, so an already-bound contact row keeps its old text until it
     * is bound again.
     */
    fun setCustomerName(name: String?) {
        customerName = name
    }

    fun setMobileNumber(number: String?) {
        mobileNumber = number
    }

    override fun getItemCount() = dataList.size

    /**
     * Any value not handled in onCreateViewHolder falls to the plain divider row.
     */
    override fun getItemViewType(position: Int) = dataList[position].viewType

    override fun onBindViewHolder(viewHolder: BaseShippingViewHolder, position: Int) = viewHolder.setData(dataList[position])

    /**
     * For every type with a Luxe branch, the Luxe flag is tested first, so when both flags are on
     * the Luxe layout wins over the Revamp layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseShippingViewHolder {
        return when (viewType) {
            ShippingViewType.VIEW_STORE_ALERT_MESSAGE -> {
                val view = when {
                    LuxeUtil.isAfterCartLuxEnabled() -> LayoutInflater.from(parent.context).inflate(R.layout.row_find_store_info_lux, parent, false)
                    RevampUtils.isRevampEnabled() -> LayoutInflater.from(parent.context).inflate(R.layout.row_find_store_info_revamp, parent, false)
                    else -> LayoutInflater.from(parent.context).inflate(R.layout.row_find_store_info, parent, false)
                }
                StoreInfoViewHolder(view)
            }
            ShippingViewType.VIEW_ADDRESS -> {
                val view = when {
                    LuxeUtil.isAfterCartLuxEnabled() -> LayoutInflater.from(parent.context).inflate(R.layout.row_store_header_lux, parent, false)
                    RevampUtils.isRevampEnabled() -> LayoutInflater.from(parent.context).inflate(R.layout.row_store_header_revamp, parent, false)
                    else -> LayoutInflater.from(parent.context).inflate(R.layout.row_store_header, parent, false)
                }
                StoreAddressViewHolder(view, onShippingClickListener)
            }
            ShippingViewType.VIEW_CART_ITEMS -> {
                val view = when {
                    LuxeUtil.isAfterCartLuxEnabled() -> LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_product_lux, parent, false)
                    RevampUtils.isRevampEnabled() -> LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_product_revamp, parent, false)
                    else -> LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_product, parent, false)
                }
                StoreProductViewHolder(view, onShippingClickListener)
            }
            ShippingViewType.VIEW_ADDRESS_TITLE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_store_address_title, parent, false)
                StoreTitleViewHolder(view)
            }
            ShippingViewType.VIEW_DELIVERY_HEADER -> {
                val view = when {
                    LuxeUtil.isAfterCartLuxEnabled() -> LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_delivery_lux, parent, false)
                    RevampUtils.isRevampEnabled() -> LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_delivery_revamp, parent, false)
                    else -> LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_delivery, parent, false)
                }
                StoreDeliveryViewHolder(view)
            }
            ShippingViewType.VIEW_ADD_ADDRESS -> {
                val view = when {
                    LuxeUtil.isAfterCartLuxEnabled() -> LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_find_store_lux, parent, false)
                    // With Revamp on, this type uses row_shipping_find_store; only the Luxe branch
                    // has a lux-specific layout.
                    RevampUtils.isRevampEnabled() -> LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_find_store, parent, false)
                    else -> LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_add_address, parent, false)
                }
                StoreAddAddressViewHolder(view, onShippingClickListener)
            }
            ShippingViewType.VIEW_CONTACT_DETAIL -> {
                val view = when {
                    LuxeUtil.isAfterCartLuxEnabled() -> LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_contact_detail_lux, parent, false)
                    RevampUtils.isRevampEnabled() -> LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_contact_detail_revamp, parent, false)
                    else -> LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_contact_detail, parent, false)
                }
                ContactDetailViewHolder(view)
            }
            ShippingViewType.VIEW_NOT_DELIVERABLE -> {
                val view = when {
                    LuxeUtil.isAfterCartLuxEnabled() -> LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_not_deliverable_lux, parent, false)
                    RevampUtils.isRevampEnabled() -> LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_not_deliverable_revamp, parent, false)
                    else -> LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_not_deliverable, parent, false)
                }
                StoreNotDeliverableViewHolder(view, onShippingClickListener)
            }
            // Only the Revamp flag is consulted here; when it is off, row_shipping_space_lux is
            // used whatever the Luxe flag says.
            ShippingViewType.VIEW_SPACE -> {
                val view = when {
                    RevampUtils.isRevampEnabled() -> LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_space_revamp, parent, false)
                    else -> LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_space_lux, parent, false)
                }
                DividerViewHolder(view)
            }
            else -> {
                // Covers every remaining viewType, including unknown values, so an unexpected type
                // shows a divider instead of throwing.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_divider, parent, false)
                DividerViewHolder(view)
            }
        }
    }

    /**
     * Inner so it can read the adapter's infoMessage; it takes no click listener.
     */
    inner class StoreInfoViewHolder(itemView: View) : BaseShippingViewHolder(itemView) {

        private var infoTv: TextView = itemView.findViewById(R.id.row_find_store_info_tv)

        private var infoLayout: View = itemView.findViewById(R.id.row_find_store_info)

        /**
         * The row's ShippingData is ignored; only the trimmed config message decides the result.
         * For example, a message of "   " trims to empty, so both the layout and the text are
         * hidden.
         */
        override fun setData(shippingData: ShippingData?) {
            val info = infoMessage.trim()
            if (!TextUtils.isEmpty(info)) {
                infoLayout.visibility = View.VISIBLE
                infoTv.run {
                    visibility = View.VISIBLE
                    text = info
                }
            } else {
                infoLayout.visibility = View.GONE
                infoTv.visibility = View.GONE
            }
        }
    }

    /**
     * Inner because init writes the adapter's error and input-layout fields. If several contact
     * holders are created, those fields point at the most recently created one, and validation
     * errors appear there.
     */
    inner class ContactDetailViewHolder(itemView: View) : BaseShippingViewHolder(itemView) {
        private var nameEt: EditText
        private var mobileEt: EditText

        init {
            nameErrorTv = itemView.findViewById(R.id.tv_name_error)
            mobileErrorTv = itemView.findViewById(R.id.tv_phone_error)
            nameInputLayout = itemView.findViewById(R.id.name_text_input)
            mobileInputLayout = itemView.findViewById(R.id.mobile_text_input)
            nameEt = itemView.findViewById(R.id.name_et)
            mobileEt = itemView.findViewById(R.id.mobile_et)

            nameEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                }

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                }

                // Each edit clears the name error, stores the text in the adapter and forwards it
                // to the listener. Validation therefore sees typed text without reading the
                // EditText.
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    nameInputLayout?.error = null
                    nameErrorTv?.visibility = View.GONE
                    customerName = charSequence.toString()
                    onShippingClickListener.setName(customerName ?: "")
                }
            })

            mobileEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                }

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                }

                // Mirrors the name watcher. An empty field stores "" rather than null, which still
                // fails validation.
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    mobileNumber = charSequence.toString()
                    mobileInputLayout?.error = null
                    mobileErrorTv?.visibility = View.GONE
                    onShippingClickListener.setNumber(mobileNumber ?: "")
                }
            })

            // On Done, hides the keyboard through the fragment's activity, which is null if the
            // fragment is gone. Returning true consumes the action.
            mobileEt.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                    UiUtils.hideSoftinput(fragment?.activity)
                    true
                } else {
                    false
                }
            }

            // Send is consumed and nothing else happens; other actions return false and get the
            // default handling.
            nameEt.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEND) {
                    true
                } else {
                    false
                }
            }
        }

        /**
         * setText fires the watchers above. Binding therefore also clears shown errors, calls
         * setName and setNumber on the listener, and replaces customerName with the
         * getFirstCharCamelCase-formatted text.
         */
        override fun setData(shippingData: ShippingData?) {
            nameEt.setText(UiUtils.getFirstCharCamelCase(customerName
                    ?: ""))
            mobileEt.setText(mobileNumber ?: "")
        }
    }

    // Logs the attempt and shows the field error when the name or the mobile number is missing
    fun isContactInfoValid(): Boolean {
        // The name must be non-empty after trimming; for example, "   " passes the first check but
        // fails the second. The name is checked before the mobile number, so when both are missing
        // only the name error is shown and only the name event is tracked.
        if (!TextUtils.isEmpty(customerName) && !TextUtils.isEmpty(customerName?.trim())) {
            // The mobile check counts characters of the trimmed string, not digits. For example, "
            // 12345 " trims to 5 characters and fails, while "98765 4321" has 10 characters and
            // passes. The !! is reached only after isEmpty has returned false, so mobileNumber is
            // non-null there.
            if (!TextUtils.isEmpty(mobileNumber) && mobileNumber?.trim()!!.length >= 10) {
                return true
            }
            // Reached only when the name is valid and the number is missing or shorter than 10
            // characters. The event is logged and the mobile error is shown on the most recently
            // created contact row.
            AnalyticsHelper.trackEvent(AnalyticsManager.Companion, "Pick from Store-Shipping",
                    "Clicked on disabled Proceed to payment without filling Phone Number", "shipping screen")
            mobileInputLayout?.error = UiUtils.getString(R.string.store_mobile_error_msg)
            mobileErrorTv?.visibility = View.VISIBLE
            return false
        }
        // Reached when the name is null, empty or blank, whatever the mobile number holds.
        AnalyticsHelper.trackEvent(AnalyticsManager.Companion, "Pick from Store-Shipping",
                "Clicked on disabled Proceed to payment without filling name", "shipping screen")
        nameErrorTv?.visibility = View.VISIBLE
        nameInputLayout?.error = UiUtils.getString(R.string.name_error_msg)
        return false
    }
}
