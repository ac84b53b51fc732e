package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The app's image view for layouts and bindings: an AppCompatImageView (tint and vector support)
 * that the screens load their images into.
 */
public class AjioImageView extends AppCompatImageView {

    public AjioImageView(Context context) {
        super(context);
    }

    public AjioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AjioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
