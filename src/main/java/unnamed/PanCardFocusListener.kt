/*
 * Reacts to focus changes on fields of the PAN card verification screen, with mode choosing the
 * field it serves: 0 the PAN number, 1 the PAN name, any other value a field that only clears the
 * default border.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.PANCardVerificationFragment
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.gone

class PanCardFocusListener(
    private val fragment: PANCardVerificationFragment,
    private val mode: Int
) : View.OnFocusChangeListener  {
    public override final fun onFocusChange(view: View, hasFocus: Boolean) {
        // Border backgrounds change only when isAfterCartLuxEnabled() is true;
        // setBackgroundResource(0) removes the border drawable.
        when (mode) {
            0 -> {
                    if (LuxeUtil.isAfterCartLuxEnabled()) {
                        if (hasFocus) {
                            fragment.defaultFocusBorder?.setBackgroundResource(0)
                            fragment.panNumberBorder?.setBackgroundResource(R.drawable.rect_stroke_pan_1dp)
                        } else {
                            fragment.panNumberBorder?.setBackgroundResource(0)
                        }
                    }
            }
            // Error hiding and validation run whatever the flag: gaining focus hides the name
            // error, losing it runs validatePanName(), and the border updates are added on top
            // only under the flag.
            1 -> {
                    if (LuxeUtil.isAfterCartLuxEnabled()) {
                        if (hasFocus) {
                            fragment.panNameError?.gone()
                            fragment.defaultFocusBorder?.setBackgroundResource(0)
                            fragment.panNameBorder?.setBackgroundResource(R.drawable.rect_stroke_pan_1dp)
                        } else {
                            fragment.validatePanName()
                            fragment.panNameBorder?.setBackgroundResource(0)
                        }
                    } else if (hasFocus) {
                        fragment.panNameError?.gone()
                    } else {
                        fragment.validatePanName()
                    }
            }
            else -> {
                    // Other modes do nothing on gaining focus.
                    if (LuxeUtil.isAfterCartLuxEnabled() && !hasFocus) {
                        fragment.defaultFocusBorder?.setBackgroundResource(0)
                    }
            }
        }
    }

}
