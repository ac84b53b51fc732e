/*
 * Lets the checkout screen add its own rows (address, delivery, order summary, payment,
 * secure-payment badge, payment failure, spacer and contact details) to the payment SDK's list
 * adapter. For each view type it recognises, onCreateViewHolder picks one of three layouts: the
 * Luxe layout if that flag is on, otherwise the revamp layout if that flag is on, otherwise the
 * default. onBindViewHolder binds these rows from the RvData at the given position and passes
 * every other type to the superclass. The contact-details row writes typed text into the
 * OnCheckoutClickListener and reads it back when rebound, so that listener holds the name and
 * mobile number across rebinds.
 */
package com.vallelia.ajio.ondemand.payments.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.payments.listener.OnCheckoutClickListener
import com.vallelia.ajio.ondemand.payments.view.CheckoutAddressViewHolder
import com.vallelia.ajio.ondemand.payments.view.CheckoutDeliveryViewHolder
import com.vallelia.ajio.ondemand.payments.view.CheckoutOrderSummaryViewHolder
import com.vallelia.ajio.ondemand.payments.view.CheckoutPaymentFailViewHolder
import com.vallelia.ajio.ondemand.payments.view.CheckoutPaymentViewHolder
import com.vallelia.ajio.ondemand.payments.view.CheckoutSpaceViewHolder
import com.vallelia.ajio.ondemand.payments.view.SecurePaymentViewHolder
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils

import java.util.ArrayList

import payment.ril.com.listener.ClickListener
import payment.ril.com.model.PaymentInstruments
import payment.vallelia.com.ui.RvData
import payment.vallelia.com.ui.adapter.PesdkPaymentAdapter
import payment.vallelia.com.ui.viewholder.BasePaymentViewHolder
import payment.vallelia.com.ui.viewmodel.PaymentViewModel

import unnamed.PaymentActionListener

class CheckoutAdapter(context: Context?, onCheckoutClickListener: OnCheckoutClickListener, paymentViewModel: PaymentViewModel, paymentAdapterListener: PaymentActionListener,
                      datalist: ArrayList<RvData>, paymentInstruments: PaymentInstruments, paymentMethodImpl: ClickListener, isOnDemand: Boolean) :
        PesdkPaymentAdapter(paymentViewModel, paymentAdapterListener, datalist, paymentInstruments, paymentMethodImpl, true) {

    val TAG = "CheckoutAdapter"
    /**
     * Passed to most checkout view holders, and used by the contact row to store and read the
     * customer name and mobile number; the null-safe calls mean a null listener leaves those
     * values unset.
     */
    private var onCheckoutClickListener: OnCheckoutClickListener? = onCheckoutClickListener
    /**
     * Used by hideKeyboard and passed to the delivery, order-summary and payment holders; when it
     * is null, hideKeyboard does nothing.
     */
    var context: Context? = context
    /**
     * Stays -1 until a type-19 row is bound, then holds the position of the most recently bound
     * one; only this class can set it.
     */
    var orderSummaryPosition = -1
        private set

    /**
     * Uses the given EditText's window token; when no EditText is given, a new View is created
     * only to supply a token.
     */
    fun hideKeyboard(editText: EditText?) {

        context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Use the given edit text to grab the window token from it.
            var view: View? = editText
            //If no edit text is given, create a new view, just so we can grab a window token from it
            if (view == null) {
                view = View(it)
            }
            // A flags value of 0 asks for no extra hide conditions.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Guards against a null dataSet inherited from the superclass and returns 0 for it as well as
     * for an empty list.
     */
    override fun getItemCount(): Int {
        return if (dataSet == null || dataSet.isEmpty()) {
            0
        } else {
            dataSet.size
        }
    }

    /**
     * Replaces the list reference without copying it, so later changes the caller makes to the
     * same list are seen here.
     */
    fun setDataList(datalist: ArrayList<RvData>) {
        this.dataSet = datalist
    }

    /**
     * A position past the list end is ignored; for example, with 5 items, position 5 returns
     * without binding anything. Each cast assumes onCreateViewHolder built the matching holder for
     * that view type, otherwise a ClassCastException is thrown.
     */
    override fun onBindViewHolder(basePaymentViewHolder: BasePaymentViewHolder, i: Int) {
        if (i >= dataSet.size) {
            return
        }
        val rvData = dataSet[i]
        val viewType = getItemViewType(i)
        // View types not handled here are bound by the payment SDK adapter
        when (viewType) {
            17 -> (basePaymentViewHolder as CheckoutAddressViewHolder).setData(rvData.firstArg)

            18 -> (basePaymentViewHolder as CheckoutDeliveryViewHolder).setData(rvData.firstArg,
                    rvData.secondArg)

            // Records this row's position on every bind, so a later bind of another type-19 row
            // overwrites it.
            19 -> {
                orderSummaryPosition = i
                (basePaymentViewHolder as CheckoutOrderSummaryViewHolder).setData(rvData.firstArg)
            }

            20 -> (basePaymentViewHolder as CheckoutPaymentViewHolder).setData(rvData.firstArg,
                    rvData.secondArg)

            // The secure-payment row reads rvData.data, not firstArg or secondArg like the other
            // checkout rows.
            22 -> (basePaymentViewHolder as SecurePaymentViewHolder).setData(rvData.data)

            // Takes nothing from rvData; the contact row reads its values from the listener
            // instead.
            27 -> (basePaymentViewHolder as CheckoutContactDetailViewHolder).setData()

            else -> super.onBindViewHolder(basePaymentViewHolder, i)
        }
    }

    /**
     * The Luxe check comes first, so with both flags on the Luxe layout wins; with Luxe off and
     * revamp on, the revamp layout is used. Types 23 and 24 are created here but have no case in
     * onBindViewHolder, so the superclass binds them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePaymentViewHolder {
        val basePaymentViewHolder: BasePaymentViewHolder
        when (viewType) {
            17 -> {
                basePaymentViewHolder = CheckoutAddressViewHolder(
                        if (LuxeUtil.isAfterCartLuxEnabled())
                            LayoutInflater.from(parent.context).inflate(R.layout.view_checkout_address_lux, parent, false)
                        else if (RevampUtils.isRevampEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.view_checkout_address_revamp, parent, false)
                        else
                            LayoutInflater.from(parent.context).inflate(R.layout.view_checkout_address, parent, false)
                        , onCheckoutClickListener)
            }
            // Types 18, 19 and 20 inflate the same expandable layouts and differ only in the
            // holder class built on them.
            18 -> {
                basePaymentViewHolder = CheckoutDeliveryViewHolder(context, if (LuxeUtil.isAfterCartLuxEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.view_checkout_expandable_lux, parent, false)
                else if (RevampUtils.isRevampEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.view_checkout_expandable_revamp, parent, false)
                else LayoutInflater.from(parent.context).inflate(R.layout.view_checkout_expandable, parent, false), onCheckoutClickListener)
            }

            19 -> basePaymentViewHolder = CheckoutOrderSummaryViewHolder(context, if (LuxeUtil.isAfterCartLuxEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.view_checkout_expandable_lux, parent, false)
            else if (RevampUtils.isRevampEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.view_checkout_expandable_revamp, parent, false)
            else LayoutInflater.from(parent.context).inflate(R.layout.view_checkout_expandable, parent, false), onCheckoutClickListener)

            20 -> basePaymentViewHolder = CheckoutPaymentViewHolder(context, if (LuxeUtil.isAfterCartLuxEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.view_checkout_expandable_lux, parent, false)
            else if (RevampUtils.isRevampEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.view_checkout_expandable_revamp, parent, false)
            else LayoutInflater.from(parent.context).inflate(R.layout.view_checkout_expandable, parent, false), onCheckoutClickListener)

            22 -> basePaymentViewHolder = SecurePaymentViewHolder(if (LuxeUtil.isAfterCartLuxEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.view_secure_payment_lux, parent, false)
            else if (RevampUtils.isRevampEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.view_secure_payment_revamp, parent, false)
            else LayoutInflater.from(parent.context).inflate(R.layout.view_secure_payment, parent, false))

            // Has no binding case here; super.onBindViewHolder handles this row.
            23 -> basePaymentViewHolder = CheckoutPaymentFailViewHolder(if (LuxeUtil.isAfterCartLuxEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.row_payment_fail_lux, parent, false)
            else if (RevampUtils.isRevampEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.row_payment_fail_revamp, parent, false)
            else LayoutInflater.from(parent.context).inflate(R.layout.row_payment_fail, parent, false))

            // A spacer row, also bound only by the superclass.
            24 -> basePaymentViewHolder = CheckoutSpaceViewHolder(if (LuxeUtil.isAfterCartLuxEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.view_checkout_space_lux, parent, false)
            else if (RevampUtils.isRevampEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.view_checkout_space_revamp, parent, false)
            else LayoutInflater.from(parent.context).inflate(R.layout.view_checkout_space, parent, false))

            // The default layout here is the shipping contact-detail row, while the other two
            // variants use checkout-specific layouts.
            27 -> basePaymentViewHolder = CheckoutContactDetailViewHolder(if (LuxeUtil.isAfterCartLuxEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.checkout_contactdetail_lux, parent, false)
            else if (RevampUtils.isRevampEnabled()) LayoutInflater.from(parent.context).inflate(R.layout.checkout_contactdetail_revamp, parent, false) else LayoutInflater.from(parent.context).inflate(R.layout.row_shipping_contact_detail, parent, false))

            else -> basePaymentViewHolder = super.onCreateViewHolder(parent, viewType)
        }
        // Either a checkout holder created above or the superclass holder for any other view type.
        return basePaymentViewHolder

    }

    /**
     * Declared inner so that it can reach the adapter's onCheckoutClickListener and hideKeyboard.
     */
    inner class CheckoutContactDetailViewHolder(itemView: View) : BasePaymentViewHolder(itemView) {

        /**
         * The error views and input layouts may be missing from a layout variant, so they are
         * nullable and accessed with safe calls.
         */
        private var nameErrorTv: TextView? = null
        private var mobileErrorTv: TextView? = null
        private var nameInputLayout: TextInputLayout? = null
        private var mobileInputLayout: TextInputLayout? = null
        /**
         * Assigned in init; findViewById must find these ids in every contact layout variant, or
         * later use fails.
         */
        private lateinit var nameEt: EditText
        private lateinit var mobileEt: EditText

        init {
            nameErrorTv = itemView.findViewById(R.id.tv_name_error)
            mobileErrorTv = itemView.findViewById(R.id.tv_phone_error)
            nameInputLayout = itemView.findViewById(R.id.name_text_input)
            mobileInputLayout = itemView.findViewById(R.id.mobile_text_input)
            nameEt = itemView.findViewById(R.id.name_et)
            mobileEt = itemView.findViewById(R.id.mobile_et)
            // Each edit clears any shown name error and copies the full current text into the
            // listener, so the listener always holds the latest name.
            nameEt.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    nameInputLayout?.error = null
                    nameErrorTv?.visibility = View.GONE
                    onCheckoutClickListener?.customerName = charSequence.toString()
                }

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(editable: Editable) {

                }
            })
            // Mirrors the name watcher: each edit clears the mobile error and stores the full text
            // as the listener's mobileNumber.
            mobileEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) = Unit
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    mobileInputLayout?.error = null
                    mobileErrorTv?.visibility = View.GONE
                    onCheckoutClickListener?.mobileNumber = charSequence.toString()
                }

            })


            // Done hides the keyboard and consumes the action; any other action returns false, so
            // the default handling still runs.
            mobileEt.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard(mobileEt)
                    return@setOnEditorActionListener true
                }
                false
            }
            // Send is consumed without any further action, while other actions fall through to the
            // default handling.
            nameEt.setOnEditorActionListener { v, actionId, event ->

                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    true
                } else {
                    false
                }
            }

        }

        /**
         * The watchers are attached in init, so these setText calls fire onTextChanged. This
         * writes the shown text back into the listener and clears any error display. As a result,
         * the stored name becomes the getFirstCharCamelCase form of itself.
         */
        fun setData() {
            nameEt.setText(UiUtils.getFirstCharCamelCase(onCheckoutClickListener?.customerName))
            mobileEt.setText(onCheckoutClickListener?.mobileNumber)

        }

    }


}
