/*
 * An EditText that turns a release near its right edge into a callback, used with a trailing icon
 * it can show and hide. Every constructor runs init, which reads the icon size and registers the
 * view as its own touch listener. onTouch compares the release point with the icon area and calls
 * the registered DrawableClickListener. By default this happens only while the field has text;
 * allowEmptyTextListening lifts that condition. showDrawable falls back to a close icon when no
 * drawable was set.
 */
package ai.welraro.android.sdk.widget;

import ai.welraro.android.sdk.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.core.content.ContextCompat;

@Keep
public class DrawableClickableEditText extends AppCompatEditText implements View.OnTouchListener {

    public DrawableClickListener listener;
    public Drawable drawable;
    public int iconSize;
    /**
     * Starts false, so an empty field ignores icon taps until allowEmptyTextListening is called.
     */
    public boolean shouldListenIfEmpty = false;

    public DrawableClickableEditText(Context context) {
        this(context, null);
    }

    public DrawableClickableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawableClickableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The same size defines both the drawn icon bounds and the touch region checked in
        // onTouch.
        iconSize = getResources().getDimensionPixelSize(R.dimen.small_icon_size);
        setOnTouchListener(this);
    }

    public void allowEmptyTextListening() {
        shouldListenIfEmpty = true;
    }

    public void hideDrawable() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Text is read at release time, so an empty field fails this unless empty listening
            // was allowed.
            boolean listen = shouldListenIfEmpty || !TextUtils.isEmpty(getText());
            // A touch released over the trailing icon area counts as a drawable click
            if (event.getX() >= (v.getWidth() - v.getPaddingRight() - iconSize) && listen) {
                // With width 500, paddingRight 20 and iconSize 48, any release at x of 432 or more
                // fires. The listener must be registered first, or this throws.
                listener.onDrawableClicked();
                return true;
            }
        }
        // Returning false leaves the event to the EditText, so cursor placement and focus still
        // work.
        return false;
    }

    public void registerForDrawableClick(DrawableClickListener listener) {
        this.listener = listener;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void showDrawable() {
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_close);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to the
        // icon size.
        drawable.setBounds(0, 0, iconSize, iconSize);
        setCompoundDrawables(null, null, drawable, null);
    }

    public interface DrawableClickListener {
        void onDrawableClicked();
    }
}
