package payment.ril.com.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The payment SDK's suggesting text field (the UPI id field of PaymentUPIViewHolder), in the form of
 * its other widgets such as PETextView.
 */
public class PEAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public PEAutoCompleteTextView(Context context) {
        super(context);
    }

    public PEAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PEAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
