/*
 * Activity base that routes every touch event through a GestureDetector built in onCreate with a
 * SwipeGestureListener. A gesture the detector consumes is not dispatched to the views; otherwise
 * normal dispatch continues.
 */
package com.vallelia.ajio.videoPlayer.ui;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.SwipeGestureListener;

public abstract class SwipeDismissBaseActivity extends AppCompatActivity {

    public GestureDetector gestureDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gestureDetector = new GestureDetector(new SwipeGestureListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The null check covers touches that arrive before onCreate has built the detector.
        if (gestureDetector != null && gestureDetector.onTouchEvent(ev))
            return true;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
