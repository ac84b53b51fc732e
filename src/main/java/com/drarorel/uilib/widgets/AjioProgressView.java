/*
 * Shows a full-size overlay over a semi-transparent black background, with show and dismiss calls
 * counted so that overlapping tasks can share one overlay.
 */
package com.drarorel.uilib.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.drarorel.uilib.R;

public class AjioProgressView extends FrameLayout {
    /**
     * Number of show calls not yet matched by a disimis call.
     */
    private int ref = 0;

    /**
     * Unlike the two constructors with attributes, this one inflates no layout and sets no
     * background.
     */
    public AjioProgressView(Context context) {
        super(context);
    }

    public AjioProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.progress_view_layout, this);
        setBackgroundColor(getResources().getColor(R.color.semi_trans_black));
    }

    public AjioProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.progress_view_layout, this);
        setBackgroundColor(getResources().getColor(R.color.semi_trans_black));
    }

    /**
     * Hides only when the count reaches zero. Example: show, show, disimis leaves ref at 1 and the
     * overlay visible, and the next disimis hides it. At zero it hides without letting the count
     * go negative.
     */
    public void disimis() {
        if(ref==0){
            this.setVisibility(View.GONE);
        } else if( --ref==0 ){
            this.setVisibility(View.GONE);
        }
    }

    /**
     * Each call adds one to the count, so it needs one matching disimis call.
     */
    public void show() {
        this.setVisibility(View.VISIBLE);
        ref ++;
    }
}
