/*
 * A ContentFrameLayout that lets the delegate handle each key event before normal dispatch. It
 * calls the delegate's k with t(0) and consumes the gesture when a touch begins outside its
 * bounds. Background resources are resolved through AppCompatResources.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ContentFrameLayout;

public final class DelegateContentFrameLayout extends ContentFrameLayout {
    public final androidx.appcompat.app.d_2 delegate;

    @Override
    public final void setBackgroundResource(int i) {
        // Loading through AppCompatResources lets theme-aware and vector drawables resolve before
        // they are set as the background.
        setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), i));
    }

    public DelegateContentFrameLayout(androidx.appcompat.app.d_2 delegate, ContextThemeWrapper context) {
        super(context);
        this.delegate = delegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // super.dispatchKeyEvent runs only when delegate.m returns false. The event counts as
        // handled if either call returns true.
        if (this.delegate.m(keyEvent) || super.dispatchKeyEvent(keyEvent)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN, so only the first touch of a gesture is tested.
        if (motionEvent.getAction() == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A touch down outside the view's bounds (with a 5px margin) closes the panel
            if ((x >= -5 && y >= -5 && x <= getWidth() + 5 && y <= getHeight() + 5 ? null : true) != null) {
                androidx.appcompat.app.d_2 delegate = this.delegate;
                delegate.k(delegate.t(0), true);
                // Returning true intercepts the gesture, so child views do not receive it.
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }
}
