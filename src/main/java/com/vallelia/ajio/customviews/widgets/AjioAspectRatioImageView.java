/*
 * Measures an image view so its height follows the drawable's proportions at whatever width the
 * parent offers. It falls back to normal image view measuring when there is no drawable or no
 * usable intrinsic width.
 */
package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class AjioAspectRatioImageView extends AppCompatImageView {

    public AjioAspectRatioImageView(Context context) {
        super(context);
    }

    public AjioAspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AjioAspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Drawable d = getDrawable();

        if (d != null) {
            // keep the drawable's aspect ratio at the measured width
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int intrinsicWidth = d.getIntrinsicWidth();
            // Drawables with no intrinsic size report -1 here, which would give a negative height,
            // so they take the default path.
            if (intrinsicWidth > 0) {
                // Multiplying before dividing keeps integer precision: a width of 1080 with a
                // 400x600 drawable gives 1080*600/400 = 1620. The height spec is ignored.
                int height = width * d.getIntrinsicHeight() / intrinsicWidth;
                setMeasuredDimension(width, height);
            }else{
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
