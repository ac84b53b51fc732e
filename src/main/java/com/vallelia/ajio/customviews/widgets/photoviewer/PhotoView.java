/*
 * An image view whose zoom is handled by a PhotoViewAttacher made in the constructor. The getters
 * and the listener setter pass straight through to it, so the attacher holds all the scale state.
 */
package com.vallelia.ajio.customviews.widgets.photoviewer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view the user can zoom by pinching or double tapping (see {@link PhotoViewAttacher}). */
public class PhotoView extends AppCompatImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The attacher sets itself as this view's touch listener, so a later setOnTouchListener on
        // the view would replace it and stop the zoom.
        attacher = new PhotoViewAttacher(this);
    }

    public float getMinimumScale() {
        return attacher.getMinimumScale();
    }

    public float getMaximumScale() {
        return attacher.getMaximumScale();
    }

    public float getScale() {
        return attacher.getScale();
    }

    public void setOnScaleChangeListener(PhotoViewAttacher.OnScaleChangeListener listener) {
        attacher.setOnScaleChangeListener(listener);
    }
}
