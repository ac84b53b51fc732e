package unnamed;

import androidx.annotation.Keep;

import java.util.Random;

/**
 * One bar of the speech progress view and its animation state: whether it is animating, rising or
 * falling, since when, and how far (scale of its maximum height) it goes this time.
 */
@Keep
public class SpeechParticle {

    public final SpeechParticleMetrics metrics;
    public final Random random = new Random();
    public boolean active;
    public boolean rising;
    public long startTime;
    public float scale = 1f;

    public SpeechParticle(SpeechParticleMetrics metrics) {
        this.metrics = metrics;
    }
}
