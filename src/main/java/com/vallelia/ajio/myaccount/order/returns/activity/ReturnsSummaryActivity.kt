/*
 * Shows the outcome of a submitted return request. onCreate takes an InitiateReturnRequestResponse
 * from the launching intent and stores it in a field, or closes at once if the extra is absent or
 * of another type. initViews hands that response to the list adapter and inflates a footer.
 * initFooterView then fills the footer with the return id, the pickup and refund dates and an
 * address block built by populateAddress. The back-to-account button, the system back key and the
 * toolbar home arrow each set RESULT_OK with an intent naming MyAccountActivity, then finish.
 */
package com.vallelia.ajio.myaccount.order.returns.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity
import com.vallelia.ajio.myaccount.order.returns.adapter.ReturnsSummaryAdapter
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Order.InitiateReturnRequestResponse
import com.vallelia.ajio.utility.UiUtils
import unnamed.DateUtils
import unnamed.StringHelper

class ReturnsSummaryActivity : AppCompatActivity() {

    /**
     * Assigned only in onCreate, before initViews runs; initViews and initFooterView read it with
     * !!, so they depend on that order.
     */
    var initiateReturnRequestResponse: InitiateReturnRequestResponse? = null
    /**
     * Assigned in initViews just before initFooterView reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var footerView: View

    private fun initFooterView() {
        val tvPickupAddressText = footerView.findViewById<AjioTextView>(R.id.tv_pickupaddresslabel)
        val pickupAddressLayout = footerView.findViewById<LinearLayout>(R.id.pickupaddresslayout)

        val tvReturnRequestId = footerView.findViewById<AjioTextView>(R.id.tv_requestidmessage)

        val tvPickupDate = footerView.findViewById<AjioTextView>(R.id.tv_pickupdate)

        val tvRefundInitiatedDate = footerView.findViewById<AjioTextView>(R.id.tv_refundinitiateddate)

        val returnIdMsg = UiUtils.getString(R.string.returnrequestsuccessmessage)

        // The string resource's format placeholder receives returnRequestCode; a null code is
        // formatted as the text "null".
        val returnRequestId = String.format(returnIdMsg, initiateReturnRequestResponse?.returnRequestCode)

        // Bold everything from "Return Id" to the end of the message
        val spannable = SpannableStringBuilder(returnRequestId)
        spannable.setSpan(StyleSpan(Typeface.BOLD), returnRequestId.indexOf("Return Id"), returnRequestId.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        tvReturnRequestId.text = spannable

        // The pickup and refund dates go through the same pair of patterns: a day-month-year form
        // and an ISO-style timestamp with milliseconds and zone offset.
        val returnDate = DateUtils.convertDate(initiateReturnRequestResponse!!.returnPickupDate, "dd-MM-yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSSZZ")

        tvPickupDate.text = UiUtils.getString(R.string.pickupdatemessage, returnDate)

        val refundInitiatedDate = DateUtils.convertDate(initiateReturnRequestResponse!!.refundInitiateDate, "dd-MM-yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSSZZ")

        tvRefundInitiatedDate.text = UiUtils.getString(R.string.refundinitiateddatemessage, refundInitiatedDate)

        // The flag is force-unwrapped, so a response whose isSelfShipReturn is null throws here.
        val isSelfShip = initiateReturnRequestResponse?.isSelfShipReturn!!
        // A normal return shows the customer's delivery address as the pickup point. A self-ship
        // return shows the warehouse address that the customer must send the product to.
        if (!isSelfShip) {
            tvPickupAddressText.text = getString(R.string.pickup_address)
            populateAddress(pickupAddressLayout, initiateReturnRequestResponse!!.deliveryAddress)
        } else {
            tvPickupAddressText.text = "Please ship the product to"
            populateAddress(pickupAddressLayout, initiateReturnRequestResponse!!.warehouseAddress)
        }
    }

    private fun initViews() {
        val lvReturnSummary = findViewById<ListView>(R.id.lv_returns_summary)
        val btnReturnsSummaryBackToAccounts = findViewById<AjioButton>(R.id.btn_returns_summary_backtoaccounts)

        // The adapter receives the whole response and builds the item rows from it.
        lvReturnSummary.adapter = ReturnsSummaryAdapter(this, initiateReturnRequestResponse!!)
        footerView = LayoutInflater.from(this).inflate(R.layout.returns_summary_list_footer, null)
        // The footer is the last row of the list and scrolls with the items instead of staying
        // fixed.
        lvReturnSummary.addFooterView(footerView)

        initFooterView()

        btnReturnsSummaryBackToAccounts.setOnClickListener {
            val intent = Intent(this@ReturnsSummaryActivity, MyAccountActivity::class.java)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * A null address hides the name and phone rows and leaves the address text empty. The name
     * joins firstName and lastName with one space. For example, "Asha" and "Rao" give "Asha Rao",
     * but a missing first name with lastName "Rao" gives " Rao" with a leading space.
     */
    private fun populateAddress(addressLayout: LinearLayout, deliveryAddress: CartDeliveryAddress?) {
        val customerName = addressLayout.findViewById<AjioTextView>(R.id.address_customer_name)
        val addressLine = addressLayout.findViewById<AjioTextView>(R.id.pickupaddress)
        val mobileNumberValue = addressLayout.findViewById<AjioTextView>(R.id.mobile_number_value)
        val mobileNumberDetails = addressLayout.findViewById<LinearLayout>(R.id.mobile_number_details)
        var name = ""
        if (deliveryAddress?.firstName != null
                && deliveryAddress.firstName.isNotEmpty()) {
            name = deliveryAddress.firstName
        }
        if (deliveryAddress?.lastName != null
                && deliveryAddress.lastName.isNotEmpty()) {
            name += StringHelper.createStringBuilder(" ").append(deliveryAddress.lastName).toString()
        }
        if (!name.isEmpty()) {
            customerName.text = name
            customerName.visibility = View.VISIBLE
        } else {
            customerName.visibility = View.GONE
        }
        var address = ""
        if (deliveryAddress?.line1 != null) {
            address += deliveryAddress.line1
        }
        // If line1 is null but line2 is set, the text starts with ", ", for example ", Block B,
        // Town, …".
        if (deliveryAddress?.line2 != null) {
            address += StringHelper.createStringBuilder(", ").append(deliveryAddress.line2).toString()
        }
        // The town, district, state and postal code that are set, and the country, are appended
        // whenever an address exists, even if both lines are null. For example, line1 "12 Park St"
        // with no line2 gives "12 Park St, Town, District, State, India - 400001".
        if (deliveryAddress != null) {
            address += (deliveryAddress.town?.let { ", $it" } ?: "") + (deliveryAddress.district?.let { ", $it" } ?: "") +
                    (deliveryAddress.state?.let { ", $it" } ?: "") + ", India" + (deliveryAddress.postalCode?.let { " - $it" } ?: "")
        }
        addressLine.text = address

        // An empty phone string is treated like null, and the mobile row is hidden. Otherwise the
        // number gets one leading space before display.
        if (deliveryAddress?.phone != null && deliveryAddress.phone.length > 0) {
            mobileNumberDetails.visibility = View.VISIBLE
            mobileNumberValue.text = " " + deliveryAddress.phone
        } else {
            mobileNumberDetails.visibility = View.GONE
        }
    }

    private fun setupToolBar() {
        val toolbar = findViewById<AjioCustomToolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.title = getString(R.string.returns)
    }

    /**
     * super is not called, so the result intent is always set before the activity closes.
     */
    override fun onBackPressed() {
        val intent = Intent(this@ReturnsSummaryActivity, MyAccountActivity::class.java)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_returns_summary)
        setupToolBar()
        // The extra is read twice, once for the type check and once for the cast. Any value that
        // is not an InitiateReturnRequestResponse, including null, finishes the activity without
        // building views.
        if (intent.getSerializableExtra("INITIATE_RETURN_REQUEST_DATA") is InitiateReturnRequestResponse) {
            initiateReturnRequestResponse = intent.getSerializableExtra("INITIATE_RETURN_REQUEST_DATA") as InitiateReturnRequestResponse
            initViews()
        } else {
            finish()
        }
    }

    /**
     * Every menu item is reported as handled. Only the home arrow sets a result and finishes.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                val intent = Intent(this@ReturnsSummaryActivity, MyAccountActivity::class.java)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        return true
    }
}
