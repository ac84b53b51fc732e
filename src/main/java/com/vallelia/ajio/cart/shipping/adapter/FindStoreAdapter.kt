/*
 * Backs a RecyclerView list for choosing a pickup store, where each StoreAddressData entry's
 * viewType picks a pincode search header, a no-store message or a store row. The header's EditText
 * is kept in the shared pinCodeEt field, which the check button, searchStore and onClick all read,
 * so a header must be created before searchStore can do anything. Store rows carry their StoreNode
 * in the row's tag and send taps to the adapter's single onClick, which passes them on to
 * OnFindStoreClickListener. selectedStoreNode is read on every bind to decide which row is drawn
 * as chosen.
 */
package com.vallelia.ajio.cart.shipping.adapter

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

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.shipping.clicklistener.OnFindStoreClickListener
import com.vallelia.ajio.cart.shipping.fragment.StoreAddressData
import com.vallelia.ajio.services.data.Cart.pickfromstore.StoreNode
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils

/**
 * The adapter is the click listener for both the header's check button and every store row;
 * onClick tells them apart by view id.
 */
class FindStoreAdapter(dataList: List<StoreAddressData>, findStoreClickListener: OnFindStoreClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Rows are matched to this by storeNodeID, not by identity, so a different StoreNode object
     * with the same ID still counts as selected; null leaves every row unselected. Changing it
     * does not redraw rows by itself, since nothing here calls a notify method.
     */
    var selectedStoreNode: StoreNode? = null
    /**
     * A null list gives a count of zero.
     */
    private var storeDataList: List<StoreAddressData>? = null
    /**
     * Overwritten each time a FindStoreViewHolder is built, so it points to the most recently
     * created header's field; while it is null, searchStore does nothing.
     */
    var pinCodeEt: EditText? = null
    private var onFindStoreClickListener: OnFindStoreClickListener? = null

    init {
        storeDataList = dataList
        onFindStoreClickListener = findStoreClickListener
    }

    inner class FindStoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var pinCodeCheckTv: TextView = itemView.findViewById<TextView>(R.id.tv_pincode_check)

        init {
            // The button's id is tv_pincode_check, which is how onClick recognises it.
            pinCodeCheckTv.setOnClickListener(this@FindStoreAdapter)
            pinCodeEt = itemView.findViewById<EditText>(R.id.pincode_et)
            pinCodeEt?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Enabled only at exactly six characters: "56001" disables the button,
                    // "560017" enables it. The state before any typing is left as the layout sets
                    // it.
                    pinCodeCheckTv.isEnabled = s.length == 6
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
        }
    }

    inner class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTv: TextView = itemView.findViewById<TextView>(R.id.find_store_tv_name)
        var codTv: TextView = itemView.findViewById<TextView>(R.id.find_store_tv_cod)
        var addressTv: TextView = itemView.findViewById<TextView>(R.id.find_store_tv_address)
        var landmarkTv: TextView = itemView.findViewById<TextView>(R.id.find_store_tv_landmark)
        var mobileTv: TextView = itemView.findViewById<TextView>(R.id.find_store_tv_mobile)
        var timingTv: TextView = itemView.findViewById<TextView>(R.id.find_store_tv_timing)
        var landmarkLayout: View = itemView.findViewById<View>(R.id.find_store_layout_landmark)
        var mobileLayout: View = itemView.findViewById<View>(R.id.find_store_layout_mobile)
        /**
         * These three are nullable and used with ?. below, so a layout without the selected
         * marker, the row or the radio button does not throw.
         */
        var selectedLayout: View? = itemView.findViewById<View>(R.id.find_store_layout_selected)
        var row: View? = itemView.findViewById<View>(R.id.row_find_store)
        var radioBtn: RadioButton? = itemView.findViewById<RadioButton>(R.id.find_store_rb_select)

        init {
            // Set once at creation; setStoreData later clears or restores this listener on every
            // bind.
            if (row != null) {
                row!!.setOnClickListener(this@FindStoreAdapter)
            }
        }
    }

    inner class NoStoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTv: TextView = itemView.findViewById<TextView>(R.id.row_no_store_tv_title)

        init {
            // Set once at creation because the text is the same for every position.
            titleTv.text = UiUtils.getString(R.string.no_stores_for_pickup_in_this_area)
        }

    }

    inner class NoItemEligibleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        /**
         * A null list counts as empty, which also keeps getItemViewType from being called on it.
         */
        return if (storeDataList != null) storeDataList!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        return storeDataList!![position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // 1: pincode search header
            1 -> {
                // Layout priority is the luxe flag first, then revamp, then the default layout;
                // the store rows below follow the same order.
                val view: View = if (LuxeUtil.isAfterCartLuxEnabled()) {
                    LayoutInflater.from(parent.context).inflate(R.layout.row_find_store_header_lux, parent, false)
                } else if (RevampUtils.isRevampEnabled()) {
                    LayoutInflater.from(parent.context).inflate(R.layout.row_find_store_header_revamp, parent, false)
                } else {
                    LayoutInflater.from(parent.context).inflate(R.layout.row_find_store_header, parent, false)
                }
                return FindStoreViewHolder(view)
            }
            // 3: no store found
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_no_store_found, parent, false)
                return NoStoreViewHolder(view)
            }
            // any other type is shown as a store row
            else -> {
                val view: View = if (LuxeUtil.isAfterCartLuxEnabled()) {
                    LayoutInflater.from(parent.context).inflate(R.layout.row_find_store_store_lux, parent, false)
                } else if (RevampUtils.isRevampEnabled()) {
                    LayoutInflater.from(parent.context).inflate(R.layout.row_find_store_store_revamp, parent, false)
                } else {
                    LayoutInflater.from(parent.context).inflate(R.layout.row_find_store_store, parent, false)
                }
                return StoreViewHolder(view)
            }
        }
    }

    /**
     * Type 3 rows are left as created, and any other type receives no data here.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            // If the header entry carries a store whose address has a postal code, say "560017",
            // binding writes it into the field and fires a check for it. Because this runs on
            // every header bind, scrolling the header back into view repeats the check.
            1 -> if (storeDataList!![position].storeNode != null) {
                val storeNode = storeDataList!![position].storeNode as StoreNode
                if (storeNode.storeAddress != null) {
                    val storeAddress = storeNode.storeAddress
                    searchStore(storeAddress!!.postalCode)
                }
            }

            // The cast holds because type 2 always creates a StoreViewHolder.
            2 -> setStoreData(viewHolder as StoreViewHolder, position)
        }

    }

    /**
     * Fills one store row: the COD label and its colour, the selection look, the optional
     * landmark, phone and timing lines, and a joined address string.
     */
    private fun setStoreData(storeViewHolder: StoreViewHolder, position: Int) {
        val storeNode = storeDataList!![position].storeNode as StoreNode
        val storeAddress = storeNode.storeAddress
        val addressStrBuilder = StringBuilder()
        // Under luxe both COD states use the same colour. Revamp uses accent_color_2 or
        // accent_color_1, and the default style uses fixed hex colours.
        if (storeNode.isRefundByCash) {
            if (LuxeUtil.isAfterCartLuxEnabled()) {
                storeViewHolder.codTv.setTextColor(UiUtils.getColor(R.color.luxe_color_121212))
            } else {
                if (RevampUtils.isRevampEnabled()) {
                    storeViewHolder.codTv.setTextColor(UiUtils.getColor(R.color.accent_color_2))
                } else {
                    storeViewHolder.codTv.setTextColor(Color.parseColor("#39b54a"))
                }
            }

            storeViewHolder.codTv.text = UiUtils.getString(R.string.edd_cod_available)
        } else {
            if (LuxeUtil.isAfterCartLuxEnabled()) {
                storeViewHolder.codTv.setTextColor(UiUtils.getColor(R.color.luxe_color_121212))
            } else if (RevampUtils.isRevampEnabled()) {
                storeViewHolder.codTv.setTextColor(UiUtils.getColor(R.color.accent_color_1))
            } else {
                storeViewHolder.codTv.setTextColor(Color.parseColor("#d53939"))
            }
            storeViewHolder.codTv.text = UiUtils.getString(R.string.edd_cod_unavailable)
        }
        // Revamp and luxe show the selection with the radio button, while the default style uses a
        // background drawable and selectedLayout. In both styles the selected row has a null tag
        // and no listener, so tapping it again does nothing, while other rows carry their
        // StoreNode for onClick. Since holders are recycled, each branch sets every property so
        // that no state from an earlier row is left behind.
        if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) {
            if (selectedStoreNode != null && selectedStoreNode!!.storeNodeID == storeNode.storeNodeID) {
                storeViewHolder.radioBtn?.isChecked = true
                storeViewHolder.row?.setOnClickListener(null)
                storeViewHolder.row?.tag = null
            } else {
                storeViewHolder.radioBtn?.isChecked = false
                storeViewHolder.row?.tag = storeNode
                storeViewHolder.row?.setOnClickListener(this)
            }
        }
        else {
            if (selectedStoreNode != null && selectedStoreNode!!.storeNodeID == storeNode.storeNodeID) {
                storeViewHolder.row?.setBackgroundResource(R.drawable.row_address_disable)
                storeViewHolder.selectedLayout?.visibility = View.VISIBLE
                storeViewHolder.row?.setOnClickListener(null)
                storeViewHolder.row?.tag = null
            } else {
                storeViewHolder.row?.setBackgroundResource(R.drawable.row_address_enable)
                storeViewHolder.row?.tag = storeNode
                storeViewHolder.row?.setOnClickListener(this)
                storeViewHolder.selectedLayout?.visibility = View.GONE
            }
        }

        // The address is built as line1, ",line2", ",town", ",district", ",state", then
        // "-postalCode", skipping empty parts. For example line1 "A", an empty line2, town "B",
        // state "C" and postal code "560001" give "A,B,C-560001".
        if (!TextUtils.isEmpty(storeAddress.line1)) {
            addressStrBuilder.append(storeAddress.line1)
        }
        if (!TextUtils.isEmpty(storeAddress.line2)) {
            addressStrBuilder.append(",")
                    .append(storeAddress.line2)
        }

        // Each optional line is hidden when its value is empty, so a recycled row never shows an
        // earlier store's value.
        if (!TextUtils.isEmpty(storeAddress.landmark)) {
            storeViewHolder.landmarkLayout.visibility = View.VISIBLE
            storeViewHolder.landmarkTv.text = storeAddress.landmark
        } else
            storeViewHolder.landmarkLayout.visibility = View.GONE

        if (!TextUtils.isEmpty(storeAddress.phone)) {
            storeViewHolder.mobileLayout.visibility = View.VISIBLE
            storeViewHolder.mobileTv.text = storeAddress.phone
        } else
            storeViewHolder.mobileLayout.visibility = View.GONE

        if (!TextUtils.isEmpty(storeNode.storeTime)) {
            storeViewHolder.timingTv.visibility = View.VISIBLE
            // The store time is inserted into the timing_format string.
            storeViewHolder.timingTv.text = UiUtils.getString(R.string.timing_format, storeNode.storeTime)
        } else
            storeViewHolder.timingTv.visibility = View.GONE

        if (!TextUtils.isEmpty(storeAddress.town)) {
            addressStrBuilder.append(",")
                    .append(storeAddress.town)
        }
        if (!TextUtils.isEmpty(storeAddress.district)) {
            addressStrBuilder.append(",")
                    .append(storeAddress.district)
        }

        if (!TextUtils.isEmpty(storeAddress.state)) {
            addressStrBuilder.append(",")
                    .append(storeAddress.state)
        }

        if (!TextUtils.isEmpty(storeAddress.postalCode)) {
            addressStrBuilder.append("-")
                    .append(storeAddress.postalCode)
        }

        if (!TextUtils.isEmpty(storeNode.storeName)) {
            storeViewHolder.nameTv.text = storeNode.storeName
        } else
            storeViewHolder.nameTv.text = ""
        storeViewHolder.addressTv.text = addressStrBuilder.toString()
    }

    /**
     * Does nothing when the pincode is null or no header has been created yet. setText also
     * triggers the TextWatcher, so a six-digit code enables the check button. The listener then
     * receives the field's text, not the raw argument.
     */
    fun searchStore(pincode: String?) {
        if (pinCodeEt != null && pincode != null) {
            pinCodeEt!!.setText(pincode)
            if (onFindStoreClickListener != null) onFindStoreClickListener!!.onCheckBtnClick(pinCodeEt!!.text.toString())
            pinCodeEt!!.clearFocus()
        }
    }

    override fun onClick(v: View) {
        // Without a listener there is nowhere to report a click, so every click is ignored.
        if (onFindStoreClickListener == null) return
        when (v.id) {

            R.id.tv_pincode_check -> {
                // The current selection is cleared with null before the new pincode check is
                // requested, and focus is cleared afterwards.
                onFindStoreClickListener?.onAddressSelected(null)
                onFindStoreClickListener?.onCheckBtnClick(pinCodeEt?.text.toString())
                pinCodeEt?.clearFocus()
            }

            R.id.row_find_store -> {
                // Selected rows have a null tag, so a stray click on one of them is ignored here.
                if (v.tag !is StoreNode)
                    return
                val storeNode = v.tag as StoreNode
                onFindStoreClickListener?.onAddressSelected(storeNode)
            }
        }
    }
}
