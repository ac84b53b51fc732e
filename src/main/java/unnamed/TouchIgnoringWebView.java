/*
 * A WebView that still passes touches and clicks to its own handling but always reports them as
 * not handled.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class TouchIgnoringWebView extends WebView {
    public TouchIgnoringWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.webkit.WebView, android.webkit.AbsoluteLayout, android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        // Returning false tells the caller the event was not consumed, even though the WebView has
        // already processed it.
        return false;
    }

    @Override // android.webkit.WebView, android.view.View
    public final boolean performClick() {
        super.performClick();
        // The click runs normally but is reported as not handled.
        return false;
    }
}
