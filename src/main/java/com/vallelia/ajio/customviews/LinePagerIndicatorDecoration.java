package com.vallelia.ajio.customviews;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.utility.StoreUtils;

/**
 * A {@link androidx.recyclerview.widget.RecyclerView.ItemDecoration} which draws a very simple line indicator suitable for a horizontal
 * {@link LinearLayoutManager} based {@link RecyclerView}.
 * <p/>
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * System density is read once at class load, so every dp size below is fixed then. For
     * example, density 3 gives a 60 px indicator band.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Height of the space the indicator takes up at the bottom of the view.
     */
    private final int mIndicatorHeight = (int) (20 * DP);

    /**
     * Thickness of the indicator line.
     */
    private final float mIndicatorStrokeWidth = 4 * DP;

    /**
     * Length of the indicator line.
     */
    private final float mIndicatorItemLength = 24 * DP;

    /**
     * Padding between the indicator lines.
     */
    private final float mIndicatorItemPadding = 8 * DP;

    /**
     * Interpolator used by the animation.
     */
    private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * Shared paint; each draw pass sets its own color before drawing lines.
     */
    private final Paint mPaint;

    public LinePagerIndicatorDecoration() {
        mPaint = new Paint();
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mIndicatorStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item reserves mIndicatorHeight at its bottom, which is the band the indicator is
        // drawn into.
        outRect.bottom = mIndicatorHeight;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // With no adapter the count stays 0, so no inactive lines are drawn.
        int itemCount = 0;
        if(parent.getAdapter()!=null) {
            itemCount = parent.getAdapter().getItemCount();
        }
        int lastChildIndex = itemCount - 1;

        // center horizontally, calculate width and subtract half from center
        float totalLength = mIndicatorItemLength * itemCount;
        // Gaps sit only between lines, so n items give n-1 gaps, and max keeps zero items from
        // giving a negative width. Example at density 2 with 3 items: 3*48 + 2*16 = 176 px.
        float paddingBetweenItems = Math.max(0, lastChildIndex) * mIndicatorItemPadding;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - mIndicatorHeight / 2F;

        // Inactive lines go first so the highlight paints over them.
        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount);

        // find active page (which should be highlighted)
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager == null) return;
        // The first visible item counts as the active page.
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active page (if the user is scrolling)
        final View activeChild = layoutManager.findViewByPosition(activePosition);
        if(activeChild==null) {
            return;
        }
        // While swiping forward, left runs from 0 to -width, so -left/width runs from 0 to 1. For
        // example, left -270 with width 1080 gives 0.25 before interpolation.
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        float progress = mInterpolator.getInterpolation(left * -1 / (float) width);

        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress, itemCount);
    }

    private void drawHighlights(Canvas c, float indicatorStartX, float indicatorPosY, int highlightPosition, float progress, int itemCount) {
        // Color is resolved on every draw, so a change in isFleekEnabled shows on the next redraw.
        int color = StoreUtils.INSTANCE.isFleekEnabled() ?
                Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(AJIOApplication.getContext(),R.color.white)))
                : Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(AJIOApplication.getContext(),R.color.indicator_grey))) ;
        mPaint.setColor(color);

        // width of item indicator including padding
        final float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;

        float highlightStart = indicatorStartX + itemWidth * highlightPosition;
        // Progress 0 means the list has settled, so one full line is drawn.
        if (progress == 0F) {
            // no swipe, draw a normal indicator
            c.drawLine(highlightStart, indicatorPosY,
                    highlightStart + mIndicatorItemLength, indicatorPosY, mPaint);
        } else {
            // The active line shrinks from its left while the next one grows by the same amount,
            // so the highlighted length always totals mIndicatorItemLength.
            float progressLength = progress * mIndicatorItemLength;
            // draw the first half
            c.drawLine(highlightStart + progressLength, indicatorPosY,
                    highlightStart + mIndicatorItemLength, indicatorPosY, mPaint);
            // The last page has no following line to grow into.
            if (highlightPosition < itemCount - 1) {
                // draw the second half if it exists
                float nextStart = highlightStart + itemWidth;
                c.drawLine(nextStart, indicatorPosY,
                        nextStart + progressLength, indicatorPosY, mPaint);
            }
        }
    }

    private void drawInactiveIndicators(Canvas c, float indicatorStartX, float indicatorPosY, int itemCount) {

        int color = StoreUtils.INSTANCE.isFleekEnabled() ?
                Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(AJIOApplication.getContext(),R.color.color_a5a5a5)))
                : Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(AJIOApplication.getContext(),R.color.color_2e4151_30))) ;
        mPaint.setColor(color);

        // width of item indicator including padding
        final float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;

        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            // draw the line for every item
            c.drawLine(start, indicatorPosY, start + mIndicatorItemLength, indicatorPosY, mPaint);
            // Each step covers one line plus one gap.
            start += itemWidth;
        }
    }
}
