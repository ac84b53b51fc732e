/*
 * Shows an image scaled to cover the view's padded area and cropped from the top, so the bottom of
 * the image stays in view. The constructors switch the view to matrix scaling. setFrame rebuilds
 * the image matrix each time the view's bounds are assigned, then lets ImageView apply those
 * bounds.
 */
package com.drarorel.uilib.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AjioBottomCropImageView extends ImageView {
    public AjioBottomCropImageView(Context context) {
        super(context);
        setup();
    }

    public AjioBottomCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public AjioBottomCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        setScaleType(ScaleType.MATRIX);
    }

    /** Scales the image to fill the view and keeps its bottom part visible. */
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        Matrix matrix = getImageMatrix();
        float scaleFactor;
        int croppingWidth = r - l - getPaddingLeft() - getPaddingRight();
        int croppingHeight = b - t - getPaddingTop() - getPaddingBottom();
        // Before an image is set there is nothing to crop; setting one lays the view out again.
        if (getDrawable() == null) {
            return super.setFrame(l, t, r, b);
        }
        int imageWidth = getDrawable().getIntrinsicWidth();
        int imageHeight = getDrawable().getIntrinsicHeight();
        // Comparing cross-multiplied sizes compares aspect ratios without dividing. Example: a
        // 100x300 image in a 100x100 area gives 10000 against 30000, so the width decides and the
        // scale is 1.0. The source rectangle then starts at 300 - 100 = 200, so the image's bottom
        // 100 pixels fill the view.
        if (imageWidth * croppingHeight > imageHeight * croppingWidth) {
            scaleFactor = croppingHeight / (float) imageHeight;
        } else {
            scaleFactor = croppingWidth / (float) imageWidth;
        }
        RectF src = new RectF(0, imageHeight - croppingHeight / scaleFactor, imageWidth, imageHeight);
        RectF dst = new RectF(0, 0, croppingWidth, croppingHeight);
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
        setImageMatrix(matrix);
        return super.setFrame(l, t, r, b);
    }
}
