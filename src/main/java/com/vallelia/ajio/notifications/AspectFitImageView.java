/*
 * Image view that sizes itself from its drawable: when one measured dimension is zero, it derives
 * that dimension from the other using the drawable's intrinsic aspect ratio.
 */
package com.vallelia.ajio.notifications;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class AspectFitImageView extends AppCompatImageView {

    public AspectFitImageView(Context context) {
        super(context);
    }

    public AspectFitImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectFitImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Drawable d = getDrawable();

            // Without a drawable the view takes no space.
            if (d == null)
                setMeasuredDimension(0, 0);
            else {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = MeasureSpec.getSize(heightMeasureSpec);

                // For a 200x100 drawable with width 400 and height 0, the height becomes 400 * 100
                // / 200 = 200. Two nonzero sizes are used as given, and both zero gives 0x0.
                if (height == 0 && width == 0)
                    setMeasuredDimension(width, height);
                else if (height == 0)
                    setMeasuredDimension(width, width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
                else if (width == 0)
                    setMeasuredDimension(height * d.getIntrinsicWidth() / d.getIntrinsicHeight(), height);
                else
                    setMeasuredDimension(width, height);
            }
        } catch (Exception e) {
            // Any failure, such as integer division by a zero intrinsic size, falls back to
            // standard ImageView measuring.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
