package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

/**
 * A text view that tells its listener, after each layout, whether its text is cut short (ends in an
 * ellipsis), so that a "read more" can be shown only when there is more to read.
 */
public class AjioEllipsisTextView extends AjioTextView {

    public interface EllipsisListener {
        void ellipsisStateChanged(boolean ellipses);
    }

    private EllipsisListener ellipsesListener;

    public AjioEllipsisTextView(Context context) {
        super(context);
    }

    public AjioEllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AjioEllipsisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEllipsesListener(EllipsisListener listener) {
        ellipsesListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (ellipsesListener != null) {
            ellipsesListener.ellipsisStateChanged(isEllipsized());
        }
    }

    private boolean isEllipsized() {
        Layout layout = getLayout();
        if (layout == null) {
            return false;
        }
        int lines = layout.getLineCount();
        return lines > 0 && (layout.getEllipsisCount(lines - 1) > 0 || lines > getMaxLines());
    }
}
