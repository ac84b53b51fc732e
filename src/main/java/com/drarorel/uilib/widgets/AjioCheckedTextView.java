/*
 * Text view that implements Checkable and draws a check-mark drawable to the left or right of its
 * text. A change of checked state runs through refreshDrawableState, which makes
 * onCreateDrawableState add state_checked. drawableStateChanged then pushes that state to the mark
 * and invalidates, and onDraw places the mark by vertical gravity and side. The padding on the
 * mark's side is widened by the mark width plus mDrawablePadding. mBasePaddingRight holds the
 * caller's unwidened padding for that side, left or right, and setCheckMarkDrawable and setPadding
 * keep both values in step.
 */
package com.drarorel.uilib.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewDebug;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;

import com.drarorel.uilib.R;

public class AjioCheckedTextView extends AjioTextView implements Checkable {

    /**
     * Values of the position attribute, read into mPosition; any other value draws no mark and
     * leaves padding unchanged.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private boolean mChecked;
    /**
     * Last resource id passed in; 0 means none, which lets a repeated call with the same id return
     * early.
     */
    private int mCheckMarkResource;
    private Drawable mCheckMarkDrawable;
    /**
     * Unwidened padding on the mark's side, which also serves as the mark's offset from that edge
     * in onDraw.
     */
    private int mBasePaddingRight;
    private int mCheckMarkWidth;
    private int mPosition;
    private int mDrawablePadding;

    public AjioCheckedTextView(Context context) {
        this(context, null);
    }

    public AjioCheckedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Position and drawable padding are read before the mark is set, because setCheckMarkDrawable
     * uses both to widen the padding.
     */
    public AjioCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AjioCheckedTextView, defStyle, 0);

        mPosition = a.getInteger(R.styleable.AjioCheckedTextView_position, LEFT);
        mDrawablePadding = a.getDimensionPixelSize(R.styleable.AjioCheckedTextView_drawablePadding, 0);

        Drawable d = a.getDrawable(R.styleable.AjioCheckedTextView_checkMark);
        if (d != null) {
            setCheckMarkDrawable(d);
        }

        // mChecked starts false and setChecked acts only on a change, so a false attribute leaves
        // the state untouched.
        setChecked(a.getBoolean(R.styleable.AjioCheckedTextView_checked, false));

        a.recycle();
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // The checked flag is set on the event only when the superclass reported nothing
        // populated.
        boolean populated = super.dispatchPopulateAccessibilityEvent(event);

        if (!populated) {
            event.setChecked(mChecked);
        }

        return populated;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (mCheckMarkDrawable != null) {
            int[] myDrawableState = getDrawableState();

            // Set the state of the Drawable
            mCheckMarkDrawable.setState(myDrawableState);

            // Redraws so that onDraw paints the mark in its new state.
            invalidate();
        }
    }

    @Override
    @ViewDebug.ExportedProperty
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so that state_checked can be merged in without overflowing the
        // array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final Drawable checkMarkDrawable = mCheckMarkDrawable;
        if (checkMarkDrawable != null) {
            // Top or any other vertical gravity leaves y at 0; for example a 100px view with a
            // 40px mark centered vertically gives y = 30.
            final int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            final int height = checkMarkDrawable.getIntrinsicHeight();

            int y = 0;

            switch (verticalGravity) {
                case Gravity.BOTTOM:
                    y = getHeight() - height;
                    break;
                case Gravity.CENTER_VERTICAL:
                    y = (getHeight() - height) / 2;
                    break;
            }

            switch (mPosition) {
                case LEFT:
                    // A left mark starts at x = mBasePaddingRight; a right mark ends that far from
                    // the right edge, so width 200, mark 24 and base 8 give bounds 168 to 192.
                    checkMarkDrawable.setBounds(mBasePaddingRight, y, mBasePaddingRight + mCheckMarkWidth, y + height);
                    checkMarkDrawable.draw(canvas);
                    break;
                case RIGHT:
                    final int width = getWidth();
                    checkMarkDrawable.setBounds(width - mCheckMarkWidth - mBasePaddingRight, y, width - mBasePaddingRight, y + height);
                    checkMarkDrawable.draw(canvas);
                    break;
            }
        }
    }

    public void setCheckMarkDrawable(int resid) {
        // Resetting the same non-zero id is a no-op, while 0 always clears the mark.
        if (resid != 0 && resid == mCheckMarkResource) {
            return;
        }

        mCheckMarkResource = resid;

        Drawable d = null;
        if (mCheckMarkResource != 0) {
            d = getResources().getDrawable(mCheckMarkResource);
        }
        setCheckMarkDrawable(d);
    }

    public void setCheckMarkDrawable(Drawable d) {
        // Detaching the old mark restores its side to the base padding first, so replacing marks
        // never stacks widths: left padding 8, mark 24 and gap 4 give 36, then 8, then 36 again
        // for an equal new mark.
        if (mCheckMarkDrawable != null) {
            mCheckMarkDrawable.setCallback(null);
            unscheduleDrawable(mCheckMarkDrawable);
            if (mPosition == LEFT) {
                super.setPadding(mBasePaddingRight, getPaddingTop(), getPaddingRight(), getPaddingBottom());
            } else if (mPosition == RIGHT) {
                super.setPadding(getPaddingLeft(), getPaddingTop(), mBasePaddingRight, getPaddingBottom());
            }
        }

        if (d != null) {
            d.setCallback(this);
            d.setVisible(getVisibility() == VISIBLE, false);
            d.setState(CHECKED_STATE_SET);
            // Keeps the view at least as tall as the mark.
            setMinHeight(d.getIntrinsicHeight());

            mCheckMarkWidth = d.getIntrinsicWidth();

            switch (mPosition) {
                case LEFT:
                    // super.setPadding is called directly because the override would add the mark
                    // width a second time while the old mark field is still set.
                    mBasePaddingRight = getPaddingLeft();
                    super.setPadding(getPaddingLeft() + mCheckMarkWidth + mDrawablePadding, getPaddingTop(), getPaddingRight(), getPaddingBottom());

                    break;
                case RIGHT:
                    mBasePaddingRight = getPaddingRight();
                    super.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + mCheckMarkWidth + mDrawablePadding, getPaddingBottom());

                    break;
            }

            d.setState(getDrawableState());
        }

        mCheckMarkDrawable = d;

        // Padding and minimum height may have changed, so layout is requested even when the mark
        // is only cleared.
        requestLayout();
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value skips the drawable-state refresh.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // While a mark is set, mBasePaddingRight takes the passed value for the mark's side, which
        // is padded by that value plus mark width plus mDrawablePadding.
        if (mCheckMarkDrawable != null) {
            switch (mPosition) {
                case LEFT:
                    mBasePaddingRight = left;
                    super.setPadding(left + mCheckMarkWidth + mDrawablePadding, top, right, bottom);
                    break;
                case RIGHT:
                    mBasePaddingRight = right;
                    super.setPadding(left, top, right + mCheckMarkWidth + mDrawablePadding, bottom);
                    break;
            }
        } else {
            // Without a mark, padding passes straight through and mBasePaddingRight is left as it
            // was.
            super.setPadding(left, top, right, bottom);
        }
    }

    @Override
    public void toggle() {
        // Goes through setChecked so that the drawable state and the mark are refreshed.
        setChecked(!mChecked);
    }
}
