/*
 * Handles the plus and minus buttons of the exchange quantity picker. Each click changes the
 * view's exchangeQuantity by one and writes it to the text view. It then enables or disables the
 * two buttons, reports the new value to the callback and asks the view to refresh its quantity
 * state.
 */
package unnamed

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.vallelia.ajio.myaccount.order.exchangereturn.ExchangeReturnCommonViewRevamp

class QuantityButtonClickListener : View.OnClickListener {
    // 0 decreases the quantity, any other value increases it
    private val type: Int
    private val buttonToEnable: ImageButton
    private val buttonToDisable: ImageButton
    private val quantityText: TextView
    private val updateCallback: ExchangeReturnCommonViewRevamp.QuantityUpdateCallback
    private val view: ExchangeReturnCommonViewRevamp
    private val limit : Int

    /**
     * Parameter order picks the direction. With limit as the third argument, the listener
     * increases the quantity (type 1). With limit as the fifth, it decreases it (type 0).
     */
    constructor(view: ExchangeReturnCommonViewRevamp, quantityText: TextView, limit:Int, buttonToEnable: ImageButton, buttonToDisable: ImageButton, callback: ExchangeReturnCommonViewRevamp.QuantityUpdateCallback) {
        this.type = 1
        this.quantityText = quantityText
        this.updateCallback = callback
        this.view = view
        this.limit = limit
        this.buttonToEnable = buttonToEnable
        this.buttonToDisable = buttonToDisable
    }

    constructor(view: ExchangeReturnCommonViewRevamp, quantityText: TextView, buttonToEnable: ImageButton, buttonToDisable: ImageButton, limit:Int, callback: ExchangeReturnCommonViewRevamp.QuantityUpdateCallback) {
        this.type = 0
        this.quantityText = quantityText
        this.updateCallback = callback
        this.view = view
        this.limit = limit
        this.buttonToEnable = buttonToEnable
        this.buttonToDisable = buttonToDisable
    }

    override fun onClick(view: View?) {
        // No bounds are checked here, so the value changes by one on every click that reaches this
        // method.
        if (type != 0) {
            this.view.exchangeQuantity += 1
            quantityText.text = this.view.exchangeQuantity.toString()
            // Example with limit 3: going from 2 to 3 is not below the limit, so buttonToDisable
            // is turned off, and buttonToEnable is turned on because 3 > 1.
            if (this.view.exchangeQuantity < limit) {
                buttonToEnable.isClickable = true
                buttonToEnable.isEnabled = true
            } else {
                buttonToDisable.isClickable= false
                buttonToDisable.isEnabled = false
                if (this.view.exchangeQuantity > 1) {
                    buttonToEnable.isClickable = true
                    buttonToEnable.isEnabled = true
                }
            }
            updateCallback.updateQuantity(this.view.exchangeQuantity)
            this.view.updateQuantityState(this.view.selectedItem, this.view.selectedSize)

        } else {
            this.view.exchangeQuantity -= 1
            quantityText.text = this.view.exchangeQuantity.toString()
            // Example with limit 3: going from 2 to 1 is not above 1, so buttonToDisable is turned
            // off, and buttonToEnable is turned on because 1 < 3.
            if (this.view.exchangeQuantity > 1) {
               buttonToEnable.isEnabled = true
               buttonToEnable.isClickable = true

            } else {
                buttonToDisable.isEnabled = false
                buttonToDisable.isClickable = false

                if (this.view.exchangeQuantity < limit) {
                    buttonToEnable.isEnabled = true
                    buttonToEnable.isClickable = true
                }
            }
            updateCallback.updateQuantity(this.view.exchangeQuantity)
            this.view.updateQuantityState(this.view.selectedItem, this.view.selectedSize)
        }
    }
}
