package com.vallelia.ajio.myaccount.order.exchangereturn.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.AjioLoaderView
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExReturnAddressFragment
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import dagger.hilt.android.AndroidEntryPoint

/**
 * Where the items of a return are picked up: hosts the address list (opened with the return's
 * details under RETURN_ITEMS_DATA and its gifts under GIFTS_ITEMS_DATA) and gives the chosen
 * address back to its caller. It shows the loader and the error notification for its fragments.
 */
@AndroidEntryPoint
class ExReturnAddressActivity : Hilt_ExReturnAddressActivity() {

    var returnOrderItemDetails: ReturnOrderItemDetails? = null
    var giftItems: HashMap<*, *>? = null

    /** Whether any store near the pickup address takes the return (drop at store). */
    var isDropAtStoreAvailable = false
        private set

    private var loaderView: AjioLoaderView? = null
    private var notificationView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        returnOrderItemDetails = intent.getSerializableExtra("RETURN_ITEMS_DATA") as? ReturnOrderItemDetails
        giftItems = intent.getSerializableExtra("GIFTS_ITEMS_DATA") as? HashMap<*, *>
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        notificationView = TextView(this).apply {
            id = R.id.notification_text
            visibility = View.GONE
        }
        root.addView(notificationView)
        loaderView = AjioLoaderView(this).apply { visibility = View.GONE }
        root.addView(loaderView)
        val container = FrameLayout(this).apply { id = R.id.container }
        root.addView(container)
        setContentView(root)
        if (savedInstanceState == null) {
            val fragment = ExReturnAddressFragment()
            val address = returnOrderItemDetails?.deliveryAddress
            if (address != null) {
                fragment.arguments = Bundle().apply { putSerializable("RETURN_ITEMS_ADDRESS_DATA", address) }
            }
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment, ExReturnAddressFragment::class.java.simpleName).commit()
        }
    }

    fun showProgressBar() {
        loaderView?.visibility = View.VISIBLE
        loaderView?.startLoader()
    }

    fun dismissProgressBar() {
        loaderView?.stopLoader()
        loaderView?.visibility = View.GONE
    }

    /**
     * Shows [message] on top of the screen; TalkBack reads [accessibilityMessage] when given.
     */
    override fun showNotification(message: String?) = showNotification(message, null)

    fun showNotification(message: String?, accessibilityMessage: String?) {
        val view = notificationView ?: return
        view.text = message
        view.contentDescription = accessibilityMessage ?: message
        view.visibility = View.VISIBLE
        view.postDelayed({ view.visibility = View.GONE }, NOTIFICATION_DURATION_MS)
    }

    fun setDropAtStoreAvailable(available: Boolean) {
        isDropAtStoreAvailable = available
    }

    /**
     * The address chosen for the pickup goes back to the caller with the return's details.
     */
    fun setAddress(address: CartDeliveryAddress) {
        val data = Intent()
        data.putExtra("RETURN_ITEMS_ADDRESS_DATA", address)
        data.putExtra("RETURN_ITEMS_DATA", returnOrderItemDetails)
        data.putExtra("GIFTS_ITEMS_DATA", giftItems)
        data.putExtra("DROP_AT_STORE_AVAILABLE", isDropAtStoreAvailable)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {
        private const val NOTIFICATION_DURATION_MS = 3000L
    }
}
