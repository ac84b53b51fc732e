/*
 * A toggle button that always uses a font from FontsManager, choosing font 7 when neither the
 * revamp nor the luxury flag is set and font 8 otherwise.
 */
package payment.ril.com.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatToggleButton;

import payment.ril.com.InstanceData;
import payment.ril.com.PaymentApplication;
import payment.ril.com.ui.FontsManager;

public class PEToggleButton extends AppCompatToggleButton {

    public PEToggleButton(Context context) {
        super(context);
        setSpanText();
    }

    public PEToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSpanText();
    }

    public PEToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSpanText();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The font is set again here as well as in the constructors, so it is the last typeface
        // applied once inflation finishes.
        setSpanText();
    }

    public void setSpanText() {
        Typeface https;
        if (!InstanceData.getmInstance().isRevamp() && !InstanceData.getmInstance().isLuxury()) {
            https = FontsManager.getInstance().getTypefaceWithFont(PaymentApplication.getContext(), 7);
        } else {
            https = FontsManager.getInstance().getTypefaceWithFont(PaymentApplication.getContext(), 8);
        }
        setTypeface(https);
    }

}
