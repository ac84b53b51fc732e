/*
 * Shows a payment card's loyalty-points message and instant-discount offer as styled, tappable
 * text, and reports taps to a listener. Callers register a LoyaltyCardInfoViewClickListener, then
 * call setData, which stores the balance and hides sections with nothing to show. For
 * COLLAPSE_LOYALTY_VIEW it then builds the loyalty text and, after it, the offer text. Each text
 * is a SpannableStringBuilder whose fonts, colours and click ranges are placed by character
 * offsets, so the literal messages and their offsets must change together. The click spans read
 * the listener, the stored balance and the TextView tag at tap time, not when the text was built.
 */
package com.vallelia.ajio.customviews.widgets

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance
import com.vallelia.ajio.services.data.Payment.OfferDetails
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils

import java.util.Locale

class PesdkLoyaltyCardInfoView : FrameLayout {

    /**
     * Assigned in initView, which every constructor calls, so these are ready before any setter
     * runs.
     */
    private lateinit
    var tvLoyaltyPoints: TextView
    private lateinit
    var tvOffer: TextView
    private lateinit
    var layoutLoyaltyOffer: View
    private lateinit
    var imvLoyalty: ImageView
    private lateinit
    var layoutOffer: View
    private lateinit
    var layoutLoyalty: View

    /**
     * Read by the click spans when a tap happens, so setting it after setData still takes effect.
     */
    private var cardClickListener: LoyaltyCardInfoViewClickListener? = null
    /**
     * Kept for RegisterClickableSpan and for setOfferView's decision whether to hide the shared
     * layout.
     */
    private var lpStoredCardBalance: LpStoredCardBalance? = null
    private var offerDetails: OfferDetails? = null

    /**
     * Filled once in initView from FontsManager and used by every AjioCustomTypefaceSpan built
     * later.
     */
    private var regularFont: Typeface? = null
    private var boldFont: Typeface? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    /**
     * Picks one of two layouts from the LuxeUtil flag once, at construction; both must define
     * every id looked up below. Later methods query the flag again for colours and wording.
     */
    private fun initView(context: Context) {
        val view: View = if (LuxeUtil.isAfterCartLuxEnabled()) {
            LayoutInflater.from(context).inflate(R.layout.pesdk_lux_view_loyalty_point, this, true)
        } else {
            LayoutInflater.from(context).inflate(R.layout.pesdk_view_loyalty_point, this, true)
        }
        layoutLoyaltyOffer = view.findViewById(R.id.loyalty_offer_layout)
        imvLoyalty = view.findViewById(R.id.imv_loyalty)
        tvLoyaltyPoints = view.findViewById(R.id.tv_loyalty)
        layoutLoyalty = view.findViewById(R.id.layout_loyalty)
        layoutOffer = view.findViewById(R.id.layout_offer)
        tvOffer = view.findViewById(R.id.tv_offer)

        regularFont = FontsManager.getInstance().getTypefaceWithFont(context, 9)
        boldFont = FontsManager.getInstance().getTypefaceWithFont(context, 10)
    }

    /**
     * Every callback has an empty default body, so an implementer overrides only the ones it
     * needs.
     */
    interface LoyaltyCardInfoViewClickListener {
        fun onLoyaltySelected(lpStoredCardBalance: LpStoredCardBalance) {}
        fun onLoyaltyDeSelected(lpStoredCardBalance: LpStoredCardBalance) {}
        fun showLoyaltyInfoFragment() {}
        fun onRegisterMobileClicked(lpStoredCardBalance: LpStoredCardBalance) {}
        fun onOfferClicked(offerDetail: OfferDetails) {}
    }


    /**
     * The analytics event is pushed on every call, before the branch, whatever the point balance.
     * With points, it shows the amount plus a "View details" link. With no points and no
     * registered number, it shows a register prompt with two links. Otherwise it may hide the
     * shared layout.
     */
    private fun setCollapseLoyaltyView(lpStoredCardBalance: LpStoredCardBalance) {
        imvLoyalty.setImageDrawable(UiUtils.getDrawable(R.drawable.pesdk_ic_percentage))
        imvLoyalty.setOnClickListener(null)
        imvLoyalty.tag = null
        val titleColor = if (LuxeUtil.isAfterCartLuxEnabled()) UiUtils.getColor(R.color.pesdk_lux_color_3) else UiUtils.getColor(R.color.pesdk_color_3)
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("MessageTicker", "Use LR Points to Pay for this order", AnalyticsManager.getInstance().gtmEvents.screenName)

        if ((lpStoredCardBalance.loyaltyPoints ?: 0f) > 0f) {
            imvLoyalty.visibility = View.VISIBLE

            layoutLoyaltyOffer.visibility = View.VISIBLE

            layoutLoyalty.visibility = View.VISIBLE
            val yayToLoylty: String = if (LuxeUtil.isAfterCartLuxEnabled()) String.format("Loylty Rewardz worth ₹%s can be used on this card for this purchase.", UiUtils.getFormatString(lpStoredCardBalance.loyaltyPoints ?: 0.0f)) else String.format("Yay! You can use your ₹%s Loylty Rewardz Points to pay for this order.", UiUtils.getFormatString(lpStoredCardBalance.loyaltyPoints ?: 0.0f))
            val text = "View details"
            val viewDetails = if (LuxeUtil.isAfterCartLuxEnabled()) text.toUpperCase(Locale.getDefault()) else text
            // The single space between message and link is why the link spans start at
            // yayToLoylty.length rather than one past it.
            val spannableStringBuilder = SpannableStringBuilder(yayToLoylty + " " + viewDetails)
            val lrpointsText = "to"
            // In the non-Luxe message the last "to" is the one in "to pay", so the bold range ends
            // just before it.
            val lrpointsIndex = yayToLoylty.lastIndexOf(lrpointsText, ignoreCase = false)
            // Equals the builder's full length: message, one space, then the link text.
            val viewDetailsIndex = yayToLoylty.length + 1 + viewDetails.length

            spannableStringBuilder.setSpan(AjioCustomTypefaceSpan("", regularFont), 0, viewDetailsIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            if (!LuxeUtil.isAfterCartLuxEnabled()) {
                // Offset 21 is the space just before the rupee sign in the non-Luxe message. So
                // for 500 points the bold run covers " ₹500 Loylty Rewardz Points ". Editing that
                // sentence's start shifts this offset.
                spannableStringBuilder.setSpan(AjioCustomTypefaceSpan("", boldFont), 21, lrpointsIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }

            spannableStringBuilder.setSpan(AjioCustomTypefaceSpan("", boldFont), yayToLoylty.length, viewDetailsIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableStringBuilder.setSpan(ForegroundColorSpan(titleColor), yayToLoylty.length, viewDetailsIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            spannableStringBuilder.setSpan(CustomClickableSpan(), yayToLoylty.length, viewDetailsIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            tvLoyaltyPoints.text = spannableStringBuilder
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod. The
            // transparent highlight stops the tapped range from showing a press colour.
            tvLoyaltyPoints.movementMethod = LinkMovementMethod.getInstance()
            tvLoyaltyPoints.highlightColor = Color.TRANSPARENT
        } else {
            if (lpStoredCardBalance.mobileNumberRegistered != true) {
                imvLoyalty.visibility = View.GONE

                layoutLoyaltyOffer.visibility = View.VISIBLE
                layoutLoyalty.visibility = View.VISIBLE

                val youGotLP = if (LuxeUtil.isAfterCartLuxEnabled()) "Loylty Rewardz - enter REGISTERED PHONE NUMBER to use. VIEW DETAILS" else "Loylty Rewardz - enter registered phone number to use. View details"
                // The search word differs by case because the Luxe message is upper-cased there.
                val registerIndex = if (LuxeUtil.isAfterCartLuxEnabled()) youGotLP.indexOf("REGISTERED", ignoreCase = false) else youGotLP.indexOf("registered", ignoreCase = false)
                // 23 is the length of "registered phone number", so this range covers the whole
                // phrase.
                val registerLength = registerIndex + 23
                val spannableStringBuilder = SpannableStringBuilder(youGotLP)
                val length = spannableStringBuilder.length

                spannableStringBuilder.setSpan(AjioCustomTypefaceSpan("", boldFont), registerIndex, registerLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                spannableStringBuilder.setSpan(AjioCustomTypefaceSpan("", regularFont), registerLength, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                // 12 is the length of "View details", the tail of both register messages, so this
                // range is exactly the trailing link.
                spannableStringBuilder.setSpan(AjioCustomTypefaceSpan("", boldFont), length - 12, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                spannableStringBuilder.setSpan(ForegroundColorSpan(titleColor), registerIndex, registerLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                spannableStringBuilder.setSpan(ForegroundColorSpan(titleColor), length - 12, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                spannableStringBuilder.setSpan(RegisterClickableSpan(), registerIndex, registerLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                spannableStringBuilder.setSpan(CustomClickableSpan(), length - 12, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                tvLoyaltyPoints.text = spannableStringBuilder
                tvLoyaltyPoints.movementMethod = LinkMovementMethod.getInstance()
                tvLoyaltyPoints.highlightColor = Color.TRANSPARENT
            } else if (offerDetails == null) {
                layoutLoyaltyOffer.visibility = View.GONE
            }
        }
    }

    /**
     * Tapping the register phrase passes the balance currently stored in the field, as set by the
     * latest setData.
     */
    inner class RegisterClickableSpan : ClickableSpan() {

        override fun onClick(widget: View) {
            if (lpStoredCardBalance != null) {
                cardClickListener?.onRegisterMobileClicked(lpStoredCardBalance!!)
            }
        }

        /**
         * Underline and colour follow the Luxe flag when the span is drawn. The base ClickableSpan
         * defaults are not applied.
         */
        override fun updateDrawState(ds: TextPaint) {
            if (LuxeUtil.isAfterCartLuxEnabled()) {
                ds.isUnderlineText = true
                ds.color = UiUtils.getColor(R.color.pesdk_lux_color_3)
            } else {
                ds.isUnderlineText = false
                ds.color = UiUtils.getColor(R.color.pesdk_color_3)
            }
        }
    }

    /**
     * Tapping "View details" asks the listener to show loyalty info; nothing happens if no
     * listener is set.
     */
    inner class CustomClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            if (cardClickListener != null) {
                cardClickListener?.showLoyaltyInfoFragment()
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            if (LuxeUtil.isAfterCartLuxEnabled()) {
                ds.isUnderlineText = true
                ds.color = UiUtils.getColor(R.color.pesdk_lux_color_3)
            } else {
                ds.isUnderlineText = false
                ds.color = UiUtils.getColor(R.color.pesdk_color_3)
            }
        }
    }

    /**
     * An offer is shown only when its applied amount is above zero and its message is non-empty. A
     * null offer counts as zero. When hidden, the shared layout is also hidden only if there is no
     * loyalty balance, so a loyalty message already shown stays visible.
     */
    private fun setOfferView(offerDetail: OfferDetails?, paymentMethodFormedString: String) {
        if ((offerDetail?.offerAmountApplied ?: 0f) <= 0f || TextUtils.isEmpty(offerDetail?.instantDiscountMsg)) {
            layoutOffer.visibility = View.GONE
            if (null == lpStoredCardBalance) {
                layoutLoyaltyOffer.visibility = View.GONE
            }
            return
        }
        val titleColor = if (LuxeUtil.isAfterCartLuxEnabled()) UiUtils.getColor(R.color.pesdk_lux_color_3) else UiUtils.getColor(R.color.pesdk_color_3)
        layoutLoyaltyOffer.visibility = View.VISIBLE
        layoutOffer.visibility = View.VISIBLE
        val title = offerDetail?.instantDiscountMsg ?: ""

        if (!TextUtils.isEmpty(title)) {
            val bundle = Bundle()
            // Sends the applied amount as text in the event bundle for the instant-discount load
            // event.
            bundle.putString("instant_discount", offerDetail?.offerAmountApplied.toString())
            AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent("checkout interactions", "instant discount load", paymentMethodFormedString, "instant_discount_load", "single page checkout", "single page checkout", bundle = bundle, eventCallback = AnalyticsManager.getInstance().eventCallback)
        }

        val text = "View details"
        val viewDetails = if (LuxeUtil.isAfterCartLuxEnabled()) text.toUpperCase(Locale.getDefault()) else text
        val spannableStringBuilder = SpannableStringBuilder("$title $viewDetails")
        // Index where the separating space starts; the bold, colour and click spans run from here
        // to the end.
        val bankOfferIndex = title.length
        val bandOfferLength = spannableStringBuilder.length
        spannableStringBuilder.setSpan(AjioCustomTypefaceSpan("", regularFont), 0, bankOfferIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(AjioCustomTypefaceSpan("", boldFont), bankOfferIndex, bandOfferLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(titleColor), bankOfferIndex, bandOfferLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(BankOfferClickableSpan(), bankOfferIndex, bandOfferLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        tvOffer.text = spannableStringBuilder
        // BankOfferClickableSpan reads the offer back from this tag. The tag must be set on the
        // same TextView that carries the span.
        tvOffer.tag = offerDetail
        tvOffer.movementMethod = LinkMovementMethod.getInstance()
        tvOffer.highlightColor = Color.TRANSPARENT
    }

    inner class BankOfferClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // The widget passed to onClick is the tapped TextView, so its tag is the offer stored
            // by setOfferView.
            val tag = widget.tag
            if (tag is OfferDetails) {
                cardClickListener?.onOfferClicked(tag)
            }
        }

        override fun updateDrawState(ds: TextPaint) {// no need to call super method stop from adding underline
            if (LuxeUtil.isAfterCartLuxEnabled()) {
                ds.isUnderlineText = true
                ds.color = UiUtils.getColor(R.color.pesdk_lux_color_3)
            } else {
                ds.isUnderlineText = false
                ds.color = UiUtils.getColor(R.color.pesdk_color_3)
            }
        }
    }

    fun setCardClickListener(clickListener: LoyaltyCardInfoViewClickListener) {
        this.cardClickListener = clickListener
    }

    /**
     * With both inputs null, it hides everything and returns. Only COLLAPSE_LOYALTY_VIEW builds
     * any text; other viewType values just store the balance and apply the hiding below.
     */
    fun setData(lpStoredCardBalance: LpStoredCardBalance?, offerDetail: OfferDetails?, viewType: Int, paymentMethodFormedString: String) {
        this.lpStoredCardBalance = lpStoredCardBalance
        if (lpStoredCardBalance == null && offerDetail == null) {
            layoutLoyaltyOffer.visibility = View.GONE
            return
        }
        // Hides the loyalty row when there is no balance, or zero points with a registered number.
        // This matches the case where setCollapseLoyaltyView shows no loyalty text.
        if (lpStoredCardBalance == null || ((lpStoredCardBalance.loyaltyPoints ?: 0f) <= 0f && lpStoredCardBalance.mobileNumberRegistered == true)) {
            layoutLoyalty.visibility = View.GONE
        }

        if (viewType == COLLAPSE_LOYALTY_VIEW) {
            if (lpStoredCardBalance != null)
                setCollapseLoyaltyView(lpStoredCardBalance)
            // Runs after the loyalty step so its visibility choice for the shared layout is final.
            setOfferView(offerDetail, paymentMethodFormedString)
        }
    }

    companion object {
        const val COLLAPSE_LOYALTY_VIEW = 1
    }
}
