/*
 * Builds the checkout list for store pickup, where each position's StoreAddressData viewType picks
 * one of four rows: a pin code search header, a no-store-found message, a no-item-eligible message
 * or a store card. Each row's layout is chosen when it is created, with the Luxe flag checked
 * before the revamp flag. The adapter is itself the click listener for store cards, the no-store
 * link and the pin check button, and it passes each click to the OnFindStoreClickListener; a store
 * card's click finds its StoreNode in the row's tag. The selected store is held in
 * selectedStoreNode and compared by ID while binding. pinCodeEt is shared: the header holder sets
 * it, and onClick and setPinCode read it.
 */
package com.vallelia.ajio.payment.adapter

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.shipping.clicklistener.OnFindStoreClickListener
import com.vallelia.ajio.cart.shipping.fragment.StoreAddressData
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Cart.pickfromstore.StoreNode
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils

/**
 * The data list and the listener come in through the constructor, and the adapter never replaces
 * them.
 */
class CheckoutStoreAddressAdapter(
    dataList: List<StoreAddressData>,
    findStoreClickListener: OnFindStoreClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    private var storeDataList: List<StoreAddressData>? = dataList
    private var onFindStoreClickListener: OnFindStoreClickListener? = findStoreClickListener
    /**
     * Holds the chosen store, which is matched against each store card by storeNodeID; null means
     * no card shows as selected.
     */
    private var selectedStoreNode: StoreNode? = null
    /**
     * Assigned by FindStoreViewHolder's init; if more than one header holder is created, the last
     * one's field is the one kept.
     */
    private lateinit var pinCodeEt: EditText

    /**
     * Only stores the value; cards that are already drawn keep their old look until they are bound
     * again.
     */
    fun setSelectedStoreNode(selectedNode: StoreNode?) {
        selectedStoreNode = selectedNode
    }

    /** The pin code field of the search row; null until that row is made. */
    fun getPinCodeEt(): EditText? = if (this::pinCodeEt.isInitialized) pinCodeEt else null

    /** Puts the pin code into the search row's field (the search itself is the screen's). */
    fun setPinCode(pinCode: String) {
        // Does nothing while the header row has not been created yet.
        getPinCodeEt()?.setText(pinCode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1: find store header, 3: no store found, 4: no item eligible, any other: store row
        when (viewType) {
            1 -> {
                // When both flags are on, the Luxe layout wins because its case comes first.
                val view = when {
                    LuxeUtil.isAfterCartLuxEnabled() ->{
                        LayoutInflater.from(parent.context).inflate(R.layout.row_checkout_find_store_lux, parent, false)
                    }
                    RevampUtils.isRevampEnabled() -> {
                        LayoutInflater.from(parent.context).inflate(R.layout.row_checkout_find_store_revamp, parent, false)
                    }

                    else -> {
                        LayoutInflater.from(parent.context).inflate(R.layout.row_find_store_header, parent, false)
                    }
                }
                return FindStoreViewHolder(view)
            }

            3 -> {
                val view = when {
                    LuxeUtil.isAfterCartLuxEnabled() -> {
                        LayoutInflater.from(parent.context).inflate(R.layout.row_no_store_found_lux, parent, false)
                    }
                    RevampUtils.isRevampEnabled() -> {
                        LayoutInflater.from(parent.context).inflate(R.layout.row_no_store_found_revamp, parent, false)
                    }
                    else -> {
                        LayoutInflater.from(parent.context).inflate(R.layout.row_no_store_found, parent, false)
                    }
                }
                return NoStoreViewHolder(view)
            }

            4 -> {
                // This row has a single layout whatever the flags are.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_no_item_eligible, parent, false)
                return NoItemEligibleViewHolder(view)
            }

            else -> {
                // Type 2 and any other unlisted type get a store card, whose holder looks up the
                // find_store view IDs.
                val view = when {
                    LuxeUtil.isAfterCartLuxEnabled() -> {
                        LayoutInflater.from(parent.context).inflate(R.layout.row_find_store_lux, parent, false)
                    }
                    RevampUtils.isRevampEnabled() -> {
                        LayoutInflater.from(parent.context).inflate(R.layout.row_find_store_store_revamp, parent, false)
                    }

                    else -> {
                        LayoutInflater.from(parent.context).inflate(R.layout.row_find_store_store, parent, false)
                    }
                }
                return StoreViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so no other method is called for positions.
        return storeDataList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Must return the same numbers that onCreateViewHolder and onBindViewHolder switch on.
        return storeDataList!![position].viewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // only store rows (view type 2) carry data to bind
        if (getItemViewType(position) == 2) {
            // A row with an unlisted type, such as 5, still gets a StoreViewHolder but is never
            // bound.
            setStoreData(viewHolder as StoreViewHolder, position)
        }
    }

    private fun setStoreData(holder: StoreViewHolder, position: Int) {
        // Type-2 rows need a StoreNode here; a null or any other type fails the cast and throws.
        val storeNode: StoreNode = storeDataList!![position].storeNode as StoreNode
        val storeAddress = storeNode.storeAddress
        // The COD label's text follows isRefundByCash, and its colour follows the layout variant;
        // with Luxe on, both states use the same colour, so only the text differs.
        if (storeNode.isRefundByCash) {
            when {
                LuxeUtil.isAfterCartLuxEnabled() -> {
                    holder.codTv.setTextColor(UiUtils.getColor(R.color.luxe_color_121212))
                }
                RevampUtils.isRevampEnabled() -> {
                    holder.codTv.setTextColor(UiUtils.getColor(R.color.accent_color_2))
                }
                else -> {
                    holder.codTv.setTextColor(Color.parseColor("#39b54a"))
                }
            }
            holder.codTv.text = UiUtils.getString(R.string.edd_cod_available)
        } else {
            when {
                LuxeUtil.isAfterCartLuxEnabled() -> {
                    holder.codTv.setTextColor(UiUtils.getColor(R.color.luxe_color_121212))
                }
                RevampUtils.isRevampEnabled() -> {
                    holder.codTv.setTextColor(UiUtils.getColor(R.color.accent_color_1))
                }
                else -> {
                    holder.codTv.setTextColor(Color.parseColor("#d53939"))
                }
            }
            holder.codTv.text = UiUtils.getString(R.string.edd_cod_unavailable)
        }
        // The selected card loses its click listener and tag, so tapping it again does nothing,
        // and onClick's tag check would skip it anyway.
        if (this.selectedStoreNode != null && this.selectedStoreNode?.storeNodeID == storeNode.storeNodeID
        ) {

            holder.row?.setOnClickListener(null)
            holder.row?.tag = null

            // The Luxe and revamp cards show selection through the radio button, and the classic
            // card shows it through a background and an overlay.
            when {
                LuxeUtil.isAfterCartLuxEnabled() -> {
                    holder.radioBtn?.isChecked = true
                }
                RevampUtils.isRevampEnabled() -> {
                    holder.radioBtn?.isChecked = true
                }
                else -> {
                    holder.row?.setBackgroundResource(R.drawable.row_address_disable)
                    holder.selectedLayout?.visibility = View.VISIBLE
                }
            }
        } else {
            // Holders are recycled, so a holder that last showed the selected store gets its tag
            // and listener back here.
            holder.row?.tag = storeNode
            holder.row?.setOnClickListener(this)

            // Luxe has no case of its own here, so with Luxe on and revamp off the else case runs
            // and also sets the background and overlay.
            when {
                RevampUtils.isRevampEnabled() -> {
                    holder.radioBtn?.isChecked = false
                }

                else -> {
                    holder.radioBtn?.isChecked = false
                    holder.row?.setBackgroundResource(R.drawable.row_address_enable)
                    holder.selectedLayout?.visibility = View.GONE
                }
            }
        }

        // Joins line1, line2, town, district and state with commas and adds the postal code after
        // a dash. For example, line1 "A", an empty line2, town "T", an empty district, state "S"
        // and postal "560001" give "A,T,S-560001". When line1 is empty and line2 is "B", the text
        // starts with ",B".
        var displayAddress = ""
        if (!TextUtils.isEmpty(storeAddress.line1)) {
            displayAddress = storeAddress.line1
        }
        if (!TextUtils.isEmpty(storeAddress.line2)) {
            displayAddress += "," + storeAddress.line2
        }
        // The landmark, phone and timing rows hide their views when the value is empty, so a
        // recycled holder does not show the previous store's details.
        if (!TextUtils.isEmpty(storeAddress.landmark)) {
            holder.landmarkLayout.visibility = View.VISIBLE
            holder.landmarkTv.text = storeAddress.landmark
        } else {
            holder.landmarkLayout.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(storeAddress.phone)) {
            holder.mobileLayout.visibility = View.VISIBLE
            holder.mobileTv.text = storeAddress.phone
        } else {
            holder.mobileLayout.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(storeNode.storeTime)) {
            holder.timingTv.visibility = View.VISIBLE
            holder.timingTv.text = UiUtils.getString(R.string.timing_format, storeNode.storeTime)
        } else {
            holder.timingTv.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(storeAddress.town)) {
            displayAddress += "," + storeAddress.town
        }
        if (!TextUtils.isEmpty(storeAddress.district)) {
            displayAddress += "," + storeAddress.district
        }
        if (!TextUtils.isEmpty(storeAddress.state)) {
            displayAddress += "," + storeAddress.state
        }
        if (!TextUtils.isEmpty(storeAddress.postalCode)) {
            displayAddress += "-" + storeAddress.postalCode
        }
        // Sets the name to empty for a nameless store so that the recycled holder's old name is
        // cleared.
        if (!TextUtils.isEmpty(storeNode.storeName)) {
            holder.nameTv.text = storeNode.storeName
        } else {
            holder.nameTv.text = ""
        }
        holder.addressTv.text = displayAddress
    }

    /**
     * Sends each click to the listener based on which view was tapped; with no listener, every
     * click is ignored.
     */
    override fun onClick(view: View) {
        if (onFindStoreClickListener == null) {
            return
        }
        when (view.id) {
            R.id.row_find_store -> {
                // A store card reaches this only while unselected, because a selected card's tag
                // is cleared.
                if (view.tag is StoreNode) {
                    val selectedStoreNode = view.tag as StoreNode
                    onFindStoreClickListener?.onAddressSelected(selectedStoreNode)
                }
            }
            R.id.dns_tv_findstore -> {
                // Clears the selection through the listener first, then asks it to open the store
                // search.
                onFindStoreClickListener?.onAddressSelected(null)
                onFindStoreClickListener?.onFindStoreClick()
            }
            R.id.tv_pincode_check -> {
                onFindStoreClickListener?.onAddressSelected(null)
                // pinCodeEt is already set, because this button belongs to the same header holder
                // that assigned it; focus is cleared after the text is handed over.
                onFindStoreClickListener?.onCheckBtnClick(pinCodeEt.text.toString())
                pinCodeEt.clearFocus()
            }
        }
    }


    /**
     * The row, overlay and radio button are nullable because each is missing from some store
     * layout variants, while the other views must exist in all three.
     */
    inner class StoreViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTv: TextView
        var addressTv: TextView
        var row: View? = null
        var landmarkTv: TextView
        var mobileTv: TextView
        var timingTv: TextView
        var codTv:TextView
        var selectedLayout: View? = null
        var radioBtn: RadioButton? = null
        var landmarkLayout: View
        var mobileLayout: View

        init {
            nameTv = itemView.findViewById(R.id.find_store_tv_name)
            codTv = itemView.findViewById(R.id.find_store_tv_cod)
            addressTv = itemView.findViewById(R.id.find_store_tv_address)
            landmarkTv = itemView.findViewById(R.id.find_store_tv_landmark)
            mobileTv = itemView.findViewById(R.id.find_store_tv_mobile)
            timingTv = itemView.findViewById(R.id.find_store_tv_timing)
            landmarkLayout = itemView.findViewById(R.id.find_store_layout_landmark)
            mobileLayout = itemView.findViewById(R.id.find_store_layout_mobile)
            selectedLayout = itemView.findViewById(R.id.find_store_layout_selected)
            row = itemView.findViewById(R.id.row_find_store)
            radioBtn = itemView.findViewById(R.id.find_store_rb_select)
            // Sets the first listener; setStoreData later removes it from the selected card and
            // puts it back on the others.
            row?.setOnClickListener(this@CheckoutStoreAddressAdapter)
        }
    }

    /**
     * Creating this holder is what gives the adapter its pinCodeEt, and with it the value used by
     * getPinCodeEt, setPinCode and the check click.
     */
    inner class FindStoreViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var pinCodeCheckTv: TextView
        var pinCodeInputLayout: TextInputLayout

        init {
            pinCodeCheckTv = itemView.findViewById(R.id.tv_pincode_check)
            pinCodeInputLayout  = itemView.findViewById(R.id.pincode_text_input)
            pinCodeCheckTv.setOnClickListener(this@CheckoutStoreAddressAdapter)
            pinCodeEt = itemView.findViewById(R.id.pincode_et)
            pinCodeEt.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    // The check button is enabled only at exactly six characters: 5 or 7 leave it
                    // disabled. Until the first edit it keeps the layout's own state, and every
                    // edit clears any error shown.
                    pinCodeCheckTv.isEnabled = charSequence.length == 6
                    pinCodeInputLayout.error = null
                }
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(editable: Editable) {}

            })
        }
    }

    /**
     * The title and link are set up once at creation, since onBindViewHolder does not bind this
     * row; the link leads to onClick's dns_tv_findstore case.
     */
    inner class NoStoreViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTv: TextView? = null
        var linkTv: AjioTextView? = null

        init {
            titleTv = itemView.findViewById(R.id.row_no_store_tv_title)
            linkTv = itemView.findViewById(R.id.dns_tv_findstore)
            if(LuxeUtil.isAfterCartLuxEnabled()) linkTv?.underlineText()
            titleTv?.text = UiUtils.getString(R.string.no_stores_for_pickup_in_this_area)
            linkTv?.setOnClickListener(this@CheckoutStoreAddressAdapter)

        }
    }

    /**
     * Has no views to look up and no binding step.
     */
    inner class NoItemEligibleViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
}
