/*
 * Binds one gift-with-purchase row. Each bind reads a FreebieGift and fills a count-based title, a
 * subtitle with a tappable "view all" suffix, a nested list of the gift's products and a terms
 * line. Text comes from ConfigUtils, so the wording is config-driven. When Luxe is enabled, the
 * background, icon and text colours switch to the Luxe drawables and colour. Taps on the "view
 * all" suffix go to customListener only if it implements IFreebiesItemListener. Taps on the terms
 * line go to a BankClickListener.
 */
package com.vallelia.ajio.pdp.viewholders

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.generics.adapter.RecyclerViewAdapter
import com.vallelia.ajio.generics.holder.RecyclerVH
import com.vallelia.ajio.pdp.callbacks.IFreebiesItemListener
import com.vallelia.ajio.services.data.freebies.FreebieGift
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils

import unnamed.BankClickListener

/**
 * customListener is typed Any? and checked at click time, so a listener that is not an
 * IFreebiesItemListener leaves the "view all" link with no effect.
 */
class FreebieItemHolder(viewLocal: View, var customListener: Any? = null) : RecyclerVH(viewLocal) {

    private var freebieLayout: ConstraintLayout? = null
    private var freebieImage: ImageView? = null
    private var titleView: TextView? = null
    private var subTitleView: TextView? = null
    private var tcView: TextView? = null
    private var productsRecyclerView: RecyclerView? = null

    init {
            freebieLayout = viewLocal.findViewById(R.id.freebie_item_lyt)
            freebieImage = viewLocal.findViewById(R.id.freebieImage)
            titleView = viewLocal.findViewById(R.id.titleTextView)
            subTitleView = viewLocal.findViewById(R.id.subTitleTextView)
            tcView = viewLocal.findViewById(R.id.tcTextView)
            productsRecyclerView = viewLocal.findViewById(R.id.productsRecyclerView)
    }

    /**
     * Items other than FreebieGift are ignored. The row then keeps whatever a previous bind left
     * in it.
     */
    override fun bind(position: Int, item: Any?) {
        if (item is FreebieGift) {
            val productDetails = item.productDetails
            val numberOfProducts = productDetails?.size ?: 0
            // A gift with no products clears the row's gift content and returns.
            if (numberOfProducts <= 0) {
                titleView?.text = ""
                titleView?.contentDescription = ""
                subTitleView?.text = ""
                subTitleView?.contentDescription = ""
                productsRecyclerView?.adapter = null
                tcView?.setOnClickListener(null)
                return
            }
            // With 3 products the plural template is chosen and formatted with 3. With exactly 1
            // the singular template is used. A null template formats to an empty title.
            val titleText: String? = if (numberOfProducts > 1) {
                ConfigUtils.getGWPFreebiesMoreThanOneText()
            } else {
                ConfigUtils.getGWPFreebiesOneText()
            }
            val ferGwpViewProducts = ConfigUtils.ferGWPViewAllProducts()
            var ferGwpViewAllProducts = ""
            titleView?.text = String.format(titleText ?: "", numberOfProducts)
            titleView?.contentDescription = String.format(titleText ?: "", numberOfProducts)
            // Luxe styling is only applied, never reverted, on this path.
            if (LuxeUtil.isLuxeEnabled()) {
                freebieLayout?.background = ContextCompat.getDrawable(
                    freebieLayout!!.context,
                    R.drawable.grey_rect_border_no_corner_radius
                )
                freebieImage?.setImageDrawable(
                    ContextCompat.getDrawable(
                        freebieImage!!.context,
                        R.drawable.ic_gift_with_product_luxe
                    )
                )
                titleView?.setTextColor(UiUtils.getColor(R.color.luxe_color_121212))
            }
            // Two spaces separate the description from the link. For a 10-character description,
            // startOfHyperlink is 12, so the link covers indexes 12 up to 12 plus the suffix
            // length.
            val preSubTitleText = item.description + "  "
            val startOfHyperlink = preSubTitleText.length
            if (ferGwpViewProducts != null) {
                ferGwpViewAllProducts = ferGwpViewProducts
            }
            // If the config suffix is null it stays empty, so all three spans below cover zero
            // characters and no visible link exists.
            val fullSubTitle = SpannableString(preSubTitleText + ferGwpViewAllProducts)
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                // The gift's detailsUrl is sent on each tap; the listener decides what opens.
                override fun onClick(view: View) {
                    if (customListener is IFreebiesItemListener) {
                        (customListener as IFreebiesItemListener?)?.viewAllClicked((item).detailsUrl)
                    }
                }

                // In Luxe mode the link keeps the default underline but uses the Luxe colour.
                // Otherwise it is blue with no underline.
                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    if (LuxeUtil.isLuxeEnabled()) {
                        textPaint.color = ContextCompat.getColor(view.context, R.color.luxe_color_121212)
                    } else {
                        textPaint.color =
                            ContextCompat.getColor(view.context, R.color.option_blue)
                        textPaint.isUnderlineText = false
                    }
                }
            }
            // Colour, bold and click spans share the same range, so the tappable area is exactly
            // the styled suffix.
            fullSubTitle.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.option_blue)),
                startOfHyperlink,
                startOfHyperlink + ferGwpViewAllProducts.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            fullSubTitle.setSpan(
                StyleSpan(Typeface.BOLD),
                startOfHyperlink,
                startOfHyperlink + ferGwpViewAllProducts.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            fullSubTitle.setSpan(
                clickableSpan,
                startOfHyperlink,
                startOfHyperlink + ferGwpViewAllProducts.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // LinkMovementMethod is what routes touches on the subtitle to the ClickableSpan.
            // Without it the suffix would not respond.
            subTitleView?.movementMethod = LinkMovementMethod.getInstance()
            subTitleView?.text = fullSubTitle
            subTitleView?.contentDescription = fullSubTitle
            // Each bind creates a new adapter over the gift's product list for the nested
            // RecyclerView.
            productsRecyclerView?.adapter =
                RecyclerViewAdapter(item.productDetails)

            tcView?.text = ConfigUtils.ferGWPTermsAndCondition()
            // The adapter position is appended, so repeated rows get distinct accessibility
            // descriptions.
            tcView?.contentDescription = ConfigUtils.ferGWPTermsAndCondition() + position
            if (LuxeUtil.isLuxeEnabled()) {
                tcView?.setTextColor(UiUtils.getColor(R.color.luxe_color_121212))
                tcView?.setPaintFlags(tcView!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
            }
            // The terms view's click goes to a BankClickListener built from this holder, the gift
            // and the number 20.
            tcView?.setOnClickListener(
                BankClickListener(
                    this,
                    item,
                    20
                )
            )
        }
    }
}
