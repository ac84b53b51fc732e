package com.vallelia.ajio.utility;

import android.view.MotionEvent;
import android.view.View;

/**
 * Reports at most one swipe direction per touch, judged from the down position to the up position.
 */
public class SwipeDetector implements View.OnTouchListener {

    static final String logTag = "ActivitySwipeDetector";
    /**
     * A swipe must travel more than 100 pixels along an axis; shorter moves report nothing.
     */
    static final int MIN_DISTANCE = 100;
    private float downX, downY, upX, upY;
public interface OnSwipeListener {
     void onLeftToRightSwipe();
     void onRightToLeftSwipe();
     void onTopToBottomSwipe();
     void onBottomToTopSwipe();
    }

    private OnSwipeListener activity;
    /**
     * @param activity The activity must implement the interface
     */
    public SwipeDetector(OnSwipeListener activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean retVal = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                // consume the down event so that the up event is delivered
                retVal = true;
                break;
            }
            case MotionEvent.ACTION_UP: {
                upX = event.getX();
                upY = event.getY();

                // Down minus up: down at x=300 and up at x=150 gives deltaX=150, a right-to-left
                // swipe.
                float deltaX = downX - upX;
                float deltaY = downY - upY;

                // left or right swipe
                if (Math.abs(deltaX) > MIN_DISTANCE) {
                    // left to right swipe
                    if (deltaX < 0) {
                        // The break leaves the switch, so when both axes pass the threshold only
                        // the horizontal swipe is reported.
                        this.activity.onLeftToRightSwipe();retVal = true;break;
                    }
                    // right to left swipe
                    if (deltaX > 0) {
                        this.activity.onRightToLeftSwipe();retVal = true;break;
                    }
                }

                // top or down swipe
                if (Math.abs(deltaY) > MIN_DISTANCE) {
                    // top to bottom swipe
                    if (deltaY < 0) {
                        this.activity.onTopToBottomSwipe();retVal = true;break;
                    }
                    // bottom to top swipe
                    if (deltaY > 0) {
                        this.activity.onBottomToTopSwipe();retVal = true;break;
                    }
                }
                break;
            }
        }
        // Move events and short up events return false and go on to the view.
        return retVal;
    }
}
