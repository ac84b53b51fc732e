package unnamed;

import android.graphics.RectF;

import androidx.annotation.Keep;

/**
 * Where one bar of the speech progress view stands: its centre (x, y), width, the most it may grow
 * to, its corner radius, and its current height; bounds is the rounded rect drawn for it.
 */
@Keep
public class SpeechParticleMetrics {

    public final int x;
    public final int y;
    public final int width;
    public final int maxHeight;
    public final int radius;
    public int currentHeight;
    public final RectF bounds = new RectF();

    public SpeechParticleMetrics(int x, int y, int width, int maxHeight, int radius) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.maxHeight = maxHeight;
        this.radius = radius;
        this.currentHeight = 2 * radius;
        updateBounds();
    }

    /** The bar centred on (x, y) at its current height. */
    public void updateBounds() {
        bounds.set(x - width / 2f, y - currentHeight / 2f, x + width / 2f, y + currentHeight / 2f);
    }
}
