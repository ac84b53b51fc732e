/*
 * Turns NestedScrollView scroll callbacks into Rx events: each change is sent to the observer as a
 * ViewScrollChangeEvent for the stored view. Disposing removes the listener on the main thread.
 * Registering this object as the view's listener is left to the caller.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

import com.jakewharton.rxbinding2.view.ViewScrollChangeEvent;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class ScrollChangeDisposable extends MainThreadDisposable implements NestedScrollView.OnScrollChangeListener {
    public final Observer observer;
    public final NestedScrollView view;

    public ScrollChangeDisposable(NestedScrollView nestedScrollView, Observer observer) {
        this.view = nestedScrollView;
        this.observer = observer;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Drops callbacks that arrive after disposal but before the listener has been removed.
        if (isDisposed()) {
            return;
        }
        this.observer.onNext(ViewScrollChangeEvent.create(this.view, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    @Override // io.reactivex.android.MainThreadDisposable
    public final void onDispose() {
        // Clears whatever listener the view currently has, not only this one.
        this.view.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
    }
}
