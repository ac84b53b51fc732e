package payment.ril.com.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SDK's text views read their own attributes (such as the font) here; called from view
 * constructors, where the attributes may be null.
 */
public interface CustomTextViewImpl {

    void initField(Context context, AttributeSet attributeSet);
}
