package com.vallelia.ajio.myaccount.order.exchangereturn.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.AjioLoaderView
import com.vallelia.ajio.myaccount.order.exchangereturn.ExchangeReturnCommonView
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExchangeFragment
import com.vallelia.ajio.myaccount.order.returns.fragment.ReturnFragmentRevamp
import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel
import com.vallelia.ajio.myaccount.order.viewmodel.ReturnExchangeViewModel
import com.vallelia.ajio.services.data.Cart.CartEntry
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ExchangeTagUpdateLambda
import unnamed.ImageUploadObserver

/**
 * Exchange or return of one item of an order (RETURN_ITEMS_CONSIGNMENT_ENTRY_TYPE 1 opens the
 * exchange, anything else the return). Done, on once the fragment's choice is complete (an
 * exchange needs a size), uploads the item's images one after the other, then the entry, marked
 * for the exchange or the return, goes back to the caller with its position.
 */
@AndroidEntryPoint
class ExchangeReturnTabActivity : Hilt_ExchangeReturnTabActivity(), ExchangeReturnCommonView.DoneButtonActivator {

    private val returnExchangeViewModel: ReturnExchangeViewModel by viewModels()
    var orderDetailViewModel: OrderDetailViewModel? = null

    var cartEntry: CartEntry? = null
    var cartEntryIndex = 0
    var type = 0
    var currentImageIndex = 0
    var loaderView: AjioLoaderView? = null
    /** The strip upload errors show in; none on this screen, so they show as toasts. */
    var notificationHost: View? = null
    var returnFragment: ReturnFragmentRevamp? = null
    var exchangeFragment: ExchangeFragment? = null

    /** First: whether the product-tag row shows; second: whether its details were submitted. */
    var productTagVisibility: Pair<Boolean, Boolean> = Pair(false, false)

    private var singleButton: Button? = null
    private var twoButtonLayout: LinearLayout? = null

    fun getViewModel(): ReturnExchangeViewModel = returnExchangeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cartEntry = intent.getSerializableExtra("RETURN_ITEMS_CONSIGNMENT_ENTRY") as? CartEntry
        cartEntryIndex = intent.getIntExtra("RETURN_ITEMS_CONSIGNMENT_ENTRY_POSITION", 0)
        type = intent.getIntExtra("RETURN_ITEMS_CONSIGNMENT_ENTRY_TYPE", 0)
        orderDetailViewModel = ViewModelProvider(this)[OrderDetailViewModel::class.java]

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val container = FrameLayout(this).apply { id = R.id.container }
        root.addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        loaderView = AjioLoaderView(this).apply { visibility = View.GONE }
        root.addView(loaderView)
        singleButton = Button(this).apply {
            text = getString(android.R.string.ok)
            setOnClickListener { onDone() }
        }
        root.addView(singleButton)
        twoButtonLayout = LinearLayout(this).apply { visibility = View.GONE }
        Button(this).also {
            it.text = getString(android.R.string.cancel)
            it.setOnClickListener { finish() }
            twoButtonLayout?.addView(it)
        }
        Button(this).also {
            it.text = getString(android.R.string.ok)
            it.setOnClickListener { onDone() }
            twoButtonLayout?.addView(it)
        }
        root.addView(twoButtonLayout)
        setContentView(root)
        // An exchange's done waits for its choice to be complete (the fragment says when).
        if (type == 1) doneActivated(false)

        orderDetailViewModel?.uploadReturnImageObservable?.observe(this, ImageUploadObserver(this))
        lifecycleScope.launchWhenStarted { ExchangeTagUpdateLambda(this@ExchangeReturnTabActivity).invoke(this) }
        if (savedInstanceState == null) {
            if (type == 1) showFragment(ExchangeFragment.newInstance().also { exchangeFragment = it })
            else showFragment(ReturnFragmentRevamp().also { returnFragment = it })
        } else {
            val current = supportFragmentManager.findFragmentById(R.id.container)
            exchangeFragment = current as? ExchangeFragment
            returnFragment = current as? ReturnFragmentRevamp
        }
    }

    private fun showFragment(fragment: Fragment) {
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
    }

    /**
     * From the exchange to the return of the same item (no size to exchange for).
     */
    fun switchToReturnFragment() {
        type = 0
        showFragment(ReturnFragmentRevamp().also { returnFragment = it })
    }

    /** Two buttons (cancel and done) instead of the single done button, or back. */
    fun showTwoButtonHideSingleButton(show: Boolean) {
        twoButtonLayout?.visibility = if (show) View.VISIBLE else View.GONE
        singleButton?.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun doneActivated(activated: Boolean) {
        singleButton?.isEnabled = activated
        twoButtonLayout?.getChildAt(1)?.isEnabled = activated
    }

    private fun onDone() {
        if (type == 1) {
            if (exchangeFragment?.isSizeSelected != true) {
                Toast.makeText(this, "Please select size", Toast.LENGTH_LONG).show()
                return
            }
            cartEntry = exchangeFragment?.cartEntry ?: cartEntry
        }
        cartEntry?.setIsExchangeItem(type == 1)
        cartEntry?.setIsReturnItem(type != 1)
        currentImageIndex = 0
        loaderView?.visibility = View.VISIBLE
        loaderView?.startLoader()
        uploadImage(currentImageIndex)
    }

    /**
     * Uploads the item's image at [index]; past the last one, the entry goes back to the caller.
     */
    fun uploadImage(index: Int) {
        val images = cartEntry?.imageInfoList
        if (images != null && index < images.size) {
            val image = images[index]
            val imageFile = com.vallelia.ajio.services.data.Cart.ImageFileInfo().apply {
                filePath = image?.filePath
                fileUri = image?.fileUri?.toString()
                imageName = image?.imageName ?: image?.fileName
            }
            orderDetailViewModel?.uploadReturnImage(image?.imageName ?: "", imageFile)
            return
        }
        loaderView?.stopLoader()
        loaderView?.visibility = View.GONE
        val data = Intent()
        data.putExtra("RETURN_ITEMS_CONSIGNMENT_ENTRY", cartEntry)
        data.putExtra("RETURN_ITEMS_CONSIGNMENT_ENTRY_POSITION", cartEntryIndex)
        data.putExtra("RETURN_ITEMS_CONSIGNMENT_ENTRY_TYPE", type)
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
