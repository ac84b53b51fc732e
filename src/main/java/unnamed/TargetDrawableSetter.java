/*
 * Static hooks for coil Target image states: applyStart, applySuccess and applyError each call the
 * matching set method. All three set methods have empty bodies, so every call does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import coil.target.Target;

public abstract class TargetDrawableSetter {
    public static void setStart(Target target, Drawable drawable) {
    }

    public static void setSuccess(Target target, Drawable drawable) {
    }

    public static void setError(Target target, Drawable drawable) {
    }

    public static void applyStart(Target target, Drawable drawable) {
        setStart(target, drawable);
    }

    public static void applySuccess(Target target, Drawable drawable) {
        setSuccess(target, drawable);
    }

    public static void applyError(Target target, Drawable drawable) {
        setError(target, drawable);
    }
}
