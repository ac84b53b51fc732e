/*
 * Draws five rounded white bars that can pulse: an active bar grows quickly to a scaled maximum
 * height, then shrinks more slowly back to its minimum and becomes inactive. Bars are rebuilt from
 * the measured size on the first layout and whenever the bounds change. onDraw only advances bars
 * whose active flag is set, and keeps requesting frames while animating is true.
 */
package ai.welraro.android.sdk.widget.speech;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import unnamed.SpeechParticle;
import unnamed.SpeechParticleMetrics;

public class SpeechProgressView extends View {

    /**
     * Peak heights in dp, multiplied by density in createBars: 34 becomes 68 pixels at density 2.
     */
    public static final int[] BAR_HEIGHTS = {16, 28, 25, 34, 20};

    public Paint paint;
    public int barWidth;
    public int barGap;

    public List<SpeechParticle> bars = new ArrayList<>();
    public float density;
    public boolean animating;

    public SpeechProgressView(Context context) {
        super(context);
        initPaint();
    }

    public SpeechProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SpeechProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);

        density = getResources().getDisplayMetrics().density;
        // Raw pixel values, not scaled by density like the heights.
        barWidth = 6;
        barGap = 18;
    }

    public final void createBars() {
        // Each bar is 2 * barWidth wide with barGap between, so bar i starts at offset + 30 * i.
        // At a measured width of 400, offset = 200 - 36 - 24 = 140 and the bars start at 140, 170,
        // 200, 230 and 260.
        int offset = (getMeasuredWidth() / 2) - (2 * barGap) - (4 * barWidth);

        bars = new ArrayList<>();
        for (int index = 0; index < BAR_HEIGHTS.length; index++) {
            SpeechParticleMetrics metrics = new SpeechParticleMetrics(offset + (2 * barWidth + barGap) * index,
                    getMeasuredHeight() / 2, 2 * barWidth, (int) (BAR_HEIGHTS[index] * density), barWidth);
            bars.add(new SpeechParticle(metrics));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (SpeechParticle particle : bars) {
            SpeechParticleMetrics metrics = particle.metrics;

            // should update position for bar
            if (particle.active) {
                long elapsed = System.currentTimeMillis() - particle.startTime;

                // increase height until max height
                if (particle.rising) {
                    // Rising: an accelerating curve over 100 ms moves the bar from its current
                    // height toward maxHeight * scale; at 50 ms the ratio 0.5 maps to 0.25 of the
                    // gap. Past 100 ms the result overshoots and is clamped to the maximum, which
                    // also starts the fall.
                    int newHeight = 0;
                    int maxHeight = (int) (metrics.maxHeight * particle.scale);

                    float ratio = elapsed / 100f;
                    float acceleratedRatio = new AccelerateInterpolator().getInterpolation(ratio);
                    int heightDiff = maxHeight - metrics.currentHeight;

                    newHeight = metrics.currentHeight + (int) (acceleratedRatio * heightDiff);
                    if (newHeight >= metrics.currentHeight) {
                        boolean reachedTop = newHeight >= maxHeight;
                        metrics.currentHeight = reachedTop ? maxHeight : newHeight;
                        metrics.updateBounds();

                        // start decreasing
                        if (reachedTop) {
                            particle.rising = false;
                            particle.startTime = System.currentTimeMillis();
                        }
                    }
                }
                // decrease height until min height
                else {
                    int newHeight = 0;
                    int minHeight = 2 * metrics.radius;
                    int maxHeight = (int) (metrics.maxHeight * particle.scale);

                    // Falling: over 400 ms a decelerating curve lowers the bar from the full
                    // scaled maximum, not the current height; at 200 ms it gives 0.75, leaving a
                    // quarter of the range above 2 * radius.
                    float ratio = elapsed / 400f;
                    float deceleratedRatio = new DecelerateInterpolator().getInterpolation(ratio);
                    int heightDiff = maxHeight - minHeight;

                    newHeight = (int) ((1 - deceleratedRatio) * heightDiff) + minHeight;
                    // Only shrinking is applied; at the minimum the bar is pinned there and
                    // deactivated but still drawn.
                    if (newHeight <= metrics.currentHeight) {
                        if (newHeight <= minHeight) {
                            metrics.currentHeight = 2 * metrics.radius;
                            metrics.updateBounds();
                            particle.active = false;
                        } else {
                            metrics.currentHeight = newHeight;
                            metrics.updateBounds();
                        }
                    }
                }
            }
            RectF bounds = metrics.bounds;
            canvas.drawRoundRect(bounds, barWidth, barWidth, paint);
        }
        // Invalidating from onDraw requests the next frame, so the loop runs until animating is
        // cleared.
        if (animating) {
            invalidate();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (bars.isEmpty()) {
            createBars();
        } else if (changed) {
            // Rebuilding discards each bar's animation state.
            bars.clear();
            createBars();
        }
    }

}
