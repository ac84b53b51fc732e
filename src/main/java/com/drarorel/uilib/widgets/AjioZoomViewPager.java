/*
 * ViewPager whose swiping can be locked. When locked, both onInterceptTouchEvent and onTouchEvent
 * return false, so events pass through unhandled. IllegalArgumentException thrown by ViewPager
 * touch handling is caught and treated as not handled.
 */
package com.drarorel.uilib.widgets;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class AjioZoomViewPager extends ViewPager {

	/**
	 * Starts unlocked. It is read on every touch event, so changes take effect on the next event.
	 */
	private boolean isLocked = false;

	public AjioZoomViewPager(Context context) {
		super(context);
	}

	public AjioZoomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isLocked() {
		return isLocked;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = false;
		if(!isLocked) {
			try {
				intercept = super.onInterceptTouchEvent(ev);
			}catch(IllegalArgumentException e) {
				Log.getStackTraceString(e);
			}
		}
		return intercept;
	}

	// Swiping is disabled while locked
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean eaten = false;
		try {
			if(!isLocked) {
				eaten= super.onTouchEvent(ev);
			}
		}catch(IllegalArgumentException e) {
		}
		return eaten;
	}

	public void setLocked(boolean isLocked) {
		this.isLocked = isLocked;
	}

	/**
	 * Flips the current state; calling it twice restores the original state.
	 */
	public void toggleLock() {
		isLocked = !isLocked;
	}	
	
}
