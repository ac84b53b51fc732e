/*
 * Lists drop-at-store choices for an exchange or return: a pincode entry row, store rows, a
 * no-store row and a no-eligible-item row. Each data item's own viewType picks the row layout, and
 * only store rows get data bound. Every clickable child in the holders sends its click to the
 * adapter's single onClick, which tells them apart by view id and calls OnFindStoreClickListener.
 * The pincode field is kept on the adapter so setPinCode and the check click can reach it.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.adapter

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
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.order.exchangereturn.ExReturnStoreAddressData
import com.vallelia.ajio.services.data.returnexchange.dropatstore.StoreNode
import com.vallelia.ajio.utility.UiUtils

class ExReturnStoreAdapterNew(dataList: List<ExReturnStoreAddressData>, findStoreClickListener: OnFindStoreClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    private val dataList: List<ExReturnStoreAddressData>? = dataList
    private val findStoreClickListener: OnFindStoreClickListener? = findStoreClickListener
    /**
     * Each FindStoreViewHolder overwrites this when created, so it points at the pincode field of
     * the newest find-store row.
     */
    var pinCodeEt: EditText? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        // Types 1, 3 and 4 have their own layouts; 2 and any other value get the store row layout.
        when (viewType) {
            1 -> {
                val view1 = LayoutInflater.from(parent.context).inflate(R.layout.row_checkout_find_store_revamp, parent, false)
                viewHolder = FindStoreViewHolder(view1)
            }
            4 -> {
                val view2 = LayoutInflater.from(parent.context).inflate(R.layout.row_no_item_eligible, parent, false)
                viewHolder = NoItemEligibleViewHolder(view2)
            }
            3 -> {
                val view3 = LayoutInflater.from(parent.context).inflate(R.layout.row_no_store_exchange_return_revamp, parent, false)
                viewHolder = NoStoreViewHolder(view3)
            }
            else -> {
                val view4 = LayoutInflater.from(parent.context).inflate(R.layout.row_find_store_exchange_revamp, parent, false)
                viewHolder = StoreViewHolder(view4)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position_: Int) {
        when {
            // Only type 2 is bound; the pincode, no-store and no-item rows show just what their
            // layouts and holder setup give them.
            getItemViewType(position_) == 2 -> {
                val holder = viewHolder as StoreViewHolder
                // The cast assumes every type 2 item carries a StoreNode.
                val storeNode = dataList!![position_].storeNode as StoreNode
                val address = storeNode.storeAddress
                holder.radioBtn?.visibility = View.GONE
                if (storeNode.isRefundByCash) {
                    holder.codTv.setTextColor(UiUtils.getColor(R.color.accent_color_2))
                    holder.codTv.text = UiUtils.getString(R.string.cash_refund_available)
                } else {
                    holder.codTv.setTextColor(UiUtils.getColor(R.color.accent_color_1))
                    holder.codTv.text = UiUtils.getString(R.string.cash_refund_unavailable)
                }

                // Address text is built as line1, line2, town, district and state joined by
                // commas, then the postal code after a dash; empty parts are skipped. For example,
                // line1 "A", town "T" and postal code "P" give "A,T-P".
                var addressTxt = ""
                if (!TextUtils.isEmpty(address.line1)) {
                    addressTxt = address.line1
                }
                if (!TextUtils.isEmpty(address.line2)) {
                    addressTxt = joinAddressPart(addressTxt, ",", address.line2)
                }
                // Landmark and phone are not put in the address text; they fill their own rows,
                // which are hidden when the value is empty.
                if (!TextUtils.isEmpty(address.landmark)) {
                    holder.landmarkLayout.visibility = View.VISIBLE
                    holder.landmarkTv.text = address.landmark
                } else {
                    holder.landmarkLayout.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(address.phone)) {
                    holder.mobileLayout.visibility = View.VISIBLE
                    holder.mobileTv.text = address.phone
                } else {
                    holder.mobileLayout.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(storeNode.storeTime)) {
                    holder.timingTv.visibility = View.VISIBLE
                    holder.timingTv.text = UiUtils.getString(R.string.timing_format, storeNode.storeTime)
                } else {
                    holder.timingTv.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(address.town)) {
                    addressTxt = joinAddressPart(addressTxt, ",", address.town)
                }
                if (!TextUtils.isEmpty(address.district)) {
                    addressTxt = joinAddressPart(addressTxt, ",", address.district)
                }
                if (!TextUtils.isEmpty(address.state)) {
                    addressTxt = joinAddressPart(addressTxt, ",", address.state)
                }
                if (!TextUtils.isEmpty(address.postalCode)) {
                    addressTxt = joinAddressPart(addressTxt, "-", address.postalCode)
                }

                // Setting an empty name explicitly clears text left over from a recycled row.
                if (!TextUtils.isEmpty(storeNode.storeName)){
                    holder.nameTv.text = storeNode.storeName
                }else{
                    holder.nameTv.text=""
                }

                holder.addressTv.text = addressTxt
            }
        }
    }

    /**
     * The view type comes straight from the data item, so the data list decides the row order and
     * kinds.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList!![position].viewType
    }

    override fun getItemCount() = dataList?.size ?: 0

    /**
     * With no text so far the part is returned alone, with no leading separator: ("", ",", "B")
     * gives "B", and ("A", ",", "B") gives "A,B". Callers pass only parts they have checked to be
     * non-empty.
     */
    private fun joinAddressPart(text: String, separator: String, part: String?): String {
        return if (text.isEmpty()) "$part" else "$text$separator$part"
    }

    inner class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTv: TextView = itemView.findViewById(R.id.find_store_tv_name)
        var codTv: TextView = itemView.findViewById(R.id.find_store_tv_cod)
        var addressTv: TextView = itemView.findViewById(R.id.find_store_tv_address)
        var landmarkTv: TextView = itemView.findViewById(R.id.find_store_tv_landmark)
        var mobileTv: TextView = itemView.findViewById(R.id.find_store_tv_mobile)
        var timingTv: TextView = itemView.findViewById(R.id.find_store_tv_timing)
        var landmarkLayout: View = itemView.findViewById(R.id.find_store_layout_landmark)
        var mobileLayout: View = itemView.findViewById(R.id.find_store_layout_mobile)
        var row: View? = itemView.findViewById(R.id.row_find_store)
        var radioBtn: RadioButton? = itemView.findViewById(R.id.find_store_rb_select)

        init {
            // The row click goes to the adapter's onClick, which handles only the no-store link
            // and the pincode check ids, so a tap on a store row calls nothing.
            row?.setOnClickListener(this@ExReturnStoreAdapterNew)
        }
    }

    inner class NoStoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var linkTv: AjioTextView? = itemView.findViewById(R.id.dns_tv_findstore)

        init {
            linkTv?.setOnClickListener(this@ExReturnStoreAdapterNew)
        }
    }


    inner class FindStoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var pinCodeCheckTv: TextView = itemView.findViewById(R.id.tv_pincode_check)
        var pinCodeInputLayout: TextInputLayout = itemView.findViewById(R.id.pincode_text_input)

        init {
            pinCodeCheckTv.setOnClickListener(this@ExReturnStoreAdapterNew)
            // Storing the field on the adapter lets onClick read its text and lets setPinCode fill
            // it.
            pinCodeEt = itemView.findViewById(R.id.pincode_et)
            pinCodeEt?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {}

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    // The check button is usable only when exactly six characters are entered, and
                    // any edit clears the layout's error message.
                    pinCodeCheckTv.isEnabled = charSequence.length == 6
                    pinCodeInputLayout.error = null
                }

            })
        }
    }

    override fun onClick(v: View) {
        // With no listener every click is ignored.
        if (findStoreClickListener == null) return
        when (v.id) {
            R.id.dns_tv_findstore -> {
                // Both actions first clear any selected store by passing null, then ask for a new
                // search.
                findStoreClickListener.onAddressSelected(null)
                findStoreClickListener.onFindStoreClick()
            }
            R.id.tv_pincode_check -> {
                findStoreClickListener.onAddressSelected(null)
                // The current field text is sent as typed; focus is dropped afterwards so the
                // field stops taking input.
                findStoreClickListener.onCheckBtnClick(pinCodeEt?.text.toString())
                pinCodeEt?.clearFocus()
            }
        }
    }

    inner class NoItemEligibleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnFindStoreClickListener {
        fun onFindStoreClick()
        fun onAddressSelected(storeNode: StoreNode?)
        fun onCheckBtnClick(pincode: String)
    }

    /**
     * Fills the pincode field from outside, puts the cursor at its end and drops focus; it does
     * nothing if no find-store row has been created yet.
     */
    fun setPinCode(pinCode: String){
        pinCodeEt?.setText(pinCode)
        pinCodeEt?.setSelection(pinCode.length)
        pinCodeEt?.clearFocus()
    }
    fun setSelectedStoreNode(selectedNode: StoreNode?){

    }
}
