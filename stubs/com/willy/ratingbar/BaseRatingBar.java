// Stand-in for BaseRatingBar of the Simple Rating Bar library (com.willy.ratingbar), which the registry does
// not serve: a row of star views that keeps its rating, draws each star filled or empty, takes taps as
// ratings in whole steps and tells its listener of every change.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int numStars = 5;
    private int starPadding;
    private float stepSize = 1f;
    private float minimumStars;
    private float rating;
    private boolean isIndicator;
    private boolean clearRatingEnabled = true;
    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setClickable(true); // the library's srb_clickable, true unless the layout says otherwise
        // the library's own stars where the caller gives none
        emptyDrawable = context.getDrawable(android.R.drawable.star_big_off);
        filledDrawable = context.getDrawable(android.R.drawable.star_big_on);
        initStars();
    }

    private void initStars() {
        removeAllViews();
        for (int i = 1; i <= numStars; i++) {
            final int star = i;
            ImageView view = new ImageView(getContext());
            view.setPadding(starPadding, starPadding, starPadding, starPadding);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isIndicator || !isClickable()) return;
                    if (clearRatingEnabled && rating == star) {
                        setRating(minimumStars, true);
                    } else {
                        setRating(star, true);
                    }
                }
            });
            addView(view);
        }
        fillStars();
    }

    private void fillStars() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageView) {
                ((ImageView) child).setImageDrawable(i < rating ? filledDrawable : emptyDrawable);
            }
        }
    }

    public void setNumStars(int numStars) {
        if (numStars <= 0) return;
        this.numStars = numStars;
        initStars();
    }

    public void setStarPadding(int starPadding) {
        if (starPadding < 0) return;
        this.starPadding = starPadding;
        initStars();
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        if (value > numStars) value = numStars;
        if (value < minimumStars) value = minimumStars;
        if (stepSize > 0) value = Math.round(value / stepSize) * stepSize;
        if (rating == value) return;
        rating = value;
        fillStars();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    public float getRating() {
        return rating;
    }

    public void setMinimumStars(float minimumStars) {
        this.minimumStars = minimumStars;
        if (rating < minimumStars) setRating(minimumStars);
    }

    public void setIsIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
    }

    public void setClearRatingEnabled(boolean enabled) {
        clearRatingEnabled = enabled;
    }

    public void setEmptyDrawableRes(int res) {
        setEmptyDrawable(getContext().getDrawable(res));
    }

    public void setFilledDrawableRes(int res) {
        setFilledDrawable(getContext().getDrawable(res));
    }

    public void setEmptyDrawable(Drawable drawable) {
        emptyDrawable = drawable;
        fillStars();
    }

    public void setFilledDrawable(Drawable drawable) {
        filledDrawable = drawable;
        fillStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
