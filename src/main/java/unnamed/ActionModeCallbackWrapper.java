/*
 * Wraps an action mode callback so the app-compat delegate can follow the mode's lifecycle. Create
 * and item-click calls pass straight through. Prepare first requests fresh window insets on the
 * delegate's B view. Destroy runs the wrapped callback first, then fades out the delegate's v
 * view, tells the app callback the mode finished and clears the delegate's u field.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class ActionModeCallbackWrapper implements ActionMode.Callback {
    public final ActionMode.Callback wrappedCallback;
    public final androidx.appcompat.app.d_2 appCompatDelegate;

    public ActionModeCallbackWrapper(
            androidx.appcompat.app.d_2 appCompatDelegate, ActionMode.Callback wrappedCallback) {
        this.appCompatDelegate = appCompatDelegate;
        this.wrappedCallback = wrappedCallback;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return this.wrappedCallback.onCreateActionMode(mode, menu);
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        ViewCompat.requestApplyInsets(this.appCompatDelegate.B);
        return this.wrappedCallback.onPrepareActionMode(mode, menu);
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return this.wrappedCallback.onActionItemClicked(mode, item);
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        this.wrappedCallback.onDestroyActionMode(mode);
        androidx.appcompat.app.d_2 delegate = this.appCompatDelegate;
        if (delegate.w != null) {
            delegate.l.getDecorView().removeCallbacks(delegate.x);
        }
        if (delegate.v != null) {
            ViewPropertyAnimatorCompat y = delegate.y;
            if (y != null) {
                // Stops the earlier animation before a new one is stored, so the old one no longer
                // drives the alpha.
                y.cancel();
            }
            // Fades to fully transparent; the listener, built with variant 1, receives this fade's
            // events.
            delegate.y = ViewCompat.animate(delegate.v).alpha(0.0f);
            delegate.y.setListener(new ActionModeHideListener(this, 1));
        }
        AppCompatCallback callback = delegate.n;
        if (callback != null) {
            callback.onSupportActionModeFinished(delegate.u);
        }
        // Cleared only after the app callback has been handed the finished mode.
        delegate.u = null;
        ViewCompat.requestApplyInsets(delegate.B);
        delegate.C();
    }
}
