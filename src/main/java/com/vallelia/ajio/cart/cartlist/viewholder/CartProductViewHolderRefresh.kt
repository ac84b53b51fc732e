package com.vallelia.ajio.cart.cartlist.viewholder

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

import unnamed.ActionClickListener2

import java.util.concurrent.TimeUnit

/**
 * One product of the cart: image, brand and name, size, quantity and the price after the entry's
 * promotions, with its actions handed to the listener (size and quantity sheets, remove, move to
 * the wishlist, the product's page, its freebies). While the row is on screen a deal of the day
 * counts down to the deal's end.
 */
class CartProductViewHolderRefresh(view: View, val context: Context, val callback: OnCartClickListener) :
    RecyclerView.ViewHolder(view) {

    var cartEntry: CartEntry? = null

    private val productImv: ImageView = view.findViewById(R.id.row_cart_product_imv_product)
    private val nameTv: TextView = view.findViewById(R.id.row_cart_product_tv_name)
    private val sizeTv: TextView = view.findViewById(R.id.row_cart_product_tv_size)
    private val quantityTv: TextView = view.findViewById(R.id.row_cart_product_tv_quantity)
    private val priceTv: TextView = view.findViewById(R.id.row_cart_product_tv_actual_price)
    private val savingTv: TextView? = view.findViewById(R.id.row_cart_product_tv_saving_amount)
    private val removeView: View? = view.findViewById(R.id.cart_item_delete)
    private val moveToClosetView: View? = view.findViewById(R.id.cart_item_movetocloset)
    private val freebiesTv: TextView? = view.findViewById(R.id.row_cart_product_tv_freebies)
    private val dodTimerTv: TextView? = view.findViewById(R.id.row_cart_product_tv_dod_timer)
    private var dodTimer: CountDownTimer? = null

    init {
        productImv.setOnClickListener { cartEntry?.product?.let { callback.onClickProductImage(it, bindingAdapterPosition) } }
        sizeTv.setOnClickListener { cartEntry?.let { callback.showDialog(it, sizeTv.text.toString(), 1) } }
        quantityTv.setOnClickListener { cartEntry?.let { callback.showDialog(it, sizeTv.text.toString(), 3) } }
        removeView?.setOnClickListener { cartEntry?.let { callback.showDialog(it, sizeTv.text.toString(), 2) } }
        moveToClosetView?.setOnClickListener { cartEntry?.let { callback.addToCloset(it) } }
        freebiesTv?.setOnClickListener(ActionClickListener2(this, 20))
    }

    /**
     * Binds the row's entry; rows that are not cart entries are left as they are. position is the
     * row's place in the list, productIndex the count of product rows bound so far.
     */
    fun setData(item: Any?, position: Int, productIndex: Int) {
        val entry = item as? CartEntry ?: return
        cartEntry = entry
        val product = entry.product
        val imageUrl = UiUtils.getCartImageUrl(entry)
        if (!TextUtils.isEmpty(imageUrl)) {
            AjioImageLoader.getInstance().loadOrderImage(imageUrl, productImv)
        } else {
            productImv.setImageResource(R.drawable.item_dummy_noimg)
        }
        val brand = product?.brandName
        nameTv.text = if (!TextUtils.isEmpty(brand)) "$brand - ${product?.name ?: ""}" else product?.name ?: ""
        sizeTv.text = product?.let { p ->
            p.baseOptions?.flatMap { it.selected?.variantOptionQualifiers ?: emptyList() }
                ?.firstOrNull { UiUtils.getString(R.string.size_variant_name) == it.name }?.value
        } ?: ""
        quantityTv.text = (entry.quantity ?: 0).toString()

        // The base price times the quantity, less the entry's voucher and multi-item promotions.
        val full = Utility.parseFloatValue(entry.basePrice?.value) * (entry.quantity ?: 0)
        val promo = Utility.parseFloatValue(entry.voucherPromoAmt) + Utility.parseFloatValue(entry.multiItemPromoAmt)
        val payable = full - promo
        priceTv.text = if (payable <= 0f) UiUtils.getString(R.string.free) else PriceFormattingUtils.getRsSymbolFormattedString(payable)
        savingTv?.let {
            if (promo > 0f) {
                it.text = PriceFormattingUtils.getRsSymbolFormattedString(promo)
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        val gifts = entry.giftQuantity ?: 0
        freebiesTv?.visibility = if (gifts > 0) View.VISIBLE else View.GONE
        freebiesTv?.text = gifts.toString()
    }

    /** Starts the deal-of-the-day countdown when the entry's deal has not ended yet. */
    fun initDOD() {
        resetDOD()
        val endTime = cartEntry?.dealEndTime ?: return
        val remaining = endTime - System.currentTimeMillis()
        if (remaining <= 0 || dodTimerTv == null) {
            dodTimerTv?.visibility = View.GONE
            return
        }
        dodTimerTv.visibility = View.VISIBLE
        dodTimer = object : CountDownTimer(remaining, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                dodTimerTv.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }

            override fun onFinish() {
                dodTimerTv.visibility = View.GONE
                callback.dodShowQuantityUpdateDialog()
            }
        }.start()
    }

    /** Stops the countdown (the row left the screen). */
    fun resetDOD() {
        dodTimer?.cancel()
        dodTimer = null
    }
}
