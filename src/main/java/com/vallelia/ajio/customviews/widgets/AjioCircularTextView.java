/*
 * Renders text over a filled circle. Initialization reads a fill color and a text color from
 * styled attributes. Each draw pass squares the view to its larger side, paints the circle, then
 * lets the text view draw its text on top.
 */
package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.commonimpl.CustomTextViewImpl;
import com.drarorel.uilib.widgets.managers.MainWidgetManager;

public class AjioCircularTextView extends AppCompatTextView  implements CustomTextViewImpl {

    /**
     * Fill color of the circle, read once in initField from totalBackground, with white as the
     * default.
     */
    private int backGroundColor;
    public AjioCircularTextView(Context context) {
        super(context);
        initField(context, null);
    }

    public AjioCircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initField(context, attrs);
    }

    public AjioCircularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initField(context, attrs);
    }
    @Override
    public void draw(Canvas canvas)
    {
        Paint myPaint = new Paint();
        myPaint.setColor(backGroundColor);
        myPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint backLinePaint = new Paint();
        backLinePaint.setColor(backGroundColor);
        backLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        int setHeight;
        int setWidth;
        int height = this.getHeight();
        int width = this.getWidth();
        float radius;
        // The larger side becomes the diameter: a 40x30 view gives radius 20 and a 40x40 target,
        // with the circle centred at (20, 20).
        if(height > width) {
            radius = height / 2F;
            setHeight = height;
            setWidth = height;
        } else {
            radius = width / 2F;
            setHeight = width;
            setWidth = width;
        }

        // TextView's setHeight and setWidth fix the view's size and request a new layout, so they
        // are called from inside draw only while the view is not yet square.
        if (height != setHeight || width != setWidth) {
            setHeight(setHeight);
            setWidth(setWidth);
        }


        // Both centre coordinates use setWidth, which works because the target is square.
        int circularContainerCenterX = setWidth/2;
        int circularContainerCenterY = setWidth/2;
        canvas.drawCircle(circularContainerCenterX,circularContainerCenterY, radius, backLinePaint);
        canvas.drawCircle(circularContainerCenterX,circularContainerCenterY, radius, myPaint);

        // The circle is drawn before super.draw so the text lands on top of it.
        super.draw(canvas);
    }

    @Override
    public void initField(Context context, AttributeSet attrs){
        TypedArray attr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ajioCircularStylable, 0, 0);

        int blackColor = MainWidgetManager.getInstance().getFontsManager().getColor(getContext(), android.R.color.black);
        int whiteColor = MainWidgetManager.getInstance().getFontsManager().getColor(getContext(), android.R.color.white);

        // Missing attributes fall back to white fill and black text; the fontColor value read next
        // becomes the text color.
        backGroundColor = attr.getColor(R.styleable.ajioCircularStylable_totalBackground, whiteColor);
        int fontSize = attr.getColor(R.styleable.ajioCircularStylable_fontColor, blackColor);
        // Recycled only after both reads, since values cannot be taken from a recycled TypedArray.
        attr.recycle();
         setTextColor(fontSize);

    }
}
