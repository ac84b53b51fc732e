package unnamed

import android.view.View

/**
 * Marks a price field (or its underlined box) selected while the field has focus, so its
 * underline shows the active state; variant 0 is the min field, 1 the max field (both alike).
 */
class PriceFocusChangeListener(private val view: View?, private val variant: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        view?.isSelected = hasFocus
    }
}
