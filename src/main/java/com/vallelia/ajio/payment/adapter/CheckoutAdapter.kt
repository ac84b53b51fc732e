/*
 * Supplies the rows of a checkout screen to a RecyclerView, building on PesdkPaymentAdapter and
 * handing any view type it does not know to that parent. onCreateViewHolder turns each checkout
 * type code into its own holder. For each row it inflates a luxe or a revamp layout, depending on
 * LuxeUtil.isAfterCartLuxEnabled(). onBindViewHolder fills that holder from the RvData at the same
 * position in dataSet and records where the order summary and payment rows were last bound. The
 * inner contact-detail holder sends each edit of the name and mobile fields to
 * checkoutClickListener and reads them back on every bind. The wallet methods all pass this
 * adapter to InternalWalletUtil.
 */
package com.vallelia.ajio.payment.adapter

import android.annotation.SuppressLint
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
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textfield.TextInputLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.OnCheckoutClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.utils.InternalWalletUtil
import com.vallelia.ajio.payment.view.InternalWalletViewInfo
import com.vallelia.ajio.payment.view.RvData
import com.vallelia.ajio.payment.viewholder.BasePaymentViewHolder
import com.vallelia.ajio.payment.viewholder.CheckoutAddressViewHolder
import com.vallelia.ajio.payment.viewholder.CheckoutDeliveryViewHolder
import com.vallelia.ajio.payment.viewholder.CheckoutOrderSummaryViewHolder
import com.vallelia.ajio.payment.viewholder.CheckoutPaymentFailViewHolder
import com.vallelia.ajio.payment.viewholder.CheckoutPaymentViewHolder
import com.vallelia.ajio.payment.viewholder.CheckoutSpaceViewHolder
import com.vallelia.ajio.payment.viewholder.SecurePaymentViewHolder
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import com.vallelia.ajio.services.data.Payment.TenantResponse
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils

class CheckoutAdapter(
    context: Context?,
    onCheckoutClickListener: OnCheckoutClickListener,
    mPaymentViewModel: PaymentViewModel?,
    lifecycleOwner: LifecycleOwner?,
    dataSet: ArrayList<RvData>,
    data: PaymentInstruments?,
    listener: ClickListener?,
    paymentInfoProvider: PaymentInfoProvider,
    tenantResponse: TenantResponse?
) : PesdkPaymentAdapter(
    mPaymentViewModel,
    lifecycleOwner,
    dataSet,
    data,
    listener,
    paymentInfoProvider,
    onCheckoutClickListener,
    context,
    tenantResponse
) {
    val TAG: String = "CheckoutAdapter"
    /**
     * These three are kept here, not only passed to the parent, so that setData can swap them
     * later. Holders created after a swap get the new values.
     */
    private var context: Context? = context
    private var checkoutClickListener: OnCheckoutClickListener = onCheckoutClickListener
    private var paymentInfoProvider: PaymentInfoProvider = paymentInfoProvider
    /**
     * Stays -1 until an order summary row is bound. After that it holds the position of the most
     * recent such bind.
     */
    var orderSummaryPosition = -1
        private set
    /**
     * Set during binding, like orderSummaryPosition, but it can also be written from outside
     * because its setter is public.
     */
    var paymentViewPosition = -1
    /**
     * Type codes this adapter handles itself. onCreateViewHolder and onBindViewHolder send any
     * other code to the parent adapter.
     */
    private val CHECKOUT_ADDRESS_VIEW = 0x11
    private val CHECKOUT_DELIVERY_MODE_VIEW = 0x12
    private val CHECKOUT_ORDER_SUMMARY_VIEW = 0x13
    private val CHECKOUT_PAYMENT_VIEW = 0x14
    private val CHECKOUT_SPACE_VIEW = 0x18
    private val CHECKOUT_CONTACT_DETAIL = 0x1b
    fun enableInternalWalletUI(internalWalletSelectedViews: HashSet<String>) {
        InternalWalletUtil.enableInternalWalletUI(
            this,
            internalWalletSelectedViews
        )
    }

    /**
     * Gives null instead of throwing for positions outside the list. With 3 rows, getItem(3) and
     * getItem(-1) both return null, and getItem(2) returns the last row.
     */
    fun getItem(pos: Int): RvData? {
        return if (pos > -1 && pos < dataSet.size) {
            dataSet[pos]
        } else null
    }

    private val CHECKOUT_SECURE_PAYMENT_VIEW = 0x16
    private val CHECKOUT_PAYMENT_FAIL = 0x17
    /**
     * The count comes straight from dataSet, so whatever list setData or setDataList last
     * installed is what the RecyclerView sees.
     */
    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * Replaces every collaborator and the row list, then redraws everything. Holders that already
     * exist keep the listener passed to their constructor until they are recreated. The exception
     * is the inner contact holder, which reads the adapter's current checkoutClickListener each
     * time.
     */
    fun setData(
        context: Context?,
        onCheckoutClickListener: OnCheckoutClickListener,
        paymentViewModel: PaymentViewModel?,
        lifecycleOwner: LifecycleOwner?,
        dataList: ArrayList<RvData>,
        paymentInstruments: PaymentInstruments?,
        listener: ClickListener?,
        paymentInfoProvider: PaymentInfoProvider,
        tenantResponse: TenantResponse?
    ) {
        this.context = context
        this.checkoutClickListener = onCheckoutClickListener
        this.paymentViewModel = paymentViewModel
        this.lifecycleOwner = lifecycleOwner
        dataSet = dataList
        data = paymentInstruments
        this.listener = listener
        this.paymentInfoProvider = paymentInfoProvider
        this.tenantResponse = tenantResponse
        // Without this the RecyclerView would go on showing rows and counts from the old list.
        notifyDataSetChanged()
    }

    /**
     * Swaps the list without notifying the RecyclerView, so the caller has to issue the matching
     * notify call afterwards.
     */
    fun setDataList(datalist: ArrayList<RvData>) {
        dataSet = datalist
    }

    /**
     * Only the UPI row is refreshed; it picks up isManualUpiErrorShown when it is bound again.
     */
    fun toggleUpiError(isShow: Boolean) {
        isManualUpiErrorShown = isShow
        notifyItemChanged(this.upiPosition)
    }

    fun updateInternalWalletWithError(walletCode: String) {
        InternalWalletUtil.updateInternalWalletWithError(this, walletCode)
    }

    /**
     * Each branch inflates with attachToRoot false, because the RecyclerView attaches the row view
     * itself. The holder class picked here must match the cast for the same code in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): BasePaymentViewHolder {
        var holder: BasePaymentViewHolder
        when (viewType) {
            CHECKOUT_SPACE_VIEW -> {
                holder = CheckoutSpaceViewHolder(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        LayoutInflater.from(viewGroup.context)
                            .inflate(R.layout.view_checkout_space_lux, viewGroup, false)
                    else
                        LayoutInflater.from(viewGroup.context)
                            .inflate(R.layout.view_checkout_space_revamp, viewGroup, false)
                )
                // Returning early has the same result as falling through to the shared return
                // below.
                return holder
            }
            CHECKOUT_PAYMENT_FAIL -> {
                holder = CheckoutPaymentFailViewHolder(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        LayoutInflater.from(viewGroup.context)
                            .inflate(R.layout.row_payment_fail_lux, viewGroup, false)
                    else
                        LayoutInflater.from(viewGroup.context)
                            .inflate(R.layout.row_payment_fail_revamp, viewGroup, false)
                )
            }
            CHECKOUT_SECURE_PAYMENT_VIEW -> holder = SecurePaymentViewHolder(
                if (LuxeUtil.isAfterCartLuxEnabled())
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.view_secure_payment_lux, viewGroup, false)
                else
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.view_secure_payment_revamp, viewGroup, false)
            )
            CHECKOUT_ADDRESS_VIEW -> holder = CheckoutAddressViewHolder(
                if (LuxeUtil.isAfterCartLuxEnabled())
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.view_checkout_address_lux, viewGroup, false)
                else
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.view_checkout_address_revamp, viewGroup, false)
                , checkoutClickListener
            )
            // The delivery row and the payment row inflate the same expandable layout. They differ
            // only in the holder class that binds it.
            CHECKOUT_DELIVERY_MODE_VIEW -> holder = CheckoutDeliveryViewHolder(
                context, if (LuxeUtil.isAfterCartLuxEnabled())
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.view_checkout_expandable_lux, viewGroup, false)
                else
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.view_checkout_expandable_revamp, viewGroup, false)
                , checkoutClickListener
            )
            // Of the checkout holders, only this one also gets paymentInfoProvider.
            CHECKOUT_ORDER_SUMMARY_VIEW
            -> holder = CheckoutOrderSummaryViewHolder(
                context, if (LuxeUtil.isAfterCartLuxEnabled())
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.view_checkout_summary_luxe, viewGroup, false)
                else
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.view_checkout_summary, viewGroup, false)
                , checkoutClickListener, paymentInfoProvider
            )
            CHECKOUT_PAYMENT_VIEW
            -> holder = CheckoutPaymentViewHolder(
                context, if (LuxeUtil.isAfterCartLuxEnabled())
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.view_checkout_expandable_lux, viewGroup, false)
                else
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.view_checkout_expandable_revamp, viewGroup, false)
                , checkoutClickListener
            )
            // No listener is passed here, because this inner holder reaches the adapter's
            // checkoutClickListener and hideKeyboard directly.
            CHECKOUT_CONTACT_DETAIL -> holder = CheckoutContactDetailViewHolder(
                if (LuxeUtil.isAfterCartLuxEnabled())
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.checkout_contactdetail_lux, viewGroup, false)
                else
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.checkout_contactdetail_revamp, viewGroup, false)
            )
            else -> holder = super.onCreateViewHolder(viewGroup, viewType)
        }
        return holder
    }

    /**
     * Positions at or past the end of dataSet are skipped without binding, which guards against a
     * list swapped by setDataList before the RecyclerView was told.
     */
    override fun onBindViewHolder(
        viewHolder: BasePaymentViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        if (position < dataSet.size) {
            val rvData = dataSet[position]
            when (getItemViewType(position)) {
                // Takes no row data. The holder reads the name and number from
                // checkoutClickListener.
                CHECKOUT_CONTACT_DETAIL -> (viewHolder as CheckoutContactDetailViewHolder).setData()

                CHECKOUT_SECURE_PAYMENT_VIEW -> (viewHolder as SecurePaymentViewHolder).setData(rvData.data)
                CHECKOUT_ADDRESS_VIEW -> (viewHolder as CheckoutAddressViewHolder).setData(rvData.firstArg)
                CHECKOUT_DELIVERY_MODE_VIEW -> (viewHolder as CheckoutDeliveryViewHolder).setData(
                    rvData.firstArg,
                    rvData.secondArg
                )
                CHECKOUT_ORDER_SUMMARY_VIEW
                -> {
                    // Recorded at bind time, so the value shows the last position the RecyclerView
                    // actually bound for this row type.
                    orderSummaryPosition = position
                    (viewHolder as CheckoutOrderSummaryViewHolder).setData(rvData)
                }
                CHECKOUT_PAYMENT_VIEW
                -> {
                    paymentViewPosition = position
                    (viewHolder as CheckoutPaymentViewHolder).setData(
                        rvData.firstArg,
                        rvData.secondArg
                    )
                }
                else
                -> super.onBindViewHolder(viewHolder, position)
            }
        }
    }

    // Uses a throwaway view's window token when no field is given
    private fun hideKeyboard(editText: EditText?) {
        val context = context
        // With no context there is no InputMethodManager to call, so nothing happens.
        if (context != null) {
            val imm = context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow((editText ?: View(context)).windowToken, 0)
        }
    }

    /**
     * Like the other wallet methods, this passes the adapter itself so InternalWalletUtil can act
     * on its rows.
     */
    fun checkInternalWalletPayNowBtn(netPayable: Float) {
        InternalWalletUtil.checkInternalWalletPayNowBtn(this, netPayable)
    }

    fun updateInternalWallet(internalWalletViewInfo: InternalWalletViewInfo?) {
        InternalWalletUtil.updateInternalWallet(this, internalWalletViewInfo)
    }

    fun updateSingleInternalWallet(paymentInstrumentInfo: PaymentInstrumentInfo?) {
        InternalWalletUtil.updateSingleInternalWallet(this, paymentInstrumentInfo)
    }

    /**
     * The position is passed to InternalWalletUtil unchanged. Nothing here checks it against
     * dataSet.
     */
    fun updateWalletWithLoading(position: Int) {
        InternalWalletUtil.updateWalletWithLoading(this, position)
    }

    /**
     * Declared inner so it shares the adapter's current checkoutClickListener and its hideKeyboard
     * helper.
     */
    inner class CheckoutContactDetailViewHolder(itemView: View) : BasePaymentViewHolder(itemView) {
        /**
         * The error views and the input layout are nullable, and every use of them is a safe call.
         * The two edit fields are used without a null check.
         */
        private val nameErrorView: TextView?
        private val phoneErrorView: TextView?
        private val mobileInputLayout: TextInputLayout?
        private val nameEditText: EditText
        private val mobileEditText: EditText

        init {
            nameErrorView = itemView.findViewById(R.id.tv_name_error)
            phoneErrorView = itemView.findViewById(R.id.tv_phone_error)
            mobileInputLayout = itemView.findViewById(R.id.mobile_text_input)
            nameEditText = itemView.findViewById(R.id.name_et)
            mobileEditText = itemView.findViewById(R.id.mobile_et)
            // On every change to the name, its error label is hidden and the full text goes to the
            // listener. setData's setText also triggers this, so binding writes the camel-cased
            // name back to the listener and clears the error.
            nameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    nameErrorView?.visibility = View.GONE
                    checkoutClickListener.setCustomerName(charSequence.toString())
                }

                override fun afterTextChanged(editable: Editable) {}
            })
            mobileEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    // Editing the number clears both the layout's error and the separate error
                    // label, then sends the full text to the listener. The setText in setData
                    // triggers this path as well.
                    mobileInputLayout?.error = null
                    phoneErrorView?.visibility = View.GONE
                    checkoutClickListener.setMobileNumber(charSequence.toString())
                }

                override fun afterTextChanged(editable: Editable) {}
            })
            // Done closes the keyboard and consumes the action. Any other action returns false, so
            // the editor's default handling still runs.
            mobileEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard(mobileEditText)
                    return@setOnEditorActionListener true
                }
                false
            }
            // Send is consumed without doing anything else, and any other action is left to the
            // default handling.
            nameEditText.setOnEditorActionListener { _, actionId, _ ->
                var returnValue = false
                if (actionId == EditorInfo.IME_ACTION_SEND) returnValue = true
                returnValue
            }
        }

        /**
         * Fills the fields from the values the listener holds, applying
         * UiUtils.getFirstCharCamelCase to the name. Each setText fires the watchers above, which
         * send the shown text straight back to the listener.
         */
        fun setData() {
            val customerName = checkoutClickListener.customerName
            val firstCharCamelCase: String = UiUtils.getFirstCharCamelCase(customerName)
            nameEditText.setText(firstCharCamelCase)
            val mobileString = checkoutClickListener.mobileNumber
            mobileEditText.setText(mobileString)
        }
    }
}
