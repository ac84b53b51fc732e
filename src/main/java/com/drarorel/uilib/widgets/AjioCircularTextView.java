/*
 * A TextView drawn as a circle behind its text. initField reads the background and font colors
 * from the ajioCircularStylable attributes, falling back to white and black. On every pass, draw
 * paints the circle first and then lets TextView draw the text on top.
 */
package com.drarorel.uilib.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.drarorel.uilib.R;
import com.drarorel.uilib.widgets.commonimpl.CustomTextViewImpl;
import com.drarorel.uilib.widgets.managers.MainWidgetManager;

public class AjioCircularTextView extends TextView implements CustomTextViewImpl {
    private int backGroundColor;
    private int fontColor;
    private float strokeWidth;

    public AjioCircularTextView(Context context) {
        super(context);
        initField(context, null);
    }

    public AjioCircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initField(context, attrs);
    }

    public AjioCircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initField(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint mFillPaint = new Paint();
        mFillPaint.setColor(backGroundColor);
        mFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint mStrokePaint = new Paint();
        mStrokePaint.setColor(backGroundColor);
        mStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        int height = this.getHeight();
        int width = this.getWidth();

        // The diameter is the larger side, so an 80x60 view gets diameter 80 and radius 40,
        // centered at (40, 40).
        int diameter = (height > width ? height : width);

        float radius = (float)diameter / 2;

        // A non-square view asks TextView for an exact square size, which requests a new layout
        // while this pass goes on drawing with the computed diameter.
        if (height != diameter || width != diameter) {
            this.setHeight(diameter);
            this.setWidth(diameter);
        }

        // Both circles use backGroundColor, the inner one shrunk by strokeWidth. The center uses
        // integer division, so an odd diameter such as 81 centers at 40 while the radius is 40.5.
        canvas.drawCircle((diameter / 2), (diameter / 2), (radius), mStrokePaint);
        canvas.drawCircle((diameter / 2), (diameter / 2), (radius - strokeWidth), mFillPaint);

        // The text is drawn last, so it sits above both circles.
        super.draw(canvas);
    }

    @Override
    public void initField(Context context, AttributeSet attrs) {
        // Colors come from the theme with no default style; they are read before recycle, since
        // the TypedArray must not be used afterwards.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ajioCircularStylable, 0, 0);
        int defaultFontColor = MainWidgetManager.getInstance().getFontsManager().getColor(getContext(),
                android.R.color.black);
        int defaultBackgroundColor = MainWidgetManager.getInstance().getFontsManager().getColor(getContext(),
                android.R.color.white);

        backGroundColor = attributes.getColor(R.styleable.ajioCircularStylable_totalBackground,
                defaultBackgroundColor);
        fontColor = attributes.getColor(R.styleable.ajioCircularStylable_fontColor, defaultFontColor);
        attributes.recycle();
        this.setTextColor(fontColor);
    }

    @Override
    public void setCustomTypeface(TextView textView, Typeface typeface) {

    }
}
