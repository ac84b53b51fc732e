package payment.ril.com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A payment option's panel: its first child is the header (the option's row), the second the
 * content shown while the option is open. The row's toggle opens and closes it; with expanding
 * disabled it stays closed.
 */
public class PECustomExpandablePanel extends LinearLayout {

    private boolean disableExpand;

    public PECustomExpandablePanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public PECustomExpandablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public PECustomExpandablePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    private View getContentContainer() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getContentContainer();
        if (content != null) {
            content.setVisibility(GONE);
        }
    }

    public void showContentContainer() {
        View content = getContentContainer();
        if (content != null && !disableExpand) {
            content.setVisibility(VISIBLE);
        }
    }

    public void hideContentContainer() {
        View content = getContentContainer();
        if (content != null) {
            content.setVisibility(GONE);
        }
    }

    /** While disabled the content stays hidden; disabling closes an open panel. */
    public void setDisableExpand(boolean disableExpand) {
        this.disableExpand = disableExpand;
        if (disableExpand) {
            hideContentContainer();
        }
    }
}
