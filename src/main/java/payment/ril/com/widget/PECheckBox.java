/*
 * Forwards the three standard view constructors to AppCompatCheckBox unchanged, so the box can be
 * created in code or inflated from XML, with or without a style attribute.
 */
package payment.ril.com.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** The SDK's check box (save card, UPI enrolment, internal wallets). */
public class PECheckBox extends AppCompatCheckBox {

    public PECheckBox(Context context) {
        super(context);
    }

    public PECheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PECheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
