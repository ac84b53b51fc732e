/*
 * Forwards a usage value for the given AudioAttributes.Builder to AudioAttributesUtils, marked
 * DoNotInline so it stays a separate call.
 */
package unnamed;

import android.media.AudioAttributes;

import androidx.annotation.DoNotInline;

public abstract class AudioAttributesHelper {
    @DoNotInline
    public static void setUsage(AudioAttributes.Builder builder, int usage) {
        AudioAttributesUtils.setUsage(builder, usage);
    }
}
