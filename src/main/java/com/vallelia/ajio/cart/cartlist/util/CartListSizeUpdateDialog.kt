/*
 * Shows a cart item's size and quantity editor as a dialog and hands the user's choice back to the
 * cart through an update callback. onCreate inflates the layout, binds the views and then runs the
 * setup, which reads the cart entry, the size options and the selected option to decide which
 * controls are shown or enabled. Size taps, the plus and minus buttons and the arrow buttons then
 * change the working quantity, the selected option and its stock limit, and recompute the button
 * states from them. The update button compares that working state with the cart entry, sends
 * analytics and calls updateCart only when something changed, then closes.
 */
package com.vallelia.ajio.cart.cartlist.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.adapter.CartProductDetailSizeAdapter
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.MeasurementHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility

import unnamed.DateUtils

/**
 * Acts as its own click, touch and size-tap listener. sizeProductOptionList is shared with the
 * size adapter, and onSizeClick changes the isSelected flag of its items in place. selectedProduct
 * starts as the option the caller marks as current and is replaced whenever a size with a matching
 * code is tapped.
 */
class CartListSizeUpdateDialog(context: Context, val cartEntry: CartEntry, val sizeProductOptionList: MutableList<ProductOptionVariant>, var selectedProduct: ProductOptionVariant?, val cartClickListener: OnCartClickListener) : Dialog(context), View.OnClickListener, View.OnTouchListener, CartProductDetailSizeAdapter.OnSizeClickListener {

    /**
     * Lowest quantity the minus button allows; at this value the minus button is disabled rather
     * than the count being clamped.
     */
    private val MIN_QUANTITY_VALUE = 1
    /**
     * Highest quantity the plus button allows, whatever the stock level.
     */
    private val MAX_QUANTITY_VALUE = 10
    /**
     * Stock threshold for the "N left" hint: at or below it the count is shown, above it the hint
     * is hidden.
     */
    private val MAX_QUANTITY_IN_STOCK = 10

    private lateinit var updateButton: AjioButton
    private lateinit var tvQtyInCartUpdate: AjioTextView
    private lateinit var tvQuantityInfoInUpdateSizeQty: TextView
    private lateinit var inc: ImageButton
    private lateinit var dec: ImageButton
    private  var cartProductDetailSizeAdapter: CartProductDetailSizeAdapter? = null;
    private  lateinit var cartProductDetailSizeRV: RecyclerView
    private lateinit var tvSizeOOS: TextView
    /**
     * Working quantity edited in the dialog; it is compared with cartEntry.quantity to decide
     * whether an update is sent.
     */
    private var productQuantityValue = 1
    /**
     * Stock level of the currently selected option, or 0 when there is none; it caps the plus
     * button and can disable the update button.
     */
    private var productSizeMaxStock = 0
    private lateinit var prevSize: ImageButton
    private lateinit var nextSize: ImageButton
    private lateinit var sliderSizeParentLayout: RelativeLayout
    /**
     * Set only when every size option is out of stock; then the update button reads "okay" and
     * just closes the dialog.
     */
    private var isProductOOS: Boolean = false
    private lateinit var sizeLayoutManager: LinearLayoutManager
    private lateinit var sizeLayout: LinearLayout
    private lateinit var quantityLayout: LinearLayout
    private lateinit var priceVaryTv: TextView
    /**
     * Code of the last tapped size, sent as NewSize; it stays empty if no size was tapped.
     */
    private var updatedSize: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        // Widens the window to full width with height fitting the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(R.layout.dialog_update_cartitem)
        // Must run before configureDialog, which reads the lateinit views; otherwise they would be
        // accessed before being assigned.
        initViews()
        configureDialog()
    }

    private fun initViews() {
        updateButton = findViewById(R.id.btn_update) as AjioButton
        tvQtyInCartUpdate = findViewById(R.id.quantity) as AjioTextView
        tvQuantityInfoInUpdateSizeQty = findViewById(R.id.cart_qty_info_tv_header) as TextView
        inc = findViewById(R.id.increment_product_button) as ImageButton
        dec = findViewById(R.id.decrement_product_button) as ImageButton
        tvSizeOOS = findViewById(R.id.cart_size_info_tv_header) as TextView
        cartProductDetailSizeRV = findViewById(R.id.product_detail_size_rv) as RecyclerView
        prevSize = findViewById(R.id.ib_prev_size) as ImageButton
        nextSize = findViewById(R.id.ib_next_size) as ImageButton
        sliderSizeParentLayout = findViewById(R.id.row_cart_slider) as RelativeLayout
        sizeLayout = findViewById(R.id.cart_dialog_size_layout) as LinearLayout
        quantityLayout = findViewById(R.id.cart_dialog_quantity_layout) as LinearLayout
        priceVaryTv = findViewById(R.id.update_dialog_price_vary_tv) as TextView
        // Horizontal manager shared by the size list and the arrow scrolling code, which asks it
        // for the visible positions.
        sizeLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    }

    private fun configureDialog() {
        // While a deal is running the quantity controls are hidden
        val isDealActive = (cartEntry.isDealEnabled && (DateUtils.getCurrentTime() in (cartEntry.actualDealStartTime + 1)..cartEntry.dealEndTime - 1))
        if (isDealActive) {
            quantityLayout.visibility = View.GONE
            priceVaryTv.visibility = View.VISIBLE
        } else {
            quantityLayout.visibility = View.VISIBLE;
            priceVaryTv.visibility = View.GONE
        }
        // An empty list also gives a count equal to the size (0 == 0), so no options at all is
        // reported as the whole product being out of stock.
        val outOfStockProductOptionCount = sizeProductOptionList.filter { productOption -> !productOption.isStockAvailable }.count()
        if (outOfStockProductOptionCount == sizeProductOptionList.size) {
            tvSizeOOS.text = "This product is out of stock"
            tvSizeOOS.visibility = View.VISIBLE
            isProductOOS = true
        } else if (selectedProduct == null || !selectedProduct!!.isStockAvailable) {
            tvSizeOOS.text = "Your size is currently out of stock"
            tvSizeOOS.visibility = View.VISIBLE
        } else {
            tvSizeOOS.visibility = View.GONE
        }
        // Estimate the width of the size list to decide whether the scroll arrows are needed
        val screenWidth = MeasurementHelper.getScreenWidth(AJIOApplication.getContext())
        // The width is estimated from the first option's trimmed value alone, so that value must
        // not be null; "XL" gives 80dp per item, and eight items need 640dp, converted to pixels,
        // before the arrows appear.
        var estimatedSizeItemWidth = 40
        estimatedSizeItemWidth = Utility.dpToPx(estimatedSizeItemWidth)
        if (sizeProductOptionList.size > 0) {
            var sizeOptionValue = sizeProductOptionList[0].value
            estimatedSizeItemWidth *= sizeOptionValue!!.trim { it <= ' ' }.length
        }
        if ((sizeProductOptionList.size * estimatedSizeItemWidth) > screenWidth) {
            prevSize.visibility = View.VISIBLE
            nextSize.visibility = View.VISIBLE
            prevSize.setOnClickListener(this)
            nextSize.setOnClickListener(this)
        } else {
            prevSize.visibility = View.GONE
            nextSize.visibility = View.GONE
        }
        sliderSizeParentLayout.setOnTouchListener(this)
        cartProductDetailSizeRV.layoutManager = sizeLayoutManager
        cartProductDetailSizeAdapter = CartProductDetailSizeAdapter(this, sizeProductOptionList)
        cartProductDetailSizeRV.adapter = cartProductDetailSizeAdapter
        prevSize.setOnClickListener(this)
        nextSize.setOnClickListener(this)
        // The working quantity starts from the cart entry and the stock limit from the selected
        // option, falling back to 0 when there is none.
        productQuantityValue = cartEntry.quantity ?: 0
        productSizeMaxStock = selectedProduct?.stockLevel
                ?: 0
        // At exactly 1 only minus is disabled and at exactly 10 only plus; the checks below also
        // cover values outside that range.
        if (productQuantityValue == MIN_QUANTITY_VALUE) {
            validateUI(dec, inc, false, true)
        }
        if (productQuantityValue == MAX_QUANTITY_VALUE) {
            validateUI(dec, inc, true, false)
        }
        tvQtyInCartUpdate.text = productQuantityValue.toString()
        if (productQuantityValue <= MIN_QUANTITY_VALUE) {
            dec.isEnabled = false
        }
        if (productQuantityValue >= MAX_QUANTITY_VALUE) {
            inc.isEnabled = false
            inc.isClickable = false
            inc.background = UiUtils.getDrawable(R.drawable.ic_add_24dp_disabled)
        }
        // Stock limits are only applied when the selected option is the cart entry's own product,
        // compared by code without regard to case.
        if (selectedProduct != null && !TextUtils.isEmpty(selectedProduct?.code) && !TextUtils.isEmpty(cartEntry.product.code) && selectedProduct?.code!!.equals(cartEntry.product.code!!, true)) {
            // For example, a quantity of 3 with stock 2 disables plus and update and asks the user
            // to lower the quantity to 2; a quantity of 2 with stock 2 shows "2 left".
            if (productQuantityValue >= productSizeMaxStock) {
                if (isProductOOS) {
                    // With every size out of stock both quantity buttons are disabled, but the
                    // update button stays usable because it acts as "okay" here.
                    validateUI(dec, inc, false, false)
                } else {
                    if (productQuantityValue >= productSizeMaxStock) {
                        inc.isEnabled = false
                        inc.isClickable = false
                        inc.background = UiUtils.getDrawable(R.drawable.ic_add_24dp_disabled)
                    }
                    updateButton.isEnabled = false
                    updateButton.isClickable = false
                    updateButton.alpha = 0.5f
                }
                if (productQuantityValue > productSizeMaxStock) {
                    if (isProductOOS) {
                        displayQtyInfoInCartUpdate("This product is out of stock")
                    } else {
                        displayQtyInfoInCartUpdate("Please update the quantity only $productSizeMaxStock left")
                    }
                } else {
                    displayQtyInfoInCartUpdate(productSizeMaxStock)
                }
            } else {
                displayQtyInfoInCartUpdate(productSizeMaxStock)
            }
        }
        dec.setOnClickListener(this)
        inc.setOnClickListener(this)
        if (isProductOOS) {
            // The update handler compares the button text with the update string, so this new
            // label turns the button into a plain close.
            updateButton.setText(R.string.okay)
        }
        updateButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // Clicks are routed by view id; a null view or an unknown id does nothing.
        if (id != null && id == R.id.ib_prev_size) {
            prevSizeClick()
        } else if (id != null && id == R.id.ib_next_size) {
            nextSizeClick()
        } else if (id != null && id == R.id.decrement_product_button) {
            performDecClick()
        } else if (id != null && id == R.id.increment_product_button) {
            performIncClick()
        } else if (id != null && id == R.id.btn_update) {
            updateClick()
        }

    }


    private fun updateClick() {

        // When the label is "okay" (everything out of stock) this branch is skipped and the dialog
        // just closes.
        if (updateButton.text == UiUtils.getString(R.string.update)) {
            // Same code and same quantity means nothing changed, so the dialog closes without
            // analytics or a cart update.
            if (cartEntry.product.code.equals(selectedProduct?.code, true) && cartEntry.quantity == productQuantityValue) {
                dismissDialog()
                return;
            } else {

                var event = "Change Quantity"
                var label = ""
                // The event is chosen by what changed: size and quantity, size only, or quantity
                // only, where the label also depends on whether the entry needs an inventory
                // update.
                if (!cartEntry.product.code.equals(selectedProduct?.code, true) && (cartEntry.quantity != productQuantityValue)) {
                    event = "Change Size/Quantity"
                    label = "Size/Quantity updated"
                } else if (!cartEntry.product.code.equals(selectedProduct?.code, true)) {
                    event = "Change Size"
                    label = "Size updated"
                } else {
                    label = if (cartEntry.inventoryQtyUpdateNeeded()) "Inventory change" else "Quantity updated"
                }

                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent(event, label, "bag screen")

                var map = HashMap<String, String?>()
                map["Event"] = "ProductUpdate"
                map["PageId"] = ""
                map["PageType"] = "Cart"
                map["ProductId"] = selectedProduct?.code
                map["Price"] = selectedProduct?.priceData?.value
                map["NewQuantity"] = productQuantityValue.toString()
                map["NewSize"] = updatedSize

                AnalyticsManager.getInstance().triggerAppsFlyerEvent(map)


                // The cart listener receives the new quantity, the original entry and the chosen
                // option; the dialog is then closed by the shared call below.
                cartClickListener.updateCart(productQuantityValue, cartEntry, selectedProduct)
            }
        }
        dismissDialog()
    }

    /**
     * ib1 is treated as the minus button and ib2 as the plus button: each flag sets enabled and
     * clickable together and picks the normal or disabled icon.
     */
    private fun validateUI(ib1: ImageView?, ib2: ImageView?, ibv1: Boolean, ibv2: Boolean) {
        ib1?.isEnabled = ibv1
        ib1?.isClickable = ibv1
        if (ibv1) {
            ib1?.background = UiUtils.getDrawable(R.drawable.ic_remove_24dp)
        } else {
            ib1?.background = UiUtils.getDrawable(R.drawable.ic_remove_24dp_disabled)
        }
        ib2?.isEnabled = ibv2
        ib2?.isClickable = ibv2
        if (ibv2) {
            ib2?.background = UiUtils.getDrawable(R.drawable.ic_add_24dp)
        } else {
            ib2?.background = UiUtils.getDrawable(R.drawable.ic_add_24dp_disabled)
        }
    }

    /**
     * A null or empty code is ignored. If no option matches the code, every option is left
     * unselected while selectedProduct keeps its earlier value.
     */
    override fun onSizeClick(sizeCode: String?) {
        if (!TextUtils.isEmpty(sizeCode)) {
            updatedSize = sizeCode!!
            sizeProductOptionList.forEach { productOption ->
                if (sizeCode.equals(productOption.getCode(), true)) {
                    selectedProduct = productOption
                    productOption.isSelected = true
                } else {
                    productOption.isSelected = false
                }
            }
            // The adapter reads isSelected from the shared list, so it is refreshed after the
            // flags change.
            cartProductDetailSizeAdapter?.notifyDataSetChanged()
            cartProductDetailSizeRV.invalidate()
            if (selectedProduct != null && !TextUtils.isEmpty(selectedProduct?.code) && !TextUtils.isEmpty(cartEntry.product.code)) {
                // Going back to the cart's own size restores its cart quantity; any other size
                // starts again at 1.
                if (selectedProduct?.code.equals(cartEntry.product.code, true)) {
                    productQuantityValue = cartEntry.quantity
                    tvQtyInCartUpdate.text = productQuantityValue.toString()
                    productSizeMaxStock = selectedProduct?.stockLevel
                            ?: 0
                } else {
                    productQuantityValue = 1
                    tvQtyInCartUpdate.text = productQuantityValue.toString()
                    productSizeMaxStock = selectedProduct?.stockLevel
                            ?: 0
                }
                // For example, a new size with stock 0 and quantity 1 disables plus and update and
                // shows "only 0 left"; with stock 5 the block below enables update, shows "5 left"
                // and enables plus.
                if (productQuantityValue >= productSizeMaxStock || productQuantityValue >= MAX_QUANTITY_VALUE) {
                    inc.isEnabled = false
                    inc.isClickable = false
                    inc.background = UiUtils.getDrawable(R.drawable.ic_add_24dp_disabled)
                    if (productQuantityValue > productSizeMaxStock) {
                        enableUpdateButton(false, 0.5f)
                        displayQtyInfoInCartUpdate("Please update the quantity only $productSizeMaxStock left")
                    }
                }
                if (productQuantityValue <= productSizeMaxStock) {
                    enableUpdateButton(true, 1.0f)
                    displayQtyInfoInCartUpdate(productSizeMaxStock)
                    if (productQuantityValue < productSizeMaxStock && productQuantityValue < MAX_QUANTITY_VALUE) {
                        inc.isEnabled = true
                        inc.isClickable = true
                        inc.background = UiUtils.getDrawable(R.drawable.ic_add_24dp)
                    }
                }
                // Minus depends only on the quantity: disabled at 1, enabled otherwise.
                if (productQuantityValue == MIN_QUANTITY_VALUE) {
                    dec.isEnabled = false
                    dec.isClickable = false
                    dec.background = UiUtils.getDrawable(R.drawable.ic_remove_24dp_disabled)
                } else {
                    dec.isEnabled = true
                    dec.isClickable = true
                    dec.background = UiUtils.getDrawable(R.drawable.ic_remove_24dp)
                }
                // A size with no stock can never be submitted, even when the quantity is within
                // the limit.
                if (productSizeMaxStock <= 0) {
                    enableUpdateButton(false, 0.5f)
                }
            }
        }

    }

    /**
     * Returning false leaves the touch unconsumed, so the slider's children still receive it.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return false
    }

    /**
     * The count is lowered before any check; it stays at 1 or above only because the minus button
     * is disabled at 1.
     */
    private fun performDecClick() {
        tvQtyInCartUpdate.text = (--productQuantityValue).toString()
        if (productQuantityValue == MIN_QUANTITY_VALUE) {
            validateUI(dec, inc, false, true)
        } else {
            validateUI(dec, inc, true, true)
        }
        if (!TextUtils.isEmpty(selectedProduct?.code) && !TextUtils.isEmpty(cartEntry.product.code)) {
            // With stock 3, going from 5 to 4 keeps update disabled, while going from 4 to 3 first
            // disables it here and then enables it again below and shows "3 left".
            if (productQuantityValue >= productSizeMaxStock || productQuantityValue >= MAX_QUANTITY_VALUE) {
                inc.isEnabled = false
                inc.isClickable = false
                inc.background = UiUtils.getDrawable(R.drawable.ic_add_24dp_disabled)
                enableUpdateButton(false, 0.5f)
            }
            if (productQuantityValue <= productSizeMaxStock) {
                enableUpdateButton(true, 1.0f)
                displayQtyInfoInCartUpdate(productSizeMaxStock)
            }
        }
        var gtmEvents = AnalyticsManager.getInstance().getGtmEvents()
        gtmEvents.pushButtonTapEvent("Decrease Quantity", "Quantity Button", "bag screen")
    }

    private fun enableUpdateButton(enable: Boolean, alphaValue: Float) {

        updateButton.isEnabled = enable
        updateButton.isClickable = enable
        updateButton.alpha = alphaValue
    }

    /**
     * Like minus, this relies on the plus button being disabled at the limits instead of checking
     * the count itself.
     */
    private fun performIncClick() {
        tvQtyInCartUpdate.text = (++productQuantityValue).toString()

        if (productQuantityValue == MAX_QUANTITY_VALUE) {
            validateUI(dec, inc, true, false)
        } else {
            validateUI(dec, inc, true, true)
        }
        if (!TextUtils.isEmpty(selectedProduct?.code) && !TextUtils.isEmpty(cartEntry.product.code)) {
            // Reaching the stock level or the maximum turns plus off again after validateUI
            // enabled it; the update button is not changed here.
            if (productQuantityValue >= productSizeMaxStock || productQuantityValue >= MAX_QUANTITY_VALUE) {
                inc.isEnabled = false
                inc.isClickable = false
                inc.background = UiUtils.getDrawable(R.drawable.ic_add_24dp_disabled)
            }

        }
        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Increase Quantity", "Quantity Button", "bag screen")
    }

    /**
     * The arrow icons are chosen from the list position before scrolling: the left arrow looks
     * disabled when item 0 is the first visible item.
     */
    private fun prevSizeClick() {

        if (sizeLayoutManager.findFirstVisibleItemPosition() == 0) {
            prevSize.setImageResource(R.drawable.ajio_chevron_left_disabled)
            nextSize.setImageResource(R.drawable.ajio_chevron_right_enabled)
        } else {
            prevSize.setImageResource(R.drawable.ajio_chevron_left_enabled)
            nextSize.setImageResource(R.drawable.ajio_chevron_right_enabled)
        }
        goToPreviousSize()

    }

    /**
     * The right arrow looks disabled when the last option is already fully visible before this
     * scroll.
     */
    private fun nextSizeClick() {

        if (sizeLayoutManager.findLastCompletelyVisibleItemPosition() == sizeProductOptionList.size - 1) {
            nextSize.setImageResource(R.drawable.ajio_chevron_right_disabled)
            prevSize.setImageResource(R.drawable.ajio_chevron_left_enabled)
        } else {
            nextSize.setImageResource(R.drawable.ajio_chevron_right_enabled)
            prevSize.setImageResource(R.drawable.ajio_chevron_left_enabled)
        }
        goToNextSize()

    }

    /**
     * Scrolls so that the item before the first fully visible one comes into view; nothing happens
     * at position 0 or when no item is fully visible (-1).
     */
    private fun goToPreviousSize() {

        if (sliderSizeParentLayout.visibility == View.VISIBLE) {
            val firstVisiblePosition = sizeLayoutManager.findFirstCompletelyVisibleItemPosition()
            var nextVisiblePosition = firstVisiblePosition - 1;
            if (firstVisiblePosition > 0) {
                sizeLayoutManager.scrollToPosition(nextVisiblePosition)
            }

        } else {
            val firstVisiblePosition = sizeLayoutManager.findFirstCompletelyVisibleItemPosition()
            var nextVisiblePosition = firstVisiblePosition - 1;
            if (firstVisiblePosition > 0) {
                sizeLayoutManager.scrollToPosition(nextVisiblePosition)
            }

        }
    }

    /**
     * If the last fully visible position is 4, this scrolls to 5. A result of 0 or -1 (none fully
     * visible) scrolls nothing.
     */
    private fun goToNextSize() {
        if (sliderSizeParentLayout.visibility == View.VISIBLE) {
            val lastVisiblePosition = sizeLayoutManager.findLastCompletelyVisibleItemPosition()
            var nextVisiblePosition = lastVisiblePosition + 1;
            if (lastVisiblePosition > 0) {
                sizeLayoutManager.scrollToPosition(nextVisiblePosition)
            }

        } else {
            val lastVisiblePosition = sizeLayoutManager.findLastCompletelyVisibleItemPosition()
            var nextVisiblePosition = lastVisiblePosition + 1;
            if (lastVisiblePosition > 0) {
                sizeLayoutManager.scrollToPosition(nextVisiblePosition)
            }

        }
    }

    private fun dismissDialog() {
        // The out-of-stock flag is cleared before closing.
        isProductOOS = false
        this.dismiss()
    }

    /**
     * For example, stock 7 shows "7 left" and stock 15 hides the hint; negative stock also falls
     * into the "left" branch.
     */
    private fun displayQtyInfoInCartUpdate(stockLevel: Int) {
        if (stockLevel <= MAX_QUANTITY_IN_STOCK) {
            displayQtyInfoInCartUpdate(stockLevel.toString() + " left")
        } else {
            displayQtyInfoInCartUpdate(null)
        }

    }

    /**
     * Null hides the hint with INVISIBLE, so it keeps its space in the layout; any other text is
     * shown as given.
     */
    private fun displayQtyInfoInCartUpdate(fromLabel: String?) {
        if (fromLabel == null) {
            tvQuantityInfoInUpdateSizeQty.visibility = View.INVISIBLE
        } else {
            tvQuantityInfoInUpdateSizeQty.text = fromLabel
            tvQuantityInfoInUpdateSizeQty.visibility = View.VISIBLE
        }
    }

}
