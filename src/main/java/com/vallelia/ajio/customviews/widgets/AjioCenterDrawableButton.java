package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * A button whose label, with an optional drawable on its right, stays centred in the button
 * whatever the button's width.
 */
public class AjioCenterDrawableButton extends FrameLayout {

    private AjioTextView internal_textview;

    public AjioCenterDrawableButton(Context context) {
        this(context, null);
    }

    public AjioCenterDrawableButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AjioCenterDrawableButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
        internal_textview = new AjioTextView(context);
        internal_textview.setGravity(Gravity.CENTER);
        internal_textview.setDuplicateParentStateEnabled(true);
        addView(internal_textview, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public AjioTextView getInternal_textview() {
        return internal_textview;
    }

    /** Shows [drawable] right of the label; null removes it. */
    public void setInternal_right_drawable(Drawable drawable) {
        internal_textview.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
