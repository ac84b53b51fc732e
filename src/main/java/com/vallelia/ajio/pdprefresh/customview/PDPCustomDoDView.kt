package com.vallelia.ajio.pdprefresh.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.DodCountDownTimer
import com.vallelia.ajio.utility.DodTimerFinishListener

/**
 * The product page's "deal of the day" strip: while the product's deal runs it shows the deal
 * price and a countdown to the deal's end; when the countdown ends the page is told (it reloads
 * the product's prices). Without a running deal it stays hidden.
 */
class PDPCustomDoDView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var dodCountDownTimer: DodCountDownTimer? = null
    private var pdpInfoProvider: PDPInfoProvider? = null
    private var pdpInfoSetter: PDPInfoSetter? = null
    private var dodTimerFinishListener: DodTimerFinishListener? = null
    private var fragmentManager: FragmentManager? = null
    private var sizeProductOptionList: ArrayList<ProductOptionVariant>? = null
    private var isOnScreenFooterView = false
    private var priceView: TextView? = null
    private var timerView: TextView? = null

    /** Builds the strip's texts: the deal price, and the time left. */
    fun initView() {
        removeAllViews()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        priceView = TextView(context).also { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        timerView = TextView(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }
    }

    fun setPdpInfoProvider(pdpInfoProvider: PDPInfoProvider?) {
        this.pdpInfoProvider = pdpInfoProvider
    }

    fun setPdpInfoSetter(pdpInfoSetter: PDPInfoSetter?) {
        this.pdpInfoSetter = pdpInfoSetter
    }

    fun setDodTimerFinishListener(listener: DodTimerFinishListener?) {
        dodTimerFinishListener = listener
    }

    fun setSupportFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    /** Whether the strip sits in the page's footer (rather than in the page body). */
    fun setOnScreenFooterView(onScreenFooterView: Boolean) {
        isOnScreenFooterView = onScreenFooterView
    }

    fun setSizeProductOptionList(sizeProductOptionList: ArrayList<ProductOptionVariant>?) {
        this.sizeProductOptionList = sizeProductOptionList
    }

    /**
     * Shows the strip and (re)starts the countdown when the product has a deal that has not ended;
     * hides it otherwise.
     */
    fun checkDeal() {
        dodCountDownTimer?.cancel()
        dodCountDownTimer = null
        val product = pdpInfoProvider?.product
        val endTime = product?.dodEndTime ?: 0L
        val timeLeft = endTime - System.currentTimeMillis()
        val timer = timerView
        if (product == null || !product.isDODEnabled || timeLeft <= 0 || timer == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        val dealPrice = product.dodPriceData?.displayformattedValue ?: product.dodPriceData?.formattedValue
        val discount = product.dodDiscountPercent
        priceView?.text = listOfNotNull(dealPrice, discount?.takeIf { it.isNotEmpty() }?.let { "($it)" }).joinToString(" ")
        dodCountDownTimer = DodCountDownTimer(timeLeft, 1000L, timer, dodTimerFinishListener).also { it.start() }
    }

    override fun onDetachedFromWindow() {
        dodCountDownTimer?.cancel()
        super.onDetachedFromWindow()
    }
}
