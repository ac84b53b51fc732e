/*
 * Drives the checkout RecyclerView on top of PaymentAdapter: view types 17, 18, 19, 20, 22, 23, 24
 * and 27 get checkout-specific holders, and every other type is handed to the base class for both
 * creation and binding. Each checkout row picks its layout from two global flags, and the luxe
 * flag is tested before the revamp flag. The contact-detail row shares its state through
 * OnCheckoutClickListener. Its text watchers write the typed name and mobile number into the
 * listener, and binding reads them back. The rows come from the base class's dataSet, which
 * setDataList replaces.
 */
package com.vallelia.ajio.ondemand.payments.adapter

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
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

import payment.ril.com.listener.ClickListener
import payment.ril.com.model.PaymentInstruments
import payment.vallelia.com.ui.PaymentAdapter
import payment.vallelia.com.ui.RvData
import payment.vallelia.com.ui.viewholder.BasePaymentViewHolder
import payment.vallelia.com.ui.viewmodel.PaymentViewModel

import unnamed.PaymentActionListener

/**
 * Only context and onCheckoutClickListener are kept by this class; the other arguments go straight
 * to PaymentAdapter.
 */
class OldCheckoutAdapter(context: Context?, onCheckoutClickListener: OnCheckoutClickListener, viewModel: PaymentViewModel?, listener: PaymentActionListener?, placeholderList: ArrayList<RvData>?, paymentInstruments: PaymentInstruments?, clickListener: ClickListener?, isCheckout: Boolean) : PaymentAdapter(viewModel, listener, placeholderList, paymentInstruments, clickListener, true) {

    val TAG: String = "CheckoutAdapter"

    private var onCheckoutClickListener: OnCheckoutClickListener? = null

    /**
     * Adapter-level context, passed to the delivery, order-summary and payment holders and used by
     * hideKeyboard; the layout inflaters use the parent view's context instead.
     */
    private var context: Context? = null

    /**
     * Adapter position of the most recently bound order-summary row (type 19). It stays -1 until
     * such a row is bound, and it is not reset when the list is replaced.
     */
    var orderSummaryPosition = -1
        private set

    init {

        this.onCheckoutClickListener = onCheckoutClickListener
        this.context = context
    }

    /**
     * Does nothing when the adapter's context is null; flag 0 asks the input method manager for a
     * plain hide with no extra conditions.
     */
    fun hideKeyboard(mobileNumberEt: EditText?) {
        context?.run {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Without an edit text, the activity's focused view supplies the window token; failing that, a new view is created
            val view = mobileNumberEt ?: (this as? Activity)?.currentFocus ?: View(this)
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Reports 0 for both a null and an empty dataSet, so a list that was never set shows no rows.
     */
    override fun getItemCount(): Int {
        return if (dataSet.isNullOrEmpty()) 0 else dataSet.size
    }

    /**
     * Swaps the backing list by reference and sends no change notification from here;
     * orderSummaryPosition keeps whatever value it had.
     */
    fun setDataList(datalist: ArrayList<RvData>) {
        dataSet = datalist
    }

    override fun onBindViewHolder(holder: BasePaymentViewHolder, position: Int) {

        // Guards against a stale position past the current list; for example, position 5 on a
        // 5-item list returns without binding anything.
        if (position >= dataSet.size)
            return

        // firstArg, secondArg and data carry whatever each holder's setData expects for that row
        // type.
        val rvData = dataSet[position] as RvData
        // Types 23 and 24 are created by this class but have no branch here, so the base class
        // binds them like any other type it handles.
        when (getItemViewType(position)) {
            17 -> (holder as CheckoutAddressViewHolder).setData(rvData.firstArg)
            18 -> (holder as CheckoutDeliveryViewHolder).setData(rvData.firstArg, rvData.secondArg)
            19 -> {
                // Written on every bind, so after scrolling it holds the position bound most
                // recently for this type.
                orderSummaryPosition = position
                (holder as CheckoutOrderSummaryViewHolder).setData(rvData.firstArg)
            }
            20 -> (holder as CheckoutPaymentViewHolder).setData(rvData.firstArg, rvData.secondArg)
            22 -> (holder as SecurePaymentViewHolder).setData(rvData.data)
            // The contact-detail holder takes nothing from rvData; it reads its values from the
            // listener.
            27 -> (holder as CheckoutContactDetailViewHolder).setData()
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePaymentViewHolder {
        when (viewType) {
            17 -> {
                parent.run {
                    val view = when {
                        // The luxe flag wins over revamp, so with both flags on, the _lux layout
                        // is inflated.
                        LuxeUtil.isAfterCartLuxEnabled() -> {
                            // attachToRoot is false so the RecyclerView attaches the row itself,
                            // while parent still supplies the layout parameters.
                            LayoutInflater.from(context).inflate(R.layout.view_checkout_address_lux, this, false)
                        }
                        RevampUtils.isRevampEnabled() -> {
                            LayoutInflater.from(context).inflate(R.layout.view_checkout_address_revamp, this, false)
                        }
                        else -> {
                            LayoutInflater.from(context).inflate(R.layout.view_checkout_address, this, false)
                        }
                    }
                    return CheckoutAddressViewHolder(view, onCheckoutClickListener)
                }
            }
            18 -> {
                parent.run {
                    val view = when {
                        LuxeUtil.isAfterCartLuxEnabled() -> {
                            LayoutInflater.from(context).inflate(R.layout.view_checkout_expandable_lux, this, false)
                        }
                        RevampUtils.isRevampEnabled() -> {
                            LayoutInflater.from(context).inflate(R.layout.view_checkout_expandable_revamp, this, false)
                        }
                        else -> {
                            LayoutInflater.from(context).inflate(R.layout.view_checkout_expandable, this, false)
                        }
                    }
                    return CheckoutDeliveryViewHolder(this@OldCheckoutAdapter.context, view, onCheckoutClickListener)
                }
            }
            // Types 18, 19 and 20 inflate the same expandable layouts and differ only in the
            // holder that fills them.
            19 -> {
                parent.run {
                    val view = when {
                        LuxeUtil.isAfterCartLuxEnabled() -> {
                            LayoutInflater.from(context).inflate(R.layout.view_checkout_expandable_lux, this, false)
                        }
                        RevampUtils.isRevampEnabled() -> {
                            LayoutInflater.from(context).inflate(R.layout.view_checkout_expandable_revamp, this, false)
                        }
                        else -> {
                            LayoutInflater.from(context).inflate(R.layout.view_checkout_expandable, this, false)
                        }
                    }
                    return CheckoutOrderSummaryViewHolder(this@OldCheckoutAdapter.context, view, onCheckoutClickListener)
                }
            }
            20 -> {
                parent.run {
                    val view = when {
                        LuxeUtil.isAfterCartLuxEnabled() -> {
                            LayoutInflater.from(context).inflate(R.layout.view_checkout_expandable_lux, this, false)
                        }
                        RevampUtils.isRevampEnabled() -> {
                            LayoutInflater.from(context).inflate(R.layout.view_checkout_expandable_revamp, this, false)
                        }
                        else -> {
                            LayoutInflater.from(context).inflate(R.layout.view_checkout_expandable, this, false)
                        }
                    }
                    return CheckoutPaymentViewHolder(this@OldCheckoutAdapter.context, view, onCheckoutClickListener)
                }
            }
            22 -> {
                parent.run {
                    val view = when {
                        LuxeUtil.isAfterCartLuxEnabled() -> {
                            LayoutInflater.from(context).inflate(R.layout.view_secure_payment_lux, this, false)
                        }
                        RevampUtils.isRevampEnabled() -> {
                            LayoutInflater.from(context).inflate(R.layout.view_secure_payment_revamp, this, false)
                        }
                        else -> {
                            LayoutInflater.from(context).inflate(R.layout.view_secure_payment, this, false)
                        }
                    }
                    return SecurePaymentViewHolder(view)
                }
            }
            23 -> {
                parent.run {
                    val view = when {
                        LuxeUtil.isAfterCartLuxEnabled() -> {
                            LayoutInflater.from(context).inflate(R.layout.row_payment_fail_lux, this, false)
                        }
                        RevampUtils.isRevampEnabled() -> {
                            LayoutInflater.from(context).inflate(R.layout.row_payment_fail_revamp, this, false)
                        }
                        else -> {
                            LayoutInflater.from(context).inflate(R.layout.row_payment_fail, this, false)
                        }
                    }
                    return CheckoutPaymentFailViewHolder(view)
                }
            }
            24 -> {
                parent.run {
                    val view = when {
                        LuxeUtil.isAfterCartLuxEnabled() -> {
                            LayoutInflater.from(context).inflate(R.layout.view_checkout_space_lux, this, false)
                        }
                        RevampUtils.isRevampEnabled() -> {
                            LayoutInflater.from(context).inflate(R.layout.view_checkout_space_revamp, this, false)
                        }
                        else -> {
                            LayoutInflater.from(context).inflate(R.layout.view_checkout_space, this, false)
                        }
                    }
                    return CheckoutSpaceViewHolder(view)
                }
            }
            27 -> {
                parent.run {
                    val view = when {
                        LuxeUtil.isAfterCartLuxEnabled() -> {
                            LayoutInflater.from(context).inflate(R.layout.checkout_contactdetail_lux, this, false)
                        }
                        RevampUtils.isRevampEnabled() -> {
                            LayoutInflater.from(context).inflate(R.layout.checkout_contactdetail_revamp, this, false)
                        }
                        else -> {
                            LayoutInflater.from(context).inflate(R.layout.row_shipping_contact_detail, this, false)
                        }
                    }
                    // This holder is an inner class, so it reaches the adapter's listener and
                    // hideKeyboard directly.
                    return CheckoutContactDetailViewHolder(view)
                }
            }
            else -> {
                return super.onCreateViewHolder(parent, viewType)
            }
        }

    }

    /**
     * A two-field form whose values live in onCheckoutClickListener rather than in the row data.
     * Editing either field clears that field's error state and writes the new text back to the
     * listener.
     */
    inner class CheckoutContactDetailViewHolder : BasePaymentViewHolder {
        /**
         * nameEt and mobileEt are stored as non-null, so every contact-detail layout must contain
         * name_et and mobile_et. The input layouts and error texts are used only through safe
         * calls.
         */
        var nameEt: EditText
        var mobileEt: EditText
        var nameInputLayout: TextInputLayout? = null
        var mobileInputLayout: TextInputLayout? = null
        var nameErrorTv: TextView? = null
        var mobileErrorTv: TextView? = null


        constructor(itemView: View) : super(itemView) {
            nameErrorTv = itemView.findViewById(R.id.tv_name_error)
            mobileErrorTv = itemView.findViewById(R.id.tv_phone_error)
            nameInputLayout = itemView.findViewById(R.id.name_text_input)
            mobileInputLayout = itemView.findViewById(R.id.mobile_text_input)
            nameEt = itemView.findViewById(R.id.name_et)
            mobileEt = itemView.findViewById(R.id.mobile_et)
            nameEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                // Runs on every keystroke and also when setData calls setText, so binding the row
                // writes the displayed text back into the listener.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    nameInputLayout?.error = null
                    nameErrorTv?.visibility = View.GONE
                    onCheckoutClickListener?.customerName = s.toString()
                }
            })
            mobileEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    mobileInputLayout?.error = null
                    mobileErrorTv?.visibility = View.GONE
                    onCheckoutClickListener?.mobileNumber = s.toString()
                }
            })
            mobileEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the Done action is consumed. Returning false lets every other action
                    // keep its default editor handling.
                    return if (actionId == EditorInfo.IME_ACTION_DONE) {
                        hideKeyboard(mobileEt)
                        true
                    } else false
                }
            })
            nameEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // The Send action is consumed without any other effect, so the editor's
                    // default handling for it does not run.
                    return if (actionId == EditorInfo.IME_ACTION_SEND) {
                        true
                    } else false
                }
            })
        }

        /**
         * Because setText triggers the watchers above, binding stores customerName again as the
         * getFirstCharCamelCase result and clears both error states. A null mobileNumber is shown
         * as empty and is stored back as an empty string.
         */
        fun setData() {
            nameEt.setText(UiUtils.getFirstCharCamelCase(onCheckoutClickListener?.customerName))
            mobileEt.setText(onCheckoutClickListener?.mobileNumber)
        }

    }
}
