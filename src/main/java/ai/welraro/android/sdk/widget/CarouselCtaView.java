/*
 * A LinearLayout that holds one text label, found by id once the layout is inflated, and lets
 * callers replace that label's text.
 */
package ai.welraro.android.sdk.widget;

import ai.welraro.android.sdk.R;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

@Keep
public class CarouselCtaView extends LinearLayout {

    public TextView tv_ctaText;

    public CarouselCtaView(Context context) {

        this(context, null);
    }

    public CarouselCtaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselCtaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation finishes, so tv_ctaText stays null until this
        // runs.
        tv_ctaText = ( TextView ) findViewById(R.id.cta_text);

    }

    /**
     * Calling this before onFinishInflate, or with a layout lacking R.id.cta_text, dereferences a
     * null field.
     */
    public void setText(CharSequence text) {
        tv_ctaText.setText(text);
    }
}
