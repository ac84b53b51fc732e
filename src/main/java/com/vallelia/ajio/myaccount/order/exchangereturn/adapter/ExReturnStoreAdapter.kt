/*
 * Builds the rows of a store list from ExReturnStoreAddressData items, and each item's viewType
 * picks its row layout. A header row holds a pin code field and a check button. Store rows each
 * show one StoreNode, an info row shows a message from remote config, and two rows show fixed
 * layouts. The adapter is the click listener for the clickable views, and onClick passes a pin
 * code check or a tapped store to the OnFindStoreClickListener given at construction. The pin code
 * field is captured only when the header holder is created, so setPinCode and the check click rely
 * on that having happened first.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.adapter

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.exchangereturn.ExReturnStoreAddressData
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.returnexchange.dropatstore.StoreNode
import com.vallelia.ajio.utility.UiUtils

class ExReturnStoreAdapter(dataList: List<ExReturnStoreAddressData>, onFindStoreClickListener: OnFindStoreClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Assigned in FindStoreViewHolder's init. If more than one header holder is created, this
     * holds the latest one's field.
     */
    private lateinit var mPinCodeEt: EditText
    /**
     * A store row whose StoreNode ID equals this node's ID is drawn as selected and cannot be
     * clicked.
     */
    private var mSelectedStoreNode: StoreNode? = null
    private var mExReturnStoreDataList: List<ExReturnStoreAddressData>? = dataList

    private var mOnFindStoreClickListener: OnFindStoreClickListener? = onFindStoreClickListener

    override fun getItemCount(): Int {
        // A null list counts as empty, so RecyclerView never asks for a position and the !! calls
        // elsewhere are not reached in that case.
        return if (mExReturnStoreDataList != null) mExReturnStoreDataList!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Each item's own viewType decides its layout in onCreateViewHolder and its binding in
        // onBindViewHolder.
        return mExReturnStoreDataList!![position].viewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // 2: store row, 5: store info row
        when (viewType) {
            2 -> setStoreData(viewHolder as StoreViewHolder, position)
            5 -> setStoreInfoData(viewHolder as StoreInfoViewHolder)
        }
    }

    override fun onClick(view: View) {
        // With no listener, every click is dropped, including the pin code check.
        if (mOnFindStoreClickListener == null) {
            return
        }
        when (view.id) {
            R.id.row_find_store -> {
                // Only unselected store rows carry a StoreNode tag. setStoreData clears the tag on
                // the selected row, so a click that still reaches here from it does nothing.
                if (view.tag is StoreNode) {
                    val node = view.tag as StoreNode
                    mOnFindStoreClickListener?.onAddressSelected(node)
                }
            }

            // Sends the raw field text as it stands. The 6-character rule only enables or disables
            // the button and is not checked again here.
            R.id.tv_pincode_check -> mOnFindStoreClickListener?.onCheckBtnClick(mPinCodeEt.text.toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // 1: header, 3: no store found, 4: no item eligible, 5: store info, otherwise a store row
        when (viewType) {
            1 -> {
                val find_store_header = LayoutInflater.from(parent.context).inflate(R.layout.row_ex_return_store_header, parent, false)
                viewHolder = FindStoreViewHolder(find_store_header)
            }
            3 -> {
                val no_store_view = LayoutInflater.from(parent.context).inflate(R.layout.row_ex_return_no_store_found, parent, false)
                viewHolder = NoStoreViewHolder(no_store_view)
            }
            4 -> {
                val no_item_eligible = LayoutInflater.from(parent.context).inflate(R.layout.row_ex_return_no_item_eligible, parent, false)
                viewHolder = NoItemEligibleViewHolder(no_item_eligible)
            }
            5 -> {
                val infoStoreView = LayoutInflater.from(parent.context).inflate(R.layout.row_find_store_info, parent, false)
                viewHolder = StoreInfoViewHolder(infoStoreView)
            }
            else -> {
                val layout = LayoutInflater.from(parent.context).inflate(R.layout.row_ex_return_find_store, parent, false)
                viewHolder = StoreViewHolder(layout)
            }
        }
        return viewHolder
    }

    fun setPinCode(pinCode: String) {
        // Does nothing until the header holder has been created. A pin code set before then is not
        // kept.
        if (::mPinCodeEt.isInitialized) {
            mPinCodeEt.setText(pinCode)
            // Moves the cursor to the end of the new text. clearFocus then drops focus from the
            // field.
            mPinCodeEt.setSelection(pinCode.length)
            mPinCodeEt.clearFocus()
        }
    }

    private val infoMessage: String
        get() = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getString("android_dropAtStoreInfoMsg")

    private fun setStoreData(storeViewHolder: StoreViewHolder, position: Int) {
        val storeAddressData = mExReturnStoreDataList!![position]
        // The cast throws if a type-2 item has no StoreNode, so every store row item must carry
        // one.
        val storeNode = storeAddressData.storeNode as StoreNode
        val storeAddress = storeNode.storeAddress
        // The cash refund flag picks both the text and one of two fixed colors for the same view.
        if (storeNode.isRefundByCash) {
            storeViewHolder.codTv.setTextColor(Color.parseColor("#39b54a"))
            storeViewHolder.codTv.text = UiUtils.getString(R.string.Cash_refund_available)
        } else {
            storeViewHolder.codTv.setTextColor(Color.parseColor("#d53939"))
            storeViewHolder.codTv.text = UiUtils.getString(R.string.Cash_refund_not_available)
        }
        // Because holders are recycled, both branches set the background, tag, listener and
        // selected marker. Otherwise a reused row could keep the state of the store it showed
        // before.
        if (mSelectedStoreNode != null && mSelectedStoreNode!!.getStoreNodeID() == storeNode.storeNodeID) {
            storeViewHolder.row.setBackgroundResource(R.drawable.row_address_disable)
            storeViewHolder.selectedLayout.visibility = View.VISIBLE
            storeViewHolder.row.setOnClickListener(null)
            storeViewHolder.row.tag = null
        } else {
            storeViewHolder.row.setBackgroundResource(R.drawable.row_address_enable)
            storeViewHolder.row.tag = storeNode
            storeViewHolder.row.setOnClickListener(this)
            storeViewHolder.selectedLayout.visibility = View.GONE
        }
        // Built in the order line1, line2, town, district and state, joined by ",", with
        // postalCode added after "-". Empty parts are skipped. For example, line1 "A", town "B"
        // and postalCode "C" give "A,B-C".
        var addressStr = ""
        if (!TextUtils.isEmpty(storeAddress.line1))
            addressStr += storeAddress.line1
        if (!TextUtils.isEmpty(storeAddress.line2))
            addressStr = joinAddressPart(addressStr, ",", storeAddress.line2)
        // The landmark and timing get their own views, so they are set here between address parts
        // and are never added to addressStr.
        if (!TextUtils.isEmpty(storeAddress.landmark)) {
            storeViewHolder.landmarkLayout.visibility = View.VISIBLE
            storeViewHolder.landmarkTv.text = storeAddress.landmark
        } else
            storeViewHolder.landmarkLayout.visibility = View.GONE
        if (!TextUtils.isEmpty(storeNode.storeTime)) {
            storeViewHolder.timingTv.visibility = View.VISIBLE
            storeViewHolder.timingTv.text = UiUtils.getString(R.string.timing_format, storeNode.storeTime)
        } else
            storeViewHolder.timingTv.visibility = View.GONE
        if (!TextUtils.isEmpty(storeAddress.town))
            addressStr = joinAddressPart(addressStr, ",", storeAddress.town)
        if (!TextUtils.isEmpty(storeAddress.district))
            addressStr = joinAddressPart(addressStr, ",", storeAddress.district)
        if (!TextUtils.isEmpty(storeAddress.state))
            addressStr = joinAddressPart(addressStr, ",", storeAddress.state)
        if (!TextUtils.isEmpty(storeAddress.postalCode))
            addressStr = joinAddressPart(addressStr, "-", storeAddress.postalCode)
        if (!TextUtils.isEmpty(storeNode.storeName))
            storeViewHolder.nameTv.text = storeNode.storeName
        else
            storeViewHolder.nameTv.text = ""

        storeViewHolder.addressTv.text = addressStr
    }

    private fun joinAddressPart(text: String, separator: String, part: String?): String {
        // The separator is left out while nothing has been added yet, so the result never starts
        // with one. For example, ("", ",", "X") gives "X", and ("A", "-", "C") gives "A-C".
        return if (text.isEmpty()) "$part" else "$text$separator$part"
    }

    private fun setStoreInfoData(storeInfoViewHolder: StoreInfoViewHolder) {
        val infoText = this@ExReturnStoreAdapter.infoMessage
        // A message that is blank after trimming hides the whole info layout instead of showing an
        // empty box.
        val text = infoText.trim()
        if (!TextUtils.isEmpty(text)) {
            storeInfoViewHolder.infoLayout.visibility = View.VISIBLE
            storeInfoViewHolder.infoTv.text = text
        } else
            storeInfoViewHolder.infoLayout.visibility = View.GONE
    }

    /**
     * Implemented by the screen that owns the list. onCheckBtnClick gets the pin code field text,
     * and onAddressSelected gets the StoreNode of the tapped unselected row.
     */
    interface OnFindStoreClickListener {
        fun onCheckBtnClick(pincode: String)
        fun onAddressSelected(storeNode: StoreNode)
    }

    inner class FindStoreViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var pinCodeInputLayout: TextInputLayout = itemView.findViewById(R.id.pincode_text_input)
        var pinCodeCheckTv: TextView

        init {
            pinCodeCheckTv = itemView.findViewById(R.id.tv_pincode_check)
            pinCodeCheckTv.setOnClickListener(this@ExReturnStoreAdapter)
            mPinCodeEt = itemView.findViewById(R.id.pincode_et)
            // Only onTextChanged does work. The other two callbacks are required by TextWatcher
            // and are left empty.
            mPinCodeEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    // The check button is enabled only while the field holds exactly 6 characters.
                    // Any edit also clears an error shown on the input layout.
                    pinCodeCheckTv.isEnabled = charSequence.length == 6
                    pinCodeInputLayout.error = null
                }

                override fun afterTextChanged(editable: Editable) {

                }
            })
        }
    }

    inner class StoreViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var nameTv: TextView = itemView.findViewById(R.id.find_store_tv_name)
        var codTv: TextView = itemView.findViewById(R.id.find_store_tv_cod)
        var addressTv: TextView = itemView.findViewById(R.id.find_store_tv_address)
        var landmarkTv: TextView = itemView.findViewById(R.id.find_store_tv_landmark)
        var landmarkLayout: View = itemView.findViewById(R.id.find_store_layout_landmark)
        var selectedLayout: View = itemView.findViewById(R.id.find_store_layout_selected)
        var timingTv: TextView = itemView.findViewById(R.id.find_store_tv_timing)
        var row: View = itemView.findViewById(R.id.row_find_store)

        init {
            // Every new row starts clickable. setStoreData then removes the listener when the row
            // shows the selected store.
            row.setOnClickListener(this@ExReturnStoreAdapter)
        }
    }

    inner class StoreInfoViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var infoTv: TextView = itemView.findViewById(R.id.row_find_store_info_tv)
        /**
         * infoLayout wraps infoTv, and setStoreInfoData toggles its visibility so an empty message
         * takes no space.
         */
        var infoLayout: View = itemView.findViewById(R.id.row_find_store_info)

    }

    /**
     * Both of these holders only wrap fixed layouts, and onBindViewHolder never binds them.
     */
    inner class NoStoreViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class NoItemEligibleViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
}
