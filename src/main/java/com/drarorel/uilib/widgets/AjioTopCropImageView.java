/*
 * ImageView that scales its drawable to the view's width, anchored at the top-left corner. It uses
 * the MATRIX scale type and rebuilds the image matrix whenever the frame or the layout changes.
 */
package com.drarorel.uilib.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AjioTopCropImageView extends ImageView {

    public AjioTopCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public AjioTopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);

    }

    public AjioTopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Scale is view width divided by drawable width, applied to both axes around the origin. For
     * example, a 1080 px view and a 540 px drawable give a scale of 2. The height keeps its aspect
     * ratio, and anything below the view's bottom edge is cropped. With no drawable, the divisor
     * falls back to 1.
     */
    private void computMatrix() {
        Matrix matrix = getImageMatrix();
        float scale;
        float viewWidth = getWidth();//view's Width
        float drawableWidth = (getDrawable() != null) ? getDrawable().getIntrinsicWidth() : 1;
        scale = viewWidth / drawableWidth;
        matrix.setScale(scale, scale, 0, 0);
        this.setImageMatrix(matrix);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        computMatrix();

    }

    /**
     * Runs before super.setFrame, so getWidth still reports the old size here. The call in
     * onLayout recomputes with the new size.
     */
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        computMatrix();
        return super.setFrame(l, t, r, b);
    }
}
