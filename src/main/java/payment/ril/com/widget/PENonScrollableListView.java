package payment.ril.com.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * ListView that measures every row to its full content height instead of scrolling within a
 * bounded height.
 */
public class PENonScrollableListView extends ListView {

    public PENonScrollableListView(Context context)
    {
        super(context);
    }

    public PENonScrollableListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PENonScrollableListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PENonScrollableListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Calculate entire height by providing a very large height hint.
        // But do not use the highest 2 bits of this integer; those are
        // reserved for the MeasureSpec mode (see 'makeMeasureSpec' for more info)

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Writes the measured height back into the layout params so the parent lays out the whole
        // list; this assumes layout params are already set.
        params.height = getMeasuredHeight();
    }
}
