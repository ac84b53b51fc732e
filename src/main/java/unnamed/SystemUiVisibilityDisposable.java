/*
 * Bridges a view's system UI visibility changes into an RxJava observer. Each change's flag value
 * goes to onNext until the subscription is disposed, and disposal clears the view's listener.
 */
package unnamed;

import android.view.View;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class SystemUiVisibilityDisposable extends MainThreadDisposable implements View.OnSystemUiVisibilityChangeListener {
    public final Observer<? super Integer> observer;
    public final View view;

    public SystemUiVisibilityDisposable(View view, Observer<? super Integer> observer) {
        this.view = view;
        this.observer = observer;
    }

    @Override
    public void onSystemUiVisibilityChange(int i) {
        // Guards against a change that arrives after disposal but before the listener has been
        // removed.
        if (!isDisposed()) {
            this.observer.onNext(Integer.valueOf(i));
        }
    }

    @Override
    public void onDispose() {
        // Clears whichever listener the view holds, so this must still be the view's current
        // listener.
        this.view.setOnSystemUiVisibilityChangeListener((View.OnSystemUiVisibilityChangeListener) null);
    }
}
