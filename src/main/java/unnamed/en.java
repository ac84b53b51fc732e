package unnamed;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable tinting that works on every API level (Android's DrawableCompat under the names the
 * code uses): g wraps a drawable so it can be tinted, a sets its tint colour.
 */
public final class en {

    private en() {
    }

    public static Drawable g(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    public static void a(Drawable drawable, int tint) {
        DrawableCompat.setTint(drawable, tint);
    }
}
