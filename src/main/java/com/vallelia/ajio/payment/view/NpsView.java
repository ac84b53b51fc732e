/*
 * Shows a scrollable 0 to 10 score picker. It inflates one of two layouts based on the luxe flag,
 * then wires eleven rating cells to the touch handler. Each touch or forced score updates
 * selectedRating and reports it to the optional listener. It then animates every cell's
 * background: cells up to the score get a color band, and the rest get the empty background. Text
 * from either comment field is kept trimmed in comments, and the listener is dropped on detach.
 */
package com.vallelia.ajio.payment.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.utility.ExtensionsKt;
import com.vallelia.ajio.utility.LuxeUtil;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;

import unnamed.TaskRunnable;

public class NpsView extends NestedScrollView implements View.OnTouchListener, TextWatcher, View.OnClickListener {

    /**
     * The order matters: index i here becomes index i in ratingViews, and updateRatingImages uses
     * a score as that index.
     */
    public final int[] ratingLayoutIds = new int[]{R.id.rating_layout_0, R.id.rating_layout_1, R.id.rating_layout_2, R.id.rating_layout_3, R.id.rating_layout_4, R.id.rating_layout_5, R.id.rating_layout_6, R.id.rating_layout_7, R.id.rating_layout_8, R.id.rating_layout_9, R.id.rating_layout_10};

    public AjioEditText commentsEditText;
    public LinearLayout commentsLayout;
    public String comments = "";
    public final ArrayList<View> ratingViews = new ArrayList();
    /**
     * A value of -1 means no score is chosen. updateRatingImages then skips the colored loop and
     * resets all eleven cells to the empty background.
     */
    public int selectedRating = -1;
    public static final int DEFAULT_RATING = 0;
    public OnRatingClickListener ratingClickListener;

    public TextInputLayout commentsInputLayout;

    public NpsView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public NpsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NpsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Runs from every constructor, so the view is fully wired whichever constructor the framework
     * or caller uses.
     */
    public final void initViews(Context context) {
        View mainView;

        // Both layouts must contain every rating cell id, the comments layout and
        // et_shoppingrating_comments, because those lookups are used without null checks.
        if (LuxeUtil.isAfterCartLuxEnabled())
            mainView = LayoutInflater.from(context).inflate(R.layout.order_shopping_rating_luxe, this, true);
        else
            mainView = LayoutInflater.from(context).inflate(R.layout.order_shopping_rating_revamp, this, true);
        // Clearing first keeps the list at exactly eleven cells in id order, so list index equals
        // score.
        ratingViews.clear();
        for (int layoutId : ratingLayoutIds) {
            View ratingView = mainView.findViewById(layoutId);
            ratingView.setOnTouchListener(this);
            ratingViews.add(ratingView);
        }
        commentsLayout = mainView.findViewById(R.id.shoppingrating_comments_layout);
        // The comments section starts hidden and is shown only by forceNpsRating.
        commentsLayout.setVisibility(View.GONE);
        commentsEditText = mainView.findViewById(R.id.et_shoppingrating_comments);
        commentsEditText.addTextChangedListener(this);
        View layoutLikeRating = mainView.findViewById(R.id.layout_like_rating);
        // layout_like_rating and tilComments are optional, so each is null-checked before use.
        if (layoutLikeRating != null) {
            layoutLikeRating.setVisibility(VISIBLE);
        }
        commentsInputLayout = mainView.findViewById(R.id.tilComments);
        if (commentsInputLayout != null) {
            AjioEditText editText = mainView.findViewById(R.id.etComments);
            if (editText != null) {
                editText.addTextChangedListener(this);
            }
            ExtensionsKt.removeUnderline(editText);
        }
    }

    /**
     * Sets the score from code rather than from a touch, and still notifies the listener through
     * updateRatingImages. It then shows the tilComments input in place of the plain edit text, so
     * the inflated layout must contain tilComments.
     */
    public void forceNpsRating(int rating_val) {
        selectedRating = rating_val;
        updateRatingImages();
        commentsEditText.setVisibility(View.GONE);
        commentsInputLayout.setVisibility(View.VISIBLE);
        commentsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Notifies the listener first, then restyles cells. Together the two loops cover every index
     * from 0 to 10 once for any score from -1 to 10. For example, with score 8, cells 0 to 6 turn
     * red, 7 and 8 turn yellow, and 9 and 10 get the empty background.
     */
    public final void updateRatingImages() {
        if (ratingClickListener != null) {
            ratingClickListener.OnRatingSelected(selectedRating);
        }

        for (int i = 0; i <= selectedRating; i++) {
            // color each rating up to the selected one by its score band
            Drawable drawableOld;
            Drawable drawableNew;
            switch (i) {
                case 9:
                case 10:
                    drawableNew = UiUtils.getDrawable(R.drawable.nps_imv_green_revamp);
                    drawableOld = ratingViews.get(i).findViewById(R.id.imv_rating).getBackground();
                    // The change is posted, not applied directly, so it runs on the view's message
                    // queue after the current touch event finishes.
                    post(new TaskRunnable(drawableOld, drawableNew, 10, ratingViews.get(i).findViewById(R.id.imv_rating)));

                    break;

                case 7:
                case 8:
                    drawableNew = UiUtils.getDrawable(R.drawable.nps_imv_yellow_revamp);
                    drawableOld = ratingViews.get(i).findViewById(R.id.imv_rating).getBackground();
                    post(new TaskRunnable(drawableOld, drawableNew, 10, ratingViews.get(i).findViewById(R.id.imv_rating)));
                    break;

                // Covers indexes 0 to 6, which all use the red drawable.
                default:
                    drawableNew = UiUtils.getDrawable(R.drawable.nps_imv_red_revamp);
                    drawableOld = ratingViews.get(i).findViewById(R.id.imv_rating).getBackground();
                    post(new TaskRunnable(drawableOld, drawableNew, 10, ratingViews.get(i).findViewById(R.id.imv_rating)));
                    break;
            }
        }

        // Clear the ones after the selected as empty
        for (int i = selectedRating + 1; i < ratingViews.size(); i++) {
            Drawable oldDrawable = ratingViews.get(i).findViewById(R.id.imv_rating).getBackground();
            Drawable newDrawable = UiUtils.getDrawable(R.drawable.nps_imv_bg);
            post(new TaskRunnable(oldDrawable, newDrawable, 10, ratingViews.get(i).findViewById(R.id.imv_rating)));
        }
    }


    @Override
    public void onClick(View view) {
        // Only a click on npsview_bg acts, by hiding the comments section; any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.npsview_bg:
                collapseRatingView();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing the listener here stops score reports after detach until
        // setOnRatingClickListener is called again.
        ratingClickListener = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Both comment fields feed this one value, so whichever field changed last decides what
        // getComments returns.
        comments = charSequence.toString().trim();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN selects a score, and it returns true to consume the gesture; every
        // other action returns false. An id not listed leaves the score as it was but still
        // refreshes the cells.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            switch (view.getId()) {
                case R.id.rating_layout_0:
                    selectedRating = 0;
                    break;
                case R.id.rating_layout_1:
                    selectedRating = 1;
                    break;
                case R.id.rating_layout_2:
                    selectedRating = 2;
                    break;
                case R.id.rating_layout_3:
                    selectedRating = 3;
                    break;
                case R.id.rating_layout_4:
                    selectedRating = 4;
                    break;
                case R.id.rating_layout_5:
                    selectedRating = 5;
                    break;
                case R.id.rating_layout_6:
                    selectedRating = 6;
                    break;
                case R.id.rating_layout_7:
                    selectedRating = 7;
                    break;
                case R.id.rating_layout_8:
                    selectedRating = 8;
                    break;
                case R.id.rating_layout_9:
                    selectedRating = 9;
                    break;
                case R.id.rating_layout_10:
                    selectedRating = 10;
                    break;
            }
            updateRatingImages();
            return true;
        }
        return false;
    }

    public void collapseRatingView() {
        commentsLayout.setVisibility(GONE);
    }

    /**
     * Returns trimmed text, or an empty string if nothing was typed.
     */
    public String getComments() {
        return comments;
    }

    public void setOnRatingClickListener(OnRatingClickListener listener) {
        ratingClickListener = listener;
    }

    public interface OnRatingClickListener {
        void OnRatingSelected(int rating);
    }
}
