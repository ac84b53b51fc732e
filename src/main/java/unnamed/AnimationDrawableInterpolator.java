/*
 * Maps an animation's 0 to 1 progress onto the frames of an AnimationDrawable so that each frame
 * takes a share of the progress in proportion to its own duration. The constructor copies frame
 * durations, in forward or reverse order, and sums them once, and getInterpolation walks those
 * stored durations on each call.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.drawable.AnimationDrawable;

/** Maps animation progress onto frames so that each frame keeps its own duration. */
public final class AnimationDrawableInterpolator implements TimeInterpolator {
    public int frameCount;
    public int[] frameDurations;
    public int totalDuration;

    public AnimationDrawableInterpolator(AnimationDrawable animationDrawable, boolean reversed) {
        int total = 0;
        int numberOfFrames = animationDrawable.getNumberOfFrames();
        this.frameCount = numberOfFrames;
        int[] existing = this.frameDurations;
        if (existing == null || existing.length < numberOfFrames) {
            this.frameDurations = new int[numberOfFrames];
        }
        int[] durations = this.frameDurations;
        for (int i = 0; i < numberOfFrames; i++) {
            // When reversed, slot i takes the duration of frame count - 1 - i, so with 3 frames
            // slot 0 holds frame 2's duration.
            int duration = animationDrawable.getDuration(reversed ? (numberOfFrames - i) - 1 : i);
            durations[i] = duration;
            total += duration;
        }
        this.totalDuration = total;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        // Progress is scaled to milliseconds and rounded to the nearest whole one by adding 0.5
        // before truncating.
        int elapsed = (int) ((input * this.totalDuration) + 0.5f);
        int count = this.frameCount;
        int[] durations = this.frameDurations;
        int frame = 0;
        int duration;
        while (frame < count && (duration = durations[frame]) <= elapsed) {
            elapsed -= duration;
            frame++;
        }
        // With durations 100 and 300 and input 0.5, elapsed is 200; frame 0 is used up, leaving
        // 100, so the result is 1/2 + 100/400 = 0.75. At input 1 every frame is used up and the
        // result is exactly 1.
        return ((float) frame / count) + (frame < count ? (float) elapsed / this.totalDuration : 0.0f);
    }
}
