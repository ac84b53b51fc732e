/*
 * Wraps a platform Drawable.ConstantState so that each drawable it creates is a
 * VectorDrawableCompat backed by a freshly created platform VectorDrawable. The three newDrawable
 * overloads differ only in passing resources and theme on to the wrapped state. Theme support and
 * changing configurations are answered directly by the wrapped state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class VectorConstantStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState wrappedState;

    public VectorConstantStateWrapper(Drawable.ConstantState constantState) {
        this.wrappedState = constantState;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final boolean canApplyTheme() {
        return this.wrappedState.canApplyTheme();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public int getChangingConfigurations() {
        return this.wrappedState.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        VectorDrawableBase drawable = new VectorDrawableCompat();
        // The cast requires the wrapped state to produce a VectorDrawable, which the compat object
        // then uses as its delegate.
        drawable.delegateDrawable = (VectorDrawable) this.wrappedState.newDrawable();
        return drawable;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        VectorDrawableBase drawable = new VectorDrawableCompat();
        // Resources go to the wrapped state, so the delegate is inflated against them rather than
        // the compat object.
        drawable.delegateDrawable = (VectorDrawable) this.wrappedState.newDrawable(resources);
        return drawable;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        VectorDrawableBase drawable = new VectorDrawableCompat();
        // The theme is applied when the wrapped state creates the delegate, not afterwards on the
        // compat object.
        drawable.delegateDrawable = (VectorDrawable) this.wrappedState.newDrawable(resources, theme);
        return drawable;
    }
}
