package com.vallelia.ajio.myaccount.order

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel
import com.vallelia.ajio.services.data.Order.Consignment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ChuckerObserver
import unnamed.ClickDispatcher3

/**
 * Marks a shipment as delivered by its invoice number: the number is checked with the server,
 * and when it matches the caller gets RESULT_OK with the order, consignment and shipment it
 * opened this screen with. Errors show in a notification that slides in from the top.
 */
@AndroidEntryPoint
class MarkDeliveredActivity : Hilt_MarkDeliveredActivity() {

    private val orderDetailViewModel: OrderDetailViewModel by viewModels()

    lateinit var progressView: ProgressDialog
    lateinit var invoiceErrorView: TextView
    lateinit var notificationLayout: LinearLayout

    /** The view that announces the error notification to TalkBack. */
    @JvmField
    var accessibilityView: View? = null

    var productCode: String? = null
    var consignmentCode: String? = null
    var consignmentData: Consignment? = null
    var selectedShipment: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productCode = intent.getStringExtra("product_code")
        consignmentCode = intent.getStringExtra("consignment_code")
        consignmentData = intent.getSerializableExtra("CONSIGNMENT_DATA") as? Consignment
        selectedShipment = intent.getStringExtra("SELECTED_SHIPMENT")

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        notificationLayout = LinearLayout(this).apply {
            id = R.id.notification
            visibility = View.GONE
        }
        val notificationText = TextView(this).apply { id = R.id.notification_text }
        notificationLayout.addView(notificationText)
        accessibilityView = notificationText
        root.addView(notificationLayout)
        val invoiceNumber = EditText(this)
        root.addView(invoiceNumber)
        invoiceErrorView = TextView(this).apply { visibility = View.GONE }
        root.addView(invoiceErrorView)
        TextView(this).also {
            it.text = getString(R.string.help)
            it.setOnClickListener(ClickDispatcher3(this, 10))
            root.addView(it)
        }
        Button(this).also {
            it.text = getString(android.R.string.ok)
            it.setOnClickListener {
                val number = invoiceNumber.text?.toString()?.trim().orEmpty()
                if (number.isNotEmpty()) {
                    progressView.show()
                    orderDetailViewModel.invoiceCheck(productCode.orEmpty(), consignmentCode.orEmpty(), number)
                }
            }
            root.addView(it)
        }
        setContentView(root)
        progressView = ProgressDialog(this).apply { setCancelable(false) }
        orderDetailViewModel.invoiceCheckObservable.observe(this, ChuckerObserver(this, INVOICE_CHECK_RESULT))
    }

    override fun onDestroy() {
        if (::progressView.isInitialized && progressView.isShowing) progressView.dismiss()
        super.onDestroy()
    }

    companion object {
        /** The case of the shared observer that handles this screen's invoice check. */
        private const val INVOICE_CHECK_RESULT = 99
    }
}
