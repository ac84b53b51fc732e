/*
 * A WebView that sizes itself on its own, ignoring what its parent allows. Each axis is given
 * either in dp or as a percentage of the screen. Scroll bars, fading edges and overscroll are
 * turned off and the background is transparent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;

public final class FixedSizeWebView extends WebView {
    /**
     * Zero means this axis uses heightPercent instead.
     */
    public final int heightDp;
    public final int heightPercent;
    public final Point size;
    /**
     * Zero means this axis uses widthPercent instead.
     */
    public final int widthDp;
    public final int widthPercent;

    public FixedSizeWebView(Context context, int widthDp, int heightDp, int widthPercent, int heightPercent) {
        super(context);
        Point point = new Point();
        this.size = point;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        setVerticalFadingEdgeEnabled(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setBackgroundColor(Color.TRANSPARENT);
        // Every instance gets this same fixed view id.
        setId(188293);
    }

    /** A size given in dp wins; otherwise the percentage of the screen is used. */
    public final void updateSize() {
        if (this.widthDp != 0) {
            // For example, 100 dp at density 2.0 gives 200 px, truncated.
            this.size.x = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.widthDp, getResources().getDisplayMetrics());
        } else {
            // For example, with a screen 1080 px wide and widthPercent 50, the width is 1080 * 50
            // / 100 = 540 px.
            this.size.x = (int) (getResources().getDisplayMetrics().widthPixels * this.widthPercent / 100.0f);
        }
        if (this.heightDp != 0) {
            this.size.y = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.heightDp, getResources().getDisplayMetrics());
        } else {
            this.size.y = (int) (getResources().getDisplayMetrics().heightPixels * this.heightPercent / 100.0f);
        }
    }

    @Override // android.webkit.WebView, android.webkit.AbsoluteLayout, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measurement runs first and is then replaced, so the measure specs have no
        // effect on the final size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateSize();
        Point point = this.size;
        setMeasuredDimension(point.x, point.y);
    }

    @Override // android.webkit.WebView, android.view.View
    public final boolean performClick() {
        // Overridden only to pass through to the superclass.
        return super.performClick();
    }
}
