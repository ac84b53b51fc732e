/*
 * Turns touches on a PhotoView into scale changes. onTouch feeds each event to a pinch detector
 * and a double-tap detector, and both end in setScale. setScale clamps the scale, moves the view's
 * pivot to the gesture point, scales the view and tells the listener. The current scale is kept
 * here and starts at the minimum of 1.
 */
package com.vallelia.ajio.customviews.widgets.photoviewer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * The zoom of a {@link PhotoView}: pinch scales the view between the minimum and the maximum
 * scale around the fingers, a double tap switches between the two, and each change of scale is
 * told to the listener.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    /** Told the new scale each time the photo's scale changes. */
    public interface OnScaleChangeListener {
        /**
         * Called after each applied change with the new scale and the view.
         */
        void updateUi(float scaleFactor, PhotoView photoView);

        default void onScaleChange(float scaleFactor, float focusX, float focusY) {
        }
    }

    public static final float DEFAULT_MIN_SCALE = 1.0f;
    public static final float DEFAULT_MAX_SCALE = 3.0f;

    private final PhotoView photoView;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;
    private float minimumScale = DEFAULT_MIN_SCALE;
    private float maximumScale = DEFAULT_MAX_SCALE;
    private float scale = DEFAULT_MIN_SCALE;
    private OnScaleChangeListener onScaleChangeListener;

    public PhotoViewAttacher(PhotoView photoView) {
        this.photoView = photoView;
        scaleDetector = new ScaleGestureDetector(photoView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Pinch factors multiply: at scale 1.5 a factor of 1.2 asks for 1.8, and
                        // anything past 3 is clamped to 3.
                        setScale(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
        tapDetector = new GestureDetector(photoView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap below the maximum jumps to 3, and one at the maximum goes back to
                // 1.
                setScale(scale < maximumScale ? maximumScale : minimumScale, e.getX(), e.getY());
                return true;
            }
        });
        photoView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= tapDetector.onTouchEvent(event);
        // Claiming ACTION_DOWN even when neither detector used it keeps the later events of the
        // gesture coming here, which the detectors need to see a pinch or a double tap.
        return handled || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /** Scales the photo around (focusX, focusY), kept between the minimum and maximum scale. */
    public void setScale(float newScale, float focusX, float focusY) {
        float bounded = Math.max(minimumScale, Math.min(maximumScale, newScale));
        // Pinching further past a bound clamps to the same value, so nothing is reapplied and the
        // listener is not told again.
        if (bounded == scale) {
            return;
        }
        scale = bounded;
        // The pivot is set before scaling so the zoom centres on the fingers or the tap point
        // rather than the view's default pivot.
        photoView.setPivotX(focusX);
        photoView.setPivotY(focusY);
        photoView.setScaleX(scale);
        photoView.setScaleY(scale);
        if (onScaleChangeListener != null) {
            onScaleChangeListener.updateUi(scale, photoView);
        }
    }

    public float getScale() {
        return scale;
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        onScaleChangeListener = listener;
    }
}
